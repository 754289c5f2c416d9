/*
 * Keeps a player seated on a dragon while it is off the ground by cancelling the dismount event;
 * mounting, and dismounting on the ground, go through unchanged.
 */
package com.evravan.nightmarecraft.entities.controller;

import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FlyMovementControlCommon {

	@SubscribeEvent
	public static void onDismount(EntityMountEvent event) {
		Entity rider = event.getEntityMounting();
		Entity ride = event.getEntityBeingMounted();
		if (rider instanceof PlayerEntity) {
			if (ride instanceof DragonBaseEntity && !ride.func_233570_aj_()) {
				if (event.isDismounting()) {
					event.setCanceled(true);
				}
			}
		}
	}
}
