/*
 * Checks that the loaded mod raises max health on a server tick and adds the set title to a
 * tooltip exactly once.
 */
package com.ralsarix.trimsetbonuses;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterials;

class MainTest extends LoadedModTest {
    @Test
    void loadedModRaisesMaxHealthOnTickAndAddsTooltipLinesOnce() {
        ServerPlayer player = joined(ArmorMaterials.IRON, "minecraft:iron");
        server.tick();
        // round(2 x 4 x 1.08): four iron pieces each add 0.02 to the iron multiplier.
        assertEquals(29.0f, player.m_21233_());

        // Exactly one line may read "Iron Trim Set".
        long titles = tooltip(player.getItemBySlot(EquipmentSlot.CHEST), player).stream()
                .filter(line -> line.getString().equals("Iron Trim Set")).count();
        assertEquals(1, titles);
    }
}
