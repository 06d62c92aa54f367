// Stand-in for Minecraft 1.20.1, not the real game: makes the damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

/**
 * Builds a new source on every call, where the game returns one cached source for fixed kinds such
 * as inFire and magic, so identity comparisons differ.
 */
public class DamageSources {
    public DamageSource m_269374_(Entity attacker) {
        return new DamageSource(DamageTypes.f_268440_, attacker, attacker);
    }

    public DamageSource m_269549_() {
        return new DamageSource(DamageTypes.f_268468_, null, null);
    }

    public DamageSource inFire() {
        return new DamageSource(DamageTypes.f_268631_, null, null);
    }

    public DamageSource magic() {
        return new DamageSource(DamageTypes.f_268515_, null, null);
    }

    public DamageSource lightningBolt() {
        return new DamageSource(DamageTypes.f_268450_, null, null);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(DamageTypes.PLAYER_ATTACK, player, player);
    }

    public DamageSource arrow(AbstractArrow arrow, Entity owner) {
        return new DamageSource(DamageTypes.ARROW, arrow, owner);
    }
}
