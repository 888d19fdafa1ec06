/*
 * Checks roof detection in two ways: through a full debug wake-up of an uncovered bed in the rain,
 * and by calling hasCompleteRoof directly on a five-by-five stone layer three blocks above the
 * bed.
 */
package net.ixdaro.sleepquality.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ixdaro.sleepquality.SleepWorld;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class RoofDetectorTest {
    @Test
    void openSkyBedInTheDayHasNoRoofAndGetsTheWeatherScore() {
        SleepWorld world = new SleepWorld("enableDebugMessages = true").bedroom(Blocks.RED_BED, 0);
        // Rain without thunder, which the debug line names Rain and which takes 2 points away.
        world.level.setWeather(true, false);
        ServerPlayer player = world.wake();
        // Traced sum: Bed 3 + Light 3 + Roof 0 − Weather 2 = 4, which falls in the "didn't sleep
        // well" band.
        assertEquals("""
                You didn't sleep well... 4/10
                Sleep Quality - Score: 4/10 | Light: ✓ (8.8) | Roof: ✗ | Bed: Vanilla Bed | Weather: Rain
                Scoring: Bed(3) + Light(3) + Roof(0) + Weather(-2) = 4""", SleepWorld.said(player));
    }

    @Test
    void completeRoofCoversEveryColumnOfTheFiveByFiveArea() {
        SleepWorld world = new SleepWorld();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                // This covers every column from −2 to 2 on both x and z at height 3.
                world.put(SleepWorld.BED.offset(x, 3, z), Blocks.STONE);
            }
        }
        assertTrue(RoofDetector.hasCompleteRoof(world.level, SleepWorld.BED));
        // Removing a single corner must break the roof, so every column counts, corners included.
        world.put(SleepWorld.BED.offset(2, 3, -2), Blocks.AIR);
        assertFalse(RoofDetector.hasCompleteRoof(world.level, SleepWorld.BED));
    }
}
