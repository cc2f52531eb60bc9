/*
 * Drives SkyPlatformClient's tick listener with one TestWorld wired into the Minecraft instance,
 * and checks the preview position SkyPlatformClientState holds after each tick. The preview
 * appears while the off hand holds the item and the crosshair hits no block. It clears on a block
 * hit, when the spot is taken and once the item is gone.
 */
package com.pellario.skyplatform.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.pellario.skyplatform.TestWorld;
import com.pellario.skyplatform.registry.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

class SkyPlatformClientTest {
    @Test
    void eachTickPreviewsThePlacementWhileTheItemIsHeldAndAllowed() throws Exception {
        TestWorld world = new TestWorld();
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = world.player;
        minecraft.level = world.level;
        minecraft.hitResult = null;
        world.player.setPos(0.5D, 100.0D, 0.5D);
        // The off hand is used to show that holding the item in either hand counts.
        world.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModBlocks.SKY_PLATFORM.get()));

        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        // Eye at y 101.62 looking along +z from 0.5, 0.5 gives block 0, 101, 3, as in the
        // placement test.
        assertEquals(new BlockPos(0, 101, 3), SkyPlatformClientState.getPlacementPreviewPos());

        // Any block hit hides the preview, even though the air spot is still free.
        minecraft.hitResult = new BlockHitResult(new Vec3(0.5D, 100.0D, 0.5D), Direction.UP, new BlockPos(0, 99, 0), false);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertNull(SkyPlatformClientState.getPlacementPreviewPos());

        minecraft.hitResult = null;
        // Stone at the spot makes canPlace refuse, so the preview clears rather than moving
        // elsewhere.
        world.level.setBlock(new BlockPos(0, 101, 3), Blocks.STONE.defaultBlockState(), 3);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertNull(SkyPlatformClientState.getPlacementPreviewPos());

        world.level.removeBlock(new BlockPos(0, 101, 3), false);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertEquals(new BlockPos(0, 101, 3), SkyPlatformClientState.getPlacementPreviewPos());
        world.player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertNull(SkyPlatformClientState.getPlacementPreviewPos());
    }
}
