// Stand-in for Minecraft 1.21.1: the vanilla blocks that the example and the tests build with.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("block.minecraft.air", false, true, 0, 0);
    public static final Block STONE = new Block("block.minecraft.stone", true, false, 15, 0);
    public static final Block TORCH = new Block("block.minecraft.torch", false, false, 0, 14);
    public static final Block RED_BED = new BedBlock("block.minecraft.red_bed");
}
