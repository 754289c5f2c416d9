/*
 * Replaces hunger with a healing backlog while the player's world is a ZOMBIE_APOCALYPSE map. tick
 * stores the map type in lastMapType first. addStats and needFood read that cached value, so they
 * follow whatever the latest tick saw. Eaten food goes into field_75125_b instead of hunger, and
 * each tick pins both int fields at 20 and drains that backlog into health.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.FoodStats;
import net.minecraft.world.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FoodStats.class)
class FoodStatsMixin {

	/**
	 * Backlog added per food point. For example, food 6 adds 6.
	 */
	private static final float HP_PER_HUNGER = 1f;
	private static final float MAX_HEAL_PER_TICK = .2f;
	/**
	 * Upper bound on the stored backlog.
	 */
	private static final float MAX_HEAL_BACKLOG = 20f;

	@Shadow
	private int field_75127_a = 20;
	@Shadow
	private float field_75125_b;
	@Shadow
	private float field_75126_c;
	@Shadow
	private int field_75123_d;
	@Shadow
	private int field_75124_e = 20;

	/**
	 * Stays NOT_SET until the first tick, so before then addStats and needFood behave as vanilla.
	 */
	private MapType lastMapType = MapType.NOT_SET;

	@Inject(method = "addStats", at = @At("HEAD"), cancellable = true)
	public void ZAStats(int foodLevelIn, float foodSaturationModifier, CallbackInfo ci) {
		if (lastMapType == MapType.ZOMBIE_APOCALYPSE) {
			float eventualHpRestore = HP_PER_HUNGER * foodLevelIn;
			// Example: a backlog of 18 plus food 6 gives 24, which is clamped to 20.
			field_75125_b = Math.min(field_75125_b + eventualHpRestore, MAX_HEAL_BACKLOG);

			ci.cancel();
		}
	}

	@Inject(method = "tick", at = @At("HEAD"), cancellable = true)
	public void ZATick(PlayerEntity player, CallbackInfo ci) {
		lastMapType = Helpers.getMapType(player.field_70170_p);

		if (lastMapType == MapType.ZOMBIE_APOCALYPSE) {
			field_75127_a = 20;
			field_75124_e = 20;

			if (player.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223606_i) && field_75125_b > 0) {
				// Heals at most 0.2 per tick, and only while game rule field_223606_i is true. For
				// example, a backlog of 0.5 heals 0.2, 0.2 and then 0.1.
				float healthChange = Math.min(MAX_HEAL_PER_TICK, field_75125_b);
				field_75125_b -= healthChange;
				player.func_70691_i(healthChange);
			}

			// Cancelling means the vanilla tick body never runs on these maps.
			ci.cancel();
		}
	}

	@Inject(method = "needFood", at = @At("HEAD"), cancellable = true)
	public void ZANeedFood(CallbackInfoReturnable<Boolean> cir) {
		if (lastMapType == MapType.ZOMBIE_APOCALYPSE) {
			// Reports true whatever the pinned values are.
			cir.setReturnValue(true);
			cir.cancel();
		}
	}
}
