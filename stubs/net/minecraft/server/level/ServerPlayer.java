// Stand-in for Minecraft 1.20.1, not the real game: a player on the server.
package net.minecraft.server.level;

import java.util.Optional;

import net.minecraft.world.entity.monster.warden.WardenSpawnTracker;
import net.minecraft.world.entity.player.Player;

/**
 * Needs only a level, unlike the game's, which also takes the server and a profile.
 */
public class ServerPlayer extends Player {
    private final WardenSpawnTracker wardenSpawnTracker = new WardenSpawnTracker();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    @Override
    public Optional<WardenSpawnTracker> m_245217_() {
        return Optional.of(wardenSpawnTracker);
    }
}
