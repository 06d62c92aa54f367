// Stand-in for Minecraft 1.20.1, not the real game: the attributes the mod names, with a player's defaults.
package net.minecraft.world.entity.ai.attributes;

import java.util.List;

public final class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20);
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0);
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.1);
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 1);
    public static final Attribute f_22283_ = new Attribute("generic.attack_speed", 4);
    public static final Attribute f_22285_ = new Attribute("generic.armor_toughness", 0);
    /**
     * Minecraft's Attributes has no such list; it registers each attribute instead.
     */
    public static final List<Attribute> ALL = List.of(f_22276_, f_22278_, f_22279_, f_22281_, f_22283_, f_22285_);

    private Attributes() {
    }
}
