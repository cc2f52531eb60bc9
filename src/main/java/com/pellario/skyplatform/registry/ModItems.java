/*
 * Holds the item deferred register for skyplatform. register ties it to the mod event bus so items
 * added to ITEMS get created.
 */
package com.pellario.skyplatform.registry;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("skyplatform");

    private ModItems() {
    }

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
