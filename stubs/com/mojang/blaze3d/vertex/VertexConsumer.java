// Stand-in for the game's VertexConsumer; the stand-in draws no world, so it takes no vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
