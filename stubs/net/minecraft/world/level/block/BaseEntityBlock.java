// Stand-in for the game's BaseEntityBlock: a block whose states carry a block entity.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseEntityBlock extends Block {
    protected BaseEntityBlock(Properties properties) { super(properties); }
    protected abstract MapCodec<? extends BaseEntityBlock> codec();
    @Nullable
    public abstract BlockEntity newBlockEntity(BlockPos pos, BlockState state);
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.INVISIBLE; }
}
