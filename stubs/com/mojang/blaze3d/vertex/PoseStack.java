// Stand-in for the game's PoseStack: only a 2D translation, which GuiGraphics draws through.
package com.mojang.blaze3d.vertex;

import java.awt.geom.AffineTransform;

public class PoseStack {
    public final AffineTransform transform = new AffineTransform();
    public void translate(double x, double y, double z) { transform.translate(x, y); }
}
