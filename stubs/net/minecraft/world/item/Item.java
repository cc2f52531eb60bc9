// Stand-in for the game's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** Each block's item, filled by BlockItem. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    /**
     * The properties are ignored here, while the game takes stack size and other settings from
     * them.
     */
    public Item(Properties properties) {}
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    @Override
    public Item asItem() { return this; }

    public static class Properties {
    }
}
