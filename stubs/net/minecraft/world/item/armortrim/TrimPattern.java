// Stand-in for Minecraft 1.20.1, not the real game: a trim pattern and the smithing template that makes it.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public record TrimPattern(ResourceLocation assetId, Holder<Item> f_265847_) {
}
