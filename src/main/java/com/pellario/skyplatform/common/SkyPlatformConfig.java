/*
 * Per-player platform settings, stored as a compound inside the "PlayerPersisted" tag of the
 * player's persistent data. get builds a default instance and loads the stored compound over it if
 * present. save writes every field back. Each call to get returns a new instance, so changes last
 * only once save(player) has run. Setters and load clamp or validate each value, keeping the chunk
 * count between 1 and 16, the mode between 0 and 2, and the block ids inside the allowed lists,
 * whose members include the defaults.
 */
package com.pellario.skyplatform.common;

import com.pellario.skyplatform.block.entity.SkyPlatformBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;

public class SkyPlatformConfig {
    /**
     * Key of this mod's compound inside the "PlayerPersisted" tag.
     */
    private static final String ROOT_KEY = "skyplatform.sky_platform";
    private static final ResourceLocation DEFAULT_BORDER_BLOCK = BuiltInRegistries.BLOCK.getKey(Blocks.PINK_CONCRETE);
    private static final ResourceLocation DEFAULT_INNER_BLOCK = BuiltInRegistries.BLOCK.getKey(Blocks.WHITE_CONCRETE);
    private static final ResourceLocation DEFAULT_CORNER_LIGHT_BLOCK = BuiltInRegistries.BLOCK.getKey(Blocks.GLOWSTONE);
    private static final ResourceLocation DEFAULT_CENTER_LIGHT_BLOCK = BuiltInRegistries.BLOCK.getKey(Blocks.SEA_LANTERN);
    private static final int MIN_CHUNKS = 1;
    private static final int MAX_CHUNKS = 16;

    /**
     * Field initialisers are the defaults that apply to a player with nothing stored and to any
     * key that load finds missing or invalid.
     */
    private int chunks = MIN_CHUNKS;
    private boolean eachChunkBorder;
    private int existingMode = SkyPlatformBlockEntity.EXISTING_SKIP;
    private ResourceLocation borderBlockId = DEFAULT_BORDER_BLOCK;
    private ResourceLocation innerBlockId = DEFAULT_INNER_BLOCK;
    private boolean cornerLightEnabled = true;
    private boolean centerLightEnabled = true;
    private ResourceLocation cornerLightBlockId = DEFAULT_CORNER_LIGHT_BLOCK;
    private ResourceLocation centerLightBlockId = DEFAULT_CENTER_LIGHT_BLOCK;

    public static SkyPlatformConfig get(Player player) {
        CompoundTag persisted = player.getPersistentData();
        // A missing "PlayerPersisted" tag comes back as an empty compound, so a new player falls
        // through to the defaults.
        CompoundTag root = persisted.getCompound("PlayerPersisted");
        SkyPlatformConfig config = new SkyPlatformConfig();

        if (root.contains(ROOT_KEY)) {
            config.load(root.getCompound(ROOT_KEY));
        }

        return config;
    }

