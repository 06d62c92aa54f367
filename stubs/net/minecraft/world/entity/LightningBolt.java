// Stand-in for Minecraft 1.20.1, not the real game: a bolt that strikes the living things near it on its first tick.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
    private boolean visualOnly;
    private ServerPlayer cause;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    public void m_20874_(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    public void m_20879_(ServerPlayer cause) {
        this.cause = cause;
    }

    public ServerPlayer getCause() {
        return cause;
    }

    @Override
    public void tick() {
        // The bolt strikes and is removed on its first tick here, unlike Minecraft's, which lasts
        // several ticks and sets what it hits on fire.
        if (!visualOnly) {
            AABB box = new AABB(m_20185_() - 3, m_20186_() - 3, m_20189_() - 3, m_20185_() + 3, m_20186_() + 9, m_20189_() + 3);
            for (LivingEntity entity : m_9236_().m_45976_(LivingEntity.class, box)) {
                entity.m_6469_(m_269291_().lightningBolt(), 5);
            }
        }
        m_146870_();
    }
}
