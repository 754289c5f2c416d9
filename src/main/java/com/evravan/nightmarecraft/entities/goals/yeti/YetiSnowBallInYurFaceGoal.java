/*
 * A ranged throw for targets strictly between 10 and 20, gated by a one-in-five roll. func_75249_e
 * picks CLOSE, lasting 28 ticks, or FAR, lasting 25, and raises the matching yeti flag through
 * THROW.setThrow. On tick 16, func_75246_d spawns one YetiSnowBallEntity 4 above the yeti, offset
 * 1.3 along EntityHelper.normalizeDist toward the target. func_75251_c lowers both flags.
 */
package com.evravan.nightmarecraft.entities.goals.yeti;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.yeti.YetiEntity;
import com.evravan.nightmarecraft.entities.projectile.YetiSnowBallEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class YetiSnowBallInYurFaceGoal extends Goal {

    private YetiEntity yeti;
    private World world;
    private Random random;

    private int attackTimer = 0;
    /**
     * Reassigned in each func_75249_e according to the throw type.
     */
    private int attackDuration = 28;
    private static final int HIT_KEY = 16;
    private THROW throwType;
    private BlockPos dir;

    public YetiSnowBallInYurFaceGoal(YetiEntity yeti) {
        this.yeti = yeti;
        this.world = yeti.field_70170_p;
        this.random = world.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {
        if(yeti.func_70638_az() != null && !yeti.isDoingStuff()) {
            // Rejects four of every five checks before any distance test.
            if(random.nextInt(5) != 0) return false;
            LivingEntity target = yeti.func_70638_az();
            if(yeti.func_70032_d(target) > 10 && yeti.func_70032_d(target) < 20){
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        LivingEntity target = yeti.func_70638_az();
        // For example, 12 gives CLOSE and 15 gives FAR. Exactly 14 stays CLOSE.
        if(yeti.func_70032_d(target) > 14) {
            throwType = THROW.FAR;
        } else {
            throwType = THROW.CLOSE;
        }
        attackTimer = 0;
        attackDuration = throwType == THROW.CLOSE ? 28 : 25;
        THROW.setThrow(yeti, throwType);
    }

    @Override
    public void func_75251_c() {
        yeti.setThrowClose(false);
        yeti.setThrowFar(false);
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = yeti.func_70638_az();
        attackTimer++;
        if(target == null) {
            // Forcing attackDuration ends the goal through func_75253_b without throwing.
            attackTimer = attackDuration;
        } else {
            EntityHelper.faceEntity(yeti, target, 180f, 180f);
            if(attackTimer == HIT_KEY) {
                Vector3d vec = EntityHelper.normalizeDist(yeti.func_213303_ch(), target.func_213303_ch());
                YetiSnowBallEntity ball = new YetiSnowBallEntity(ModEntityTypes.YETI_SNOWBALL.get(), world);
                ball.func_70634_a(yeti.func_226277_ct_() + vec.field_72450_a * 1.3, yeti.func_226278_cu_() + 4, yeti.func_226281_cx_() + vec.field_72449_c * 1.3);
                // dist comes from vec's x and z only. For x 0.6 and z 0.8 the argument is 1.0,
                // which gives a velocity of 1.5 for CLOSE or 2.0 for FAR.
                double dist = MathHelper.func_76133_a(vec.field_72450_a * vec.field_72450_a + vec.field_72449_c * vec.field_72449_c);
                double velocity = throwType == THROW.CLOSE ? 1.5 * dist : 2.0 * dist;
                // The added y term uses the unscaled vec's y divided by 5, so it does not grow
                // with velocity.
                ball.func_213317_d(vec.func_186678_a(velocity).func_72441_c(0, vec.field_72448_b / 5, 0));
                ball.setShooter(yeti);
                world.func_217376_c(ball);
            }
        }
    }

    @Override
    public boolean func_75253_b() {
        return attackTimer != attackDuration;
    }

    private enum THROW {
        CLOSE,
        FAR;

        /**
         * Only one flag is raised per throw. func_75251_c lowers both, so either type is cleared
         * on end.
         */
        public static void setThrow(YetiEntity yeti, THROW throwType) {
            if(throwType == CLOSE) {
                yeti.setThrowClose(true);
            } else {
                yeti.setThrowFar(true);
            }
        }
    }
}
