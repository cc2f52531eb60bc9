// Stand-in for the game's Block: one default state, its item, and itself as its one drop.
package net.minecraft.world.level.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL = 3;
    private final BlockState defaultState = new BlockState(this);
    public Block(Properties properties) { super(properties); }

    /**
     * Unlike the game's loot tables, this drops one of the block's own item, or nothing if the
     * block has none.
     */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        ItemStack drop = new ItemStack(state.getBlock());
        return drop.isEmpty() ? List.of() : List.of(drop);
    }

    public final BlockState defaultBlockState() { return defaultState; }
    /**
     * Null for a block without an item, where the game gives the air item.
     */
    @Nullable
    @Override
    public Item asItem() { return Item.BY_BLOCK.get(this); }

    public MutableComponent getName() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return Component.translatable("block." + id.getNamespace() + "." + id.getPath());
    }
}
