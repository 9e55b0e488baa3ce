// Stand-in for Minecraft's CommandSourceStack: a sender's level and permission.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public record CommandSourceStack(Level level, int permission) {
    public boolean m_6761_(int level) { return permission >= level; }

    /**
     * This only prints, and the broadcast flag is ignored.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { System.out.println(message.get().text()); }
}
