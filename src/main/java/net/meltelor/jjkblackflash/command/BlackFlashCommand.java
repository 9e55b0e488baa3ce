/*
 * Builds one command tree with two branches. The gamerule branch writes the global enable flag
 * into the server config and saves it. The targets branch stores a per-player boolean in each
 * selected player's persistent data. AttackEventHandler reads both flags before any Black Flash
 * applies.
 */
package net.meltelor.jjkblackflash.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import java.util.Collection;

import net.meltelor.jjkblackflash.config.ConfigHandler;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class BlackFlashCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("jjk-cmd").requires(source -> source.m_6761_(2))
            .then(Commands.m_82127_("blackflash")
                .then(Commands.m_82127_("gamerule")
                    .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                        .executes(context -> {
                            boolean enabled = BoolArgumentType.getBool(context, "enabled");
                            ConfigHandler.SERVER.modEnabled.set(enabled);
                            // Writes the changed value out to the config file so it outlasts the
                            // running session.
                            ConfigHandler.SERVER_SPEC.save(); // Force save to file
                            
                            context.getSource().m_288197_(() -> Component.m_237113_("JJK BlackFlash Gamerule set to: " + enabled), true);
                            // Returning 1 reports a single success to Brigadier.
                            return 1;
                        })))
                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                    .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                        .executes(context -> {
                            Collection<ServerPlayer> players = EntityArgument.m_91477_(context, "targets");
                            boolean enabled = BoolArgumentType.getBool(context, "enabled");
                            
                            for (ServerPlayer player : players) {
                                // The key must match the one AttackEventHandler reads; a player
                                // without the key counts as enabled, so setting false is the only
                                // way to opt one out.
                                player.getPersistentData().m_128379_("JJKBlackFlashEnabled", enabled);
                            }
                            
                            int count = players.size();
                            context.getSource().m_288197_(() -> Component.m_237113_("JJK BlackFlash enabled: " + enabled + " for " + count + " player(s)"), true);
                            // The result is the number of players changed, e.g. a selector
                            // matching three players returns 3.
                            return count;
                        })))));
    }
}
