// Stand-in for the game's Screen: its widgets, drawn in order and clicked through.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractButton> children = new ArrayList<>();
    protected Screen(Component title) { this.title = title; }

    /** Drops the old widgets and builds them anew, as the game does on opening and on resize. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {}
    public List<AbstractButton> children() { return children; }

    protected <T extends AbstractButton> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    /**
     * Draws only the widgets; the game's Screen draws its background here first, so with this stub
     * renderBackground must be called separately.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractButton widget : children) {
            widget.render(graphics, mouseX, mouseY, partialTick);
        }
    }

    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(0, 0, width, height, 0xFF202020);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (AbstractButton widget : children) {
            if (widget.mouseClicked(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    public void onClose() { minecraft.setScreen(null); }
}
