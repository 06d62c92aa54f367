// Stand-in for Forge 47 (FML's part), not the real Forge: finds the mods on the class path and starts them.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final List<String> HOST_PACKAGES = List.of("net.minecraft.", "net.minecraftforge.", "com.mojang.", "top.theillusivec4.", "example.");

    /**
     * Loads every mod whose META-INF/mods.toml is on the class path, as the given dist: constructs its @Mod
     * class with a new context, registers its @Mod.EventBusSubscriber classes for that dist on the bus each
     * names, and on the client posts RegisterKeyMappingsEvent on the mod bus. The host names the other mods
     * it brings (such as curios).
     */
    public static void load(Dist dist, String... hostMods) throws IOException, ReflectiveOperationException {
        Arrays.stream(hostMods).forEach(ModList.get()::add);
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        for (URL modsToml : Collections.list(classLoader.getResources("META-INF/mods.toml"))) {
            try (InputStream in = modsToml.openStream()) {
                for (String table : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\[\\[")) {
                    Matcher modId = MOD_ID.matcher(table);
                    if (table.startsWith("mods]]") && modId.find()) ModList.get().add(modId.group(1));
                }
            }
            List<Class<?>> subscribers = new ArrayList<>();
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
            for (String name : classNames(modsToml)) {
                if (HOST_PACKAGES.stream().anyMatch(name::startsWith)) continue;
                Class<?> type = Class.forName(name, false, classLoader);
                if (type.isAnnotationPresent(Mod.class)) {
                    try {
                        type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException("mod construction failed", e.getCause());
                    }
                }
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(type);
            }
            for (Class<?> type : subscribers) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (!Arrays.asList(subscriber.value()).contains(dist)) continue;
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
            }
            if (dist == Dist.CLIENT) context.getModEventBus().post(new RegisterKeyMappingsEvent());
        }
    }

    /** The classes in the folder that holds this mods.toml. */
    private static List<String> classNames(URL modsToml) throws IOException {
        List<String> paths = new ArrayList<>();
        Path root;
        try {
            root = Path.of(modsToml.toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        try (Stream<Path> files = Files.walk(root)) {
            files.forEach(file -> paths.add(root.relativize(file).toString().replace('\\', '/')));
        }
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            if (path.endsWith(".class") && !path.endsWith("module-info.class")) {
                names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
            }
        }
        Collections.sort(names);
        return names;
    }
}
