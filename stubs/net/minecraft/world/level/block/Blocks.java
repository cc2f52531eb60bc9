// Stand-in for the game's Blocks: air, the concretes and lights the mod builds with, stone, and unbreakable bedrock.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    /**
     * Air gets no item here, while the game registers one for it, so air's asItem is null and a
     * stack of air is empty.
     */
    public static final Block AIR = Registry.register(BuiltInRegistries.BLOCK, id("air"), new Block(BlockBehaviour.Properties.of()));
    public static final Block STONE = register("stone", 1.5F);
    public static final Block BEDROCK = register("bedrock", -1.0F);
    public static final Block WHITE_CONCRETE = register("white_concrete", 1.8F);
    public static final Block LIGHT_GRAY_CONCRETE = register("light_gray_concrete", 1.8F);
    public static final Block GRAY_CONCRETE = register("gray_concrete", 1.8F);
    public static final Block BLACK_CONCRETE = register("black_concrete", 1.8F);
    public static final Block BROWN_CONCRETE = register("brown_concrete", 1.8F);
    public static final Block RED_CONCRETE = register("red_concrete", 1.8F);
    public static final Block ORANGE_CONCRETE = register("orange_concrete", 1.8F);
    public static final Block YELLOW_CONCRETE = register("yellow_concrete", 1.8F);
    public static final Block LIME_CONCRETE = register("lime_concrete", 1.8F);
    public static final Block GREEN_CONCRETE = register("green_concrete", 1.8F);
    public static final Block CYAN_CONCRETE = register("cyan_concrete", 1.8F);
    public static final Block LIGHT_BLUE_CONCRETE = register("light_blue_concrete", 1.8F);
    public static final Block BLUE_CONCRETE = register("blue_concrete", 1.8F);
    public static final Block PURPLE_CONCRETE = register("purple_concrete", 1.8F);
    public static final Block MAGENTA_CONCRETE = register("magenta_concrete", 1.8F);
    public static final Block PINK_CONCRETE = register("pink_concrete", 1.8F);
    public static final Block GLOWSTONE = register("glowstone", 0.3F);
    public static final Block SEA_LANTERN = register("sea_lantern", 0.3F);
    public static final Block OCHRE_FROGLIGHT = register("ochre_froglight", 0.3F);
    public static final Block VERDANT_FROGLIGHT = register("verdant_froglight", 0.3F);
    public static final Block PEARLESCENT_FROGLIGHT = register("pearlescent_froglight", 0.3F);

    private static Block register(String name, float strength) {
        // Only strength is set, while the game's blocks also carry light level, sound, map colour
        // and tool needs.
        Block block = Registry.register(BuiltInRegistries.BLOCK, id(name), new Block(BlockBehaviour.Properties.of().strength(strength)));
        Registry.register(BuiltInRegistries.ITEM, id(name), new BlockItem(block, new Item.Properties()));
        return block;
    }

    private static ResourceLocation id(String name) { return ResourceLocation.fromNamespaceAndPath("minecraft", name); }
}
