/*
 * Declares the block entity type bound to the sky platform block under the skyplatform namespace.
 * register must be called with the mod event bus so the deferred entry is created during
 * registration.
 */
package com.pellario.skyplatform.registry;

import com.pellario.skyplatform.block.entity.SkyPlatformBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "skyplatform");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SkyPlatformBlockEntity>> SKY_PLATFORM =
            BLOCK_ENTITIES.register("sky_platform", () ->
                    BlockEntityType.Builder.of(SkyPlatformBlockEntity::new, ModBlocks.SKY_PLATFORM.get()).build(null));

    private ModBlockEntities() {
    }

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
