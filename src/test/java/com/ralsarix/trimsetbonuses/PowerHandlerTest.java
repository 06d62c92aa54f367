/*
 * Drives the power key end to end: each press goes from KeyMapping.click through a client tick to
 * the server, so every test first calls playAs to match the client player to the joined one. The
 * tests check each set's effect or summon, the cooldown message, clearing on logout, toggles, and
 * the copper bolt's need for a target block.
 */
package com.ralsarix.trimsetbonuses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class PowerHandlerTest extends LoadedModTest {
    @Test
    void powerKeyGivesIronAbsorptionThenShowsTheCooldown() {
        ServerPlayer player = joined(ArmorMaterials.DIAMOND, "minecraft:iron");
        playAs(player);

        pressPowerKey();
        // The first press grants f_19617_ at amplifier 3 and writes no action bar message.
        assertEquals(3, player.getEffect(MobEffects.f_19617_).getAmplifier());
        assertNull(player.getActionBarMessage());

        pressPowerKey();
        assertEquals("Power on cooldown for 90s", actionBar(player));
    }

    @Test
    void summonedGolemIsGone600TicksLater() {
        ServerPlayer player = joined(ArmorMaterials.DIAMOND, "minecraft:emerald");
        playAs(player);
        pressPowerKey();
        List<IronGolem> golems = level.m_45976_(IronGolem.class, new AABB(player.m_20183_()).m_82400_(2));
        assertEquals(1, golems.size());
        IronGolem golem = golems.get(0);
        assertTrue(golem.isPlayerCreated());
        // A diamond set gives the golem Speed III.
        assertEquals(2, golem.getEffect(MobEffects.f_19596_).getAmplifier());

        // 599 ticks leave the golem; the 600th removes it.
        for (int i = 0; i < 599; i++) server.tick();
        assertFalse(golem.isRemoved());
        server.tick();
        assertTrue(golem.isRemoved());
    }

    @Test
    void loggingOutClearsTheCooldowns() {
        ServerPlayer player = joined(ArmorMaterials.DIAMOND, "minecraft:iron");
        playAs(player);
        pressPowerKey();
        server.getPlayerList().remove(player);
        // Leaving and rejoining clears the cooldown, so the next press succeeds silently.
        server.getPlayerList().placeNewPlayer(player);

        pressPowerKey();
        assertNull(player.getActionBarMessage());
    }

    @Test
    void echoToggleReplacesBlaze() {
        ServerPlayer player = joined(ArmorMaterials.DIAMOND, "additionaltrims:blaze");
        playAs(player);
        pressPowerKey();
        assertEquals("Set power on", actionBar(player));
        server.tick();
        assertTrue(player.m_21023_(MobEffects.f_19620_));

        wear(player, ArmorMaterials.DIAMOND, "additionaltrims:echo", "additionaltrims:echo", "additionaltrims:echo", "additionaltrims:echo");
        pressPowerKey();
        // Pressing with echo turns on the toggle checked with 3 and leaves the one checked with 2
        // off.
        assertTrue(PowerHandler.isToggledOn(player, 3));
        assertFalse(PowerHandler.isToggledOn(player, 2));

        pressPowerKey();
        assertEquals("Set power off", actionBar(player));
    }

    @Test
    void copperCallsLightningOnlyAtABlockInReach() {
        ServerPlayer player = joined(ArmorMaterials.DIAMOND, "minecraft:copper");
        playAs(player);
        pressPowerKey();
        pressPowerKey();
        // Nothing in reach: no bolt and no cooldown.
        assertNull(player.getActionBarMessage());
        assertTrue(level.m_45976_(LightningBolt.class, new AABB(player.m_20183_()).m_82400_(16)).isEmpty());

        // A stone block 5 along z gives the power a target; the bolt lands near z 5.0 with the
        // player as cause.
        level.setBlockAndUpdate(new BlockPos(0, 1, 5), Blocks.STONE.defaultBlockState());
        pressPowerKey();
        LightningBolt bolt = level.m_45976_(LightningBolt.class, new AABB(player.m_20183_()).m_82400_(16)).get(0);
        assertEquals(5.0, bolt.m_20189_(), 0.1);
        assertEquals(player, bolt.getCause());
        pressPowerKey();
        // Only a bolt that lands starts the 3-second cooldown.
        assertEquals("Power on cooldown for 3s", actionBar(player));
    }
}
