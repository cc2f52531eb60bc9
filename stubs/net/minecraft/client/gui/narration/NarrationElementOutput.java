// Stand-in for the game's NarrationElementOutput; the stand-in has no narrator.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
