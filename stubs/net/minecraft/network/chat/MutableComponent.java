// Stand-in for Minecraft 1.20.1, not the real game: a component that can take a style.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.locale.Language;

/**
 * toString gives the reader's text, unlike the game's debug form, and an unknown key binding shows
 * its raw name where the game translates it.
 */
public class MutableComponent implements Component {
    enum Kind { LITERAL, TRANSLATABLE, KEYBIND }

    private final Kind kind;
    private final String text;
    private final Object[] args;
    private Style style = new Style(null);

    MutableComponent(Kind kind, String text, Object... args) {
        this.kind = kind;
        this.text = text;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style = new Style(format);
        return this;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public String getString() {
        switch (kind) {
            case KEYBIND:
                KeyMapping mapping = KeyMapping.ALL.get(text);
                return mapping == null ? text : mapping.getTranslatedKeyMessage().getString();
            case TRANSLATABLE:
                String template = Language.getInstance().getOrDefault(text);
                Object[] values = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
                try {
                    return String.format(template, values);
                } catch (IllegalFormatException e) {
                    return template;
                }
            default:
                return text;
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
