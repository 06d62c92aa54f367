/*
 * Exercises TrimBonusHandler against the mod as LoadedModTest loads it: the count, multiplier and
 * allArmorIs helpers are called directly, and the tick effects are checked after server.tick() or
 * Minecraft.getInstance().tick(). The parent's helpers such as wear, piece, trimmed, joined and
 * playAs hand back the player they are given or make, so a test can re-dress the same player
 * between ticks. Each assertion reads the state left by the tick just before it.
 */
package com.ralsarix.trimsetbonuses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.ralsarix.trimsetbonuses.listener.TrimBonusHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.common.inventory.DynamicStackHandler;

class TrimBonusHandlerTest extends LoadedModTest {
    /**
     * Built fresh rather than taken from the handler; the stub ResourceLocation is a record, so it
     * matches a map key by namespace and path.
     */
    static final ResourceLocation IRON = ResourceLocation.fromNamespaceAndPath("minecraft", "iron");

    @Test
    void backSlotElytraLiftsACountToFourAndNoFurther() {
        ServerPlayer player = wear(new ServerPlayer(level), ArmorMaterials.DIAMOND, "minecraft:iron", "minecraft:iron", "minecraft:iron");
        DynamicStackHandler back = new DynamicStackHandler(1);
        // The trimmed elytra in the back curio slot adds a fourth iron trim to the three on the
        // armour, giving 4.
        back.setStackInSlot(0, trimmed(new ItemStack(Items.f_42741_), "minecraft:iron"));
        CuriosApi.attachInventory(player, () -> Map.of("back", () -> back));
        assertEquals(4, TrimBonusHandler.getTrimCounts(player).get(IRON));

        // With this helmet there are four trimmed armour pieces plus the elytra, five in all, yet
        // the count stays 4, so it is capped there.
        player.setItemSlot(EquipmentSlot.HEAD, piece(ArmorMaterials.DIAMOND, ArmorItem.Type.HELMET, "minecraft:iron"));
        assertEquals(4, TrimBonusHandler.getTrimCounts(player).get(IRON));
    }

    @Test
    void multipliersComeFromTheArmourMaterialOfTrimmedPieces() {
        ServerPlayer player = wear(new ServerPlayer(level), ArmorMaterials.GOLD, "minecraft:iron", "minecraft:iron");
        assertEquals(1.16, TrimBonusHandler.getTrimMultipliers(player).get(IRON), 1e-9);
        // Putting leather in the chest slot moves the sum from 1.16 to 1.22, so each trimmed piece
        // adds an amount set by its own material.
        player.setItemSlot(EquipmentSlot.CHEST, piece(ArmorMaterials.LEATHER, ArmorItem.Type.CHESTPLATE, "minecraft:iron"));
        assertEquals(1.22, TrimBonusHandler.getTrimMultipliers(player).get(IRON), 1e-9);

        // Diamond adds nothing, so the id stays absent and callers use 1.
        assertTrue(TrimBonusHandler.getTrimMultipliers(wear(new ServerPlayer(level), ArmorMaterials.DIAMOND, "minecraft:iron")).isEmpty());
    }

    @Test
    void aSetNeedsFourPiecesOfOneMaterial() {
        ServerPlayer player = wear(new ServerPlayer(level), ArmorMaterials.IRON);
        assertTrue(TrimBonusHandler.allArmorIs(player, ArmorMaterials.IRON));
        // The iron set above carries no trims, so allArmorIs needs none; one gold boot is enough
        // to break the set.
        player.setItemSlot(EquipmentSlot.FEET, piece(ArmorMaterials.GOLD, ArmorItem.Type.BOOTS, null));
        assertFalse(TrimBonusHandler.allArmorIs(player, ArmorMaterials.IRON));
    }

