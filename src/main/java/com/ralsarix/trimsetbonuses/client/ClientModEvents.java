/*
 * Registers TrimKeybind.POWER_KEY when the mod event bus fires RegisterKeyMappingsEvent; the
 * subscriber annotation limits this to the client distribution.
 */
package com.ralsarix.trimsetbonuses.client;

import com.ralsarix.trimsetbonuses.Main;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Main.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEvents {
	@SubscribeEvent
	public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
		event.register(TrimKeybind.POWER_KEY);
	}
}
