/*
 * Turns the trim materials on a player's equipment into attribute modifiers, potion effects and
 * motion changes, re-evaluated on every player tick. onPlayerTick feeds getTrimCounts (trimmed
 * stacks per trim material, topped up from a Curios back slot) and getTrimMultipliers (extra
 * scaling from the armor material each trim sits on) into one apply method per trim material.
 * Attribute bonuses are kept under fixed UUIDs and are added, replaced or removed each tick so the
 * stored amount follows the current count, while effect bonuses are reapplied with short
 * durations. When the level's f_46443_ flag is set only the prismarine push and spider climbing
 * run; otherwise the full set runs in the END phase, on a path that casts the player to
 * ServerPlayer.
 */
package com.ralsarix.trimsetbonuses.listener;

import com.ralsarix.trimsetbonuses.PowerHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class TrimBonusHandler {

    /**
     * Fixed UUIDs let each tick find, compare and remove the modifier it added earlier; each bonus
     * has its own UUID, so removing one leaves the others in place.
     */
    private static final UUID REDSTONE_SPEED_MOD = UUID.fromString("5c854b7a-dd20-4246-a91d-95806d26ed61");
    private static final UUID REDSTONE_ATTACK_MOD = UUID.fromString("710f0d82-fe87-426a-ae48-a231c06a39e1");
    private static final UUID DIAMOND_KBR_MOD = UUID.fromString("a4bbcd60-fd47-4c9a-9251-32deb1b990aa");
    private static final UUID EMERALD_TOUGHNESS_MOD = UUID.fromString("60875885-df59-4495-9453-4eb5ae6a7375");
    private static final UUID IRON_HP_MOD = UUID.fromString("8a971d51-61fd-4e4b-9059-e105b0101eab");
    private static final UUID NETHERITE_UNARM_MOD = UUID.fromString("9943a01f-deb7-4739-84ed-ee3ab5f56ee5");
    private static final UUID SECRET_DEFT_SPEED_MOD = UUID.fromString("001ae21a-71ab-412c-b779-1fd19fd6e068");


    /**
     * Counts, per trim material id, how many stacks from m_6168_ carry a trim. Stacks with no
     * trim, or whose trim material holder has no key, add nothing. Returns an empty map when
     * nothing is trimmed, so callers read counts with getOrDefault(..., 0).
     */
    public static Map<ResourceLocation, Integer> getTrimCounts(Player player) {
        Map<ResourceLocation, Integer> trimCounts = new HashMap<>();
        for (ItemStack stack : player.m_6168_()) {
            // Items.f_42741_ is accepted here alongside ArmorItem, and it is the only item counted
            // from the Curios back slot below.
            if (stack.m_41720_() instanceof ArmorItem || stack.m_150930_(Items.f_42741_)) {
                // Get the ArmorTrim component from the item stack
                ArmorTrim trim = ArmorTrim.m_266285_(player.m_9236_().m_9598_(), stack).orElse(null);
                if (trim == null) continue;
                // Get the TrimMaterial from the trim holder
                trim.m_266210_().m_203543_().ifPresent(key -> {
                    ResourceLocation id = key.m_135782_();
                    // merge starts a new id at 1 and adds 1 for each further stack, e.g. three
                    // redstone-trimmed pieces give redstone -> 3.
                    trimCounts.merge(id, 1, Integer::sum);
                });
            }
        }
        // The back-slot items are only looked up when the curios mod is loaded.
        if (ModList.get().isLoaded("curios")) {
            List<ItemStack> curiosBackItems = getCuriosBackItem(player);
            for (int i = 0; i < curiosBackItems.size(); i++) {
                ItemStack stack = curiosBackItems.get(i);

                if (stack.m_150930_(Items.f_42741_)) {
                    ArmorTrim trim = ArmorTrim.m_266285_(player.m_9236_().m_9598_(), stack).orElse(null);
                    if (trim == null) continue;
                    trim.m_266210_().m_203543_().ifPresent(key -> {
                        ResourceLocation id = key.m_135782_();
                        // Back-slot items can only raise a material toward 4: with redstone at 3
                        // from armor, one trimmed back item makes it 4 and a second adds nothing;
                        // at 4 or more from armor, back items add nothing.
                        if (trimCounts.getOrDefault(id, 0) < 4) {
                            trimCounts.merge(id, 1, Integer::sum);
                        }
                    });
                }
            }
        }
        return trimCounts;
    }

    /**
     * Collects the stacks in the Curios slot group keyed "back" that fail m_41619_. Returns an
     * empty list when the player has no Curios inventory or no such group; the result may be the
     * immutable List.of(), so callers must only read it.
     */
    private static List<ItemStack> getCuriosBackItem(Player player) {
        return CuriosApi.getCuriosInventory(player).resolve().map(inv -> {
            ICurioStacksHandler handler = inv.getCurios().get("back");
            if (handler == null) return List.<ItemStack>of();

            List<ItemStack> stacks = new ArrayList<>();
            IDynamicStackHandler stackHandler = handler.getStacks();
            for (int i = 0; i < stackHandler.getSlots(); i++) {
                ItemStack stack = stackHandler.getStackInSlot(i);
                if (!stack.m_41619_()) {
                    stacks.add(stack);
                }
            }
            return stacks;
        }).orElse(List.of());
    }


    /**
     * Builds, per trim material id, a scale factor from the armor material of each trimmed
     * ArmorItem: iron adds 0.02, chain 0.04, leather 0.06, gold 0.08, any other material nothing.
     * The first qualifying piece stores 1 plus its bonus and later ones add theirs, so two gold
     * pieces trimmed with emerald give 1.08 + 0.08 = 1.16. A trim material with no qualifying
     * piece is absent and callers then use 1. Unlike getTrimCounts, stacks that are not ArmorItem
     * are ignored here.
     */
    public static Map<ResourceLocation, Double> getTrimMultipliers(Player player) {
        Map<ResourceLocation, Double> trimMultipliers = new HashMap<>();
        for (ItemStack stack : player.m_6168_()) {
            if (stack.m_41720_() instanceof ArmorItem armorItem) {
                // Get the ArmorTrim component from the item stack
                ArmorTrim trim = ArmorTrim.m_266285_(player.m_9236_().m_9598_(), stack).orElse(null);
                if (trim == null) continue;

                ArmorMaterial material = armorItem.m_40401_();
                double multiplierBonus = 0d;
                if (material == ArmorMaterials.IRON) {
                    multiplierBonus = 0.02d;
                }
                if (material == ArmorMaterials.CHAIN) {
                    multiplierBonus = 0.04d;
                }
                if (material == ArmorMaterials.GOLD) {
                    multiplierBonus = 0.08d;
                }
                if (material == ArmorMaterials.LEATHER) {
                    multiplierBonus = 0.06d;
                }
                // The lambda below can only capture an effectively final variable, and
                // multiplierBonus is reassigned above, so it is copied first.
                double finalMultiplierBonus = multiplierBonus;
                // Get the TrimMaterial from the trim holder
                trim.m_266210_().m_203543_().ifPresent(key -> {
                    ResourceLocation id = key.m_135782_();
                    if (finalMultiplierBonus != 0) {
                        if (!trimMultipliers.containsKey(id)) {
                            trimMultipliers.put(id, 1 + finalMultiplierBonus);
                        } else {
                            trimMultipliers.merge(id, finalMultiplierBonus, Double::sum);
                        }
                    }
                });
            }
        }
        return trimMultipliers;
    }

    /**
     * True when at least four stacks from m_6168_ are ArmorItems whose material is the same object
     * as mat; it counts matches rather than checking each slot, and non-armor stacks are ignored.
     */
    public static boolean allArmorIs(Player player, ArmorMaterial mat) {
        int count = 0;
        for (ItemStack stack : player.m_6168_()) {
            if (stack.m_41720_() instanceof ArmorItem armorItem) {
                ArmorMaterial material = armorItem.m_40401_();
                if (material == mat) {
                    count += 1;
                }
            }
        }
        if (count >= 4) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The f_46443_ branch is not filtered by phase, so it runs for every phase the event fires in,
     * calls getTrimCounts twice and returns before the other path; the other path acts only in the
     * END phase.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.player.m_9236_().f_46443_) {
            // count prismarine trim bonus from additional trims
            int prismCount = getTrimCounts(event.player).getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "prismarine"), 0);
            // Multipliers are computed on this branch too, so the push uses the same
            // armor-material scaling as the attribute bonuses.
            applyPrismarineBonuses(event.player, prismCount, getTrimMultipliers(event.player));
            // count spider trim bonus from additional trims
            int spiderCount = getTrimCounts(event.player).getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "spider"), 0);
            applySpiderBonuses(event.player, spiderCount);
            return;
        }
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        // Counts are taken once here and shared by every apply method for this tick.
        applyBonuses(player, getTrimCounts(player));
    }

    /**
     * Every count defaults to 0 when the material is absent, and multipliers are computed once.
     * Only redstone, diamond, emerald, iron and netherite are scaled by getTrimMultipliers; the
     * rest depend on count alone. The ServerPlayer and ServerLevel casts in the redstone, blaze
     * and echo paths rely on this method being reached only from the non-f_46443_ branch of
     * onPlayerTick.
     */
    private static void applyBonuses(Player player, Map<ResourceLocation, Integer> trimCounts) {
        // counting trims and calling bonus methods
        int redstoneCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "redstone"), 0);
        int diamondCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "diamond"), 0);
        int emeraldCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "emerald"), 0);
        int ironCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "iron"), 0);
        int netheriteCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "netherite"), 0);
        int blazeCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "blaze"), 0);
        int echoCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "echo"), 0);
        int goldCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "gold"), 0);
        int lapisCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "lapis"), 0);
        // counting prismarine trim bonus from additional trims
        int prismCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "prismarine"), 0);
        // counting spider trim bonus from additional trims
        int spiderCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("additionaltrims", "spider"), 0);
        int amethystCount = trimCounts.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "amethyst"), 0);

        Map<ResourceLocation, Double> trimMultipliers = getTrimMultipliers(player);

        applyRedstoneBonuses(player, redstoneCount, trimMultipliers);
        applyDiamondBonuses(player, diamondCount, trimMultipliers);
        applyEmeraldBonuses(player, emeraldCount, trimMultipliers);
        applyIronBonuses(player, ironCount, trimMultipliers);
        applyNetheriteBonuses(player, netheriteCount, trimMultipliers);

        applyBlazeBonuses(player, blazeCount);
        applyEchoBonuses(player, echoCount);
        applyGoldBonuses(player, goldCount);
        applyLapisBonuses(player, lapisCount);
        // applying prismarine trim bonus from additional trims
        applyPrismarineServerBonuses(player, prismCount);
        applySpiderBonuses(player, spiderCount);

        applyAmethystBonuses(player, amethystCount);

    }

    /**
     * The speed-labelled modifier is 0.1 per redstone trim times the multiplier with
     * MULTIPLY_TOTAL, e.g. four redstone trims all on gold armor give a multiplier of 1.32 and 0.1
     * x 4 x 1.32 = 0.528. At four or more trims a fixed 0.2 modifier on f_22283_ is added once,
     * and it is removed by UUID below four.
     */
    private static void applyRedstoneBonuses(Player player, int redstoneCount, Map<ResourceLocation, Double> trimMultipliers) {
        double multiplier = 1;
        if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("minecraft", "redstone"))) {
            multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("minecraft", "redstone"));
        }

        double speedBoost = 0.1 * redstoneCount * multiplier;

        AttributeModifier speedMod = new AttributeModifier(
                REDSTONE_SPEED_MOD,
                "Redstone Trim Speed Bonus",
                speedBoost,
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );
        if (redstoneCount > 0) {
            // When a modifier under this UUID exists but holds an amount other than speedBoost, it
            // is removed so the next check adds the new one; the comparison is exact double
            // equality, so any change of count or multiplier swaps it.
            if (player.m_21051_(Attributes.f_22279_).m_22109_(speedMod) && player.m_21051_(Attributes.f_22279_).m_22111_(REDSTONE_SPEED_MOD).m_22218_() != speedBoost) {
                player.m_21051_(Attributes.f_22279_).m_22120_(REDSTONE_SPEED_MOD);
            }
            if (!player.m_21051_(Attributes.f_22279_).m_22109_(speedMod)) {
                player.m_21051_(Attributes.f_22279_).m_22118_(speedMod);
            }
        } else if (player.m_21051_(Attributes.f_22279_).m_22109_(speedMod)) {
            player.m_21051_(Attributes.f_22279_).m_22120_(REDSTONE_SPEED_MOD);
        }

        if (redstoneCount >= 4) {
            AttributeModifier atkSpeedMod = new AttributeModifier(
                    REDSTONE_ATTACK_MOD,
                    "Redstone Trim Attack Speed Bonus",
                    0.2,
                    AttributeModifier.Operation.MULTIPLY_TOTAL
            );

            if (!player.m_21051_(Attributes.f_22283_).m_22109_(atkSpeedMod)) {
                player.m_21051_(Attributes.f_22283_).m_22118_(atkSpeedMod);
            }
            // With a full gold set each tick rolls Math.random() < 0.001 or, failing that, a
            // second roll < 0.005 when the level's m_46470_ holds, giving 0.001 + 0.999 x 0.005,
            // about 0.6% per tick, in that case.
            if (allArmorIs(player, ArmorMaterials.GOLD)) {
                if (Math.random() < 0.001 || (Math.random() < 0.005 && player.m_9236_().m_46470_())) {
                    // Get lightning position (at the player)
                    Vec3 pos = player.m_20182_();
                    // The cast relies on this code running only on the non-f_46443_ path.
                    ServerLevel level = ((ServerPlayer) player).m_284548_();
                    // Spawn lightning
                    LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
                    // When m_20615_ yields null nothing is positioned or added to the level.
                    if (lightning != null) {
                        lightning.m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                        lightning.m_20879_((ServerPlayer) player);
                        lightning.m_20874_(true);
                        level.m_7967_(lightning);
                    }
                }
            }

        } else {
            player.m_21051_(Attributes.f_22283_).m_22120_(REDSTONE_ATTACK_MOD);
        }
    }

    /**
     * Adds 0.25 per diamond trim times the multiplier with ADDITION, e.g. four diamond trims on
     * iron pieces give 1.08 and 0.25 x 4 x 1.08 = 1.08. With four or more trims and a full iron
     * set, three effects are reapplied for 30 ticks at amplifier 0, ambient and hidden, so they
     * persist while the set is worn and lapse within 30 ticks after.
     */
    private static void applyDiamondBonuses(Player player, int diamondCount, Map<ResourceLocation, Double> trimMultipliers) {
        double multiplier = 1;
        if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("minecraft", "diamond"))) {
            multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("minecraft", "diamond"));
        }
        double kbrBoost = 0.25 * diamondCount * multiplier;

        AttributeModifier kbrMod = new AttributeModifier(
                DIAMOND_KBR_MOD,
                "Diamond Trim KBR Bonus",
                kbrBoost,
                AttributeModifier.Operation.ADDITION
        );

        if (diamondCount > 0) {
            // Same replace-then-add pattern as the redstone speed modifier, so the stored amount
            // always tracks kbrBoost.
            if (player.m_21051_(Attributes.f_22278_).m_22109_(kbrMod) && player.m_21051_(Attributes.f_22278_).m_22111_(DIAMOND_KBR_MOD).m_22218_() != kbrBoost) {
                player.m_21051_(Attributes.f_22278_).m_22120_(DIAMOND_KBR_MOD);
            }
            if (!player.m_21051_(Attributes.f_22278_).m_22109_(kbrMod)) {
                player.m_21051_(Attributes.f_22278_).m_22118_(kbrMod);
            }
            if (diamondCount >= 4 && allArmorIs(player, ArmorMaterials.IRON)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 30, 0, true, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 30, 0, true, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 0, true, false));
            }
        } else if (player.m_21051_(Attributes.f_22278_).m_22109_(kbrMod)) {
            player.m_21051_(Attributes.f_22278_).m_22120_(DIAMOND_KBR_MOD);
        }
    }

    /**
     * Adds 2 per emerald trim times the multiplier to f_22285_, e.g. two emerald trims on chain
     * pieces give 1.04 + 0.04 = 1.08 and 2 x 2 x 1.08 = 4.32; there is no four-piece extra.
     */
    private static void applyEmeraldBonuses(Player player, int emeraldCount, Map<ResourceLocation, Double> trimMultipliers) {
        double multiplier = 1;
        if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("minecraft", "emerald"))) {
            multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("minecraft", "emerald"));
        }

        double toughnessBoost = 2 * emeraldCount * multiplier;

        AttributeModifier toughnessMod = new AttributeModifier(
                EMERALD_TOUGHNESS_MOD,
                "Emerald Trim AT Bonus",
                toughnessBoost,
                AttributeModifier.Operation.ADDITION
        );

        if (emeraldCount > 0) {
            if (player.m_21051_(Attributes.f_22285_).m_22109_(toughnessMod) && player.m_21051_(Attributes.f_22285_).m_22111_(EMERALD_TOUGHNESS_MOD).m_22218_() != toughnessBoost) {
                player.m_21051_(Attributes.f_22285_).m_22120_(EMERALD_TOUGHNESS_MOD);
            }
            if (!player.m_21051_(Attributes.f_22285_).m_22109_(toughnessMod)) {
                player.m_21051_(Attributes.f_22285_).m_22118_(toughnessMod);
            }
        } else if (player.m_21051_(Attributes.f_22285_).m_22109_(toughnessMod)) {
            player.m_21051_(Attributes.f_22285_).m_22120_(EMERALD_TOUGHNESS_MOD);
        }
    }

    /**
     * The amount is rounded to a whole number, e.g. three iron trims on leather give 1.18 and 2 x
     * 3 x 1.18 = 7.08, stored as 7. Since the rounded value is compared, multiplier changes that
     * round the same keep the existing modifier. Four trims on a full iron set also reapply
     * f_19598_ at amplifier 1 for 30 ticks.
     */
    private static void applyIronBonuses(Player player, int ironCount, Map<ResourceLocation, Double> trimMultipliers) {
        double multiplier = 1;
        if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("minecraft", "iron"))) {
            multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("minecraft", "iron"));
        }

        double hpBoost = Math.round(2 * ironCount * multiplier);

        AttributeModifier hpMod = new AttributeModifier(
                IRON_HP_MOD,
                "Iron Trim HP Bonus",
                hpBoost,
                AttributeModifier.Operation.ADDITION
        );

        if (ironCount > 0) {
            if (player.m_21051_(Attributes.f_22276_).m_22109_(hpMod) && player.m_21051_(Attributes.f_22276_).m_22111_(IRON_HP_MOD).m_22218_() != hpBoost) {
                player.m_21051_(Attributes.f_22276_).m_22120_(IRON_HP_MOD);
            }
            if (!player.m_21051_(Attributes.f_22276_).m_22109_(hpMod)) {
                player.m_21051_(Attributes.f_22276_).m_22118_(hpMod);
            }
            if (ironCount >= 4 && allArmorIs(player, ArmorMaterials.IRON)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 30, 1, true, false));
            }
        } else if (player.m_21051_(Attributes.f_22276_).m_22109_(hpMod)) {
            player.m_21051_(Attributes.f_22276_).m_22120_(IRON_HP_MOD);
        }
    }

    /**
     * 2 per netherite trim times the multiplier applies only while the main-hand stack passes
     * m_41619_; holding anything that fails it removes the modifier on the next END tick, and
     * passing it again restores the bonus.
     */
    private static void applyNetheriteBonuses(Player player, int netheriteCount, Map<ResourceLocation, Double> trimMultipliers) {
        double multiplier = 1;
        if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("minecraft", "netherite"))) {
            multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("minecraft", "netherite"));
        }

        double unarmBoost = 2 * netheriteCount * multiplier;

        AttributeModifier unarmMod = new AttributeModifier(
                NETHERITE_UNARM_MOD,
                "Netherite Trim Unarmed Bonus",
                unarmBoost,
                AttributeModifier.Operation.ADDITION
        );

        if (netheriteCount > 0 && player.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
            if (player.m_21051_(Attributes.f_22281_).m_22109_(unarmMod) && player.m_21051_(Attributes.f_22281_).m_22111_(NETHERITE_UNARM_MOD).m_22218_() != unarmBoost) {
                player.m_21051_(Attributes.f_22281_).m_22120_(NETHERITE_UNARM_MOD);
            }
            if (!player.m_21051_(Attributes.f_22281_).m_22109_(unarmMod)) {
                player.m_21051_(Attributes.f_22281_).m_22118_(unarmMod);
            }
        } else if (player.m_21051_(Attributes.f_22281_).m_22109_(unarmMod)) {
            player.m_21051_(Attributes.f_22281_).m_22120_(NETHERITE_UNARM_MOD);
        }
    }

    /**
     * Needs four blaze trims. With PowerHandler toggle 2 on, a 2-tick effect plus one particle at
     * the player's position is added each tick, so the effect ends almost at once when the toggle
     * goes off or a piece comes off. A full chain set also calls m_7311_(10) every tick.
     */
    private static void applyBlazeBonuses(Player player, int blazeCount) {
        //  applying trims from additional trims
        if (blazeCount >= 4) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 30, 0, true, false));
            if (PowerHandler.isToggledOn((ServerPlayer) player, 2)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 2, 0, true, false));
                // spawning particles
                ((ServerLevel) player.m_9236_()).m_8767_(ParticleTypes.f_123762_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 1, 0.5, 0.5, 0.5, 0.1);
            }
            if (allArmorIs(player, ArmorMaterials.CHAIN)) {
                player.m_7311_(10);
            }
        }
    }

    /**
     * Needs four echo trims. With PowerHandler toggle 3 on, a 2-tick effect is given only while
     * m_6047_ holds. A full leather set removes f_216964_ each tick and, when m_245217_ yields a
     * tracker, calls m_219572_(0) on it.
     */
    private static void applyEchoBonuses(Player player, int echoCount) {
        if (echoCount >= 4) {
            if (PowerHandler.isToggledOn((ServerPlayer) player, 3)) {
                if (player.m_6047_()) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 2, 0, true, false));
                }
            }
            if (allArmorIs(player, ArmorMaterials.LEATHER)) {
                if (player.m_21023_(MobEffects.f_216964_)) {
                    player.m_21195_(MobEffects.f_216964_);
                }
                player.m_245217_().ifPresent(tracker -> tracker.m_219572_(0));
            }
        }
    }

    /**
     * Pushes the player along the input direction while m_20069_ holds, scaled by 0.005 per
     * prismarine trim times the multiplier; there is no four-piece threshold, so one trim already
     * gives 0.005 and four on gold pieces give 0.005 x 4 x 1.32 = 0.0264. The multiplier lookup
     * happens before the early returns.
     */
    private static void applyPrismarineBonuses(Player player, int prismCount, Map<ResourceLocation, Double> trimMultipliers) {
        double multiplier = 1;
        if (trimMultipliers.containsKey(ResourceLocation.fromNamespaceAndPath("additionaltrims", "prismarine"))) {
            multiplier = trimMultipliers.get(ResourceLocation.fromNamespaceAndPath("additionaltrims", "prismarine"));
        }

        if (!player.m_20069_()) return;
        // With both input fields at 0 no push is added.
        if (player.f_20902_ == 0 && player.f_20900_ == 0) return;

        // Normalizing keeps diagonals from being faster: input (1, 0, 1) becomes about (0.707, 0,
        // 0.707).
        Vec3 input = new Vec3(player.f_20900_, 0, player.f_20902_).m_82541_();
        // Yaw is in degrees and is converted to radians for Math.cos and Math.sin; at yaw 0 the
        // input is unchanged, and at 90 degrees input (0, 0, 1) becomes (-1, 0, 0).
        float yaw = player.m_146908_() * ((float) Math.PI / 180F);

        Vec3 move = new Vec3(
                input.f_82479_ * Math.cos(yaw) - input.f_82481_ * Math.sin(yaw),
                0,
                input.f_82479_ * Math.sin(yaw) + input.f_82481_ * Math.cos(yaw)
        );

        double speed = 0.005 * prismCount * multiplier;
        // The push is added to the current m_20184_ vector rather than replacing it, so it builds
        // up with the player's own motion each time this runs.
        player.m_20256_(player.m_20184_().m_82549_(move.m_82490_(speed)));
    }


    /**
     * Server-path part of prismarine: with four trims and m_20070_ true, a 5-tick effect is
     * reapplied every END tick, so it ends shortly after either condition fails.
     */
    private static void applyPrismarineServerBonuses(Player player, int prismCount) {
        if (prismCount >= 4) {
            if (player.m_20070_()) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19592_, 5, 0, true, false));
            }
        }
    }

    /**
     * Called from both branches of onPlayerTick. With four spider trims, while f_19862_ is set and
     * the player is in no fluid type, vertical motion becomes 0.2 with horizontal motion kept;
     * when m_20096_ is false and m_6047_ holds it becomes 0 instead. If m_21255_ holds, m_36321_
     * is called first.
     */
    private static void applySpiderBonuses(Player player, int spiderCount) {
        if (spiderCount >= 4) {
            if (player.f_19862_ && !player.isInFluidType()) {
                if (player.m_21255_()) {
                    player.m_36321_();
                }
                if (!player.m_20096_()) {
                    if (player.m_6047_()) {
                        player.m_20334_(player.m_20184_().f_82479_, 0.0d, player.m_20184_().f_82481_);
                    } else {
                        player.m_20334_(player.m_20184_().f_82479_, 0.2d, player.m_20184_().f_82481_);
                    }
                } else {
                    player.m_20334_(player.m_20184_().f_82479_, 0.2d, player.m_20184_().f_82481_);
                }
            }
        }
    }

    /**
     * With four gold trims every stack from m_6168_ that passes m_41763_ gets an independent
     * 0.0005 roll per tick, about once per 2000 ticks, to lower its m_41773_ value by 1; Math.max
     * keeps the result from going below 0.
     */
    private static void applyGoldBonuses(Player player, int goldCount) {
        if (goldCount >= 4) {
            for (ItemStack stack : player.m_6168_()) {
                if (!stack.m_41763_()) {
                    continue;
                }
                if (Math.random() >= 0.0005) continue;
                stack.m_41721_(Math.max(stack.m_41773_() - 1, 0));
            }
        }
    }

    /**
     * With four lapis trims, a 0.004 roll per tick, about once per 250 ticks, calls m_6756_(1).
     */
    private static void applyLapisBonuses(Player player, int lapisCount) {
        if (lapisCount >= 4) {
            if (Math.random() < 0.004) {
                player.m_6756_(1);
            }
        }
    }

    /**
     * Tiered and cumulative, starting at one trim: one removes two effects, two also removes two
     * more, three two more, and four three more plus a reapplied 30-tick f_19611_. Each removal is
     * guarded by m_21023_, and it runs every END tick, so a listed effect is cleared on the first
     * END tick it is found.
     */
    private static void applyAmethystBonuses(Player player, int amethystCount) {
        if (amethystCount >= 1) {
            if (player.m_21023_(MobEffects.f_19604_)) {
                player.m_21195_(MobEffects.f_19604_);
            }
            if (player.m_21023_(MobEffects.f_19610_)) {
                player.m_21195_(MobEffects.f_19610_);
            }

            if (amethystCount >= 2) {
                if (player.m_21023_(MobEffects.f_19613_)) {
                    player.m_21195_(MobEffects.f_19613_);
                }

                if (player.m_21023_(MobEffects.f_19599_)) {
                    player.m_21195_(MobEffects.f_19599_);
                }
            }

            if (amethystCount >= 3) {
                if (player.m_21023_(MobEffects.f_19597_)) {
                    player.m_21195_(MobEffects.f_19597_);
                }

                if (player.m_21023_(MobEffects.f_19612_)) {
                    player.m_21195_(MobEffects.f_19612_);
                }
            }

            if (amethystCount >= 4) {
                if (player.m_21023_(MobEffects.f_19614_)) {
                    player.m_21195_(MobEffects.f_19614_);
                }

                if (player.m_21023_(MobEffects.f_19615_)) {
                    player.m_21195_(MobEffects.f_19615_);
                }

                if (player.m_21023_(MobEffects.f_216964_)) {
                    player.m_21195_(MobEffects.f_216964_);
                }

                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 30, 0, true, false));
            }
        }
    }
}
