// Stand-in for Minecraft 1.20.1, not the real game: a kind of mob memory.
package net.minecraft.world.entity.ai.memory;

import java.util.UUID;

public final class MemoryModuleType<U> {
    public static final MemoryModuleType<UUID> f_26334_ = new MemoryModuleType<>();
}
