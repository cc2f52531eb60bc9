// Stand-in for the game's BlockEntityType; levels make block entities through the block, so the type keeps nothing.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public static final class Builder<T extends BlockEntity> {
        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... validBlocks) {
            return new Builder<>();
        }
        public BlockEntityType<T> build(@Nullable Type<?> dataType) { return new BlockEntityType<>(); }
    }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
