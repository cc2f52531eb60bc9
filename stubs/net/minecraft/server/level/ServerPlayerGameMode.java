// Stand-in for the game's ServerPlayerGameMode: a player's use of a block, in the game's order.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    /**
     * Sneaking with anything in either hand skips the block. Otherwise the block's item
     * interaction runs first and, for the main hand, may pass on to its no-item interaction.
     * Using the item on the block is not part of the stand-in.
     */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        boolean handsBusy = !player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()
                || !player.getItemInHand(InteractionHand.OFF_HAND).isEmpty();
        if (player.isShiftKeyDown() && handsBusy) {
            return InteractionResult.PASS;
        }
        BlockState state = level.getBlockState(hit.getBlockPos());
        ItemInteractionResult itemResult = state.useItemOn(stack, level, player, hand, hit);
        if (itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
            return state.useWithoutItem(level, player, hit);
        }
        return itemResult.result();
    }
}
