// Stand-in for Minecraft 1.21.1: a bed, named by its description id.
package net.minecraft.world.level.block;

public class BedBlock extends Block {
    public BedBlock(String descriptionId) {
        super(descriptionId, false, false, 0, 0);
    }
}
