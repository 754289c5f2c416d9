/*
 * Recolours fog to a fixed green while the viewing player is within 100 blocks of a fixed crater
 * centre. In every other case the event's colour is left as it came in.
 */
package com.evravan.nightmarecraft.events.fog;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.client.event.EntityViewRenderEvent;

public class CraterFogColor {
	static Vector3d center = new Vector3d(1474.5, 23, 128.5);

    public static void update(EntityViewRenderEvent.FogColors event) {
		if (Minecraft.func_71410_x().func_175606_aa() instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) Minecraft.func_71410_x().func_175606_aa();
			player.func_130014_f_().func_226691_t_(player.func_233580_cy_());
			if(isPlayerInCrater(player)){
				event.setRed(0.494117647f);
				event.setGreen(0.894117647f);
				event.setBlue(0.317647059f);
			}
		}
	}
	
	public static boolean isPlayerInCrater(PlayerEntity player){
		// The distance test is delegated to EntityHelper.isPosInRadius. CraterFogDensity uses the
		// same centre and radius, so the fog colour and the fog density switch at the same
		// boundary.
		return EntityHelper.isPosInRadius(center, player.func_213303_ch(), 100);
	}
}
