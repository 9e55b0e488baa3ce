/*
 * Handles every living-entity hurt event. After the global flag check, it resolves the damage
 * source's entity to an owning player and checks that player's persistent opt-out flag. It then
 * hands the hit to BlackFlashLogic, which can rewrite the damage through event::setAmount.
 */
package net.meltelor.jjkblackflash.event;

import net.meltelor.jjkblackflash.config.ConfigHandler;
import net.meltelor.jjkblackflash.logic.BlackFlashLogic;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AttackEventHandler {

    @SubscribeEvent
    public void onAttack(LivingHurtEvent event) {
        if (!ConfigHandler.SERVER.modEnabled.get()) {
            return;
        }

        Entity attacker = event.getSource().m_7639_();
        if (attacker == null) {
            return; // Not attacked by an entity
        }

        Player player = BlackFlashLogic.getPlayerOwner(attacker);
        if (player != null) {
            // Players are enabled unless their data holds the key with a false value, as written
            // by the targets command.
            boolean playerEnabled = !player.getPersistentData().m_128441_("JJKBlackFlashEnabled") 
                || player.getPersistentData().m_128471_("JJKBlackFlashEnabled");
            
            if (!playerEnabled) {
                return;
            }

            BlackFlashLogic.applyBlackFlashEffects(player, event.getEntity(), event.getAmount(), attacker.m_9236_(), event::setAmount);
        }
    }
}
