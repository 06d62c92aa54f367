// Stand-in for Minecraft 1.20.1, not the real game: the trim on a stack, kept in its "Trim" tag by id.
// Every item counts as trimmable here, as if a data pack had added the elytra to the trimmable tag.
package net.minecraft.world.item.armortrim;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registries;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ArmorTrim {
    private final Holder<TrimMaterial> material;
    private final Holder<TrimPattern> pattern;

    public ArmorTrim(Holder<TrimMaterial> material, Holder<TrimPattern> pattern) {
        this.material = material;
        this.pattern = pattern;
    }

    public Holder<TrimMaterial> m_266210_() {
        return material;
    }

    public Holder<TrimPattern> m_266429_() {
        return pattern;
    }

    public static boolean setTrim(RegistryAccess registryAccess, ItemStack stack, ArmorTrim trim) {
        CompoundTag tag = new CompoundTag();
        tag.putString("material", trim.material.m_203543_().orElseThrow().m_135782_().toString());
        tag.putString("pattern", trim.pattern.m_203543_().orElseThrow().m_135782_().toString());
        stack.getOrCreateTag().put("Trim", tag);
        return true;
    }

    /** Empty when the stack has no trim or its ids are not in the level's registries. */
    public static Optional<ArmorTrim> m_266285_(RegistryAccess registryAccess, ItemStack stack) {
        if (stack.getTag() == null || !stack.getTag().contains("Trim")) return Optional.empty();
        CompoundTag tag = stack.getTag().getCompound("Trim");
        Optional<Holder<TrimMaterial>> material = registryAccess.getHolder(
                ResourceKey.create(Registries.TRIM_MATERIAL, ResourceLocation.parse(tag.getString("material"))));
        Optional<Holder<TrimPattern>> pattern = registryAccess.getHolder(
                ResourceKey.create(Registries.TRIM_PATTERN, ResourceLocation.parse(tag.getString("pattern"))));
        if (material.isEmpty() || pattern.isEmpty()) return Optional.empty();
        return Optional.of(new ArmorTrim(material.get(), pattern.get()));
    }
}
