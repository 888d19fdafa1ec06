/*
 * Checks the cases in which the wake-up handler gives neither message nor effect: too few sleep
 * ticks, a client-side level, an immediate wake, leaving the bed, and a player never put in a bed.
 * Also checks that effect clearing removes harmful effects and reports it only when enabled.
 */
package net.ixdaro.sleepquality.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.ixdaro.sleepquality.SleepWorld;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import org.junit.jupiter.api.Test;

class ModEventsTest {
    @Test
    void sleepTimerBelow100IsSkipped() {
        SleepWorld world = new SleepWorld().bedroom(Blocks.RED_BED, 3);
        // The timer reaches 99, one short of 100, so nothing is said. The same bedroom with 100
        // ticks grants the three effects, which puts the threshold at exactly 100.
        assertEquals("", SleepWorld.said(world.wake(new ServerPlayer(world.level, "Alex"), 99, false, false)));
        assertEquals("regeneration=6000 resistance=6000 haste=6000",
                SleepWorld.effects(world.wake(new ServerPlayer(world.level, "Alex"), 100, false, false)));
    }

    @Test
    void clientSideImmediateWakeLeavingTheBedAndNoBedAreSkipped() {
        // The true flag makes this a client-side level, which the handler should skip even after a
        // full night.
        SleepWorld client = new SleepWorld(true).bedroom(Blocks.RED_BED, 3);
        Player onClient = client.wake(new Player(client.level, "Alex"), 100, false, false);
        SleepWorld world = new SleepWorld().bedroom(Blocks.RED_BED, 3);
        // Both players share one world, and each wake posts its own event with just one of the
        // immediately and leftBed flags set.
        ServerPlayer immediate = world.wake(new ServerPlayer(world.level, "Alex"), 100, true, false);
        ServerPlayer leftBed = world.wake(new ServerPlayer(world.level, "Alex"), 100, false, true);
        // This player never calls startSleeping, so its sleeping position is empty when the event
        // is posted directly, with no ticks.
        Player noBed = new Player(world.level, "Alex");
        NeoForge.EVENT_BUS.post(new PlayerWakeUpEvent(noBed, false, false));
        for (Player player : new Player[] {onClient, immediate, leftBed, noBed}) {
            // Joining the messages and the effects lets one assertion require that both are empty.
            assertEquals("", SleepWorld.said(player) + SleepWorld.effects(player));
        }
    }

    @Test
    void goodSleepClearsHarmfulEffectsAndSaysSoOnlyWhenClearingIsEnabled() {
        for (boolean clearing : new boolean[] {true, false}) {
            // Each pass builds a fresh world and config file, so the enabled and disabled runs
            // share no state.
            SleepWorld world = new SleepWorld("enableClearEffects = " + clearing).bedroom(Blocks.RED_BED, 3);
            ServerPlayer player = new ServerPlayer(world.level, "Alex");
            // Poison has no constant in MobEffects, so it is fetched by id from the registry,
            // which loading BuiltInRegistries fills.
            var poison = BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.parse("minecraft:poison"));
            player.addEffect(new MobEffectInstance(poison.orElseThrow(), 200, 0));
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));
            world.wake(player, 100, false, false);
            // When clearing is off, the harmful effects stay listed first, because the player's
            // effect map keeps insertion order and the sleep effects are added after them.
            assertEquals((clearing ? "" : "poison=200 weakness=200 ") + "regeneration=6000 resistance=6000 haste=6000",
                    SleepWorld.effects(player));
            // The clearing note is a chat line, so said() prints it after the action bar text.
            assertEquals("You feel well rested! 10/10" + (clearing ? "\nAll negative effects cleared!" : ""),
                    SleepWorld.said(player));
        }
    }
}
