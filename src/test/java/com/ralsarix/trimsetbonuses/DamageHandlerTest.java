/*
 * Checks how trimmed sets change damage both ways: what a joined player takes from fire, mobs,
 * magic, arrows and lightning, what the player deals and adds, the crit modifier and arrow
 * reflection. Each test gets a fresh world from LoadedModTest, dresses a player in four pieces
 * with one trim, and asserts the numbers the mod's handlers leave.
 */
package com.ralsarix.trimsetbonuses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;

class DamageHandlerTest extends LoadedModTest {
    /**
     * A zombie made in the test level and passed to m_7967_, for use as attacker or victim.
     */
    Zombie zombie() {
        Zombie zombie = new Zombie(EntityType.ZOMBIE, level);
        level.m_7967_(zombie);
        return zombie;
    }

    @Test
    void hurtPlayerTakesLessFromTrimmedSets() {
        ServerPlayer blaze = joined(ArmorMaterials.DIAMOND, "additionaltrims:blaze");
        // Blaze sets take nothing from inFire: the call returns false and m_21223_ stays at 20.
        assertFalse(blaze.m_6469_(blaze.m_269291_().inFire(), 6));
        assertEquals(20, blaze.m_21223_());

        ServerPlayer diamond = joined(ArmorMaterials.DIAMOND, "minecraft:diamond");
        diamond.m_6469_(diamond.m_269291_().mobAttack(zombie()), 6);
        // At full value only 3 of the 6 come off, giving 17.
        assertEquals(17, diamond.m_21223_());
        // Below full health the halving stops.
        diamond.m_6469_(diamond.m_269291_().mobAttack(zombie()), 6);
        assertEquals(11, diamond.m_21223_());

        ServerPlayer amethyst = joined(ArmorMaterials.DIAMOND, "minecraft:amethyst");
        amethyst.m_6469_(amethyst.m_269291_().magic(), 10);
        // 14 means 6 of the 10 magic points get through.
        assertEquals(14, amethyst.m_21223_());
    }

    @Test
    void netheriteCutsArrowDamage() {
        ServerPlayer player = joined(ArmorMaterials.DIAMOND, "minecraft:netherite");
        Arrow arrow = EntityType.f_20548_.m_20615_(level);
        player.m_6469_(player.m_269291_().arrow(arrow, null), 10);
        // 13 means 7 of the 10 arrow points get through.
        assertEquals(13, player.m_21223_(), 1e-5);
    }

    @Test
    void quartzHurtsTheAttackerAndDoublesUnderItsPower() {
        ServerPlayer player = joined(ArmorMaterials.DIAMOND, "minecraft:quartz");
        Zombie zombie = zombie();
        player.m_6469_(player.m_269291_().mobAttack(zombie), 1);
        // Taking 1 from the zombie drops the zombie to 16, so quartz hits back.
        assertEquals(16, zombie.m_21223_());

        playAs(player);
        pressPowerKey();
        // After the power key the same hit takes the zombie from 16 to 8.
        player.m_6469_(player.m_269291_().mobAttack(zombie), 1);
        assertEquals(8, zombie.m_21223_());
    }

    @Test
    void witherCutsDamageAtHalfHealthAndSetsUndeadOnTheAttacker() {
        ServerPlayer player = joined(ArmorMaterials.CHAIN, "additionaltrims:wither");
        // 10 puts the player in the half-health case; 6 afterwards means 4 of the 5 get through.
        player.setHealth(10);
        Zombie ally = zombie();
        Zombie attacker = zombie();
        player.m_6469_(player.m_269291_().mobAttack(attacker), 5);
        assertEquals(6, player.m_21223_(), 1e-5);
        // The bystander zombie is expected to hold the attacker as its m_5448_.
        assertEquals(attacker, ally.m_5448_());
    }

    @Test
    void enderDodgesSomeHitsAndCallsEndermitesOnAttackers() {
        ServerPlayer player = joined(ArmorMaterials.CHAIN, "additionaltrims:ender");
        Zombie zombie = zombie();
        int taken = 0;
        // The value is reset before each of 200 hits of 1; a hit counts when m_6469_ returns true,
        // and taken must fall strictly between 100 and 200, so some dodges happen but fewer than
        // half.
        for (int i = 0; i < 200; i++) {
            player.setHealth(20);
            if (player.m_6469_(player.m_269291_().mobAttack(zombie), 1)) taken++;
        }
        assertTrue(taken > 100 && taken < 200, "hits taken: " + taken);
        assertEquals("Dodged!", actionBar(player));
        // Endermites within 2 blocks must exist, each holding the zombie as m_5448_.
        var mites = level.m_45976_(Endermite.class, new AABB(player.m_20183_()).m_82400_(2));
        assertFalse(mites.isEmpty());
        mites.forEach(mite -> assertEquals(zombie, mite.m_5448_()));
    }

