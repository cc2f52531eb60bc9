// Stand-in for the game's Direction: the face a hit lands on.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
