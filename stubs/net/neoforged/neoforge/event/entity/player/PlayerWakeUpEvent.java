// Stand-in for NeoForge: posted on the game bus when a player leaves a bed.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

/**
 * Extends Event directly here, whereas NeoForge's event extends PlayerEvent, which supplies
 * getEntity.
 */
public class PlayerWakeUpEvent extends Event {
    private final Player player;
    private final boolean wakeImmediately;
    private final boolean updateLevel;

    public PlayerWakeUpEvent(Player player, boolean wakeImmediately, boolean updateLevel) {
        this.player = player;
        this.wakeImmediately = wakeImmediately;
        this.updateLevel = updateLevel;
    }

    public Player getEntity() {
        return player;
    }

    public boolean wakeImmediately() {
        return wakeImmediately;
    }

    public boolean updateLevel() {
        return updateLevel;
    }
}
