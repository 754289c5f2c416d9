/*
 * Drives a pegasus's free flight and its flight and fall sounds each time update() is called.
 * While flying it plays the wing sound and, if shouldFlyRandomly is set and shouldLand() is false,
 * picks or keeps a target near the owner and steers toward it. While not flying, with
 * func_233570_aj_() and func_70090_H() both false, it plays the fall sound. The target is kept on
 * the entity as currentFlightTarget, passes from goFlyMyGryphon to flyToTarget, and the steering
 * feeds rotatePitch, whose currentAngle carries over between calls.
 */
package com.evravan.nightmarecraft.entities.goals.pegasus;

import com.evravan.nightmarecraft.entities.passive.PegasusEntity;
import com.evravan.nightmarecraft.entities.sounds.AmbientSound;
import com.evravan.nightmarecraft.init.SoundInit;

import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class PegasusFlyingManager {

    private PegasusEntity owner;
    private World world;
    private Random random;

    /**
     * Stepped by 2 per call in rotatePitch and clamped to -10..10 only when written to the owner.
     */
    private int currentAngle = 0;

    private AmbientSound soundWing, soundFall;

    public PegasusFlyingManager(PegasusEntity entity) {
        this.owner = entity;
        this.world = entity.field_70170_p;
        this.random = world.field_73012_v;
        soundWing = new AmbientSound(entity, 31, SoundInit.soundMap.get("pegasus_flying"), 1);
        soundFall = new AmbientSound(entity, 16, SoundInit.soundMap.get("pegasus_fall"), 1);
        // Both sounds take their volume from func_70599_aP(), read once when the manager is built.
        soundWing.setVolume(entity.func_70599_aP());
        soundFall.setVolume(entity.func_70599_aP());
    }

    public void update() {
        if(owner.isFlying()) {
            soundWing.update();
            if(owner.shouldFlyRandomly && !owner.shouldLand()) {
                goFlyMyGryphon();
            }
        }
        else {
            if(!owner.func_233570_aj_() && !owner.func_70090_H()) {
                soundFall.update();
            }
        }
        // This check comes after the flying branch, so the tick in which func_70090_H() becomes
        // true still plays the wing sound before flying is switched off.
        if(owner.func_70090_H()) {
            owner.setFlying(false);
        }
    }
    
    private void flyToTarget() {
        if(owner.currentFlightTarget != null) {
            // The offsets aim at the block's horizontal centre (+0.5) and one block above its base
            // (+1).
            double targetX = owner.currentFlightTarget.func_177958_n() + 0.5D - owner.func_226277_ct_();
            double targetY = owner.currentFlightTarget.func_177956_o() + 1D - owner.func_226278_cu_();
            double targetZ = owner.currentFlightTarget.func_177952_p() + 0.5D - owner.func_226281_cx_();
            // Each axis closes 10% of the gap between its current motion and a fixed speed toward
            // the target: 0.5 horizontally, 0.7 vertically. For example, x motion 0 with the
            // target at higher x becomes 0.05, then 0.095, and approaches 0.5.
            double motionX = owner.func_213322_ci().field_72450_a + (Math.signum(targetX) * 0.5D - owner.func_213322_ci().field_72450_a) * 0.1;
            double motionY = owner.func_213322_ci().field_72448_b + (Math.signum(targetY) * 0.7D - owner.func_213322_ci().field_72448_b) * 0.1;
            double motionZ = owner.func_213322_ci().field_72449_c + (Math.signum(targetZ) * 0.5D - owner.func_213322_ci().field_72449_c) * 0.1;

            owner.func_213293_j(motionX, motionY, motionZ);
            // The heading is taken from the new motion in degrees, minus 90. field_70177_z turns
            // by a tenth of the difference wrapped through MathHelper.func_76142_g, so it eases
            // toward the heading over several ticks.
            float angle = (float)(Math.atan2(motionZ, motionX) * 180.0D / Math.PI) - 90.0F;
            float rotation = MathHelper.func_76142_g(angle - owner.field_70177_z);
            owner.field_191988_bg = 0.5F;
            owner.field_70177_z += rotation / 10F;
            rotatePitch(motionY);
        }
    }

    private void goFlyMyGryphon() {
        // An existing target is dropped if world.func_175707_a is false for the cube 6 blocks
        // around it, if world.func_175623_d is false for it, if its y is below 1, or if the block
        // above it is Blocks.field_150355_j.
        if(owner.currentFlightTarget != null && (!world.func_175707_a(owner.currentFlightTarget.func_177982_a(-6, -6, -6), owner.currentFlightTarget.func_177982_a(6, 6, 6))
            || !world.func_175623_d(owner.currentFlightTarget) 
            || owner.currentFlightTarget.func_177956_o() < 1
            || world.func_180495_p(owner.currentFlightTarget.func_177984_a()).func_177230_c() == Blocks.field_150355_j)) {
                owner.currentFlightTarget = null;
            }
        // A new target is rolled when there is none, on a 1-in-30 chance per call, or when
        // owner.func_70092_e to the current target is under 64.
        if(owner.currentFlightTarget == null || random.nextInt(30) == 0 || owner.func_70092_e(owner.currentFlightTarget.func_177958_n(), owner.currentFlightTarget.func_177956_o(), owner.currentFlightTarget.func_177952_p()) < 64)
            {
                // The candidate's x and z offsets range from -6 to 6 and its y offset from -1 to 4
                // around the owner.
                BlockPos newTarget = new BlockPos((int)owner.func_226277_ct_() + random.nextInt(7) - random.nextInt(7), (int)owner.func_226278_cu_() + random.nextInt(6) - 1, (int)owner.func_226281_cx_() + random.nextInt(7) - random.nextInt(7));
                // If spawnPos is set and func_177951_i to the candidate exceeds 1024, the
                // candidate is replaced by one within ±15 in x and z and -5..4 in y of spawnPos.
                if(owner.spawnPos != null && owner.spawnPos.func_177951_i(newTarget) > 1024D) {
                    newTarget = owner.spawnPos.func_177982_a(random.nextInt(16) - random.nextInt(16), random.nextInt(10) - 5, random.nextInt(16) - random.nextInt(16));
                }
                // The candidate is kept only if the same cube check passes; otherwise the earlier
                // target, which may be null, stays.
                if(world.func_175707_a(newTarget.func_177982_a(-6, -6, -6), newTarget.func_177982_a(6, 6, 6)))
                    owner.currentFlightTarget = newTarget;
            }
        // This runs even when no target was set, and flyToTarget then changes nothing.
        flyToTarget();
    }

    private void rotatePitch(double motionY) {
        if(motionY > 0) {
            currentAngle += 2;
        }
        else if (motionY < 0) {
            currentAngle -= 2;
        }
        // The pitch is clamped to -10..10, so a steady climb from 0 reaches the limit after five
        // calls.
        owner.field_70125_A = MathHelper.func_76125_a(currentAngle, -10, 10);
    }
}
