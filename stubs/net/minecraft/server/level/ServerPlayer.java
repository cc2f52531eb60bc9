// Stand-in for the game's ServerPlayer: a player on a server, in one of its levels.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;

    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid) {
        super(level, uuid);
        this.server = server;
    }

    /**
     * Makes the server menu and the data the writer fills, then hands the menu's type, id, title
     * and data to the client, as the game's packet would in one JVM.
     */
    public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(data);
        MenuScreens.create(containerMenu.getType(), Minecraft.getInstance(), containerCounter, provider.getDisplayName(), data);
    }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }
}
