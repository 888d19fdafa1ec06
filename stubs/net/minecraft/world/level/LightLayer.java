// Stand-in for Minecraft 1.21.1: the light layer the mod reads.
package net.minecraft.world.level;

public enum LightLayer {
    BLOCK
}
