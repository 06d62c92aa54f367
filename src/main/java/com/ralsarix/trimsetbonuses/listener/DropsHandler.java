/*
 * Adds kill rewards for players from trim set bonuses read through TrimBonusHandler. onLivingDrops
 * runs when a killed entity's drops are gathered. If the damage source's m_7639_ is a Player, it
 * may append item entities at the mob's position. One is a stack from getMobHead, with a chance
 * scaled by wither trims. The other is an Items.f_42587_ stack, with an even chance, for four or
 * more gold trims on all-gold armor. onLooting raises the looting level for a player with four or
 * more netherite trims on all-leather armor whose m_21205_ stack is empty.
 */
package com.ralsarix.trimsetbonuses.listener;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DropsHandler {

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // Without a damage source there is no player to credit, so no bonus is applied.
        if (event.getSource()==null) return;
        DamageSource source = event.getSource();
        if (source.m_7639_() instanceof Player player) {
            var trimCounts = TrimBonusHandler.getTrimCounts(player);
            int witherCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "wither"), 0);
            int goldCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft","gold"), 0);
            Map<ResourceLocation, Double> trimMultipliers = TrimBonusHandler.getTrimMultipliers(player);
            // A missing wither multiplier leaves a factor of 1, so the chance then rests on the
            // trim count alone.
            double multiplier = 1;
            if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("additionaltrims", "wither"))){
                multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("additionaltrims", "wither"));
            }
            if (witherCount > 0) {
                // Each wither trim adds ten percent before the multiplier: two trims at multiplier
                // 1.5 give 0.1 × 2 × 1.5 = 0.3, a 30% chance, and a result of 1 or more always
                // passes because Math.random stays below 1.
                double beheadChance = 0.1d * witherCount * multiplier;
                LivingEntity mob = event.getEntity();

                ItemStack head = getMobHead(mob);
                // Mob classes that getMobHead does not map yield the f_41583_ stack, which
                // m_41619_ reports as empty, and the handler returns here.
                if (head.m_41619_()) return;

                if (Math.random() < beheadChance) {
                    event.getDrops().add(new ItemEntity(mob.m_9236_(), mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), head));
                }
            }

            // Needs both four or more gold trims and gold on every armor piece per allArmorIs; no
            // gold multiplier is read here, so the chance stays fixed at one half.
            if (goldCount>=4 && (TrimBonusHandler.allArmorIs(player, ArmorMaterials.GOLD))){
                if (Math.random() < 0.5) {
                    LivingEntity mob = event.getEntity();
                    event.getDrops().add(new ItemEntity(mob.m_9236_(), mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), new ItemStack(Items.f_42587_)));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLooting(LootingLevelEvent event) {
        if (event.getDamageSource()==null) return;
        DamageSource source = event.getDamageSource();
        if (source.m_7639_() instanceof Player player) {
            var trimCounts = TrimBonusHandler.getTrimCounts(player);
            int netheriteCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft","netherite"), 0);
            if (netheriteCount >=4 && (TrimBonusHandler.allArmorIs(player, ArmorMaterials.LEATHER))) {
                // The bonus applies only when m_7640_ is also a Player and the player's m_21205_
                // stack is empty.
                if (source.m_7640_() instanceof Player && player.m_21205_().m_41619_()) {
                    // Math.max keeps a higher level set elsewhere: an existing level of 1 becomes
                    // 3, while 5 stays 5.
                    event.setLootingLevel(Math.max(event.getLootingLevel(), 3));
                }
            }
        }
    }


    /**
     * Checks run in order and the first matching class wins; any other entity gets f_41583_.
     */
    private static ItemStack getMobHead(LivingEntity entity) {
        if (entity instanceof Skeleton) return new ItemStack(Items.f_42678_);
        if (entity instanceof Zombie) return new ItemStack(Items.f_42681_);
        if (entity instanceof Creeper) return new ItemStack(Items.f_42682_);
        if (entity instanceof WitherSkeleton) return new ItemStack(Items.f_42679_);
        return ItemStack.f_41583_;
    }
}
