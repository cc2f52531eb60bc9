/*
 * Keeps the last batch of block changes for each player so a command can revert it. A caller gets
 * a Recorder from start and calls record with each position's state before overwriting it. Then
 * save stores a copy keyed by player UUID, replacing that player's earlier batch. undo removes the
 * entry and restores each recorded state in its dimension. If the batch had returned a platform
 * item, undo also takes one such item back from the inventory. The history lives only in a static
 * in-memory map and holds one batch per player.
 */
package com.pellario.skyplatform.common;

import com.pellario.skyplatform.registry.ModBlocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class SkyPlatformUndoHistory {
    /**
     * Each save overwrites this player's previous entry and undo removes it, so a second undo
     * without a new save reports the empty message.
     */
    private static final Map<UUID, Entry> LAST_PLACEMENTS = new HashMap<>();

    private SkyPlatformUndoHistory() {
    }

    public static Recorder start(ServerPlayer player, ServerLevel level, boolean returnedPlatformItem) {
        return new Recorder(player.getUUID(), level.dimension(), returnedPlatformItem);
    }

    /**
     * An empty recorder clears the older entry instead of keeping it. This stops an undo after a
     * placement that changed nothing from reverting an earlier batch.
     */
    public static void save(Recorder recorder) {
        if (recorder.changes.isEmpty()) {
            LAST_PLACEMENTS.remove(recorder.playerId);
            return;
        }
        LAST_PLACEMENTS.put(recorder.playerId, new Entry(recorder.dimension, List.copyOf(recorder.changes), recorder.returnedPlatformItem));
    }

    public static int undo(ServerPlayer player) {
        // The entry is removed before the level lookup, so if the dimension cannot be found the
        // batch is dropped and cannot be retried.
        Entry entry = LAST_PLACEMENTS.remove(player.getUUID());
        if (entry == null) {
            player.sendSystemMessage(Component.translatable("commands.skyplatform.bst.undo.empty"));
            return 0;
        }
        // The level comes from the saved dimension key on the player's server, not from the
        // player's current level, because the player may have changed dimension since the batch
        // was saved.
        ServerLevel level = player.server.getLevel(entry.dimension);
        if (level == null) {
            player.sendSystemMessage(Component.translatable("commands.skyplatform.bst.undo.missing_level"));
            return 0;
        }

        for (Change change : entry.changes) {
            restore(level, change);
        }
        if (entry.returnedPlatformItem) {
            removeOneReturnedPlatform(player);
        }

        player.sendSystemMessage(Component.translatable("commands.skyplatform.bst.undo.success", entry.changes.size()));
        // The number of restored positions is the command result, and the early returns give 0
        // when nothing was undone.
        return entry.changes.size();
    }

    private static void restore(ServerLevel level, Change change) {
        // UPDATE_ALL notifies neighbours and sends the change to clients. The block is set first so
        // that the block entity loaded below belongs to the restored state.
        level.setBlock(change.pos, change.state, Block.UPDATE_ALL);
        // Only blocks that had a block entity when recorded carry a tag. Loading it into the block
        // entity present after setBlock brings back saved data such as contents.
        if (change.blockEntityTag != null) {
            BlockEntity blockEntity = level.getBlockEntity(change.pos);
            if (blockEntity != null) {
                blockEntity.loadWithComponents(change.blockEntityTag, level.registryAccess());
                blockEntity.setChanged();
            }
        } else if (change.state.isAir()) {
            level.setBlock(change.pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        }
    }

    /**
     * Takes back one sky platform item, trying the selected slot first and then every other slot
     * in index order. If no slot holds one, nothing is removed.
     */
    private static void removeOneReturnedPlatform(ServerPlayer player) {
        int selectedSlot = player.getInventory().selected;
        if (tryShrink(player.getInventory().getItem(selectedSlot))) {
            return;
        }
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            if (slot != selectedSlot && tryShrink(player.getInventory().getItem(slot))) {
                return;
            }
        }
    }

    /**
     * The stack is shrunk in place, so the inventory changes directly; a stack of one becomes
     * empty.
     */
    private static boolean tryShrink(ItemStack stack) {
        if (!stack.is(ModBlocks.SKY_PLATFORM.get().asItem())) {
            return false;
        }
        stack.shrink(1);
        return true;
    }

    public static final class Recorder {
        private final UUID playerId;
        private final ResourceKey<Level> dimension;
        private final boolean returnedPlatformItem;
        private final List<Change> changes = new ArrayList<>();

        private Recorder(UUID playerId, ResourceKey<Level> dimension, boolean returnedPlatformItem) {
            this.playerId = playerId;
            this.dimension = dimension;
            this.returnedPlatformItem = returnedPlatformItem;
        }

        /**
         * Must be called before the block at pos is replaced, because it reads the block entity
         * currently in the level. Storing pos.immutable() means a caller reusing a mutable
         * position cannot alter recorded entries.
         */
        public void record(ServerLevel level, BlockPos pos, BlockState oldState) {
            BlockEntity blockEntity = oldState.hasBlockEntity() ? level.getBlockEntity(pos) : null;
            CompoundTag tag = blockEntity == null ? null : blockEntity.saveWithFullMetadata(level.registryAccess());
            changes.add(new Change(pos.immutable(), oldState, tag));
        }
    }

    private record Entry(ResourceKey<Level> dimension, List<Change> changes, boolean returnedPlatformItem) {
    }

    private record Change(BlockPos pos, BlockState state, @Nullable CompoundTag blockEntityTag) {
    }
}
