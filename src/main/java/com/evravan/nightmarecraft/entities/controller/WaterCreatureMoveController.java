/*
 * Movement controller that steers a water mob straight at its wanted position in three dimensions.
 * Each call first adds 0.005 upward velocity while func_70090_H holds. On MOVE_TO with
 * func_75500_f false, it turns field_70177_z toward the target by at most 10 degrees and copies it
 * to the other two angles. Speed is then split by pitch when func_70090_H holds, or scaled by 0.1
 * otherwise, and without a move order all movement inputs are zeroed.
 */
package com.evravan.nightmarecraft.entities.controller;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.util.math.MathHelper;

public class WaterCreatureMoveController extends MovementController {
	private final WaterMobEntity watermob;
	
	public WaterCreatureMoveController(WaterMobEntity mobEntity) {
		super(mobEntity);
		this.watermob = mobEntity;
	}
	
	@Override
	public void func_75641_c() {
		if (this.watermob.func_70090_H()) {
			this.watermob.func_213317_d(this.watermob.func_213322_ci().func_72441_c(0.0D, 0.005D, 0.0D));
		}
		if (field_188491_h == MovementController.Action.MOVE_TO && !this.watermob.func_70661_as().func_75500_f()) {
			double xDir = this.field_75646_b - this.watermob.func_226277_ct_();
			double yDir = this.field_75647_c - this.watermob.func_226278_cu_();
			double zDir = this.field_75644_d - this.watermob.func_226281_cx_();
			double total = xDir * xDir + yDir * yDir + zDir * zDir;
			// 2.5000003E-7 is a squared distance of about 0.0005 blocks; when the mob is closer
			// than that, it only zeroes its forward input.
			if (total < (double) 2.5000003E-7F) {
				this.field_75648_a.func_191989_p(0.0F);
			} else {
				// atan2 converted to degrees minus 90, so a target straight along +z gives 0.
				float rotation = (float) (MathHelper.func_181159_b(zDir, xDir) * (double) (180 / (float) Math.PI)) - 90.0F;
				this.watermob.field_70177_z = this.func_75639_a(this.watermob.field_70177_z, rotation, 10.0F);
				this.watermob.field_70761_aq = this.watermob.field_70177_z;
				this.watermob.field_70759_as = this.watermob.field_70177_z;
				float movementSpeed = (float) (this.field_75645_e * this.watermob.func_233637_b_(Attributes.field_233821_d_));
				if (this.watermob.func_70090_H()) {
					this.watermob.func_70659_e(movementSpeed * 0.02F);
					// Pitch is the vertical offset against the horizontal distance, negated so
					// that a target 1 up and 1 across gives -45. It is then clamped to ±85 and
					// approached 5 degrees per call.
					float pitch = -((float) (MathHelper.func_181159_b(yDir, (double) MathHelper.func_76133_a(xDir * xDir + zDir * zDir)) * (double) (180 / (float) Math.PI)));
					pitch = MathHelper.func_76131_a(MathHelper.func_76142_g(pitch), -85.0F, 85.0F);
					this.watermob.field_70125_A = this.func_75639_a(this.watermob.field_70125_A, pitch, 5.0F);
					float cosPitch = MathHelper.func_76134_b(this.watermob.field_70125_A * (float) (Math.PI / 180.0F));
					float sinPitch = MathHelper.func_76126_a(this.watermob.field_70125_A * (float) (Math.PI / 180.0F));
					// At pitch -45 with speed s, both field_191988_bg (cos part) and
					// field_70701_bs (-sin part) are about 0.707·s.
					this.watermob.field_191988_bg = cosPitch * movementSpeed;
					this.watermob.field_70701_bs = -sinPitch * movementSpeed;
				} else {
					this.watermob.func_70659_e(movementSpeed * 0.1F);
				}

			}
		} else {
			this.watermob.func_70659_e(0.0F);
			this.watermob.func_184646_p(0.0F);
			this.watermob.func_70657_f(0.0F);
			this.watermob.func_191989_p(0.0F);
		}
	}
}
