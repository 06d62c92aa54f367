package com.ralsarix.trimsetbonuses;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays the host for the tests: the mod is loaded once, as a single-player client with Curios, and each
 * test gets a new server with one level.
 */
abstract class LoadedModTest {
    static final Item TEMPLATE = new Item(new Item.Properties());
    MinecraftServer server;
    ServerLevel level;

    @BeforeAll
    static void loadMod() throws Exception {
        if (!ModList.get().isLoaded(Main.MOD_ID)) ModLoader.load(Dist.CLIENT, "curios");
    }

    @BeforeEach
    void newWorld() {
        server = new MinecraftServer();
        level = server.overworld();
        Minecraft.getInstance().singleplayerServer = server;
        Minecraft.getInstance().level = new ClientLevel(server.registryAccess());
    }

    /** A piece of armour; trim "minecraft:iron" or the like, or null for none. */
    ItemStack piece(ArmorMaterials material, ArmorItem.Type type, String trim) {
        ItemStack stack = new ItemStack(new ArmorItem(material, type, new Item.Properties()));
        return trim == null ? stack : trimmed(stack, trim);
    }

    ItemStack trimmed(ItemStack stack, String trim) {
        Holder<TrimMaterial> material = server.registryAccess().register(
                ResourceKey.create(Registries.TRIM_MATERIAL, ResourceLocation.parse(trim)), new TrimMaterial(trim));
        ResourceLocation patternId = ResourceLocation.fromNamespaceAndPath("minecraft", "coast");
        Holder<TrimPattern> pattern = server.registryAccess().register(ResourceKey.create(Registries.TRIM_PATTERN, patternId),
                new TrimPattern(patternId, Holder.direct(TEMPLATE)));
        ArmorTrim.setTrim(server.registryAccess(), stack, new ArmorTrim(material, pattern));
        return stack;
    }

    /** Puts a piece of the material in each armour slot, trimmed with the trims in order (boots first). */
    <P extends Player> P wear(P player, ArmorMaterials material, String... trims) {
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            String trim = type.ordinal() < trims.length ? trims[type.ordinal()] : null;
            ItemStack stack = piece(material, type, trim);
            player.setItemSlot(((ArmorItem) stack.m_41720_()).getEquipmentSlot(), stack);
        }
        return player;
    }

    /** A server player who has joined, in four pieces of the material with four trims of one kind. */
    ServerPlayer joined(ArmorMaterials material, String trim) {
        ServerPlayer player = wear(new ServerPlayer(level), material, trim, trim, trim, trim);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /** The client's view of the server player, as the player of this client. */
    LocalPlayer playAs(ServerPlayer player) {
        Minecraft client = Minecraft.getInstance();
        client.player = new LocalPlayer(client.level);
        client.player.setUUID(player.m_20148_());
        client.level.m_7967_(client.player);
        return client.player;
    }

    /** Presses the power key on the client and lets the client tick. */
    void pressPowerKey() {
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(GLFW.GLFW_KEY_Z));
        Minecraft.getInstance().tick();
    }

    static <E extends Event> E post(E event) {
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    static List<Component> tooltip(ItemStack stack, Player player) {
        return post(new ItemTooltipEvent(stack, player, new ArrayList<>())).getToolTip();
    }

    static String actionBar(Player player) {
        return player.getActionBarMessage() == null ? null : player.getActionBarMessage().getString();
    }
}
