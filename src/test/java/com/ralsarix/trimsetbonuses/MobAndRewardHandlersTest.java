/*
 * Each test posts the event or calls the method a handler acts on, with a freshly joined player in
 * a trimmed set. It then asserts what the mod changed: velocity, drop lists, event fields,
 * totalExperience, item tags or m_5448_.
 */
package com.ralsarix.trimsetbonuses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.level.BlockEvent;

/** Jumps, drops, looting, experience, trim removal and targeting. */
class MobAndRewardHandlersTest extends LoadedModTest {
    @Test
    void featherTrimsRaiseTheJump() {
        ServerPlayer player = joined(ArmorMaterials.DIAMOND, "additionaltrims:feather");
        player.jumpFromGround();
        // Four feather trims on diamond give jumpFromGround an upward velocity of 0.74.
        assertEquals(0.74, player.m_20184_().f_82480_, 1e-9);
    }

    @Test
    void witherTrimsBeheadAndGoldSetsDropNuggets() {
        ServerPlayer player = joined(ArmorMaterials.GOLD, "additionaltrims:wither");
        Skeleton skeleton = new Skeleton(EntityType.SKELETON, level);
        List<ItemEntity> drops = new ArrayList<>();
        // One skeleton and one drops list go through 100 posts, so drops gathers every kill's
        // result; at about 0.528 per kill the check allows 30 to 80.
        for (int i = 0; i < 100; i++) {
            post(new LivingDropsEvent(skeleton, player.m_269291_().playerAttack(player), drops, 0, true));
        }
        // 0.1 x 4 x 1.32 per kill.
        assertTrue(drops.size() > 30 && drops.size() < 80, "heads: " + drops.size());
        // Every drop must be the single item f_42678_.
        assertTrue(drops.stream().allMatch(drop -> drop.getItem().m_150930_(Items.f_42678_)));

        ServerPlayer gold = joined(ArmorMaterials.GOLD, "minecraft:gold");
        List<ItemEntity> nuggets = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            post(new LivingDropsEvent(new Zombie(EntityType.ZOMBIE, level), gold.m_269291_().playerAttack(gold), nuggets, 0, true));
        }
        // Each kill uses a new zombie; nuggets must number between 20 and 80.
        assertTrue(nuggets.size() > 20 && nuggets.size() < 80, "nuggets: " + nuggets.size());
    }

    @Test
    void netheriteOnLeatherGivesLootingThreeOnlyUnarmed() {
        ServerPlayer player = joined(ArmorMaterials.LEATHER, "minecraft:netherite");
        Zombie zombie = new Zombie(EntityType.ZOMBIE, level);
        // Unarmed, the looting level rises from 1 to 3.
        assertEquals(3, post(new LootingLevelEvent(zombie, player.m_269291_().playerAttack(player), 1)).getLootingLevel());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42587_));
        // With f_42587_ in the main hand the event's 1 is left as is.
        assertEquals(1, post(new LootingLevelEvent(zombie, player.m_269291_().playerAttack(player), 1)).getLootingLevel());
    }

    @Test
    void goldAndLapisTrimsRaiseExperience() {
        ServerPlayer gold = joined(ArmorMaterials.DIAMOND, "minecraft:gold");
        // Gold trims on diamond take a 10-point mob drop to 18.
        assertEquals(18, post(new LivingExperienceDropEvent(new Zombie(EntityType.ZOMBIE, level), gold, 10)).getDroppedExperience());

        ServerPlayer lapis = joined(ArmorMaterials.DIAMOND, "minecraft:lapis");
        // Lapis on diamond raises a block worth 10 to 18 as well, but adds nothing for an orb of
        // 5.
        assertEquals(18, breakBlockWorthTen(lapis));
        pickUpOrbWorthFive(lapis);
        // Posting the pickup alone awards nothing, so totalExperience shows only what a handler
        // added.
        assertEquals(0, lapis.totalExperience);
    }

    @Test
    void lapisOnGoldMovesTheBonusFromBlocksToOrbs() {
        ServerPlayer player = joined(ArmorMaterials.GOLD, "minecraft:lapis");
        // On gold, lapis leaves the block at 10 and adds 5 on the orb instead.
        assertEquals(10, breakBlockWorthTen(player));
        // round(5 x 0.2 x 4 x 1.32)
        pickUpOrbWorthFive(player);
        assertEquals(5, player.totalExperience);
    }

    /**
     * Posts a break of a stone state at the origin worth 10 and returns what the handlers leave;
     * no block is placed.
     */
    int breakBlockWorthTen(ServerPlayer player) {
        BlockEvent.BreakEvent breaking = new BlockEvent.BreakEvent(level, BlockPos.containing(0, 0, 0), Blocks.STONE.defaultBlockState(), player);
        breaking.setExpToDrop(10);
        return post(breaking).getExpToDrop();
    }

    void pickUpOrbWorthFive(ServerPlayer player) {
        post(new PlayerXpEvent.PickupXp(player, new ExperienceOrb(level, 0, 0, 0, 5)));
    }

    @Test
    void smithingTableStripsTheTrimAndRefundsTheTemplate() {
        // The wearer's set is untrimmed, so only the held piece carries a trim.
        ServerPlayer player = joined(ArmorMaterials.DIAMOND, null);
        ItemStack held = piece(ArmorMaterials.IRON, ArmorItem.Type.HELMET, "minecraft:iron");
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        BlockPos table = BlockPos.containing(1, 0, 0);
        level.setBlockAndUpdate(table, Blocks.f_50625_.defaultBlockState());

        // The click is cancelled, held loses its whole tag, and the first inventory slot gets
        // TEMPLATE.
        assertTrue(post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, table)).isCanceled());
        assertNull(held.getTag());
        assertTrue(player.getInventory().items.get(0).m_150930_(TEMPLATE));

        // With no room the template is dropped instead.
        player.getInventory().items.replaceAll(stack -> new ItemStack(Items.f_42587_));
        // trimmed changes held in place and returns it, so the same stack is trimmed again.
        player.setItemSlot(EquipmentSlot.MAINHAND, trimmed(held, "minecraft:iron"));
        post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, table));
        // The first item entity within 3 blocks of the table must be TEMPLATE.
        assertTrue(level.m_45976_(ItemEntity.class, new AABB(table).m_82400_(3)).get(0).getItem().m_150930_(TEMPLATE));

        level.setBlockAndUpdate(table, Blocks.STONE.defaultBlockState());
        player.setItemSlot(EquipmentSlot.MAINHAND, trimmed(held, "minecraft:iron"));
        // On stone the click goes through uncancelled.
        assertFalse(post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, table)).isCanceled());
    }

    @Test
    void trimmedSetsKeepMobsFromTargetingThePlayer() {
        ServerPlayer gold = joined(ArmorMaterials.DIAMOND, "minecraft:gold");
        Piglin piglin = new Piglin(EntityType.PIGLIN, level);
        piglin.m_6710_(gold);
        // A gold-trimmed set leaves the piglin with no m_5448_.
        assertNull(piglin.m_5448_());
        // With f_26334_ set to a random UUID, m_6710_ takes effect.
        piglin.m_6274_().setMemory(MemoryModuleType.f_26334_, UUID.randomUUID());
        piglin.m_6710_(gold);
        assertEquals(gold, piglin.m_5448_());

        ServerPlayer ender = joined(ArmorMaterials.CHAIN, "additionaltrims:ender");
        Endermite mite = EntityType.f_20567_.m_20615_(level);
        mite.m_6710_(ender);
        // Ender trims on chain leave the endermite's m_5448_ null.
        assertNull(mite.m_5448_());

        ServerPlayer wither = joined(ArmorMaterials.CHAIN, "additionaltrims:wither");
        Zombie zombie = new Zombie(EntityType.ZOMBIE, level);
        zombie.m_6710_(wither);
        assertNull(zombie.m_5448_());
        // The same wither trims on iron no longer block it, so the armour material counts, not
        // only the trim.
        zombie.m_6710_(joined(ArmorMaterials.IRON, "additionaltrims:wither"));
        assertTrue(zombie.m_5448_() != null);
    }
}
