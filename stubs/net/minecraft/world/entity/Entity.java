// Stand-in for Minecraft's Entity, with Forge's persistent data.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.level.Level;

public class Entity {
    public final UUID uuid = UUID.randomUUID();
    public float height;
    private final CompoundTag persistentData = new CompoundTag();
    private final Level level;
    private double x, y, z;

    public Entity(Level level) { this.level = level; }

    public CompoundTag getPersistentData() { return persistentData; }

    public Level m_9236_() { return level; }

    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public float m_20206_() { return height; }

    /**
     * Minecraft's CompoundTag is not a Map, but here put stores any object, though missing keys
     * still read as false or an empty string.
     */
    public static class CompoundTag extends HashMap<String, Object> {
        public void m_128379_(String key, boolean value) { put(key, value); }

        public boolean m_128441_(String key) { return containsKey(key); }

        public boolean m_128471_(String key) { return get(key) instanceof Boolean value && value; }

        public String m_128461_(String key) { return get(key) instanceof String value ? value : ""; }
    }
}
