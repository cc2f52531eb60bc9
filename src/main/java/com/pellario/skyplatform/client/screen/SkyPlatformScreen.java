/*
 * Builds the client screen for configuring a sky platform: a chunk-count stepper, a border-mode
 * toggle, a mode for existing blocks, four target tabs, two light toggles and a grid of concrete
 * or light blocks, with a text summary and a 16 by 16 preview. On each init the screen copies the
 * menu's values into local fields, sizes the layout from measured text, then builds the widgets.
 * Each click updates the local copy for display and sends a numeric button id to the server
 * through the game mode. The current target decides which block set the grid shows and which field
 * a grid click writes.
 */
package com.pellario.skyplatform.client.screen;

import com.pellario.skyplatform.block.entity.SkyPlatformBlockEntity;
import com.pellario.skyplatform.menu.SkyPlatformMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class SkyPlatformScreen extends AbstractContainerScreen<SkyPlatformMenu> {
    /**
     * Which setting the block grid edits; these values drive targetText, selectedBlockId, the
     * visibility of grid buttons and the branch taken in ChoiceButton.onPress.
     */
    private static final int TARGET_BORDER = 0;
    private static final int TARGET_INNER = 1;
    private static final int TARGET_CORNER_LIGHT = 2;
    private static final int TARGET_CENTER_LIGHT = 3;

    /**
     * Colours below are ARGB with full alpha and are used as flat fills for the panel bevel and
     * the slots.
     */
    private static final int PANEL = 0xFFC6C6C6;
    private static final int PANEL_LIGHT = 0xFFFFFFFF;
    private static final int PANEL_DARK = 0xFF555555;
    private static final int PANEL_SHADOW = 0xFF373737;
    private static final int SLOT_BACK = 0xFFB8B8B8;
    private static final int SLOT_HOVER = 0xFFD2D2D2;
    private static final int SLOT_SELECT = 0xFFFFD76A;
    private static final int LABEL = 0x404040;

    private static final int PAD = 12;
    private static final int GAP = 8;
    private static final int ROW = 24;
    private static final int BUTTON_HEIGHT = 20;
    private static final int SLOT_SIZE = 22;
    private static final int SLOT_STEP = 25;
    private static final int PREVIEW_SIZE = 80;

    /**
     * Local copies of the menu's settings, shown on the widgets and in the summary and preview;
     * loadMenuState refills them on every init.
     */
    private int chunks;
    private Button chunksValueButton;
    private boolean eachChunkBorder;
    private int existingMode;
    /**
     * Not reloaded in init, so the chosen tab stays the same when the screen is rebuilt.
     */
    private int editingTarget = TARGET_BORDER;
    private ResourceLocation borderBlockId;
    private ResourceLocation innerBlockId;
    private boolean cornerLightEnabled;
    private boolean centerLightEnabled;
    private ResourceLocation cornerLightBlockId;
    private ResourceLocation centerLightBlockId;
    private Button borderModeButton;
    private Button existingModeButton;
    private Button cornerLightEnabledButton;
    private Button centerLightEnabledButton;
    private Button borderTargetButton;
    private Button innerTargetButton;
    private Button cornerLightTargetButton;
    private Button centerLightTargetButton;
    private final List<ChoiceButton> choiceButtons = new ArrayList<>();

    /**
     * Offsets relative to the panel's top-left corner, computed in updateLayout; init adds leftPos
     * and topPos, and renderLabels uses them as they are.
     */
    private int labelWidth;
    private int controlX;
    private int controlWidth;
    private int chunksY;
    private int borderModeY;
    private int existingModeY;
    private int targetY;
    private int lightToggleY;
    private int choiceGridY;
    private int summaryY;
    private int doneButtonY;
    private int previewPanelX;
    private int previewPanelY;
    private int summaryLabelWidth;

    public SkyPlatformScreen(SkyPlatformMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // init recomputes both sizes in updateLayout before the panel is positioned.
        imageWidth = 360;
        imageHeight = 280;
    }

    @Override
    protected void init() {
        // State and layout must come first: updateLayout sets imageWidth and imageHeight, which
        // super.init then uses to center the panel and set leftPos and topPos.
        loadMenuState();
        updateLayout();
        super.init();

        int x = leftPos;
        int choiceX = x + controlX;

        choiceButtons.clear();

        int stepWidth = 28;
        // The row fills controlWidth exactly: minus at 0, value at 32 with a 4 pixel gap, plus at
        // 36 plus valueWidth, ending at 64 plus valueWidth; for controlWidth 197, valueWidth is
        // 133.
        int valueWidth = controlWidth - stepWidth * 2 - GAP;
        addRenderableWidget(Button.builder(Component.literal("-"), button -> {
            // Clamped locally to 1..16 so the label never shows a value outside that range,
            // whatever the server does with the id.
            chunks = Math.max(1, chunks - 1);
            updateChunksValue();
            sendMenuButton(SkyPlatformMenu.BUTTON_CHUNKS_MINUS);
        }).bounds(x + controlX, topPos + chunksY, stepWidth, BUTTON_HEIGHT).build());

        chunksValueButton = Button.builder(Component.literal(Integer.toString(chunks)), button -> {
        }).bounds(x + controlX + stepWidth + 4, topPos + chunksY, valueWidth, BUTTON_HEIGHT).build();
        // Inactive, so it only displays the count and cannot be clicked.
        chunksValueButton.active = false;
        addRenderableWidget(chunksValueButton);

        addRenderableWidget(Button.builder(Component.literal("+"), button -> {
            chunks = Math.min(16, chunks + 1);
            updateChunksValue();
            sendMenuButton(SkyPlatformMenu.BUTTON_CHUNKS_PLUS);
        }).bounds(x + controlX + stepWidth + valueWidth + GAP, topPos + chunksY, stepWidth, BUTTON_HEIGHT).build());

        borderModeButton = Button.builder(borderModeText(), button -> {
            eachChunkBorder = !eachChunkBorder;
            borderModeButton.setMessage(borderModeText());
            sendMenuButton(SkyPlatformMenu.BUTTON_BORDER_MODE);
        }).bounds(x + controlX, topPos + borderModeY, controlWidth, BUTTON_HEIGHT).build();
        addRenderableWidget(borderModeButton);

        existingModeButton = Button.builder(existingModeText(), button -> {
            // Cycles through the three modes 0, 1, 2 and back to 0.
            existingMode = (existingMode + 1) % 3;
            existingModeButton.setMessage(existingModeText());
            sendMenuButton(SkyPlatformMenu.BUTTON_EXISTING_MODE);
        }).bounds(x + controlX, topPos + existingModeY, controlWidth, BUTTON_HEIGHT).build();
        addRenderableWidget(existingModeButton);

        int targetButtonWidth = targetButtonWidth();
        int targetX = x + controlX;
        borderTargetButton = addTargetButton(targetX, topPos + targetY, targetButtonWidth, TARGET_BORDER);
        innerTargetButton = addTargetButton(targetX + targetButtonWidth + 4, topPos + targetY, targetButtonWidth, TARGET_INNER);
        cornerLightTargetButton = addTargetButton(targetX + (targetButtonWidth + 4) * 2, topPos + targetY, targetButtonWidth, TARGET_CORNER_LIGHT);
        centerLightTargetButton = addTargetButton(targetX + (targetButtonWidth + 4) * 3, topPos + targetY, targetButtonWidth, TARGET_CENTER_LIGHT);

        // Two toggles with a 4 pixel gap share the row, each at least 82 pixels wide.
        int toggleWidth = Math.max(82, (controlWidth - 4) / 2);
        cornerLightEnabledButton = Button.builder(cornerLightEnabledText(), button -> {
            cornerLightEnabled = !cornerLightEnabled;
            cornerLightEnabledButton.setMessage(cornerLightEnabledText());
            sendMenuButton(SkyPlatformMenu.BUTTON_CORNER_LIGHT_ENABLED);
        }).bounds(x + controlX, topPos + lightToggleY, toggleWidth, BUTTON_HEIGHT).build();
        addRenderableWidget(cornerLightEnabledButton);

        centerLightEnabledButton = Button.builder(centerLightEnabledText(), button -> {
            centerLightEnabled = !centerLightEnabled;
            centerLightEnabledButton.setMessage(centerLightEnabledText());
            sendMenuButton(SkyPlatformMenu.BUTTON_CENTER_LIGHT_ENABLED);
        }).bounds(x + controlX + toggleWidth + 4, topPos + lightToggleY, toggleWidth, BUTTON_HEIGHT).build();
        addRenderableWidget(centerLightEnabledButton);

        // Concrete blocks are laid out in rows of eight; for example index 10 gives column 2 and
        // row 1, an offset of 50 by 25 pixels from the grid origin.
        for (int index = 0; index < SkyPlatformBlockEntity.CONCRETE_BLOCKS.size(); index++) {
            int buttonX = choiceX + (index % 8) * SLOT_STEP;
            int buttonY = topPos + choiceGridY + (index / 8) * SLOT_STEP;
            ChoiceButton button = new ChoiceButton(buttonX, buttonY, SkyPlatformBlockEntity.CONCRETE_BLOCKS.get(index), false);
            choiceButtons.add(button);
            addRenderableWidget(button);
        }

        // Light blocks take one row at the same origin, overlapping the first concrete row;
        // updateChoiceButtons shows only one of the two sets at a time.
        for (int index = 0; index < SkyPlatformBlockEntity.LIGHT_BLOCKS.size(); index++) {
            int buttonX = choiceX + index * SLOT_STEP;
            ChoiceButton button = new ChoiceButton(buttonX, topPos + choiceGridY, SkyPlatformBlockEntity.LIGHT_BLOCKS.get(index), true);
            choiceButtons.add(button);
            addRenderableWidget(button);
        }

        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
                .bounds(x + controlX, topPos + doneButtonY, controlWidth, BUTTON_HEIGHT).build());

        // Runs after every target button exists, since it sets their labels and also sets the
        // grid's visibility for the current target.
        updateTargetButtons();
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        renderPanel(graphics, leftPos, topPos, imageWidth, imageHeight);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The block tooltip is drawn last so it stays on top of the widgets and the standard
        // tooltip.
        renderBackground(graphics, mouseX, mouseY, partialTick);
        super.render(graphics, mouseX, mouseY, partialTick);
        this.renderTooltip(graphics, mouseX, mouseY);
        renderChoiceTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, PAD, 8, LABEL, false);
        drawLabel(graphics, "screen.skyplatform.sky_platform.chunks", chunksY);
        drawLabel(graphics, "screen.skyplatform.sky_platform.border_mode", borderModeY);
        drawLabel(graphics, "screen.skyplatform.sky_platform.skip_existing", existingModeY);
        drawLabel(graphics, "screen.skyplatform.sky_platform.choose_block", targetY);
        drawLabel(graphics, "screen.skyplatform.sky_platform.light_enabled", lightToggleY);

        // Summary is two equal columns across the panel's inner width, split by GAP; each value is
        // drawn summaryLabelWidth plus GAP from its column start.
        int columnWidth = (imageWidth - PAD * 2 - GAP) / 2;
        int rightColumnX = PAD + columnWidth + GAP;
        drawSummary(graphics, PAD, summaryY, "screen.skyplatform.sky_platform.border_block", blockName(borderBlockId));
        drawSummary(graphics, rightColumnX, summaryY, "screen.skyplatform.sky_platform.inner_block", blockName(innerBlockId));
        drawSummary(graphics, PAD, summaryY + 14, "screen.skyplatform.sky_platform.corner_light", lightSummary(cornerLightEnabled, cornerLightBlockId));
        drawSummary(graphics, rightColumnX, summaryY + 14, "screen.skyplatform.sky_platform.center_light", lightSummary(centerLightEnabled, centerLightBlockId));
        renderPlatformPreview(graphics);
    }

    /**
     * Each block id falls back in two steps: a named default checked by the block entity's
     * validator, which itself falls back to the first entry of the matching list.
     */
    private void loadMenuState() {
        eachChunkBorder = menu.isEachChunkBorder();
        chunks = menu.getChunks();
        existingMode = SkyPlatformBlockEntity.clampExistingMode(menu.getExistingMode());
        borderBlockId = parseConcreteBlock(menu.getBorderBlock(),
                SkyPlatformBlockEntity.validConcreteBlockId(ResourceLocation.tryParse("minecraft:pink_concrete"),
                        BuiltInRegistries.BLOCK.getKey(SkyPlatformBlockEntity.CONCRETE_BLOCKS.get(0))));
        innerBlockId = parseConcreteBlock(menu.getInnerBlock(),
                SkyPlatformBlockEntity.validConcreteBlockId(ResourceLocation.tryParse("minecraft:white_concrete"),
                        BuiltInRegistries.BLOCK.getKey(SkyPlatformBlockEntity.CONCRETE_BLOCKS.get(0))));
        cornerLightEnabled = menu.isCornerLightEnabled();
        centerLightEnabled = menu.isCenterLightEnabled();
        cornerLightBlockId = parseLightBlock(menu.getCornerLightBlock(),
                SkyPlatformBlockEntity.validLightBlockId(ResourceLocation.tryParse("minecraft:glowstone"),
                        BuiltInRegistries.BLOCK.getKey(SkyPlatformBlockEntity.LIGHT_BLOCKS.get(0))));
        centerLightBlockId = parseLightBlock(menu.getCenterLightBlock(),
                SkyPlatformBlockEntity.validLightBlockId(ResourceLocation.tryParse("minecraft:sea_lantern"),
                        BuiltInRegistries.BLOCK.getKey(SkyPlatformBlockEntity.LIGHT_BLOCKS.get(0))));
    }

    /**
     * Widths come from the current font and translations, so the panel grows to fit long labels
     * instead of using fixed sizes.
     */
    private void updateLayout() {
        labelWidth = maxWidth(
                "screen.skyplatform.sky_platform.chunks",
                "screen.skyplatform.sky_platform.border_mode",
                "screen.skyplatform.sky_platform.skip_existing",
                "screen.skyplatform.sky_platform.choose_block",
                "screen.skyplatform.sky_platform.light_enabled");
        summaryLabelWidth = maxWidth(
                "screen.skyplatform.sky_platform.border_block",
                "screen.skyplatform.sky_platform.inner_block",
                "screen.skyplatform.sky_platform.corner_light",
                "screen.skyplatform.sky_platform.center_light");

        // Four target buttons plus three 4 pixel gaps.
        int targetRowWidth = targetButtonWidth() * 4 + 12;
        int toggleRowWidth = Math.max(font.width(cornerLightEnabledText()), font.width(centerLightEnabledText())) * 2 + 36;
        // Eight 22 pixel slots at a 25 pixel step: 25 times 8 minus the 3 pixel trailing gap, 197
        // pixels.
        int choiceGridWidth = SLOT_STEP * 8 - 3;
        // The control column takes the widest of its rows, but never less than 170.
        controlWidth = Math.max(170, Math.max(choiceGridWidth, Math.max(targetRowWidth, toggleRowWidth)));

        controlX = PAD + labelWidth + GAP;
        chunksY = 24;
        borderModeY = chunksY + ROW;
        existingModeY = borderModeY + ROW;
        // The extra 4 pixels here and before the grid set off the block selection rows from the
        // rows above them.
        targetY = existingModeY + ROW + 4;
        lightToggleY = targetY + ROW;
        choiceGridY = lightToggleY + ROW + 4;
        // Leaves room for two grid rows, enough for up to 16 concrete slots before the summary
        // starts.
        summaryY = choiceGridY + SLOT_STEP * 2 + GAP;
        doneButtonY = summaryY + 36;
        // The preview sits to the right of the controls, level with the block grid.
        previewPanelX = PAD + controlX + controlWidth + GAP;
        previewPanelY = choiceGridY;

        // A summary value can be any block name or the translated "off" text, so each column is
        // sized for the longest of these.
        int summaryColumnWidth = summaryLabelWidth + GAP + Math.max(maxBlockNameWidth(), font.width(Component.translatable("screen.skyplatform.sky_platform.light_off")));
        int previewWidth = PAD + previewPanelX + PREVIEW_SIZE;
        // The panel is as wide as the widest of three candidates: the preview's right edge plus
        // padding, the controls plus padding, or two summary columns.
        imageWidth = Math.max(previewWidth, Math.max(PAD + controlX + controlWidth, PAD * 2 + summaryColumnWidth * 2 + GAP));
        imageHeight = doneButtonY + BUTTON_HEIGHT + PAD;
    }

    private int maxWidth(String... keys) {
        int width = 0;
        for (String key : keys) {
            width = Math.max(width, font.width(Component.translatable(key)));
        }
        return width;
    }

    private int maxBlockNameWidth() {
        int width = 0;
        for (Block block : SkyPlatformBlockEntity.CONCRETE_BLOCKS) {
            width = Math.max(width, font.width(block.getName()));
        }
        for (Block block : SkyPlatformBlockEntity.LIGHT_BLOCKS) {
            width = Math.max(width, font.width(block.getName()));
        }
        return width;
    }

    /**
     * Each tab is as wide as the widest label with the "> " marker plus 18 pixels, with a minimum
     * of 64, so the marker never makes a button's label overflow.
     */
    private int targetButtonWidth() {
        int width = 64;
        for (int target = TARGET_BORDER; target <= TARGET_CENTER_LIGHT; target++) {
            width = Math.max(width, font.width(Component.literal("> ").append(targetText(target))) + 18);
        }
        return width;
    }

    private Button addTargetButton(int x, int y, int width, int target) {
        // A tab only changes local state and sends nothing; the choice is sent when a grid block
        // is pressed.
        Button button = Button.builder(targetText(target), pressed -> {
            editingTarget = target;
            updateTargetButtons();
        }).bounds(x, y, width, BUTTON_HEIGHT).build();
        addRenderableWidget(button);
        return button;
    }

    private void drawLabel(GuiGraphics graphics, String key, int y) {
        // The 6 pixel offset places the label text level with the 20 pixel control on the same
        // row.
        graphics.drawString(font, Component.translatable(key), PAD, y + 6, LABEL, false);
    }

    private void drawSummary(GuiGraphics graphics, int x, int y, String labelKey, Component value) {
        graphics.drawString(font, Component.translatable(labelKey), x, y, LABEL, false);
        graphics.drawString(font, value, x + summaryLabelWidth + GAP, y, LABEL, false);
    }

    /**
     * A disabled light shows the off text and not its stored block, though the block id is still
     * kept.
     */
    private Component lightSummary(boolean enabled, ResourceLocation blockId) {
        return enabled ? blockName(blockId) : Component.translatable("screen.skyplatform.sky_platform.light_off");
    }

    private void updateChunksValue() {
        chunksValueButton.setMessage(Component.literal(Integer.toString(chunks)));
    }

    private Component borderModeText() {
        return Component.translatable(eachChunkBorder
                ? "screen.skyplatform.sky_platform.each_chunk"
                : "screen.skyplatform.sky_platform.whole_platform");
    }

    private Component existingModeText() {
        return switch (existingMode) {
            case SkyPlatformBlockEntity.EXISTING_BREAK_DROP -> Component.translatable("screen.skyplatform.sky_platform.existing_break_drop");
            case SkyPlatformBlockEntity.EXISTING_BREAK -> Component.translatable("screen.skyplatform.sky_platform.existing_break");
            default -> Component.translatable("screen.skyplatform.sky_platform.existing_skip");
        };
    }

    private Component targetText(int target) {
        return switch (target) {
            case TARGET_INNER -> Component.translatable("screen.skyplatform.sky_platform.inner_block");
            case TARGET_CORNER_LIGHT -> Component.translatable("screen.skyplatform.sky_platform.corner_light");
            case TARGET_CENTER_LIGHT -> Component.translatable("screen.skyplatform.sky_platform.center_light");
            default -> Component.translatable("screen.skyplatform.sky_platform.border_block");
        };
    }

    private Component cornerLightEnabledText() {
        return Component.translatable(cornerLightEnabled
                ? "screen.skyplatform.sky_platform.corner_light_on"
                : "screen.skyplatform.sky_platform.corner_light_off");
    }

    private Component centerLightEnabledText() {
        return Component.translatable(centerLightEnabled
                ? "screen.skyplatform.sky_platform.center_light_on"
                : "screen.skyplatform.sky_platform.center_light_off");
    }

    /**
     * The id goes to the server menu's button handler; with no client or game mode the click
     * changes only the local display.
     */
    private void sendMenuButton(int id) {
        if (minecraft != null && minecraft.gameMode != null) {
            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, id);
        }
    }

    private void updateTargetButtons() {
        // The "> " prefix marks the tab being edited; the prefix is included in the width measured
        // by targetButtonWidth.
        borderTargetButton.setMessage(Component.literal(editingTarget == TARGET_BORDER ? "> " : "").append(targetText(TARGET_BORDER)));
        innerTargetButton.setMessage(Component.literal(editingTarget == TARGET_INNER ? "> " : "").append(targetText(TARGET_INNER)));
        cornerLightTargetButton.setMessage(Component.literal(editingTarget == TARGET_CORNER_LIGHT ? "> " : "").append(targetText(TARGET_CORNER_LIGHT)));
        centerLightTargetButton.setMessage(Component.literal(editingTarget == TARGET_CENTER_LIGHT ? "> " : "").append(targetText(TARGET_CENTER_LIGHT)));
        updateChoiceButtons();
    }

    private void updateChoiceButtons() {
        // Light targets show the light buttons and the others show concrete; tying active to
        // visible keeps hidden overlapping buttons from taking clicks.
        boolean showLights = editingTarget == TARGET_CORNER_LIGHT || editingTarget == TARGET_CENTER_LIGHT;
        for (ChoiceButton button : choiceButtons) {
            button.visible = button.isLight == showLights;
            button.active = button.visible;
        }
    }

    /**
     * Stops at the first visible hovered button, so buttons hidden under the same slot position
     * never give a second tooltip.
     */
    private void renderChoiceTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        for (ChoiceButton button : choiceButtons) {
            if (button.visible && button.isMouseOver(mouseX, mouseY)) {
                graphics.renderTooltip(font, button.getBlock().getName(), mouseX, mouseY);
                return;
            }
        }
    }

    private Component blockName(ResourceLocation blockId) {
        return BuiltInRegistries.BLOCK.get(blockId).getName();
    }

    /**
     * A malformed string never reaches the validator and takes the fallback at once.
     */
    private ResourceLocation parseConcreteBlock(String text, ResourceLocation fallback) {
        ResourceLocation id = ResourceLocation.tryParse(text);
        return id == null ? fallback : SkyPlatformBlockEntity.validConcreteBlockId(id, fallback);
    }

    private ResourceLocation parseLightBlock(String text, ResourceLocation fallback) {
        ResourceLocation id = ResourceLocation.tryParse(text);
        return id == null ? fallback : SkyPlatformBlockEntity.validLightBlockId(id, fallback);
    }

    /**
     * The default branch matches targetText, so an unknown target counts as the border.
     */
    private ResourceLocation selectedBlockId() {
        return switch (editingTarget) {
            case TARGET_INNER -> innerBlockId;
            case TARGET_CORNER_LIGHT -> cornerLightBlockId;
            case TARGET_CENTER_LIGHT -> centerLightBlockId;
            default -> borderBlockId;
        };
    }

    /**
     * Fills a flat panel, then 1 pixel highlight lines on the top and left and shadow lines on the
     * right and bottom; the later fills overwrite where the lines meet at the corners, so their
     * order sets how the bevel looks.
     */
    private void renderPanel(GuiGraphics graphics, int x, int y, int width, int height) {
        graphics.fill(x, y, x + width, y + height, PANEL);
        graphics.fill(x, y, x + width - 1, y + 1, PANEL_LIGHT);
        graphics.fill(x, y, x + 1, y + height - 1, PANEL_LIGHT);
        graphics.fill(x + 1, y + 1, x + width - 1, y + 2, 0xFFEFEFEF);
        graphics.fill(x + 1, y + 1, x + 2, y + height - 1, 0xFFEFEFEF);
        graphics.fill(x + width - 1, y, x + width, y + height, PANEL_SHADOW);
        graphics.fill(x, y + height - 1, x + width, y + height, PANEL_SHADOW);
        graphics.fill(x + width - 2, y + 1, x + width - 1, y + height - 1, PANEL_DARK);
        graphics.fill(x + 1, y + height - 2, x + width - 1, y + height - 1, PANEL_DARK);
    }

    /**
     * Slot frame from outside in: shadow ring, dark ring, then the background, lighter when
     * hovered; light lines on the inner bottom and right give an inset look, and a selected slot
     * gets a 1 pixel highlight over the outer ring.
     */
    private void renderSlot(GuiGraphics graphics, int x, int y, boolean selected, boolean hovered) {
        graphics.fill(x, y, x + SLOT_SIZE, y + SLOT_SIZE, PANEL_SHADOW);
        graphics.fill(x + 1, y + 1, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, PANEL_DARK);
        graphics.fill(x + 2, y + 2, x + SLOT_SIZE - 2, y + SLOT_SIZE - 2, hovered ? SLOT_HOVER : SLOT_BACK);
        graphics.fill(x + SLOT_SIZE - 2, y + 1, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, PANEL_LIGHT);
        graphics.fill(x + 1, y + SLOT_SIZE - 2, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, PANEL_LIGHT);
        if (selected) {
            graphics.fill(x, y, x + SLOT_SIZE, y + 1, SLOT_SELECT);
            graphics.fill(x, y + SLOT_SIZE - 1, x + SLOT_SIZE, y + SLOT_SIZE, SLOT_SELECT);
            graphics.fill(x, y, x + 1, y + SLOT_SIZE, SLOT_SELECT);
            graphics.fill(x + SLOT_SIZE - 1, y, x + SLOT_SIZE, y + SLOT_SIZE, SLOT_SELECT);
        }
    }

    private void renderPlatformPreview(GuiGraphics graphics) {
        int x = previewPanelX;
        int y = previewPanelY;
        // PREVIEW_SIZE 80 divided by 16 gives 5 pixel cells, so the grid is exactly 80 pixels
        // square.
        int cell = PREVIEW_SIZE / 16;
        int size = cell * 16;
        int borderColor = colorFor(borderBlockId);
        int innerColor = colorFor(innerBlockId);
        int cornerLightColor = colorFor(cornerLightBlockId);
        int centerLightColor = colorFor(centerLightBlockId);

        // A 2 pixel dark frame around the grid.
        graphics.fill(x - 2, y - 2, x + size + 2, y + size + 2, PANEL_DARK);
        for (int px = 0; px < 16; px++) {
            for (int pz = 0; pz < 16; pz++) {
                boolean border = px == 0 || px == 15 || pz == 0 || pz == 15;
                // Corner lights are the four corner cells; centre lights are the 2 by 2 block at
                // cells 7 and 8.
                boolean cornerLight = cornerLightEnabled && (px == 0 || px == 15) && (pz == 0 || pz == 15);
                boolean centerLight = centerLightEnabled && (px == 7 || px == 8) && (pz == 7 || pz == 8);
                // Precedence: corner light over centre light over border over inner, so a corner
                // cell keeps its light colour even though it is also on the border.
                int color = cornerLight ? cornerLightColor :
                        centerLight ? centerLightColor :
                                border ? borderColor : innerColor;
                graphics.fill(x + px * cell, y + pz * cell, x + (px + 1) * cell, y + (pz + 1) * cell, color);
            }
        }
    }

    /**
     * Picks a preview colour by substring of the id path, testing in order, so the first match
     * wins: light_gray is tested before gray and light_blue before blue to keep the longer names
     * from falling into the shorter ones; a path matching none gets the final default.
     */
    private static int colorFor(ResourceLocation blockId) {
        String path = blockId.getPath();
        if (path.contains("white")) return 0xFFE9ECEF;
        if (path.contains("light_gray")) return 0xFF9DA3A6;
        if (path.contains("gray")) return 0xFF4B5357;
        if (path.contains("black")) return 0xFF16181A;
        if (path.contains("brown")) return 0xFF6A4328;
        if (path.contains("red")) return 0xFFB02E26;
        if (path.contains("orange")) return 0xFFF9801D;
        if (path.contains("yellow")) return 0xFFFED83D;
        if (path.contains("lime")) return 0xFF80C71F;
        if (path.contains("green")) return 0xFF5E7C16;
        if (path.contains("cyan")) return 0xFF169C9C;
        if (path.contains("light_blue")) return 0xFF3AB3DA;
        if (path.contains("blue")) return 0xFF3C44AA;
        if (path.contains("purple")) return 0xFF8932B8;
        if (path.contains("magenta")) return 0xFFC74EBD;
        if (path.contains("pink")) return 0xFFF38BAA;
        if (path.contains("sea_lantern")) return 0xFFB9F2E5;
        if (path.contains("ochre")) return 0xFFFFD36E;
        if (path.contains("verdant")) return 0xFFB8F2A4;
        if (path.contains("pearlescent")) return 0xFFFFC8F0;
        return 0xFFFFD966;
    }

    /**
     * One slot in the block grid; the isLight flag decides in which target set it is shown.
     */
    private class ChoiceButton extends AbstractButton {
        private final Block block;
        private final ResourceLocation blockId;
        private final boolean isLight;

        private ChoiceButton(int x, int y, Block block, boolean isLight) {
            super(x, y, SLOT_SIZE, SLOT_SIZE, block.getName());
            this.block = block;
            this.isLight = isLight;
            // The registry id is looked up once, for comparisons on each frame and for storing the
            // choice.
            this.blockId = BuiltInRegistries.BLOCK.getKey(block);
        }

        private Block getBlock() {
            return block;
        }

        @Override
        public void onPress() {
            // The hundreds digit of the button id selects the target, the rest is the block index.
            int buttonId;
            // Only buttons of the matching kind are active for a target, so indexOf looks the
            // block up in the list its button was built from.
            switch (editingTarget) {
                case TARGET_INNER -> {
                    innerBlockId = blockId;
                    buttonId = SkyPlatformMenu.BUTTON_INNER_BLOCK_BASE + SkyPlatformBlockEntity.CONCRETE_BLOCKS.indexOf(block);
                }
                case TARGET_CORNER_LIGHT -> {
                    cornerLightBlockId = blockId;
                    buttonId = SkyPlatformMenu.BUTTON_CORNER_LIGHT_BASE + SkyPlatformBlockEntity.LIGHT_BLOCKS.indexOf(block);
                }
                case TARGET_CENTER_LIGHT -> {
                    centerLightBlockId = blockId;
                    buttonId = SkyPlatformMenu.BUTTON_CENTER_LIGHT_BASE + SkyPlatformBlockEntity.LIGHT_BLOCKS.indexOf(block);
                }
                default -> {
                    borderBlockId = blockId;
                    buttonId = SkyPlatformMenu.BUTTON_BORDER_BLOCK_BASE + SkyPlatformBlockEntity.CONCRETE_BLOCKS.indexOf(block);
                }
            }
            // Sent after the local field is set, so the summary and preview show the new choice at
            // once.
            sendMenuButton(buttonId);
        }

        @Override
        protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            // Highlighted when this block is the one stored for the target being edited.
            boolean selected = blockId.equals(selectedBlockId());
            renderSlot(graphics, getX(), getY(), selected, isHoveredOrFocused());
            // A 16 pixel item icon inset 3 pixels sits centred in the 22 pixel slot.
            graphics.renderItem(new ItemStack(block), getX() + 3, getY() + 3);
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput output) {
            this.defaultButtonNarrationText(output);
        }
    }
}
