package com.pellario.skyplatform.client;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.pellario.skyplatform.client.screen.SkyPlatformScreen;
import com.pellario.skyplatform.common.SkyPlatformPlacement;
import com.pellario.skyplatform.registry.ModBlocks;
import com.pellario.skyplatform.registry.ModMenus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * The mod's client start: the settings screen opens for the menu the server sends, and the
 * mid-air placement is previewed.
 */
@Mod(value = "skyplatform", dist = Dist.CLIENT)
public class SkyPlatformClient {
    public SkyPlatformClient(IEventBus modEventBus) {
        modEventBus.addListener(RegisterMenuScreensEvent.class,
                event -> event.register(ModMenus.SKY_PLATFORM.get(), SkyPlatformScreen::new));
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, event -> updatePlacementPreview());
        NeoForge.EVENT_BUS.addListener(RenderLevelStageEvent.class, SkyPlatformClient::renderPlacementPreview);
    }

    /**
     * Previews where using the item would place the block: only while it is held, the crosshair
     * hits no block and placing there is allowed.
     */
    private static void updatePlacementPreview() {
        Minecraft minecraft = Minecraft.getInstance();
        Player player = minecraft.player;
        boolean aimingAtBlock = minecraft.hitResult != null && minecraft.hitResult.getType() == HitResult.Type.BLOCK;
        if (player == null || minecraft.level == null || aimingAtBlock || !player.isHolding(ModBlocks.SKY_PLATFORM_ITEM.get())) {
            SkyPlatformClientState.clearPlacementPreview();
            return;
        }

        BlockPos pos = SkyPlatformPlacement.getAirPlacePos(player);
        if (SkyPlatformPlacement.canPlace(minecraft.level, pos, ModBlocks.SKY_PLATFORM.get())) {
            SkyPlatformClientState.setPlacementPreviewPos(pos);
        } else {
            SkyPlatformClientState.clearPlacementPreview();
        }
    }

    /**
     * Outlines the previewed block once the world's translucent blocks are drawn; the pose is
     * camera-relative, so the box is moved by the camera's position.
     */
    private static void renderPlacementPreview(RenderLevelStageEvent event) {
        BlockPos pos = SkyPlatformClientState.getPlacementPreviewPos();
        if (pos == null || event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }

        Vec3 camera = event.getCamera().getPosition();
        VertexConsumer lines = Minecraft.getInstance().renderBuffers().bufferSource().getBuffer(RenderType.lines());
        LevelRenderer.renderLineBox(event.getPoseStack(), lines, new AABB(pos).move(-camera.x, -camera.y, -camera.z),
                1.0F, 1.0F, 1.0F, 0.8F);
    }
}
