/*
 * Drags one segment after its parent. Each update turns the segment toward the parent's body. Only
 * when it is farther away than both offsets combined does it get a new motion along its facing,
 * with a vertical part that closes the height gap.
 */
package com.evravan.nightmarecraft.entities.hostile.worm;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import net.minecraft.util.math.vector.Vector3d;

public class WormBodyMovementControler {
    private WormBodyEntity body;
    /**
     * Shared by every segment: WormHeadMovementController.setAcceleration pushes the same value
     * into each body's controller.
     */
    private float acceleration = 1;

    public WormBodyMovementControler(WormBodyEntity body) {
        this.body = body;
    }

    public void update() {
        if (this.body.getParent() != null) {
            IWorm attachedTo = this.body.getParent();

            EntityHelper.faceEntity(this.body, attachedTo.getBody(), 20, 20, this.body.func_213302_cg() * 0.8F);
            // Speed is acceleration + 0.015 + 0.001 × body part. At acceleration 1, part 12 gets
            // 1.027 and part 1 gets 1.016.
            Vector3d vec = Vector3d.func_189986_a(this.body.field_70125_A, this.body.field_70177_z).func_186678_a(((1 * this.acceleration) + 0.015F) + (0.001 * this.body.getBodyPart()));
            double dist = this.body.func_70068_e(attachedTo.getBody());
            // The squared sum of both offsets. For the head (2.3) and segment 0 (1.2) that is 3.5²
            // = 12.25, compared against dist without a square root.
            double maxDist = (attachedTo.getOffset() + this.body.getOffset()) * (attachedTo.getOffset() + this.body.getOffset());

            // The height difference divided by 1.2 × the real distance, so vertical motion shrinks
            // as the gap widens. A 3-block rise over 5 blocks gives 3 / 6 = 0.5.
            double motionY = (attachedTo.getBody().func_226278_cu_() - this.body.func_226278_cu_()) / (Math.sqrt(dist) * 1.2F);

            if (dist > maxDist) {
                this.body.func_213293_j(vec.field_72450_a, motionY, vec.field_72449_c);
            }
        }
    }

    public void setAcceleration(float acceleration) {
        this.acceleration = acceleration;
    }
}
