// Stand-in for Minecraft 1.20.1, not the real game: the Piglin mob, with no behaviour of its own.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Piglin extends Mob {
    public Piglin(EntityType<? extends Piglin> type, Level level) {
        super(type, level);
    }
}
