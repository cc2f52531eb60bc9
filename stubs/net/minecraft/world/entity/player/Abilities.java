// Stand-in for the game's Abilities: instabuild is the creative player's use of items without using them up.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
