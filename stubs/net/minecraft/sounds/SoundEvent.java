// Stand-in for Minecraft 1.20.1, not the real game: a sound; the stand-in plays none.
package net.minecraft.sounds;

public record SoundEvent(String location) {
}
