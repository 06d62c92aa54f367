/*
 * At the end of every client tick, sends one power packet to the server for each press of the
 * power key.
 */
package com.ralsarix.trimsetbonuses.client;

import com.ralsarix.trimsetbonuses.Main;
import com.ralsarix.trimsetbonuses.net.ModNetwork;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Main.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientForgeEvents {
	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Only the END phase, so presses are drained once per tick.
		if (event.phase != TickEvent.Phase.END) return;
		// One packet for each press since the last tick.
		while (TrimKeybind.POWER_KEY.m_90859_()) {
			ModNetwork.sendPowerPacket();
		}
	}
}
