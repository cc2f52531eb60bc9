import com.pellario.skyplatform.common.SkyPlatformArea;
import com.pellario.skyplatform.common.SkyPlatformConfig;
import com.pellario.skyplatform.registry.ModBlocks;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;

/**
 * Runs the mod on the game stand-in in stubs/, doing the game's part: one server, one level, one
 * player who sneak-uses a Sky Platform block with an empty hand.
 */
public class SkyPlatformExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server, Level.OVERWORLD);
        ServerPlayer player = new ServerPlayer(server, level, UUID.randomUUID());
        player.setPos(20.5D, 100.0D, 18.5D);

        BlockPos pos = new BlockPos(20, 99, 20);
        level.setBlock(pos, ModBlocks.SKY_PLATFORM.get().defaultBlockState(), 3);
        System.out.println("Sky Platform block set at " + pos);

        player.setShiftKeyDown(true);
        BlockHitResult hit = new BlockHitResult(new Vec3(20.5D, 100.0D, 20.5D), Direction.UP, pos, false);
        player.gameMode.useItemOn(player, level, player.getItemInHand(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND, hit);
        player.setShiftKeyDown(false);

        System.out.println("Action bar: " + player.actionBarMessages.get(player.actionBarMessages.size() - 1).getString());
        System.out.println("Blocks in the platform's layer: " + countLayer(level, pos, SkyPlatformConfig.get(player).getChunks()));
        System.out.println("Clicked position now holds: " + level.getBlockState(pos).getBlock().getName().getString());
        System.out.println("Player holds: " + player.getItemInHand(InteractionHand.MAIN_HAND));
    }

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
