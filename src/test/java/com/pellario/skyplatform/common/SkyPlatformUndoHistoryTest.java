/*
 * Checks the bst undo command end to end in a fresh TestWorld with a platform block at 20, 99, 20.
 * Each test builds by using that block, then types the command as the player and reads the
 * returned count and the last chat line. The cases are a full restore with block entity data and
 * the handed-out item, blocks broken with drops, an empty history, and a build whose level has
 * left the server.
 */
package com.pellario.skyplatform.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pellario.skyplatform.TestWorld;
import com.pellario.skyplatform.block.entity.SkyPlatformBlockEntity;
import com.pellario.skyplatform.registry.ModBlocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class SkyPlatformUndoHistoryTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos clicked = world.placePlatformBlock(20, 99, 20);

    /**
     * Exists to declare throws Exception, which Java demands of a constructor whose field
     * initializers can throw checked exceptions.
     */
    SkyPlatformUndoHistoryTest() throws Exception {
    }

    private int typeUndo() throws Exception {
        // These tests read the result count as the number of positions restored, 0 when nothing
        // was undone.
        return world.server.getCommands().getDispatcher().execute("bst undo", world.player.createCommandSourceStack());
    }

    private String lastChat() {
        return world.player.chatMessages.get(world.player.chatMessages.size() - 1).getString();
    }

    @Test
    void undoRestoresEveryPositionWithBlockEntityDataAndTakesTheItemBack() throws Exception {
        BlockPos other = world.placePlatformBlock(25, 99, 25);
        world.level.getBlockEntity(other).getPersistentData().putInt("Marker", 7);
        world.level.setBlock(new BlockPos(30, 99, 30), Blocks.STONE.defaultBlockState(), 3);
        SkyPlatformConfig config = new SkyPlatformConfig();
        config.setExistingMode(SkyPlatformBlockEntity.EXISTING_BREAK);
        config.save(world.player);
        // Records every column of the area for a size of 1, at y 99 only, so the check after undo
        // covers just that layer.
        Map<BlockPos, BlockState> before = new HashMap<>();
        SkyPlatformArea area = SkyPlatformArea.from(clicked, 1);
        for (int x = area.minX(); x <= area.maxX(); x++) {
            for (int z = area.minZ(); z <= area.maxZ(); z++) {
                before.put(new BlockPos(x, 99, z), world.level.getBlockState(new BlockPos(x, 99, z)));
            }
        }
        world.use(clicked, true);
        // The build replaced the second platform block, so undo must bring back both its block and
        // its Marker value.
        assertSame(Blocks.WHITE_CONCRETE, world.level.getBlockState(other).getBlock());

        assertEquals(256, typeUndo());

        before.forEach((pos, state) -> assertSame(state, world.level.getBlockState(pos), pos.toString()));
        assertEquals(7, world.level.getBlockEntity(other).getPersistentData().getInt("Marker"));
        assertTrue(world.level.getBlockEntity(clicked) instanceof SkyPlatformBlockEntity);
        assertSame(ModBlocks.SKY_PLATFORM.get(), world.level.getBlockState(clicked).getBlock());
        // The build leaves one item in the main hand, as the last test shows; undo takes it back.
        assertTrue(world.player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty());
        assertEquals("Undid the last build: 256 blocks restored", lastChat());
    }

    @Test
    void undoAfterBreakingWithDropsLeavesAirWhereTheDropsCameFrom() throws Exception {
        BlockPos stone = new BlockPos(30, 99, 30);
        world.level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        SkyPlatformConfig config = new SkyPlatformConfig();
        config.setExistingMode(SkyPlatformBlockEntity.EXISTING_BREAK_DROP);
        config.save(world.player);
        world.use(clicked, true);

        typeUndo();

        // A block broken with drops is not put back: the stone survives only as its one dropped
        // item, not twice.
        assertTrue(world.level.getBlockState(stone).isAir());
        assertEquals(1, world.level.droppedItems.size());
    }

    @Test
    void undoTellsWhenNothingIsLeftOrTheLevelIsGone() throws Exception {
        assertEquals(0, typeUndo());
        assertEquals("Nothing to undo", lastChat());

        world.use(clicked, true);
        world.server.levels.remove(Level.OVERWORLD);
        assertEquals(0, typeUndo());
        assertEquals("The level of the last build is missing", lastChat());

        // With the level back there is still nothing to undo, so the failed attempt used up the
        // history entry while restoring nothing.
        world.server.levels.put(Level.OVERWORLD, world.level);
        assertEquals(0, typeUndo());
        assertEquals("Nothing to undo", lastChat());
        assertSame(Blocks.WHITE_CONCRETE, world.level.getBlockState(clicked).getBlock());
        assertEquals(1, world.player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }
}
