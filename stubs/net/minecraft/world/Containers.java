// Stand-in for the game's Containers: a dropped stack goes to the level's list of dropped items.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {

    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        level.droppedItems.add(stack);
    }
}
