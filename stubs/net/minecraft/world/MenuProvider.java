// Stand-in for the game's MenuProvider: makes the server menu a player opens, and names it.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    Component getDisplayName();
    @Nullable
    AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);
}
