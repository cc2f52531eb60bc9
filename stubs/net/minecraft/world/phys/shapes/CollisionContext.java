// Stand-in for the game's CollisionContext; the stand-in's blocks are all full cubes, so no context changes a shape.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() {
        return new CollisionContext() {};
    }
}
