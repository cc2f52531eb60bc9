/*
 * Fills one horizontal layer at the clicked Y across the area given by the config, choosing for
 * each column a corner light, a centre light, a border block or the inner block. Each position
 * goes through placeBlock, which applies the existing-block mode, records the state for undo
 * before the change, and reports whether anything changed. place returns the count of changed
 * positions. With the per-chunk border flag set, borders and lights repeat in every chunk instead
 * of appearing once for the whole platform.
 */
package com.pellario.skyplatform.common;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class SkyPlatformGenerator {
    /**
     * Local copies of the block entity's mode values; any mode that is neither skip nor
     * break-drop, such as 2, breaks blocks without drops.
     */
    private static final int EXISTING_SKIP = 0;
    private static final int EXISTING_BREAK_DROP = 1;

    private SkyPlatformGenerator() {
    }

    public static int place(ServerLevel level, BlockPos clickedPos, SkyPlatformConfig config, SkyPlatformUndoHistory.Recorder undoRecorder) {
        SkyPlatformArea area = SkyPlatformArea.from(clickedPos, config.getChunks());
        int minX = area.minX();
        int minZ = area.minZ();
        int maxX = area.maxX();
        int maxZ = area.maxZ();
        int y = clickedPos.getY();
        int placedBlocks = 0;
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        // The ids were validated by the config, so each lookup finds a block from the allowed
        // lists.
        BlockState borderState = BuiltInRegistries.BLOCK.get(config.getBorderBlockId()).defaultBlockState();
        BlockState innerState = BuiltInRegistries.BLOCK.get(config.getInnerBlockId()).defaultBlockState();
        BlockState cornerLightState = BuiltInRegistries.BLOCK.get(config.getCornerLightBlockId()).defaultBlockState();
        BlockState centerLightState = BuiltInRegistries.BLOCK.get(config.getCenterLightBlockId()).defaultBlockState();

        // The centre 2x2 sits on the two middle columns. The width is always a multiple of 16, so
        // for 0..15 the centre is 7 and 8, and for -16..31 it is also 7 and 8. This matches the
        // local 7/8 used in per-chunk mode.
        int centerMinX = minX + ((maxX - minX + 1) / 2) - 1;
        int centerMaxX = centerMinX + 1;
        int centerMinZ = minZ + ((maxZ - minZ + 1) / 2) - 1;
        int centerMaxZ = centerMinZ + 1;

        for (int x = minX; x <= maxX; x++) {
            boolean platformXBorder = x == minX || x == maxX;
            // x & 15 gives the coordinate within the chunk even for negative x; for example -1 &
            // 15 is 15, the chunk's last column.
            boolean chunkXBorder = (x & 15) == 0 || (x & 15) == 15;
            boolean centerX = x == centerMinX || x == centerMaxX;
            int localX = x & 15;

            for (int z = minZ; z <= maxZ; z++) {
                boolean border = isBorder(z, minZ, maxZ, platformXBorder, chunkXBorder, config.isEachChunkBorder());
                boolean cornerLight = config.isCornerLightEnabled() && isCornerLight(z, minZ, maxZ, platformXBorder, localX, config.isEachChunkBorder());
                boolean centerLight = config.isCenterLightEnabled() && isCenterLight(z, centerMinZ, centerMaxZ, centerX, localX, config.isEachChunkBorder());
                // Priority is corner light, then centre light, then border, then inner, so a light
                // replaces the border block at the same position.
                BlockState targetState = cornerLight
                        ? cornerLightState
                        : centerLight
                                ? centerLightState
                                : border
                                        ? borderState
                                        : innerState;
                mutablePos.set(x, y, z);
                // Only the clicked position gets the forced-replace flag, which removes the
                // platform block even in skip mode.
                if (placeBlock(level, mutablePos, targetState, mutablePos.equals(clickedPos), undoRecorder, config.getExistingMode())) {
                    placedBlocks++;
                }
            }
        }

        return placedBlocks;
    }

    private static boolean placeBlock(
            ServerLevel level,
            BlockPos.MutableBlockPos pos,
            BlockState targetState,
            boolean replacePlatformBlock,
            SkyPlatformUndoHistory.Recorder undoRecorder,
            int existingMode
    ) {
        BlockState oldState = level.getBlockState(pos);
        BlockState undoState = oldState;
        // Block states are shared instances, so an identity check finds positions that are already
        // correct; these are neither recorded nor counted.
        if (oldState == targetState) {
            return false;
        }

        // The clicked platform block itself is always replaced, regardless of the existing-block mode.
        if (replacePlatformBlock) {
            undoRecorder.record(level, pos, oldState);
            level.setBlock(pos, targetState, Block.UPDATE_CLIENTS);
            return true;
        }

        // In skip mode any non-air block stays; air is always filled.
        if (existingMode == EXISTING_SKIP && !oldState.isAir()) {
            return false;
        }

        if (existingMode != EXISTING_SKIP && !oldState.isAir()) {
            // A negative destroy speed marks an unbreakable block, which neither break mode
            // replaces.
            if (oldState.getDestroySpeed(level, pos) < 0.0F) {
                return false;
            }

            if (existingMode == EXISTING_BREAK_DROP) {
                BlockEntity oldBlockEntity = oldState.hasBlockEntity() ? level.getBlockEntity(pos) : null;
                // Drops appear at the block's centre, one block above its base.
                Block.getDrops(oldState, level, pos, oldBlockEntity)
                        .forEach(stack -> Containers.dropItemStack(level, pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D, stack));
                // The drops stand for the broken block, so undo leaves air instead of bringing it
                // back a second time.
                undoState = Blocks.AIR.defaultBlockState();
            }
        }

        // Recorded before the change so undo gets the previous state, or air where drops were given.
        undoRecorder.record(level, pos, undoState);
        // UPDATE_CLIENTS sends the change to clients without the neighbour-update flag.
        level.setBlock(pos, targetState, Block.UPDATE_CLIENTS);
        return true;
    }

    /**
     * Per-chunk mode marks every chunk's edge rows and columns; otherwise only the platform's
     * outer edge. Example: z = 31 gives localZ 15, a border row.
     */
    private static boolean isBorder(int z, int minZ, int maxZ, boolean platformXBorder, boolean chunkXBorder, boolean eachChunkBorder) {
        if (eachChunkBorder) {
            int localZ = z & 15;
            return chunkXBorder || localZ == 0 || localZ == 15;
        }

        return platformXBorder || z == minZ || z == maxZ;
    }

    /**
     * Per-chunk mode puts lights on all four corners of every chunk; otherwise only on the
     * platform's four corners.
     */
    private static boolean isCornerLight(int z, int minZ, int maxZ, boolean platformXBorder, int localX, boolean eachChunkBorder) {
        if (eachChunkBorder) {
            int localZ = z & 15;
            return (localX == 0 || localX == 15) && (localZ == 0 || localZ == 15);
        }

        return platformXBorder && (z == minZ || z == maxZ);
    }

    /**
     * Per-chunk mode lights the local 7/8 square of every chunk; otherwise only the platform's
     * single centre square.
     */
    private static boolean isCenterLight(int z, int centerMinZ, int centerMaxZ, boolean centerX, int localX, boolean eachChunkBorder) {
        if (eachChunkBorder) {
            int localZ = z & 15;
            return (localX == 7 || localX == 8) && (localZ == 7 || localZ == 8);
        }

        return centerX && (z == centerMinZ || z == centerMaxZ);
    }
}
