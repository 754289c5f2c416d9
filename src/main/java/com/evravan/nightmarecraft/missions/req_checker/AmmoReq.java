/*
 * Ammo requirement that compares the count in the player's ammo capability for one ammo type
 * against a required amount.
 */
package com.evravan.nightmarecraft.missions.req_checker;

import com.evravan.nightmarecraft.capabilities.ammo.AmmoCapability;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.util.Helpers;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class AmmoReq extends PlayerReq {

    public final AmmoType ammoType;
    public final int reqAmount;

    public AmmoReq(AmmoType ammoType, int reqAmount) {
        this.ammoType = ammoType;
        this.reqAmount = reqAmount;
    }

    @Override
    public ITextComponent check(ServerPlayerEntity player) {
        AmmoCapability cap = player.getCapability(ModCapabilities.AMMO).resolve().orElse(null);
        // A player without the ammo capability counts as meeting the requirement.
        if (cap == null)
            return null;
        int playerAmmoCount = cap.getAmmo(ammoType);
        // The required amount goes through Helpers.limitWithinRange with bounds 1 and
        // ammoType.normalMax; getName does the same, so the shown amount matches the checked one.
        int reqAmount = Helpers.limitWithinRange(this.reqAmount, 1, ammoType.normalMax);

        // EMPTY ammo always passes; otherwise the message reports the shortfall, so needing 5
        // while holding 2 reports 3.
        return ammoType == AmmoType.EMPTY || reqAmount <= playerAmmoCount ? null : new TranslationTextComponent("script.nightmarecraft.missing_ammo", reqAmount - playerAmmoCount, ammoType);
    }

    @Override
    public void award(ServerPlayerEntity player) {

    }

    @Nullable
    @Override
    public ITextComponent getName() {
        // EMPTY has no name, matching check treating it as always met.
        if (ammoType == AmmoType.EMPTY)
            return null;

        return new StringTextComponent(Helpers.limitWithinRange(reqAmount, 1, ammoType.normalMax) + " ").func_230529_a_(new TranslationTextComponent(ammoType.localised()));
    }
}
