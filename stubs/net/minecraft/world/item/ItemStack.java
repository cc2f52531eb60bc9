// Stand-in for the game's ItemStack: an item and a count.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    @Nullable
    private final Item item;
    private int count;
    public ItemStack(ItemLike item) { this(item, 1); }

    /** Something without an item, such as air, makes an empty stack. */
    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }
    @Nullable
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean is(Item item) { return !isEmpty() && this.item == item; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    @Override
    public String toString() { return isEmpty() ? "nothing" : count + " " + BuiltInRegistries.ITEM.getKey(item); }
}
