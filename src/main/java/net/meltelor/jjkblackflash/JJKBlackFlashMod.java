/*
 * Wires the mod into Forge at load time. The constructor registers a server config spec and puts
 * both this instance and an attack handler on the global event bus, so their annotated methods
 * receive events.
 */
package net.meltelor.jjkblackflash;

import net.meltelor.jjkblackflash.command.BlackFlashCommand;
import net.meltelor.jjkblackflash.config.ConfigHandler;
import net.meltelor.jjkblackflash.event.AttackEventHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("jjk_blackflash")
public class JJKBlackFlashMod {

    public JJKBlackFlashMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ConfigHandler.SERVER_SPEC);
        
        // Registering this instance is what makes onRegisterCommands run; without it the command
        // never exists.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new AttackEventHandler());
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        BlackFlashCommand.register(event.getDispatcher());
    }
}
