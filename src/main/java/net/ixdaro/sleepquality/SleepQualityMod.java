/*
 * Mod entry point: on load it registers the common config file and subscribes the wake-up handler
 * class to the game event bus.
 */
package net.ixdaro.sleepquality;

import net.ixdaro.sleepquality.config.SleepQualityConfig;
import net.ixdaro.sleepquality.event.ModEvents;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

@Mod(SleepQualityMod.MOD_ID)
public class SleepQualityMod {
    public static final String MOD_ID = "sleepquality";

    public SleepQualityMod(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, SleepQualityConfig.SPEC, "sleepquality-common.toml");
        // Passing the class registers its static @SubscribeEvent methods, so onPlayerWakeUp runs
        // on every player wake-up.
        NeoForge.EVENT_BUS.register(ModEvents.class);
    }
}
