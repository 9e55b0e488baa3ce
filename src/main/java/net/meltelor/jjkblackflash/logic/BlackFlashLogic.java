/*
 * Decides which player gets credit for a hit and applies the Black Flash rewards. getPlayerOwner
 * maps an attacker to a player directly, through an ownable owner, or through an owner UUID string
 * in persistent data; the last two are tried only when summons are allowed. applyBlackFlashEffects
 * then spawns effect entities at the target, grants Zone, scales the damage via the supplied
 * setter and clears listed effects. Each step looks up registry entries under the jujutsucraft
 * namespace and is skipped when an entry is absent.
 */
package net.meltelor.jjkblackflash.logic;

import java.util.UUID;
import java.util.function.Consumer;

import net.meltelor.jjkblackflash.config.ConfigHandler;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class BlackFlashLogic {

    /**
     * Returns null when no player is found, which tells the caller to leave the hit unchanged.
     */
    public static Player getPlayerOwner(Entity attacker) {
        if (attacker instanceof Player player) {
            return player;
        }
        
        if (ConfigHandler.SERVER.allowSummons.get()) {
            // Generic ownership check using OwnableEntity
            if (attacker instanceof OwnableEntity ownable) {
                if (ownable.m_269323_() instanceof Player p) {
                    return p;
                }
            }
            
            // Check for an owner UUID stored in persistent data
            if (attacker != null && attacker.getPersistentData().m_128441_("OWNER_UUID")) {
                // Reached only when the ownable check found no player owner; the stored string is
                // then read as the owner's UUID.
                String ownerUuidStr = attacker.getPersistentData().m_128461_("OWNER_UUID");
                if (!ownerUuidStr.isEmpty()) {
                    try {
                        // A malformed string throws IllegalArgumentException, which ends the
                        // search with null.
                        UUID uuid = UUID.fromString(ownerUuidStr);
                        return attacker.m_9236_().m_46003_(uuid);
                    } catch (IllegalArgumentException e) {
                        // Invalid UUID format
                        return null;
                    }
                }
            }
        }
        
        return null;
    }

    public static void applyBlackFlashEffects(Player player, Entity target, float originalDamage, Level level, Consumer<Float> damageSetter) {
        if (level.m_5776_()) return;

        // 1. Spawn Effect
        EntityType<?> type = findBlackFlashEntityType();
        if (type != null) {
            int amount = ConfigHandler.SERVER.blackFlashEffectAmount.get();
            for (int i = 0; i < amount; i++) {
                Entity blackFlashEntity = type.m_20615_(level);
                if (blackFlashEntity != null) {
                    // Adjust spawn position to center of target
                    blackFlashEntity.m_6034_(target.m_20185_(), target.m_20186_() + (target.m_20206_() * 0.5), target.m_20189_());
                    level.m_7967_(blackFlashEntity);
                }
            }
        }

        // 2. Zone Effect
        if (ConfigHandler.SERVER.enableZone.get()) {
            MobEffect zoneEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("jujutsucraft", "zone"));
            if (zoneEffect != null) {
                // Lasts 200 ticks (10 seconds at 20 ticks per second) at amplifier 0, is not
                // ambient and shows no particles.
                player.m_7292_(new MobEffectInstance(zoneEffect, 200, 0, false, false));
            }
        }

        // 3. Damage Boost
        double damageMultiplier = ConfigHandler.SERVER.damageMultiplier.get();
        // The multiplied amount replaces the event's damage, e.g. 6 damage times the default 2.5
        // becomes 15; every hit reaching here is boosted, with no chance roll.
        damageSetter.accept(originalDamage * (float) damageMultiplier);

        // 4. Remove Fatigue, Unstable, Cooldown and Breath
        if (ConfigHandler.SERVER.removeFatigue.get()) {
            // Any name missing from the registry is skipped, so the remaining effects are still
            // cleared.
            String[] effectNames = {"fatigue", "unstable", "cooldown", "breath"};
            for (String name : effectNames) {
                MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("jujutsucraft", name));
                if (effect != null) {
                    player.m_21195_(effect);
                }
            }
        }
    }

    private static EntityType<?> findBlackFlashEntityType() {
        // Tries the candidate ids in order and returns the first registered type that is not the
        // default; null means no effect entities are spawned.
        ResourceLocation[] candidates = {
            new ResourceLocation("jujutsucraft", "black_flash"),
            new ResourceLocation("jujutsucraft", "entity_black_flash"),
            new ResourceLocation("jujutsucraft", "black_flash_entity"),
            new ResourceLocation("jujutsucraft", "black_flash_1")
        };

        for (ResourceLocation key : candidates) {
            if (ForgeRegistries.ENTITY_TYPES.containsKey(key)) {
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(key);
                if (type != null && type != EntityType.f_20510_) // PIG is default value if missing
                    return type;
            }
        }
        return null;
    }
}
