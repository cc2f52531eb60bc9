package com.pellario.skyplatform.client;

import com.pellario.skyplatform.client.screen.SkyPlatformScreen;
import com.pellario.skyplatform.registry.ModMenus;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * The mod's client start: the settings screen opens for the menu the server sends.
 */
@Mod(value = "skyplatform", dist = Dist.CLIENT)
public class SkyPlatformClient {
    public SkyPlatformClient(IEventBus modEventBus) {
        modEventBus.addListener(RegisterMenuScreensEvent.class,
                event -> event.register(ModMenus.SKY_PLATFORM.get(), SkyPlatformScreen::new));
    }
}
