/*
 * Static hooks that react to the mod's status effects, key presses and GUI events on the local
 * client. The effect-packet handlers work as a pair. handleChangePotionEffectClientPre applies a
 * view, shader or option change only when the player does not yet have the effect, so it must run
 * before the packet is applied. handleRemovePotionEffectClient undoes those changes when the
 * effect is removed. The saved field_189989_R value passes between them through the shared static
 * wasAutoJump.
 */
package com.evravan.nightmarecraft.events;

import com.evravan.nightmarecraft.client.hud.dialogue.DialogueOverlay;
import com.evravan.nightmarecraft.ducks.PlayerEntityDuck;
import com.evravan.nightmarecraft.effect.SizeEffect;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.mixin.client.MinecraftAccessor;
import com.evravan.nightmarecraft.mixin.client.ScreenAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.recipebook.RecipeBookGui;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.ImageButton;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.network.play.server.SRemoveEntityEffectPacket;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.glfw.GLFW;

public class ClientMixinEventHandler
{
    /**
     * When the current screen is an InventoryScreen, works out one target position and moves every
     * widget whose message text is "I" there. With func_191878_b true and a guiLeft of 100, x
     * becomes 303; with it false, x becomes 149. In both cases y is half of field_230709_l_ minus
     * 22.
     */
    public static void onRecipeBookButtonPressed(RecipeBookGui recipeBookGui)
    {
        if ((Object) Minecraft.func_71410_x().field_71462_r instanceof InventoryScreen)
        {
            InventoryScreen invScreen = (InventoryScreen)(Object)Minecraft.func_71410_x().field_71462_r;

            ImageButton recipeButton = null;

            int newX = 0;
            int newY = 0;

            // Only whether some ImageButton exists matters here: the position does not depend on
            // which button matched, so later matches recompute the same values.
            for (Widget w : ((ScreenAccessor) invScreen).getButtons())
            {
                if ((Object) w instanceof ImageButton)
                {
                    recipeButton = ((ImageButton)(Object)w);
                    int invX = invScreen.getGuiLeft();

                    if (recipeBookGui.func_191878_b())
                        newX = invX + 203;
                    else
                        newX = invX + 49;

                    newY = invScreen.field_230709_l_ / 2 - 22;
                }
            }

            // If no ImageButton was found, no position was computed, so no widget is moved.
            if (recipeButton != null)
            {
                for (Widget w : ((ScreenAccessor) invScreen).getButtons())
                {
                    if (w.func_230458_i_().getString().equals("I"))
                    {
                        w.field_230690_l_ = newX;
                        w.field_230691_m_ = newY;
                    }
                }
            }
        }
    }

    /**
     * Only while canBash() holds, it loops as long as func_151468_f on field_74312_F returns true
     * and calls $clickMouse once per pass, so each queued press turns into a click.
     */
    public static void processBash(Minecraft minecraft)
    {
        PlayerEntity player = minecraft.field_71439_g;

        if (player != null)
        {
            if (((PlayerEntityDuck) player).canBash())
                while (minecraft.field_71474_y.field_74312_F.func_151468_f())
                    ((MinecraftAccessor) minecraft).$clickMouse();
        }
    }
    
    /**
     * Undoes the Pre handler's changes for the removed effect. A size effect calls func_213323_x_
     * on the player. SLIGHTLY_ANNOYING and MAGIC_SHROOM call func_175066_a on the renderer.
     * MAGIC_SHROOM also sets field_74334_X back to 70 from the -70 the Pre handler set.
     */
    public static void handleRemovePotionEffectClient(Minecraft thiz, SRemoveEntityEffectPacket packetIn)
    {
        Effect effect = packetIn.func_186968_a();

        if (effect instanceof SizeEffect)
            thiz.field_71439_g.func_213323_x_();

        if (effect == ModEffects.SLIGHTLY_ANNOYING.get() ||
            effect == ModEffects.MAGIC_SHROOM.get())
        {
            thiz.field_71460_t.func_175066_a(thiz.field_71439_g);

            if (effect == ModEffects.MAGIC_SHROOM.get())
                thiz.field_71474_y.field_74334_X = 70.0D;
        }

        // Both of these effects copy wasAutoJump back into field_189989_R, undoing the
        // save-and-clear done when the effect was first applied.
        if (effect == ModEffects.PROBABLY_DONT_EAT_THIS_ONE.get())
        {
            thiz.field_71474_y.field_74338_d = false;
            thiz.field_71474_y.field_189989_R = wasAutoJump;
        }

        if (effect == ModEffects.BIG_GUY.get())
            thiz.field_71474_y.field_189989_R = wasAutoJump;
    }

    /**
     * One saved value shared by PROBABLY_DONT_EAT_THIS_ONE and BIG_GUY. It starts as true, so a
     * removal with no earlier save sets field_189989_R to true.
     */
    private static boolean wasAutoJump = true;

