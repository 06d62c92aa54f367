// Stand-in for Minecraft 1.20.1, not the real game: en_us translations of the loaded mods.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraftforge.fml.ModList;

public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    /** Reads assets/<modid>/lang/en_us.json of every loaded mod, once they are loaded. */
    public static Language getInstance() {
        if (instance == null || instance.table.isEmpty()) {
            instance = new Language();
            for (String modId : ModList.get().getMods()) {
                instance.load("/assets/" + modId + "/lang/en_us.json");
            }
        }
        return instance;
    }

    private void load(String path) {
        try (InputStream in = Language.class.getResourceAsStream(path)) {
            if (in == null) return;
            Map<String, String> entries = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() { }.getType());
            table.putAll(entries);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** A missing key shows as itself. */
    public String getOrDefault(String key) {
        return table.getOrDefault(key, key);
    }
}
