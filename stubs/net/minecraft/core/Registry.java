// Stand-in for Minecraft 1.21.1: a registry of entries by id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, Holder<T>> entries = new HashMap<>();

    public Holder<T> register(ResourceLocation id, T value) {
        Holder<T> holder = new Holder<>(id, value);
        // Duplicate ids overwrite here; the game's registry rejects them.
        entries.put(id, holder);
        return holder;
    }

    public Optional<Holder<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(entries.get(id));
    }
}
