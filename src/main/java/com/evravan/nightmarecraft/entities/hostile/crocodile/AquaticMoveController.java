/*
 * Movement controller that, for any entity other than CrocodileEntity, steers toward the stored
 * target on each call. It turns the body yaw toward the target, sets forward speed, and adds
 * vertical velocity in proportion to the height difference. A CrocodileEntity is always held at
 * speed zero.
 */
package com.evravan.nightmarecraft.entities.hostile.crocodile;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.util.math.MathHelper;

public class AquaticMoveController extends MovementController {
    private final CreatureEntity entity;
    /**
     * Multiplies into the speed together with the attribute value and field_75645_e.
     */
    private float speedMulti;

    public AquaticMoveController(CreatureEntity entity, float speedMulti) {
        super(entity);
        this.entity = entity;
        this.speedMulti = speedMulti;
    }

    @Override
    public void func_75641_c() {
        if(entity instanceof CrocodileEntity) {
            this.entity.func_70659_e(0.0f);
        } else {
            // Moves only while the action is MOVE_TO and the navigator reports it is not done;
            // otherwise speed is set to zero.
            if (this.field_188491_h == Action.MOVE_TO && !this.entity.func_70661_as().func_75500_f()) {
                double d0 = this.field_75646_b - this.entity.func_226277_ct_();
                double d1 = this.field_75647_c - this.entity.func_226278_cu_();
                double d2 = this.field_75644_d - this.entity.func_226281_cx_();
                double d3 = (double) MathHelper.func_76133_a(d0 * d0 + d1 * d1 + d2 * d2);
                // d1 becomes the vertical part of the unit direction: a target 3 up and 4 across
                // gives d3 = 5 and d1 = 0.6.
                d1 = d1 / d3;
                // The atan2 result is converted from radians to degrees and shifted by 90.
                // func_75639_a then turns the yaw by at most 3 degrees toward f on each call.
                float f = (float) (MathHelper.func_181159_b(d2, d0) * 57.2957763671875D) - 90.0F;
                this.entity.field_70177_z = this.func_75639_a(this.entity.field_70177_z, f, 3.0F);
                this.entity.field_70761_aq = this.entity.field_70177_z;
                float f1 = (float) (this.field_75645_e * this.entity.func_233637_b_(Attributes.field_233821_d_) * this.speedMulti);
                // Only 40% of f1 is applied as speed, and the vertical push of func_70689_ay * d1
                // * 0.6 is added to the current motion.
                this.entity.func_70659_e(f1 * 0.4f);
                this.entity.func_213317_d(this.entity.func_213322_ci().func_72441_c(0.0D, (double)this.entity.func_70689_ay() * d1 * 0.6D, 0.0D));
            } else {
                this.entity.func_70659_e(0.0F);
            }
        }
    }

}
