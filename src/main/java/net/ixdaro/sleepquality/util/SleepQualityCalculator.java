package net.ixdaro.sleepquality.util;

import net.ixdaro.sleepquality.config.SleepQualityConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Total score is bed + light + roof + weather. A vanilla bed under a roof with good light scores 3
 * + 3 + 4 + 0 = 10.
 */
public class SleepQualityCalculator {
    
    /**
     * Immutable snapshot of one calculation. The four component scores always sum to score.
     */
    public static class QualityResult {
        private final int score;
        private final boolean hasGoodLighting;
        private final boolean hasRoof;
        private final String bedType;
        private final String weatherCondition;
        private final double actualLightLevel;
        private final int bedScore;
        private final int lightScore;
        private final int roofScore;
        private final int weatherScore;
        
        public QualityResult(int score, boolean hasGoodLighting, boolean hasRoof, 
                           String bedType, String weatherCondition, double actualLightLevel,
                           int bedScore, int lightScore, int roofScore, int weatherScore) {
            this.score = score;
            this.hasGoodLighting = hasGoodLighting;
            this.hasRoof = hasRoof;
            this.bedType = bedType;
            this.weatherCondition = weatherCondition;
            this.actualLightLevel = actualLightLevel;
            this.bedScore = bedScore;
            this.lightScore = lightScore;
            this.roofScore = roofScore;
            this.weatherScore = weatherScore;
        }
        
        public int getScore() { return score; }
        public boolean hasGoodLighting() { return hasGoodLighting; }
        public boolean hasRoof() { return hasRoof; }
        public String getBedType() { return bedType; }
        public String getWeatherCondition() { return weatherCondition; }
        public double getActualLightLevel() { return actualLightLevel; }
        public int getBedScore() { return bedScore; }
        public int getLightScore() { return lightScore; }
        public int getRoofScore() { return roofScore; }
        public int getWeatherScore() { return weatherScore; }
        
        public boolean isGoodSleep() {
            // A roofed vanilla bed passes on its own, even in darkness: 3 + 0 + 4 = 7. An unroofed
            // one with good light needs a weather score of at least 0.
            return score >= 6; // Good sleep threshold
        }
    }
    
    /**
     * The bed position is read in the player's current level. A block that is not a BedBlock is
     * scored as "Unknown" (1 point).
     */
    public static QualityResult calculateSleepQuality(Player player, BlockPos bedPos) {
        Level level = player.level();
        BlockState bedState = level.getBlockState(bedPos);
        
        // 1. Bed Type Score (1-3 points)
        String bedType = getBedType(bedState);
        int bedScore = getBedScore(bedType);
        
        // 2. Lighting Score (0 or 3 points)
        LightCheckResult lightCheck = checkLighting(level, bedPos);
        int lightScore = lightCheck.hasGoodLighting ? 3 : 0; // No partial credit for lighting
        
        // 3. Roof Score (0-4 points) - depends on bed type
        boolean hasRoof = RoofDetector.hasRoof(level, bedPos);
        int roofScore = 0; // Will be calculated based on bed type and roof status
        
        // 4. Weather Score, only applied without a roof
        String weatherCondition = getWeatherCondition(level);
        // Stays 0 whenever there is a roof, so weather never lowers a covered score.
        int weatherScore = 0;
        
        // Special handling for different bed types vs weather
        if (bedType.equals("Sleeping Bag")) {
            // Sleeping Bag - lower roof score, weather matters more when exposed
            roofScore = hasRoof ? 3 : 0;
            
            if (hasRoof) {
                // Under roof - weather is ignored
                weatherScore = 0;
            } else {
                // No roof - weather penalized more severely for sleeping bags
                weatherScore = getSleepingBagWeatherScore(level, weatherCondition);
            }
        } else {
            // Real Bed - higher roof score, still sensitive to weather when exposed
            roofScore = hasRoof ? 4 : 0;
            
            // "Unknown" bed types also land in this branch, getting roof 4 and the regular weather
            // table.
            if (hasRoof) {
                // Under roof - weather is ignored
                weatherScore = 0;
            } else {
                // No roof - weather score for regular beds
                weatherScore = getVanillaBedWeatherScore(level, weatherCondition);
            }
        }
        
        // Calculate total score
        int totalScore = bedScore + lightScore + roofScore + weatherScore;
        
        return new QualityResult(totalScore, lightCheck.hasGoodLighting, hasRoof,
                               bedType, weatherCondition, lightCheck.averageLight,
                               bedScore, lightScore, roofScore, weatherScore);
    }
    
