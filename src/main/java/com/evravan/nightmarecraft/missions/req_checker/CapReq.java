/*
 * Generic requirement that tests one of the player's capabilities with a supplied predicate and
 * reports a failure by the capability's name.
 */
package com.evravan.nightmarecraft.missions.req_checker;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.capabilities.Capability;

public class CapReq<T> extends PlayerReq {

    private final Capability<T> reqCap;
    private final Predicate<T> req;

    public CapReq(Capability<T> reqCap, Predicate<T> req) {
        this.reqCap = reqCap;
        this.req = req;
    }

    @Override
    public ITextComponent check(ServerPlayerEntity player) {
        // A player lacking the capability, or one whose capability resolves to null, counts as
        // meeting the requirement.
        if (player.getCapability(reqCap).isPresent()) {
            T cap = player.getCapability(reqCap).resolve().orElse(null);
            if (cap == null)
                return null;

            // A failed predicate yields a translation component keyed by the capability's name.
            return req.test(cap) ? null : new TranslationTextComponent(reqCap.getName());
        } else
            return null;
    }

    @Override
    public void award(ServerPlayerEntity player) {

    }

    @Nullable
    @Override
    public ITextComponent getName() {
        return null;
    }
}
