/*
 * Checks the pattern SkyPlatformGenerator.place lays at y 70 and the count it returns, each
 * placement with a fresh undo record for the TestWorld's player. With defaults the layer is white
 * concrete with a pink concrete rim, glowstone corners and a sea lantern centre. Per-chunk borders
 * repeat the rim and lights in every chunk, and switched-off lights leave only rim and fill. The
 * existing-block modes decide what happens to blocks already in the layer.
 */
package com.pellario.skyplatform.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.pellario.skyplatform.TestWorld;
import com.pellario.skyplatform.block.entity.SkyPlatformBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SkyPlatformGeneratorTest {
    private static final int Y = 70;

    /**
     * JUnit makes a new instance for each test method, so each test starts from an empty world.
     */
    private final TestWorld world = new TestWorld();

    SkyPlatformGeneratorTest() throws Exception {
    }

    private int place(BlockPos clicked, SkyPlatformConfig config) {
        // Each placement gets a fresh undo record from start, which is passed straight to place.
        return SkyPlatformGenerator.place(world.level, clicked, config, SkyPlatformUndoHistory.start(world.player, world.level, false));
    }

    private Block blockAt(int x, int z) {
        return world.level.getBlockState(new BlockPos(x, Y, z)).getBlock();
    }

    @Test
    void wholePlatformHasOneRimWithCornerAndCentreLights() {
        SkyPlatformConfig config = new SkyPlatformConfig();
        config.setChunks(2);

        // Two chunks around chunk 0 put the extra chunk on the positive side, so x and z run 0 to
        // 31: 1024 blocks, all counted because the layer was empty air.
        assertEquals(32 * 32, place(new BlockPos(5, Y, 5), config));

        assertSame(Blocks.GLOWSTONE, blockAt(0, 0));
        assertSame(Blocks.GLOWSTONE, blockAt(31, 31));
        // 0, 20 is on the outer rim; 15, 5 is inside, on the line between two chunks, and stays
        // fill because there is one rim.
        assertSame(Blocks.PINK_CONCRETE, blockAt(0, 20));
        assertSame(Blocks.WHITE_CONCRETE, blockAt(15, 5));
        // The middle of the 32-wide area falls between 15 and 16, so 15, 16 is one of the centre
        // blocks.
        assertSame(Blocks.SEA_LANTERN, blockAt(15, 16));
        // 7, 7 is near a chunk's middle but gets no light when borders are not per chunk.
        assertSame(Blocks.WHITE_CONCRETE, blockAt(7, 7));
    }

    @Test
    void eachChunkGetsItsOwnBorderAndLights() {
        SkyPlatformConfig config = new SkyPlatformConfig();
        config.setChunks(2);
        config.setEachChunkBorder(true);

        place(new BlockPos(-5, Y, -5), config);

        // Chunks 2 around chunk -1 cover blocks -16 to 15.
        assertSame(Blocks.PINK_CONCRETE, blockAt(-1, 5));
        // -1 and 0 are the facing rims of two neighbouring chunks, so both are pink.
        assertSame(Blocks.PINK_CONCRETE, blockAt(0, 5));
        // -1, -1 is a corner of chunk -1, -1, so it gets a corner light.
        assertSame(Blocks.GLOWSTONE, blockAt(-1, -1));
        // Both positions are centre blocks of their 16-wide chunks, whose middles fall between -9
        // and -8 and between 7 and 8.
        assertSame(Blocks.SEA_LANTERN, blockAt(-9, -9));
        assertSame(Blocks.SEA_LANTERN, blockAt(8, 7));
        assertSame(Blocks.WHITE_CONCRETE, blockAt(3, 3));
    }

    @Test
    void lightsSwitchedOffLeaveBorderAndFill() {
        SkyPlatformConfig config = new SkyPlatformConfig();
        config.setCornerLightEnabled(false);
        config.setCenterLightEnabled(false);

        place(new BlockPos(5, Y, 5), config);

        // With corner lights off the corner takes the rim's pink; with the centre light off, 7, 8
        // is plain fill.
        assertSame(Blocks.PINK_CONCRETE, blockAt(0, 0));
        assertSame(Blocks.WHITE_CONCRETE, blockAt(7, 8));
    }

    @Test
    void existingBlocksFollowTheModeButUnbreakableOnesStayAndTheClickedBlockGoes() throws Exception {
        // 256 minus the bedrock and the already-white block gives 254 for both break modes; skip
        // mode also leaves the stone, giving 253.
        int[] expectedCounts = {253, 254, 254};
        for (int mode = SkyPlatformBlockEntity.EXISTING_SKIP; mode <= SkyPlatformBlockEntity.EXISTING_BREAK; mode++) {
            // A new world per mode keeps blocks and drops from the previous pass from carrying
            // over.
            TestWorld world = new TestWorld();
            world.level.setBlock(new BlockPos(3, Y, 3), Blocks.STONE.defaultBlockState(), 3);
            world.level.setBlock(new BlockPos(4, Y, 4), Blocks.BEDROCK.defaultBlockState(), 3);
            // Already the inner block, so neither changed nor counted.
            world.level.setBlock(new BlockPos(5, Y, 5), Blocks.WHITE_CONCRETE.defaultBlockState(), 3);
            // The clicked platform block lies in the same chunk and is replaced in every mode,
            // skip included.
            BlockPos clicked = world.placePlatformBlock(1, Y, 1);
            SkyPlatformConfig config = new SkyPlatformConfig();
            config.setExistingMode(mode);

            int placed = SkyPlatformGenerator.place(world.level, clicked, config, SkyPlatformUndoHistory.start(world.player, world.level, false));

            assertEquals(expectedCounts[mode], placed, "mode " + mode);
            Block stoneSpot = world.level.getBlockState(new BlockPos(3, Y, 3)).getBlock();
            assertSame(mode == SkyPlatformBlockEntity.EXISTING_SKIP ? Blocks.STONE : Blocks.WHITE_CONCRETE, stoneSpot, "mode " + mode);
            // Bedrock stays in every mode.
            assertSame(Blocks.BEDROCK, world.level.getBlockState(new BlockPos(4, Y, 4)).getBlock());
            assertSame(Blocks.WHITE_CONCRETE, world.level.getBlockState(clicked).getBlock());
            List<Item> drops = world.level.droppedItems.stream().map(ItemStack::getItem).toList();
            // Only the drop mode yields the stone as an item; the plain break mode drops nothing.
            assertEquals(mode == SkyPlatformBlockEntity.EXISTING_BREAK_DROP ? List.of(Blocks.STONE.asItem()) : List.of(), drops, "mode " + mode);
        }
    }
}
