// Stand-in for Minecraft 1.20.1, not the real game: how close a player is to summoning a warden.
package net.minecraft.world.entity.monster.warden;

public class WardenSpawnTracker {
    private int warningLevel;

    public void m_219572_(int level) {
        warningLevel = Math.max(0, Math.min(4, level));
    }

    public int getWarningLevel() {
        return warningLevel;
    }
}
