// Stand-in for the game's Button: a plain bevelled rectangle with its message centred.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
    @Override
    public void onPress() { onPress.onPress(this); }
    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int right = getX() + getWidth();
        int bottom = getY() + getHeight();
        graphics.fill(getX(), getY(), right, bottom, 0xFF000000);
        graphics.fill(getX() + 1, getY() + 1, right - 1, bottom - 1, !active ? 0xFF3C3C3C : isHoveredOrFocused() ? 0xFF8C8CB4 : 0xFF6E6E6E);
        Font font = Minecraft.getInstance().font;
        int textX = getX() + (getWidth() - font.width(getMessage())) / 2;
        graphics.drawString(font, getMessage(), textX, getY() + (getHeight() - 9) / 2, active ? 0xFFFFFF : 0xA0A0A0, true);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) { defaultButtonNarrationText(output); }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        /**
         * Width and height stay 0 unless bounds is called, so no click can hit the button; the
         * game's builder starts at 150 by 20.
         */
        private int x;
        private int y;
        private int width;
        private int height;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button build() { return new Button(x, y, width, height, message, onPress); }
    }
}
