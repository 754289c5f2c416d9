/*
 * Neutral effect with a caller-chosen colour that adds no behaviour to Effect.
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class CatBlessing extends Effect {

    public CatBlessing(int liquidColorIn) {
        super(EffectType.NEUTRAL, liquidColorIn);
    }

}
