// Stand-in for the game's BlockBehaviour: the interactions a block may override, and its properties.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    final float destroyTime;
    protected BlockBehaviour(Properties properties) { this.destroyTime = properties.destroyTime; }
    /**
     * The factory is ignored, while the game builds the codec from it.
     */
    protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return new MapCodec<>();
    }
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected void attack(BlockState state, Level level, BlockPos pos, Player player) {
    }

    public static class Properties {
        private float destroyTime;
        public static Properties of() { return new Properties(); }

        /** A negative strength makes the block unbreakable. */
        public Properties strength(float strength) {
            // The game also sets explosion resistance to the same value, but here only the destroy
            // time is kept.
            this.destroyTime = strength;
            return this;
        }
    }
}
