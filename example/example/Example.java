/*
 * Runs the mod outside a real game. It loads the mod as a client and builds one server level plus
 * a client view that share a registry and a player id. It dresses both copies of the player in
 * trimmed iron, then drives in turn a server tick, two power-key presses, a fight, a block break
 * and a tooltip request, printing what each leaves behind.
 */
package example;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registries;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * The host's part, which Minecraft with Forge plays in a real game (here the stand-in in stubs/): loads the
 * mod as a single-player client, puts a player in four iron pieces with iron trims into a server level,
 * and prints what the mod made of each thing the player does.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Comes first because the ticks, key presses and posted events below reach the mod's
        // handlers only once it is loaded.
        ModLoader.load(Dist.CLIENT);

        MinecraftServer server = new MinecraftServer();
        RegistryAccess registries = server.registryAccess();
        // Both trim holders come from the server's registry access, the same object later handed
        // to ArmorTrim.setTrim and to the client level, so both sides read trims from one
        // registry.
        Holder<TrimMaterial> iron = registries.register(ResourceKey.create(Registries.TRIM_MATERIAL,
                ResourceLocation.fromNamespaceAndPath("minecraft", "iron")), new TrimMaterial("iron"));
        Holder<TrimPattern> coast = registries.register(ResourceKey.create(Registries.TRIM_PATTERN,
                ResourceLocation.fromNamespaceAndPath("minecraft", "coast")),
                new TrimPattern(ResourceLocation.fromNamespaceAndPath("minecraft", "coast"), Holder.direct(new Item(new Item.Properties()))));

        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level);
        Minecraft client = Minecraft.getInstance();
        // Wires the client singleton to this server and to a level over the same registries, and
        // the client player is made in that level.
        client.singleplayerServer = server;
        client.level = new ClientLevel(registries);
        client.player = new LocalPlayer(client.level);
        // The client player takes its id from the server player's m_20148_, which ties the two
        // copies together.
        client.player.setUUID(player.m_20148_());
        // Makes one iron piece for each ArmorItem.Type; the client gets a copy of each stack, so
        // the tooltip later reads the client's own stack.
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            ArmorItem item = new ArmorItem(ArmorMaterials.IRON, type, new Item.Properties());
            ItemStack stack = new ItemStack(item);
            ArmorTrim.setTrim(registries, stack, new ArmorTrim(iron, coast));
            player.setItemSlot(item.getEquipmentSlot(), stack);
            client.player.setItemSlot(item.getEquipmentSlot(), stack.copy());
        }
        // The player joins only after all four pieces are on, so the join sees the full set.
        server.getPlayerList().placeNewPlayer(player);
        client.level.m_7967_(client.player);

        // The bonuses printed next are read after this single tick; MainTest expects the tick to
        // be what raises max health.
        server.tick();
        System.out.println("After one server tick, wearing four iron pieces with iron trims:");
        for (Attribute attribute : Attributes.ALL) {
            System.out.printf("  %-30s %s%n", attribute, player.m_21051_(attribute).getValue());
        }
        printEffects(player);

        System.out.println("Pressing Z (the power key), then a client tick:");
        // KeyMapping.click only records the press; nothing reaches the server until client.tick,
        // where the client tick handler turns it into a power packet.
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(GLFW.GLFW_KEY_Z));
        client.tick();
        printEffects(player);
        System.out.println("Pressing Z again at once:");
        // A second press straight after the first is expected to meet the cooldown, so its result
        // is read from the action bar.
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(GLFW.GLFW_KEY_Z));
        client.tick();
        System.out.println("  action bar: " + player.getActionBarMessage().getString());

        Zombie zombie = new Zombie(EntityType.ZOMBIE, level);
        zombie.m_6027_(2, 0, 0);
        level.m_7967_(zombie);
        // Each hit names an attacker in its damage source, giving trim effects that act on the
        // attacker an entity to work with.
        player.m_6469_(player.m_269291_().mobAttack(zombie), 5);
        System.out.printf("A zombie hits the player for 5: health %.1f of %.1f%n", player.m_21223_(), player.m_21233_());
        zombie.m_6469_(player.m_269291_().playerAttack(player), 6);
        System.out.printf("The player hits the zombie for 6: zombie health %.1f of %.1f%n", zombie.m_21223_(), zombie.m_21233_());

        BlockPos ore = new BlockPos(0, -1, 0);
        level.setBlockAndUpdate(ore, Blocks.STONE.defaultBlockState());
        BlockEvent.BreakEvent breaking = new BlockEvent.BreakEvent(level, ore, level.m_8055_(ore), player);
        // The event starts at 10; whatever the handlers change is read back from getExpToDrop
        // after the post.
        breaking.setExpToDrop(10);
        MinecraftForge.EVENT_BUS.post(breaking);
        System.out.println("Breaking a block worth 10 experience drops " + breaking.getExpToDrop() + "; player experience " + player.totalExperience);

        System.out.println("Tooltip of the trimmed chestplate:");
        List<Component> lines = new ArrayList<>();
        // The event fills lines in place; a colour is printed only when a line has one, which
        // tells lit set tiers apart.
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(client.player.getItemBySlot(EquipmentSlot.CHEST), client.player, lines));
        for (Component line : lines) {
            System.out.println("  " + line.getString() + (line.getStyle().getColor() == null ? "" : "   [" + line.getStyle().getColor() + "]"));
        }
    }

    /**
     * Prints "none" for an empty effect collection, otherwise the collection itself.
     */
    private static void printEffects(ServerPlayer player) {
        System.out.println("  effects: " + (player.getActiveEffects().isEmpty() ? "none" : player.getActiveEffects()));
    }
}
