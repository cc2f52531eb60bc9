/*
 * Turns a block position and a chunk count into an inclusive square of whole chunks, centred on
 * the position's chunk, in block coordinates.
 */
package com.pellario.skyplatform.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;

public record SkyPlatformArea(int minX, int minZ, int maxX, int maxZ) {
    public static SkyPlatformArea from(BlockPos pos, int chunks) {
        ChunkPos centerChunk = new ChunkPos(pos);
        // Odd counts centre exactly: with 3 chunks and centre chunk 0 the range is chunks -1..1.
        // With even counts the extra chunk lies on the positive side: with 2 chunks the range is
        // 0..1.
        int minChunkX = centerChunk.x - (chunks - 1) / 2;
        int minChunkZ = centerChunk.z - (chunks - 1) / 2;
        int maxChunkX = minChunkX + chunks - 1;
        int maxChunkZ = minChunkZ + chunks - 1;
        // Shifting by 4 turns a chunk coordinate into its first block; +15 gives its last block.
        // Example: chunks -1..1 span x -16..31.
        return new SkyPlatformArea(minChunkX << 4, minChunkZ << 4, (maxChunkX << 4) + 15, (maxChunkZ << 4) + 15);
    }
}
