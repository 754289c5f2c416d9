/*
 * Runs the last phase of the fight. On each tick with a target that is alive and on the ground,
 * update teleports the boss beside the target along the target's horizontal look direction, pins
 * it with 20 ticks of immobility, holds the feeding pose and snaps the boss to face it. Every
 * tenth such tick it strikes for the difficulty's lower damage taken from
 * ZombieBossFeedingFrenzyManager. Nothing is saved.
 */
package com.evravan.nightmarecraft.entities.boss.zombieboss.manager;

import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ZombieBossFinisherManager extends ZombieBossManager
{
    private int attackCooldown = 0;
    private int ATTACK_TIME = 10;

    public ZombieBossFinisherManager(ZombieBossEntity boss, World world)
    {
        super(boss, world);
    }

    @Override
    public void save(CompoundNBT compound) {

    }

    @Override
    public void load(CompoundNBT compound) {

    }

    @Override
    public void update()
    {
        LivingEntity target = boss.func_70638_az();
        // Ticks in which the target is missing, dead or off the ground neither move the boss nor
        // advance the strike count.
        if (target == null || !target.func_70089_S() || !target.func_233570_aj_())
        {
            return;
        }

        Vector3d dir = Vector3d.func_189986_a(target.field_70125_A, target.field_70177_z);
        Vector3d pos = target.func_213303_ch().func_72441_c(dir.field_72450_a, 0, dir.field_72449_c);
        boss.getTeleportManager().tryTeleport(pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c());
        target.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(),20,0));
        boss.setFeeding(true);
        EntityHelper.faceEntity(boss, target, 9999999, 100000000);

        attackCooldown++;
        // The counter is reset before the strike, so hits land on the 10th, 20th and 30th
        // qualifying tick, and so on.
        if (attackCooldown == ATTACK_TIME)
        {
            reset();
            target.func_70097_a(DamageSource.func_76358_a(boss), ZombieBossFeedingFrenzyManager.getLowerDamage(world.func_175659_aa()));
            target.func_233627_a_(0,0,0);
        }
    }

    public void reset()
    {
        attackCooldown = 0;
    }
}
