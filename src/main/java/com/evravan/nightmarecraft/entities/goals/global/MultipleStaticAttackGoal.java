/*
 * Abstract base for a standing melee attack played through a fixed animation. It starts by chance
 * when the target is alive and within dist, then stops navigation and freezes the target's
 * position. Each tick counts ANIMATION_TIMER up, keeps facing that frozen spot and calls playSound
 * then onAttack at every listed key frame, ending once the counter reaches ANIMATION_TIME.
 */
package com.evravan.nightmarecraft.entities.goals.global;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

//TODO: improve AI?
public abstract class MultipleStaticAttackGoal extends Goal {
  protected MonsterEntity entity;
  protected World world;
  protected Random rand;
  protected int ANIMATION_TIMER = 0;
  protected int[] ANIMATION_KEYS;
  protected int ANIMATION_TIME;
  protected float dist = 2.5f;
  protected int nbAttack = 0;
  protected Vector3d targetPos;

  public MultipleStaticAttackGoal(MonsterEntity entity, int[] animationKey, int animationLength, int nbAttack) {
    this.entity = entity;
    world = entity.field_70170_p;
    rand = world.field_73012_v;
    ANIMATION_KEYS = animationKey;
    ANIMATION_TIME = animationLength;
    this.nbAttack = nbAttack;
    // Clamped to at least 1 so the random bound nbAttack * 2 is never zero or negative.
    if (nbAttack <= 0)
      this.nbAttack = 1;
  }

  @Override
  public boolean func_75250_a() {
    // Chance per check is 1 in nbAttack * 2, e.g. 3 attacks gives 1 in 6.
    if (entity.func_70638_az() != null && rand.nextInt(nbAttack * 2) == 0) {
      LivingEntity target = entity.func_70638_az();

      return entity.func_70032_d(target) < dist && target.func_70089_S();
    }

    return false;
  }

  public abstract void setAttack(boolean attacking);

  public abstract void onAttack();

  public abstract void playSound();

  @Override
  public void func_75249_e() {
    ANIMATION_TIMER = 0;
    setAttack(true);
    entity.func_70661_as().func_75499_g();
    // Relies on the start check having seen a non-null target; later target movement is not
    // followed.
    targetPos = entity.func_70638_az().func_213303_ch();
  }

  @Override
  public void func_75251_c() {
    setAttack(false);
  }

  @Override
  public void func_75246_d() {
    ANIMATION_TIMER++;
    EntityHelper.faceVec(entity, targetPos, 180, 180);
    entity.func_70661_as().func_75499_g();
    // The counter is raised before comparing, so a key of 0 never fires and a repeated key fires
    // twice.
    for (int key : ANIMATION_KEYS) {
      if (ANIMATION_TIMER == key) {
        playSound();
        onAttack();
      }
    }
  }

  @Override
  public boolean func_75253_b() {
    return ANIMATION_TIMER < ANIMATION_TIME;
  }
}
