/*
 * Wraps Effect with no added behaviour, passing the caller's effect type and colour straight to
 * the superclass.
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class BasicEffect extends Effect {

    public BasicEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }
}
