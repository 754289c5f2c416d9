/*
 * Records on each EffectInstance the duration it was created with, exposed through
 * EffectInstanceDuck, and lets CustomEffect effects run extra logic when the instance performs its
 * effect. Two constructor hooks fill startDuration; the redirect wraps the call to
 * Effect.performEffect inside EffectInstance.performEffect.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.ducks.EffectInstanceDuck;
import com.evravan.nightmarecraft.effect.CustomEffect;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EffectInstance.class)
public class EffectInstanceMixin implements EffectInstanceDuck {

    /**
     * Null until a constructor hook or a caller sets it.
     */
    public Integer startDuration = null;

    @Inject(method = "<init>(Lnet/minecraft/potion/Effect;IIZZZLnet/minecraft/potion/EffectInstance;)V", at = @At("TAIL"))
    private void setStartDuration(final Effect effect, final int duration, final int amplifier,
                                  final boolean ambient, final boolean particles, final boolean icon,
                                  final EffectInstance hiddenEffects,
                                  final CallbackInfo callbackInfo) {
        // The int argument is boxed, so this resolves to the setStartDuration(Integer) overload
        // rather than the injector handlers of the same name.
        setStartDuration(duration);
    }

    @Inject(method = "<init>(Lnet/minecraft/potion/EffectInstance;)V", at = @At("TAIL"))
    private void setStartDuration(final EffectInstance effectInstance,
                                  final CallbackInfo callbackInfo) {
        // The copy takes the source's current func_76459_b(), not the source's own startDuration.
        setStartDuration(effectInstance.func_76459_b());
    }

    @Redirect(method = "performEffect(Lnet/minecraft/entity/LivingEntity;)V", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/potion/Effect;performEffect(Lnet/minecraft/entity/LivingEntity;I)V"))
    private void performCustomEffect(final Effect effect, final LivingEntity entity, final int amplifier) {
        if (effect instanceof CustomEffect) {
            ((CustomEffect)effect).performCustomEffect((EffectInstance) (Object)this, entity);
        }

        // The vanilla call still runs after the custom hook, so a CustomEffect gets both
        // performCustomEffect and its ordinary func_76394_a in the same call.
        effect.func_76394_a(entity, amplifier);
    }

    @Override
    public Integer getStartDuration() {
        return startDuration;
    }

    @Override
    public void setStartDuration(Integer startDuration) {
        this.startDuration = startDuration;
    }
}
