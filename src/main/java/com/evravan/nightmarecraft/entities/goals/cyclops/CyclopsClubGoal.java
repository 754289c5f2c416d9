/*
 * Runs a timed club swing for the skeleton cyclops. It may start when func_70638_az() gives a
 * close target and the cyclops is not busy. It then fixes the target's block, counts
 * ANIMATION_TIMER up on each func_75246_d call, and at exactly ANIMATION_KEY spawns an
 * ImpactBlockWave and damages living entities in two nested boxes around the hit point. The wave
 * is updated on every later call until the timer passes ANIMATION_TIME, and func_75251_c clears
 * the club flag.
 */
package com.evravan.nightmarecraft.entities.goals.cyclops;

import com.evravan.nightmarecraft.entities.effects.ImpactBlockWave;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class CyclopsClubGoal extends Goal {

    private SkeletonCyclopsEntity cyclops;
    private World world;
    private Random rand;

    private ImpactBlockWave impact;

    /**
     * Timer values count func_75246_d calls: the hit lands on the 18th call, and func_75253_b
     * keeps the goal going while the timer is still at or below 30.
     */
    private int ANIMATION_KEY = 18;
    private int ANIMATION_TIME = 30;
    private int ANIMATION_TIMER = 0;

    private BlockPos target;


    public CyclopsClubGoal(SkeletonCyclopsEntity cyclops) {
        this.cyclops = cyclops;
        this.world = cyclops.field_70170_p;
        this.rand = world.field_73012_v;
        this.func_220684_a(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = cyclops.func_70638_az();
        // The roll is reached only when a target exists and the cyclops is idle.
        // nextInt(nbOfAttack * 2) == 0 passes one check in 2 × nbOfAttack, for example one in six
        // when nbOfAttack is 3. nextInt throws if nbOfAttack is zero or negative.
        if(target != null && !cyclops.isDoingThings() && rand.nextInt(cyclops.nbOfAttack * 2) == 0) {
            // 20.25 equals 4.5 × 4.5, the same bound CyclopsGrabGoal writes as dist*dist.
            if(cyclops.func_70068_e(target) < 20.25F) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        this.ANIMATION_TIMER = 0;
        cyclops.setClub(true);
        cyclops.func_70661_as().func_75499_g();
        // The target's block is taken once here, so the cyclops keeps facing this spot even if the
        // target moves. Nulling impact stops a wave from an earlier run from being updated before
        // the new hit.
        target = cyclops.func_70638_az().func_233580_cy_();
        impact = null;
        cyclops.func_184185_a(SoundInit.soundMap.get("cyclops_club_attack"), 1.5F, Helpers.getRandomPitch());
    }


    @Override
    public void func_75251_c() {
        cyclops.setClub(false);
    }

    @Override
    public void func_75246_d() {
        ANIMATION_TIMER++;
        EntityHelper.faceBlock(cyclops, target, 360, 360);

        if(ANIMATION_TIMER == ANIMATION_KEY) {
            // hitPos is offset from the cyclops' block by dir's x and z parts, after dir is scaled
            // by 2, and by -1 on y.
            Vector3d dir = Vector3d.func_189986_a(cyclops.field_70125_A, cyclops.field_70177_z).func_186678_a(2F);
            BlockPos hitPos = cyclops.func_233580_cy_().func_177963_a(dir.field_72450_a, -1, dir.field_72449_c);

            impact = new ImpactBlockWave(world, hitPos, 5, 1, 0.2F, cyclops);

            // box1 spans 2 blocks in x and z and box2 spans 4, both from 2 below to 6 above
            // hitPos, so box2 contains box1.
            AxisAlignedBB box1 = new AxisAlignedBB(hitPos.func_177958_n() - 0.5F, hitPos.func_177956_o() - 2, hitPos.func_177952_p() - 0.5F,
                    hitPos.func_177958_n() + 1.5F, hitPos.func_177956_o() + 6, hitPos.func_177952_p() + 1.5F);
            AxisAlignedBB box2 = new AxisAlignedBB(hitPos.func_177958_n() - 1.5F, hitPos.func_177956_o() - 2, hitPos.func_177952_p() - 1.5F,
                    hitPos.func_177958_n() + 2.5F, hitPos.func_177956_o() + 6, hitPos.func_177952_p() + 2.5F);

            List<LivingEntity> hugeImpactEntities = world.func_217357_a(LivingEntity.class, box1);
            List<LivingEntity> smallImpactEntities = world.func_217357_a(LivingEntity.class, box2);
            // Taking the inner list out of the outer one leaves only the ring. An entity in the
            // inner box therefore takes 14 damage once, not 14 plus 7.
            smallImpactEntities.removeAll(hugeImpactEntities);


            for(LivingEntity e : hugeImpactEntities) {
                // The cyclops can stand inside its own boxes, so it is skipped.
                if(!e.equals(cyclops)) {
                    e.func_70097_a(DamageSource.func_76358_a(cyclops), 14.0F);
                }
            }
            for(LivingEntity e : smallImpactEntities) {
                if(!e.equals(cyclops)) {
                    e.func_70097_a(DamageSource.func_76358_a(cyclops), 7.0F);
                }
            }

        }

        // impact stays null until the key call. From then on it is updated on every remaining
        // call.
        if(impact != null) {
            impact.update();
        }

    }

    @Override
    public boolean func_75253_b() {
        return ANIMATION_TIMER <= ANIMATION_TIME;
    }
}
