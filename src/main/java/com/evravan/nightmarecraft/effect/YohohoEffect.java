/*
 * Declares a harmful effect that carries a power value, along with a shared damage source named
 * "Yohoho".
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;

public class YohohoEffect extends Effect {
    /**
     * A single static damage source is shared by all instances.
     */
    public static final DamageSource DAMAGE_SOURCE = new DamageSource("Yohoho");

    /**
     * Set from the constructor argument and never read within this class.
     */
    public int power = 0;

    public YohohoEffect(int liquidColorIn, int power) {
        super(EffectType.HARMFUL, liquidColorIn);
        this.power = power;
    }
}
