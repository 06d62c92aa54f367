// Stand-in for Minecraft 1.20.1, not the real game: keyboard keys.
package com.mojang.blaze3d.platform;

import net.minecraft.network.chat.Component;

public class InputConstants {
    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        public Key getOrCreate(int value) {
            return new Key(this, value);
        }
    }

    public record Key(Type type, int value) {
        /** A printable key shows as its character, as GLFW names it on a US layout. */
        public Component getDisplayName() {
            return Component.m_237113_(type == Type.KEYSYM && value >= 32 && value <= 96 ? String.valueOf((char) value) : "key " + value);
        }
    }
}
