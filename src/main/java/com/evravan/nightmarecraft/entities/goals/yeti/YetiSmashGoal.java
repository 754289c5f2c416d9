/*
 * A chance-gated smash within 3. It runs 23 ticks and fires on tick 14. At that tick it creates an
 * ImpactBlockWave at the block below the target's starting position and moves the yeti 1 up with
 * func_70634_a. It also deals 58 damage and a 60-tick IMMOBILITY effect to every living entity
 * except the yeti in a func_186662_g(2.5) box around that block. From then on the wave gets
 * update() each tick until the goal stops.
 */
package com.evravan.nightmarecraft.entities.goals.yeti;

import com.evravan.nightmarecraft.entities.effects.ImpactBlockWave;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.yeti.YetiEntity;
import com.evravan.nightmarecraft.init.ModEffects;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class YetiSmashGoal extends Goal {
    private YetiEntity yeti;
    private World world;
    private Random random;

    private int attackTimer = 0;
    private int attackDuration = 23;
    private static final int HIT_KEY = 14;
    private ImpactBlockWave wave;
    /**
     * Captured once in func_75249_e. Later target movement changes neither the aim nor the hit
     * area.
     */
    private BlockPos toHit;
    private float percent;

    public YetiSmashGoal(YetiEntity yeti, int percent) {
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
        yeti.setSmashing(true);
        attackTimer = 0;
        toHit = yeti.func_70638_az().func_233580_cy_();
        // Dropping the previous run's wave keeps func_75246_d from updating it before tick 14.
        wave = null;
    }

    @Override
    public void func_75251_c() {
        yeti.setSmashing(false);
    }

    @Override
    public void func_75246_d() {
        attackTimer++;
        // Faces the fixed toHit block with limits of 80, not the moving target.
        EntityHelper.faceBlock(yeti, toHit, 80.0F, 80.0F);
        if(attackTimer == HIT_KEY) {
            wave = new ImpactBlockWave(world, toHit.func_177977_b(), 5, 1, 0.2);
            yeti.func_70634_a(yeti.func_226277_ct_(), yeti.func_226278_cu_() + 1.0D, yeti.func_226281_cx_());

            AxisAlignedBB hitBox = new AxisAlignedBB(toHit.func_177977_b()).func_186662_g(2.5);
            for(LivingEntity entity : world.func_217357_a(LivingEntity.class, hitBox)) {
                // Only the yeti itself is excluded, so other living entities in the box, yetis
                // included, are hit.
                if(!entity.equals(yeti)) {
                    entity.func_70097_a(DamageSource.func_76358_a(yeti), 58.0F);
                    entity.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), 60, 0));
                }
            }
        }
        if(wave != null) {
            wave.update();
        }
    }

    @Override
    public boolean func_75253_b() {
        return attackTimer != attackDuration;
    }
}
