package com.pellario.skyplatform;

import com.pellario.skyplatform.registry.ModBlockEntities;
import com.pellario.skyplatform.registry.ModBlocks;
import com.pellario.skyplatform.registry.ModCreativeTabs;
import com.pellario.skyplatform.registry.ModItems;
import com.pellario.skyplatform.registry.ModMenus;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The mod's start: the loader constructs it with the mod event bus, before any registry event.
 */
@Mod("skyplatform")
public class SkyPlatformMod {
    public SkyPlatformMod(IEventBus modEventBus) {
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
    }
}
