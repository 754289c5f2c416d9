/*
 * A goal in which the captain throws a bottle at its target. It starts on a coin flip, and only
 * when the target is more than 6 and less than 15 away, the captain is not busy and canToss() is
 * true. On start it saves the target's position in pos. Each tick the captain turns toward that
 * saved point rather than the moving target. On the twelfth tick it empties its main hand, resets
 * the toss, and spawns and throws the bottle. The goal ends after maxTimer ticks.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.pirates.captain;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nightmarecraft.entities.projectile.YohohohoBottleEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class CaptainPirateSkeletonYohohoGoal extends Goal {

  private CaptainPirateSkeletonEntity skeleton;
  private World world;
  private Random rand;
  private int timer = 0;
  private int maxTimer = 20;
  private int keyShoot = 12;
  /**
   * Saved once on start, so a target that moves after the windup is not tracked.
   */
  private Vector3d pos;

  public CaptainPirateSkeletonYohohoGoal(CaptainPirateSkeletonEntity skeleton) {
    this.skeleton = skeleton;
    this.world = skeleton.field_70170_p;
    this.rand = this.world.field_73012_v;

    this.func_220684_a(EnumSet.of(Flag.TARGET));
  }

  @Override
  public boolean func_75250_a() {
    if (skeleton.func_70638_az() == null) {
      return false;
    }

    if (skeleton.isDoingThing()) {
      return false;
    }

    if (!skeleton.canToss()) {
      return false;
    }

    // Half of the checks that pass every other condition are still refused here, which keeps the
    // throw from firing as soon as it becomes possible.
    if (rand.nextBoolean()) {
      return false;
    }

    LivingEntity target = skeleton.func_70638_az();
    double dist = (double)skeleton.func_70032_d(target);
    return dist > 6.0f && dist < 15.0f;
  }

  @Override
  public void func_75249_e() {
    this.timer = 0;
    skeleton.setToss(true);
    skeleton.func_70661_as().func_75499_g();
    this.pos = skeleton.func_70638_az().func_213303_ch();
  }

  @Override
  public void func_75251_c() {
    skeleton.setToss(false);
  }

  @Override
  public void func_75246_d() {
    // This is checked before the increment, so the cap sound plays on the second tick (timer 1
    // becomes 2), not the first.
    if (timer == 1) {
      skeleton.func_184185_a(SoundInit.soundMap.get("pirate_captain_bottle_cap"), 1.0f, Helpers.getRandomPitch());
    }
    timer += 1;
    EntityHelper.facePos(skeleton, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 60.0f, 60.0f);
    // Equality means only one bottle per run, thrown at tick 12 of 20.
    if (timer == keyShoot) {
      skeleton.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
      skeleton.resetToss();
      YohohohoBottleEntity bottle = new YohohohoBottleEntity(ModEntityTypes.YOHOHOHO_BOTTLE.get(), world);
      Vector3d look = skeleton.func_70040_Z();
      // The bottle spawns at half the captain's height. Only the x coordinate is shifted by the
      // look vector's x; z is the captain's own z.
      bottle.func_70107_b(skeleton.func_226277_ct_() + look.field_72450_a, skeleton.func_226278_cu_() + skeleton.func_213302_cg() / 2.0f, skeleton.func_226281_cx_());
      // Aim at the remembered target position with a little random spread
      Vector3d motion = EntityHelper.normalizeDist(skeleton.func_213303_ch(), pos.func_72441_c(rand.nextDouble() - 0.5D, rand.nextDouble() - 0.5D, rand.nextDouble() - 0.5D)).func_186678_a(0.9D);
      // The extra 0.75 in the second component adds upward velocity, so the bottle flies in an
      // arc.
      bottle.func_213317_d(motion.func_72441_c(0.0D, 0.75D, 0.0D));
      world.func_217376_c(bottle);
    }
  }

  @Override
  public boolean func_75253_b() {
    return this.timer < this.maxTimer;
  }
}
