package com.pellario.skyplatform;

import com.pellario.skyplatform.common.SkyPlatformUndoHistory;
import com.pellario.skyplatform.registry.ModBlockEntities;
import com.pellario.skyplatform.registry.ModBlocks;
import com.pellario.skyplatform.registry.ModCreativeTabs;
import com.pellario.skyplatform.registry.ModItems;
import com.pellario.skyplatform.registry.ModMenus;

import net.minecraft.commands.Commands;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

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
        NeoForge.EVENT_BUS.addListener(RegisterCommandsEvent.class, SkyPlatformMod::registerCommands);
    }

    /**
     * /bst undo takes back the last build of the player who typed it.
     */
    private static void registerCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("bst")
                .then(Commands.literal("undo")
                        .executes(context -> SkyPlatformUndoHistory.undo(context.getSource().getPlayerOrException()))));
    }
}
