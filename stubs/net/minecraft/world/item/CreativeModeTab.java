// Stand-in for the game's CreativeModeTab: title, icon, the tabs it follows and the items it lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private Component title;
    private Supplier<ItemStack> icon;
    private DisplayItemsGenerator displayItems;
    private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();

    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return title; }
    public ItemStack getIconItem() { return icon.get(); }
    public List<ResourceKey<CreativeModeTab>> getTabsBefore() { return tabsBefore; }

    /** Runs the tab's generator, as the game does when the tab is shown. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Each call reruns the generator with fresh stacks and an empty ItemDisplayParameters,
        // while the game's getDisplayItems returns what its last buildContents built, with
        // parameters that carry enabled features, operator permission and registry lookups.
        displayItems.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            tab.tabsBefore = List.of(tabs);
            return this;
        }

        public Builder title(Component title) {
            tab.title = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            tab.icon = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItems) {
            tab.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab build() { return tab; }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        void accept(ItemLike item);
    }

    public static class ItemDisplayParameters {
    }
}
