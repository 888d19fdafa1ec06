package net.ixdaro.sleepquality;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SleepQualityModTest {
    @Test
    void roofedVanillaBedWithTorchIsWellRested() {
        ServerPlayer player = new SleepWorld().bedroom(Blocks.RED_BED, 3).wake();
        assertEquals("You feel well rested! 10/10", player.getActionBar().getString());
        assertEquals("regeneration=6000 resistance=6000 haste=6000", SleepWorld.effects(player));
    }
}
