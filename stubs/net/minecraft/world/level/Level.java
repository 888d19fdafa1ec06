// Stand-in for Minecraft 1.21.1: a plain in-memory world. Blocks are set by position and air is
// everywhere else; day and weather are set by the host.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final boolean clientSide;
    private boolean day;
    private boolean raining;
    private boolean thundering;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public boolean isDay() {
        return day;
    }

    public void setDay(boolean day) {
        this.day = day;
    }

    public boolean isRaining() {
        return raining;
    }

    /** As in the game, thunder comes only with rain. */
    public boolean isThundering() {
        return raining && thundering;
    }

    public void setWeather(boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    /**
     * Block light: the brightest of the light-emitting blocks, each giving its emission less its
     * distance in blocks to the position, never below 0.
     */
    public int getBrightness(LightLayer layer, BlockPos pos) {
        return blocks.entrySet().stream().mapToInt(entry -> entry.getValue().getLightEmission()
                - Math.abs(entry.getKey().x() - pos.x()) - Math.abs(entry.getKey().y() - pos.y())
                - Math.abs(entry.getKey().z() - pos.z())).reduce(0, Math::max);
    }
}
