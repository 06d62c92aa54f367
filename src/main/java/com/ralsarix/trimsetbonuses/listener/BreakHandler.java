/*
 * Adjusts two block interactions using the trim data from TrimBonusHandler. onBreak raises a
 * broken block's experience drop by 20% per lapis trim, scaled by the lapis multiplier, but gives
 * no bonus when all armor is gold and four or more lapis trims are counted. onRightClick acts when
 * the clicked block matches Blocks.f_50625_ and the stack from m_21205_ is a trimmed ArmorItem. It
 * then clears that stack's "Trim" entry, hands back an item taken from the trim and cancels the
 * event.
 */
package com.ralsarix.trimsetbonuses.listener;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BreakHandler {

	@SubscribeEvent
	public static void onBreak(BlockEvent.BreakEvent event) {
		if (event.getPlayer() == null) return;
		if (event.getLevel().m_5776_()) return;
		
		Map<ResourceLocation, Integer> trimCounts = TrimBonusHandler.getTrimCounts(event.getPlayer());
		Map<ResourceLocation, Double> trimMultipliers = TrimBonusHandler.getTrimMultipliers(event.getPlayer());
		
		int lapisCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "lapis"), 0);
		
		// This return comes before any bonus, so a full gold set with four lapis trims gets no
		// extra experience at all.
		if (TrimBonusHandler.allArmorIs(event.getPlayer(), ArmorMaterials.GOLD) && lapisCount >= 4) {
			return;
		}
		
		double multiplier = 1.0;
		if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("minecraft", "lapis"))) {
			multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("minecraft", "lapis"));
		}
		
		if (lapisCount > 0) { // lapis
			// Example: 3 lapis trims at multiplier 1.0 give 0.6, so 7 experience becomes
			// ceil(11.2) = 12; ceil rounds any fractional bonus up.
			double bonusPercent = (0.2 * lapisCount) * multiplier;
			event.setExpToDrop((int) Math.ceil(event.getExpToDrop() * (1 + bonusPercent)));
		}
	}
	
	@SubscribeEvent
	public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
		if (event.getLevel().m_5776_()) return;
		if (event.getEntity() == null) return;
		if (event.getLevel().m_8055_(event.getPos()).m_60713_(Blocks.f_50625_)) {
			ItemStack stack = event.getEntity().m_21205_();
			
			if (!(stack.m_41720_() instanceof ArmorItem)) return;
			
			// An item without a trim becomes null through orElse and ends the handler before the
			// stack is changed.
			ArmorTrim trim = ArmorTrim.m_266285_(event.getLevel().m_9598_(), stack).orElse(null);
			if (trim == null) return;
			
			Item trimItem = trim.m_266429_().m_203334_().f_265847_().get();
			
			stack.m_41749_("Trim");
			
			ItemStack refund = new ItemStack(trimItem);
			// The refund goes to m_36176_ only when m_36356_ returns false.
			if (!event.getEntity().m_36356_(refund)) {
				event.getEntity().m_36176_(refund, false);
			}
			
			event.getLevel().m_5594_(null, event.getPos(), SoundEvents.f_11671_, SoundSource.BLOCKS, 1.0f, 1.2f);
			
			// Cancelling stops the block's normal right-click handling once the trim has been
			// taken off.
			event.setCanceled(true);
		}
	}
}
