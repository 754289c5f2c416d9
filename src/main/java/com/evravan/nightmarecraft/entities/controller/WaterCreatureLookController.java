/*
 * Look controller that steps field_70759_as and field_70125_A toward goals and then drags
 * field_70761_aq after field_70759_as. A pending look request (field_75655_d) is used once, with
 * fixed offsets added to its angles. Otherwise field_70125_A eases to 0 while func_75500_f holds,
 * and field_70759_as returns toward field_70761_aq.
 */
package com.evravan.nightmarecraft.entities.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.util.math.MathHelper;

public class WaterCreatureLookController extends LookController {
	private final int field_205139_h;
	
	public WaterCreatureLookController(MobEntity mobEntity, int maxYawDifference) {
		super(mobEntity);
		this.field_205139_h = maxYawDifference;
	}
	
	public void func_75649_a() {
		if (this.field_75655_d) {
			this.field_75655_d = false;
			this.field_75659_a.field_70759_as = this.func_220675_a(this.field_75659_a.field_70759_as, this.func_220678_h() + 20F, this.field_75657_b);
			this.field_75659_a.field_70125_A = this.func_220675_a(this.field_75659_a.field_70125_A, this.func_220677_g() + 10F, this.field_75658_c);
		} else {
			if (this.field_75659_a.func_70661_as().func_75500_f()) {
				this.field_75659_a.field_70125_A = this.func_220675_a(this.field_75659_a.field_70125_A, 0.0F, 5F);
			}

			this.field_75659_a.field_70759_as = this.func_220675_a(this.field_75659_a.field_70759_as, this.field_75659_a.field_70761_aq, this.field_75657_b);
		}
		// Once the wrapped gap exceeds field_205139_h, field_70761_aq moves 4 degrees per call.
		// For example, with a limit of 10 and a gap of 25 it gains 4, leaving 21.
		float yawDifference = MathHelper.func_76142_g(this.field_75659_a.field_70759_as - this.field_75659_a.field_70761_aq);
		if (yawDifference < -this.field_205139_h) {
			this.field_75659_a.field_70761_aq -= 4.0F;
		} else if (yawDifference > this.field_205139_h) {
			this.field_75659_a.field_70761_aq += 4.0F;
		}
	}
}
