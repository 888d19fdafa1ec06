/*
 * Runs the mod end to end through SleepWorld. A roofed red bed with the bedroom's torch, after the
 * default 100 ticks, should give the top score and three beneficial effects of 6000 ticks each.
 * Building ClientConfig on the mod's container should offer a factory that makes a
 * ConfigurationScreen for that same container.
 */
package net.ixdaro.sleepquality;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.ixdaro.sleepquality.config.ClientConfig;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;

class SleepQualityModTest {
    @Test
    void roofedVanillaBedWithTorchIsWellRested() {
        ServerPlayer player = new SleepWorld().bedroom(Blocks.RED_BED, 3).wake();
        assertEquals("You feel well rested! 10/10", player.getActionBar().getString());
        assertEquals("regeneration=6000 resistance=6000 haste=6000", SleepWorld.effects(player));
    }

    @Test
    void clientConfigOffersTheConfigurationScreenForTheMod() {
        SleepWorld world = new SleepWorld();
        new ClientConfig(world.container);
        // The factory is looked up only after ClientConfig has been given the container, and
        // orElseThrow fails the test if none was registered.
        var screen = world.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(world.container, null);
        // The cast holds only if the factory returns a ConfigurationScreen, and assertSame
        // requires the very same container object, not an equal one.
        assertSame(world.container, ((ConfigurationScreen) screen).getModContainer());
    }
}
