// Stand-in for the game's RenderType: which kind of geometry a buffer takes.
package net.minecraft.client.renderer;

public final class RenderType {
    private static final RenderType LINES = new RenderType();

    public static RenderType lines() { return LINES; }
}
