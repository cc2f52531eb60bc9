// Stand-in for the game's CommandSourceStack: who a command runs for; here always a player.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException { return player; }
}
