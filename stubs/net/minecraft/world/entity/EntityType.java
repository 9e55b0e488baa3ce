// Stand-in for Minecraft's EntityType: a factory of entities.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(Function<Level, T> factory) {
    public static final EntityType<Entity> f_20510_ = new EntityType<>(Entity::new);

    public T m_20615_(Level level) { return factory.apply(level); }
}
