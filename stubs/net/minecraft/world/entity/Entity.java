// Stand-in for Minecraft 1.20.1, not the real game: anything in a level, with position, motion and look.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    private boolean crouching;
    private boolean removed;
    private int remainingFireTicks;
    public boolean f_19812_;
    public boolean f_19862_;
    public boolean f_19864_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public void tick() {
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public void m_6027_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6027_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public boolean m_6047_() {
        return crouching;
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Iterable<ItemStack> m_6168_() {
        return List.of();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_7311_(int ticks) {
        remainingFireTicks = ticks;
    }

    public Level m_9236_() {
        return level;
    }

    /** In water when the block at the feet is water. */
    public boolean m_20069_() {
        return level.m_8055_(m_20183_()).m_60713_(Blocks.WATER);
    }

    /**
     * Rain anywhere in the level counts here, unlike Minecraft, which checks for rain at the
     * entity's own position.
     */
    public boolean m_20070_() {
        return m_20069_() || level.isRaining();
    }

    /**
     * Only water counts here, unlike Forge, where any fluid type, lava included, makes this true.
     */
    public boolean isInFluidType() {
        return m_20069_();
    }

    public boolean m_20096_() {
        return onGround;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    /** Unit view vector from pitch and yaw, as Minecraft computes it. */
    public Vec3 m_20154_() {
        double pitch = xRot * Math.PI / 180;
        double yaw = -yRot * Math.PI / 180;
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    /**
     * The partial tick is ignored here, unlike Minecraft, which interpolates between the last and
     * current position.
     */
    public Vec3 m_20299_(float partialTick) {
        return new Vec3(x, y + getEyeHeight(), z);
    }

    /**
     * A fixed height here, unlike Minecraft, which derives eye height from the entity's size and
     * pose.
     */
    protected double getEyeHeight() {
        return 0.85;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public float m_146908_() {
        return yRot;
    }

    public DamageSources m_269291_() {
        return level.damageSources();
    }
}
