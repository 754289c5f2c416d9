// Stand-in for Minecraft 1.16.5: MovementController (where a mob wants to move and how fast; its tick sets the mob's move inputs).
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;

public class MovementController {
	protected final MobEntity field_75648_a;
	protected double field_75646_b;
	protected double field_75647_c;
	protected double field_75644_d;
	protected double field_75645_e;
	protected float field_188489_f;
	protected float field_188490_g;
	protected MovementController.Action field_188491_h = MovementController.Action.WAIT;

	public MovementController(MobEntity mob) {
		this.field_75648_a = mob;
	}

	public boolean func_75640_a() {
		return this.field_188491_h == MovementController.Action.MOVE_TO;
	}

	public boolean isUpdating() {
		return func_75640_a();
	}

	public double func_75638_b() {
		return this.field_75645_e;
	}

	public double getSpeed() {
		return func_75638_b();
	}

	public void func_75642_a(double x, double y, double z, double speedIn) {
		this.field_75646_b = x;
		this.field_75647_c = y;
		this.field_75644_d = z;
		this.field_75645_e = speedIn;
		if (this.field_188491_h != MovementController.Action.JUMPING) this.field_188491_h = MovementController.Action.MOVE_TO;
	}

	public void setMoveTo(double x, double y, double z, double speedIn) {
		func_75642_a(x, y, z, speedIn);
	}

	public void func_188488_a(float forward, float strafe) {
		this.field_188491_h = MovementController.Action.STRAFE;
		this.field_188489_f = forward;
		this.field_188490_g = strafe;
		this.field_75645_e = 0.25D;
	}

	/** tick: strafing or moving to the wanted position sets the mob's move inputs (its speed times its movement speed) and turns it that way; a step up makes it jump. */
	public void func_75641_c() {
		if (this.field_188491_h == MovementController.Action.STRAFE) {
			this.field_75648_a.func_70659_e((float) (this.field_75645_e * this.field_75648_a.func_233637_b_(Attributes.field_233821_d_)));
			// Forward and strafe go to the mob as given; Minecraft scales them by the computed
			// speed and switches to a plain forward move when the strafe would lead onto a spot
			// that is not walkable.
			this.field_75648_a.func_191989_p(this.field_188489_f);
			this.field_75648_a.func_184646_p(this.field_188490_g);
			this.field_188491_h = MovementController.Action.WAIT;
		} else if (this.field_188491_h == MovementController.Action.MOVE_TO) {
			this.field_188491_h = MovementController.Action.WAIT;
			double dx = this.field_75646_b - this.field_75648_a.func_226277_ct_();
			double dz = this.field_75644_d - this.field_75648_a.func_226281_cx_();
			double dy = this.field_75647_c - this.field_75648_a.func_226278_cu_();
			if (dx * dx + dy * dy + dz * dz < 2.5000003E-7D) {
				this.field_75648_a.func_191989_p(0.0F);
				return;
			}
			this.field_75648_a.field_70177_z = this.func_75639_a(this.field_75648_a.field_70177_z, (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F, 90.0F);
			this.field_75648_a.func_70659_e((float) (this.field_75645_e * this.field_75648_a.func_233637_b_(Attributes.field_233821_d_)));
			BlockPos pos = this.field_75648_a.func_233580_cy_();
			VoxelShape shape = this.field_75648_a.field_70170_p.func_180495_p(pos).func_196952_d(this.field_75648_a.field_70170_p, pos);
			// Minecraft also refuses to jump onto a door or fence block here; this stub has no
			// such check.
			if (dy > (double) this.field_75648_a.field_70138_W && dx * dx + dz * dz < (double) Math.max(1.0F, this.field_75648_a.func_213311_cf())
					|| !shape.func_197766_b() && this.field_75648_a.func_226278_cu_() < shape.func_197758_c(Direction.Axis.Y) + pos.func_177956_o()) {
				this.field_75648_a.func_70683_ar().func_75660_a();
				this.field_188491_h = MovementController.Action.JUMPING;
			}
		} else if (this.field_188491_h == MovementController.Action.JUMPING) {
			this.field_75648_a.func_70659_e((float) (this.field_75645_e * this.field_75648_a.func_233637_b_(Attributes.field_233821_d_)));
			if (this.field_75648_a.func_233570_aj_()) this.field_188491_h = MovementController.Action.WAIT;
		} else {
			this.field_75648_a.func_191989_p(0.0F);
		}
	}

	public void tick() {
		func_75641_c();
	}

	protected float func_75639_a(float sourceAngle, float targetAngle, float maximumChange) {
		float f = targetAngle - sourceAngle;
		while (f < -180.0F) f += 360.0F;
		while (f >= 180.0F) f -= 360.0F;
		if (f > maximumChange) f = maximumChange;
		if (f < -maximumChange) f = -maximumChange;
		float r = sourceAngle + f;
		if (r < 0.0F) r += 360.0F;
		else if (r > 360.0F) r -= 360.0F;
		return r;
	}

	public double func_179917_d() {
		return this.field_75646_b;
	}

	public double func_179919_e() {
		return this.field_75647_c;
	}

	public double func_179918_f() {
		return this.field_75644_d;
	}

	public static enum Action {
		WAIT, MOVE_TO, STRAFE, JUMPING;
	}
}
