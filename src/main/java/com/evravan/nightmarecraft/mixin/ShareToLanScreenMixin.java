/*
 * After ShareToLanScreen finishes init, sets a flag to false on two of its buttons, reached
 * through @Shadow references to the screen's private fields.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.client.gui.screen.ShareToLanScreen;
import net.minecraft.client.gui.widget.button.Button;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ShareToLanScreen.class)
public class ShareToLanScreenMixin {
    @Shadow
    private Button field_146596_f;
    @Shadow
    private Button field_146597_g;
    
    /**
     * Injecting at TAIL means both buttons already exist, so these assignments do not hit null.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void init(CallbackInfo ci) {
        this.field_146596_f.field_230693_o_ = false;
        this.field_146597_g.field_230693_o_ = false;
    }
}
