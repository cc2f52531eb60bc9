/*
 * Pins SkyPlatformConfig's input rules. Both the setters and load clamp chunks to 1 to 16 and
 * reset an unknown existing-block mode to 0. A block id outside its slot's list leaves the current
 * value when set, and gives the slot's default when loaded.
 */
package com.pellario.skyplatform.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class SkyPlatformConfigTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("minecraft", path);
    }

    @Test
    void settersClampAndKeepTheValueForIdsOutsideTheirList() {
        SkyPlatformConfig config = new SkyPlatformConfig();
        // 0 clamps up to 1 and 17 down to 16; mode 3 lies past the last mode and is reset to 0,
        // not clamped.
        config.setChunks(0);
        assertEquals(1, config.getChunks());
        config.setChunks(17);
        assertEquals(16, config.getChunks());
        config.setExistingMode(3);
        assertEquals(0, config.getExistingMode());

        // Red concrete is accepted; glowstone and the unknown id are both refused, so the border
        // stays red.
        config.setBorderBlockId(id("red_concrete"));
        config.setBorderBlockId(id("glowstone"));
        config.setBorderBlockId(id("no_such_block"));
        assertEquals(id("red_concrete"), config.getBorderBlockId());
        // White concrete is not a corner-light choice, so the default glowstone stays.
        config.setCornerLightBlockId(id("white_concrete"));
        assertEquals(id("glowstone"), config.getCornerLightBlockId());
        config.setCenterLightBlockId(id("ochre_froglight"));
        assertEquals(id("ochre_froglight"), config.getCenterLightBlockId());
    }

    @Test
    void loadClampsAndFallsBackToDefaults() {
        CompoundTag tag = new CompoundTag();
        tag.putInt("Chunks", 99);
        tag.putInt("ExistingMode", -1);
        // An unparseable id falls back to the default pink concrete; glowstone as inner block and
        // white concrete as corner light are outside their lists and also give defaults.
        tag.putString("BorderBlock", "Not An Id!");
        tag.putString("InnerBlock", "minecraft:glowstone");
        tag.putString("CornerLightBlock", "minecraft:white_concrete");
        tag.putString("CenterLightBlock", "minecraft:verdant_froglight");
        tag.putBoolean("CenterLightEnabled", false);
        SkyPlatformConfig config = new SkyPlatformConfig();

        config.load(tag);

        assertEquals(16, config.getChunks());
        assertEquals(0, config.getExistingMode());
        assertEquals(id("pink_concrete"), config.getBorderBlockId());
        assertEquals(id("white_concrete"), config.getInnerBlockId());
        assertEquals(id("glowstone"), config.getCornerLightBlockId());
        assertEquals(id("verdant_froglight"), config.getCenterLightBlockId());
        // The missing corner flag reads as true, while the stored false for the centre light is
        // kept.
        assertTrue(config.isCornerLightEnabled());
        assertFalse(config.isCenterLightEnabled());

        // A missing Chunks key ends at 1 rather than keeping the 16 loaded before.
        config.load(new CompoundTag());
        assertEquals(1, config.getChunks());
    }
}
