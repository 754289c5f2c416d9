/*
 * Damage source for gun hits that records the FirearmItem used and returns the inherited
 * field_76386_o from both func_76364_f and func_76346_g. func_151519_b builds a death.attack.gun
 * translation whose arguments come from the victim, from field_76386_o and from the gun.
 * causeGunDamage fixes the damage type string to gun.
 */
package com.evravan.nightmarecraft.damage_sources;

import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class GunDamageSource extends IndirectEntityDamageSource {
    private final FirearmItem gun;

    public GunDamageSource(String damageTypeIn, Entity source, FirearmItem gunUsed) {
        // Passes null as the parent's third argument, and the entity is read later from the
        // inherited field_76386_o.
        super(damageTypeIn, source, null);
        this.gun = gunUsed;
    }

    @Nullable
    @Override
    public Entity func_76364_f() {
        return this.field_76386_o;
    }

    @Nullable
    @Override
    public Entity func_76346_g() {
        return this.field_76386_o;
    }

    @Override
    public ITextComponent func_151519_b(LivingEntity entityLivingBaseIn) {
        // The gun is wrapped in a new ItemStack only to get its text component, and the stack is
        // not kept.
        return new TranslationTextComponent("death.attack.gun", entityLivingBaseIn.func_145748_c_(), this.field_76386_o.func_145748_c_(), new ItemStack(this.gun).func_200301_q());
    }

    public static GunDamageSource causeGunDamage(Entity source, FirearmItem gun) {
        return new GunDamageSource("gun", source, gun);
    }
}
