/*
 * Stops some mobs from switching their target to a player who wears certain trim sets, by
 * cancelling the LivingChangeTargetEvent. The three checks are independent and any of them can
 * cancel. Piglins are stopped by four or more gold trims. Endermites are stopped by four or more
 * ender trims on all-chain armor. Skeleton kinds, zombies and phantoms are stopped by four or more
 * wither trims on all-chain armor.
 */
package com.ralsarix.trimsetbonuses.listener;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TargetHandler {

    @SubscribeEvent
    public static void onTarget(LivingChangeTargetEvent event) {
        if (event.getNewTarget() instanceof Player player) {
            // Counts are read once per event and default to 0 for trims the player does not wear.
            var trimCounts = TrimBonusHandler.getTrimCounts(player);
            int goldCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft","gold"), 0);
            int enderCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims","ender"), 0);
            int witherCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims","wither"), 0);

            if (event.getEntity() instanceof Piglin piglin) {
                if (goldCount>=4) {
                    // Gold trims alone suffice here, with no armor material check; while the
                    // piglin's brain holds the f_26334_ memory the cancel is skipped, so the
                    // piglin may still target the player.
                    if (!piglin.m_6274_().m_21874_(MemoryModuleType.f_26334_)) event.setCanceled(true);
                }
            }
            if (event.getEntity() instanceof Endermite) {
                if (enderCount>=4 && (TrimBonusHandler.allArmorIs(player, ArmorMaterials.CHAIN))) {
                    event.setCanceled(true);
                }
            }

            if (event.getEntity() instanceof AbstractSkeleton || event.getEntity() instanceof Zombie || event.getEntity() instanceof Phantom) {
                // allArmorIs is checked against chain here as in the endermite case, so wither
                // trims on any other armor material never block these mobs.
                if (witherCount >= 4 && (TrimBonusHandler.allArmorIs(player, ArmorMaterials.CHAIN))) event.setCanceled(true);
            }
        }
    }
}
