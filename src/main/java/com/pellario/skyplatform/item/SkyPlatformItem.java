package com.pellario.skyplatform.item;

import com.pellario.skyplatform.common.SkyPlatformPlacement;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * The Sky Platform's item. Used while aiming at no block, it places the block in mid-air, where
 * there is nothing to place it against.
 */
public class SkyPlatformItem extends BlockItem {
    public SkyPlatformItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        BlockPos pos = SkyPlatformPlacement.getAirPlacePos(player);
        if (!SkyPlatformPlacement.canPlace(level, pos, getBlock())) {
            return InteractionResultHolder.fail(stack);
        }

        // The client only reports success so the hand swings; the block is placed on the server.
        if (!level.isClientSide) {
            level.setBlock(pos, getBlock().defaultBlockState(), Block.UPDATE_ALL);
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
