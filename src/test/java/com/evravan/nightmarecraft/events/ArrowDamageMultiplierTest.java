package com.evravan.nightmarecraft.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * An arrow from a bow with the `damage` enchantment at multiplier 2 deals twice its damage, once: the hurt event
 * has two listeners in ForgeEventHandler, and only livingDamaged scales arrows.
 */
class ArrowDamageMultiplierTest {

	@Test
	void aDamageMultiplierOf2DoublesArrowDamageOnce() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ArrowEntity arrow = new ArrowEntity(world, player);
			try {
				// The field AbstractArrowEntityMixin adds; set as the mixin does from the shooter's DAMAGE level 2.
				arrow.getClass().getField("damageMultiplier").setDouble(arrow, 2.0);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
			ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, world);
			zombie.func_70107_b(400, 64, 400);
			world.func_217376_c(zombie);
			zombie.func_70097_a(DamageSource.func_76353_a(arrow, player), 4);
			assertEquals(12.128F, zombie.func_110143_aJ(), 1e-4F, "4 arrow damage, 3.936 through the zombie's 2 armour, at multiplier 2 takes 7.872 health");
		}
	}
}
