package com.ralsarix.trimsetbonuses.net;

import com.ralsarix.trimsetbonuses.PowerHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client for each press of the power key. It carries nothing: the server reads the
 * sender's trims itself.
 */
public class PowerPacket {
    public static void encode(PowerPacket packet, FriendlyByteBuf buf) {
    }

    public static PowerPacket decode(FriendlyByteBuf buf) {
        return new PowerPacket();
    }

    public static void handle(PowerPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> PowerHandler.tryPower(context.get().getSender()));
        context.get().setPacketHandled(true);
    }
}
