// Stand-in for Minecraft 1.21.1: the state of a placed block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;
    private final boolean solid;
    private final boolean replaceable;
    private final int lightBlock;
    private final int lightEmission;

    public BlockState(Block block, boolean solid, boolean replaceable, int lightBlock, int lightEmission) {
        this.block = block;
        this.solid = solid;
        this.replaceable = replaceable;
        this.lightBlock = lightBlock;
        this.lightEmission = lightEmission;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean canBeReplaced() {
        return replaceable;
    }

    /** How much light the block takes away; the same wherever it stands. */
    public int getLightBlock(Level level, BlockPos pos) {
        return lightBlock;
    }

    public int getLightEmission() {
        return lightEmission;
    }
}
