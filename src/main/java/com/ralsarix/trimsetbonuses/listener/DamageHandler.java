/*
 * Applies armor-trim set bonuses to damage, critical hits and arrow impacts, reading per-material
 * trim counts and multipliers from TrimBonusHandler. onHurt has two halves. First it adjusts the
 * event when the hurt entity is a Player; then, if the source's m_7639_ is a Player, it applies
 * that player's attacking bonuses, so one event can pass through both. Some effects scale with
 * count times a per-material multiplier that defaults to 1.0, others start at four, and several
 * also require TrimBonusHandler.allArmorIs. onCrit and onArrowImpact each handle one four-count
 * bonus for the Player being hit.
 */
package com.ralsarix.trimsetbonuses.listener;

import com.ralsarix.trimsetbonuses.PowerHandler;

import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DamageHandler {

	@SubscribeEvent
	public static void onHurt(LivingHurtEvent event) {
		DamageSource source = event.getSource();
		if (event.getEntity() instanceof Player player) {
			Map<ResourceLocation, Integer> trimCounts = TrimBonusHandler.getTrimCounts(player);
			Map<ResourceLocation, Double> trimMultipliers = TrimBonusHandler.getTrimMultipliers(player);
			// armor trim effects
			int blazeCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "blaze"), 0);
			int diamondCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "diamond"), 0);
			int enderCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "ender"), 0);
			int netheriteCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "netherite"), 0);
			int quartzCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "quartz"), 0);
			int witherCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "wither"), 0);
			int redstoneCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "redstone"), 0);
			int amethystCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "amethyst"), 0);
			
			if (blazeCount > 0) { // blaze
				double multiplier = 1.0;
				if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("additionaltrims", "blaze"))) {
					multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("additionaltrims", "blaze"));
				}
				// Only these five damage types are reduced; other sources still reach the
				// four-count retaliation check below.
				if (source.m_276093_(DamageTypes.f_268631_) || source.m_276093_(DamageTypes.f_268468_) 
						|| source.m_276093_(DamageTypes.f_268546_) || source.m_276093_(DamageTypes.f_268434_) 
						|| source.m_276093_(DamageTypes.f_268684_)) {
					// Example: 2 blaze trims at multiplier 1.0 give 1 - 0.5 = 0.5, halving the
					// damage; 4 reach 0, and Math.max keeps larger products from going negative.
					double damageMult = Math.max(0, 1.0 - (0.25 * blazeCount * multiplier));
					// At zero the event is cancelled, yet processing continues and the amount is
					// still set to 0 for every later step.
					if (damageMult == 0) {
						event.setCanceled(true);
					}
					event.setAmount((float) (event.getAmount() * damageMult));
				}
				if (blazeCount >= 4) {
					if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.CHAIN)) {
						if (source.m_7640_() instanceof LivingEntity living) {
							// This return leaves onHurt entirely, so for these two source types no
							// later victim or attacker bonus runs.
							if (source.m_276093_(DamageTypes.f_268440_) || source.m_276093_(DamageTypes.f_268468_)) return;
							living.m_6469_(player.m_269291_().m_269549_(), 4.0f); // deal 4 damage
						}
					}
				}
			}

			if (amethystCount >= 4) { // amethyst
				if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.DIAMOND)) {
					if (source.m_276093_(DamageTypes.f_268515_)) {
						event.setAmount((float) (event.getAmount() * 0.6)); // take 40% less damage
					}
				}
			}

			// Reductions compound in order: with amethyst, diamond and netherite all applying, 10
			// damage becomes 6, then 3, then 2.1.
			if (diamondCount >= 4) { // diamond
				// Exact float equality between m_21223_ and m_21233_ is required, so any small
				// shortfall disables the halving.
				if (player.m_21223_() == player.m_21233_()) {
					event.setAmount(event.getAmount() / 2.0f); // take half of the damage when at full health
				}
			}

			if (netheriteCount >= 4) {
				if (source.m_7640_() != null && (source.m_7640_().m_6095_() == EntityType.f_20548_ 
						|| source.m_7640_().m_6095_() == EntityType.f_20478_)) {
					event.setAmount((float) (event.getAmount() * 0.7));
				}
			}

			if (enderCount > 0) { // ender
				double multiplier = 1.0;
				if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("additionaltrims", "ender"))) {
					multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("additionaltrims", "ender"));
				}
				// Example: 4 ender trims at 1.0 give 0.3, a 30% chance per hit; a multiplier that
				// lifts the product to 1.0 makes every hit a dodge.
				double dodgeChance = 0.075 * enderCount * multiplier;
				if (Math.random() < dodgeChance) {
					
					player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
							SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.5f);
					player.m_5661_(Component.m_237115_("message.trimsetbonuses.dodge"), true);
					((ServerLevel) player.m_9236_()).m_8767_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
													8, 0.5, 0.5, 0.5, 0.2);
					
					// Cancelling does not return, so the Endermite logic below and all later
					// bonuses still run for a dodged hit.
					event.setCanceled(true);
				}
				else if (enderCount >= 4) {
					// The arrow dodge is reached only when the random dodge failed and m_7640_ is
					// an AbstractArrow.
					if (source.m_7640_() instanceof AbstractArrow) {
						// A result of 0 from PowerHandler.getCooldown lets the arrow be dodged,
						// and setCooldown with the same 6 starts the wait again; these casts
						// require the player to be a ServerPlayer.
						int cooldown = PowerHandler.getCooldown((ServerPlayer) player, 6, 100);
						if (cooldown == 0) {
							player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
									SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.5f);
							player.m_5661_(Component.m_237115_("message.trimsetbonuses.dodge_projectile"), true);
							((ServerLevel) player.m_9236_()).m_8767_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
																8, 0.5, 0.5, 0.5, 0.2);
							PowerHandler.setCooldown((ServerPlayer) player, 6);
							event.setCanceled(true);
						}
						else {
							// The remaining value is divided by 20 and rounded up for display, so
							// 45 shows as 3s.
							int cooldownSec = (int) Math.ceil(cooldown / 20.0);
							player.m_5661_(Component.m_237113_("Power on cooldown for " + Integer.toString(cooldownSec) + "s"), true);
						}
					}
				}
				
				// Checked apart from the dodge outcome, so it runs even when the event was
				// cancelled above.
				if (enderCount >= 4) {
					if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.CHAIN)) {
						ServerLevel level = ((ServerPlayer) player).m_284548_();
						if (source.m_7639_() instanceof LivingEntity attacker) {
							// A 15% roll per qualifying hit creates two Endermite instances and
							// adds both to the level.
							if (Math.random() < 0.15) {
								Endermite mite = EntityType.f_20567_.m_20615_(level);
								Endermite mite2 = EntityType.f_20567_.m_20615_(level);
								// If either creation returns null, onHurt returns at once,
								// skipping the loop below and every later bonus.
								if (mite == null || mite2 == null) {
									return;
								}
								mite.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0.0f);
								mite2.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0.0f);
								level.m_7967_(mite);
								level.m_7967_(mite2);
								player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
										SoundEvents.f_11888_, SoundSource.PLAYERS, 1.0f, 1.8f);
							}
							
							double radius = 16.0D;
							// The box is one block at m_20183_ inflated by 16 on every side, so it
							// spans 33 blocks per axis.
							AABB box = new AABB(player.m_20183_()).m_82400_(radius);
							// Every Endermite in the box whose m_5448_ is null gets the attacker
							// through m_6710_, including ones not created here; those with a
							// non-null m_5448_ are left alone.
							for (Endermite mite : level.m_45976_(Endermite.class, box)) {
								if (mite.m_5448_() == null) {
									mite.m_6710_(attacker);
								}
							}
						}
					}
				}
			}

			if (quartzCount > 0) { // nether quartz
				double multiplier = 1.0;
				if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("minecraft", "quartz"))) {
					multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("minecraft", "quartz"));
				}
				// Example: 3 quartz trims at 1.0 give 3.0 damage, doubled to 6.0 while the player
				// has both f_19606_ and f_19597_.
				double thornDamage = (1.0 * quartzCount) * multiplier;
				if (player.m_21023_(MobEffects.f_19606_) && player.m_21023_(MobEffects.f_19597_)) {
					thornDamage *= 2;
				}
				if (source.m_7640_() instanceof LivingEntity living) {
					// The return leaves onHurt, so a source of this type also skips the wither and
					// redstone checks and the attacker half.
					if (source.m_276093_(DamageTypes.f_268440_)) return; // avoid recursion
					living.m_6469_(player.m_269291_().m_269374_(player), (float) thornDamage);
					
					player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
							SoundEvents.f_12511_, SoundSource.PLAYERS, 1.0f, 1.0f);
				}
			}

			if (witherCount >= 4) {
				// Uses at most half of m_21233_, while onArrowImpact requires strictly less, so
				// exactly half counts here but not there.
				if (player.m_21223_() <= (player.m_21233_() * 0.5)) {
					event.setAmount((float) (event.getAmount() * 0.80)); // take 20% less damage on low health
				}
				if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.CHAIN)) {
					ServerLevel level = ((ServerPlayer) player).m_284548_();
					if (source.m_7639_() instanceof LivingEntity attacker) {
						double radius = 16.0D;
						AABB box = new AABB(player.m_20183_()).m_82400_(radius);
						// Same 33-block box as the Endermite case; only Zombie, AbstractSkeleton
						// and Phantom mobs with a null m_5448_ are given the attacker.
						for (Mob mob : level.m_45976_(Mob.class, box)) {
							if (mob instanceof Zombie || mob instanceof AbstractSkeleton || mob instanceof Phantom) {
								if (mob.m_5448_() == null) {
									mob.m_6710_(attacker);
								}
							}
						}
					}
				}
			}
			
			if (redstoneCount >= 4) {
				if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.GOLD)) {
					// The heal and effect are applied before cancelling, and the attacker half
					// below still runs on the cancelled event.
					if (source.m_276093_(DamageTypes.f_268450_)) { // cancel the damage, heal and apply an effect instead
						player.m_5634_(8.0f);
						player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 2, true, false));
						player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
								SoundEvents.f_11739_, SoundSource.PLAYERS, 1.0f, 1.5f);
						event.setCanceled(true);
					}
				}
			}
		}
		
		// Without an m_7639_ entity there is no attacker, so the attacker bonuses are skipped.
		if (source.m_7639_() == null) return;

		if (source.m_7639_() instanceof Player attacker) {
			Map<ResourceLocation, Integer> trimCounts = TrimBonusHandler.getTrimCounts(attacker);
			int copperCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "copper"), 0);
			int spiderCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "spider"), 0);
			int echoCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "echo"), 0);
			int ironCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "iron"), 0);
			int netheriteCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "netherite"), 0);
			
			Map<ResourceLocation, Double> trimMultipliers = TrimBonusHandler.getTrimMultipliers(attacker);
			
			if (copperCount > 0) { // copper
				double multiplier = 1.0;
				if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("minecraft", "copper"))) {
					multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("minecraft", "copper"));
				}
				if (source.m_7639_() == null) return;
				// living is the same entity as attacker, so the durability read below comes from
				// the attacking player's own m_6168_ stacks.
				if (!(source.m_7639_() instanceof LivingEntity living)) return;
				float totalMissingDura = 0f;
				int pieces = 0;
				for (ItemStack stack : living.m_6168_()) {
					if (stack.m_41619_()) continue;
					// Stacks failing m_41763_ or with a non-positive m_41776_ are skipped, which
					// also keeps each per-stack division from dividing by zero.
					if (!stack.m_41763_()) continue;

					int max = stack.m_41776_();
					int damage = stack.m_41773_();

					if (max <= 0) continue;

					float missingPercent = (float) damage / max;
					totalMissingDura += missingPercent;
					pieces++;
				}
				// This return leaves onHurt, so an attacker with no counted stacks also loses the
				// spider, echo, iron and netherite bonuses.
				if (pieces == 0) return; // avoid division by zero
				
				// Example: two stacks with fractions 0.5 and 0.0 average 0.25, and 4 copper trims
				// at 1.0 give 0.4 × 0.25 = 0.1, a 10% increase.
				double damageBonus = (0.1 * copperCount) * multiplier * (totalMissingDura / pieces);
				event.setAmount((float) (event.getAmount() * (1.0 + damageBonus)));
			}

			if (spiderCount > 0) { // spider
				double multiplier = 1.0;
				if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("additionaltrims", "spider"))) {
					multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("additionaltrims", "spider"));
				}
				// The 40% base chance depends only on the multiplier; spiderCount sets the
				// amplifier instead, so 1 trim gives 0 and 4 give 3, for 100 ticks.
				if (Math.random() < (0.4 * multiplier)) {
					event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, spiderCount - 1, true, false));
				}
				if (spiderCount >= 4) {
					if (TrimBonusHandler.allArmorIs(attacker, ArmorMaterials.NETHERITE)) {
						// Requires the hurt entity to have f_19614_, possibly from the roll just
						// above, and m_6060_ to be true.
						if (event.getEntity().m_21023_(MobEffects.f_19614_) && event.getEntity().m_6060_()) {
							event.setAmount((float) (event.getAmount() * 1.15)); // deal 15% more damage
						}
					}
				}
			}

			if (echoCount > 0) { // echo
				double multiplier = 1.0;
				if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("additionaltrims", "echo"))) {
					multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("additionaltrims", "echo"));
				}
				// 7.5% per piece: 4 pieces at 1.0 multiply damage by 1.3.
				double damageBonus = (0.075 * echoCount) * multiplier;
				if (source.m_7639_() == null) return;
				if (!(source.m_7639_() instanceof LivingEntity living)) return;
				// The effect checked is on the attacking player itself, not on the hurt entity.
				if (living.m_21023_(MobEffects.f_19609_)) {
					event.setAmount((float) (event.getAmount() * (1.0 + damageBonus)));
				}
			}

			if (ironCount >= 4) {
				if (TrimBonusHandler.allArmorIs(attacker, ArmorMaterials.LEATHER)) {
					// Stacks on earlier increases: 10 damage already raised by copper to 11
					// becomes 13.75.
					event.setAmount((float) (event.getAmount() * 1.25)); // uniform 25% bonus
				}
			}

			if (netheriteCount >= 4) {
				if (TrimBonusHandler.allArmorIs(attacker, ArmorMaterials.LEATHER)) {
					if (source.m_7639_() == null) return;
					// This checks m_7640_ rather than m_7639_, so the effects need m_7640_ to be a
					// LivingEntity and the stack from m_21205_ to report m_41619_.
					if (!(source.m_7640_() instanceof LivingEntity)) return;
					if (attacker.m_21205_().m_41619_()) {
						event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 0, true, false));
						event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0, true, false));
					}
				}
			}
		}
	}
	
	@SubscribeEvent
	public static void onCrit(CriticalHitEvent event) {
		if (event.getTarget() instanceof Player player) {
			Map<ResourceLocation, Integer> trimCounts = TrimBonusHandler.getTrimCounts(player);
			int netheriteCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "netherite"), 0);
			// ironCount passive is contained in DamageHandler#onHurt
			
			if (netheriteCount >= 4) { // take 30% less crit damage
				// Example: a modifier of 1.5 becomes 1.05.
				event.setDamageModifier((float) (event.getDamageModifier() * 0.7));
			}
		}
	}
	
	@SubscribeEvent
	public static void onArrowImpact(ProjectileImpactEvent event) {
		if (!(event.getProjectile() instanceof AbstractArrow arrow)) return;
		
		if (!(event.getRayTraceResult() instanceof EntityHitResult hit)) return;
		
		if (!(hit.m_82443_() instanceof Player player)) return;
		
		Map<ResourceLocation, Integer> trimCounts = TrimBonusHandler.getTrimCounts(player);
		
		int witherCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "wither"), 0);
		
		if (witherCount >= 4) {
			// Strictly below half of m_21233_, so with 20 the player's m_21223_ must be under 10.
			if (player.m_21223_() < player.m_21233_() * 0.5) {
				// SKIP_ENTITY leaves the player unhit, and the arrow's horizontal motion is
				// reversed at 1.2 times while vertical motion drops to 0.6 times: (1, 0.5, 0)
				// becomes (-1.2, 0.3, 0).
				event.setImpactResult(ProjectileImpactEvent.ImpactResult.SKIP_ENTITY);
				Vec3 motion = arrow.m_20184_();
				arrow.m_20334_(
					-motion.f_82479_ * 1.2,
					motion.f_82480_ * 0.6,
					-motion.f_82481_ * 1.2
				);
				arrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
				arrow.f_19812_ = true;
				player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
					SoundEvents.f_12557_, SoundSource.PLAYERS, 1.0f, 1.5f);
			}
		}
	}
}
