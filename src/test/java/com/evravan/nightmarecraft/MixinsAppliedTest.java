package com.evravan.nightmarecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;


import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class MixinsAppliedTest {

	@Test
	void commonSetupSetsSwordDamageThroughTheAccessorAndZombiesDoNotBurn() {
		GameStart.game().run(InGame.class.getName());
	}

	/** Runs inside the game, where the mixins are applied to the stand-in's classes. */
	public static class InGame implements Runnable {
		@Override
		public void run() {
			// ModEventHandler.tweakVanillaItemProperties casts the diamond sword to SwordItemAccess during common setup.
			assertEquals(70.0F, ((SwordItem) Items.field_151048_u).func_200894_d());
			ZombieEntity zombie = new ZombieEntity(ServerLifecycleHooks.getCurrentServer().func_241755_D_());
			try {
				Method burns = ZombieEntity.class.getDeclaredMethod("shouldBurnInDay");
				burns.setAccessible(true);
				assertFalse((Boolean) burns.invoke(zombie), "ZombieShouldBurnInDayMixin cancels daylight burning");
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
	}
}
