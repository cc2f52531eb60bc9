// Stand-in for the game's Inventory: 36 slots, the first 9 the hotbar, with the selected one.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public int selected;
    private final ItemStack[] items = new ItemStack[36];
    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public ItemStack getSelected() { return items[selected]; }

    /**
     * Tops up stacks of the same item to 64 first, then takes an empty slot; false when some of
     * the stack is left over.
     */
    public boolean add(ItemStack stack) {
        for (ItemStack held : items) {
            if (held.is(stack.getItem())) {
                int moved = Math.min(stack.getCount(), 64 - held.getCount());
                held.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int slot = 0; slot < items.length && !stack.isEmpty(); slot++) {
            if (items[slot].isEmpty()) {
                items[slot] = stack;
                return true;
            }
        }
        return stack.isEmpty();
    }
}
