// Stand-in for the game's GuiGraphics: draws into a BufferedImage with Java2D, so a screen can be saved as a picture.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();
    public GuiGraphics(BufferedImage image) { this.graphics = image.createGraphics(); }
    public PoseStack pose() { return pose; }

    /** Colours are ARGB. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        draw(color).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * A colour without alpha bits is drawn opaque, as the game does for text. Returns the x after
     * the text.
     */
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        Graphics2D g = draw((color & 0xFC000000) == 0 ? color | 0xFF000000 : color);
        g.setFont(font.awtFont);
        g.drawString(text.getString(), x, y + g.getFontMetrics().getAscent());
        return x + font.width(text);
    }

    /** An item is a 16 pixel square in a colour taken from its id. */
    public void renderItem(ItemStack stack, int x, int y) {
        fill(x, y, x + 16, y + 16, BuiltInRegistries.ITEM.getKey(stack.getItem()).hashCode() | 0xFF000000);
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        int x = mouseX + 12;
        int y = mouseY - 12;
        fill(x - 3, y - 3, x + font.width(text) + 3, y + 12, 0xF0100010);
        drawString(font, text, x, y, 0xFFFFFF, false);
    }

    private Graphics2D draw(int color) {
        graphics.setTransform(pose.transform);
        graphics.setColor(new Color(color, true));
        return graphics;
    }
}
