/*
 * Sets fog density on every frame for the viewing player, raising it inside the crater radius and
 * lowering it outside. The static timer holds the current density between calls, so the ramp
 * carries across frames.
 */
package com.evravan.nightmarecraft.events.fog;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.client.event.EntityViewRenderEvent;

public class CraterFogDensity {
	static float timer = 0;
	static float maxFog = 0.1f;
    static float steps = 0.0001f;
	static Vector3d center = new Vector3d(1474.5, 23, 128.5);

    public static void update(EntityViewRenderEvent.FogDensity event) {
		if (Minecraft.func_71410_x().func_175606_aa() instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) Minecraft.func_71410_x().func_175606_aa();
			player.func_130014_f_().func_226691_t_(player.func_233580_cy_());
			
			if(isPlayerInCrater(player)){
				// Growth stops at maxFog / 8, which is 0.0125. At partial tick 1 each call adds
				// 0.0001, so a ramp from 0 takes about 125 calls.
				if(timer < maxFog / 8) timer += steps * event.getRenderPartialTicks();
			}else if(timer > 0.001){
				timer -= steps  * event.getRenderPartialTicks();
			}
			
			// The event is cancelled on every call with a player viewer, inside the crater or not,
			// so timer replaces the default density at all times.
			event.setCanceled(true);
			event.setDensity(timer);
		}
	}
	
	public static boolean isPlayerInCrater(PlayerEntity player){
		return EntityHelper.isPosInRadius(center, player.func_213303_ch(), 100);
	}
}
