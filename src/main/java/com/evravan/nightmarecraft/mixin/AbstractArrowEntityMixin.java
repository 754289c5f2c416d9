/*
 * Gives each arrow a damageMultiplier computed when it is built from a shooter, exposes it through
 * AbstractArrowEntityDuck, and carries it through the entity's NBT save and load. The value is set
 * once at construction; readExtra later replaces it with the stored number, and writeExtra stores
 * whatever is current.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.ducks.AbstractArrowEntityDuck;
import com.evravan.nightmarecraft.init.ModEnchants;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrowEntity.class)
public class AbstractArrowEntityMixin implements AbstractArrowEntityDuck {
    /**
     * Stays at 0.0 unless the shooter constructor ran or readExtra loaded a saved value.
     */
    public double damageMultiplier;

    @Inject(method = "<init>(Lnet/minecraft/entity/EntityType;Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/world/World;)V", at = @At(value = "RETURN"))
    public void setDamageFromEnchantment(EntityType<? extends AbstractArrowEntity> type,
                                          LivingEntity shooter,
                                          World worldIn,
                                          CallbackInfo ci) {
        // Runs after the constructor body returns; whatever func_185284_a gives for
        // ModEnchants.DAMAGE and this shooter is widened to double.
        damageMultiplier = EnchantmentHelper.func_185284_a(ModEnchants.DAMAGE.get(), shooter);
    }

    @Override
    public double getDamageMultiplier() {
        return damageMultiplier;
    }

    @Inject(method = "readAdditional", at = @At("HEAD"))
    private void readExtra(CompoundNBT compound, CallbackInfo ci) {
        // Both hooks use the key "damageMultiplier"; renaming it in only one of them would lose
        // saved values on reload.
        damageMultiplier = compound.func_74769_h("damageMultiplier");
    }

    @Inject(method = "writeAdditional", at = @At("HEAD"))
    private void writeExtra(CompoundNBT compound, CallbackInfo ci) {
        compound.func_74780_a("damageMultiplier", damageMultiplier);
    }
}
