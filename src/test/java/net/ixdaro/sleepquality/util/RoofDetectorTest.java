package net.ixdaro.sleepquality.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.ixdaro.sleepquality.SleepWorld;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class RoofDetectorTest {
    @Test
    void openSkyBedInTheDayHasNoRoofAndGetsTheWeatherScore() {
        SleepWorld world = new SleepWorld("enableDebugMessages = true").bedroom(Blocks.RED_BED, 0);
        world.level.setWeather(true, false);
        ServerPlayer player = world.wake();
        assertEquals("""
                You didn't sleep well... 4/10
                Sleep Quality - Score: 4/10 | Light: ✓ (8.8) | Roof: ✗ | Bed: Vanilla Bed | Weather: Rain
                Scoring: Bed(3) + Light(3) + Roof(0) + Weather(-2) = 4""", SleepWorld.said(player));
    }
}
