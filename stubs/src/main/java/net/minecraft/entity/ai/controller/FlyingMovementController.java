// Stand-in for Minecraft 1.16.5: FlyingMovementController (movement control for flying mobs).
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class FlyingMovementController extends MovementController {
	private final int maxRotChange;
	private final boolean noGravity;

	public FlyingMovementController(MobEntity mob, int maxRotChange, boolean noGravity) {
		super(mob);
		this.maxRotChange = maxRotChange;
		this.noGravity = noGravity;
	}

	/** tick: moving to the wanted position turns off gravity and sets the mob's forward and vertical inputs (flying speed in the air) towards it. */
	@Override
	public void func_75641_c() {
		if (this.field_188491_h == MovementController.Action.MOVE_TO) {
			this.field_188491_h = MovementController.Action.WAIT;
			this.field_75648_a.func_189654_d(true);
			double dx = this.field_75646_b - this.field_75648_a.func_226277_ct_();
			double dy = this.field_75647_c - this.field_75648_a.func_226278_cu_();
			double dz = this.field_75644_d - this.field_75648_a.func_226281_cx_();
			if (dx * dx + dy * dy + dz * dz < 2.5000003E-7D) {
				this.field_75648_a.func_70657_f(0.0F);
				this.field_75648_a.func_191989_p(0.0F);
				return;
			}
			this.field_75648_a.field_70177_z = this.func_75639_a(this.field_75648_a.field_70177_z, (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F, 90.0F);
			float speed = (float) (this.field_75645_e * this.field_75648_a.func_233637_b_(this.field_75648_a.func_233570_aj_() ? Attributes.field_233821_d_ : Attributes.field_233822_e_));
			this.field_75648_a.func_70659_e(speed);
			float pitch = (float) (-(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180D / Math.PI)));
			this.field_75648_a.field_70125_A = this.func_75639_a(this.field_75648_a.field_70125_A, pitch, (float) this.maxRotChange);
			this.field_75648_a.func_70657_f(dy > 0.0D ? speed : -speed);
		} else {
			if (!this.noGravity) this.field_75648_a.func_189654_d(false);
			this.field_75648_a.func_70657_f(0.0F);
			this.field_75648_a.func_191989_p(0.0F);
		}
	}
}
