/*
 * Changes the first-person renderer's tick while field_71439_g satisfies func_184585_cz() and the
 * stack from func_184592_cb() passes isShield. Under that condition one float local is forced to
 * 1.0F and the fourth clamp call gets a shield-specific value. Otherwise both hooks return what
 * vanilla would use.
 */
package com.evravan.nightmarecraft.mixin;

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
public class FirstPersonRendererMixin {
    @Shadow @Final private Minecraft field_78455_a;

    @Shadow private float field_187471_h;
    @Shadow private ItemStack field_187468_e;

    /**
     * Applied where tick reads the player's inventory field. The hook returns 1.0F when the
     * condition holds and leaves the local unchanged otherwise.
     */
    @ModifyVariable(method = "tick", at = @At(value = "FIELD", target = "Lnet/minecraft/client/entity/player/ClientPlayerEntity;inventory:Lnet/minecraft/entity/player/PlayerInventory;"))
    private float bashNoEquipAnimation(float original) {
        if (this.field_78455_a.field_71439_g.func_184585_cz() && this.field_78455_a.field_71439_g.func_184592_cb().isShield(this.field_78455_a.field_71439_g)) {
            return 1.0F;
        }
        return original;
    }

    /**
     * ordinal 3 selects the fourth MathHelper.clamp call in tick.
     */
    @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/math/MathHelper;clamp(FFF)F", ordinal = 3))
    private float modifyCooldown(float num, float min, float max) {
        if (this.field_78455_a.field_71439_g.func_184585_cz() && this.field_78455_a.field_71439_g.func_184592_cb().isShield(this.field_78455_a.field_71439_g)) {
            ItemStack offhandStack = this.field_78455_a.field_71439_g.func_184592_cb();
            boolean needsReequip = ForgeHooksClient.shouldCauseReequipAnimation(this.field_187468_e, offhandStack, -1);
            float cooldown = this.field_78455_a.field_71439_g.func_184825_o(1F);
            // The target value is 0 when a re-equip animation is due, otherwise cooldown cubed.
            // The clamped difference is field_187471_h subtracted from that target. Example:
            // cooldown 0.5 gives 0.125, minus 0.9 is -0.775, which is clamped to -0.4.
            return MathHelper.func_76131_a((needsReequip ? 0.0F : cooldown * cooldown * cooldown) - this.field_187471_h, -0.4F, 0.4F);
        }
        // Falls back to func_76131_a with the original three arguments.
        return MathHelper.func_76131_a(num, min, max);
    }
}
