// Stand-in for Forge's LivingHurtEvent, with Minecraft's DamageSource.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;

/**
 * Cannot be canceled, unlike Forge's LivingHurtEvent, and its DamageSource carries only the
 * attacker.
 */
public class LivingHurtEvent {
    private final Entity entity;
    private final DamageSource source;
    private float amount;

    public LivingHurtEvent(Entity entity, DamageSource source, float amount) { this.entity = entity; this.source = source; this.amount = amount; }

    public Entity getEntity() { return entity; }

    public DamageSource getSource() { return source; }

    public float getAmount() { return amount; }

    public void setAmount(float amount) { this.amount = amount; }

    public record DamageSource(Entity m_7639_) {}
}
