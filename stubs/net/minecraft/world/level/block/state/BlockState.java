// Stand-in for the game's BlockState: each block has one shared default state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    /**
     * Only Blocks.AIR counts, while the game also treats cave air and void air as air.
     */
    public boolean isAir() { return block == Blocks.AIR; }
    /**
     * Only BaseEntityBlock counts here, while the game counts any block that implements
     * EntityBlock.
     */
    public boolean hasBlockEntity() { return block instanceof BaseEntityBlock; }
    public float getDestroySpeed(Level level, BlockPos pos) { return ((BlockBehaviour) block).destroyTime; }
    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    public void attack(Level level, BlockPos pos, Player player) {
        block.attack(this, level, pos, player);
    }
}
