// Stand-in for the Curios API, not the real Curios: the slots of one curio type.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();
}
