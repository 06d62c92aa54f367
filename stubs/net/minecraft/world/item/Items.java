// Stand-in for Minecraft 1.20.1, not the real game: the items the mod names.
package net.minecraft.world.item;

/**
 * Every item here is a bare Item holding only a durability, unlike Minecraft, where AIR is an
 * AirItem.
 */
public final class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item f_42587_ = new Item(new Item.Properties());
    public static final Item f_42678_ = new Item(new Item.Properties());
    public static final Item f_42679_ = new Item(new Item.Properties());
    public static final Item f_42681_ = new Item(new Item.Properties());
    public static final Item f_42682_ = new Item(new Item.Properties());
    public static final Item f_42741_ = new Item(new Item.Properties().durability(432));

    private Items() {
    }
}
