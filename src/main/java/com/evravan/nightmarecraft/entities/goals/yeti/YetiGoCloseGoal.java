/*
 * Walks the yeti toward the target through its func_70661_as() navigator for at most 50 ticks.
 * func_75250_a itself calls func_75492_a with the target's coordinates and 1.7, so the path
 * already exists when func_75249_e runs. func_75246_d clears the path on arrival, on losing the
 * target, on timeout, or when within 3. func_75253_b then follows the navigator's func_226337_n_
 * result.
 */
package com.evravan.nightmarecraft.entities.goals.yeti;

import com.evravan.nightmarecraft.entities.hostile.yeti.YetiEntity;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class YetiGoCloseGoal extends Goal {

    private YetiEntity yeti;
    private World world;
    private Random random;

    private BlockPos targetDest;
    private int timer = 0;

    public YetiGoCloseGoal(YetiEntity yeti) {
        this.yeti = yeti;
        this.world = yeti.field_70170_p;
        this.random = world.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {
        if(yeti.func_70638_az() != null && !yeti.isDoingStuff()) {
            LivingEntity target = yeti.func_70638_az();
            return yeti.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 1.7f);
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        LivingEntity target = yeti.func_70638_az();
        if(target != null) {
            // This value is overwritten on every tick by func_208485_j in func_75246_d.
            targetDest = new BlockPos(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
        }
        // The timer hits 0 on the 50th func_75246_d call, which forces func_75499_g.
        timer = 50;
    }
    @Override
    public void func_75251_c() {
        yeti.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        timer--;
        // While field_70123_F is set, the y part of func_213322_ci() is replaced by 0.35 and x and
        // z are kept.
        if(yeti.field_70123_F)
            yeti.func_213293_j(yeti.func_213322_ci().field_72450_a, 0.35f, yeti.func_213322_ci().field_72449_c);
        targetDest = yeti.func_70661_as().func_208485_j();
        LivingEntity target = yeti.func_70638_az();
        // Measures with func_70092_e to the centre of targetDest, +0.5 on each axis, against 5.
        if(yeti.func_70092_e(targetDest.func_177958_n() + 0.5f, targetDest.func_177956_o() + 0.5, targetDest.func_177952_p() + 0.5) < 5f || target == null || timer == 0) {
            yeti.func_70661_as().func_75499_g();
        }
        // 3 is the same bound that YetiQuickPunchGoal and YetiSmashGoal require in their
        // func_75250_a.
        if(target != null && yeti.func_70032_d(target) < 3f) {
            yeti.func_70661_as().func_75499_g();
        }
    }

    @Override
    public boolean func_75253_b() {
        return yeti.func_70661_as().func_226337_n_();
    }
}
