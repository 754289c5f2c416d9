/*
 * At the end of each client tick, calls ForgeHooks.onPickBlock on the current hit result when
 * every condition holds, among them the MELEE_ATTACK_WITH_GUN key checks, an empty or null
 * main-hand stack and an uncancelled Forge click-input event.
 */
package com.evravan.nightmarecraft.nmc_za;

import com.evravan.nightmarecraft.client.ModSettings;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class NMCZAClientEventHandler {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Returning on START means the check runs once per tick, in the END phase.
        if (event.phase == TickEvent.Phase.START) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;
        // The && chain short-circuits, so player is null-checked before its methods run, and the
        // click-input event fires only when every earlier check passes.
        if (mc.field_71462_r == null &&
                ModSettings.MELEE_ATTACK_WITH_GUN.func_151470_d() &&
                ModSettings.MELEE_ATTACK_WITH_GUN.func_197983_b(mc.field_71474_y.field_74322_I) &&
                player != null &&
                player.func_195070_dx() &&
                (player.func_184614_ca() == null ||
                        player.func_184614_ca().func_190926_b()) &&
                mc.func_195544_aj() &&
                mc.field_71476_x != null &&
                mc.field_71476_x.func_216346_c() != RayTraceResult.Type.MISS &&
                !ForgeHooksClient.onClickInput(2, mc.field_71474_y.field_74322_I, Hand.MAIN_HAND).isCanceled()) {
            ForgeHooks.onPickBlock(mc.field_71476_x, mc.field_71439_g, mc.field_71441_e);
        }
    }
}
