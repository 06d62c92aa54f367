// Stand-in for Minecraft 1.20.1, not the real game: chat and tooltip text.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(MutableComponent.Kind.TRANSLATABLE, key, args);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(MutableComponent.Kind.LITERAL, text);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(MutableComponent.Kind.TRANSLATABLE, key);
    }

    static MutableComponent m_237117_(String keyMappingName) {
        return new MutableComponent(MutableComponent.Kind.KEYBIND, keyMappingName);
    }

    static MutableComponent m_237119_() {
        return new MutableComponent(MutableComponent.Kind.LITERAL, "");
    }

    /** The text as a reader sees it: keys translated, arguments filled in, key bindings named. */
    String getString();

    Style getStyle();
}
