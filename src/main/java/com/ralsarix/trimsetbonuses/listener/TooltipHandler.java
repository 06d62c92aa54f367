/*
 * Appends trim set bonus details to armor tooltips on the client. onTooltip keeps only stacks that
 * are armor items or Items.f_42741_ and carry an ArmorTrim. For ArmorItem stacks it may add a line
 * for the base armor material. It then compares the trim material's id against a fixed list of ids
 * in the minecraft and additionaltrims namespaces. The matching block adds a title and four tier
 * lines, colored by how many pieces of that trim TrimBonusHandler counts on the player, with
 * numbers scaled by getMultipliedBonus from TrimBonusHandler's multiplier map, and may add a
 * synergy line when TrimBonusHandler.allArmorIs holds for a given material. Nothing is kept
 * between calls, so every tooltip rebuild queries TrimBonusHandler afresh.
 */
package com.ralsarix.trimsetbonuses.listener;

import com.ralsarix.trimsetbonuses.Main;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Main.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TooltipHandler {

    // Scales a base bonus by the player's trim multiplier, rounded to one decimal (or to a whole number)
    private static Component getMultipliedBonus(Player player, double baseValue, ResourceLocation materialId, boolean roundToInt) {
        // Multipliers come from TrimBonusHandler keyed by trim material id; an id missing from
        // that map falls back to 1.0, which shows the base value unscaled.
        double trimMultiplier = TrimBonusHandler.getTrimMultipliers(player).getOrDefault(materialId, 1.0);
        // Rounding ten times the product keeps one decimal place: base 7.5 with multiplier 1.0
        // gives 75, then 75 / 10.0 = 7.5, and base 10 with multiplier 1.25 gives 125, then 12.5.
        // Math.round returns a long, and dividing by 10.0 turns it back into a double.
        double finalMult = Math.round(baseValue * trimMultiplier * 10) / 10.0;

        // With roundToInt set, the one-decimal value is rounded again. Math.round rounds halves
        // up, and finalMult stays a double, so base 2 with multiplier 1.25 goes 2.5 to 3 and is
        // printed as 3.0, not 3.
        if (roundToInt) finalMult = Math.round(finalMult);

        // String.valueOf of a double always prints at least one decimal digit. The text is wrapped
        // with Component.m_237113_ so it can be passed as an argument to the tier line components
        // built in onTooltip.
        return Component.m_237113_(String.valueOf(finalMult));
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        // Every later step needs a player. The trim lookup goes through the entity's level, and
        // the counts, multipliers and allArmorIs checks all take the player, so a tooltip built
        // without one gets no extra lines at all.
        if (event.getEntity() == null) return;

        ItemStack stack = event.getItemStack();
        Player player = event.getEntity();
        // Only armor items and Items.f_42741_ go further. Anything else returns here, before any
        // line is added, so unrelated items are left untouched.
        if (!(stack.m_41720_() instanceof ArmorItem) && !stack.m_150930_(Items.f_42741_)) return;

        // The trim is read from the stack through the value reached by
        // event.getEntity().m_9236_().m_9598_(). An empty result becomes null, so an untrimmed
        // stack returns on the next line and gets neither the material line nor any trim block.
        ArmorTrim trim = ArmorTrim.m_266285_(event.getEntity().m_9236_().m_9598_(), stack).orElse(null);
        if (trim == null) return;

        // Piece counts per trim material id describe what the viewing player wears, not the
        // hovered stack. An id missing from the map is read as 0 in each block below, which leaves
        // all four tiers DARK_GRAY.
        Map<ResourceLocation, Integer> trimCounts = TrimBonusHandler.getTrimCounts(event.getEntity());

        if (!stack.m_150930_(Items.f_42741_)) {
            ArmorItem armorItem = (ArmorItem) stack.m_41720_();
            ArmorMaterial mat = armorItem.m_40401_();

            // Materials are compared by reference against the ArmorMaterials constants in four
            // separate ifs. A material other than IRON, CHAIN, GOLD or LEATHER adds no line here.
            // Each match adds the component from Component.m_237119_() before its keyed line, the
            // same pattern every trim block below uses before its title.
            if (mat == ArmorMaterials.IRON) {
                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.material.iron_bonus").m_130940_(ChatFormatting.GRAY));
            }
            if (mat == ArmorMaterials.CHAIN) {
                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.material.chain_bonus").m_130940_(ChatFormatting.GRAY));
            }
            // The GOLD and LEATHER lines are passed ChatFormatting.GOLD, while the IRON and CHAIN
            // lines above get GRAY.
            if (mat == ArmorMaterials.GOLD) {
                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.material.gold_bonus").m_130940_(ChatFormatting.GOLD));
            }
            if (mat == ArmorMaterials.LEATHER) {
                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.material.leather_bonus").m_130940_(ChatFormatting.GOLD));
            }
        }

        // Each of the blocks from here on reads the trim material key again and tests it against
        // one id. A key can equal at most one of these ids, so at most one block adds lines; a key
        // matching none adds nothing beyond the material line. ifPresent skips the block entirely
        // when m_203543_() yields no key.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            // ResourceLocation.equals compares both namespace and path, so an iron material
            // registered under another namespace does not match this block.
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "iron"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                // The count picks the highlighted tier. Exactly 1, 2 or 3 turns only that tier
                // GREEN and leaves the others DARK_GRAY; 4 or more turns only tier 4 GOLD. For
                // example, a count of 3 greens tier 3 while tiers 1, 2 and 4 stay DARK_GRAY, and 0
                // or any negative value changes nothing.
                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "iron"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                // The block starts with the component from Component.m_237119_() and then the
                // title, which is passed a fixed GRAY whatever the count, so the trim section
                // follows any material line added above.
                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.iron_title").m_130940_(ChatFormatting.GRAY));
                // Iron tiers scale bases 2, 4, 6 and 8 with roundToInt set. With no multiplier
                // entry they read 2.0, 4.0, 6.0 and 8.0; with 1.25 they read 3.0, 5.0, 8.0 and
                // 10.0, because 2.5 and 7.5 round up.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.iron_1", getMultipliedBonus(player, 2, ResourceLocation.fromNamespaceAndPath("minecraft", "iron"), true)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.iron_2", getMultipliedBonus(player, 4, ResourceLocation.fromNamespaceAndPath("minecraft", "iron"), true)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.iron_3", getMultipliedBonus(player, 6, ResourceLocation.fromNamespaceAndPath("minecraft", "iron"), true)).m_130940_(format3));
                // Tier 4 passes a second argument after the scaled bonus, the component made by
                // Component.m_237117_ from "key.trimsetbonuses.power"; this extra argument does
                // not depend on the multiplier.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.iron_4", getMultipliedBonus(player, 8, ResourceLocation.fromNamespaceAndPath("minecraft", "iron"), true), Component.m_237117_("key.trimsetbonuses.power")).m_130940_(format4));

                // The two synergy checks are independent ifs, each calling
                // TrimBonusHandler.allArmorIs for a different material, and each true result
                // appends its own pair of lines.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.LEATHER)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.conscript").m_130940_(ChatFormatting.GRAY));
                }

                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.IRON)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.industrious").m_130940_(ChatFormatting.AQUA));
                }
            }
        });

        // The redstone block uses the same key test and tier coloring as the iron block, driven by
        // redstone's own count.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "redstone"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "redstone"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.redstone_title").m_130940_(ChatFormatting.RED));
                // Redstone tiers use bases 10, 20, 30 and 40 with roundToInt false, so one decimal
                // survives: multiplier 1.25 on 30 gives 375, shown as 37.5.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.redstone_1", getMultipliedBonus(player, 10, ResourceLocation.fromNamespaceAndPath("minecraft", "redstone"), false)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.redstone_2", getMultipliedBonus(player, 20, ResourceLocation.fromNamespaceAndPath("minecraft", "redstone"), false)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.redstone_3", getMultipliedBonus(player, 30, ResourceLocation.fromNamespaceAndPath("minecraft", "redstone"), false)).m_130940_(format3));
                // Tier 4 gets two numeric arguments, base 40 and a separate base 20, both scaled
                // by the same redstone multiplier; with multiplier 1.0 they read 40.0 and 20.0.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.redstone_4", getMultipliedBonus(player, 40, ResourceLocation.fromNamespaceAndPath("minecraft", "redstone"), false), getMultipliedBonus(player, 20, ResourceLocation.fromNamespaceAndPath("minecraft", "redstone"), false)).m_130940_(format4));
                // This synergy line is added only when allArmorIs reports GOLD for the player.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.GOLD)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.conductor").m_130940_(ChatFormatting.YELLOW));
                }
            }
        });

        // The diamond block follows the same pattern, with the title passed AQUA.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "diamond"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "diamond"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.diamond_title").m_130940_(ChatFormatting.AQUA));
                // Diamond tiers use bases 25, 50, 75 and 100 without whole-number rounding;
                // multiplier 1.5 on 25 gives 375, shown as 37.5.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.diamond_1", getMultipliedBonus(player, 25, ResourceLocation.fromNamespaceAndPath("minecraft", "diamond"), false)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.diamond_2", getMultipliedBonus(player, 50, ResourceLocation.fromNamespaceAndPath("minecraft", "diamond"), false)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.diamond_3", getMultipliedBonus(player, 75, ResourceLocation.fromNamespaceAndPath("minecraft", "diamond"), false)).m_130940_(format3));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.diamond_4", getMultipliedBonus(player, 100, ResourceLocation.fromNamespaceAndPath("minecraft", "diamond"), false)).m_130940_(format4));
                // This synergy line depends on allArmorIs reporting IRON, not diamond.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.IRON)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.brilliant").m_130940_(ChatFormatting.AQUA));
                }
            }
        });

        // The emerald block, like iron, scales bases 2, 4, 6 and 8 with roundToInt set and adds
        // the power component on tier 4.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "emerald"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "emerald"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.emerald_title").m_130940_(ChatFormatting.DARK_GREEN));
                // Because roundToInt is true, halves round up: multiplier 1.25 on 6 gives 7.5,
                // which becomes 8 and is printed as 8.0.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.emerald_1", getMultipliedBonus(player, 2, ResourceLocation.fromNamespaceAndPath("minecraft", "emerald"), true)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.emerald_2", getMultipliedBonus(player, 4, ResourceLocation.fromNamespaceAndPath("minecraft", "emerald"), true)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.emerald_3", getMultipliedBonus(player, 6, ResourceLocation.fromNamespaceAndPath("minecraft", "emerald"), true)).m_130940_(format3));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.emerald_4", getMultipliedBonus(player, 8, ResourceLocation.fromNamespaceAndPath("minecraft", "emerald"), true), Component.m_237117_("key.trimsetbonuses.power")).m_130940_(format4));
                // This synergy line is tied to allArmorIs reporting DIAMOND.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.DIAMOND)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.supergolem").m_130940_(ChatFormatting.GOLD));
                }
            }
        });

        // The netherite block uses the same bases as iron and emerald, 2 to 8, but leaves
        // roundToInt false.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "netherite"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "netherite"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.netherite_title").m_130940_(ChatFormatting.GRAY));

                // Without whole-number rounding, fractional results remain: multiplier 1.25 on 2
                // shows 2.5 here, where the iron block would show 3.0.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.netherite_1", getMultipliedBonus(player, 2, ResourceLocation.fromNamespaceAndPath("minecraft", "netherite"), false)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.netherite_2", getMultipliedBonus(player, 4, ResourceLocation.fromNamespaceAndPath("minecraft", "netherite"), false)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.netherite_3", getMultipliedBonus(player, 6, ResourceLocation.fromNamespaceAndPath("minecraft", "netherite"), false)).m_130940_(format3));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.netherite_4", getMultipliedBonus(player, 8, ResourceLocation.fromNamespaceAndPath("minecraft", "netherite"), false)).m_130940_(format4));
                // This synergy line depends on allArmorIs reporting LEATHER.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.LEATHER)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.brawler").m_130940_(ChatFormatting.RED));
                }
            }
        });

        // From here, several ids use the additionaltrims namespace, so they match only materials
        // registered under it.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("additionaltrims", "blaze"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "blaze"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.blaze_title").m_130940_(ChatFormatting.GOLD));
                // Blaze tiers 1 to 3 scale bases 25, 50 and 75 without whole-number rounding.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.blaze_1", getMultipliedBonus(player, 25, ResourceLocation.fromNamespaceAndPath("additionaltrims", "blaze"), false)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.blaze_2", getMultipliedBonus(player, 50, ResourceLocation.fromNamespaceAndPath("additionaltrims", "blaze"), false)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.blaze_3", getMultipliedBonus(player, 75, ResourceLocation.fromNamespaceAndPath("additionaltrims", "blaze"), false)).m_130940_(format3));
                // Tier 4 passes no scaled number, only the power component, so the blaze
                // multiplier has no effect on this line.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.blaze_4", Component.m_237117_("key.trimsetbonuses.power")).m_130940_(format4));
                // This synergy line depends on allArmorIs reporting CHAIN.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.CHAIN)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.hellbrand").m_130940_(ChatFormatting.DARK_RED));
                }
            }
        });

        // The echo block, under the additionaltrims namespace, has its title passed DARK_BLUE.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("additionaltrims", "echo"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "echo"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.echo_title").m_130940_(ChatFormatting.DARK_BLUE));
                // Bases 7.5 and 22.5 keep their half step through the one-decimal rounding: 7.5
                // with multiplier 1.0 gives 75, shown as 7.5, and with 2.0 gives 150, shown as
                // 15.0.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.echo_1", getMultipliedBonus(player, 7.5, ResourceLocation.fromNamespaceAndPath("additionaltrims", "echo"), false)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.echo_2", getMultipliedBonus(player, 15, ResourceLocation.fromNamespaceAndPath("additionaltrims", "echo"), false)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.echo_3", getMultipliedBonus(player, 22.5, ResourceLocation.fromNamespaceAndPath("additionaltrims", "echo"), false)).m_130940_(format3));
                // Tier 4 scales base 30 and also passes the power component.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.echo_4", getMultipliedBonus(player, 30, ResourceLocation.fromNamespaceAndPath("additionaltrims", "echo"), false), Component.m_237117_("key.trimsetbonuses.power")).m_130940_(format4));
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.LEATHER)) {
                    event.getToolTip().add(Component.m_237119_());
                    // The line is appended only when allArmorIs reports LEATHER.
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.sculkfoot").m_130940_(ChatFormatting.DARK_BLUE));
                }
            }
        });

        // The ender block uses the same bases as echo, 7.5 to 30, but its tier 4 passes no power
        // component.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("additionaltrims", "ender"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "ender"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.ender_title").m_130940_(ChatFormatting.DARK_BLUE));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.ender_1", getMultipliedBonus(player, 7.5, ResourceLocation.fromNamespaceAndPath("additionaltrims", "ender"), false)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.ender_2", getMultipliedBonus(player, 15, ResourceLocation.fromNamespaceAndPath("additionaltrims", "ender"), false)).m_130940_(format2));
                // Multiplier 1.0 keeps 22.5 as 22.5, since 225 / 10.0 is exact.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.ender_3", getMultipliedBonus(player, 22.5, ResourceLocation.fromNamespaceAndPath("additionaltrims", "ender"), false)).m_130940_(format3));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.ender_4", getMultipliedBonus(player, 30, ResourceLocation.fromNamespaceAndPath("additionaltrims", "ender"), false)).m_130940_(format4));
                // This synergy line depends on allArmorIs reporting CHAIN.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.CHAIN)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.vermin").m_130940_(ChatFormatting.DARK_GREEN));
                }
            }
        });

        // Feather tiers scale bases 50, 100, 150 and 200 without whole-number rounding.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("additionaltrims", "feather"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "feather"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.feather_title").m_130940_(ChatFormatting.WHITE));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.feather_1", getMultipliedBonus(player, 50, ResourceLocation.fromNamespaceAndPath("additionaltrims", "feather"), false)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.feather_2", getMultipliedBonus(player, 100, ResourceLocation.fromNamespaceAndPath("additionaltrims", "feather"), false)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.feather_3", getMultipliedBonus(player, 150, ResourceLocation.fromNamespaceAndPath("additionaltrims", "feather"), false)).m_130940_(format3));
                // Tier 4 adds the power component after the scaled 200.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.feather_4", getMultipliedBonus(player, 200, ResourceLocation.fromNamespaceAndPath("additionaltrims", "feather"), false), Component.m_237117_("key.trimsetbonuses.power")).m_130940_(format4));
                // This synergy line depends on allArmorIs reporting LEATHER.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.LEATHER)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.agility").m_130940_(ChatFormatting.WHITE));
                }
            }
        });

        // Prismarine uses the same bases as feather but has no synergy check and no power
        // component, so the block ends after tier 4.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("additionaltrims", "prismarine"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "prismarine"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.prismarine_title").m_130940_(ChatFormatting.AQUA));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.prismarine_1", getMultipliedBonus(player, 50, ResourceLocation.fromNamespaceAndPath("additionaltrims", "prismarine"), false)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.prismarine_2", getMultipliedBonus(player, 100, ResourceLocation.fromNamespaceAndPath("additionaltrims", "prismarine"), false)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.prismarine_3", getMultipliedBonus(player, 150, ResourceLocation.fromNamespaceAndPath("additionaltrims", "prismarine"), false)).m_130940_(format3));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.prismarine_4", getMultipliedBonus(player, 200, ResourceLocation.fromNamespaceAndPath("additionaltrims", "prismarine"), false)).m_130940_(format4));

            }
        });

        // The quartz block uses small bases, 1 to 4, where one-decimal rounding is visible.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "quartz"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "quartz"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.quartz_title").m_130940_(ChatFormatting.AQUA));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.quartz_1", getMultipliedBonus(player, 1, ResourceLocation.fromNamespaceAndPath("minecraft", "quartz"), false)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.quartz_2", getMultipliedBonus(player, 2, ResourceLocation.fromNamespaceAndPath("minecraft", "quartz"), false)).m_130940_(format2));
                // Multiplier 1.25 on 3 gives 3.75; times 10 is 37.5, which Math.round takes to 38,
                // shown as 3.8.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.quartz_3", getMultipliedBonus(player, 3, ResourceLocation.fromNamespaceAndPath("minecraft", "quartz"), false)).m_130940_(format3));
                // Tier 4 carries the power component; this block has no synergy check.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.quartz_4", getMultipliedBonus(player, 4, ResourceLocation.fromNamespaceAndPath("minecraft", "quartz"), false), Component.m_237117_("key.trimsetbonuses.power")).m_130940_(format4));
            }
        });

        // The copper block scales bases 10 to 40 and adds the power component on tier 4, with no
        // synergy check.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "copper"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "copper"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.copper_title").m_130940_(ChatFormatting.GOLD));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.copper_1", getMultipliedBonus(player, 10, ResourceLocation.fromNamespaceAndPath("minecraft", "copper"), false)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.copper_2", getMultipliedBonus(player, 20, ResourceLocation.fromNamespaceAndPath("minecraft", "copper"), false)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.copper_3", getMultipliedBonus(player, 30, ResourceLocation.fromNamespaceAndPath("minecraft", "copper"), false)).m_130940_(format3));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.copper_4", getMultipliedBonus(player, 40, ResourceLocation.fromNamespaceAndPath("minecraft", "copper"), false), Component.m_237117_("key.trimsetbonuses.power")).m_130940_(format4));
            }
        });

        // Gold trim tiers scale bases 20, 40, 60 and 80 without whole-number rounding.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "gold"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "gold"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.gold_title").m_130940_(ChatFormatting.GOLD));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.gold_1", getMultipliedBonus(player, 20, ResourceLocation.fromNamespaceAndPath("minecraft", "gold"), false)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.gold_2", getMultipliedBonus(player, 40, ResourceLocation.fromNamespaceAndPath("minecraft", "gold"), false)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.gold_3", getMultipliedBonus(player, 60, ResourceLocation.fromNamespaceAndPath("minecraft", "gold"), false)).m_130940_(format3));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.gold_4", getMultipliedBonus(player, 80, ResourceLocation.fromNamespaceAndPath("minecraft", "gold"), false)).m_130940_(format4));
                // The synergy line depends on allArmorIs reporting GOLD, so a gold trim on full
                // gold armor shows it.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.GOLD)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.bloodmoney").m_130940_(ChatFormatting.RED));
                }

            }
        });

        // Lapis shares gold's bases and also bases its synergy line on GOLD.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "lapis"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "lapis"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.lapis_title").m_130940_(ChatFormatting.DARK_BLUE));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.lapis_1", getMultipliedBonus(player, 20, ResourceLocation.fromNamespaceAndPath("minecraft", "lapis"), false)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.lapis_2", getMultipliedBonus(player, 40, ResourceLocation.fromNamespaceAndPath("minecraft", "lapis"), false)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.lapis_3", getMultipliedBonus(player, 60, ResourceLocation.fromNamespaceAndPath("minecraft", "lapis"), false)).m_130940_(format3));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.lapis_4", getMultipliedBonus(player, 80, ResourceLocation.fromNamespaceAndPath("minecraft", "lapis"), false)).m_130940_(format4));
                // Only the key and color differ from the gold block's synergy.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.GOLD)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.wiserich").m_130940_(ChatFormatting.GOLD));
                }
            }
        });

        // The spider block is under the additionaltrims namespace.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("additionaltrims", "spider"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "spider"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.spider_title").m_130940_(ChatFormatting.WHITE));
                // All four spider tiers pass the same base, 40, with roundToInt set, so they show
                // one number; with multiplier 1.0 each reads 40.0, and with 1.25 each reads 50.0.
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.spider_1", getMultipliedBonus(player, 40, ResourceLocation.fromNamespaceAndPath("additionaltrims", "spider"), true)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.spider_2", getMultipliedBonus(player, 40, ResourceLocation.fromNamespaceAndPath("additionaltrims", "spider"), true)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.spider_3", getMultipliedBonus(player, 40, ResourceLocation.fromNamespaceAndPath("additionaltrims", "spider"), true)).m_130940_(format3));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.spider_4", getMultipliedBonus(player, 40, ResourceLocation.fromNamespaceAndPath("additionaltrims", "spider"), true)).m_130940_(format4));

                // This synergy line depends on allArmorIs reporting NETHERITE.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.NETHERITE)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.hellspider").m_130940_(ChatFormatting.DARK_GRAY));
                }
            }
        });

        // The wither block scales bases 10 to 40 without whole-number rounding.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("additionaltrims", "wither"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "wither"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.wither_title").m_130940_(ChatFormatting.DARK_GRAY));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.wither_1", getMultipliedBonus(player, 10, ResourceLocation.fromNamespaceAndPath("additionaltrims", "wither"), false)).m_130940_(format1));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.wither_2", getMultipliedBonus(player, 20, ResourceLocation.fromNamespaceAndPath("additionaltrims", "wither"), false)).m_130940_(format2));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.wither_3", getMultipliedBonus(player, 30, ResourceLocation.fromNamespaceAndPath("additionaltrims", "wither"), false)).m_130940_(format3));
                event.getToolTip().add(Component.m_237110_("trimsetbonuses.bonus.wither_4", getMultipliedBonus(player, 40, ResourceLocation.fromNamespaceAndPath("additionaltrims", "wither"), false)).m_130940_(format4));
                // This synergy line depends on allArmorIs reporting CHAIN.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.CHAIN)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.necromancer").m_130940_(ChatFormatting.DARK_GRAY));
                }
            }
        });

        // The amethyst block is the last id checked; any key that reaches here unmatched adds no
        // trim lines.
        trim.m_266210_().m_203543_().ifPresent(key -> {
            if (key.m_135782_().equals(ResourceLocation.fromNamespaceAndPath("minecraft", "amethyst"))) {

                ChatFormatting format1 = ChatFormatting.DARK_GRAY;
                ChatFormatting format2 = ChatFormatting.DARK_GRAY;
                ChatFormatting format3 = ChatFormatting.DARK_GRAY;
                ChatFormatting format4 = ChatFormatting.DARK_GRAY;

                int count = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "amethyst"), 0);
                if (count == 1) format1 = ChatFormatting.GREEN;
                if (count == 2) format2 = ChatFormatting.GREEN;
                if (count == 3) format3 = ChatFormatting.GREEN;
                if (count >= 4) format4 = ChatFormatting.GOLD;

                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.amethyst_title").m_130940_(ChatFormatting.LIGHT_PURPLE));
                // Amethyst tier lines are built with m_237115_ and no arguments, so no multiplier
                // is applied; only their colors change with the count.
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.amethyst_1").m_130940_(format1));
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.amethyst_2").m_130940_(format2));
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.amethyst_3").m_130940_(format3));
                event.getToolTip().add(Component.m_237115_("trimsetbonuses.bonus.amethyst_4").m_130940_(format4));
                // This synergy line depends on allArmorIs reporting DIAMOND.
                if (TrimBonusHandler.allArmorIs(player, ArmorMaterials.DIAMOND)) {
                    event.getToolTip().add(Component.m_237119_());
                    event.getToolTip().add(Component.m_237115_("trimsetbonuses.secret_synergy.arcaneward").m_130940_(ChatFormatting.LIGHT_PURPLE));
                }
            }
        });

    }
}
