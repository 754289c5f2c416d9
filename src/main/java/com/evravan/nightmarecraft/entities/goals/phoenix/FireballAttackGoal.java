/*
 * Fires one large fireball at the target on attack indices not divisible by 4. The rain attack
 * takes the multiples of 4 on the same shared index. Each tick the goal checks distance and line
 * of sight over blocks: when close and clear it starts the attack animation and clears the
 * movement target, and otherwise it sometimes re-aims 5 blocks above the target. The shot fires
 * when owner.getAttackTick() equals 25, after which the index advances and done ends the goal.
 */
package com.evravan.nightmarecraft.entities.goals.phoenix;

import com.evravan.nightmarecraft.entities.passive.PhoenixEntity;
import com.evravan.nightmarecraft.entities.projectile.PhoenixLargeFireball;
import com.evravan.nightmarecraft.init.SoundInit;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;

public class FireballAttackGoal extends Goal {

    PhoenixEntity owner;

    /**
     * Set after the shot so that func_75253_b stops the goal; func_75249_e resets it for the next
     * run.
     */
    private boolean done;

    public FireballAttackGoal(PhoenixEntity ownerIn) {
        this.owner = ownerIn;
    }

    @Override
    public boolean func_75250_a() {
        return owner.hasTarget() && owner.attackTimerDone() && !owner.isRaining() && owner.getAttackIndex() % 4 != 0;
    }

    @Override
    public boolean func_75253_b() {
        return owner.hasTarget() && !done;
    }

    @Override
    public void func_75249_e() {
        super.func_75249_e();
        owner.func_184185_a(SoundInit.soundMap.get("phoenix_fireball"), owner.func_70599_aP(), owner.func_70647_i());
        done = false;
    }

    @Override
    public void func_75246_d() {
        super.func_75246_d();
        LivingEntity target = owner.func_70638_az();
        // Firing depends on the owner's attack tick reaching exactly 25, not on any count kept by
        // this goal.
        if (owner.getAttackTick() == 25) {
            shootFireball(target);
            owner.incrementAttackIndex();
            done = true;
        }
        double distSq = owner.func_70068_e(target);
        // The ray runs from owner to target against block colliders, ignoring fluids. A MISS
        // result means no block lies between them.
        BlockRayTraceResult ray = owner.field_70170_p.func_217299_a(new RayTraceContext(owner.func_213303_ch(), target.func_213303_ch(), RayTraceContext.BlockMode.COLLIDER,
                RayTraceContext.FluidMode.NONE, null));
        boolean hasLineOfSight = ray.func_216346_c() == RayTraceResult.Type.MISS;
        // A squared distance under 200 is about 14.1 blocks. Clear sight is needed too, and the
        // animation is not restarted while an attack is already under way.
        if (distSq < 200 && hasLineOfSight && !owner.isAttacking()) {
            owner.startAttackAnim();
            owner.setTargetPos(null);
        } else if (rand.nextInt(10) == 0 && !owner.isAttacking())
            owner.setTargetPos(new Vector3d(target.func_226277_ct_(), target.func_226278_cu_() + 5, target.func_226281_cx_()));
    }

    Random rand = new Random();

    protected void shootFireball(LivingEntity target) {
        // The velocity given to the fireball is the owner-to-target offset passed through
        // func_72432_b, then scaled by 0.5 with func_186678_a.
        Vector3d dir = target.func_213303_ch().func_178788_d(this.owner.func_213303_ch()).func_72432_b().func_186678_a(0.5D);

        FireballEntity fireballentity = new PhoenixLargeFireball(target.field_70170_p, this.owner, dir.field_72450_a, dir.field_72448_b, dir.field_72449_c);
        fireballentity.func_70107_b(this.owner.func_226277_ct_(), this.owner.func_226278_cu_(), fireballentity.func_226281_cx_());
        target.field_70170_p.func_217376_c(fireballentity);
    }
}
