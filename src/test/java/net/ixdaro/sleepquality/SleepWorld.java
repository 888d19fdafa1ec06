package net.ixdaro.sleepquality;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;

/**
 * Loads the mod with its container and config as the example does, and builds a small daytime
 * world around a bed at the origin.
 */
public class SleepWorld {
    public static final BlockPos BED = BlockPos.ZERO;
    public final Level level;
    public final ModContainer container;

    /** The given TOML lines go under the mod's table of a new config file. */
    public SleepWorld(boolean clientSide, String... config) {
        try {
            Path folder = Files.createTempDirectory("config");
            Files.writeString(folder.resolve("sleepquality-common.toml"),
                    "[SleepQualityModConfiguration]\n" + String.join("\n", config));
            container = new ModContainer(folder);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        new SleepQualityMod(BusBuilder.builder().build(), container);
        level = new Level(clientSide);
        level.setDay(true);
    }

    public SleepWorld(String... config) {
        this(false, config);
    }

    /** The bed, a stone roof at the given height above it (0 for none) and a torch four blocks away. */
    public SleepWorld bedroom(Block bed, int roofHeight) {
        if (roofHeight > 0) {
            put(BED.above(roofHeight), Blocks.STONE);
        }
        return put(BED, bed).put(BED.offset(4, 0, 0), Blocks.TORCH);
    }

    public SleepWorld put(BlockPos pos, Block block) {
        level.setBlockAndUpdate(pos, block.defaultBlockState());
        return this;
    }

    /**
     * Puts the player in the bed for the given ticks and posts the wake-up on the game bus; leftBed
     * is a player leaving on their own, who updates the level, and not the night passing.
     */
    public <P extends Player> P wake(P player, int ticks, boolean immediately, boolean leftBed) {
        player.startSleeping(BED);
        for (int tick = 0; tick < ticks; tick++) {
            player.tick();
        }
        NeoForge.EVENT_BUS.post(new PlayerWakeUpEvent(player, immediately, leftBed));
        return player;
    }

    public ServerPlayer wake() {
        return wake(new ServerPlayer(level, "Alex"), 100, false, false);
    }

    /** The action bar text, then each chat line, one a line; empty when nothing was said. */
    public static String said(Player player) {
        return Stream.concat(Stream.ofNullable(player.getActionBar()), player.getChatLines().stream())
                .map(Component::getString).collect(Collectors.joining("\n"));
    }

    /** Each active effect as id=duration. */
    public static String effects(Player player) {
        return player.getActiveEffects().stream()
                .map(effect -> effect.getEffect().unwrap().path() + "=" + effect.getDuration())
                .collect(Collectors.joining(" "));
    }
}
