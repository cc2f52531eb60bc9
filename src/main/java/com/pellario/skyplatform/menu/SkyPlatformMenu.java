/*
 * Container menu for editing a player's sky platform settings, with no item slots. The config
 * constructor copies a SkyPlatformConfig into plain fields, and the buffer constructor rebuilds
 * the same values from a network buffer. Both feed the main constructor, so the fields are a
 * snapshot taken when the menu opened. clickMenuButton maps a button id to one change on the
 * config fetched for the player and then saves it. stillValid keeps the menu open only while the
 * player is near pos.
 */
package com.pellario.skyplatform.menu;

import com.pellario.skyplatform.block.entity.SkyPlatformBlockEntity;
import com.pellario.skyplatform.common.SkyPlatformConfig;
import com.pellario.skyplatform.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class SkyPlatformMenu extends AbstractContainerMenu {
    /**
     * Ids 0 to 5 each select one fixed setting change in clickMenuButton.
     */
    public static final int BUTTON_CHUNKS_MINUS = 0;
    public static final int BUTTON_CHUNKS_PLUS = 1;
    public static final int BUTTON_BORDER_MODE = 2;
    public static final int BUTTON_EXISTING_MODE = 3;
    public static final int BUTTON_CORNER_LIGHT_ENABLED = 4;
    public static final int BUTTON_CENTER_LIGHT_ENABLED = 5;

    /**
     * Block-pick ids are a base plus a list index. For example, 103 picks CONCRETE_BLOCKS index 3
     * for the border, 203 picks the same index for the inner fill, and 302 picks LIGHT_BLOCKS
     * index 2 for the corners.
     */
    public static final int BUTTON_BORDER_BLOCK_BASE = 100;
    public static final int BUTTON_INNER_BLOCK_BASE = 200;
    public static final int BUTTON_CORNER_LIGHT_BASE = 300;
    public static final int BUTTON_CENTER_LIGHT_BASE = 400;

    private final BlockPos pos;
    private final int chunks;
    private final boolean eachChunkBorder;
    private final int existingMode;
    private final String borderBlock;
    private final String innerBlock;
    private final boolean cornerLightEnabled;
    private final boolean centerLightEnabled;
    private final String cornerLightBlock;
    private final String centerLightBlock;

    /**
     * Reads the fields in the exact order and types the sending side writes them, and a change in
     * that order would misread every later field. Block ids are read as strings of at most 128
     * characters.
     */
    public SkyPlatformMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf buffer) {
        this(containerId,
                inventory,
                buffer.readBlockPos(),
                buffer.readVarInt(),
                buffer.readBoolean(),
                buffer.readVarInt(),
                buffer.readUtf(128),
                buffer.readUtf(128),
                buffer.readBoolean(),
                buffer.readBoolean(),
                buffer.readUtf(128),
                buffer.readUtf(128));
    }

    /**
     * Block ids are turned into strings here so both construction paths fill the same field types.
     */
    public SkyPlatformMenu(int containerId, Inventory inventory, BlockPos pos, SkyPlatformConfig config) {
        this(containerId,
                inventory,
                pos,
                config.getChunks(),
                config.isEachChunkBorder(),
                config.getExistingMode(),
                config.getBorderBlockId().toString(),
                config.getInnerBlockId().toString(),
                config.isCornerLightEnabled(),
                config.isCenterLightEnabled(),
                config.getCornerLightBlockId().toString(),
                config.getCenterLightBlockId().toString());
    }

    public SkyPlatformMenu(int containerId,
                           Inventory inventory,
                           BlockPos pos,
                           int chunks,
                           boolean eachChunkBorder,
                           int existingMode,
                           String borderBlock,
                           String innerBlock,
                           boolean cornerLightEnabled,
                           boolean centerLightEnabled,
                           String cornerLightBlock,
                           String centerLightBlock) {
        super(ModMenus.SKY_PLATFORM.get(), containerId);
        this.pos = pos;
        this.chunks = chunks;
        this.eachChunkBorder = eachChunkBorder;
        this.existingMode = existingMode;
        this.borderBlock = borderBlock;
        this.innerBlock = innerBlock;
        this.cornerLightEnabled = cornerLightEnabled;
        this.centerLightEnabled = centerLightEnabled;
        this.cornerLightBlock = cornerLightBlock;
        this.centerLightBlock = centerLightBlock;
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getChunks() {
        return chunks;
    }

    public boolean isEachChunkBorder() {
        return eachChunkBorder;
    }

    public int getExistingMode() {
        return existingMode;
    }

    public String getBorderBlock() {
        return borderBlock;
    }

    public String getInnerBlock() {
        return innerBlock;
    }

    public boolean isCornerLightEnabled() {
        return cornerLightEnabled;
    }

    public boolean isCenterLightEnabled() {
        return centerLightEnabled;
    }

    public String getCornerLightBlock() {
        return cornerLightBlock;
    }

    public String getCenterLightBlock() {
        return centerLightBlock;
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Changes go to the player's stored config, not to this menu's fields. Those fields keep
        // the values from when the menu was opened.
        SkyPlatformConfig config = SkyPlatformConfig.get(player);
        if (id == BUTTON_CHUNKS_MINUS) {
            // No bound is applied here; setChunks receives the current count plus or minus one.
            config.setChunks(config.getChunks() - 1);
        } else if (id == BUTTON_CHUNKS_PLUS) {
            config.setChunks(config.getChunks() + 1);
        } else if (id == BUTTON_BORDER_MODE) {
            config.setEachChunkBorder(!config.isEachChunkBorder());
        } else if (id == BUTTON_EXISTING_MODE) {
            // Cycles the mode through 0, 1 and 2. For example, 2 becomes (2 + 1) % 3 = 0.
            config.setExistingMode((config.getExistingMode() + 1) % 3);
        } else if (id == BUTTON_CORNER_LIGHT_ENABLED) {
            config.setCornerLightEnabled(!config.isCornerLightEnabled());
        } else if (id == BUTTON_CENTER_LIGHT_ENABLED) {
            config.setCenterLightEnabled(!config.isCenterLightEnabled());
        } else if (!trySetConcreteBlock(config, id, BUTTON_BORDER_BLOCK_BASE, true)
                && !trySetConcreteBlock(config, id, BUTTON_INNER_BLOCK_BASE, false)
                && !trySetLightBlock(config, id, BUTTON_CORNER_LIGHT_BASE, true)
                && !trySetLightBlock(config, id, BUTTON_CENTER_LIGHT_BASE, false)) {
            return false;
        }

        // Reached only after a recognised id, so the config is saved once per accepted click.
        config.save(player);
        return true;
    }

    @Override
    public boolean stillValid(Player player) {
        // 64 is 8 squared, so the menu stays valid while the player is at most 8 blocks from the
        // block's centre.
        return player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) <= 64.0D;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // No slots exist in this menu, so shift-clicking has nothing to move and returns an empty
        // stack.
        return ItemStack.EMPTY;
    }

    /**
     * Returns false when id minus baseId falls outside CONCRETE_BLOCKS, letting clickMenuButton
     * try the next range. For example, id 100 with base 200 gives -100 and is rejected.
     */
    private boolean trySetConcreteBlock(SkyPlatformConfig config, int id, int baseId, boolean border) {
        int index = id - baseId;
        if (index < 0 || index >= SkyPlatformBlockEntity.CONCRETE_BLOCKS.size()) {
            return false;
        }

        ResourceLocation blockId = blockId(SkyPlatformBlockEntity.CONCRETE_BLOCKS.get(index));
        if (border) {
            config.setBorderBlockId(blockId);
        } else {
            config.setInnerBlockId(blockId);
        }
        return true;
    }

    /**
     * Uses the same range test against LIGHT_BLOCKS. A true corner flag sets the corner light;
     * otherwise the center light is set.
     */
    private boolean trySetLightBlock(SkyPlatformConfig config, int id, int baseId, boolean corner) {
        int index = id - baseId;
        if (index < 0 || index >= SkyPlatformBlockEntity.LIGHT_BLOCKS.size()) {
            return false;
        }

        ResourceLocation blockId = blockId(SkyPlatformBlockEntity.LIGHT_BLOCKS.get(index));
        if (corner) {
            config.setCornerLightBlockId(blockId);
        } else {
            config.setCenterLightBlockId(blockId);
        }
        return true;
    }

    /**
     * The config stores the block's registry id rather than the Block object.
     */
    private static ResourceLocation blockId(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block);
    }
}
