/*
 * Abstract base for spider-like hostile mobs. It sets up swimming, wandering and looking goals,
 * and targets attackers, players and slimes. Natural spawning goes through a shared helper.
 * Ambient and death sounds come from the base game and the hurt sound from the mod's sound map.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.SoundInit;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

/**
 * Spider Base Entity.
 * 
 */
public abstract class SpiderBaseEntity extends NCMonsterEntity {
  /**
   * Class constructor.
   * 
   * @param type    Entity Type being created.
   * @param worldIn World that the entity is created in.
   */
  public SpiderBaseEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
    super(type, worldIn);
  }

  @Override
  protected void func_184651_r() {
    this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
    this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
    // Two wander goals share priority 5: one at 0.8 that avoids water, and one at 1.3 added below
    // that does not.
    this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
    this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
    this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
    this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
    // Both target goals require line of sight (true) and share priority 4, so players and slimes
    // compete equally.
    this.field_70715_bh.func_75776_a(4, new NearestAttackableTargetGoal(this, PlayerEntity.class, true));
    this.field_70715_bh.func_75776_a(4, new NearestAttackableTargetGoal(this, SlimeEntity.class, true));
    this.field_70714_bg.func_75776_a(5, new RandomWalkingGoal(this, 1.3F));
  }

  @Override
  public boolean func_213380_a(IWorld worldIn, SpawnReason spawnReasonIn) {
    // Spawning is allowed or refused by the helper alone, given the spawn reason and this entity's
    // current block position.
    return EntityHelper.canSpawnMonster(worldIn, spawnReasonIn, this.func_233580_cy_());
  }

  /**
   * Get the ambient sound.
   * 
   * @return Ambient sound
   */
  protected SoundEvent func_184639_G() {
    return SoundEvents.field_187817_fK;
  }

  /**
   * Get the death sound of the entity.
   * 
   * @return Death sound
   */
  public SoundEvent func_184615_bR() {
    return SoundEvents.field_187819_fL;
  }

  /**
   * Get the hurt sound.
   * 
   * @return Hurt sound
   */
  protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
    // Unlike the ambient and death sounds, the hurt sound is looked up by key in the mod's sound
    // map.
    return SoundInit.soundMap.get("spider_hurt");
  }
}
