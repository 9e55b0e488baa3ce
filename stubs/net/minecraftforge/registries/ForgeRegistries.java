// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final Registry<MobEffect> MOB_EFFECTS = new Registry<>();
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();

    public static class Registry<V> extends HashMap<ResourceLocation, V> {
        /**
         * Unknown keys give null, whereas Forge's defaulted entity type registry returns its
         * default type instead.
         */
        public V getValue(ResourceLocation key) { return get(key); }
    }
}
