/*
 * Holds the mod's deferred block registrations: the Sky Platform block with strength 1, and its
 * item, registered on ModItems.ITEMS under the same id. register attaches only the block register
 * to the mod bus, so ModItems must attach its own for the item to be created.
 */
package com.pellario.skyplatform.registry;

import com.pellario.skyplatform.block.SkyPlatformBlock;
import com.pellario.skyplatform.item.SkyPlatformItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("skyplatform");

    public static final DeferredBlock<SkyPlatformBlock> SKY_PLATFORM =
            BLOCKS.registerBlock("sky_platform", SkyPlatformBlock::new, BlockBehaviour.Properties.of().strength(1.0F));

    /**
     * Registered on ModItems.ITEMS under the block's id; built after the block, which it reads.
     */
    public static final DeferredHolder<Item, SkyPlatformItem> SKY_PLATFORM_ITEM =
            ModItems.ITEMS.register("sky_platform", () -> new SkyPlatformItem(SKY_PLATFORM.get(), new Item.Properties()));

    private ModBlocks() {
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
