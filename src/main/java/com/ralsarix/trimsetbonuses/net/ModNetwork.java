/*
 * Sets up the mod's network channel, main under Main.MOD_ID, carrying the single PowerPacket
 * message sent to the server.
 */
package com.ralsarix.trimsetbonuses.net;

import com.ralsarix.trimsetbonuses.Main;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String PROTOCOL = "1";
    /**
     * Both version checks accept any value, so a peer whose protocol string is not "1" is still
     * let in.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(Main.MOD_ID, "main"),
            () -> PROTOCOL,
            clientVersion -> true,
            serverVersion -> true
    );

    public static void register() {
        // Ids are handed out from 0 in registration order, so PowerPacket gets id 0.
        int id = 0;
        CHANNEL.registerMessage(id++, PowerPacket.class, PowerPacket::encode, PowerPacket::decode, PowerPacket::handle);
    }

    public static void sendPowerPacket() {
        CHANNEL.sendToServer(new PowerPacket());
    }
}
