// Stand-in for Minecraft 1.20.1, not the real game: one entity's value of an attribute and its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
    }

    public boolean m_22109_(AttributeModifier modifier) {
        return modifiers.containsKey(modifier.getId());
    }

    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.getId(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    /** (base + additions) x (1 + sum of MULTIPLY_BASE) x product of (1 + MULTIPLY_TOTAL). */
    public double getValue() {
        // The base is always the attribute's default here, and the result is not clamped to the
        // attribute's range, unlike Minecraft.
        double base = attribute.defaultValue();
        double sumBase = 1;
        double total = 1;
        for (AttributeModifier modifier : modifiers.values()) {
            switch (modifier.getOperation()) {
                case ADDITION -> base += modifier.m_22218_();
                case MULTIPLY_BASE -> sumBase += modifier.m_22218_();
                case MULTIPLY_TOTAL -> total *= 1 + modifier.m_22218_();
            }
        }
        return base * sumBase * total;
    }
}
