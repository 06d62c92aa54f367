// Stand-in for Minecraft 1.20.1, not the real game: the sounds the mod names.
package net.minecraft.sounds;

/**
 * Only ten of the game's sounds exist here, each a record of a bare path rather than a registered,
 * namespaced sound.
 */
public final class SoundEvents {
    public static final SoundEvent f_11669_ = new SoundEvent("block.anvil.place");
    public static final SoundEvent f_11671_ = new SoundEvent("block.anvil.use");
    public static final SoundEvent f_11735_ = new SoundEvent("entity.bat.takeoff");
    public static final SoundEvent f_11739_ = new SoundEvent("block.beacon.power_select");
    public static final SoundEvent f_11852_ = new SoundEvent("entity.enderman.teleport");
    public static final SoundEvent f_11865_ = new SoundEvent("entity.evoker_fangs.attack");
    public static final SoundEvent f_11888_ = new SoundEvent("block.ender_chest.close");
    public static final SoundEvent f_12008_ = new SoundEvent("entity.iron_golem.hurt");
    public static final SoundEvent f_12511_ = new SoundEvent("enchant.thorns.hit");
    public static final SoundEvent f_12557_ = new SoundEvent("entity.wither.hurt");

    private SoundEvents() {
    }
}
