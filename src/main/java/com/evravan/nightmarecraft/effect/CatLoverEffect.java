/*
 * Neutral effect with a caller-chosen colour and no behaviour beyond what Effect provides.
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class CatLoverEffect extends Effect {

    public CatLoverEffect(int liquidColorIn) {
        super(EffectType.NEUTRAL, liquidColorIn);
    }

}
