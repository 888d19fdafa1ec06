package net.ixdaro.sleepquality.example;

import java.nio.file.Path;

import net.ixdaro.sleepquality.SleepQualityMod;
import net.ixdaro.sleepquality.config.ClientConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;

/**
 * Does the loader's and the game's part, as on a client in single player: loads the mod and its
 * config from config/, opens its config screen, then puts a player to bed in a small world and
 * wakes them in the morning.
 * Arguments: the bed (bed, sleeping_bag or none), the height of a stone roof above it (0 for none),
 * the distance to a torch at bed level (0 for none), the weather (clear, rain or thunder) and the
 * sleep ticks (100 when left out).
 */
public class SleepQualityExample {
    public static void main(String[] args) {
        ModContainer container = new ModContainer(Path.of("config"));
        new SleepQualityMod(BusBuilder.builder().build(), container);
        new ClientConfig(container);
        var screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(container, null);
        System.out.println("Config screen: " + screen.getClass().getSimpleName());

        Level level = new Level(false);
        BlockPos bedPos = BlockPos.ZERO;
        Block bed = switch (args[0]) {
            case "bed" -> Blocks.RED_BED;
            case "sleeping_bag" -> new BedBlock("block.camping.sleeping_bag");
            default -> Blocks.STONE;
        };
        level.setBlockAndUpdate(bedPos, bed.defaultBlockState());
        int roofHeight = Integer.parseInt(args[1]);
        if (roofHeight > 0) {
            level.setBlockAndUpdate(bedPos.above(roofHeight), Blocks.STONE.defaultBlockState());
        }
        int torchDistance = Integer.parseInt(args[2]);
        if (torchDistance > 0) {
            level.setBlockAndUpdate(bedPos.offset(torchDistance, 0, 0), Blocks.TORCH.defaultBlockState());
        }
        level.setWeather(!args[3].equals("clear"), args[3].equals("thunder"));

        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.startSleeping(bedPos);
        int ticks = args.length > 4 ? Integer.parseInt(args[4]) : 100;
        for (int tick = 0; tick < ticks; tick++) {
            player.tick();
        }
        level.setDay(true);
        NeoForge.EVENT_BUS.post(new PlayerWakeUpEvent(player, false, false));

        Component actionBar = player.getActionBar();
        System.out.println("Action bar: " + (actionBar == null ? "(nothing)" : actionBar.getString()));
        for (Component line : player.getChatLines()) {
            System.out.println("Chat: " + line.getString());
        }
        for (MobEffectInstance effect : player.getActiveEffects()) {
            System.out.println("Effect: " + effect.getEffect().unwrap() + " for " + effect.getDuration() + " ticks");
        }
    }
}
