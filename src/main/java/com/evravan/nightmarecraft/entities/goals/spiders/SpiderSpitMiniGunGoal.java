/*
 * Gives a frozen spider a steady stream attack. Once started at random against a far-enough
 * target, each tick clears its path and counts timer up to maxTime. On that tick it fires one
 * aimed icicle, resets timer and counts the shot. The goal runs until shoot reaches maxShoot, so a
 * full run is 10 shots over 60 ticks. Unlike SpiderSpitGoal, it does not check doesShoot before
 * starting.
 */
package com.evravan.nightmarecraft.entities.goals.spiders;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.FrozenSpiderEntity;
import com.evravan.nightmarecraft.entities.projectile.IcicleEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SpiderSpitMiniGunGoal extends Goal {

    private FrozenSpiderEntity spiderEntity;
    private Random rand;
    private World world;
    private int luck;
    private int timer = 0;
    /**
     * Ticks between shots. timer is incremented before the comparison, so a shot comes on every
     * sixth tick.
     */
    private int maxTime = 6;
    private int shoot = 0;
    /**
     * Shots per run. shoot counts up even when there is no target and nothing is fired, so the
     * goal still ends after 10 cycles.
     */
    private int maxShoot = 10;

    public SpiderSpitMiniGunGoal(FrozenSpiderEntity spiderEntity, int luck) {
        this.spiderEntity = spiderEntity;
        this.world = spiderEntity.func_130014_f_();
        this.rand = world.func_201674_k();
        this.luck = luck;
    }

    @Override
    public boolean func_75250_a() {
        if (spiderEntity.func_70638_az() != null && rand.nextInt(luck) == 0) {
            BlockPos pos = spiderEntity.func_70638_az().func_233580_cy_();

            if (spiderEntity.func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) > 20) {
                // The flag set here is cleared on the first tick, because timer then equals 1, not
                // maxTime, so the else branch runs.
                spiderEntity.setShooting(true);
                this.timer = 0;
                this.shoot = 0;

                return true;
            }
        }

        return false;
    }

    @Override
    public void func_75246_d() {
        spiderEntity.func_70661_as().func_75499_g();

        timer++;

        LivingEntity target = spiderEntity.func_70638_az();
        if (timer == maxTime) {
            if (target != null) {
                world.func_184133_a((PlayerEntity)null, spiderEntity.func_233580_cy_(), SoundInit.soundMap.get("spider_spit"), spiderEntity.func_184176_by(), 0.25f, Helpers.getRandomPitch());
                
                // Horizontal aim uses the same half-func_213311_cf centering as SpiderSpitGoal but
                // has no spread and divides by 7. A target 14 blocks away on x gives 2.0.
                double delX = (target.func_226277_ct_() + target.func_213311_cf() / 2 - (spiderEntity.func_226277_ct_() + spiderEntity.func_213311_cf() / 2)) / 7f;
                // Vertical speed is a quarter of the func_226280_cw_ difference, so a target 4
                // higher gives 1.0 and a lower target gives a downward shot.
                double delY = (target.func_226280_cw_() - spiderEntity.func_226280_cw_()) / 4f;
                double delZ = (target.func_226281_cx_() + target.func_213311_cf() / 2 - (spiderEntity.func_226281_cx_() + spiderEntity.func_213311_cf() / 2)) / 7f;
            
                IcicleEntity spit = new IcicleEntity(ModEntityTypes.ICICLE.get(), world);
                spit.func_70107_b(spiderEntity.func_226277_ct_() + 0.3f, spiderEntity.func_226278_cu_() + 0.65f, spiderEntity.func_226281_cx_() + 0.3f);
                spit.func_213293_j(delX, delY, delZ);
                spit.func_212361_a(spiderEntity);
                spit.setDoesHurt(rand.nextBoolean());

                world.func_217376_c(spit);
            }

            timer = 0;
            shoot++;
        } else {
            // Runs on five of every six ticks.
            spiderEntity.setShooting(false);
        }

        if (target != null) {
            // The facing point is the block position built from func_216371_e applied to the
            // target's func_213303_ch vector.
            Vector3d vec = target.func_213303_ch().func_216371_e();
            EntityHelper.faceBlock(spiderEntity, new BlockPos(vec), 180f, 180f);
        }
    }

    @Override
    public void func_75251_c() {
        spiderEntity.setShooting(false);
    }

    @Override
    public boolean func_75253_b() {
        return shoot != maxShoot;
    }
    
}