    @Test
    void redstoneOnGoldTurnsLightningIntoHealing() {
        ServerPlayer player = joined(ArmorMaterials.GOLD, "minecraft:redstone");
        player.setHealth(10);
        // Lightning returns false, raises the value from 10 to 18 and leaves f_19600_ at amplifier
        // 2.
        assertFalse(player.m_6469_(player.m_269291_().lightningBolt(), 5));
        assertEquals(18, player.m_21223_());
        assertEquals(2, player.getEffect(MobEffects.f_19600_).getAmplifier());
    }

    @Test
    void playerAttacksGainFromTrims() {
        ServerPlayer conscript = joined(ArmorMaterials.LEATHER, "minecraft:iron");
        Zombie zombie = zombie();
        zombie.m_6469_(conscript.m_269291_().playerAttack(conscript), 4);
        assertEquals(15, zombie.m_21223_());

        ServerPlayer brawler = joined(ArmorMaterials.LEATHER, "minecraft:netherite");
        Zombie punched = zombie();
        punched.m_6469_(brawler.m_269291_().playerAttack(brawler), 1);
        assertTrue(punched.m_21023_(MobEffects.f_19597_) && punched.m_21023_(MobEffects.f_19613_));

        ServerPlayer copper = joined(ArmorMaterials.DIAMOND, "minecraft:copper");
        // Gives every worn stack m_41721_ of half its m_41776_, the average the comment below
        // relies on.
        for (ItemStack stack : copper.m_6168_()) stack.m_41721_(stack.m_41776_() / 2);
        Zombie hit = zombie();
        hit.m_6469_(copper.m_269291_().playerAttack(copper), 10);
        // 0.1 x 4 x an average of half the durability missing.
        assertEquals(8, hit.m_21223_(), 0.01);

        ServerPlayer echo = joined(ArmorMaterials.NETHERITE, "additionaltrims:echo");
        echo.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200, 0, false, true));
        Zombie unseen = zombie();
        unseen.m_6469_(echo.m_269291_().playerAttack(echo), 10);
        // 0.075 x 4 while invisible.
        assertEquals(7, unseen.m_21223_(), 0.01);
    }

    @Test
    void netheriteCutsTheCritModifier() {
        ServerPlayer target = joined(ArmorMaterials.DIAMOND, "minecraft:netherite");
        CriticalHitEvent crit = post(new CriticalHitEvent(joined(ArmorMaterials.DIAMOND, null), target, 1.5f, true));
        // The attacker's diamond is untrimmed; the target's netherite set cuts 1.5 to 1.05, which
        // is 70% of it.
        assertEquals(1.05f, crit.getDamageModifier(), 1e-6);
    }

    @Test
    void witherSetReflectsArrowsOnlyBelowHalfHealth() {
        ServerPlayer player = joined(ArmorMaterials.DIAMOND, "additionaltrims:wither");
        Arrow arrow = EntityType.f_20548_.m_20615_(level);
        // Starts at (1, 0.5, 0); after reflection x is -1.2 and y 0.3, so x is reversed and scaled
        // by 1.2 and y by 0.6.
        arrow.m_20334_(1, 0.5, 0);
        player.setHealth(10);
        // At 10 the arrow is left alone: 10 is not below half, 9 is.
        assertEquals(ProjectileImpactEvent.ImpactResult.DEFAULT,
                post(new ProjectileImpactEvent(arrow, new EntityHitResult(player))).getImpactResult());

        player.setHealth(9);
        ProjectileImpactEvent impact = post(new ProjectileImpactEvent(arrow, new EntityHitResult(player)));
        assertEquals(ProjectileImpactEvent.ImpactResult.SKIP_ENTITY, impact.getImpactResult());
        assertEquals(-1.2, arrow.m_20184_().f_82479_, 1e-9);
        assertEquals(0.3, arrow.m_20184_().f_82480_, 1e-9);
        assertEquals(AbstractArrow.Pickup.DISALLOWED, arrow.f_36705_);
    }
}
