/*
 * Holds one client-side placement-preview position in a static field shared by all callers, with
 * null meaning no preview.
 */
package com.pellario.skyplatform.client;

import net.minecraft.core.BlockPos;

public final class SkyPlatformClientState {
    private static BlockPos placementPreviewPos;

    private SkyPlatformClientState() {
    }

    public static BlockPos getPlacementPreviewPos() {
        return placementPreviewPos;
    }

    public static void setPlacementPreviewPos(BlockPos pos) {
        // An immutable copy is stored so that later changes to a mutable position passed in cannot
        // move the preview.
        placementPreviewPos = pos == null ? null : pos.immutable();
    }

    public static void clearPlacementPreview() {
        placementPreviewPos = null;
    }
}
