// Stand-in for Minecraft's Level: keeps its entities.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean m_5776_() { return clientSide; }

    /**
     * Always adds, whereas Minecraft's addFreshEntity returns whether it added the entity.
     */
    public void m_7967_(Entity entity) { entities.add(entity); }

    public Player m_46003_(UUID uuid) {
        for (Entity entity : entities) if (entity instanceof Player player && player.uuid.equals(uuid)) return player;
        return null;
    }
}
