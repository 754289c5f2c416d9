/*
 * Notifies the mod's client event handler each time the recipe book's visibility is toggled, after
 * vanilla has applied the change, passing the affected RecipeBookGui instance.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.events.ClientMixinEventHandler;

import net.minecraft.client.gui.recipebook.RecipeBookGui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RecipeBookGui.class)
public class RecipeBookGuiMixin {
    @Inject(method = "toggleVisibility", at = @At(value = "RETURN"))
    private void onRecipeBookButtonPressed(CallbackInfo ci) {
        ClientMixinEventHandler.onRecipeBookButtonPressed((RecipeBookGui) (Object) this);
    }
}
