/*
 * Builds the common config spec once, in a static block. Each value gets a default and an allowed
 * range inside one section, then the spec is built. The wake-up handler reads the values through
 * get() when a player wakes.
 */
package net.ixdaro.sleepquality.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class SleepQualityConfig {
    public static final ModConfigSpec SPEC;
    /**
     * These finals have no initializer, so the static block must assign each exactly once or the
     * class does not compile.
     */
    public static final ModConfigSpec.BooleanValue ENABLE_DEBUG_MESSAGES;
    public static final ModConfigSpec.IntValue MIN_LIGHT_LEVEL;
    public static final ModConfigSpec.IntValue ROOF_CHECK_HEIGHT;
    public static final ModConfigSpec.IntValue GOOD_SLEEP_DURATION;
    public static final ModConfigSpec.IntValue BAD_SLEEP_DURATION;
    public static final ModConfigSpec.IntValue WEATHER_BONUS_POINTS;
    public static final ModConfigSpec.IntValue WEATHER_PENALTY_POINTS;
    public static final ModConfigSpec.BooleanValue ENABLE_CLEAR_EFFECTS;
    
    /**
     * Static initializers run in textual order, so this builder exists before the static block
     * below uses it.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    
    static {
        // Every value sits under this section, so keys in the TOML file are nested, such as
        // SleepQualityModConfiguration.minLightLevel.
        BUILDER.push("SleepQualityModConfiguration");
        MIN_LIGHT_LEVEL = BUILDER
                .comment("Minimum light level required for good sleep (0-15)")
                .comment("")
                .defineInRange("minLightLevel", 4, 0, 15);
                
        ROOF_CHECK_HEIGHT = BUILDER
                .comment("Height above bed to check for roof")
                .comment("")
                .defineInRange("roofCheckHeight", 5, 1, 30);
                
        // The handler converts seconds to ticks and halves the result for lower good scores: the
        // default 300 s gives 6000 ticks, or 3000.
        GOOD_SLEEP_DURATION = BUILDER
                .comment("Duration of best sleep (score 8-10) effects in seconds")
                .comment("")
                .comment("Best sleep score: 9-10 = full duration of the set time")
                .comment("")
                .comment("Good sleep score: 6-8 = half duration of the set time")
                .comment("")
                .defineInRange("goodSleepDuration", 300, 1, 3600); // 5 minutes default
                
        // With the default 200 s (4000 ticks), weakness lasts 4000 ticks, slowness 2000, and
        // blindness 1000 for scores below 3.
        BAD_SLEEP_DURATION = BUILDER
                .comment("Duration of bad sleep effects in seconds")
                .comment("")
                .comment("Bad sleep score: 3-5 = half duration of the set time")
                .comment("")
                .comment("Very bad sleep score: 0-2 = full duration of the set time")
                .comment("")
                .defineInRange("badSleepDuration", 200, 1, 3600);
                
        WEATHER_BONUS_POINTS = BUILDER
                .comment("Bonus points for sleeping under clear sky without roof")
                .comment("")
                .defineInRange("weatherBonusPoints", 2, 0, 5);
                
        WEATHER_PENALTY_POINTS = BUILDER
                .comment("Penalty points for sleeping in rain/thunder without roof")
                .comment("")
                .defineInRange("weatherPenaltyPoints", 2, 0, 5);

        // When true, good sleep also strips harmful effects and sends an extra chat notice.
        ENABLE_CLEAR_EFFECTS = BUILDER
                .comment("Enable clearing negative effects when sleep quality is good")
                .comment("")
                .define("enableClearEffects", true);

        ENABLE_DEBUG_MESSAGES = BUILDER
                .comment("Enable debug messages in chat")
                .comment("")            
                .comment("Useful for testing where you can have best sleep :)")
                .comment("")
                .define("enableDebugMessages", false);

        // Closing the section before build keeps the spec's nesting balanced.
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
