/*
 * Adds per-entity state to every living entity and hooks vanilla methods to act on it. FROZEN is
 * an integer in the entity data manager: tickFreeze counts it down, and the entity reads as frozen
 * while it is positive. Four boolean flags decide drops, right-click use, protection from the
 * mod's daylight burn and whether players can hurt the entity, and a fifth turns fall damage off.
 * The NBT hooks persist the counter and those four flags, but not the fall damage flag. Other
 * hooks pass custom effect start and end to CustomEffect, pin one attribute in zombie-apocalypse
 * maps and trim fall distance.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.ducks.LivingEntityDuck;
import com.evravan.nightmarecraft.effect.CustomEffect;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
abstract class LivingEntityMixin extends Entity implements LivingEntityDuck
{
    private boolean protectedFromNMCDaylightBurn = false;
    private boolean hasDrops = true;
    private boolean rightClickAllowed = true;
    /**
     * Not written by writeExtra, so it is true again whenever the entity is loaded from NBT; only
     * onCalculateFallDamage reads it.
     */
    private boolean fallDamageEnabled = true;
    private boolean damageFromPlayersEnabled = true;

    /**
     * Registered against LivingEntity so every subclass gets the entry; addFrozen must register it
     * before setFrozen, isFrozen, tickFreeze or unFreeze touch it.
     */
    private static final DataParameter<Integer> FROZEN = EntityDataManager.<Integer>func_187226_a(LivingEntity.class, DataSerializers.field_187192_b);


    protected LivingEntityMixin(EntityType<?> entityTypeIn, World worldIn)
    {
        super(entityTypeIn, worldIn);
    }

    @Override
    public void setFrozen(int ticks)
    {
        this.field_70180_af.func_187227_b(FROZEN, Integer.valueOf(ticks));
    }

    @Override
    public boolean isFrozen()
    {
        return this.field_70180_af.func_187225_a(FROZEN) > 0;
    }

    @Override
    public void tickFreeze()
    {
        // Decrements with no lower bound: 1 becomes 0 and then -1 on the next call, and isFrozen
        // reports false for both because it tests for a positive count.
        this.field_70180_af.func_187227_b(FROZEN, this.field_70180_af.func_187225_a(FROZEN) - 1);
    }

    @Inject(method = "registerData", at = @At("HEAD"))
    private void addFrozen(CallbackInfo ci)
    {
        // Runs at the head of registerData, so FROZEN exists with a starting value of 0 before
        // readExtra or any accessor reads it.
        this.field_70180_af.func_187214_a(FROZEN, 0);
    }

    @Inject(method = "writeAdditional", at = @At("RETURN"))
    private void writeExtra(CompoundNBT compound, CallbackInfo ci)
    {
        compound.func_74768_a("frozen", this.field_70180_af.func_187225_a(FROZEN));
        compound.func_74757_a("hasDrops", this.hasDrops);
        compound.func_74757_a("rightClickAllowed", this.rightClickAllowed);
        compound.func_74757_a("protectedFromNMCDaylightBurn", this.protectedFromNMCDaylightBurn);
        compound.func_74757_a("damageFromPlayers", this.damageFromPlayersEnabled);
    }

    @Inject(method = "readAdditional", at = @At("RETURN"))
    private void readExtra(CompoundNBT compound, CallbackInfo ci)
    {
        // Read without a presence check, unlike the flags below, which keep their field defaults
        // when their key is missing.
        this.field_70180_af.func_187227_b(FROZEN, compound.func_74762_e("frozen"));

        // Players never take hasDrops from NBT, so for them it stays true unless setDropsEnabled
        // changes it.
        if (compound.func_74764_b("hasDrops") && !((Object)this instanceof PlayerEntity))
        {
            this.hasDrops = compound.func_74767_n("hasDrops");
        }

        if (compound.func_74764_b("rightClickAllowed"))
        {
            this.rightClickAllowed = compound.func_74767_n("rightClickAllowed");
        }
        
        if (compound.func_74764_b("protectedFromNMCDaylightBurn"))
        {
            this.protectedFromNMCDaylightBurn = compound.func_74767_n("protectedFromNMCDaylightBurn");
        }
        
        if (compound.func_74764_b("damageFromPlayers"))
        {
            this.damageFromPlayersEnabled = compound.func_74767_n("damageFromPlayers");
        }
    }

    @Inject(method = "Lnet/minecraft/entity/LivingEntity;triggerItemPickupTrigger(Lnet/minecraft/entity/item/ItemEntity;)V", at = @At("RETURN"))
    public void itemPickup(ItemEntity item, CallbackInfo ci)
    {
    }

    @Override
    public void unFreeze()
    {
        this.field_70180_af.func_187227_b(FROZEN, 0);
    }

    @Inject(method = "onFinishedPotionEffect", at = @At("HEAD"))
    private void potionFinish(EffectInstance effect, CallbackInfo ci)
    {
        if (effect != null)
        {
            // Only effects whose type is a CustomEffect get the finish callback, which runs before
            // the method's own handling.
            if (effect.func_188419_a() instanceof CustomEffect)
            {
                ((CustomEffect) effect.func_188419_a()).finish((LivingEntity)this.getEntity());
            }
        }
    }

    @Inject(method = "addPotionEffect", at = @At("HEAD"))
    private void potionInitial(EffectInstance effect, CallbackInfoReturnable<Boolean> cir)
    {
        if (effect != null)
        {
            // Fires at the head of addPotionEffect, so initial runs on every call that carries a
            // custom effect, before the method decides anything and regardless of the Boolean it
            // returns.
            if (effect.func_188419_a() instanceof CustomEffect)
            {
                ((CustomEffect) effect.func_188419_a()).initial((LivingEntity)this.getEntity());
            }
        }
    }

    @Inject(method = "getAttributeValue", at = @At("HEAD"), cancellable = true)
    private void onGetAttributeValue(Attribute attribute, CallbackInfoReturnable<Double> ci)
    {
        // Only in zombie-apocalypse maps and only for this one attribute, the lookup is cut short
        // with 120.0, so the base value and any modifiers are ignored; every other attribute goes
        // through the normal method.
        if (Helpers.getMapType(this.field_70170_p) == MapType.ZOMBIE_APOCALYPSE && attribute == Attributes.field_233819_b_)
        {
            ci.setReturnValue(120.0D);
        }
    }

    @ModifyVariable(method = "calculateFallDamage",
                    at = @At("HEAD"),
                    ordinal = 0,
                    argsOnly = true)
    private float onCalculateFallDamage(float distance)
    {
        // With fall damage disabled the distance becomes 0 before the rest of calculateFallDamage
        // uses it.
        if (!fallDamageEnabled) return 0.0F;

        LivingEntity entity = ((LivingEntity) ((Object) this));
        // When the first check returns true or the second returns non-null, six blocks of the fall
        // are forgiven and the result is clamped at zero: a fall of 10 becomes 4, and a fall of 5
        // becomes 0.
        if (entity.func_184207_aI() || entity.func_184187_bx() != null)
            return Math.max(0.0F, distance - 6.0F);

        return distance;
    }

    @Inject(method = "attackEntityFrom", at = @At("HEAD"), cancellable = true)
    public void attackEntityFrom(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Setting a return value at the head cancels attackEntityFrom, so a hit whose source
        // entity is a player returns false and none of the method body runs; hits from other
        // sources are untouched.
        if (source.func_76346_g() instanceof PlayerEntity && !this.damageFromPlayersEnabled) {
            cir.setReturnValue(false);
        }
    }

    @Override
    public boolean isProtectedFromNMCDaylightBurn()
    {
        return this.protectedFromNMCDaylightBurn;
    }
    
    @Override
    public void setProtectedFromNMCDaylightBurn(boolean b)
    {
        this.protectedFromNMCDaylightBurn = b;
    }

    @Override
    public boolean hasDrops()
    {
        return this.hasDrops;
    }

    @Override
    public void setDropsEnabled(boolean state)
    {
        this.hasDrops = state;
    }

    @Override
    public boolean rightClickAllowed()
    {
        return this.rightClickAllowed;
    }

    @Override
    public void setRightClickAllowed(boolean b)
    {
        this.rightClickAllowed = b;
    }

    @Override public void setFallDamageEnabled(boolean b)
    {
        fallDamageEnabled = b;
    }

    @Override
    public void setDamageFromPlayersEnabled(boolean b)
    {
        this.damageFromPlayersEnabled = b;
    }
}
