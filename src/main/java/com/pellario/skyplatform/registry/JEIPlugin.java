/*
 * Hooks the mod into JEI. The @JeiPlugin annotation lets JEI find this class, which identifies
 * itself by a fixed id and attaches an info page to the sky platform block's item stack.
 */
package com.pellario.skyplatform.registry;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class JEIPlugin implements IModPlugin {

    @Override
    public @NotNull ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("skyplatform", "jei_plugin");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The note is a literal Component, not a translation key, so every client shows this exact
        // text whatever its language setting.
        registration.addIngredientInfo(new ItemStack(ModBlocks.SKY_PLATFORM.get()), VanillaTypes.ITEM_STACK, Component.literal("右键打开ui选择配置，空手潜行右键可以生成平台，左键方块或生成后平台返回手中，使用指令/bst undo撤销上次生成"));
    }
}
