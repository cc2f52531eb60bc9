/*
 * Checks the loaded mod on a fresh TestWorld per test. Loading must register the block, item,
 * block entity type, menu and creative tab under the skyplatform ids. A sneaking use must build
 * the platform and return the item, and a left-click must take the block back or drop it. The JEI
 * plugin must register the undo hint.
 */
package com.pellario.skyplatform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pellario.skyplatform.registry.JEIPlugin;
import com.pellario.skyplatform.registry.ModBlocks;

import mezz.jei.api.constants.VanillaTypes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class SkyPlatformModTest {
    /**
     * The one id shared by the block, item, block entity type and menu, as the lookups below
     * expect.
     */
    private static final ResourceLocation SKY_PLATFORM = ResourceLocation.fromNamespaceAndPath("skyplatform", "sky_platform");

    @Test
    void loadingRegistersEveryEntry() throws Exception {
        // The constructor runs ModLoader.load, which fills the registries read below; the instance
        // itself is not needed.
        new TestWorld();
        assertSame(ModBlocks.SKY_PLATFORM.get(), BuiltInRegistries.BLOCK.get(SKY_PLATFORM));
        Item item = BuiltInRegistries.ITEM.get(SKY_PLATFORM);
        assertSame(item, ModBlocks.SKY_PLATFORM.get().asItem());
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(SKY_PLATFORM));
        assertNotNull(BuiltInRegistries.MENU.get(SKY_PLATFORM));

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("skyplatform", "main"));
        assertEquals("Sky Platform", tab.getDisplayName().getString());
        // The tab must sit after the combat tab and show the item both as its icon and as its only
        // entry.
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.getTabsBefore());
        assertSame(item, tab.getIconItem().getItem());
        assertEquals(List.of(item), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void sneakUseBuildsThePlatformAndReturnsTheItem() throws Exception {
        TestWorld world = new TestWorld();
        // Block 20, 99, 20 lies in chunk 1, 1, which covers x and z 16 to 31; with default
        // settings the build fills that 16 by 16 layer.
        BlockPos pos = world.placePlatformBlock(20, 99, 20);

        // The server side answers CONSUME for a sneaking use of the block with an empty hand.
        assertEquals(InteractionResult.CONSUME, world.use(pos, true));

        // The clicked block itself becomes fill (white concrete), and the chunk's corner at x 16,
        // z 31 gets glowstone.
        assertSame(Blocks.WHITE_CONCRETE, world.level.getBlockState(pos).getBlock());
        assertSame(Blocks.GLOWSTONE, world.level.getBlockState(new BlockPos(16, 99, 31)).getBlock());
        ItemStack held = world.player.getItemInHand(InteractionHand.MAIN_HAND);
        assertSame(ModBlocks.SKY_PLATFORM.get().asItem(), held.getItem());
        // The platform block was replaced, yet exactly one item comes back into the hand.
        assertEquals(1, held.getCount());
        // 256 = 16 × 16: the whole one-chunk layer is counted, the replaced clicked block
        // included.
        assertEquals("Sky platform built: 256 blocks placed", world.player.actionBarMessages.get(0).getString());
    }

    @Test
    void leftClickTakesTheBlockBackIntoTheHandOrDropsItWhenThereIsNoRoom() throws Exception {
        TestWorld world = new TestWorld();
        Item item = ModBlocks.SKY_PLATFORM.get().asItem();
        BlockPos pos = world.placePlatformBlock(3, 70, 3);

        world.level.getBlockState(pos).attack(world.level, pos, world.player);

        assertTrue(world.level.getBlockState(pos).isAir());
        assertSame(item, world.player.getItemInHand(InteractionHand.MAIN_HAND).getItem());

        // Slots 0 to 35 are the main inventory and hotbar; full stone stacks in all of them leave
        // no room for the item.
        for (int slot = 0; slot < 36; slot++) {
            world.player.getInventory().setItem(slot, new ItemStack(Blocks.STONE, 64));
        }
        // The block goes back at the same position, 3, 70, 3, which pos still names.
        world.placePlatformBlock(3, 70, 3);
        world.level.getBlockState(pos).attack(world.level, pos, world.player);
        assertTrue(world.level.getBlockState(pos).isAir());
        // With no room, the item must be the level's only drop.
        assertEquals(List.of(item), world.level.droppedItems.stream().map(ItemStack::getItem).toList());
    }

    @Test
    void jeiGetsTheHintAsInformationForTheSkyPlatformStack() throws Exception {
        new TestWorld();
        assertEquals(ResourceLocation.fromNamespaceAndPath("skyplatform", "jei_plugin"), new JEIPlugin().getPluginUid());
        ModLoader.IngredientInfo info = ModLoader.JEI_RECIPES.ingredientInfo.get(0);
        assertSame(VanillaTypes.ITEM_STACK, info.type());
        assertSame(ModBlocks.SKY_PLATFORM.get().asItem(), ((ItemStack) info.ingredient()).getItem());
        // The hint text must mention the undo command.
        assertTrue(info.description().get(0).getString().contains("/bst undo"));
    }
}
