/*
 * Boots MinecraftServer once with JJKBlackFlashMod, then hits its zombie for 4 and checks three
 * things: the damage that comes back, the black_flash entities spawned and the effects left on
 * players. All tests share that server, its players and their effects, and only the config is
 * reset after each test. Settings are changed through ConfigHandler.SERVER values, through console
 * commands or by writing TOML to the config file.
 */
package net.meltelor.jjkblackflash;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;
import java.nio.file.*;
import java.util.List;
import net.meltelor.jjkblackflash.config.ConfigHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class BlackFlashTest {
    static MinecraftServer server;
    static Path config;
    static ConfigHandler.ServerConfig settings = ConfigHandler.SERVER;

    @BeforeAll
    static void start(@TempDir Path dir) throws Exception {
        server = new MinecraftServer(dir, JJKBlackFlashMod.class.getName());
        // Named modId-server.toml, the name MinecraftServer loads each registered config under, so
        // load() rewrites the file the mod reads.
        config = dir.resolve("jjk_blackflash-server.toml");
    }

    /**
     * Reloading an empty file puts every setting back to its default, so set() calls and loaded
     * TOML don't leak into the next test; players' effects are not reset.
     */
    @AfterEach void resetConfig() throws Exception { load(""); }

    static void load(String toml) throws Exception {
        Files.writeString(config, toml);
        ConfigHandler.SERVER_SPEC.load(config);
    }

    float hit(String attacker) throws Exception { return server.hit(server.entities.get(attacker), 4); }

    /**
     * Runs as the console, which has permission level 4; the result is the command's return value,
     * such as the count of players switched.
     */
    int run(String command) throws Exception { return server.dispatcher.execute(command, server.console); }

    List<String> effects(String name, boolean reset) {
        Player player = (Player) server.entities.get(name);
        if (reset) {
            player.activeEffects.clear();
            // Each given effect lasts 600 ticks, so an untouched list reads fatigue600,
            // unstable600, cooldown600, breath600.
            server.give(player, "fatigue", "unstable", "cooldown", "breath");
        }
        return player.activeEffects.values().stream().map(e -> e.effect().name() + e.duration()).toList();
    }

    @Test void playerHitIsABlackFlash() throws Exception {
        effects("P1", true);
        settings.blackFlashEffectAmount.set(2);
        int before = server.level.entities.size();
        assertEquals(10f, hit("P1"));
        // A black flash leaves only a 200-tick zone, and all four given effects are gone.
        assertEquals(List.of("zone200"), effects("P1", false));
        var flashes = server.level.entities.subList(before, server.level.entities.size());
        assertEquals(2, flashes.size());
        // The expected y of 65 is the zombie's y of 64 plus half its height of 2; x and z are its
        // 10 and 20.
        for (var e : flashes) assertEquals(List.of(10.0, 65.0, 20.0), List.of(e.m_20185_(), e.m_20186_(), e.m_20189_()));
    }

    @Test void gameruleSwitchesTheModAndIsSaved() throws Exception {
        run("jjk-cmd blackflash gamerule false");
        assertEquals(4f, hit("P1"));
        assertTrue(Files.readString(config).contains("modEnabled = false"));
        run("jjk-cmd blackflash gamerule true");
        assertEquals(10f, hit("P1"));
    }

    @Test void playerSwitchTurnsOffOnlyThatPlayer() throws Exception {
        assertEquals(1, run("jjk-cmd blackflash P2 false"));
        // A source with permission level 0 is refused, so P1 stays switched on.
        assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute("jjk-cmd blackflash P1 false", new net.minecraft.commands.CommandSourceStack(server.level, 0)));
        assertEquals(4f, hit("P2"));
        assertEquals(10f, hit("P1"));
        // @a matches both players, hence 2, and leaves P2 switched on for later tests sharing the
        // server.
        assertEquals(2, run("jjk-cmd blackflash @a true"));
        assertEquals(10f, hit("P2"));
    }

    @Test void configFileValuesAreUsed() throws Exception {
        load("[general]\ndamageMultiplier = 4\n");
        assertEquals(16f, hit("P1"));
    }

    @Test void summonsCountForTheirOwner() throws Exception {
        assertEquals(10f, hit("wolf"));
        effects("P2", true);
        assertEquals(10f, hit("spirit"));
        // The effects land on the spirit's owner P2, found through its OWNER_UUID.
        assertEquals(List.of("zone200"), effects("P2", false));
        // The stray's OWNER_UUID matches no player, so its hit stays at 4.
        assertEquals(4f, hit("stray"));
        settings.allowSummons.set(false);
        assertEquals(4f, hit("wolf"));
        assertEquals(4f, hit("spirit"));
    }

    @Test void zoneAndFatigueSwitchesLeaveEffectsAlone() throws Exception {
        List<String> given = effects("P1", true);
        settings.enableZone.set(false);
        settings.removeFatigue.set(false);
        assertEquals(10f, hit("P1"));
        // With both switches off, the four 600-tick effects stay as given and no zone is added,
        // though damage still rises.
        assertEquals(given, effects("P1", false));
    }

    @Test void clientSideOrNoAttackerChangesNothing() throws Exception {
        int before = server.level.entities.size();
        assertEquals(4f, server.hit(new Player(new Level(true), "client"), 4));
        assertEquals(4f, server.hit(null, 4));
        assertEquals(before, server.level.entities.size());
    }
}
