// Stand-in for Minecraft 1.20.1, not the real game: an entity with health, attributes, effects and equipment.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Brain<?> brain = new Brain<>();
    private float health;
    protected boolean fallFlying;
    public float f_20900_;
    public float f_20902_;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        for (Attribute attribute : Attributes.ALL) attributes.put(attribute, new AttributeInstance(attribute));
        health = m_21233_();
    }

    /** Forge's LivingTickEvent comes first and, cancelled, skips the tick; then effects run down. */
    @Override
    public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.tick();
        effects.values().removeIf(effect -> !effect.tick());
    }

    /** Posts LivingHurtEvent; unless cancelled, the event's amount comes off health. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Armour, effects, absorption and invulnerability ticks are not applied, and Forge's
        // LivingAttackEvent is not posted, unlike Minecraft with Forge.
        if (health <= 0) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return false;
        setHealth(health - event.getAmount());
        return true;
    }

    /**
     * Jump power is fixed at 0.42 here, unlike Minecraft, which scales it by the block below and
     * Jump Boost and adds a sprint push.
     */
    public void jumpFromGround() {
        m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_);
        f_19812_ = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    /**
     * No LivingHealEvent is posted here, unlike Forge, whose handlers may change or cancel the
     * amount.
     */
    public void m_5634_(float amount) {
        if (health > 0) setHealth(health + amount);
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public float m_21223_() {
        return health;
    }

    public final float m_21233_() {
        return (float) m_21051_(Attributes.f_22276_).getValue();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public Brain<?> m_6274_() {
        return brain;
    }

    /** A weaker or shorter effect does not replace a stronger or longer one. */
    public final boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect());
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) {
            return false;
        }
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    /**
     * No removal event is posted here, unlike Forge.
     */
    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    /** Feet, legs, chest, head: the four armour slots. */
    @Override
    public Iterable<ItemStack> m_6168_() {
        List<ItemStack> armour = new ArrayList<>();
        for (EquipmentSlot slot : List.of(EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD)) {
            armour.add(getItemBySlot(slot));
        }
        return armour;
    }

    public boolean m_21255_() {
        return fallFlying;
    }
}
