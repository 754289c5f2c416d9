/*
 * Calls ClientMixinEventHandler.onRecipeBookButtonPressed with the recipe book GUI after every
 * toggleVisibility call returns, so the handler sees the state after the toggle.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.events.ClientMixinEventHandler;

import net.minecraft.client.gui.recipebook.RecipeBookGui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RecipeBookGui.class)
public class RecipeBookGuiMixin {
    @Inject(method = "toggleVisibility", at = @At("RETURN"))
    private void onRecipeBookButtonPressed(CallbackInfo ci) {
        ClientMixinEventHandler.onRecipeBookButtonPressed((RecipeBookGui)(Object)this);
    }
}
