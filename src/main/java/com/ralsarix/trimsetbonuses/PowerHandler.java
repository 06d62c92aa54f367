/*
 * Runs the active powers granted by four pieces of one armor trim. tryPower reads trim counts from
 * TrimBonusHandler, and for each qualifying set it either fires a one-shot power gated by a
 * per-player cooldown or flips a toggle. State lives in three static maps shared by every call:
 * cooldowns hold the tick of last use per player and power id, and toggles hold one active id per
 * player. Summoned golems get a removal tick that the living-tick listener checks.
 */
package com.ralsarix.trimsetbonuses;

import com.ralsarix.trimsetbonuses.listener.TrimBonusHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PowerHandler {
    /**
     * Player UUID to (power id to tick of last use). The ids used here are 1, 4, 5, 7 and 8. A
     * player's entry is dropped on logout.
     */
    private static final Map<UUID, Map<Integer, Long>> cooldowns = new HashMap<>();
    /**
     * Player UUID to the id of the single toggle power that is on, with 0 meaning none. Because
     * only one id is stored, switching one toggle on turns any other off.
     */
    private static final Map<UUID, Integer> toggle = new HashMap<>();
    /**
     * Maps a summoned golem's UUID to the tick at which onGolemTick removes it.
     */
    private static final Map<UUID, Long> TEMP_GOLEMS = new HashMap<>();

    /**
     * Returns the ticks left before the power is usable. Example: cooldownTicks 100, last use at
     * tick 1000, now 1030 gives 100 - 30 = 70. With no recorded use, the default last use of
     * -cooldownTicks makes the elapsed time now + cooldownTicks, so the result is 0 whenever now
     * is non-negative.
     */
    public static int getCooldown(ServerPlayer player, int powerId, int cooldownTicks) {
        long now = player.m_9236_().m_46467_();
        Map<Integer, Long> playerCooldowns = cooldowns.computeIfAbsent(player.m_20148_(), id -> new HashMap<>());
        long lastUse = playerCooldowns.getOrDefault(powerId, (long) (-  cooldownTicks));
        return Math.max(0, cooldownTicks - (int) Math.ceil(now - lastUse));
    }

    /**
     * Stores the current level tick as the last use. Callers do this only after a power actually
     * fires, so a failed attempt starts no cooldown.
     */
    public static void setCooldown(ServerPlayer player, int powerId) {
        cooldowns.computeIfAbsent(player.m_20148_(), id -> new HashMap<>())
                .put(powerId, player.m_9236_().m_46467_());
    }

    /**
     * Called once per activation attempt. Every set with at least four pieces is handled in this
     * order, so one call can fire several powers and show several messages.
     */
    public static void tryPower(ServerPlayer player) {
        Map<ResourceLocation, Integer> trimCounts = TrimBonusHandler.getTrimCounts(player);
        int featherCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "feather"), 0);
        int blazeCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "blaze"), 0);
        int echoCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "echo"), 0);
        int ironCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "iron"), 0);
        int emeraldCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "emerald"), 0);
        int quartzCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "quartz"), 0);
        int copperCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "copper"), 0);
        int spiderCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "spider"), 0);

        // Dash forward
        if (featherCount >= 4) {
            int cooldown = getCooldown(player, 1, 100);
            // A full leather set halves the dash cooldown by measuring the same stored last-use
            // tick against 50 ticks. For example, 30 ticks after a dash leaves 20 ticks instead of
            // 70.
            if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.LEATHER)) {
                cooldown = getCooldown(player, 1, 50);
            }

            if (cooldown == 0) {
                Vec3 look = player.m_20154_();
                // Horizontal look direction doubled plus a fixed upward 0.3, added to the current
                // velocity rather than replacing it.
                Vec3 dashVec = new Vec3(look.f_82479_ * 2, 0.3, look.f_82481_ * 2);
                player.m_20256_(player.m_20184_().m_82549_(dashVec));
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11735_, SoundSource.PLAYERS, 1.0F, 1.2F);
                player.f_19864_ = true; // Force sync
                setCooldown(player, 1);
            } else {
                // Converts ticks to whole seconds, rounding up at 20 ticks per second. So 70 ticks
                // shows 4s, and 1 tick still shows 1s.
                int cooldownSec = (int) Math.ceil((double) cooldown / 20);
                player.m_5661_(Component.m_237113_("Power on cooldown for " + Integer.toString(cooldownSec) + "s"), true);
            }
        }
        // Blaze toggle
        if (blazeCount >= 4) {
            togglePower(player, 2);
            if (isToggledOn(player, 2)) {
                player.m_5661_(Component.m_237115_("message.trimsetbonuses.toggle_power_on"), true);
            } else {
                player.m_5661_(Component.m_237115_("message.trimsetbonuses.toggle_power_off"), true);
            }
        } else if (isToggledOn(player, 2)) {
            togglePower(player, 2);
        }
        // Echo toggle
        if (echoCount >= 4) {
            // Only one toggle id is kept, so turning echo on replaces an active blaze toggle, and
            // the reverse.
            togglePower(player, 3);
            if (isToggledOn(player, 3)) {
                player.m_5661_(Component.m_237115_("message.trimsetbonuses.toggle_power_on"), true);
            } else {
                player.m_5661_(Component.m_237115_("message.trimsetbonuses.toggle_power_off"), true);
            }
        } else if (isToggledOn(player, 3)) {
            togglePower(player, 3);
        }
        // Iron active
        if (ironCount >= 4) {
            // Cooldown of 1800 ticks, which is 90 seconds. The effect lasts 800 ticks at amplifier
            // 3.
            int cooldown = getCooldown(player, 4, 1800);
            if (cooldown == 0) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 800, 3, false, false));
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11669_, SoundSource.PLAYERS, 1.0F, 0.7F);
                setCooldown(player, 4);
            } else {
                int cooldownSec = (int) Math.ceil((double) cooldown / 20);
                player.m_5661_(Component.m_237113_("Power on cooldown for " + Integer.toString(cooldownSec) + "s"), true);
            }
        }
        // Emerald active
        if (emeraldCount >= 4) {
            int cooldown = getCooldown(player, 5, 3600);
            if (cooldown == 0) {
                ServerLevel level = player.m_284548_();
                IronGolem golem = EntityType.f_20460_.m_20615_(level);
                // Returning here also skips the quartz and copper checks below and sets no
                // cooldown.
                if (golem == null)
                    return;

                golem.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0.0F);
                golem.m_28887_(true);
                // A full diamond set gives the golem two extra effects for 600 ticks, which
                // matches its lifespan.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.DIAMOND)) {
                    golem.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 2, false, false));
                    golem.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 600, 0, false, false));
                }
                level.m_7967_(golem);
                long spawnTime = level.m_46467_();
                // That is 600 ticks, or 30 seconds, after spawning. onGolemTick removes the golem
                // once the level tick reaches this value.
                long removeAt = spawnTime + 600;
                TEMP_GOLEMS.put(golem.m_20148_(), removeAt);

                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12008_, SoundSource.PLAYERS, 1.0F, 0.7F);
                setCooldown(player, 5);
            } else {
                int cooldownSec = (int) Math.ceil((double) cooldown / 20);
                player.m_5661_(Component.m_237113_("Power on cooldown for " + Integer.toString(cooldownSec) + "s"), true);
            }
        }
        // Quartz active
        if (quartzCount >= 4) {
            // Cooldown of 600 ticks, which is 30 seconds. The two effects last 100 ticks each at
            // amplifier 2.
            int cooldown = getCooldown(player, 7, 600);
            if (cooldown == 0) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 2, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2, false, false));
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11865_, SoundSource.PLAYERS, 1.0F, 0.7F);
                setCooldown(player, 7);
            } else {
                int cooldownSec = (int) Math.ceil((double) cooldown / 20);
                player.m_5661_(Component.m_237113_("Power on cooldown for " + Integer.toString(cooldownSec) + "s"), true);
            }
        }
        // Copper active
        if (copperCount >= 4) {
            int cooldown = getCooldown(player, 8, 60);
            if (cooldown == 0) {
                Vec3 eyePos = player.m_20299_(1.0F);
                Vec3 lookVec = player.m_20154_();
                double maxDistance = 8.0;
                Vec3 reachEnd = eyePos.m_82549_(lookVec.m_82490_(maxDistance));
                ClipContext clipContext = new ClipContext(eyePos, reachEnd, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player);
                HitResult hit = player.m_9236_().m_45547_(clipContext);
                // Raycast of 8 blocks from the eyes against block colliders, ignoring fluids. On a
                // miss nothing happens and no cooldown is stored, so the player can retry at once.
                if (hit.m_6662_() == HitResult.Type.MISS)
                    return;
                Vec3 pos = hit.m_82450_();
                ServerLevel level = player.m_284548_();
                LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
                if (lightning == null)
                    return;
                lightning.m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                lightning.m_20879_(player);
                level.m_7967_(lightning);
                setCooldown(player, 8);
            } else {
                int cooldownSec = (int) Math.ceil((double) cooldown / 20);
                player.m_5661_(Component.m_237113_("Power on cooldown for " + Integer.toString(cooldownSec) + "s"), true);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID uuid = event.getEntity().m_20148_();
        // Only cooldowns are cleared here. The toggle map keeps its entry, so a toggle left on is
        // still on when the player returns.
        cooldowns.remove(uuid);
    }

    public static boolean isToggledOn(ServerPlayer player, int id) {
        // True only when the stored active id equals this id. A player with no entry reads as 0.
        return toggle.getOrDefault(player.m_20148_(), 0) == id;
    }

    /**
     * If this id is on, the entry becomes 0 (off). If an entry exists with another id or 0, it is
     * overwritten with this id. If there is no entry, one is added. Example: entry 2, toggling 3
     * gives 3.
     */
    private static void togglePower(ServerPlayer player, int id) {
        if (isToggledOn(player, id)) {
            toggle.replace(player.m_20148_(), 0);
        } else if (toggle.containsKey(player.m_20148_())) {
            toggle.replace(player.m_20148_(), id);
        } else {
            toggle.put(player.m_20148_(), id);
        }
    }

    @SubscribeEvent
    public static void onGolemTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof IronGolem golem) {
            if (golem.m_9236_() instanceof ServerLevel level) {
                UUID id = golem.m_20148_();

                if (TEMP_GOLEMS.containsKey(id)) {
                    // Acts only on the server and only for golems recorded by tryPower. The map
                    // entry is removed together with the golem, so finished ids are not kept.
                    if (TEMP_GOLEMS.get(id) <= level.m_46467_()) {
                        golem.m_146870_(); // Removes the golem
                        TEMP_GOLEMS.remove(id);
                    }
                }
            }
        }
    }
}
