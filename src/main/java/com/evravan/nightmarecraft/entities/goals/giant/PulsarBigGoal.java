/*
 * Fires one mega pulsar projectile at the spot where the target stood when the attack began, for a
 * target more than 8 blocks away. Starting stores that position and raises the giant's big-pulsar
 * flag. Each tick then clears navigation and turns the giant toward the stored point, and the
 * projectile is spawned once, at a set tick. When the timer runs out, reset calls resetMP and
 * lowers the flag.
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
public class PulsarBigGoal extends Goal {

    private GiantEntity giant;
    private World world;

    private Vector3d posToHit;

    private int attackTimer;
    private int maxTime;
    private int hitKey;

    public PulsarBigGoal(GiantEntity giant) {
        attackTimer = 0;
        // The attack lasts 104 ticks and the projectile leaves on tick 82, so the giant keeps
        // aiming for 22 more ticks after firing.
        maxTime = 104;

        hitKey = 82;

        this.giant = giant;
        this.world = giant.field_70170_p;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = this.giant.func_70638_az();

        // A squared distance above 64 means the target is beyond 8 blocks; canMegaPulsar must also
        // allow the attack.
        return target != null && !giant.isDoingThing() && giant.func_70068_e(target) > 64 && giant.canMegaPulsar();
    }

    @Override
    public void func_75249_e() { // startExecuting()
        this.attackTimer = 0;
        this.giant.func_70661_as().func_75499_g();

        // The aim point is fixed here, so a target that moves after the start is not followed.
        this.posToHit = giant.func_70638_az().func_213303_ch();

        giant.setBigPulsar(true);
    }

    @Override
    public void func_75251_c() { // Reset
        giant.resetMP();
        giant.setBigPulsar(false);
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
            // The direction to the stored point is normalised and stretched to 8 blocks. For a
            // target 20 blocks due east at equal height this gives (8,0,0), so the pulsar appears
            // 8 blocks east and 3.3 up and moves 6 blocks per tick. The vertical part of the aim
            // is left out of the spawn offset but kept in the motion.
            Vector3d look = new Vector3d(posToHit.field_72450_a - giant.func_226277_ct_(), posToHit.field_72448_b - giant.func_226278_cu_(), posToHit.field_72449_c - giant.func_226281_cx_()).func_72432_b().func_186678_a(8);
            Vector3d pos = giant.func_213303_ch();
            pulsar.func_70107_b(pos.field_72450_a + look.field_72450_a, pos.field_72448_b + 3.3D, pos.field_72449_c + look.field_72449_c);
            pulsar.func_213317_d(look.func_186678_a(0.75D));
            pulsar.setMega();
            this.world.func_217376_c(pulsar);
        }
    }

}
