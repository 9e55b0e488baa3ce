/*
 * Builds the server-side Forge configuration for the Black Flash mod. A static initializer builds
 * one ForgeConfigSpec from the ServerConfig constructor. It exposes the spec for registration and
 * the typed value holders for reading settings. Every option sits in a "general" section with a
 * default, and the numeric options also have an allowed range.
 */
package net.meltelor.jjkblackflash;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class JJKBlackFlashConfig {
    
    public static final ForgeConfigSpec SERVER_SPEC;
    public static final ServerConfig SERVER;

    static {
        // configure runs ServerConfig::new on the builder and returns both the filled instance and
        // the finished spec, so the holders always belong to this spec.
        final Pair<ServerConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(ServerConfig::new);
        SERVER_SPEC = specPair.getRight();
        SERVER = specPair.getLeft();
    }

    public static class ServerConfig {
        public final ForgeConfigSpec.DoubleValue damageMultiplier;
        public final ForgeConfigSpec.BooleanValue enableZone;
        public final ForgeConfigSpec.BooleanValue removeFatigue;
        public final ForgeConfigSpec.BooleanValue allowSummons;
        public final ForgeConfigSpec.IntValue blackFlashEffectAmount;
        public final ForgeConfigSpec.BooleanValue modEnabled;

        public ServerConfig(ForgeConfigSpec.Builder builder) {
            // Opens the "general" section; the pop below must balance it before the spec is built.
            builder.push("general");
            
            modEnabled = builder
                    .comment("Whether the Black Flash mod is enabled. Default is true.")
                    .define("modEnabled", true);
            
            // Accepts values from 0 to 1000, so a multiplier of 0 is allowed.
            damageMultiplier = builder
                    .comment("Damage multiplier for Black Flash attacks. Default is 2.5.")
                    .defineInRange("damageMultiplier", 2.5, 0, 1000.0);
            
            enableZone = builder
                    .comment("Whether to apply Zone effect on hit. Default is true.")
                    .define("enableZone", true);
            
            removeFatigue = builder
                    .comment("Whether to remove Fatigue/Cooldown/Unstable effects on hit. Default is true.")
                    .define("removeFatigue", true);
            
            allowSummons = builder
                    .comment("Whether player's summons (Shikigami/Cursed Spirits) can trigger Black Flash. Default is true.")
                    .define("allowSummons", true);

            // The range of 1 to 10 means at least one effect entity is always configured.
            blackFlashEffectAmount = builder
                    .comment("The amount of Black Flash effect entities to spawn. Default is 1.")
                    .defineInRange("blackFlashEffectAmount", 1, 1, 10);
            
            builder.pop();
        }
    }
}
