// Stand-in for Minecraft 1.20.1, not the real game: an experience orb.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    private final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(EntityType.EXPERIENCE_ORB, level);
        m_6027_(x, y, z);
        this.value = value;
    }

    public int m_20801_() {
        return value;
    }
}
