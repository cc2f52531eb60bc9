// Stand-in for the game's MultiPlayerGameMode: hands a menu button click to the server player's open menu, as the game's packet would.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    /** The server takes the click only for the menu it has open, while that menu is still valid. */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        Player player = minecraft.player;
        AbstractContainerMenu menu = player.containerMenu;
        if (menu != null && menu.containerId == containerId && menu.stillValid(player)) {
            menu.clickMenuButton(player, buttonId);
        }
    }
}
