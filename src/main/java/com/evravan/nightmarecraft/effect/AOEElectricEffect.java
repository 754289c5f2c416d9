/*
 * Declares a harmful effect whose colour the caller picks, plus one static damage source labelled
 * "AOE Electric Blast" that is built once and shared by every use.
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;

public class AOEElectricEffect extends Effect {

    public static final DamageSource DAMAGE_SOURCE = new DamageSource("AOE Electric Blast");

    public AOEElectricEffect(int liquidColorIn) {
        super(EffectType.HARMFUL, liquidColorIn);
    }

}
