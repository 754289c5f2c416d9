/*
 * Defines a creature that attacks with a delayed stab up close or a thrown bottle projectile from
 * range, driven by a timed attack state kept in synced data parameters. Goals begin an attack
 * through startAttacking, which writes ATTACKING_TYPE (1 stab, 2 throw). Each tick, func_70071_h_
 * counts ATTACKING_TICKS until the windup ends, then lands the stab or throws the bottle and
 * resets both values to 0 so goals may start again. AGGRO, set when a player is the source of
 * damage, gates player targeting, adds knife animations and suppresses whistling. Most of these
 * parameters are saved to NBT and also choose the animations and step sounds.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCCreatureEntity;
import com.evravan.nightmarecraft.entities.goals.global.CircleAroundPlayerHoldingItemGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.projectile.LeprechaunBoozeEntity;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.network.client.S2CStopStoppableSound;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.block.LeavesBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class LeprechaunEntity extends NCCreatureEntity implements IRangedAttackMob {
  /**
   * ATTACKING_TICKS counts ticks since the current attack began; ATTACKING_TYPE is 0 when no
   * attack is running, 1 for a stab and 2 for a throw.
   */
  private static final DataParameter<Integer> ATTACKING_TICKS = EntityDataManager.func_187226_a(LeprechaunEntity.class, DataSerializers.field_187192_b);
  private static final DataParameter<Integer> ATTACKING_TYPE = EntityDataManager.func_187226_a(LeprechaunEntity.class, DataSerializers.field_187192_b);
  private static final DataParameter<Boolean> RUNNING = EntityDataManager.func_187226_a(LeprechaunEntity.class, DataSerializers.field_187198_h);
  private static final DataParameter<Boolean> AGGRO = EntityDataManager.func_187226_a(LeprechaunEntity.class, DataSerializers.field_187198_h);
  private static final DataParameter<Boolean> FROLICING = EntityDataManager.func_187226_a(LeprechaunEntity.class, DataSerializers.field_187198_h);
  /**
   * When UNDAMAGABLE is true, func_70097_a refuses all damage except the
   * DamageSource.field_76380_i source; WHISTLING records that a stoppable whistle sound was
   * started for this entity's UUID.
   */
  public static final DataParameter<Boolean> UNDAMAGABLE = EntityDataManager.func_187226_a(LeprechaunEntity.class, DataSerializers.field_187198_h);
  public static final DataParameter<Boolean> WHISTLING = EntityDataManager.func_187226_a(LeprechaunEntity.class, DataSerializers.field_187198_h);

  public LeprechaunEntity(EntityType<? extends NCCreatureEntity> type, World worldIn) {
    super(type, worldIn);
  }

  @Override
  protected void func_184651_r() {
    // The melee goal only opens the attack by calling startAttacking(1); the hit and its effect
    // are applied later, when the tick countdown ends.
    this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 0.6d, true) {
      @Override
      public boolean func_75250_a() {
        // No new attack may start while another one is still counting down (ATTACKING_TYPE not 0).
        return super.func_75250_a() && field_70180_af.func_187225_a(ATTACKING_TYPE) == 0 && isTargetValid();
      }

      @Override
      public boolean func_75253_b() {
        return super.func_75253_b() && isTargetValid();
      }

      private boolean isTargetValid() {
        LivingEntity target = func_70638_az();
        // Melee and ranged split at exactly 10: at most 10 here and more than 10 in the ranged
        // goal, so for a given distance only one of the two checks can pass. Players for whom
        // func_184812_l_ holds are never valid targets.
        return target != null && target.func_70032_d(LeprechaunEntity.this) <= 10f && !(target instanceof PlayerEntity && ((PlayerEntity)target).func_184812_l_());
      }

      @Override
      public void func_75249_e() {
        super.func_75249_e();
        startAttacking(1);
      }
    });
    // Both priority-0 goals watch for EMPTY_CRATE holders. Because the booze goal's start check
    // always returns false, it acts only as a random trigger and never takes a goal slot.
    this.field_70714_bg.func_75776_a(0, new CircleAroundPlayerHoldingItemGoal(this, ModItems.EMPTY_CRATE.get(), 16d, 7.5, 1.0));
    this.field_70714_bg.func_75776_a(0, new ThrowBoozeAtItemHolderGoal(this, ModItems.EMPTY_CRATE.get(), 8d, 0.01D));
    // This goal is what calls func_82196_d on the IRangedAttackMob, which here only begins the
    // type-2 windup; the bottle leaves when the countdown ends.
    this.field_70714_bg.func_75776_a(1, new RangedAttackGoal(this, 0.75, 40, 30) {
      @Override
      public boolean func_75250_a() {
        return super.func_75250_a() && field_70180_af.func_187225_a(ATTACKING_TYPE) == 0 && isTargetValid();
      }

      @Override
      public boolean func_75253_b() {
        return super.func_75253_b() && isTargetValid();
      }

      private boolean isTargetValid() {
        LivingEntity target = func_70638_az();
        return target != null && target.func_70032_d(LeprechaunEntity.this) > 10f && !(target instanceof PlayerEntity && ((PlayerEntity)target).func_184812_l_());
      }
    });
    // Wandering runs only with no target and no attack in progress. On start it sets FROLICING,
    // which switches the walk animation to "frolic" and the step sound to "footstep"; apart from
    // loading NBT, only startAttacking clears it.
    this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 0.5, 1) {
      @Override
      public boolean func_75250_a() {
        return func_70638_az() == null && field_70180_af.func_187225_a(ATTACKING_TYPE) == 0 && super.func_75250_a();
      }

      @Override
      public void func_75249_e() {
        super.func_75249_e();
        field_70180_af.func_187227_b(LeprechaunEntity.FROLICING, true);
      }

      @Override
      public boolean func_75253_b() {
        // Re-checking the start condition makes wandering stop as soon as a target appears or an
        // attack begins.
        return super.func_75253_b() && func_75250_a();
      }
    });
    this.field_70714_bg.func_75776_a(3, new LookAtGoal(this, PlayerEntity.class, 6.0F));
    this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));

    // Players are picked as targets only once AGGRO is true.
    this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<PlayerEntity>(this, PlayerEntity.class, false) {
      @Override
      public boolean func_75250_a() {
        return super.func_75250_a() && field_70180_af.func_187225_a(AGGRO);
      }
    });
    this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
  }

  /**
   * Being an inner class, it calls the enclosing leprechaun's throwBoozeAtTarget, so the bottle
   * always comes from that entity, while goalOwner is used only for the search box and distances.
   */
  private class ThrowBoozeAtItemHolderGoal extends Goal {
    public final MobEntity goalOwner;
    final Item offenseItem;
    final double distance;
    final double chance;

    public ThrowBoozeAtItemHolderGoal(MobEntity goalOwner, Item offenseItem, double distance, double chance) {
        this.goalOwner = goalOwner;
        this.offenseItem = offenseItem;
        this.distance = distance;
        this.chance = chance;
    }

    // Occasionally throws booze at the closest nearby player holding the item; never runs as a goal itself
    @Override
    public boolean func_75250_a() {
        // With chance 0.01, about one check in a hundred searches a box of the given distance (8)
        // around the owner. The reduce keeps the nearer of each pair of item holders, and ties go
        // to otherPlayer. The throw happens at once, without startAttacking's windup.
        if (Math.random() < this.chance) {
            Optional<PlayerEntity> playerOptional = this.goalOwner.field_70170_p.func_217357_a(PlayerEntity.class, Helpers.getExpandedFromOriginAABB(this.goalOwner.func_213303_ch(), this.distance))
                .stream()
                .filter(playerEntity -> Helpers.isHoldingItem(playerEntity, this.offenseItem))
                .reduce((player, otherPlayer) -> goalOwner.func_70032_d(player) < goalOwner.func_70032_d(otherPlayer) ? player : otherPlayer);

            if (playerOptional.isPresent()) {
              PlayerEntity closestWorryPlayer = playerOptional.get();
              throwBoozeAtTarget(closestWorryPlayer); 
            }
        }

        return false;
    }
  }

  /**
   * Maps each player UUID to the ticks left before contact can hurt that player again;
   * func_70071_h_ counts the values down.
   */
  private final HashMap<UUID, Integer> hitPlayersCD = new HashMap<UUID, Integer>();

  @Override
  public void func_70100_b_(PlayerEntity entityIn) {
    // Contact deals 1.0 damage only when func_233570_aj_ is false and the player has no cooldown
    // entry. The entry starts at 20, counts down to 0 and is removed one tick later, so the same
    // player can be hit again after about 21 ticks.
    if (!func_233570_aj_() && !hitPlayersCD.containsKey(entityIn.func_110124_au())) {
      hitPlayersCD.put(entityIn.func_110124_au(), 20);
      entityIn.func_70097_a(DamageSource.func_76358_a(this), 1.0f);
    }
  }

  @Override
  public boolean func_70097_a(DamageSource source, float amount) {
    // Any damage attempt from a player sets AGGRO and makes that player the target, even when
    // UNDAMAGABLE later refuses the damage.
    if (source.func_76346_g() instanceof PlayerEntity) {
      this.field_70180_af.func_187227_b(AGGRO, true);
      this.func_70624_b((LivingEntity)source.func_76346_g());
    }
    // This source skips the UNDAMAGABLE check and super, applies func_70665_d directly and always
    // reports success.
    if (source == DamageSource.field_76380_i) {
      this.func_70665_d(source, amount);
      return true;
    } 
    return !this.field_70180_af.func_187225_a(UNDAMAGABLE) && super.func_70097_a(source, amount);
  }

  @Override
  protected void func_213282_i(double x, double y, double z) {
    // No push is applied at all when the block at this position is a LeavesBlock.
    BlockPos blockpos = new BlockPos(x, y, z);
    if (this.field_70170_p.func_180495_p(blockpos).func_177230_c() instanceof LeavesBlock) {
      return;
    }

    Vector3d vector3d = new Vector3d(x - (double) blockpos.func_177958_n(), y - (double) blockpos.func_177956_o(), z - (double) blockpos.func_177952_p());
    BlockPos.Mutable pos2 = new BlockPos.Mutable();
    Direction direction = Direction.UP;
    double d1 = Double.MAX_VALUE;

    // Among the four side neighbours and the one above, picks the open one (func_235785_r_ false)
    // whose face is nearest to the entity's position inside the block. UP is the default when none
    // is open.
    for (Direction dir : new Direction[] { Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST, Direction.UP }) {
      pos2.func_239622_a_(blockpos, dir);
      if (!this.field_70170_p.func_180495_p(pos2).func_235785_r_(this.field_70170_p, pos2)) {
        double d2 = vector3d.func_216370_a(dir.func_176740_k());
        // d3 is the distance to that face. For example, an x offset of 0.3 gives 0.3 to the WEST
        // face and 0.7 to the EAST face, so WEST wins if both are open.
        double d3 = dir.func_176743_c() == Direction.AxisDirection.POSITIVE ? 1.0D - d2 : d2;
        if (d3 < d1) {
          d1 = d3;
          direction = dir;
        }
      }
    }

    // The push along the chosen axis has a speed from 0.1 to 0.3, signed by the direction. The
    // other two components keep the current motion scaled by 0.75.
    float f1 = this.field_70146_Z.nextFloat() * 0.2F + 0.1F;
    float f = (float) direction.func_176743_c().func_179524_a();
    Vector3d velocity = this.func_213322_ci().func_186678_a(0.75d);
    if (direction.func_176740_k() == Direction.Axis.X) {
      this.func_213293_j((double) (f * f1), velocity.field_72448_b, velocity.field_72449_c);
    } else if (direction.func_176740_k() == Direction.Axis.Y) {
      this.func_213293_j(velocity.field_72450_a, (double) (f * f1), velocity.field_72449_c);
    } else if (direction.func_176740_k() == Direction.Axis.Z) {
      this.func_213293_j(velocity.field_72450_a, velocity.field_72448_b, (double) (f * f1));
    }
  }

  @Override
  public void func_70071_h_() {
    super.func_70071_h_();
    // Counts down the contact cooldowns and drops entries that have reached 0.
    Iterator<Map.Entry<UUID, Integer>> iterator = hitPlayersCD.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<UUID, Integer> entry = iterator.next();
      if (entry.getValue() == 0) {
        iterator.remove();
      } else { 
        entry.setValue(entry.getValue() - 1);
      }
    }

    int type = this.field_70180_af.func_187225_a(ATTACKING_TYPE);
    if (type > 0) {
      int next = this.field_70180_af.func_187225_a(ATTACKING_TICKS) + 1;
      // A stab resolves when next reaches 14 and a throw when it reaches 18. Any other positive
      // type would resolve on the first tick and take the throw branch.
      if (!((type == 1 && next < 14) || (type == 2 && next < 18))) {
        LivingEntity target = this.func_70638_az();
        if (target != null) {
          if (type == 1) {
            // The stab lands only if the target is still closer than 4 when the windup ends. It
            // also applies ROT_OF_MOLD for 1800 ticks; otherwise the attack is spent with no
            // effect.
            if (this.func_70032_d(target) < 4d) {
              this.func_70652_k(target);
              target.func_195064_c(new EffectInstance(ModEffects.ROT_OF_MOLD.get(), 1800));
            }
          } else {
            this.throwBoozeAtTarget(target);
          }
        }
        // The reset runs even when there is no target, so a lost target can never leave the entity
        // stuck in an attack.
        this.field_70180_af.func_187227_b(ATTACKING_TICKS, 0);
        this.field_70180_af.func_187227_b(ATTACKING_TYPE, 0);
      } else {
        this.field_70180_af.func_187227_b(ATTACKING_TICKS, next);
      }
    }
  }

  public void throwBoozeAtTarget(Entity target) {
    LeprechaunBoozeEntity booze = new LeprechaunBoozeEntity(this);
    // Aims at 1.1 below the target's func_226280_cw_ height, measured from the bottle's own
    // starting height.
    double targetY = target.func_226280_cw_() - 1.100000023841858D;
    double targetX = target.func_226277_ct_() - this.func_226277_ct_();
    double targetY2 = targetY - booze.func_226278_cu_();
    double targetZ = target.func_226281_cx_() - this.func_226281_cx_();
    // Adds 0.2 times the horizontal distance to the vertical aim so the bottle arcs; a target 10
    // blocks away horizontally is aimed 2.0 higher. The throw uses speed 1.6 and spread 4.0.
    float f = MathHelper.func_76133_a(targetX * targetX + targetZ * targetZ) * 0.2F;
    booze.func_70186_c(targetX, targetY2 + f, targetZ, 1.6F, 4.0F);

    // The pitch is 0.4 divided by a value from 0.8 to 1.2, so it falls between about 0.33 and 0.5.
    this.func_184185_a(SoundEvents.field_187805_fE, 1.0F, 0.4F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
    this.field_70170_p.func_217376_c(booze);
  }

  @Override
  protected void func_70088_a() {
    super.func_70088_a();
    // Every attack and state flag starts cleared, so a new entity begins idle and passive.
    this.field_70180_af.func_187214_a(ATTACKING_TICKS, 0);
    this.field_70180_af.func_187214_a(ATTACKING_TYPE, 0);
    this.field_70180_af.func_187214_a(RUNNING, false);
    this.field_70180_af.func_187214_a(AGGRO, false);
    this.field_70180_af.func_187214_a(FROLICING, false);
    this.field_70180_af.func_187214_a(UNDAMAGABLE, false);
    this.field_70180_af.func_187214_a(WHISTLING, false);
  }

  @Override
  public void func_213281_b(CompoundNBT compound) {
    super.func_213281_b(compound);
    // WHISTLING is not written, so a loaded entity starts with it false, its default.
    compound.func_74768_a("attackingTicks", this.field_70180_af.func_187225_a(ATTACKING_TICKS));
    compound.func_74768_a("attackingType", this.field_70180_af.func_187225_a(ATTACKING_TYPE));
    compound.func_74757_a("running", this.field_70180_af.func_187225_a(RUNNING));
    compound.func_74757_a("aggro", this.field_70180_af.func_187225_a(AGGRO));
    compound.func_74757_a("frolic", this.field_70180_af.func_187225_a(FROLICING));
    compound.func_74757_a("undamagable", this.field_70180_af.func_187225_a(UNDAMAGABLE));
  }

  @Override
  public void func_70037_a(CompoundNBT compound) {
    super.func_70037_a(compound);
    // Keys must match those written by func_213281_b; a missing key reads as 0 or false, leaving
    // the entity idle.
    this.field_70180_af.func_187227_b(ATTACKING_TICKS, compound.func_74762_e("attackingTicks"));
    this.field_70180_af.func_187227_b(ATTACKING_TYPE, compound.func_74762_e("attackingType"));
    this.field_70180_af.func_187227_b(RUNNING, compound.func_74767_n("running"));
    this.field_70180_af.func_187227_b(AGGRO, compound.func_74767_n("aggro"));
    this.field_70180_af.func_187227_b(FROLICING, compound.func_74767_n("frolic"));
    this.field_70180_af.func_187227_b(UNDAMAGABLE, compound.func_74767_n("undamagable"));
  }

  @Override
  protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
    // With no attack running, it loops "idle", "run" or "frolic", with "knife" appended when AGGRO
    // is set (for example "runknife"). During an attack it sets "stab" for type 1 and "throw" for
    // any other type, without the loop flag.
    String knife = this.field_70180_af.func_187225_a(AGGRO) ? "knife" : "";
    int type = this.field_70180_af.func_187225_a(ATTACKING_TYPE);
    if (type == 0) {
      String name = EntityHelper.isMoving(event.getLimbSwingAmount()) ? (this.field_70180_af.func_187225_a(FROLICING) ? "frolic" : "run") : "idle";
      name += knife;
      event.getController().setAnimation(new AnimationBuilder().addAnimation(name, true));
    } else {
      event.getController().setAnimation(new AnimationBuilder().addAnimation(type == 1 ? "stab" : "throw"));
    }
    return PlayState.CONTINUE;
  }

  /**
   * Resets the tick count so the countdown in func_70071_h_ starts fresh. It also clears FROLICING
   * and plays "leprechaun_stab" or "leprechaun_bottle_throw" from SoundInit.soundMap.
   */
  protected void startAttacking(int attackType) {
    this.field_70180_af.func_187227_b(ATTACKING_TYPE, attackType);
    this.field_70180_af.func_187227_b(ATTACKING_TICKS, 0);
    this.field_70180_af.func_187227_b(FROLICING, false);

    String soundName = attackType == 1 ? "stab" : "bottle_throw";
    this.func_184185_a(SoundInit.soundMap.get("leprechaun_" + soundName), 1.0f, this.func_70647_i());
  }

  @Override
  public void func_82196_d(LivingEntity target, float distanceFactor) {
    startAttacking(2);
  }

  public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
    return MobEntity.func_233666_p_()
    .func_233815_a_(Attributes.field_233818_a_, 200d)
    .func_233815_a_(Attributes.field_233821_d_, 0.6d)
    .func_233815_a_(Attributes.field_233823_f_, 0.01d)
    .func_233815_a_(Attributes.field_233819_b_, 50);
  }
  
  @Override
  protected SoundEvent func_184639_G() {
    return SoundInit.soundMap.get("leprechaun_idle");
  }

  @Override
  public void func_70642_aH() {
    // Runs only on the server. Each call either stops an active whistle, sending the stop packet
    // to the whole world and clearing WHISTLING, or, on a 1-in-2 roll while not AGGRO, starts the
    // whistle for players within 32 blocks. Otherwise it falls back to super.func_70642_aH.
    if (!field_70170_p.func_201670_d()) {
      if (this.field_70180_af.func_187225_a(WHISTLING)) {
        PacketUtil.playToAll((ServerWorld)field_70170_p, new S2CStopStoppableSound(this.func_110124_au()));
        this.field_70180_af.func_187227_b(WHISTLING, false);
      } else if (this.field_70146_Z.nextInt(2) == 0 && !this.field_70180_af.func_187225_a(AGGRO)) {
        // The whistle is keyed by this entity's UUID so that the later S2CStopStoppableSound
        // packet can end the same sound.
        PacketUtil.playToAllNear((ServerWorld)field_70170_p, this.func_233580_cy_(), 32, new S2CPlayStoppableSound(this.func_110124_au(), this.func_233580_cy_(), SoundInit.soundMap.get("leprechaun_whistle").getRegistryName(), this.func_184176_by().toString(), 2f, 1f));
        this.field_70180_af.func_187227_b(WHISTLING, true);
      } else {
        super.func_70642_aH();
      }
    }
  }

  @Override
  public SoundEvent func_184615_bR() {
    return SoundInit.soundMap.get("leprechaun_death");
  }

  @Override
  protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
    return SoundInit.soundMap.get("leprechaun_hurt");
  }

  @Override
  protected void func_180429_a(BlockPos pos, BlockState blockIn) {
    // Steps sound "leprechaun_footstep" while frolicking and "leprechaun_run" otherwise, at volume
    // 0.3.
    String name = this.field_70180_af.func_187225_a(FROLICING) ? "footstep" : "run";
    this.func_184185_a(SoundInit.soundMap.get("leprechaun_" + name), 0.3f, this.func_70647_i());
  }
}
