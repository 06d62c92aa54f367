// Stand-in for Minecraft 1.20.1, not the real game: a player's 36 inventory slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    /** Puts the stack in the first free slot; the passed stack is emptied when it fits. */
    public boolean add(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int free = items.indexOf(ItemStack.f_41583_);
        if (free < 0) return false;
        items.set(free, stack.copy());
        stack.setCount(0);
        return true;
    }
}
