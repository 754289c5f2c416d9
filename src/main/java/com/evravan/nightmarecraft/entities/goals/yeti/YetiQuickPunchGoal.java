/*
 * A chance-gated punch. func_75250_a passes on a percent roll when the target is within 3.
 * func_75246_d counts ticks and deals 80 damage on tick 12 if the target is still within 3. The
 * goal ends when attackTimer reaches 16. setPunch is raised in func_75249_e and lowered in
 * func_75251_c.
 */
package com.evravan.nightmarecraft.entities.goals.yeti;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.yeti.YetiEntity;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class YetiQuickPunchGoal extends Goal {
    private YetiEntity yeti;
    private World world;
    private Random random;

    private int attackTimer = 0;
    private int attackDuration = 16;
    private static final int HIT_KEY = 12;
    /**
     * Stored as a fraction. A constructor value of 25 gives 0.25, so nextFloat() above 0.25
     * rejects about three checks in four.
     */
    private float percent;

    public YetiQuickPunchGoal(YetiEntity yeti, int percent) {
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
            if(yeti.func_70032_d(target) < 3f) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        yeti.setPunch(true);
        attackTimer = 0;
    }

    @Override
    public void func_75251_c() {
        yeti.setPunch(false);
    }

    @Override
    public void func_75246_d() {
        attackTimer++;
        LivingEntity target = yeti.func_70638_az();
        EntityHelper.faceEntity(yeti, target, 180f, 180f);
        if(target == null) {
            // Jumping straight to attackDuration makes func_75253_b false.
            attackTimer = attackDuration;
        } else {
            // The equality test lands on tick 12 only, so there is at most one hit per run.
            if(attackTimer == HIT_KEY && yeti.func_70032_d(target) < 3f) {
                target.func_70097_a(DamageSource.func_76358_a(yeti), 80f);
            }
        }
    }

    @Override
    public boolean func_75253_b() {
        // The equality test relies on attackTimer rising by one per tick or being set exactly to
        // attackDuration.
        return attackTimer != attackDuration;
    }
}
