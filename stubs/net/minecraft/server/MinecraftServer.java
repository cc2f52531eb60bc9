// Stand-in for the game's server: its levels by dimension, and its commands.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    /** Filled by each ServerLevel made for this server. */
    public final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    private final Commands commands = new Commands();

    @Nullable
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public Commands getCommands() { return commands; }
}
