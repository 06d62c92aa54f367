// Stand-in for Forge 47, not the real Forge: which program runs.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
