/*
 * A flying volley of three fireballs aimed at the spot where the target stood when the goal
 * started. The goal may start only when there is a target within 20 blocks, a 1-in-luck roll
 * succeeds, the dragon is flying and not busy, and it is facing the target. While it runs, the
 * shooting flag stays set.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.ultrafiredragon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;
import com.evravan.nightmarecraft.entities.projectile.UltraFireballEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class UltraFireDragonFireballGoal extends Goal {

    private UltraFireDragonEntity dragonEntity;
    private World world;
    private Random rand;
    /**
     * luck is passed to rand.nextInt, so it must be positive; a value of 1 lets every check pass
     * the roll.
     */
    private int luck;
    private int timer;
    private int delay = 4;
    private int amount = 3;
    private BlockPos pos;

    public UltraFireDragonFireballGoal(UltraFireDragonEntity dragon, int luck) {
        this.dragonEntity = dragon;
        this.world = dragon.field_70170_p;
        this.rand = world.field_73012_v;
        this.luck = luck;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = dragonEntity.func_70638_az();

        // No fight with delicious cake
        if (dragonEntity.cake != null) {
            return false;
        }

        if (target != null) {
            // The distance is compared as a square, so 20 * 20 means a range of 20 blocks.
            if (dragonEntity.func_70068_e(target) < 20 * 20 && rand.nextInt(luck) == 0 && !dragonEntity.isDoingStuff() && dragonEntity.isEntityFlying()) {
                return EntityHelper.isFacingEntity(dragonEntity, dragonEntity.func_70638_az(), 100.0F);
            }
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        amount = 3;
        timer = 0;
        // The aim point is captured once here, so all three shots go toward where the target was,
        // not where it moves to.
        pos = dragonEntity.func_70638_az().func_233580_cy_();
        dragonEntity.setShooting(true);

        dragonEntity.func_184185_a(SoundInit.soundMap.get("dragon_fireball_whoosh"), 1.0F, Helpers.getRandomPitch());
    }

    @Override
    public void func_75251_c() {
        dragonEntity.setShooting(false);
    }

    @Override
    public void func_75246_d() {
        // timer counts 0 to 4 before a shot fires, so each shot comes on the fifth tick: ticks 5,
        // 10 and 15. When amount reaches 0 after the third shot, the goal stops.
        if (timer == delay) {
            amount--;
            timer = 0;

            // Each axis gets jitter in [-2, 2) from rand.nextFloat() * 4 - 2, so the three shots
            // spread around the captured point.
            double dx = pos.func_177958_n() - this.dragonEntity.func_226277_ct_() + rand.nextFloat() * 4 - 2.0;
            double dy = pos.func_177956_o() - this.dragonEntity.func_226278_cu_() + rand.nextFloat() * 4 - 2.0;
            double dz = pos.func_177952_p() - this.dragonEntity.func_226281_cx_() + rand.nextFloat() * 4 - 2.0;

            // The offset is normalised and scaled to 4, so the speed is the same at any distance.
            Vector3d motion = new Vector3d(dx, dy, dz).func_72432_b().func_186678_a(4.0);

            UltraFireballEntity fireballEntity = new UltraFireballEntity(ModEntityTypes.ULTRAFIRE_BALL.get(), world);
            fireballEntity.func_213317_d(motion);

            Vector3d dir = this.dragonEntity.func_70040_Z().func_186678_a(3.0);
            // The fireball spawns 3 units along the look vector horizontally and at half the
            // func_213302_cg value above the dragon's Y, so it leaves from in front of the body.
            fireballEntity.func_70634_a(this.dragonEntity.func_226277_ct_() + dir.field_72450_a, this.dragonEntity.func_226278_cu_() + this.dragonEntity.func_213302_cg() / 2.0F, this.dragonEntity.func_226281_cx_() + dir.field_72449_c);

            fireballEntity.func_184224_h(true);

            fireballEntity.setShooter(dragonEntity);
            fireballEntity.setDamage(50.0f);

            world.func_217376_c(fireballEntity);
        } else {
            timer++;
        }
    }

    @Override
    public boolean func_75253_b() {
        return amount > 0;
    }

}
