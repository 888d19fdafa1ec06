/*
 * Checks that values written to the config file reach the mod, and that an out-of-range value
 * falls back to its default instead of spoiling the scoring.
 */
package net.ixdaro.sleepquality.config;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ixdaro.sleepquality.SleepWorld;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SleepQualityConfigTest {
    @Test
    void valuesFromTheFileAreUsedAndOneOutOfRangeTakesItsDefault() {
        SleepWorld world = new SleepWorld("enableDebugMessages = true", "roofCheckHeight = 2", "minLightLevel = 99");
        String said = SleepWorld.said(world.bedroom(Blocks.RED_BED, 3).wake());
        // With the stone three blocks up, Roof must read ✗ under a roof check height of 2.
        assertTrue(said.contains("Light: ✓ (8.8) | Roof: ✗"));
    }
}
