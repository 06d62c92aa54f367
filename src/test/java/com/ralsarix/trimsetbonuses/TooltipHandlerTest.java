/*
 * Checks the tooltip lines added to trimmed armour: readable English, only the tier matching the
 * worn count coloured, and nothing for untrimmed pieces.
 */
package com.ralsarix.trimsetbonuses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;

class TooltipHandlerTest extends LoadedModTest {
    @Test
    void tooltipReadsAsEnglishWithTheScaledTierFourLineInGold() {
        ServerPlayer player = joined(ArmorMaterials.IRON, "minecraft:iron");
        List<Component> lines = tooltip(player.getItemBySlot(EquipmentSlot.CHEST), player);

        assertTrue(lines.size() > 8);
        // No line may still hold the raw "trimsetbonuses." prefix.
        lines.forEach(line -> assertFalse(line.getString().contains("trimsetbonuses."), line.getString()));
        List<Component> gold = lines.stream().filter(line -> line.getStyle().getColor() == ChatFormatting.GOLD).toList();
        assertEquals(1, gold.size());
        // Four iron pieces light only the 4-piece tier in gold; its +9.0 matches the max-health
        // rise in MainTest.
        assertEquals("4 pieces: +9.0 Max Health; press Z for Absorption IV (40s, 90s cooldown)", gold.get(0).getString());
    }

    @Test
    void onlyTheTierOfTheWornCountIsLit() {
        // Only the first two pieces in wear's order get redstone trims, so the 2-piece tier is lit
        // green while the 4-piece line stays listed unlit.
        ServerPlayer player = wear(new ServerPlayer(level), ArmorMaterials.DIAMOND, "minecraft:redstone", "minecraft:redstone");
        List<Component> lines = tooltip(player.getItemBySlot(EquipmentSlot.FEET), player);

        List<String> green = lines.stream().filter(line -> line.getStyle().getColor() == ChatFormatting.GREEN).map(Component::getString).toList();
        assertEquals(List.of("2 pieces: +20.0% Movement Speed"), green);
        assertTrue(lines.stream().anyMatch(line -> line.getString().equals("4 pieces: +40.0% Movement Speed, +20.0% Attack Speed")));
    }

    @Test
    void untrimmedArmourGetsNoLines() {
        ServerPlayer player = new ServerPlayer(level);
        // A piece with no trim yields an empty list.
        assertTrue(tooltip(piece(ArmorMaterials.IRON, ArmorItem.Type.HELMET, null), player).isEmpty());
    }
}
