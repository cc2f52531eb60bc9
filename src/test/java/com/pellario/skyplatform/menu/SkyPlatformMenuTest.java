/*
 * Drives the sky platform menu from both sides in one JVM. Using the block at 20, 99, 20 makes the
 * server open the menu, and the stub client builds a SkyPlatformScreen whose menu is read from the
 * sent buffer. Button clicks save the player's SkyPlatformConfig at once, so the next opening
 * shows them. Button ids are also sent straight to a server-side menu, and reach is tested at its
 * edge.
 */
package com.pellario.skyplatform.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pellario.skyplatform.TestWorld;
import com.pellario.skyplatform.client.screen.SkyPlatformScreen;
import com.pellario.skyplatform.common.SkyPlatformConfig;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class SkyPlatformMenuTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos pos = world.placePlatformBlock(20, 99, 20);

    SkyPlatformMenuTest() throws Exception {
        // Stands the player 1.5 blocks from the block and makes it the client player, which the
        // stub MenuScreens needs in order to build the screen.
        world.player.setPos(20.5D, 100.0D, 18.5D);
        Minecraft.getInstance().player = world.player;
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("minecraft", path);
    }

    private SkyPlatformScreen open() {
        // Clearing first means the cast reads the screen this use opened, or null if none opened,
        // never a leftover one.
        Minecraft.getInstance().setScreen(null);
        world.use(pos, false);
        return (SkyPlatformScreen) Minecraft.getInstance().screen;
    }

    private static void click(SkyPlatformScreen screen, String label) {
        // Takes the first visible widget with exactly that text, throwing if none is shown, and
        // clicks one pixel inside its top left corner.
        AbstractButton button = screen.children().stream()
                .filter(child -> child.visible && child.getMessage().getString().equals(label)).findFirst().orElseThrow();
        screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
    }

    @Test
    void useOpensTheScreenWithTheSavedConfigSentThroughTheBuffer() {
        SkyPlatformConfig saved = new SkyPlatformConfig();
        saved.setChunks(5);
        saved.setExistingMode(2);
        saved.setInnerBlockId(id("red_concrete"));
        saved.setCornerLightEnabled(false);
        saved.setCenterLightBlockId(id("verdant_froglight"));
        saved.save(world.player);

        SkyPlatformMenu menu = open().getMenu();

        assertNotSame(world.player.containerMenu, menu);
        assertEquals(pos, menu.getPos());
        assertEquals(5, menu.getChunks());
        assertEquals(2, menu.getExistingMode());
        // Border block and centre light were never set, so these are the defaults: pink concrete
        // and the centre light on.
        assertEquals("minecraft:pink_concrete", menu.getBorderBlock());
        assertEquals("minecraft:red_concrete", menu.getInnerBlock());
        assertFalse(menu.isCornerLightEnabled());
        assertTrue(menu.isCenterLightEnabled());
        assertEquals("minecraft:verdant_froglight", menu.getCenterLightBlock());
    }

    @Test
    void screenClicksAreSavedAndShownOnTheNextOpening() {
        SkyPlatformScreen screen = open();
        // Each block name follows the button that chooses which block it sets. The two light
        // buttons read on, so clicking them turns both lights off. Two pluses from the default 1
        // give 3.
        for (String label : List.of("+", "+", "Whole platform", "Skip", "Break and drop", "Inner block", "Orange Concrete",
                "Corner light", "Ochre Froglight", "Corners: on", "Centre: on")) {
            click(screen, label);
        }
        SkyPlatformConfig config = SkyPlatformConfig.get(world.player);
        assertEquals(3, config.getChunks());
        assertEquals(id("orange_concrete"), config.getInnerBlockId());

        SkyPlatformMenu menu = open().getMenu();
        assertEquals(3, menu.getChunks());
        assertTrue(menu.isEachChunkBorder());
        assertEquals(2, menu.getExistingMode());
        assertEquals("minecraft:orange_concrete", menu.getInnerBlock());
        assertEquals("minecraft:ochre_froglight", menu.getCornerLightBlock());
        assertFalse(menu.isCornerLightEnabled());
        assertFalse(menu.isCenterLightEnabled());
        assertEquals("minecraft:pink_concrete", menu.getBorderBlock());
    }

    @Test
    void buttonIdsSelectFromTheirListAndUnknownIdsChangeNothing() {
        SkyPlatformMenu serverMenu = new SkyPlatformMenu(1, world.player.getInventory(), pos, new SkyPlatformConfig());
        // No button has these ids: 216 and 305 lie one past the accepted 215 and 304. Rejected ids
        // save nothing, so no PlayerPersisted key appears.
        for (int id : new int[] {-1, 6, 99, 116, 199, 216, 305, 405, 500}) {
            assertFalse(serverMenu.clickMenuButton(world.player, id), "id " + id);
        }
        assertFalse(world.player.getPersistentData().contains("PlayerPersisted"));

        // Chunks stay between 1 and 16: minus from the default 1 stays at 1 yet returns true, and
        // 20 pluses stop at 16.
        assertTrue(serverMenu.clickMenuButton(world.player, SkyPlatformMenu.BUTTON_CHUNKS_MINUS));
        assertEquals(1, SkyPlatformConfig.get(world.player).getChunks());
        for (int i = 0; i < 20; i++) {
            serverMenu.clickMenuButton(world.player, SkyPlatformMenu.BUTTON_CHUNKS_PLUS);
        }
        // The hundreds pick the list: 100s the border block, 200s the inner block, 300s the corner
        // light and 400s the centre light.
        assertTrue(serverMenu.clickMenuButton(world.player, 100));
        assertTrue(serverMenu.clickMenuButton(world.player, 215));
        assertTrue(serverMenu.clickMenuButton(world.player, 304));
        assertTrue(serverMenu.clickMenuButton(world.player, 400));
        SkyPlatformConfig config = SkyPlatformConfig.get(world.player);
        assertEquals(16, config.getChunks());
        assertEquals(id("white_concrete"), config.getBorderBlockId());
        assertEquals(id("pink_concrete"), config.getInnerBlockId());
        assertEquals(id("pearlescent_froglight"), config.getCornerLightBlockId());
        assertEquals(id("glowstone"), config.getCenterLightBlockId());
    }

    @Test
    void menuStaysValidWithinEightBlocks() {
        SkyPlatformMenu menu = new SkyPlatformMenu(1, world.player.getInventory(), pos, new SkyPlatformConfig());
        // Distance is taken from the block's centre at x 20.5, so 28.5 is exactly 8 blocks and
        // still valid, while 28.6 is not.
        world.player.setPos(28.5D, 99.5D, 20.5D);
        assertTrue(menu.stillValid(world.player));
        world.player.setPos(28.6D, 99.5D, 20.5D);
        assertFalse(menu.stillValid(world.player));
    }
}
