// Stand-in for Minecraft 1.20.1, not the real game: what block events hand out as their level.
package net.minecraft.world.level;

public interface LevelAccessor {
    boolean m_5776_();
}
