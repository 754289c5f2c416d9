/*
 * Area-wide ice storm in two phases that share one goal. A 140-tick charge warns players in the
 * area at tick 70. An attack phase then runs until CALAMITY_TIMER reaches 600. While attacking,
 * icicles and snowballs drop from random points, frozen creatures get a projectile from 15 blocks
 * above, and the Effects.field_76421_d effect stacks until it freezes them. Starting puts the
 * dragon into flight and sets its calamity flag; stopping clears the flag and resets the dragon's
 * calamity timer.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.icedragon;

import com.evravan.nightmarecraft.ducks.LivingEntityDuck;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.icedragon.IceDragonEntity;
import com.evravan.nightmarecraft.entities.projectile.IcicleEntity;
import com.evravan.nightmarecraft.entities.projectile.YetiSnowBallEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class IceDragonCalamityGoal extends Goal {
    private IceDragonEntity dragonEntity;
    private World      world;
    private Random     rand;

    /**
     * These counters and the phase are reset in func_75249_e, so the same goal instance can run
     * again.
     */
    private int               CHARGING_TIMER = 0;
    private int               CHARGING_TIME  = 140;
    private int               CALAMITY_TIMER = 0;
    private int               CALAMITY_TIME  = 600;
    private final int         ATTACK_RADIUS  = 28;
    private PHASE             phase          = PHASE.CHARGING;


    public IceDragonCalamityGoal(IceDragonEntity dragon) {
        dragonEntity = dragon;
        world = dragon.field_70170_p;
        rand = world.field_73012_v;

        this.func_220684_a(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        if(dragonEntity.cake != null) return false;
        if(dragonEntity.shouldLand()) return false;

        if(dragonEntity.func_70638_az() != null && !dragonEntity.isDoingStuff() && dragonEntity.canCalamity()) {
            // The 42-block limit is wider than ATTACK_RADIUS of 28, so the goal can begin for a
            // target that the area box does not yet cover.
            return dragonEntity.func_70032_d(dragonEntity.func_70638_az()) < 42.0D;
        }
        return false;
    }

    @Override

    public void func_75249_e() {
        dragonEntity.setFlying(true);
        dragonEntity.setCalamity(true);
        CHARGING_TIMER = 0;
        CALAMITY_TIMER = 0;
        phase = PHASE.CHARGING;
    }

    @Override
    public void func_75251_c() {
        dragonEntity.setCalamity(false);
        dragonEntity.resetCalamityTimer();
    }

    @Override
    public void func_75246_d() {
        if (this.phase == PHASE.CHARGING) {
            this.updateCharging();
        } else {
            this.updateAttacking();
        }


    }

    private void updateAttacking() {
        List<LivingEntity> entities = this.getEntitiesAround();

        // All schedules are offsets of one counter, which starts at 0, so every action fires on
        // the first attacking tick. For example, tick 30 drops an icicle and a snowball, and tick
        // 60 fires all four again.
        if (CALAMITY_TIMER % 15 == 0) {
            this.summonRandomIcicle();
        }

        if (CALAMITY_TIMER % 20 == 0) {
            fuckTheFrozen(entities);
        }

        if (CALAMITY_TIMER % 30 == 0) {
            this.summonRandomSnowBall();
        }

        if (CALAMITY_TIMER % 60 == 0) {
            appliesEffects(entities);
        }

        this.CALAMITY_TIMER++;
    }

    /**
     * Each frozen living entity other than the dragon gets, on a coin flip, a snowball or an
     * icicle spawned 15 blocks above its block position, with the same downward motion as the
     * random ones.
     */
    private void fuckTheFrozen(List<LivingEntity> entities) {
        for (LivingEntity entity : entities) {
            if (!entity.equals(dragonEntity)) {
                if (((LivingEntityDuck) entity).isFrozen()) {
                    if(rand.nextBoolean())
                        this.summonSnowBall(entity.func_233580_cy_().func_177981_b(15));
                    else this.summonIcicle(entity.func_233580_cy_().func_177981_b(15));
                }
            }
        }
    }

    private void appliesEffects(List<LivingEntity> entities) {
        for (LivingEntity entity : entities) {
            if (!entity.equals(dragonEntity)) {
                EffectInstance effect = entity.func_70660_b(Effects.field_76421_d);
                if (effect != null) {
                    // Successive passes 60 ticks apart raise the amplifier from 0 to 1 to 2. The
                    // shorter 100-tick durations still outlast the 60-tick gap. An entity already
                    // at amplifier 2 gets 200 ticks of frozen state instead of a further raise.
                    if (effect.func_76458_c() == 2) {
                        ((LivingEntityDuck)entity).setFrozen(200);
                    } else entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, effect.func_76458_c()+1));
                } else {
                    entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 0));
                }
            }
        }
    }

    private void summonRandomIcicle() {
        // Both random spawners pass a radius of 28 around the dragon's block position and the int
        // value of dragonEntity.func_226278_cu_(); EntityHelper.getRandomPos picks the spot.
        BlockPos pos = EntityHelper.getRandomPos(world, rand, dragonEntity.func_233580_cy_(), 28, (int)dragonEntity.func_226278_cu_());
        this.summonIcicle(pos);
    }

    private void summonRandomSnowBall() {
        BlockPos pos = EntityHelper.getRandomPos(world, rand, dragonEntity.func_233580_cy_(), 28, (int)dragonEntity.func_226278_cu_());
        this.summonSnowBall(pos);
    }

    private void summonIcicle(BlockPos pos) {
        IcicleEntity entity = new IcicleEntity(ModEntityTypes.ICICLE.get(), world);
        // The +0.5 centres the projectile in its block.
        entity.func_70107_b(pos.func_177958_n() + 0.5f, pos.func_177956_o() + 0.5f, pos.func_177952_p() + 0.5f);
        entity.func_212361_a(dragonEntity);

        entity.setDoesHurt(true);
        entity.setExplosionDamage(1.0F);
        entity.func_213293_j(0.0D, -0.8f, 0.0D);

        world.func_217376_c(entity);
    }

    private void summonSnowBall(BlockPos pos) {
        YetiSnowBallEntity entity = new YetiSnowBallEntity(ModEntityTypes.YETI_SNOWBALL.get(), world);
        entity.func_70107_b(pos.func_177958_n() + 0.5f, pos.func_177956_o() + 0.5f, pos.func_177952_p() + 0.5f);
        entity.setShooter(dragonEntity);
        entity.func_213293_j(0.0D, -0.8f, 0.0D);

        world.func_217376_c(entity);
    }

    private void updateCharging() {
        this.CHARGING_TIMER++;
        // The phase switches on tick 140. The warning below checks for exact equality with 70, so
        // it fires once per charge.
        if (this.CHARGING_TIMER >= this.CHARGING_TIME) {
            this.phase = PHASE.ATTACKING;
        }

        if (this.CHARGING_TIMER == this.CHARGING_TIME/2) {
            for (LivingEntity e : this.getEntitiesAround()) {
                if (e instanceof PlayerEntity) {
                    ((PlayerEntity)e).func_145747_a(new StringTextComponent("The air temperature suddenly dropped..."), ((PlayerEntity)e).func_110124_au());
                }
            }
        }
    }

    private List<LivingEntity> getEntitiesAround() {
        Vector3d center = dragonEntity.func_213303_ch();

        // The box spans 28 each way horizontally but 1000 below and only 10 above the dragon, so a
        // flying dragon reaches creatures far beneath it.
        AxisAlignedBB box = new AxisAlignedBB(center.func_72441_c(-ATTACK_RADIUS, -1000D, -ATTACK_RADIUS), center.func_72441_c(ATTACK_RADIUS, 10D, ATTACK_RADIUS));

        return world.func_217357_a(LivingEntity.class, box);
    }

    @Override
    public boolean func_75253_b() {
        // Only the attack counter ends the goal, so a full run lasts 140 charge ticks plus 600
        // attack ticks.
        return this.CALAMITY_TIMER < this.CALAMITY_TIME;
    }

    private static enum PHASE {
        CHARGING,
        ATTACKING;
    }

}
