/*
 * Finds the mid-air block a player is aiming at and checks whether a block can go there. canPlace
 * accepts only positions inside build height and the world border, where the current block is air
 * and no entity collides with the new block's default state.
 */
package com.pellario.skyplatform.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public final class SkyPlatformPlacement {
    private SkyPlatformPlacement() {
    }

    public static BlockPos getAirPlacePos(Player player) {
        // The target is three blocks along the look vector from the eyes. For example, eyes at
        // (0.5, 65.6, 0.5) looking along +X give (3.5, 65.6, 0.5), which containing floors to
        // block (3, 65, 0).
        Vec3 placeCenter = player.getEyePosition().add(player.getLookAngle().scale(3.0D));
        return BlockPos.containing(placeCenter);
    }

    public static boolean canPlace(Level level, BlockPos centerPos, Block blockToPlace) {
        if (level.isOutsideBuildHeight(centerPos) || !level.getWorldBorder().isWithinBounds(centerPos)) {
            return false;
        }
        BlockState oldState = level.getBlockState(centerPos);
        return oldState.isAir() && level.isUnobstructed(blockToPlace.defaultBlockState(), centerPos, CollisionContext.empty());
    }
}
