/*
 * Changes the first-person held-item animation when func_184585_cz() is true and the stack from
 * func_184592_cb() is a shield. In that case one tick value is pinned to full, and the per-tick
 * progress step is recomputed in place of a vanilla clamp. Both hooks test the same condition on
 * every tick, and neither changes behaviour otherwise.
 */
package com.evravan.nightmarecraft.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.FirstPersonRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.ForgeHooksClient;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(FirstPersonRenderer.class)
public class FirstPersonRendererMixin 
{
    @Shadow @Final private Minecraft field_78455_a;
    @Shadow private float field_187471_h;
    @Shadow private ItemStack field_187468_e;
    
    /**
     * Replaces a float local in tick at the point where the player's inventory field is read.
     * Returning 1.0 in the shield case pins it to full, and otherwise the vanilla value passes
     * through.
     */
    @ModifyVariable(method = "tick", at = @At(value = "FIELD", target = "Lnet/minecraft/client/entity/player/ClientPlayerEntity;inventory:Lnet/minecraft/entity/player/PlayerInventory;"))
    private float bashNoEquipAnimation(float original)
    {
        if (this.field_78455_a.field_71439_g.func_184585_cz() && this.field_78455_a.field_71439_g.func_184592_cb().isShield(this.field_78455_a.field_71439_g)) return 1.0f;
        return original;
    }
    
    /**
     * Redirects the fourth clamp call (ordinal 3, counting from zero) in tick. In the shield case,
     * the target is 0 if Forge says the func_187468_e stack versus the func_184592_cb stack should
     * re-equip, otherwise f cubed. The current field_187471_h is subtracted and the result is
     * clamped to ±0.4. Example: f = 0.5 and field_187471_h = 0.9 give 0.125 − 0.9 = −0.775, which
     * clamps to −0.4.
     */
    @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/math/MathHelper;clamp(FFF)F", ordinal = 3))
    private float modifyCooldown(float num, float min, float max)
    {
        if (this.field_78455_a.field_71439_g.func_184585_cz() && this.field_78455_a.field_71439_g.func_184592_cb().isShield(this.field_78455_a.field_71439_g))
        {
            ItemStack itemstack1 = this.field_78455_a.field_71439_g.func_184592_cb();
            boolean requipO = ForgeHooksClient.shouldCauseReequipAnimation(this.field_187468_e, itemstack1, -1);
            float f = this.field_78455_a.field_71439_g.func_184825_o(1.0f);
            return MathHelper.func_76131_a((requipO ? 0.0f : (f * f * f)) - this.field_187471_h, -0.4f, 0.4f);
        }
        
        // Outside the shield case the original arguments are clamped unchanged, keeping the
        // vanilla step.
        return MathHelper.func_76131_a(num, min, max);
    }
}
