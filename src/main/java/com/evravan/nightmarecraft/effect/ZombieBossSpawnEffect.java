/*
 * Declares a neutral effect that stays invisible in the inventory, the HUD and inventory text.
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;

public class ZombieBossSpawnEffect extends Effect {
    public ZombieBossSpawnEffect(int liquidColorIn) {
        super(EffectType.NEUTRAL, liquidColorIn);
    }

    @Override
    public boolean shouldRender(EffectInstance effect) {
        return false;
    }

    @Override
    public boolean shouldRenderHUD(EffectInstance effect) {
        // Hides the effect's icon from the in-game HUD.
        return false;
    }

    @Override
    public boolean shouldRenderInvText(EffectInstance effect) {
        // Suppresses the effect's name and duration text in the inventory.
        return false;
    }
}
