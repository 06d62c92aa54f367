// Stand-in for Minecraft 1.20.1, not the real game: the blocks the mod, the example and the tests name.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block WATER = new Block();
    public static final Block f_50625_ = new Block();

    private Blocks() {
    }
}
