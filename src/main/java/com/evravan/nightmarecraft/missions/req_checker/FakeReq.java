/*
 * Requirement whose check returns its stored text on every call, so with non-null text it is never
 * reported as met; award grants nothing.
 */
package com.evravan.nightmarecraft.missions.req_checker;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class FakeReq extends PlayerReq {
    final ITextComponent reqName;

    public FakeReq(String reqName) {
        this.reqName = new TranslationTextComponent(reqName);
    }

    public FakeReq(ITextComponent textComponent) {
        this.reqName = textComponent;
    }

    @Nullable
    @Override
    public ITextComponent check(ServerPlayerEntity player) {
        // Returned unchanged each time; null text would make the check pass.
        return reqName;
    }

    @Override
    public void award(ServerPlayerEntity player) {

    }

    @Nullable
    @Override
    public ITextComponent getName() {
        return reqName;
    }
}
