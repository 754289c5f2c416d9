/*
 * A close grab and throw, within 2.5 and after a percent roll. On ticks 1 to 15 it holds the
 * target by reapplying a 10-tick IMMOBILITY effect, raising it 0.2 with func_70634_a, calling
 * func_230245_c_(false) and setting func_189654_d(true). On tick 16 it spawns a YetiSnowBallEntity
 * with the target passed to setInsider, aimed at the target's starting block. lifted tracks which
 * entity got func_189654_d(true), so a target switch or func_75251_c can reset it. The goal ends
 * on tick 28.
 */
package com.evravan.nightmarecraft.entities.goals.yeti;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.yeti.YetiEntity;
import com.evravan.nightmarecraft.entities.projectile.YetiSnowBallEntity;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class YetiThrowEntityInSnowBallGoal extends Goal {
    private YetiEntity yeti;
    private World world;
    private Random random;

    private int attackTimer = 0;
    private int attackDuration = 28;
    private static final int HIT_KEY = 16;
    private BlockPos dir;
    /**
     * A constructor value of 40 becomes 0.4, so nextFloat() above 0.4 rejects.
     */
    private float percent;
    private LivingEntity lifted;

    public YetiThrowEntityInSnowBallGoal(YetiEntity yeti, int percent) {
        this.yeti = yeti;
        this.world = yeti.field_70170_p;
        this.random = world.field_73012_v;
        this.percent = percent / 100f;
    }

    @Override
    public boolean func_75250_a() {
        if(yeti.func_70638_az() != null && !yeti.isDoingStuff()) {
            if(random.nextFloat() > percent) return false;
            LivingEntity target = yeti.func_70638_az();
            if(yeti.func_70032_d(target) < 2.5){
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        yeti.setThrowClose(true);
        attackTimer = 0;
        // The aim is fixed at start. The ball flies toward this block even though the target is
        // raised every tick.
        dir = yeti.func_70638_az().func_233580_cy_();
    }

    @Override
    public void func_75251_c() {
        yeti.setThrowClose(false);
        if(yeti.func_70638_az() != null) {
            // Resets func_189654_d on the entity func_70638_az() returns at that moment.
            yeti.func_70638_az().func_189654_d(false);
        }
        // lifted is reset too, because func_70638_az() may no longer be the entity that was
        // lifted. Nulling it starts the next run clean.
        if(lifted != null) {
            lifted.func_189654_d(false);
            lifted = null;
        }
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = yeti.func_70638_az();
        attackTimer++;
        if(target == null) {
            attackTimer = attackDuration;
        } else {
            // Runs on ticks 1 to 15, so the target has been raised 0.2 fifteen times, 3.0 in all,
            // by tick 15.
            if(attackTimer < HIT_KEY) {
                target.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), 10, 0));
                target.func_70634_a(target.func_226277_ct_(), target.func_226278_cu_() + 0.2f, target.func_226281_cx_());
                target.func_230245_c_(false);
                // If func_70638_az() changed mid-hold, the previous entity has func_189654_d reset
                // before the new one is recorded.
                if(lifted != null && lifted != target) lifted.func_189654_d(false);
                lifted = target;
                target.func_189654_d(true);
            }
        }
        // This sits outside the else, but a null target has already set attackTimer to 28, so
        // target is non-null whenever this matches 16.
        if(attackTimer == HIT_KEY) {
            // normalizeDist toward dir, scaled by 1.2, sets the spawn offset. Scaling again by 1.2
            // for the motion gives 1.44 times the normalizeDist vector.
            Vector3d vec = EntityHelper.normalizeDist(yeti.func_213303_ch(), EntityHelper.blockPosToVec(dir)).func_186678_a(1.2f);
            YetiSnowBallEntity ball = new YetiSnowBallEntity(ModEntityTypes.YETI_SNOWBALL.get(), world);
            ball.setInsider(target);
            ball.func_70634_a(yeti.func_226277_ct_() + vec.field_72450_a, yeti.func_226278_cu_() + 4, yeti.func_226281_cx_() + vec.field_72449_c);
            ball.func_213317_d(vec.func_186678_a(1.2));
            ball.setShooter(yeti);
            world.func_217376_c(ball);
        }
    }

    @Override
    public boolean func_75253_b() {
        // Ends when attackTimer equals 28, or immediately once a null target forces it there.
        return attackTimer != attackDuration;
    }
}
