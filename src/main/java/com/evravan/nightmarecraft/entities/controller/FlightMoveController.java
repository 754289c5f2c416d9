package com.evravan.nightmarecraft.entities.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Movement for flying mobs (dragons, gryphon, pegasus, seagull, worm): instead of walking, the
 * mob's motion is steered straight toward the wanted position in three dimensions, at the
 * requested speed times its movement speed, and the mob turns to face where it flies.
 */
public class FlightMoveController extends MovementController {
	private final MobEntity mob;

	public FlightMoveController(MobEntity mob) {
		super(mob);
		this.mob = mob;
	}

	@Override
	public void func_75641_c() {
		if (this.field_188491_h == MovementController.Action.MOVE_TO) {
			// One step per request; the navigator asks again on the next tick.
			this.field_188491_h = MovementController.Action.WAIT;
			double dx = this.field_75646_b - this.mob.func_226277_ct_();
			double dy = this.field_75647_c - this.mob.func_226278_cu_();
			double dz = this.field_75644_d - this.mob.func_226281_cx_();
			double distSq = dx * dx + dy * dy + dz * dz;
			if (distSq < 2.5000003E-7D) {
				this.mob.func_191989_p(0.0F);
				this.mob.func_70657_f(0.0F);
				return;
			}
			double dist = Math.sqrt(distSq);
			float speed = (float) (this.field_75645_e * this.mob.func_233637_b_(Attributes.field_233821_d_));
			Vector3d motion = this.mob.func_213322_ci();
			// Eases the current motion a tenth of the way toward the wanted velocity each tick.
			Vector3d wanted = new Vector3d(dx / dist * speed, dy / dist * speed, dz / dist * speed);
			this.mob.func_213317_d(motion.func_178787_e(wanted.func_178788_d(motion).func_186678_a(0.1D)));

			float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
			this.mob.field_70177_z = this.func_75639_a(this.mob.field_70177_z, yaw, 20.0F);
			this.mob.field_70761_aq = this.mob.field_70177_z;
			float pitch = (float) (-(MathHelper.func_181159_b(dy, Math.sqrt(dx * dx + dz * dz)) * (180D / Math.PI)));
			this.mob.field_70125_A = this.func_75639_a(this.mob.field_70125_A, pitch, 10.0F);
			this.mob.func_70659_e(speed);
		} else {
			this.mob.func_191989_p(0.0F);
			this.mob.func_70657_f(0.0F);
		}
	}
}
