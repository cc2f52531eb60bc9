// Stand-in for the loader (FML) and for JEI's loading side: finds the mod's classes beside its neoforge.mods.toml, constructs the @Mod classes with the mod bus, posts the registry events in the game's order and the menu screen event, and calls each @JeiPlugin's registerRecipes.
package net.neoforged.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();

    /** What the JEI plugins registered. */
    public static final JeiRecipes JEI_RECIPES = new JeiRecipes();
    private static final List<Registry<?>> REGISTRY_ORDER = List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM,
            BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB);
    private static boolean loaded;

    /** Loads once per JVM; later calls find everything in place. */
    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        List<Class<?>> classes = findClasses();
        for (Class<?> modClass : classes) {
            // The dist list of @Mod is not read, so each @Mod class is built on both sides, and
            // only a constructor taking just the mod bus is found, while FML filters by dist and
            // also injects the mod container and dist.
            if (modClass.isAnnotationPresent(Mod.class)) {
                modClass.getConstructor(IEventBus.class).newInstance(MOD_BUS);
            }
        }
        // Only these five registries get a RegisterEvent, while NeoForge posts one for every
        // registry.
        for (Registry<?> registry : REGISTRY_ORDER) {
            MOD_BUS.post(new RegisterEvent(registry));
        }
        MOD_BUS.post(new RegisterMenuScreensEvent());
        for (Class<?> pluginClass : classes) {
            // JEI also calls each plugin's other registration methods, but only registerRecipes
            // runs here.
            if (pluginClass.isAnnotationPresent(JeiPlugin.class)) {
                ((IModPlugin) pluginClass.getConstructor().newInstance()).registerRecipes(JEI_RECIPES);
            }
        }
    }

    private static List<Class<?>> findClasses() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            List<Path> files;
            try (Stream<Path> walk = Files.walk(root)) {
                files = walk.filter(file -> file.toString().endsWith(".class")).sorted().toList();
            }
            for (Path file : files) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }

    /** JEI's registration: keeps each ingredient with its information texts. */
    public static final class JeiRecipes implements IRecipeRegistration {
        public final List<IngredientInfo> ingredientInfo = new ArrayList<>();
        @Override
        public <T> void addIngredientInfo(T ingredient, IIngredientType<T> ingredientType, Component... descriptionComponents) {
            ingredientInfo.add(new IngredientInfo(ingredient, ingredientType, List.of(descriptionComponents)));
        }
    }

    public record IngredientInfo(Object ingredient, IIngredientType<?> type, List<Component> description) {}
}
