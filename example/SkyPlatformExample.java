/*
 * Drives one scripted session through the mod's client and server hooks and prints what each step
 * leaves behind. main builds a server, a level and a player holding one Sky Platform item, and
 * wires them into the Minecraft instance. It then posts a client tick and a render event before
 * using the item in the air. The placed block's position is reused for every later step: opening
 * and clicking the screen, the sneak-use build, two /bst undo runs and the left-click. use,
 * buttonTexts and countLayer are the helpers those steps share.
 */
import com.mojang.blaze3d.vertex.PoseStack;
import com.pellario.skyplatform.client.SkyPlatformClientState;
import com.pellario.skyplatform.client.screen.SkyPlatformScreen;
import com.pellario.skyplatform.common.SkyPlatformArea;
import com.pellario.skyplatform.common.SkyPlatformConfig;
import com.pellario.skyplatform.common.SkyPlatformPlacement;
import com.pellario.skyplatform.registry.ModBlocks;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Runs the mod on the game stand-in in stubs/, doing the game's part: one server, one level, one
 * player who places the Sky Platform in mid-air, opens its settings and changes them on the screen,
 * sneak-uses the block with an empty hand, undoes the build with /bst undo and takes the block back
 * with a left-click.
 */
public class SkyPlatformExample {
    public static void main(String[] args) throws Exception {
        // Loading comes before the server is built so that the server's command registration
        // reaches the mod; /bst undo below depends on it.
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server, Level.OVERWORLD);
        ServerPlayer player = new ServerPlayer(server, level, UUID.randomUUID());
        // At x 20.5, z 17.5 the player stands in chunk 1, 1 (blocks 16 to 31 on each axis); the
        // look direction and eye height then decide the mid-air spot.
        player.setPos(20.5D, 100.0D, 17.5D);
        // Slot 0 must be the selected hotbar slot for the main-hand reads below to see this single
        // item.
        player.getInventory().setItem(0, new ItemStack(ModBlocks.SKY_PLATFORM.get()));
        Minecraft minecraft = Minecraft.getInstance();
        // SkyPlatformClient's tick and render listeners read the player and level from this
        // instance, so both must be set before any event is posted.
        minecraft.player = player;
        minecraft.level = level;

