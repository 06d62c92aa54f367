// Stand-in for Minecraft 1.20.1, not the real game: the particles the mod names.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType f_123760_ = new SimpleParticleType();
    public static final SimpleParticleType f_123762_ = new SimpleParticleType();

    private ParticleTypes() {
    }
}
