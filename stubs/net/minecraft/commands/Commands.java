// Stand-in for the game's Commands: a server's command dispatcher, which mods fill through RegisterCommandsEvent when it is made.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() { NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher)); }
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
}
