// Stand-in for the game's Player: position and look, two hands, an inventory, NeoForge's persistent data, and the messages it is sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Player {
    /** The menu the player has open, or null. */
    public AbstractContainerMenu containerMenu;
    public final List<Component> chatMessages = new ArrayList<>();
    public final List<Component> actionBarMessages = new ArrayList<>();
    private final Level level;
    private final UUID uuid;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final CompoundTag persistentData = new CompoundTag();
    private ItemStack offhand = ItemStack.EMPTY;
    private double x;
    private double y;
    private double z;
    private float xRot;
    private float yRot;
    private boolean shiftKeyDown;

    protected Player(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
        // The game adds a player to its level when it joins, not on construction; here merely
        // making one registers it.
        level.players().add(this);
    }

    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public CompoundTag getPersistentData() { return persistentData; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Pitch in degrees: 90 looks straight down. */
    public void setXRot(float xRot) { this.xRot = xRot; }

    /** Yaw in degrees: 0 looks towards +z, 90 towards -x. */
    public void setYRot(float yRot) { this.yRot = yRot; }
    /**
     * Eyes stay 1.62 above the feet even when sneaking, where the game lowers them to 1.27.
     */
    public Vec3 getEyePosition() { return new Vec3(x, y + 1.62D, z); }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
    /**
     * The box keeps its 1.8 height when sneaking; the game shrinks it to 1.5.
     */
    public AABB getBoundingBox() { return new AABB(x - 0.3D, y, z - 0.3D, x + 0.3D, y + 1.8D, z + 0.3D); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : offhand;
    }

    public boolean isHolding(Item item) {
        return getItemInHand(InteractionHand.MAIN_HAND).is(item) || getItemInHand(InteractionHand.OFF_HAND).is(item);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.setItem(inventory.selected, stack);
        } else {
            offhand = stack;
        }
    }

    /** The stack lands in the level's dropped items. */
    public void drop(ItemStack stack, boolean includeThrowerName) { level.droppedItems.add(stack); }
    public void displayClientMessage(Component message, boolean actionBar) {
        (actionBar ? actionBarMessages : chatMessages).add(message);
    }
    public void sendSystemMessage(Component message) { chatMessages.add(message); }
}
