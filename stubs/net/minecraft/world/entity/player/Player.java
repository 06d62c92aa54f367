// Stand-in for Minecraft 1.20.1 (with Forge's tick events), not the real game: a player.
package net.minecraft.world.entity.player;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.warden.WardenSpawnTracker;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public int totalExperience;
    private Component actionBarMessage;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    protected double getEyeHeight() {
        return 1.62;
    }

    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) actionBarMessage = message;
    }

    /** The last action-bar message, kept so the host can show it. */
    public Component getActionBarMessage() {
        return actionBarMessage;
    }

    /**
     * Only the total grows here, unlike Minecraft, which also advances level and progress; Forge's
     * experience event is not posted.
     */
    public void m_6756_(int amount) {
        totalExperience += amount;
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.32, m_20189_(), stack.copy());
        m_9236_().m_7967_(item);
        return item;
    }

    public void m_36321_() {
        fallFlying = false;
    }

    public boolean m_36356_(ItemStack stack) {
        return inventory.add(stack);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Optional<WardenSpawnTracker> m_245217_() {
        return Optional.empty();
    }
}
