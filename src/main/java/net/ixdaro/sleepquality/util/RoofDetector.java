package net.ixdaro.sleepquality.util;

import net.ixdaro.sleepquality.config.SleepQualityConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Static helpers that scan straight up from a bed position. The bed's own block is never examined,
 * only the blocks from one to the configured height above it.
 */
public class RoofDetector {
    
    /**
     * Checks if there is a roof above the bed position within the configured height
     * @param level The world
     * @param bedPos The position of the bed
     * @return true if a roof is detected within the check height
     */
    public static boolean hasRoof(Level level, BlockPos bedPos) {
        // A height of 0 or less skips the scan entirely, so no roof is found.
        int checkHeight = SleepQualityConfig.ROOF_CHECK_HEIGHT.get();
        
        // Check each block above the bed up to our max height
        for (int y = 1; y <= checkHeight; y++) {
            BlockPos checkPos = bedPos.above(y);
            BlockState blockState = level.getBlockState(checkPos);
            
            // If we find a solid block that can't be replaced, we likely have a roof
            if (isRoofBlock(level, blockState)) {
                // The first qualifying block ends the scan, so any gap or non-solid blocks below
                // it don't matter.
                return true;
            }
        }
        
        // No roof block found within the check height
        return false;
    }
    
    /**
     * Determines if a block state should be counted as part of a roof
     * @param level The world
     * @param blockState The block state to check
     * @return true if the block should be counted as a roof
     */
    private static boolean isRoofBlock(Level level, BlockState blockState) {
        // Consider a block as a roof if:
        // 1. It's solid
        // 2. It's not something that can be replaced (like grass)
        // 3. It blocks at least some light
        return blockState.isSolid() && 
               !blockState.canBeReplaced() &&
               blockState.getLightBlock(level, BlockPos.ZERO) > 0;
    }
    
    /**
     * Gets a more detailed check of the roof area
     * This checks the entire area around the bed
     * @param level The world
     * @param centerPos The center position to check around
     * @return true if every column in the area has a roof block above it
     */
    public static boolean hasCompleteRoof(Level level, BlockPos centerPos) {
        // A radius of 2 gives 25 columns. With a height of 10 that is up to 250 block reads per
        // call.
        int radius = 2; // Check a 5x5 area around the bed
        int height = SleepQualityConfig.ROOF_CHECK_HEIGHT.get();
        
        // Check that every column of the area above has a roof block
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                boolean hasRoofAbove = false;
                
                for (int y = 1; y <= height; y++) {
                    // Because y starts at 1, the layer the bed sits on is excluded, matching
                    // hasRoof.
                    BlockPos checkPos = centerPos.offset(x, y, z);
                    BlockState blockState = level.getBlockState(checkPos);
                    
                    if (isRoofBlock(level, blockState)) {
                        hasRoofAbove = true;
                        break;
                    }
                }
                
                // If this column has no roof, the area doesn't have a complete roof
                if (!hasRoofAbove) {
                    // One uncovered column fails the whole area, so the remaining columns are not
                    // read.
                    return false;
                }
            }
        }
        
        return true;
    }
}
