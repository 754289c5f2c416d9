/*
 * In deathmatch maps, the death screen respawns the player automatically and shows a countdown.
 * After each tick, when the screen's counter equals RESPAWN_TICKS, a method on the client player
 * is called and null is passed to the screen setter. Each render then draws a centered white line
 * with the seconds remaining.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.world.data.MapType;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.DeathScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DeathScreen.class)
public class DeathScreenMixin extends Screen {
    /**
     * 60 ticks at 20 ticks per second is three seconds.
     */
    private static final int RESPAWN_TICKS = 60;
    @Shadow private int field_146347_a;

    public DeathScreenMixin(ITextComponent titleIn) {
        super(titleIn);
    }

    @Inject(method = "tick", at = @At("RETURN"), cancellable = true)
    public void onTick(CallbackInfo ci) {
        // Equality rather than >= means this fires only on the single tick the counter reaches 60.
        if(ClientHelper.getMapType() == MapType.DEATHMATCH && field_146347_a == RESPAWN_TICKS) {
            field_230706_i_.field_71439_g.func_71004_bE();
            field_230706_i_.func_147108_a(null);
        }
    }

    @Inject(method = "render", at = @At("RETURN"), cancellable = true)
    public void onRender(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks, CallbackInfo ci) {
        if(ClientHelper.getMapType() == MapType.DEATHMATCH) {
            // With the counter at 20, the text reads (60 - 20) / 20 = 2.0 seconds. It is drawn
            // centered at half the screen width, at y 115, in color 16777215 (0xFFFFFF, white).
            func_238472_a_(matrixStack,
                    this.field_230712_o_,
                    new StringTextComponent(String.format("Respawning in %.1f seconds", (RESPAWN_TICKS - field_146347_a) / 20F)),
                    this.field_230708_k_ / 2,
                    115,
                    16777215);
        }
    }
}
