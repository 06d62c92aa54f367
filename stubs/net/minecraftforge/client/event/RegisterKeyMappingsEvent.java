// Stand-in for Forge 47, not the real Forge: mods register their key mappings with the game.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping mapping) {
        KeyMapping.MAP.put(mapping.getKey(), mapping);
    }
}
