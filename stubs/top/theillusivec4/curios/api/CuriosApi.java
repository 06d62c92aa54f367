// Stand-in for the Curios API, not the real Curios: an entity's curio slots, present where the host gave it some.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        ICuriosItemHandler inventory = INVENTORIES.get(entity);
        return inventory == null ? LazyOptional.empty() : LazyOptional.of(inventory);
    }

    /** What Curios does when an entity with curio slots joins: gives it its inventory. */
    public static void attachInventory(LivingEntity entity, ICuriosItemHandler inventory) {
        INVENTORIES.put(entity, inventory);
    }
}
