// Stand-in for the game's Font: measures text with the plain Java2D font that GuiGraphics draws it in.
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;

import net.minecraft.network.chat.Component;

public class Font {
    public final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);
    private final FontRenderContext context = new FontRenderContext(null, false, false);
    public int width(Component text) {
        return (int) Math.ceil(awtFont.getStringBounds(text.getString(), context).getWidth());
    }
}
