// Stand-in for Minecraft 1.20.1, not the real game: what armour is made of.
package net.minecraft.world.item;

public interface ArmorMaterial {
    int getDurabilityForType(ArmorItem.Type type);
}