    @Test
    void tickAppliesRedstoneModifiersAndFollowsTheCount() {
        ServerPlayer player = joined(ArmorMaterials.DIAMOND, "minecraft:redstone");
        server.tick();
        assertEquals(0.14, player.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
        assertEquals(4.8, player.m_21051_(Attributes.f_22283_).getValue(), 1e-9);

        // Two redstone pieces give lower values than one (0.12 against 0.14, 4.0 against 4.8), so
        // the tick sets the modifiers from the current count instead of adding to earlier ones.
        wear(player, ArmorMaterials.DIAMOND, "minecraft:redstone", "minecraft:redstone");
        server.tick();
        assertEquals(0.12, player.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
        assertEquals(4.0, player.m_21051_(Attributes.f_22283_).getValue(), 1e-9);

        // With no redstone trims f_22279_ is back to 0.1, so nothing from earlier ticks is left
        // behind.
        wear(player, ArmorMaterials.DIAMOND);
        server.tick();
        assertEquals(0.1, player.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
    }

    @Test
    void tickGivesSetEffectsOnlyWithTheMatchingArmour() {
        ServerPlayer player = joined(ArmorMaterials.IRON, "minecraft:diamond");
        server.tick();
        assertEquals(1.08, player.m_21051_(Attributes.f_22278_).getValue(), 1e-9);
        assertTrue(player.m_21023_(MobEffects.f_19600_) && player.m_21023_(MobEffects.f_19606_));

        // This player joins the same server, so this tick runs for the first player too; only the
        // gold-armoured one is checked.
        ServerPlayer plain = joined(ArmorMaterials.GOLD, "minecraft:diamond");
        server.tick();
        assertFalse(plain.m_21023_(MobEffects.f_19600_));
    }

    @Test
    void goldRepairsPastAnEmptyFirstArmourSlot() {
        ServerPlayer player = wear(new ServerPlayer(level), ArmorMaterials.GOLD, null, "minecraft:gold", "minecraft:gold", "minecraft:gold");
        // The boots slot is emptied after dressing, leaving the three trimmed gold pieces behind
        // an empty first armour slot.
        player.setItemSlot(EquipmentSlot.FEET, ItemStack.f_41583_);
        DynamicStackHandler back = new DynamicStackHandler(1);
        back.setStackInSlot(0, trimmed(new ItemStack(Items.f_42741_), "minecraft:gold"));
        CuriosApi.attachInventory(player, () -> Map.of("back", () -> back));
        server.getPlayerList().placeNewPlayer(player);
        int damaged = 0;
        // Passes half of each stack's m_41776_ to m_41721_ and sums m_41773_, the total that any
        // repair must lower.
        for (ItemStack stack : player.m_6168_()) {
            stack.m_41721_(stack.m_41776_() / 2);
            damaged += stack.m_41773_();
        }
        // Starts equal to the total, so the loop runs until a tick changes it or 20,000 ticks
        // pass.
        int damage = damaged;
        // Each of the three pieces has a 0.0005 chance a tick: no repair in 20,000 ticks is below e^-25.
        for (int i = 0; i < 20_000 && damage == damaged; i++) {
            server.tick();
            damage = 0;
            for (ItemStack stack : player.m_6168_()) damage += stack.m_41773_();
        }
        assertTrue(damage < damaged);
    }

    @Test
    void netheriteUnarmedDamageFollowsTheHand() {
        ServerPlayer player = joined(ArmorMaterials.DIAMOND, "minecraft:netherite");
        server.tick();
        assertEquals(9.0, player.m_21051_(Attributes.f_22281_).getValue(), 1e-9);
        // With the main hand empty the value is 9.0; once an item is held, the next tick leaves
        // 1.0, so the 8.0 bonus applies only unarmed.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42587_));
        server.tick();
        assertEquals(1.0, player.m_21051_(Attributes.f_22281_).getValue(), 1e-9);
    }

    @Test
    void amethystClearsEffectsTierByTier() {
        ServerPlayer player = wear(new ServerPlayer(level), ArmorMaterials.DIAMOND, "minecraft:amethyst");
        server.getPlayerList().placeNewPlayer(player);
        // Each effect lasts 200 ticks at amplifier 0, far longer than the test's ticks, so only
        // the handler can remove it.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 0, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0, false, true));
        server.tick();
        assertFalse(player.m_21023_(MobEffects.f_19610_));
        assertTrue(player.m_21023_(MobEffects.f_19614_));

        wear(player, ArmorMaterials.DIAMOND, "minecraft:amethyst", "minecraft:amethyst", "minecraft:amethyst", "minecraft:amethyst");
        server.tick();
        // Four pieces also clear f_19614_, and f_19611_ is present though the test never gave it,
        // so the full set grants it.
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertTrue(player.m_21023_(MobEffects.f_19611_));
    }

    @Test
    void echoOnLeatherClearsDarknessAndTheWardenWarning() {
        ServerPlayer player = joined(ArmorMaterials.LEATHER, "additionaltrims:echo");
        // The stub ServerPlayer returns the same tracker on every call, so the change made here is
        // the one getWarningLevel reads after the tick.
        player.m_245217_().get().m_219572_(3);
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200, 0, false, true));
        server.tick();
        assertFalse(player.m_21023_(MobEffects.f_216964_));
        assertEquals(0, player.m_245217_().get().getWarningLevel());
    }

    @Test
    void clientTickPushesPrismarineSwimmersAndLetsSpidersClimb() {
        ServerPlayer swimmer = wear(new ServerPlayer(level), ArmorMaterials.DIAMOND,
                "additionaltrims:prismarine", "additionaltrims:prismarine", "additionaltrims:prismarine", "additionaltrims:prismarine");
        // The LocalPlayer from playAs is dressed on its own, and its four prismarine pieces give
        // the factor of 4 in the push.
        LocalPlayer client = wear(playAs(swimmer), ArmorMaterials.DIAMOND,
                "additionaltrims:prismarine", "additionaltrims:prismarine", "additionaltrims:prismarine", "additionaltrims:prismarine");
        client.m_9236_().setBlockAndUpdate(new BlockPos(0, 0, 0), Blocks.WATER.defaultBlockState());
        client.f_20902_ = 1;
        Minecraft.getInstance().tick();
        // 0.005 x 4 along the look, once at each phase of the tick.
        assertEquals(0.04, client.m_20184_().f_82481_, 1e-9);

        LocalPlayer climber = wear(playAs(new ServerPlayer(level)), ArmorMaterials.DIAMOND,
                "additionaltrims:spider", "additionaltrims:spider", "additionaltrims:spider", "additionaltrims:spider");
        climber.m_6027_(10, 5, 10);
        climber.f_19862_ = true;
        Minecraft.getInstance().tick();
        assertEquals(0.2, climber.m_20184_().f_82480_, 1e-9);
    }
}
