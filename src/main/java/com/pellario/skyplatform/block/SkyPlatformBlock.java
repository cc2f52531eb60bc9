/*
 * A block with an attached block entity that, on the server, either builds a platform or opens a
 * settings menu when used, and gives itself back as an item when hit. Both use paths go through
 * openOrPlace. Sneaking hands the item back, starts an undo recording, has the block entity place
 * the platform with the player's stored settings, saves the recording and reports the count.
 * Otherwise the block entity's menu opens with its data written to the open buffer. On the client
 * these calls only report success and leave world changes to the server.
 */
package com.pellario.skyplatform.block;

import com.mojang.serialization.MapCodec;
import com.pellario.skyplatform.block.entity.SkyPlatformBlockEntity;
import com.pellario.skyplatform.common.SkyPlatformConfig;
import com.pellario.skyplatform.common.SkyPlatformUndoHistory;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class SkyPlatformBlock extends BaseEntityBlock {
    public static final MapCodec<SkyPlatformBlock> CODEC = simpleCodec(SkyPlatformBlock::new);

    public SkyPlatformBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<SkyPlatformBlock> codec() {
        return CODEC;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Empty-hand use is treated as main-hand use so it runs the same path as use with an item.
        return openOrPlace(level, pos, player, InteractionHand.MAIN_HAND);
    }

    @Override
    protected ItemInteractionResult useItemOn(
            ItemStack stack,
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hit
    ) {
        InteractionResult result = openOrPlace(level, pos, player, hand);
        // Any consuming result becomes a sided success; PASS, which comes from a missing block
        // entity, falls through to the default block interaction.
        return result.consumesAction()
                ? ItemInteractionResult.sidedSuccess(level.isClientSide)
                : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    private InteractionResult openOrPlace(Level level, BlockPos pos, Player player, InteractionHand hand) {
        // The client only reports success here; the casts to server types below are valid because
        // this branch returns first.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }

        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof SkyPlatformBlockEntity platform) {
            if (player.isShiftKeyDown()) {
                // The item goes back before placement because the generator always overwrites the
                // clicked position, which removes this block.
                returnPlatformItem(player, hand);

                // Recording starts before any block changes so every position the generator alters
                // can be logged.
                SkyPlatformUndoHistory.Recorder undoRecorder = SkyPlatformUndoHistory.start(
                    (ServerPlayer) player,
                    (ServerLevel) level,
                    true
                );
                int placedBlocks = platform.placePlatform(
                    (ServerLevel) level,
                    pos,
                    undoRecorder,
                    SkyPlatformConfig.get(player)
                );
                // Saved only after placePlatform has finished, so the recording covers the whole
                // platform.
                SkyPlatformUndoHistory.save(undoRecorder);
                // The true flag shows the count in the action bar rather than in chat.
                player.displayClientMessage(platform.getPlacedMessage(placedBlocks), true);
                return InteractionResult.CONSUME;
            }

            ServerPlayer serverPlayer = (ServerPlayer) player;
            // The extra data is sent along with the menu-open request, so writeMenuData decides
            // what the client menu receives.
            serverPlayer.openMenu(platform, buffer -> platform.writeMenuData(buffer, serverPlayer));
            return InteractionResult.CONSUME;
        }

        // Reached only when the block entity at pos is missing or of another type.
        return InteractionResult.PASS;
    }

    @Override
    protected void attack(BlockState state, Level level, BlockPos pos, Player player) {
        // Left-click takes the block back into the main hand; the world changes on the server.
        if (!level.isClientSide) {
            // removeBlock gives no drops, so the item is handed back directly below instead of
            // dropping.
            level.removeBlock(pos, false);
            returnPlatformItem(player, InteractionHand.MAIN_HAND);
        }
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SkyPlatformBlockEntity(pos, state);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * Puts one item of this block into the given hand if it is empty, otherwise into the
     * inventory, and drops it at the player if the inventory is full.
     */
    private void returnPlatformItem(Player player, InteractionHand hand) {
        ItemStack stack = new ItemStack(this);
        if (player.getItemInHand(hand).isEmpty()) {
            player.setItemInHand(hand, stack);
            return;
        }

        if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }
}
