// Stand-in for Minecraft 1.21.1: a registry entry, known by its id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public record Holder<T>(ResourceLocation id, T value) {
    /** Names the entry by its registry id. */
    public ResourceLocation unwrap() {
        return id;
    }
}
