// Stand-in for Forge 47, not the real Forge: an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static listeners, an object its instance ones; a second registration is a no-op. */
    void register(Object target);

    /** Hands the event to every listener of its type in order, stopping once it is cancelled; true if cancelled. */
    boolean post(Event event);
}
