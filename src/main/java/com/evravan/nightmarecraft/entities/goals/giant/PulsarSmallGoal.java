/*
 * Fires one ordinary pulsar projectile at the spot where the target stood when the attack began,
 * for a target more than 8 blocks away. Starting stores that position and raises the small-pulsar
 * flag. Every tick keeps the giant's path cleared and its head turned toward the stored point, and
 * the projectile is spawned on a single tick. It works like the big pulsar, but on a shorter
 * timer, without setMega, and calls resetNP on reset.
 */
package com.evravan.nightmarecraft.entities.goals.giant;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.giant.GiantEntity;
import com.evravan.nightmarecraft.entities.hostile.giant.PulsarEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

// dist > 8*8
public class PulsarSmallGoal extends Goal {

    private GiantEntity giant;
    private World world;

    private Vector3d posToHit;

    private int attackTimer;
    private int maxTime;
    private int hitKey;

    public PulsarSmallGoal(GiantEntity giant) {
        attackTimer = 0;
        // This version lasts 70 ticks and fires on tick 52, leaving 18 ticks of aiming after the
        // shot.
        maxTime = 70;

        hitKey = 52;

        this.giant = giant;
        this.world = giant.field_70170_p;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = this.giant.func_70638_az();

        // The same beyond-8-blocks test as the mega shot, but gated by canPulsar instead.
        return target != null && !giant.isDoingThing() && giant.func_70068_e(target) > 64 && giant.canPulsar();
    }

    @Override
    public void func_75249_e() { // startExecuting()
        this.attackTimer = 0;
        this.giant.func_70661_as().func_75499_g();

        this.posToHit = giant.func_70638_az().func_213303_ch();

        giant.setSmallPulsar(true);
    }

    @Override
    public void func_75251_c() { // Reset
        // Reset runs whenever the goal stops, so resetNP and the flag change happen even if the
        // attack is cut short.
        this.giant.resetNP();
        giant.setSmallPulsar(false);
    }

    @Override
    public boolean func_75253_b() { // canContinueToExecute()
        return attackTimer < maxTime;
    }

    @Override
    public void func_75246_d() { // tick()
        this.attackTimer++;
        this.giant.func_70661_as().func_75499_g();

        float headPitch = 35;
        EntityHelper.facePos(giant, posToHit.field_72450_a, posToHit.field_72448_b, posToHit.field_72449_c, 35, headPitch);

        if( this.attackTimer == hitKey ) {
            PulsarEntity pulsar = new PulsarEntity(ModEntityTypes.PULSAR.get(), this.world);
            // The spawn point sits 8 blocks along the flat direction to the aim point and 3.3
            // above the giant's feet. The flight speed is 8 × 0.75 = 6 blocks per tick toward the
            // stored point.
            Vector3d look = new Vector3d(posToHit.field_72450_a - giant.func_226277_ct_(), posToHit.field_72448_b - giant.func_226278_cu_(), posToHit.field_72449_c - giant.func_226281_cx_()).func_72432_b().func_186678_a(8);
            Vector3d pos = giant.func_213303_ch();
            pulsar.func_70107_b(pos.field_72450_a + look.field_72450_a, pos.field_72448_b + 3.3D, pos.field_72449_c + look.field_72449_c);
            pulsar.func_213317_d(look.func_186678_a(0.75D));
            this.world.func_217376_c(pulsar);
        }
    }

}
