/*
 * Base type for mission requirements: subclasses return null from check when met and otherwise
 * text describing what is missing.
 */
package com.evravan.nightmarecraft.missions.req_checker;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;

public abstract class PlayerReq {

    ReqChecker.CATEGORY customCategory = null;

    @Nullable
    abstract ITextComponent check(ServerPlayerEntity player);

    abstract void award(ServerPlayerEntity player);

    @Nullable
    abstract ITextComponent getName();

    @Nullable
    public ReqChecker.CATEGORY getCustomCategory() {
        return customCategory;
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public PlayerReq setCustomCategory(ReqChecker.CATEGORY customCategory) {
        this.customCategory = customCategory;
        return this;
    }
}
