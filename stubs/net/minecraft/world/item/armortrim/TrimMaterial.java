// Stand-in for Minecraft 1.20.1, not the real game: a trim material as its data pack gives it.
package net.minecraft.world.item.armortrim;

public record TrimMaterial(String assetName) {
}