    public static void handleChangePotionEffectClientPre(Minecraft thiz, SPlayEntityEffectPacket packetIn)
    {
        // The packet's id byte is masked with 255 to read it as unsigned, so a byte of -1 looks up
        // effect 255.
        Effect effect = Effect.func_188412_a(packetIn.func_149427_e() & 255);

        if (thiz.field_71439_g != null)
        {
            boolean wasActive = thiz.field_71439_g.func_70644_a(effect);

            // A refreshed or re-sent effect is skipped here, so wasAutoJump is not overwritten
            // with the false value this handler itself forced.
            if (!wasActive)
            {
                if (effect == ModEffects.WHAT_HAPPENED_LAST_NIGHT.get())
                    thiz.field_71474_y.func_243229_a(PointOfView.THIRD_PERSON_BACK);

                if (effect == ModEffects.MAGIC_SHROOM.get())
                    thiz.field_71474_y.field_74334_X = -70.0D;

                if (effect == ModEffects.SLIGHTLY_ANNOYING.get())
                    thiz.field_71460_t.func_175069_a(new ResourceLocation("nightmarecraft", "shaders/post/horizontal_flip.json"));

                if (effect == ModEffects.PROBABLY_DONT_EAT_THIS_ONE.get())
                {
                    thiz.field_71474_y.field_74338_d = true;
                    wasAutoJump = thiz.field_71474_y.field_189989_R;
                    thiz.field_71474_y.field_189989_R = false;
                }

                if (effect == ModEffects.BIG_GUY.get())
                {
                    wasAutoJump = thiz.field_71474_y.field_189989_R;
                    thiz.field_71474_y.field_189989_R = false;
                }
            }
        }
    }

    /**
     * Post counterpart of the Pre handler: for size effects it calls func_213323_x_ once the
     * packet has been handled, matching the same call made on removal.
     */
    public static void handleChangePotionEffectClientPost(Minecraft thiz, SPlayEntityEffectPacket packetIn)
    {
        Effect effect = Effect.func_188412_a(packetIn.func_149427_e() & 255);

        if (thiz.field_71439_g != null && effect instanceof SizeEffect)
            thiz.field_71439_g.func_213323_x_();
    }

    /**
     * The checks run in order. With PROBABLY_DONT_EAT_THIS_ONE or FROSTY_EARWAX, it returns true
     * only for F1, F3, F4 or the key bound to field_151447_Z. With only SLIGHTLY_ANNOYING, it
     * returns true only for F4. In both of those cases Enter never reaches DialogueOverlay.skip().
     * Without a player or these effects, the result is false.
     */
    public static boolean handleKeyPress(Minecraft mc, long windowPointer, int key, int scanCode, int action, int modifiers)
    {
        if (mc.field_71439_g != null)
        {
            if (mc.field_71439_g.func_70644_a(ModEffects.PROBABLY_DONT_EAT_THIS_ONE.get()) ||
                mc.field_71439_g.func_70644_a(ModEffects.FROSTY_EARWAX.get()))
            {
                return key == GLFW.GLFW_KEY_F1 || key == GLFW.GLFW_KEY_F3 || key ==  GLFW.GLFW_KEY_F4
                        || key == mc.field_71474_y.field_151447_Z.getKey().func_197937_c();
            }

            if (mc.field_71439_g.func_70644_a(ModEffects.SLIGHTLY_ANNOYING.get()))
                return key == GLFW.GLFW_KEY_F4;

            if (key == GLFW.GLFW_KEY_ENTER)
                DialogueOverlay.skip();
        }

        return false;
    }

    /**
     * True only while the local player has SLIGHTLY_ANNOYING, the effect for which the Pre handler
     * loads the horizontal_flip post shader.
     */
    public static boolean onEntityShaderReload(GameRenderer thiz, Minecraft mc, Entity entityIn)
    {
        return mc.field_71439_g != null && mc.field_71439_g.func_70644_a(ModEffects.SLIGHTLY_ANNOYING.get());
    }

    /**
     * For living entities it sets field_70125_A to -90 under HUBBLE and to 90 under HUMBLE_PIE.
     * HUMBLE_PIE is checked second, so it wins when both are active.
     */
    public static void onRotateTowards(Entity thiz, double x, double y)
    {
        if (thiz instanceof LivingEntity)
        {
            LivingEntity livingEntity = ((LivingEntity)thiz);

            if (livingEntity.func_70644_a(ModEffects.HUBBLE.get()))
                livingEntity.field_70125_A = -90.0F;

            if (livingEntity.func_70644_a(ModEffects.HUMBLE_PIE.get()))
                livingEntity.field_70125_A = 90.0F;
        }
    }

    public static void onScreenSizeChange(int oldWidth, int oldHeight, int newWidth, int newHeight)
    {
        // A zero old size would make the ratios below infinite or NaN, so the method returns
        // before dividing.
        if (oldWidth == 0 || oldHeight == 0)
            return;

        double mulWidth = (double) newWidth / (double) oldWidth;
        double mulHeight = (double) newHeight / (double) oldHeight;
    }
}
