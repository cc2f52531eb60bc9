/*
 * Declares the sky platform menu type, and register binds its deferred register to the mod event
 * bus.
 */
package com.pellario.skyplatform.registry;

import com.pellario.skyplatform.menu.SkyPlatformMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "skyplatform");

    public static final DeferredHolder<MenuType<?>, MenuType<SkyPlatformMenu>> SKY_PLATFORM =
            MENUS.register("sky_platform", () -> IMenuTypeExtension.create(SkyPlatformMenu::new));

    private ModMenus() {
    }

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
