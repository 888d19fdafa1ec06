// Stand-in for Minecraft 1.21.1: a block type and the properties its state reports.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String descriptionId;
    private final BlockState defaultState;

    public Block(String descriptionId, boolean solid, boolean replaceable, int lightBlock, int lightEmission) {
        this.descriptionId = descriptionId;
        // Builds a single state; game blocks can have many states.
        this.defaultState = new BlockState(this, solid, replaceable, lightBlock, lightEmission);
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
