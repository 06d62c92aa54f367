// Stand-in for Minecraft 1.20.1, not the real game: entity types and how each is made.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<IronGolem> f_20460_ = new EntityType<>(IronGolem::new);
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new);
    public static final EntityType<Arrow> f_20478_ = new EntityType<>(Arrow::new);
    public static final EntityType<Arrow> f_20548_ = new EntityType<>(Arrow::new);
    public static final EntityType<Endermite> f_20567_ = new EntityType<>(Endermite::new);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new);
    public static final EntityType<Skeleton> SKELETON = new EntityType<>(Skeleton::new);
    public static final EntityType<Piglin> PIGLIN = new EntityType<>(Piglin::new);
    public static final EntityType<Entity> PLAYER = new EntityType<>(null);
    public static final EntityType<Entity> ITEM = new EntityType<>(null);
    public static final EntityType<Entity> EXPERIENCE_ORB = new EntityType<>(null);

    private final BiFunction<EntityType<T>, Level, T> factory;

    public EntityType(BiFunction<EntityType<T>, Level, T> factory) {
        this.factory = factory;
    }

    /**
     * Item and experience-orb types create null here, unlike Minecraft, which builds those
     * entities; the player type gives null in both.
     */
    public T m_20615_(Level level) {
        return factory == null ? null : factory.apply(this, level);
    }
}