    private static int getSleepingBagWeatherScore(Level level, String weatherCondition) {
        // Sleeping bags are most affected by weather
        switch (weatherCondition) {
            case "Clear":
                // The configured values are added before negating. For example, a penalty of 1
                // gives -2 for rain and -3 for thunder here, against -1 and -2 for regular beds.
                return SleepQualityConfig.WEATHER_BONUS_POINTS.getAsInt() + 1; // Configured bonus plus one
            case "Rain":
                return (SleepQualityConfig.WEATHER_PENALTY_POINTS.getAsInt() + 1) * -1; // Configured penalty plus one
            case "Thunder":
                return (SleepQualityConfig.WEATHER_PENALTY_POINTS.getAsInt() + 2) * -1; // Configured penalty plus two
            // Only reached for a label other than the three that getWeatherCondition returns.
            default:
                return 0;
        }
    }
    
    private static int getVanillaBedWeatherScore(Level level, String weatherCondition) {
        // Real beds are affected by weather but less than sleeping bags
        switch (weatherCondition) {
            case "Clear":
                return SleepQualityConfig.WEATHER_BONUS_POINTS.getAsInt(); // Configured bonus
            case "Rain":
                return SleepQualityConfig.WEATHER_PENALTY_POINTS.getAsInt() * -1; // Configured penalty
            case "Thunder":
                return (SleepQualityConfig.WEATHER_PENALTY_POINTS.getAsInt() + 1) * -1; // Configured penalty plus one
            default:
                return 0;
        }
    }
    
    private static class LightCheckResult {
        boolean hasGoodLighting;
        double averageLight;
        
        LightCheckResult(boolean hasGoodLighting, double averageLight) {
            this.hasGoodLighting = hasGoodLighting;
            this.averageLight = averageLight;
        }
    }
    
    private static LightCheckResult checkLighting(Level level, BlockPos bedPos) {
        int minLightLevel = SleepQualityConfig.MIN_LIGHT_LEVEL.get();
        
        // Sample light levels around the bed
        double totalLight = 0;
        int count = 0;
        
        // Check light at bed level and one block up (where player would be)
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // Bed level
                BlockPos checkPos = bedPos.offset(x, 0, z);
                // Only the BLOCK layer is sampled, so daylight and sky light never count toward
                // lighting.
                int blockLight = level.getBrightness(LightLayer.BLOCK, checkPos);
                totalLight += blockLight;
                count++;
            }
        }
        
        // Check head level
        BlockPos headLevel = bedPos.above();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                BlockPos checkPos = headLevel.offset(x, 0, z);
                int blockLight = level.getBrightness(LightLayer.BLOCK, checkPos);
                totalLight += blockLight;
                count++;
            }
        }
        
        // count is always 18 (two 3x3 layers), so the division cannot be by zero. A total of 90
        // gives 5.0.
        double averageLight = totalLight / count;
        
        // Good lighting means at least the minimum but not too bright
        boolean hasGoodLighting = averageLight >= minLightLevel && averageLight <= 12.0;
        
        // The upper bound of 12.0 is fixed. A configured minimum above 12 means lighting is never
        // good.
        return new LightCheckResult(hasGoodLighting, averageLight);
    }
    
    /**
     * These labels are compared by equals in getBedScore and calculateSleepQuality, so changing
     * one string here means changing it there too.
     */
    private static String getBedType(BlockState bedState) {
        if (!(bedState.getBlock() instanceof BedBlock)) {
            return "Unknown";
        }
        
        // Check if it's from comforts mod or regular vanilla beds
        String descriptionId = bedState.getBlock().getDescriptionId();
        // The match is a substring test on the block's description id.
        if (descriptionId.contains("comforts") || descriptionId.contains("sleeping_bag")) {
            return "Sleeping Bag";
        } else {
            return "Vanilla Bed";
        }
    }
    
    private static int getBedScore(String bedType) {
        switch (bedType) {
            case "Vanilla Bed":
                return 3;
            case "Sleeping Bag":
                return 2;
            default:
                return 1;
        }
    }
    
    private static String getWeatherCondition(Level level) {
        // Thunder is checked before rain so that a storm is not reported as plain rain.
        if (level.isThundering()) {
            return "Thunder";
        } else if (level.isRaining()) {
            return "Rain";
        } else {
            return "Clear";
        }
    }
}
