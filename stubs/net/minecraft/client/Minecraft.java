// Stand-in for the game's client, in the same JVM as the server: its player, level, crosshair target, open screen and game mode.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private static final int GUI_WIDTH = 640;
    private static final int GUI_HEIGHT = 360;

    /** The client's player; in one JVM, the same object as the server's player. */
    @Nullable
    public Player player;
    @Nullable
    public Level level;
    @Nullable
    public HitResult hitResult;
    @Nullable
    public Screen screen;
    public final Font font = new Font();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
    private final RenderBuffers renderBuffers = new RenderBuffers();
    public static Minecraft getInstance() { return INSTANCE; }
    public RenderBuffers renderBuffers() { return renderBuffers; }

    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }
}
