/*
 * Gives a frozen spider a timed burst attack. func_75250_a starts it at random when a target is
 * far enough away and doesShoot is false, then sets the shooting flag and resets timer. Each
 * func_75246_d tick holds the spider still horizontally, clears its path and turns it toward the
 * target. When timer reaches 20 it fires 15 icicles at once, and it clears the shooting flag at
 * tick 35. The goal runs while timer differs from animation, so a full run lasts 36 ticks;
 * func_75251_c clears the flag as well.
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

public class SpiderSpitGoal extends Goal {

    private FrozenSpiderEntity spiderEntity;
    private Random rand;
    private World world;
    /**
     * Sets the start chance to 1 in luck per check. It must be positive, because Random.nextInt
     * rejects a bound of zero or below.
     */
    private int luck;
    private int timer = 0;
    /**
     * Length of the attack in ticks: shooting is turned off at animation - 1, and the goal stops
     * once timer reaches animation.
     */
    private int animation = 36;

    public SpiderSpitGoal(FrozenSpiderEntity spiderEntity, int luck) {
        this.spiderEntity = spiderEntity;
        this.world = spiderEntity.func_130014_f_();
        this.rand = world.func_201674_k();
        this.luck = luck;
    }

    @Override
    public boolean func_75250_a() {
        if (spiderEntity.func_70638_az() != null && rand.nextInt(luck) == 0 && !spiderEntity.doesShoot()) {
            BlockPos pos = spiderEntity.func_70638_az().func_233580_cy_();

            // The target's block position, not its exact position, is compared, and func_70092_e
            // on it must exceed 20.
            if (spiderEntity.func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) > 20) {
                spiderEntity.setShooting(true);
                this.timer = 0;

                return true;
            }
        }

        return false;
    }

    @Override
    public void func_75246_d() {
        // Keeps only the y part of the func_213322_ci vector, zeroing x and z on every tick.
        spiderEntity.func_213293_j(0, spiderEntity.func_213322_ci().field_72448_b, 0);
        spiderEntity.func_70661_as().func_75499_g();

        LivingEntity target = spiderEntity.func_70638_az();
        if (target != null) {
            spiderEntity.func_70671_ap().func_75650_a(spiderEntity.func_70638_az().func_226277_ct_(), spiderEntity.func_70638_az().func_226280_cw_(), spiderEntity.func_70638_az().func_226281_cx_(), 180F, 20F);

            // Shoot icicles
            if (timer == 20) {
                world.func_184133_a((PlayerEntity)null, spiderEntity.func_233580_cy_(), SoundInit.soundMap.get("spider_spit"), spiderEntity.func_184176_by(), 0.25f, Helpers.getRandomPitch());
                
                for (int i = 0; i < 15; i++) {
                    // Aims from the spider's x plus half its func_213311_cf to the target's x plus
                    // half of its own, adds a random spread in [-1, 1) and divides by 25. A target
                    // 10 blocks away gives 0.36 to 0.44.
                    double delX = (target.func_226277_ct_() + target.func_213311_cf() / 2 - (spiderEntity.func_226277_ct_() + spiderEntity.func_213311_cf() / 2) + (rand.nextFloat() * 2f - 1f)) / 25f;
                    // Vertical speed is 0.65 plus a random value in [-0.5, 0.5), so it falls
                    // between 0.15 and 1.15 whatever the target's height.
                    double delY = 0.65f + (rand.nextFloat() - 0.5D);
                    double delZ = (target.func_226281_cx_() + target.func_213311_cf() / 2 - (spiderEntity.func_226281_cx_() + spiderEntity.func_213311_cf() / 2) + (rand.nextFloat() * 2f - 1f)) / 25f;
                
                    IcicleEntity spit = new IcicleEntity(ModEntityTypes.ICICLE.get(), world);
                    // Every icicle in the volley starts at the same point, offset 0.3 on x and z
                    // and 0.65 upward from the spider.
                    spit.func_70107_b(spiderEntity.func_226277_ct_() + 0.3f, spiderEntity.func_226278_cu_() + 0.65f, spiderEntity.func_226281_cx_() + 0.3f);
                    spit.func_213293_j(delX, delY, delZ);
                    spit.func_212361_a(spiderEntity);
                    // A coin flip for each icicle decides setDoesHurt, so about half of each
                    // volley is flagged to hurt.
                    spit.setDoesHurt(rand.nextBoolean());

                    world.func_217376_c(spit);
                }
            } else if (timer == animation - 1) { // End of animation
                spiderEntity.setShooting(false);
            }

            // Facing target
            Vector3d vec = EntityHelper.normalizeDist(spiderEntity.func_213303_ch(), target.func_213303_ch());
            // Adds the x and z of the EntityHelper.normalizeDist vector to the spider's block
            // position, giving a point toward the target to face.
            BlockPos facePos = spiderEntity.func_233580_cy_().func_177963_a(vec.field_72450_a, 0, vec.field_72449_c);

            EntityHelper.faceBlock(spiderEntity, facePos, 180f, 180f);
        } else {
            // Without a target nothing is fired, but timer still advances, so the goal still ends
            // after 36 ticks.
            spiderEntity.setShooting(false);
        }

        timer++;
    }

    @Override
    public void func_75251_c() {
        spiderEntity.setShooting(false);
    }

    @Override
    public boolean func_75253_b() {
        return timer != animation;
    }
    
}
