// Stand-in for Minecraft 1.21.1: a player with a bed, effects and the messages sent to it. The
// host puts it in a bed, ticks it and reads what it was given and told.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final String name;
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final List<Component> chatLines = new ArrayList<>();
    private Component actionBar;
    private BlockPos sleepingPos;
    private int sleepTimer;

    public Player(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Level level() {
        return level;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public void startSleeping(BlockPos bedPos) {
        sleepingPos = bedPos;
        sleepTimer = 0;
    }

    /** One game tick: the sleep timer counts up while in bed and, as in the game, stops at 100. */
    public void tick() {
        if (sleepingPos != null) {
            sleepTimer = Math.min(sleepTimer + 1, 100);
        }
    }

    public Optional<BlockPos> getSleepingPos() {
        return Optional.ofNullable(sleepingPos);
    }

    public int getSleepTimer() {
        return sleepTimer;
    }

    /** Replaces any instance of the same effect. */
    public boolean addEffect(MobEffectInstance instance) {
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.containsKey(effect);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return effects.remove(effect) != null;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public void displayClientMessage(Component message, boolean onActionBar) {
        if (onActionBar) {
            actionBar = message;
        } else {
            chatLines.add(message);
        }
    }

    public void sendSystemMessage(Component message) {
        chatLines.add(message);
    }

    /** The last text shown on the action bar, or null when there was none. */
    public Component getActionBar() {
        return actionBar;
    }

    public List<Component> getChatLines() {
        return chatLines;
    }
}
