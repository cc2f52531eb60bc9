// Stand-in for the game's ItemInteractionResult: the outcome of using an item on a block.
package net.minecraft.world;

public enum ItemInteractionResult {
    SUCCESS, CONSUME, PASS_TO_DEFAULT_BLOCK_INTERACTION;

    /** The client reports success so the hand swings; the server consumes the action. */
    public static ItemInteractionResult sidedSuccess(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
    public boolean consumesAction() { return this == SUCCESS || this == CONSUME; }
    public InteractionResult result() {
        return this == SUCCESS ? InteractionResult.SUCCESS : this == CONSUME ? InteractionResult.CONSUME : InteractionResult.PASS;
    }
}
