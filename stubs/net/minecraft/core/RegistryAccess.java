// Stand-in for Minecraft 1.20.1, not the real game: the data-pack registries a level reads from.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Holder<?>> entries = new HashMap<>();

    /** What a data pack does: puts the value under its key. */
    public <T> Holder<T> register(ResourceKey<T> key, T value) {
        Holder<T> holder = new Holder.Reference<>(key, value);
        entries.put(key, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<Holder<T>> getHolder(ResourceKey<T> key) {
        return Optional.ofNullable((Holder<T>) entries.get(key));
    }
}
