package com.pellario.skyplatform;

import com.pellario.skyplatform.registry.ModBlocks;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;

/**
 * The loaded mod, a new server with one level, and a player in it.
 */
public final class TestWorld {
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;

    /**
     * The mod loads before the server is made, as in the game, so that the server's command
     * registration reaches it.
     */
    public TestWorld() throws Exception {
        ModLoader.load();
        server = new MinecraftServer();
        level = new ServerLevel(server, Level.OVERWORLD);
        player = new ServerPlayer(server, level, UUID.randomUUID());
    }

    public BlockPos placePlatformBlock(int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        level.setBlock(pos, ModBlocks.SKY_PLATFORM.get().defaultBlockState(), 3);
        return pos;
    }

    /**
     * Uses the block with the main hand, as the game does.
     */
    public InteractionResult use(BlockPos pos, boolean sneaking) {
        player.setShiftKeyDown(sneaking);
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D), Direction.UP, pos, false);
        return player.gameMode.useItemOn(player, level, player.getItemInHand(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND, hit);
    }
}
