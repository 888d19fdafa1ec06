/*
 * Checks how the score is built from bed, light, roof and weather, mostly by reading the debug
 * Scoring line, and what a sleeping bag in a roofless thunderstorm gives.
 */
package net.ixdaro.sleepquality.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ixdaro.sleepquality.SleepWorld;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SleepQualityCalculatorTest {
    /**
     * A BedBlock with a non-vanilla description id; it scores as a sleeping bag, two points.
     */
    private static final BedBlock SLEEPING_BAG = new BedBlock("block.camping.sleeping_bag");

    private static SleepWorld debugWorld() {
        return new SleepWorld("enableDebugMessages = true");
    }

    @Test
    void bedTypesScoreTheirPoints() {
        assertTrue(SleepWorld.said(debugWorld().bedroom(SLEEPING_BAG, 3).wake())
                .endsWith("Scoring: Bed(2) + Light(3) + Roof(3) + Weather(0) = 8"));
        String unknown = SleepWorld.said(debugWorld().bedroom(Blocks.STONE, 3).wake());
        assertTrue(unknown.contains("Bed: Unknown"));
        // A stone "bed" scores 1 yet gets Roof(4), one more than the sleeping bag's 3 under the
        // same roof at height 3, so both totals come to 8.
        assertTrue(unknown.endsWith("Scoring: Bed(1) + Light(3) + Roof(4) + Weather(0) = 8"));
    }

    @Test
    void tooDarkAndTooBrightGiveNoLightPoints() {
        // There is no torch here, so block light at the bed is 0 and the light check fails as too
        // dark.
        SleepWorld dark = debugWorld().put(SleepWorld.BED, Blocks.RED_BED).put(SleepWorld.BED.above(3), Blocks.STONE);
        assertTrue(SleepWorld.said(dark.wake()).contains("Light: ✗ (0.0)"));
        SleepWorld bright = debugWorld().bedroom(Blocks.RED_BED, 3);
        // Nine torches one block above the bed and its neighbours join the bedroom's torch, so the
        // brightness reads 13.5 and fails as too bright.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                bright.put(SleepWorld.BED.offset(x, 1, z), Blocks.TORCH);
            }
        }
        assertTrue(SleepWorld.said(bright.wake()).contains("Light: ✗ (13.5)"));
    }

    @Test
    void sleepingBagInThunderWithoutRoofIsVeryBad() {
        SleepWorld world = new SleepWorld().bedroom(SLEEPING_BAG, 0);
        // Thunder is reported only while it rains, so both flags are set.
        world.level.setWeather(true, true);
        var player = world.wake();
        assertEquals("You barely slept at all! 1/10", SleepWorld.said(player));
        // The bad night gives three harmful effects, each half as long as the one before.
        assertEquals("weakness=4000 slowness=2000 blindness=1000", SleepWorld.effects(player));
    }
}
