/*
 * A block entity that holds no state of its own and links the platform block to the menu, the
 * generator and the allowed block lists. Settings are read fresh from the player's persisted
 * config each time: writeMenuData sends them to the client, createMenu passes them to the server
 * menu, and placePlatform hands them to the generator. The constants define the existing-block
 * modes that config and generator accept.
 */
package com.pellario.skyplatform.block.entity;

import com.pellario.skyplatform.common.SkyPlatformBlocks;
import com.pellario.skyplatform.common.SkyPlatformConfig;
import com.pellario.skyplatform.common.SkyPlatformGenerator;
import com.pellario.skyplatform.common.SkyPlatformUndoHistory;
import com.pellario.skyplatform.menu.SkyPlatformMenu;
import com.pellario.skyplatform.registry.ModBlockEntities;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class SkyPlatformBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Existing-block modes. clampExistingMode maps any other value to EXISTING_SKIP, so the stored
     * mode is always 0, 1 or 2.
     */
    public static final int EXISTING_SKIP = 0;
    public static final int EXISTING_BREAK_DROP = 1;
    public static final int EXISTING_BREAK = 2;

    /**
     * Aliases of the shared lists in SkyPlatformBlocks, so both refer to the same allowed blocks.
     */
    public static final List<Block> CONCRETE_BLOCKS = SkyPlatformBlocks.CONCRETE;
    public static final List<Block> LIGHT_BLOCKS = SkyPlatformBlocks.LIGHTS;

    public SkyPlatformBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SKY_PLATFORM.get(), pos, state);
    }

    /**
     * Writes the position followed by every setting in a fixed order: chunk count, per-chunk
     * border flag, mode, border and inner block ids, both light flags, then both light block ids.
     * Anything reading this buffer must read the fields in exactly this order and with the same
     * types.
     */
    public void writeMenuData(RegistryFriendlyByteBuf buffer, Player player) {
        SkyPlatformConfig config = SkyPlatformConfig.get(player);
        buffer.writeBlockPos(worldPosition);
        buffer.writeVarInt(config.getChunks());
        buffer.writeBoolean(config.isEachChunkBorder());
        buffer.writeVarInt(config.getExistingMode());
        // Block ids travel as strings limited to 128 characters.
        buffer.writeUtf(config.getBorderBlockId().toString(), 128);
        buffer.writeUtf(config.getInnerBlockId().toString(), 128);
        buffer.writeBoolean(config.isCornerLightEnabled());
        buffer.writeBoolean(config.isCenterLightEnabled());
        buffer.writeUtf(config.getCornerLightBlockId().toString(), 128);
        buffer.writeUtf(config.getCenterLightBlockId().toString(), 128);
    }

    public int placePlatform(ServerLevel level, BlockPos clickedPos, SkyPlatformUndoHistory.Recorder undoRecorder, SkyPlatformConfig config) {
        // Returns the number of positions the generator actually changed, which the block then
        // reports to the player.
        return SkyPlatformGenerator.place(level, clickedPos, config, undoRecorder);
    }

    public Component getPlacedMessage(int placedBlocks) {
        // The count is passed as the argument of the translated message.
        return Component.translatable("message.skyplatform.sky_platform.created", placedBlocks);
    }

    @Override
    public @NotNull Component getDisplayName() {
        return Component.translatable("container.skyplatform.sky_platform");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // The menu gets its own config instance loaded from the player's data at the moment it
        // opens.
        return new SkyPlatformMenu(containerId, inventory, worldPosition, SkyPlatformConfig.get(player));
    }

    public static int clampExistingMode(int mode) {
        // Example: 2 stays 2, while 5 or -1 become EXISTING_SKIP (0).
        return mode >= EXISTING_SKIP && mode <= EXISTING_BREAK ? mode : EXISTING_SKIP;
    }

    public static ResourceLocation validConcreteBlockId(ResourceLocation blockId, ResourceLocation fallback) {
        return SkyPlatformBlocks.validConcreteBlockId(blockId, fallback);
    }

    public static ResourceLocation validLightBlockId(ResourceLocation blockId, ResourceLocation fallback) {
        return SkyPlatformBlocks.validLightBlockId(blockId, fallback);
    }
}