    public void save(Player player) {
        CompoundTag persisted = player.getPersistentData();
        CompoundTag root = persisted.getCompound("PlayerPersisted");
        root.put(ROOT_KEY, save());
        // The root is put back because getCompound may have returned a new empty tag that is not
        // yet attached to the persistent data.
        persisted.put("PlayerPersisted", root);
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

    public ResourceLocation getBorderBlockId() {
        return borderBlockId;
    }

    public ResourceLocation getInnerBlockId() {
        return innerBlockId;
    }

    public boolean isCornerLightEnabled() {
        return cornerLightEnabled;
    }

    public boolean isCenterLightEnabled() {
        return centerLightEnabled;
    }

    public ResourceLocation getCornerLightBlockId() {
        return cornerLightBlockId;
    }

    public ResourceLocation getCenterLightBlockId() {
        return centerLightBlockId;
    }

    public void setChunks(int chunks) {
        this.chunks = clampChunks(chunks);
    }

    public void setEachChunkBorder(boolean eachChunkBorder) {
        this.eachChunkBorder = eachChunkBorder;
    }

    public void setExistingMode(int existingMode) {
        this.existingMode = clampExistingMode(existingMode);
    }

    public void setBorderBlockId(ResourceLocation borderBlockId) {
        // An invalid id keeps the current value rather than resetting it to the default.
        this.borderBlockId = SkyPlatformBlocks.validConcreteBlockId(borderBlockId, this.borderBlockId);
    }

    public void setInnerBlockId(ResourceLocation innerBlockId) {
        this.innerBlockId = SkyPlatformBlocks.validConcreteBlockId(innerBlockId, this.innerBlockId);
    }

    public void setCornerLightEnabled(boolean cornerLightEnabled) {
        this.cornerLightEnabled = cornerLightEnabled;
    }

    public void setCenterLightEnabled(boolean centerLightEnabled) {
        this.centerLightEnabled = centerLightEnabled;
    }

    public void setCornerLightBlockId(ResourceLocation cornerLightBlockId) {
        this.cornerLightBlockId = SkyPlatformBlocks.validLightBlockId(cornerLightBlockId, this.cornerLightBlockId);
    }

    public void setCenterLightBlockId(ResourceLocation centerLightBlockId) {
        this.centerLightBlockId = SkyPlatformBlocks.validLightBlockId(centerLightBlockId, this.centerLightBlockId);
    }

    public void load(CompoundTag tag) {
        // A missing "Chunks" key reads as 0 and clamps to 1; a missing "ExistingMode" reads as 0,
        // which is skip.
        this.chunks = clampChunks(tag.getInt("Chunks"));
        this.eachChunkBorder = tag.getBoolean("EachChunkBorder");
        this.existingMode = clampExistingMode(tag.getInt("ExistingMode"));
        // The current field is the fallback, so on a fresh instance an invalid stored id falls
        // back to the default.
        this.borderBlockId = readConcreteBlockId(tag, "BorderBlock", this.borderBlockId);
        this.innerBlockId = readConcreteBlockId(tag, "InnerBlock", this.innerBlockId);
        // A missing key counts as enabled, matching the default; getBoolean alone would read a
        // missing key as false.
        this.cornerLightEnabled = !tag.contains("CornerLightEnabled") || tag.getBoolean("CornerLightEnabled");
        this.centerLightEnabled = !tag.contains("CenterLightEnabled") || tag.getBoolean("CenterLightEnabled");
        this.cornerLightBlockId = readLightBlockId(tag, "CornerLightBlock", this.cornerLightBlockId);
        this.centerLightBlockId = readLightBlockId(tag, "CenterLightBlock", this.centerLightBlockId);
    }

    /**
     * Writes the same keys load reads; renaming one on only one side would make it fall back to
     * its default on the next load.
     */
    private CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putInt("Chunks", chunks);
        tag.putBoolean("EachChunkBorder", eachChunkBorder);
        tag.putInt("ExistingMode", existingMode);
        tag.putString("BorderBlock", borderBlockId.toString());
        tag.putString("InnerBlock", innerBlockId.toString());
        tag.putBoolean("CornerLightEnabled", cornerLightEnabled);
        tag.putBoolean("CenterLightEnabled", centerLightEnabled);
        tag.putString("CornerLightBlock", cornerLightBlockId.toString());
        tag.putString("CenterLightBlock", centerLightBlockId.toString());
        return tag;
    }

    /**
     * Example: 0 becomes 1, 20 becomes 16, 5 stays 5.
     */
    private static int clampChunks(int chunks) {
        if (chunks < MIN_CHUNKS) {
            return MIN_CHUNKS;
        }
        if (chunks > MAX_CHUNKS) {
            return MAX_CHUNKS;
        }
        return chunks;
    }

    private static ResourceLocation readConcreteBlockId(CompoundTag tag, String key, ResourceLocation fallback) {
        // A string that cannot be parsed gives null and the fallback; a parsed id must still be in
        // the concrete list.
        ResourceLocation blockId = ResourceLocation.tryParse(tag.getString(key));
        return blockId == null ? fallback : SkyPlatformBlocks.validConcreteBlockId(blockId, fallback);
    }

    private static ResourceLocation readLightBlockId(CompoundTag tag, String key, ResourceLocation fallback) {
        ResourceLocation blockId = ResourceLocation.tryParse(tag.getString(key));
        return blockId == null ? fallback : SkyPlatformBlocks.validLightBlockId(blockId, fallback);
    }

    /**
     * Uses the same rule as SkyPlatformBlockEntity.clampExistingMode.
     */
    private static int clampExistingMode(int mode) {
        return mode >= SkyPlatformBlockEntity.EXISTING_SKIP && mode <= SkyPlatformBlockEntity.EXISTING_BREAK
                ? mode
                : SkyPlatformBlockEntity.EXISTING_SKIP;
    }
}
