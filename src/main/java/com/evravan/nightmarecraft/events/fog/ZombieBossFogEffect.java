/*
 * While the viewing player has the zombie spawn effect, fog density swings up and down, driven by
 * the static timer and fade flag, which keep the phase between frames. Without the effect, the
 * event is left untouched.
 */
package com.evravan.nightmarecraft.events.fog;

import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.client.event.EntityViewRenderEvent;

public class ZombieBossFogEffect {
	static float timer = 0;
	static float maxFog = 0.1f;
    static float steps = 0.0001f;
	static boolean fade = false;

    public static void update(EntityViewRenderEvent.FogDensity event) {
		if (Minecraft.func_71410_x().func_175606_aa() instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) Minecraft.func_71410_x().func_175606_aa();
			
			EffectInstance i = player.func_70660_b(ModEffects.ZOMBIE_SPAWN_EFFECT.get());
			if(i != null) {
				// This is integer division, at least 1: a value of 0 or 1 gives 1, 2 gives 1, and 3 gives 2.
				float multiplier = Math.max(1, (i.func_76458_c() + 1) / 2);
				// When func_76459_b is below 60, fading is forced and the speed is tripled. For
				// example, a func_76458_c value of 3 gives a multiplier of 2, which becomes 6
				// here.
				if(i.func_76459_b() < 60) { 
					fade = true;
					multiplier *= 3;
				}
				
				if(!fade){
					// Rising stops at maxFog (0.1), and then fade flips so the next call begins
					// lowering the density.
					if(timer < maxFog) timer += steps * event.getRenderPartialTicks() * multiplier;
					else fade = !fade;
				}else if(timer > event.getDensity()){
					timer -= steps  * event.getRenderPartialTicks() * multiplier;
				}else fade = !fade;

				event.setCanceled(true);
				event.setDensity(timer);
			}
		}
	}
}
