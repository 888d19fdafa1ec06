/*
 * Client-only entry for the same mod id that registers a config screen factory, letting the mod
 * list open a generated editor for the registered config.
 */
package net.ixdaro.sleepquality.config;

import net.ixdaro.sleepquality.SleepQualityMod;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = SleepQualityMod.MOD_ID, dist = Dist.CLIENT)
public class ClientConfig {
    public ClientConfig(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
