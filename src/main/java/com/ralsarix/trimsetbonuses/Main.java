/*
 * Forge mod entry point. When the loader constructs it, it subscribes each listed handler class to
 * the global Forge event bus and then sets up networking, so the handlers receive game events
 * through their static @SubscribeEvent methods.
 */
package com.ralsarix.trimsetbonuses;

import com.ralsarix.trimsetbonuses.listener.BreakHandler;
import com.ralsarix.trimsetbonuses.listener.DamageHandler;
import com.ralsarix.trimsetbonuses.listener.DropsHandler;
import com.ralsarix.trimsetbonuses.listener.JumpHandler;
import com.ralsarix.trimsetbonuses.listener.TargetHandler;
import com.ralsarix.trimsetbonuses.listener.TooltipHandler;
import com.ralsarix.trimsetbonuses.listener.TrimBonusHandler;
import com.ralsarix.trimsetbonuses.listener.XPHandler;
import com.ralsarix.trimsetbonuses.net.ModNetwork;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Main.MOD_ID)
public class Main {
    public static final String MOD_ID = "trimsetbonuses";

    public Main(FMLJavaModLoadingContext context) {
        context.getModEventBus();
        // Registering a Class object rather than an instance means the bus calls only that class's
        // static @SubscribeEvent methods. PowerHandler's logout and golem-tick listeners are wired
        // up this way.
        MinecraftForge.EVENT_BUS.register(TrimBonusHandler.class);
        MinecraftForge.EVENT_BUS.register(JumpHandler.class);
        MinecraftForge.EVENT_BUS.register(DamageHandler.class);
        MinecraftForge.EVENT_BUS.register(PowerHandler.class);
        MinecraftForge.EVENT_BUS.register(TooltipHandler.class);
        MinecraftForge.EVENT_BUS.register(TargetHandler.class);
        MinecraftForge.EVENT_BUS.register(XPHandler.class);
        MinecraftForge.EVENT_BUS.register(BreakHandler.class);
        MinecraftForge.EVENT_BUS.register(DropsHandler.class);
        ModNetwork.register();
    }
}
