// Stand-in for Minecraft 1.20.1, not the real game: names of the registries the stand-in keeps.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public final class Registries {
    public static final ResourceLocation TRIM_MATERIAL = ResourceLocation.fromNamespaceAndPath("minecraft", "trim_material");
    public static final ResourceLocation TRIM_PATTERN = ResourceLocation.fromNamespaceAndPath("minecraft", "trim_pattern");
    public static final ResourceLocation DAMAGE_TYPE = ResourceLocation.fromNamespaceAndPath("minecraft", "damage_type");

    private Registries() {
    }
}
