// Stand-in for Minecraft's EntityArgument: @a or a player's name.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.CommandDispatcher.*;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {
    public static ArgumentType<String> m_91470_() { return word -> word; }

    public static Collection<ServerPlayer> m_91477_(Context<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Object selector = context.arguments().get(name);
        // Only @a or an exact name matches here, and Minecraft's other selectors, such as @p, find
        // no one.
        List<ServerPlayer> players = context.getSource().level().entities.stream()
            .filter(e -> e instanceof ServerPlayer p && (selector.equals("@a") || p.name.equals(selector))).map(ServerPlayer.class::cast).toList();
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}