        // One client tick computes the preview; it only appears if the instance's hitResult is not
        // a block hit.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        System.out.println("Holding the item and aiming at the air, the preview shows " + SkyPlatformClientState.getPlacementPreviewPos());
        // The render listener draws only at AFTER_TRANSLUCENT_BLOCKS, and the camera at the eye
        // position shifts the outline into camera-relative space.
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new PoseStack(), new Camera(player.getEyePosition())));
        // Item.use is called directly, as the game does when the crosshair hits no block;
        // SkyPlatformItem places the block and shrinks the stack unless the player builds
        // instantly.
        player.getItemInHand(InteractionHand.MAIN_HAND).getItem().use(level, player, InteractionHand.MAIN_HAND);
        // The player has not moved since the use, so recomputing the air position gives the spot
        // where the block went.
        BlockPos pos = SkyPlatformPlacement.getAirPlacePos(player);
        System.out.println("Used the item in the air: " + level.getBlockState(pos).getBlock().getName().getString() + " placed at " + pos
                + ", player holds " + player.getItemInHand(InteractionHand.MAIN_HAND));

        // Using the placed block without sneaking is expected to open the settings screen; the
        // cast below throws if anything else opened.
        use(player, level, pos);
        SkyPlatformScreen screen = (SkyPlatformScreen) minecraft.screen;
        System.out.println("Screen opened, showing: " + buttonTexts(screen));
        // Labels are clicked in order, and each is looked up among the visible children at the
        // time of its click, so buttons shown or relabelled by earlier clicks are found;
        // orElseThrow stops the run if a label is missing.
        for (String label : new String[] {"+", "Whole platform", "Skip", "Inner block", "Orange Concrete"}) {
            AbstractButton button = screen.children().stream()
                    .filter(child -> child.visible && child.getMessage().getString().equals(label)).findFirst().orElseThrow();
            // Clicking at the button's centre with mouse button 0, the left button, goes through
            // the screen's own hit-testing rather than calling the button directly.
            screen.mouseClicked(button.getX() + button.getWidth() / 2.0D, button.getY() + button.getHeight() / 2.0D, 0);
            System.out.println("Clicked '" + label + "' at " + button.getX() + ", " + button.getY());
        }
        System.out.println("Screen now shows: " + buttonTexts(screen));
        // The image matches the screen's size, and one frame is rendered into it with the mouse at
        // 0, 0 and partial tick 0.
        BufferedImage image = new BufferedImage(screen.width, screen.height, BufferedImage.TYPE_INT_ARGB);
        screen.render(new GuiGraphics(image), 0, 0, 0.0F);
        // The path is resolved against the working directory.
        File picture = new File("target/sky_platform_screen.png");
        ImageIO.write(image, "png", picture);
        System.out.println("Screen saved as " + picture);
        screen.onClose();

        // The hand is empty by now because the single item was placed; the sneak flag is set only
        // around this use, which builds the platform.
        player.setShiftKeyDown(true);
        use(player, level, pos);
        player.setShiftKeyDown(false);

        // The settings read here are the player's, after the screen clicks changed them.
        SkyPlatformConfig config = SkyPlatformConfig.get(player);
        System.out.println("Built with chunks " + config.getChunks() + ", border per chunk " + config.isEachChunkBorder()
                + ", existing-block mode " + config.getExistingMode() + ", inner block " + config.getInnerBlockId());
        // The last action-bar message is the build result; with no messages, size() - 1 is -1 and
        // get throws.
        System.out.println("Action bar: " + player.actionBarMessages.get(player.actionBarMessages.size() - 1).getString());
        System.out.println("Blocks in the platform's layer: " + countLayer(level, pos, config.getChunks()));
        System.out.println("Clicked position now holds: " + level.getBlockState(pos).getBlock().getName().getString());
        System.out.println("Player holds: " + player.getItemInHand(InteractionHand.MAIN_HAND));

        // The second run shows what the command reports after the first has taken back the latest
        // build.
        for (int attempt = 0; attempt < 2; attempt++) {
            // execute returns the command's int result, which is SkyPlatformUndoHistory.undo's
            // return value, printed as the count restored.
            int restored = server.getCommands().getDispatcher().execute("bst undo", player.createCommandSourceStack());
            System.out.println("/bst undo restored " + restored + ": " + player.chatMessages.get(player.chatMessages.size() - 1).getString());
        }
        System.out.println("Clicked position holds again: " + level.getBlockState(pos).getBlock().getName().getString());
        System.out.println("Player holds: " + player.getItemInHand(InteractionHand.MAIN_HAND));

        // attack is the left-click hook; the mod test expects it to clear the block and put the
        // item in the hand, or drop it when there is no room.
        level.getBlockState(pos).attack(level, pos, player);
        System.out.println("Left-clicked the block: the position holds " + level.getBlockState(pos).getBlock().getName().getString()
                + ", player holds " + player.getItemInHand(InteractionHand.MAIN_HAND));

        // A fresh UTF-8 stream on standard output that flushes on each println, so the JEI text
        // prints as UTF-8 whatever the default charset.
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        // ModLoader.JEI_RECIPES holds what the JEI plugin registered during loading; each entry's
        // description lines are joined with spaces.
        for (ModLoader.IngredientInfo info : ModLoader.JEI_RECIPES.ingredientInfo) {
            out.println("JEI information for " + info.ingredient() + ": "
                    + info.description().stream().map(Component::getString).collect(Collectors.joining(" ")));
        }
    }

    /** Uses the block with the main hand, as the game does. */
    private static void use(ServerPlayer player, Level level, BlockPos pos) {
        // The hit is the centre of the top face, as a click from above gives; useItemOn passes on
        // the main-hand stack, empty or not.
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D), Direction.UP, pos, false);
        player.gameMode.useItemOn(player, level, player.getItemInHand(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND, hit);
    }

    /**
     * Lists the text of every Button child, visible or not, joined by " | "; children that are not
     * Buttons are left out.
     */
    private static String buttonTexts(SkyPlatformScreen screen) {
        return screen.children().stream().filter(child -> child instanceof Button)
                .map(child -> child.getMessage().getString()).collect(Collectors.joining(" | "));
    }

    /**
     * Counts non-air blocks at the clicked block's height across the inclusive area from
     * SkyPlatformArea.from; with 1 chunk the area is 16 by 16, so at most 256.
     */
    private static int countLayer(Level level, BlockPos pos, int chunks) {
        SkyPlatformArea area = SkyPlatformArea.from(pos, chunks);
        int count = 0;
        for (int x = area.minX(); x <= area.maxX(); x++) {
            for (int z = area.minZ(); z <= area.maxZ(); z++) {
                count += level.getBlockState(new BlockPos(x, pos.getY(), z)).isAir() ? 0 : 1;
            }
        }
        return count;
    }
}
