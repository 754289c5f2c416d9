/*
 * Draws, in purple text near the bottom-right corner, how many entries
 * ForgeEventHandler.dirtyChunks holds, after each overlay render, when a client option flag is
 * set.
 */
package com.evravan.nightmarecraft.client.hud;

import com.evravan.nightmarecraft.events.ForgeEventHandler;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class RegenerationOverlay { 
	public static final RegenerationOverlay INSTANCE = new RegenerationOverlay();

	@SubscribeEvent
	public static void renderHUD(RenderGameOverlayEvent.Post event) { 
		Minecraft mc = Minecraft.func_71410_x();
		
		if(mc.field_71474_y.field_74330_P) { 
			String text = "Chunks to generate: " + String.valueOf(ForgeEventHandler.dirtyChunks.size());
			// Right-aligned 30 units from the window's right edge and 10 above its bottom edge.
			mc.field_71466_p.func_238405_a_(event.getMatrixStack(), text, event.getWindow().func_198107_o() - mc.field_71466_p.func_78256_a(text) - 30, event.getWindow().func_198087_p() - 10, 0xCC00FF);
		} 
	} 
}
