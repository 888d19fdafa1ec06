package net.ixdaro.sleepquality.event;

import java.util.List;

import com.mojang.logging.LogUtils;

import net.ixdaro.sleepquality.config.SleepQualityConfig;
import net.ixdaro.sleepquality.util.SleepQualityCalculator;
import net.ixdaro.sleepquality.util.SleepQualityCalculator.QualityResult;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;

import org.slf4j.Logger;

/**
 * Static handlers for the game event bus. Work is done only on the logical server, and only after
 * a sleep that passes wasActualSleep.
 */
public class ModEvents {
    private static final Logger LOGGER = LogUtils.getLogger();
    
    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        LOGGER.info("PlayerWakeUpEvent triggered!");
        
        Player player = event.getEntity();
        Level level = player.level();
        
        LOGGER.info("Player: {}, Is client side: {}, Update level: {}, Wake immediately: {}", 
            player.getName().getString(), level.isClientSide(), event.updateLevel(), event.wakeImmediately());
        
        // Only process on server side
        if (!level.isClientSide()) {
            LOGGER.info("Processing on server side");
            
            // Check if this was actually a completed sleep session
            if (!wasActualSleep(player, event)) {
                LOGGER.info("Player left bed early, skipping sleep quality calculation");
                return;
            }
            
            // wasActualSleep has already returned false for an empty position, so this read
            // normally yields the same bed.
            BlockPos bedPos = player.getSleepingPos().orElse(null);
            
            LOGGER.info("Bed position: {}", bedPos);
            
            if (bedPos != null) {
                // Check if it's actually (near) daytime after sleeping
                if (!level.isDay()) {
                    // Night is only logged. The score is computed and applied whether or not it is
                    // day.
                    LOGGER.info("Not daytime yet, but player completed sleep. Processing anyway.");
                }
                
                LOGGER.info("Calculating sleep quality...");
                
                // Calculate sleep quality
                QualityResult result = SleepQualityCalculator.calculateSleepQuality(player, bedPos);
                
                // The actual light level is fractional, so it is formatted to one decimal place.
                LOGGER.info("Sleep quality result: Score={}, GoodLighting={}, HasRoof={}, BedType={}, Weather={}, ActualLight={}", 
                    result.getScore(), 
                    result.hasGoodLighting(), 
                    result.hasRoof(), 
                    result.getBedType(),
                    result.getWeatherCondition(),
                    String.format("%.1f", result.getActualLightLevel()));
                LOGGER.info("Scoring breakdown: Bed={} + Light={} + Roof={} + Weather={} = Total={}", 
                    result.getBedScore(), 
                    result.getLightScore(), 
                    result.getRoofScore(), 
                    result.getWeatherScore(), 
                    result.getScore());
                
                // Apply effects based on sleep quality
                applySleepEffects(player, result);

                // The score always goes to the action bar. The two detailed chat lines follow only
                // when debug messages are enabled.
                sendSleepQualityMessage(player, result);

                if (SleepQualityConfig.ENABLE_DEBUG_MESSAGES.get()) {
                    sendDebugMessage(player, result);
                }
            } else {
                LOGGER.info("No bed position found");
            }
        } else {
            LOGGER.info("Ignoring client side event");
        }
    }
    
    /**
     * True only when the wake was not forced, the player did not leave the bed on their own, a
     * server player's sleep timer has reached 100 ticks, and a bed position exists. Players that are
     * not ServerPlayer skip the timer check.
     */
    private static boolean wasActualSleep(Player player, PlayerWakeUpEvent event) {
        // Check if the player was woken up immediately
        if (event.wakeImmediately()) {
            LOGGER.info("Sleep quality check skipped: wakeImmediately is true (player was woken up)");
            return false;
        }

        // A player leaving the bed on their own updates the level's sleeping list. When the night
        // passes, the level wakes its sleepers without that update.
        if (event.updateLevel()) {
            LOGGER.info("Sleep quality check skipped: updateLevel is true (player left the bed)");
            return false;
        }
        
        // Check if the player was in bed for a reasonable amount of time
        // This helps prevent quality checks on very short sleep attempts
        if (player instanceof ServerPlayer serverPlayer) {
            int sleepTicks = serverPlayer.getSleepTimer();
            
            // At 20 ticks per second, 100 ticks is 5 seconds in bed.
            if (sleepTicks < 100) {
                LOGGER.info("Sleep quality check skipped: sleep timer {} < 100 (player wasn't in bed long enough)", sleepTicks);
                return false;
            }
        }
        
        // Additional validation: check if there was actually a bed position
        BlockPos sleepingPos = player.getSleepingPos().orElse(null);
        if (sleepingPos == null) {
            LOGGER.info("Sleep quality check skipped: no sleeping position found");
            return false;
        }
        
        LOGGER.info("Sleep quality validation passed: player actually slept through the night");
        return true;
    }
    
    /**
     * Good sleep grants regeneration, resistance and haste. Any other score gives weakness and
     * slowness, plus blindness below 3. Every effect uses amplifier 0, which is level I.
     */
    private static void applySleepEffects(Player player, QualityResult result) {
        int score = result.getScore();
        
        LOGGER.info("Applying sleep effects based on score: {}", score);
        
        if (result.isGoodSleep()) {
            // Calculate duration based on score
            int duration = SleepQualityConfig.GOOD_SLEEP_DURATION.get() * 20; // Convert seconds to ticks
            
            // Score 6-8: half duration, 9-10: full duration
            if (score <= 8) {
                if (score >= 6) {
                    duration = duration / 2;
                }
                else if (score >= 3) {
                    duration = duration / 2;
                }
                // Score 9-10 gets full duration
            }
            
            // Apply good sleep effects
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, duration, 0));
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, duration, 0));
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, duration, 0));
            LOGGER.info("Applied good sleep effects for {} ticks", duration);
            
            // Clear all negative effects when sleeping well (if enabled in config)
            if (SleepQualityConfig.ENABLE_CLEAR_EFFECTS.get()) {
                // This runs after the buffs are added. None of the three buffs is in the cleared
                // list, so they survive.
                clearNegativeEffects(player);
                LOGGER.info("Cleared all negative effects due to good sleep quality");
            } else {
                LOGGER.info("Effect clearing disabled in config");
            }
        } else {
            // Integer division shortens the secondary effects. With the default of 200 s: 4000
            // ticks of weakness, 2000 of slowness, and 1000 of blindness when the score is below
            // 3.
            int duration = SleepQualityConfig.BAD_SLEEP_DURATION.get() * 20; // Convert seconds to ticks
            
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, duration, 0));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, duration / 2, 0)); // Shorter duration
            
            if (score < 3) {
                player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, duration / 4, 0)); // Much shorter duration
            }
            LOGGER.info("Applied bad sleep effects for {} ticks", duration);
        }
    }

    /**
     * Bands are above 8, 6-8, 3-5 and below 3. The true flag shows the text on the action bar
     * instead of chat.
     */
    private static void sendSleepQualityMessage(Player player, QualityResult result) {
        int score = result.getScore();
        Component message;
        
        if (score > 8) {
            // Score 9-10: Feel well rested
            message = Component.literal("You feel well rested! " + result.getScore() + "/10").setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0x00FF00)));
        } else if (score >= 6) {
            // Score 6-8: Good sleep
            message = Component.literal("Good sleep! " + result.getScore() + "/10").setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0x55FF55)));
        } else if (score >= 3) {
            // Score 3-5: Bad sleep
            message = Component.literal("You didn't sleep well... " + result.getScore() + "/10").setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFFAA00)));
        } else {
            // Score 0-2: Very bad sleep
            message = Component.literal("You barely slept at all! " + result.getScore() + "/10").setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF0000)));
        }
        
        player.displayClientMessage(message, true);
        
        // On good sleep with effect clearing enabled, send an additional message in chat
        if (result.isGoodSleep() && SleepQualityConfig.ENABLE_CLEAR_EFFECTS.get()) {
            Component clearMessage = Component.literal("All negative effects cleared!").setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0x00AAFF)));
            player.sendSystemMessage(clearMessage);
        }
        
        LOGGER.info("Sent sleep quality message for score {}: {}", score, message.getString());
    }
    
    /**
     * Removes a fixed set of vanilla harmful effects by id, then any other active harmful effect.
     * The names are constant lowercase paths, so parsing them does not fail.
     */
    private static void clearNegativeEffects(Player player) {
        // List of common negative effects to clear
        String[] negativeEffectNames = {
            "weakness",
            "slowness", 
            "mining_fatigue",
            "blindness",
            "nausea",
            "poison",
            "wither",
            "hunger",
            "unluck",
            "bad_omen"
        };
        
        for (String effectName : negativeEffectNames) {
            ResourceLocation effectId = ResourceLocation.parse("minecraft:" + effectName);
            // Returns an Optional. An id missing from the registry is skipped without error.
            var effectHolder = BuiltInRegistries.MOB_EFFECT.getHolder(effectId);
            
            effectHolder.ifPresent(effect -> {
                if (player.hasEffect(effect)) {
                    player.removeEffect(effect);
                    LOGGER.info("Cleared effect: {}", effectId);
                }
            });
        }
        
        // Also check for any custom negative effects by looking at a copy of the active effects
        List.copyOf(player.getActiveEffects()).forEach(effectInstance -> {
            // Treat an effect of the harmful category as negative
            if (effectInstance.getEffect().value().getCategory() == MobEffectCategory.HARMFUL) {
                player.removeEffect(effectInstance.getEffect());
                LOGGER.info("Cleared custom negative effect: {}", effectInstance.getEffect().unwrap());
            }
        });
    }

    /**
     * Sends two chat lines: the individual factors, then the per-factor points that add up to the
     * score. Called only when debug messages are enabled.
     */
    private static void sendDebugMessage(Player player, QualityResult result) {
        String message = String.format("Sleep Quality - Score: %d/10 | Light: %s (%.1f) | Roof: %s | Bed: %s | Weather: %s", 
            result.getScore(),
            result.hasGoodLighting() ? "✓" : "✗",
            result.getActualLightLevel(),
            result.hasRoof() ? "✓" : "✗",
            result.getBedType(),
            result.getWeatherCondition()
        );
        
        player.sendSystemMessage(Component.literal(message));

        String breakdown = String.format("Scoring: Bed(%d) + Light(%d) + Roof(%d) + Weather(%d) = %d", 
            result.getBedScore(),
            result.getLightScore(),
            result.getRoofScore(),
            result.getWeatherScore(),
            result.getScore()
        );
        
        player.sendSystemMessage(Component.literal(breakdown));
        
        LOGGER.info("Sent debug message to player: {}", message);
    }
}
