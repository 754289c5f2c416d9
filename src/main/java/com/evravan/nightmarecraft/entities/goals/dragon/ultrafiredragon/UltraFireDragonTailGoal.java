/*
 * A grounded tail swipe. When a target is within reach, the dragon sets a random left or right
 * tail flag, holds still and faces the target. Once, on tick 16, it strikes every other living
 * entity in a box around the target's starting position. It ends on tick 30, and its reset clears
 * the tail flags.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.ultrafiredragon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class UltraFireDragonTailGoal extends Goal {

    private UltraFireDragonEntity dragonEntity;
    private World world;
    private Random rand;

    /**
     * Ticks are counted from start, so the strike lands on tick 16 and the goal ends at tick 30.
     */
    private static final int ATTACK_KEY = 16;
    private static final int STOP_KEY = 30;

    private int timer = 0;
    private BlockPos attackPos;

    public UltraFireDragonTailGoal(UltraFireDragonEntity dragon) {
        this.dragonEntity = dragon;
        this.world = dragon.field_70170_p;
        this.rand = world.field_73012_v;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        // The tail knows not the cake
        if (dragonEntity.cake != null) {
            return false;
        }

        if (dragonEntity.isEntityFlying()) {
            return false;
        }

        if (dragonEntity.isDoingStuff()) {
            return false;
        }

        if (dragonEntity.func_70638_az() == null) {
            return false;
        }

        // The reach is the func_213311_cf value times 1.2, compared as a square against
        // func_70068_e.
        double dist = dragonEntity.func_213311_cf() * 1.2;

        LivingEntity attacked = dragonEntity.func_70638_az();
        double entityDist = dragonEntity.func_70068_e(attacked);
        // The check passes with 5 in 6 odds when the target is in range, so about one check in six
        // declines even at close range.
        if ((entityDist < (dist * dist)) && dragonEntity.field_70170_p.field_73012_v.nextInt(6) != 0) {
            return true;
        } else
            return false;
    }

    @Override
    public void func_75249_e() {
        // clockwise or wise.. er counter clock wise?
        if (rand.nextBoolean()) {
            dragonEntity.setTailRight(true);
        } else {
            dragonEntity.setTailLeft(true);
        }

        // Time to begin
        timer = 0;
        // The hit box is based on this position taken at start, so a target that steps out before
        // tick 16 avoids the strike.
        attackPos = dragonEntity.func_70638_az().func_233580_cy_();
        dragonEntity.func_70661_as().func_75499_g();

        dragonEntity.func_184185_a(SoundInit.soundMap.get("dragon_tail_swipe"), 1.0F, Helpers.getRandomPitch());
    }

    @Override
    public void func_75251_c() {
        dragonEntity.resetTails();
    }

    @Override
    public void func_75246_d() {
        // Clearing the path and zeroing X and Z motion every tick keeps the dragon rooted for the
        // whole swipe; vertical motion is kept so gravity still acts.
        dragonEntity.func_70661_as().func_75499_g();

        timer++;

        // Stop horizontal motion
        EntityHelper.setEntityMotion(dragonEntity, 0, dragonEntity.func_213322_ci().field_72448_b, 0);

        LivingEntity target = dragonEntity.func_70638_az();
        if (target != null) {
            EntityHelper.faceEntity(dragonEntity, target, 180, 180);
        }

        // The check uses equality right after the increment, so the strike happens exactly once
        // per run.
        if (timer == ATTACK_KEY) {
            double px = attackPos.func_177958_n();
            double py = attackPos.func_177956_o();
            double pz = attackPos.func_177952_p();

            // The box spans 7 blocks on X and Z (from -3 to +4) and 6 on Y (from -2 to +4) around
            // the captured block position.
            AxisAlignedBB box = new AxisAlignedBB(px - 3, py - 2, pz - 3, px + 4, py + 4, pz + 4);
            List<LivingEntity> attacked = world.func_217357_a(LivingEntity.class, box);

            for (LivingEntity entity : attacked) {
                if (entity != dragonEntity) {
                    // The effect lasts 120 * 20 = 2400 ticks at amplifier 0; it is applied before
                    // the 40 damage and the knockback of 2, 2.
                    entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 120 * 20, 0));
                    entity.func_70097_a(DamageSource.func_76358_a(dragonEntity), 40);
                    EntityHelper.knockBackEntityFromOtherEntity(dragonEntity, entity, 2, 2);
                }
            }
        }
    }

    @Override
    public boolean func_75253_b() {
        return timer < STOP_KEY;
    }

}
