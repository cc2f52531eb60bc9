// Stand-in for the game's Registry: ids and values mapped both ways.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /**
     * A repeated id just replaces its value here, where the game's registry throws on a duplicate
     * key.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    @Nullable
    public T get(@Nullable ResourceLocation id) { return byId.get(id); }
    public Optional<T> getOptional(@Nullable ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    @Nullable
    public ResourceLocation getKey(T value) { return byValue.get(value); }
}
