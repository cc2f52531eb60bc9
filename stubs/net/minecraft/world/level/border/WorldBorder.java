// Stand-in for the game's WorldBorder: a square of the given width centred on x 0, z 0.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    private double size = 5.9999968E7;
    public void setSize(double size) { this.size = size; }

    public boolean isWithinBounds(BlockPos pos) {
        double half = size / 2;
        return pos.getX() >= -half && pos.getX() + 1 <= half && pos.getZ() >= -half && pos.getZ() + 1 <= half;
    }
}
