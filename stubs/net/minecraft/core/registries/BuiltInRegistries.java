// Stand-in for Minecraft 1.21.1: the game's built-in registries, of which the mod reads the effects.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

public class BuiltInRegistries {
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>();

    static {
        // The game fills its registries when it starts; loading MobEffects registers every effect.
        MobEffects.bootstrap();
    }
}
