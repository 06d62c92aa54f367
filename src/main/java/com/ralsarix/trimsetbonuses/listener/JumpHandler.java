/*
 * Adds upward velocity to a player's jump, scaled by the feather trim count and its multiplier
 * from TrimBonusHandler.
 */
package com.ralsarix.trimsetbonuses.listener;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class JumpHandler {
    @SubscribeEvent
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        if (event.getEntity() instanceof Player player) {
            var trimCounts = TrimBonusHandler.getTrimCounts(player);
            int featherCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "feather"), 0);
            Map<ResourceLocation, Double> trimMultipliers = TrimBonusHandler.getTrimMultipliers(player);
            double multiplier = 1;
            if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("additionaltrims", "feather"))){
                multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("additionaltrims", "feather"));
            }
            // With no feather trims the jump is left unchanged, even though the multiplier was
            // already looked up.
            if (featherCount <= 0) return;

            // Each feather trim adds 0.08 before the multiplier: three trims at multiplier 1 add
            // 0.24 to the vertical component, while both horizontal components are passed back
            // unchanged.
            double bonus = 0.08 * featherCount * multiplier;
            var motion = player.m_20184_();
            player.m_20334_(motion.f_82479_, motion.f_82480_ + bonus, motion.f_82481_);
        }
    }
}
