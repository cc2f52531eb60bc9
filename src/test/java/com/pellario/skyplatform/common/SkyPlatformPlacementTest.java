/*
 * Tests SkyPlatformItem.use and SkyPlatformPlacement.canPlace for a player standing at 0.5, 100,
 * 0.5. Use places the block three blocks along the look direction from the eye, and spends one
 * item unless the player builds instantly. It fails without change where canPlace refuses: an
 * occupied spot, outside the build height or world border, or inside another player.
 */
package com.pellario.skyplatform.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pellario.skyplatform.TestWorld;
import com.pellario.skyplatform.registry.ModBlocks;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SkyPlatformPlacementTest {
    private final TestWorld world = new TestWorld();

    SkyPlatformPlacementTest() throws Exception {
        // The eye sits at y 101.62, so the look line starts inside block 0, 101, 0.
        world.player.setPos(0.5D, 100.0D, 0.5D);
    }

    private InteractionResult useItem(int count) {
        world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.SKY_PLATFORM.get(), count));
        // Item.use is called directly, as with no block under the crosshair, and its result is
        // unwrapped.
        return world.player.getItemInHand(InteractionHand.MAIN_HAND).getItem()
                .use(world.level, world.player, InteractionHand.MAIN_HAND).getResult();
    }

    @Test
    void usingTheItemInTheAirPlacesTheBlockThreeBlocksAlongTheLook() {
        // CONSUME is what sidedSuccess gives on the server side, where the block is placed.
        assertEquals(InteractionResult.CONSUME, useItem(2));

        // Eye at y 101.62, looking along +z.
        assertSame(ModBlocks.SKY_PLATFORM.get(), world.level.getBlockState(new BlockPos(0, 101, 3)).getBlock());
        assertEquals(1, world.player.getItemInHand(InteractionHand.MAIN_HAND).getCount());

        world.player.getAbilities().instabuild = true;
        // Pitch 90 looks straight down: 101.62 minus 3 is 98.62, so block y 98, and instabuild
        // keeps both items.
        world.player.setXRot(90.0F);
        assertEquals(InteractionResult.CONSUME, useItem(2));
        assertSame(ModBlocks.SKY_PLATFORM.get(), world.level.getBlockState(new BlockPos(0, 98, 0)).getBlock());
        assertEquals(2, world.player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }

    @Test
    void nothingIsPlacedWhereCanPlaceRefuses() {
        Block block = ModBlocks.SKY_PLATFORM.get();
        world.level.setBlock(new BlockPos(0, 101, 3), Blocks.STONE.defaultBlockState(), 3);
        assertEquals(InteractionResult.FAIL, useItem(1));
        assertSame(Blocks.STONE, world.level.getBlockState(new BlockPos(0, 101, 3)).getBlock());
        assertEquals(1, world.player.getItemInHand(InteractionHand.MAIN_HAND).getCount());

        assertTrue(SkyPlatformPlacement.canPlace(world.level, new BlockPos(0, 319, 0), block));
        // The build height here runs from -64 to 319 inclusive.
        assertFalse(SkyPlatformPlacement.canPlace(world.level, new BlockPos(0, 320, 0), block));
        assertFalse(SkyPlatformPlacement.canPlace(world.level, new BlockPos(0, -65, 0), block));
        // A 32-wide border admits blocks from -16 to 15, as the two checks show.
        world.level.getWorldBorder().setSize(32);
        assertTrue(SkyPlatformPlacement.canPlace(world.level, new BlockPos(15, 64, -16), block));
        assertFalse(SkyPlatformPlacement.canPlace(world.level, new BlockPos(16, 64, 0), block));
        ServerPlayer other = new ServerPlayer(world.server, world.level, UUID.randomUUID());
        // A player standing at y 64 fills block y 65 with their body but not y 66.
        other.setPos(5.5D, 64.0D, 5.5D);
        assertFalse(SkyPlatformPlacement.canPlace(world.level, new BlockPos(5, 65, 5), block));
        assertTrue(SkyPlatformPlacement.canPlace(world.level, new BlockPos(5, 66, 5), block));
    }
}
