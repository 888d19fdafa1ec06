// Stand-in for Minecraft 1.21.1: the effects the mod gives, and the harmful ones it can clear,
// registered under their game ids.
package net.minecraft.world.effect;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final Holder<MobEffect> REGENERATION = register("regeneration", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> DIG_SPEED = register("haste", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> WEAKNESS = register("weakness", MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness", MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> BLINDNESS = register("blindness", MobEffectCategory.HARMFUL);

    static {
        List.of("mining_fatigue", "nausea", "poison", "wither", "hunger", "unluck")
                .forEach(id -> register(id, MobEffectCategory.HARMFUL));
        register("bad_omen", MobEffectCategory.NEUTRAL);
    }

    private static Holder<MobEffect> register(String id, MobEffectCategory category) {
        return BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.parse(id), new MobEffect(category));
    }

    /** Loads this class, so that every effect above is in the registry. */
    public static void bootstrap() {
    }
}
