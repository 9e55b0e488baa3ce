// Stand-in for Minecraft's server and Forge's loader: loads the mods in args, then runs console lines.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's server, this builds one server-side level with fixed entities and acts only
 * as a loader and console.
 */
public class MinecraftServer {
    public final Level level = new Level(false);
    public final CommandSourceStack console = new CommandSourceStack(level, 4);
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final Map<String, Entity> entities = new HashMap<>();

    public MinecraftServer(Path configDir, String... mods) throws Exception {
        for (String name : List.of("zone", "fatigue", "unstable", "cooldown", "breath"))
            ForgeRegistries.MOB_EFFECTS.put(new ResourceLocation("jujutsucraft", name), new MobEffect(name));
        ForgeRegistries.ENTITY_TYPES.put(new ResourceLocation("jujutsucraft", "black_flash"), new EntityType<>(Entity::new));
        for (String mod : mods) {
            Class<?> type = Class.forName(mod);
            ModLoadingContext.get().activeModId = type.getAnnotation(Mod.class).value();
            type.getConstructor().newInstance();
        }
        for (ModConfig config : ModLoadingContext.get().configs) config.spec().load(configDir.resolve(config.modId() + "-server.toml"));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        Player p1 = spawn("P1", new ServerPlayer(level, "P1")), p2 = spawn("P2", new ServerPlayer(level, "P2"));
        for (Player p : List.of(p1, p2)) give(p, "fatigue", "cooldown");
        spawn("wolf", new Wolf(level, p1));
        spawn("spirit", new Entity(level)).getPersistentData().put("OWNER_UUID", p2.uuid.toString());
        spawn("stray", new Entity(level)).getPersistentData().put("OWNER_UUID", "no-uuid");
        spawn("zombie", new Entity(level)).m_6034_(10, 64, 20);
        entities.get("zombie").height = 2;
    }

    private <T extends Entity> T spawn(String name, T entity) {
        entities.put(name, entity);
        level.m_7967_(entity);
        return entity;
    }

    public void give(Player player, String... effects) {
        for (String name : effects) player.m_7292_(new MobEffectInstance(new MobEffect(name), 600, 0, false, true));
    }

    /**
     * Posts LivingHurtEvent straight to the bus with the zombie as victim, and nothing is applied
     * to the zombie afterwards, unlike real damage.
     */
    public float hit(Entity attacker, float damage) throws Exception {
        int before = level.entities.size();
        LivingHurtEvent event = new LivingHurtEvent(entities.get("zombie"), new LivingHurtEvent.DamageSource(attacker), damage);
        MinecraftForge.EVENT_BUS.post(event);
        System.out.println("zombie takes " + event.getAmount());
        for (Entity flash : level.entities.subList(before, level.entities.size()))
            System.out.println("black_flash at " + flash.m_20185_() + " " + flash.m_20186_() + " " + flash.m_20189_());
        for (Entity entity : level.entities)
            if (entity instanceof Player p) System.out.println(p.name + " effects: " + p.activeEffects.keySet().stream().map(MobEffect::name).toList());
        return event.getAmount();
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Path.of("world", "serverconfig"), args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            try {
                if (line.startsWith("/")) server.dispatcher.execute(line.substring(1), server.console);
                else if (words[0].equals("hit")) server.hit(server.entities.get(words[1]), Float.parseFloat(words[2]));
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }

    static class Wolf extends Entity implements OwnableEntity {
        private final Entity owner;

        Wolf(Level level, Entity owner) { super(level); this.owner = owner; }

        public Entity m_269323_() { return owner; }
    }
}
