// Stand-in for the game's Level: block states and block entities kept in maps, air elsewhere.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD =
            ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("minecraft", "overworld"));
    public final boolean isClientSide;

    /** Stacks dropped into the world, in order; the stand-in has no item entities. */
    public final List<ItemStack> droppedItems = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Player> players = new ArrayList<>();
    private final WorldBorder worldBorder = new WorldBorder();
    private final HolderLookup.Provider registries = new HolderLookup.Provider() {};

    protected Level(boolean isClientSide, ResourceKey<Level> dimension) {
        this.isClientSide = isClientSide;
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public HolderLookup.Provider registryAccess() { return registries; }
    public List<Player> players() { return players; }
    public WorldBorder getWorldBorder() { return worldBorder; }
    public boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < -64 || pos.getY() >= 320; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /** A changed position loses its old block entity; a block with one gets a new one from the block. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.immutable();
        if (isOutsideBuildHeight(key) || getBlockState(key) == state) {
            return false;
        }
        if (state.isAir()) {
            states.remove(key);
        } else {
            states.put(key, state);
        }
        blockEntities.remove(key);
        if (state.getBlock() instanceof BaseEntityBlock entityBlock) {
            blockEntities.put(key, entityBlock.newBlockEntity(key, state));
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /**
     * Every block here is a full cube, so the state only matters as a cube at pos against the
     * players' boxes.
     */
    public boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) {
        AABB box = new AABB(pos);
        return players.stream().noneMatch(player -> player.getBoundingBox().intersects(box));
    }
}
