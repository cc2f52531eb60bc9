/*
 * Fixed allow-lists of concrete and light blocks, plus checks that turn a requested block id into
 * an allowed id or a given fallback. The lists keep their order for callers that show them; the
 * set copies serve the membership tests.
 */
package com.pellario.skyplatform.common;

import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class SkyPlatformBlocks {
    public static final List<Block> CONCRETE = List.of(
            Blocks.WHITE_CONCRETE,
            Blocks.LIGHT_GRAY_CONCRETE,
            Blocks.GRAY_CONCRETE,
            Blocks.BLACK_CONCRETE,
            Blocks.BROWN_CONCRETE,
            Blocks.RED_CONCRETE,
            Blocks.ORANGE_CONCRETE,
            Blocks.YELLOW_CONCRETE,
            Blocks.LIME_CONCRETE,
            Blocks.GREEN_CONCRETE,
            Blocks.CYAN_CONCRETE,
            Blocks.LIGHT_BLUE_CONCRETE,
            Blocks.BLUE_CONCRETE,
            Blocks.PURPLE_CONCRETE,
            Blocks.MAGENTA_CONCRETE,
            Blocks.PINK_CONCRETE
    );

    public static final List<Block> LIGHTS = List.of(
            Blocks.GLOWSTONE,
            Blocks.SEA_LANTERN,
            Blocks.OCHRE_FROGLIGHT,
            Blocks.VERDANT_FROGLIGHT,
            Blocks.PEARLESCENT_FROGLIGHT
    );

    /**
     * Set copies for membership checks, since their order does not matter there.
     */
    private static final Set<Block> CONCRETE_SET = Set.copyOf(CONCRETE);
    private static final Set<Block> LIGHT_SET = Set.copyOf(LIGHTS);

    private SkyPlatformBlocks() {
    }

    public static ResourceLocation validConcreteBlockId(ResourceLocation blockId, ResourceLocation fallback) {
        return validBlockId(blockId, fallback, CONCRETE_SET);
    }

    public static ResourceLocation validLightBlockId(ResourceLocation blockId, ResourceLocation fallback) {
        return validBlockId(blockId, fallback, LIGHT_SET);
    }

    /**
     * Unknown ids leave the Optional empty, and registered blocks missing from the set are
     * filtered out; both cases return the fallback. Example: a stone id yields the fallback, a
     * white concrete id yields its registry key.
     */
    private static ResourceLocation validBlockId(ResourceLocation blockId, ResourceLocation fallback, Set<Block> validBlocks) {
        return BuiltInRegistries.BLOCK.getOptional(blockId)
                .filter(validBlocks::contains)
                .map(BuiltInRegistries.BLOCK::getKey)
                .orElse(fallback);
    }
}
