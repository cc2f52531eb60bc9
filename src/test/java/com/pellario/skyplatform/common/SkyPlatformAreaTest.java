package com.pellario.skyplatform.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

class SkyPlatformAreaTest {
    @Test
    void areaCoversWholeChunksAroundTheClickedChunk() {
        // Chunk x 10, z 2: an odd count is centred, an even one has its extra chunk on the positive side.
        BlockPos pos = new BlockPos(170, 64, 40);
        assertEquals(new SkyPlatformArea(160, 32, 175, 47), SkyPlatformArea.from(pos, 1));
        assertEquals(new SkyPlatformArea(144, 16, 191, 63), SkyPlatformArea.from(pos, 3));
        assertEquals(new SkyPlatformArea(144, 16, 207, 79), SkyPlatformArea.from(pos, 4));
    }

    @Test
    void negativeCoordinatesFallInTheChunkBelowZero() {
        assertEquals(new SkyPlatformArea(-16, -32, -1, -17), SkyPlatformArea.from(new BlockPos(-1, 64, -17), 1));
        assertEquals(new SkyPlatformArea(-32, -48, 15, -1), SkyPlatformArea.from(new BlockPos(-1, 64, -17), 3));
    }
}
