/*
 * Boosts experience through trim set bonuses. A gold trim bonus scales the experience a mob drops
 * when a player is credited with the kill. A lapis trim bonus is granted on top of each orb picked
 * up by a player in all-gold armor. Both read counts and multipliers from TrimBonusHandler,
 * falling back to a multiplier of 1.
 */
package com.ralsarix.trimsetbonuses.listener;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class XPHandler {

    @SubscribeEvent
    public static void onLivingXPDrop(LivingExperienceDropEvent event) {
        // Drops with no credited player keep their original amount.
        if (event.getAttackingPlayer()==null) return;

        var trimCounts = TrimBonusHandler.getTrimCounts(event.getAttackingPlayer());
        int goldCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft","gold"), 0);
        Map<ResourceLocation, Double> trimMultipliers = TrimBonusHandler.getTrimMultipliers(event.getAttackingPlayer());
        double multiplier = 1;
        if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("minecraft", "gold"))){
            multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("minecraft", "gold"));
        }

        if (goldCount>0) {
            double bonusPercent = 0.2D * goldCount * multiplier;
            // Math.ceil rounds up: 10 experience with two gold trims at multiplier 1 gives 10 ×
            // 1.4 = 14, and 7 with one trim gives 8.4, raised to 9.
            event.setDroppedExperience((int) Math.ceil(event.getOriginalExperience() * (1.0D + bonusPercent)));
        }
    }

    @SubscribeEvent
    public static void onXPPickup(PlayerXpEvent.PickupXp event) {
        if (event.getEntity()==null) return;
        // Returns whenever the player's level reports m_5776_ as true.
        if (event.getEntity().m_9236_().m_5776_()) return;

        var trimCounts = TrimBonusHandler.getTrimCounts(event.getEntity());
        Map<ResourceLocation, Double> trimMultipliers = TrimBonusHandler.getTrimMultipliers(event.getEntity());

        int lapisCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft","lapis"), 0);

        if (!TrimBonusHandler.allArmorIs(event.getEntity(), ArmorMaterials.GOLD)) return;
        double multiplier = 1;
        if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("minecraft", "lapis"))){
            multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("minecraft", "lapis"));
        }

        // A pickup already cancelled by an earlier listener gets no bonus.
        if ((lapisCount >= 4) && !event.isCanceled()) {
            double bonusPercent = 0.20D * lapisCount * multiplier;
            // The bonus is a share of the orb's m_20801_ value, added on top of the orb itself: a
            // 10-point orb with four lapis trims at multiplier 1 adds round(10 × 0.8) = 8.
            event.getEntity().m_6756_((int) Math.round(event.getOrb().m_20801_() * bonusPercent));
        }
    }
}
