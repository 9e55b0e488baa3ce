// Stand-in for Minecraft's Player: a name and its active effects.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final String name;
    public final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();

    public Player(Level level, String name) { super(level); this.name = name; }

    /**
     * Replaces outright, whereas Minecraft merges it with an existing instance of the same effect.
     */
    public void m_7292_(MobEffectInstance effect) { activeEffects.put(effect.effect(), effect); }

    public void m_21195_(MobEffect effect) { activeEffects.remove(effect); }
}
