/*
 * Gives a hostile mob a firearm and fires it by ray tracing. The weapon is a synced item stack
 * whose tag carries the "ammo", "reload", "fireCounter" and "firing" values, and the methods here
 * read and write that tag. setWeapon must run before reload, shoot or doReload, because they read
 * shootingData, which stays null until then. shoot picks a single traced ray or a two-stage
 * shotgun burst. Each hit resolves into damage through onEntityHit or a block interaction, plus
 * smoke and water particles. Saving writes the whole stack under "hands", but loading rebuilds
 * only the weapon's item.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.global.shooting.ReloadGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.ShootingData;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem;
import com.evravan.nightmarecraft.items.firearms.event.GunCommonInteractions;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.gun.Shotgun;
import com.evravan.nightmarecraft.items.firearms.misc.Sounds;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.RayTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.items.CapabilityItemHandler;

public abstract class ShootingEntity extends NCMonsterEntity {
  /**
   * Synced stack that holds the weapon and all its counters; the hand getters below return it.
   */
  private static final DataParameter<ItemStack> WEAPON = EntityDataManager.func_187226_a(ShootingEntity.class, DataSerializers.field_187196_f);
  /**
   * Synced flag set by switchToWeapon; the weapon shows in a hand only while it is true and the
   * stack is not empty.
   */
  private static final DataParameter<Boolean> HAS_WEAPON = EntityDataManager.func_187226_a(ShootingEntity.class, DataSerializers.field_187198_h);

  public static final int SHOOTING_DISTANCE = 15;

  /**
   * Built by setWeapon from the weapon item; supplies maxAmmo, reloadTime, fireRate, damage,
   * distance and inAccuracy to the shooting code.
   */
  protected ShootingData shootingData;

  /**
   * Chooses which of the two hand getters returns the weapon stack; any other hand falls back to
   * the superclass.
   */
  protected Hand weaponHandSide = Hand.OFF_HAND;

  protected ShootingEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
    super(type, worldIn);
  }

  @Override
  protected void func_70088_a() {
    // Both synced values are registered here with a starting stack and false, before the
    // superclass registers its own.
    this.field_70180_af.func_187214_a(WEAPON, ItemStack.field_190927_a);
    this.field_70180_af.func_187214_a(HAS_WEAPON, false);
    super.func_70088_a();
  }

  @Override
  protected void func_184651_r() {
    // ReloadGoal is given priority 3 and HurtByTargetGoal priority 1 on the two selectors, then
    // the superclass adds its goals.
    this.field_70714_bg.func_75776_a(3, new ReloadGoal(this));
    this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
    super.func_184651_r();
  }

  @Override
  public void func_70071_h_() {
    super.func_70071_h_();
    // Sound bookkeeping runs only on the server and only while func_70089_S() holds.
    if(!field_70170_p.func_201670_d() && func_70089_S()) {
      ItemStack stack = getWeaponStack();
      CompoundNBT compound = stack.func_196082_o();
      int fire = compound.func_74762_e("fireCounter");
      // Each tick with a positive counter replays the fire sound and drains 20. With fireRate 30
      // the counter goes 30, 10, -10, so the sound plays twice and the counter can end below zero.
      if(fire > 0) {
        getWeaponItem().playFireSound(this, stack, SoundCategory.HOSTILE);
        compound.func_74768_a("fireCounter", fire - 20);
      }
      int reload = compound.func_74762_e("reload");
      // The reload sound repeats on every tick of an unfinished reload, that is while reload() has
      // pushed the counter above 0.
      if(reload > 0) {
        getWeaponItem().playReloadSound(this, stack, SoundCategory.HOSTILE);
      }
    }
  }

  protected void setWeapon(FirearmItem weapon) {
    // Replaces shootingData and puts a new stack of the weapon in the synced slot, so ammo and
    // counters from any earlier stack are not carried over.
    this.shootingData = new ShootingData(weapon);
    field_70180_af.func_187227_b(WEAPON, new ItemStack(weapon));
  }

  public ItemStack getWeaponStack() {
    return field_70180_af.func_187225_a(WEAPON);
  }

  public FirearmItem getWeaponItem() {
    // Throws ClassCastException if the synced stack holds an item that is not a FirearmItem.
    return (FirearmItem) field_70180_af.func_187225_a(WEAPON).func_77973_b();
  }

  public boolean canShoot() {
    CompoundNBT compound = getWeaponStack().func_196082_o();
    // Fires only with ammo left and no reload under way; a partly done reload blocks shooting even
    // if the magazine is not empty.
    return compound.func_74762_e("ammo") > 0 && compound.func_74762_e("reload") == 0;
  }

  public boolean canReload() {
    CompoundNBT compound = getWeaponStack().func_196082_o();
    // True only for an empty magazine, though reload() itself also tops up a partly filled one.
    return compound.func_74762_e("ammo") == 0;
  }

  /**
   * Advances the reload one step per call. After reloadTime calls, for example 40 calls when
   * reloadTime is 40, doReload refills to maxAmmo. At full ammo the counter does not move.
   */
  public void reload() {
    ItemStack stack = getWeaponStack();
    CompoundNBT compound = stack.func_196082_o();
    int ammo = compound.func_74762_e("ammo");
    if(ammo < shootingData.maxAmmo) {
      compound.func_74768_a("reload", compound.func_74762_e("reload") + 1);
      if(compound.func_74762_e("reload") >= shootingData.reloadTime) {
        doReload(stack);
      }
    }
  }

  public void shoot(boolean checkRate) {
    // The branch is chosen by the item's class, so every Shotgun subclass takes the pellet path.
    if(getWeaponItem() instanceof Shotgun) {
      shotGunShoot(checkRate);
    } else {
      normalShoot(checkRate);
    }
  }
  
  private void normalShoot(boolean checkRate) {
    // Spread comes from the weapon stack, whether the mob moves and the shooting data. It is
    // computed before the side check, so it also runs on the client, where nothing else here
    // happens.
    float accuracy = FirearmItem.getSpread(getWeaponStack(), EntityHelper.isMoving(field_70721_aZ), true, this.func_233570_aj_(), shootingData.inAccuracy, shootingData.fireRate, false);
    ItemStack stack = getWeaponStack();
    if(!field_70170_p.func_201670_d()) {
      CompoundNBT compound = stack.func_196082_o();
      int fire = compound.func_74762_e("fireCounter");
      // With checkRate true, a shot still cooling down is dropped. With checkRate false it fires
      // anyway but leaves the counter untouched. A counter at or below zero gets fireRate added,
      // so -10 with fireRate 30 becomes 20.
      if(fire > 0) {
        if(checkRate) {
          return;
        }
      } else {
        compound.func_74768_a("fireCounter", compound.func_74762_e("fireCounter") + shootingData.fireRate);
      }
      compound.func_74757_a("firing", true);
      // One shot costs one round; the counter is not checked here, so callers are expected to test
      // canShoot first.
      compound.func_74768_a("ammo", compound.func_74762_e("ammo") - 1);
      field_70170_p.func_184133_a(null, this.func_233580_cy_(), getShootingSound(), this.func_184176_by(), 1.0F, 1.0F);
      // Sideways offset lies within ±accuracy. The vertical bound grows with it: accuracy 0.1 and
      // randomX 0.05 give a vertical range of ±sqrt(0.0025 + 0.01) ≈ ±0.112, and up to about 1.41
      // × accuracy at the edge.
      double randomX = (new Random().nextDouble() * 2.0 - 1.0) * accuracy;
      double randomY = (new Random().nextDouble() * 2.0 - 1.0) * Math.sqrt(Math.pow(randomX, 2.0) + Math.pow(accuracy, 2.0));
      Vector3f up = new Vector3f(0.0F, 1.0F, 0.0F);
      Vector3f entityLook3f = new Vector3f(func_70040_Z());
      Vector3f entityLook0Y = new Vector3f(entityLook3f.func_195899_a(), 0.0F, entityLook3f.func_195902_c());
      Vector3f entityLook0Y2 = new Vector3f(entityLook3f.func_195899_a(), 0.0F, entityLook3f.func_195902_c());
      // Looking straight up or down leaves no horizontal component, so derive the sideways axis from a slightly rotated look vector
      if(entityLook3f.func_195900_b() == -1.0F) {
        Vector3f pitch = new Vector3f(new Vector3d(entityLook3f).func_178789_a(1.0F));
        pitch.func_229194_d_();
        pitch.func_214905_a(new Quaternion(up, 90.0F, true));
        entityLook0Y = pitch;
      } else if(entityLook3f.func_195900_b() == 1.0F) {
        Vector3f pitch = new Vector3f(new Vector3d(entityLook3f).func_178789_a(1.0F));
        pitch.func_229194_d_();
        pitch.func_214905_a(new Quaternion(up, -90.0F, true));
        entityLook0Y = pitch;
      } else {
        // The horizontal part of the look turned 90° about the up axis gives the sideways axis for
        // randomX.
        entityLook0Y.func_214905_a(new Quaternion(up, 90.0F, true));
      }

      // All three branches do the same work. entityLook3f becomes the look vector passed through
      // func_178789_a(90.0F), and that vector is the axis for randomY.
      if(entityLook3f.func_195900_b() == -1.0F) {
        entityLook0Y2.func_214905_a(new Quaternion(up, 90.0F, true));
        entityLook3f = new Vector3f(new Vector3d(entityLook3f).func_178789_a(90.0F));
      } else if(entityLook3f.func_195900_b() == 1.0F) {
        entityLook0Y2.func_214905_a(new Quaternion(up, 90.0F, true));
        entityLook3f = new Vector3f(new Vector3d(entityLook3f).func_178789_a(90.0F));
      } else {
        entityLook0Y2.func_214905_a(new Quaternion(up, 90.0F, true));
        entityLook3f = new Vector3f(new Vector3d(entityLook3f).func_178789_a(90.0F));
      }
      // Adds the two scaled offsets to the look direction and renormalizes, so every shot keeps
      // unit length whatever the spread.
      Vector3d direction = func_70040_Z().func_178787_e(new Vector3d(entityLook0Y).func_72432_b().func_186678_a(randomX))
          .func_178787_e(new Vector3d(entityLook3f).func_72432_b().func_186678_a(randomY)).func_72432_b();
      direction = new Vector3d(direction.field_72450_a, -direction.field_72448_b, direction.field_72449_c);
      // Rays start at the mob's position raised by func_70047_e(), not at getShootOffset.
      Vector3d eyeVector = func_213303_ch().func_72441_c(0.0, this.func_70047_e(), 0.0);
      RayTrace rayTrace = new RayTrace(eyeVector, direction);
      // Sample points along the ray up to the weapon's range; they are scanned in order, so the
      // nearest candidate entity is found first.
      ArrayList<Vector3d> vecs = rayTrace.traverse(shootingData.distance, 0.2);

      for(Vector3d vec : vecs) {
        // A box of 0.2 per side around each sample point collects nearby entities; only living
        // ones can be hit.
        List<Entity> entities = field_70170_p.func_72839_b(this, new AxisAlignedBB(vec.func_72441_c(-0.1, -0.1, -0.1), vec.func_72441_c(0.1, 0.1, 0.1)));
        for(Entity entity : entities) {
          if(entity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) entity;
            // The entity's box, grown by 0.1, is clipped against the segment from the eye to the
            // last sample point to get the exact hit point. An entity whose clip fails is passed
            // over.
            Optional<Vector3d> possEntityHitPos = livingEntity.func_174813_aQ().func_186662_g(0.1F).func_216365_b(eyeVector, vecs.get(vecs.size() - 1));
            if(possEntityHitPos.isPresent()) {
              Vector3d entityHitPos = possEntityHitPos.get();
              // A block trace over the full range that ignores fluids decides whether a wall is
              // nearer than the entity.
              BlockRayTraceResult blockResult = field_70170_p.func_217299_a(new RayTraceContext(eyeVector, eyeVector.func_178787_e(direction.func_186678_a(shootingData.distance)), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, null));
              BlockRayTraceResult fluidResult;
              // Only hit the entity if no block stands in front of it
              if(entityHitPos.func_72438_d(eyeVector) <= blockResult.func_216347_e().func_72438_d(eyeVector)) {
                createSmokeParticles(field_70170_p, eyeVector, entityHitPos);
                // Headshot means the hit point lies within a sixth of the entity's height of its
                // eye height. For a height of 1.8 that is a band of ±0.3.
                onEntityHit(livingEntity, this, Math.abs(livingEntity.func_226280_cw_() - entityHitPos.func_82617_b()) < livingEntity.func_213302_cg() / 6.0F);
                // A second trace, this time stopping at fluids, finds any water between the
                // shooter and the impact for the splash.
                fluidResult = field_70170_p.func_217299_a(new RayTraceContext(eyeVector, entityHitPos, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, null));
              } else {
                createSmokeParticles(field_70170_p, eyeVector, blockResult.func_216347_e());
                GunCommonInteractions.onBlockHit(blockResult, this, getWeaponItem(), shootingData.damage);
                fluidResult = field_70170_p.func_217299_a(new RayTraceContext(eyeVector, blockResult.func_216347_e(), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, null));
              }
              spawnWaterSplash(field_70170_p, fluidResult);
              // The first entity whose box is clipped ends the shot, whether the entity or the
              // wall in front of it took the hit, so the fallback trace below is skipped.
              return;
            }
          }
        }
      }
      // Only reached when no living entity was clipped: a block in range takes the hit, otherwise
      // smoke runs to the end of the range.
      BlockRayTraceResult blockResult = field_70170_p.func_217299_a(new RayTraceContext(eyeVector, eyeVector.func_178787_e(direction.func_186678_a(shootingData.distance)), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, null));
      if(blockResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
        createSmokeParticles(field_70170_p, eyeVector, blockResult.func_216347_e());
        GunCommonInteractions.onBlockHit(blockResult, this, getWeaponItem(), shootingData.damage);
        spawnWaterSplash(field_70170_p, field_70170_p.func_217299_a(new RayTraceContext(eyeVector, blockResult.func_216347_e(), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, null)));
      } else {
        createSmokeParticles(field_70170_p, eyeVector, eyeVector.func_178787_e(direction.func_186678_a(shootingData.distance)));
      }
    }
  }

  private void shotGunShoot(boolean checkRate) {
    float accuracy = FirearmItem.getSpread(getWeaponStack(), EntityHelper.isMoving(field_70721_aZ), true, this.func_233570_aj_(), shootingData.inAccuracy, shootingData.fireRate, false);
    ItemStack stack = getWeaponStack();
    CompoundNBT compound = stack.func_196082_o();
    // Firing a shotgun cancels any reload in progress. This runs on both sides, before the server
    // check.
    compound.func_74768_a("reload", 0);
    if(!field_70170_p.func_201670_d()) {
      // Throws NullPointerException if the stack exposes no item handler; slot 2 is the one tested
      // for a silencer.
      float volume = AttachmentItem.isType(stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElseThrow(NullPointerException::new).getStackInSlot(2), AttachmentItem.AttachmentTypes.SILENCER) ? 0.5F : 3.0F;
      // checkRate is not consulted here: every call adds fireRate to the counter and fires.
      compound.func_74768_a("fireCounter", compound.func_74762_e("fireCounter") + shootingData.fireRate);
      compound.func_74757_a("firing", true);
      compound.func_74768_a("ammo", compound.func_74762_e("ammo") - 1);
      // Pellets travel a short tight cone first, then spread from their end points for the rest of the range
      Vector3d[] dests = shotGunshoot(this.func_213303_ch().func_72441_c(0.0, this.func_70047_e(), 0.0), 9.0F, 0.0075F);
      // Each first-stage end point fans out another full set of pellets. With bulletsPerShell 8
      // that is 8 short rays plus up to 64 long ones, and all of it costs one round.
      for(Vector3d dest : dests)
        if(dest != null)
          shotGunshoot(dest, shootingData.distance - 9.0F, accuracy);
    }
  }
  
  /**
   * Traces bulletsPerShell pellets from the given origin for the given distance and returns where
   * each one stopped, or null where an entity absorbed it.
   */
  private Vector3d[] shotGunshoot(Vector3d from, float distance, float accuracy) {
    Shotgun gun = (Shotgun) getWeaponItem().getItem();
    Vector3d dest[] = new Vector3d[gun.bulletsPerShell];
    for(int count = 0; count < gun.bulletsPerShell; count++) {
      // Uses the same spread scheme as normalShoot, re-rolled for every pellet.
      double randomX = (new Random().nextDouble() * 2.0 - 1.0) * accuracy;
      double randomY = (new Random().nextDouble() * 2.0 - 1.0) * Math.sqrt(Math.pow(randomX, 2.0) + Math.pow(accuracy, 2.0));
      Vector3f up = new Vector3f(0.0F, 1.0F, 0.0F);
      Vector3f playerLook3f = new Vector3f(func_70040_Z());
      Vector3f playerLook0Y = new Vector3f(playerLook3f.func_195899_a(), 0.0F, playerLook3f.func_195902_c());
      Vector3f playerLook0Y2 = new Vector3f(playerLook3f.func_195899_a(), 0.0F, playerLook3f.func_195902_c());
      if(playerLook3f.func_195900_b() == -1.0F) {
        Vector3f pitch = new Vector3f(new Vector3d(playerLook3f).func_178789_a(1.0F));
        pitch.func_229194_d_();
        pitch.func_214905_a(new Quaternion(up, 90.0F, true));
        playerLook0Y = pitch;
      } else if(playerLook3f.func_195900_b() == 1.0F) {
        Vector3f pitch = new Vector3f(new Vector3d(playerLook3f).func_178789_a(1.0F));
        pitch.func_229194_d_();
        pitch.func_214905_a(new Quaternion(up, -90.0F, true));
        playerLook0Y = pitch;
      } else {
        playerLook0Y.func_214905_a(new Quaternion(up, 90.0F, true));
      }

      if(playerLook3f.func_195900_b() == -1.0F) {
        playerLook0Y2.func_214905_a(new Quaternion(up, 90.0F, true));
        playerLook3f = new Vector3f(new Vector3d(playerLook3f).func_178789_a(90.0F));
      } else if(playerLook3f.func_195900_b() == 1.0F) {
        playerLook0Y2.func_214905_a(new Quaternion(up, 90.0F, true));
        playerLook3f = new Vector3f(new Vector3d(playerLook3f).func_178789_a(90.0F));
      } else {
        playerLook0Y2.func_214905_a(new Quaternion(up, 90.0F, true));
        playerLook3f = new Vector3f(new Vector3d(playerLook3f).func_178789_a(90.0F));
      }
      // The direction is rebuilt from the mob's own look each time, so second-stage pellets aim
      // along the look plus spread and not along the first-stage pellet path.
      Vector3d direction = func_70040_Z().func_178787_e(new Vector3d(playerLook0Y).func_72432_b().func_186678_a(randomX))
          .func_178787_e(new Vector3d(playerLook3f).func_72432_b().func_186678_a(randomY)).func_72432_b();
      direction = new Vector3d(direction.field_72450_a, -direction.field_72448_b, direction.field_72449_c);
      RayTrace rayTrace = new RayTrace(from, direction);
      ArrayList<Vector3d> vecs = rayTrace.traverse(distance, 0.2);
      boolean exe = true;
      // Defaults to the end of the range; a block hit overwrites it and an entity hit clears it.
      dest[count] = rayTrace.getPostion(distance);

      // exe stops the scan after the first entity hit. The block trace below then only runs when
      // no living entity was found on the path.
      for(int i = 0; i < vecs.size() && exe; i++) {
        Vector3d vec = vecs.get(i);
        List<Entity> entities = field_70170_p.func_72839_b(this, new AxisAlignedBB(vec.func_72441_c(-0.1, -0.1, -0.1), vec.func_72441_c(0.1, 0.1, 0.1)));

        for(Entity entity : entities) {
          if(entity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) entity;
            // Clipping runs from this stage's origin, so second-stage hits are measured from the
            // first-stage end point, not from the mob.
            Optional<Vector3d> possEntityHitPos = livingEntity.func_174813_aQ().func_186662_g(0.1F).func_216365_b(from, vecs.get(vecs.size() - 1));

            if(possEntityHitPos.isPresent()) {
              Vector3d entityHitPos = possEntityHitPos.get();
              BlockRayTraceResult blockResult = field_70170_p.func_217299_a(new RayTraceContext(from, from.func_178787_e(direction.func_186678_a(distance)), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, null));
              BlockRayTraceResult fluidResult;

              if(entityHitPos.func_72438_d(from) <= blockResult.func_216347_e().func_72438_d(from)) {
                createSmokeParticles(field_70170_p, from, entityHitPos);
                onEntityHit(livingEntity, this, Math.abs(livingEntity.func_226280_cw_() - entityHitPos.func_82617_b()) < livingEntity.func_213302_cg() / 6.0F);
                fluidResult = field_70170_p.func_217299_a(new RayTraceContext(from, entityHitPos, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, null));
              } else {
                createSmokeParticles(field_70170_p, from, blockResult.func_216347_e());
                GunCommonInteractions.onBlockHit(blockResult, this, getWeaponItem(), shootingData.damage);
                fluidResult = field_70170_p.func_217299_a(new RayTraceContext(from, blockResult.func_216347_e(), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, null));
              }
              spawnWaterSplash(field_70170_p, fluidResult);
              // An entity nearer than the wall ends the pellet with null. Otherwise the wall took
              // the hit and its hit point becomes the next origin.
              dest[count] = entityHitPos.func_72438_d(from) <= blockResult.func_216347_e().func_72438_d(from) ? null : blockResult.func_216347_e();
              exe = false;
              break;
            }
          }
        }
      }

      // This trace runs for every pellet but acts only when exe is still true, so entity hits are
      // not followed by a second block hit.
      BlockRayTraceResult blockResult = field_70170_p.func_217299_a(new RayTraceContext(from, from.func_178787_e(direction.func_186678_a(distance)), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, null));
      if(exe && blockResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
        dest[count] = blockResult.func_216347_e();
        createSmokeParticles(field_70170_p, from, blockResult.func_216347_e());
        GunCommonInteractions.onBlockHit(blockResult, this, getWeaponItem(), shootingData.damage);
        spawnWaterSplash(field_70170_p, field_70170_p.func_217299_a(new RayTraceContext(from, blockResult.func_216347_e(), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, null)));
      } else if(exe) {
        createSmokeParticles(field_70170_p, from, from.func_178787_e(direction.func_186678_a(distance)));
      }
    }
    return dest;
  } 
  
  private SoundEvent getShootingSound() {
    // Every weapon uses the same sound here, and only normalShoot plays it.
    return Sounds.PISTOL_COCK.get();
  }
  
  /**
   * Refills and clears the reload counter at once. Being public, it lets callers skip the
   * reloadTime wait that reload() enforces.
   */
  public void doReload(ItemStack stack) {
    CompoundNBT compound = stack.func_196082_o();
    compound.func_74768_a("ammo", shootingData.maxAmmo);
    compound.func_74768_a("reload", 0);
  }
  
  public void onEntityHit(LivingEntity entity, LivingEntity player, boolean headshot) {
    float thisDamage = shootingData.damage;
    // Extra headshot damage applies only to entity types on the firearm's headshot list. Base
    // damage 6 becomes 9 on a DEATHMATCH map and 12 on any other map type.
    if(headshot && FirearmItem.getEntitysCanApplyHeadshot().contains(entity.func_200600_R())) {
      switch(Helpers.getMapType(entity.field_70170_p)) {
      case DEATHMATCH:
        thisDamage *= 1.5F;
        break;
      default:
        thisDamage *= 2.0F;
        break;
      }
    }
    // Zeroed on the target before any damage is applied.
    entity.field_70172_ad = 0;
    // The dragon takes damage through field_70986_h, scaled to a quarter plus up to 1. A damage of
    // 12 becomes 12 / 4 + 1 = 4, and 0.5 becomes 0.125 + 0.5 = 0.625.
    if(entity instanceof EnderDragonEntity) {
      ((EnderDragonEntity) entity).func_213403_a(((EnderDragonEntity) entity).field_70986_h, DamageSource.func_76358_a(player), thisDamage / 4.0F + Math.min(thisDamage, 1.0F));
    } else {
      entity.func_70097_a(DamageSource.func_76358_a(player).func_76349_b(), thisDamage);
    }
  }
  
  protected void createSmokeParticles(World world, Vector3d from, Vector3d to) {
    // Particles are sent from the server only, so client-side calls do nothing.
    if(!(world instanceof ServerWorld)) {
      return;
    }
    
    ServerWorld servWorld = (ServerWorld) world;
    
    double x = to.field_72450_a - from.field_72450_a;
    double y = to.field_72448_b - from.field_72448_b;
    double z = to.field_72449_c - from.field_72449_c;
    
    // Spacing comes from the largest axis difference: 12 blocks along x rounds to 12, and 12 / 1.5
    // gives a count of 8. A difference of 2 gives a count of 1, which draws nothing.
    int count = (int) (Math.round(Math.max(Math.max(Math.abs(x), Math.abs(y)), Math.abs(z))) / 1.5F);
    // Starts at 1 so no particle sits on the origin and stops at 6 at most, so long shots only
    // show smoke over the first part of the path.
    for (int i = 1; i < count && i < 7; i++) {
      servWorld.func_195598_a(ParticleTypes.field_197601_L,
          from.field_72450_a + (x / count) * i,
          from.field_72448_b + (y / count) * i,
          from.field_72449_c + (z / count) * i,
          1, 0, 0, 0, 0);
    }
  }
  
  protected void spawnWaterSplash(World world, BlockRayTraceResult result) {
    // A miss carries no block position, so it is dropped before the fluid lookup.
    if(result.func_216346_c() == RayTraceResult.Type.MISS) {
      return;
    }
    Vector3d pos = result.func_216347_e();

    // Splashes appear only when the fluid at the hit block equals the default state of
    // Fluids.field_204546_a.
    if(world.func_204610_c(result.func_216350_a()) != Fluids.field_204546_a.func_207188_f()) {
      return;
    }
    
    if(world instanceof ServerWorld) {
      ((ServerWorld) world).func_195598_a(ParticleTypes.field_197612_e, pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c(), 6, 0, 0, 0, 0.125);
    }
  }
  
  @Override
  public ItemStack func_184614_ca() {
    // The weapon replaces what the superclass holds in a hand only while weaponHandSide matches,
    // the flag is set and the stack is not empty.
    if(weaponHandSide == Hand.MAIN_HAND && hasWeaponInHand()) {
      return getWeaponStack();
    }
    return super.func_184614_ca();
  }
  
  @Override
  public ItemStack func_184592_cb() {
    if(weaponHandSide == Hand.OFF_HAND && hasWeaponInHand()) {
      return getWeaponStack();
    }
    return super.func_184592_cb();
  }
  
  public void switchToWeapon(boolean flag) {
    field_70180_af.func_187227_b(HAS_WEAPON, flag);
  }
  
  public boolean hasWeaponInHand() {
    return field_70180_af.func_187225_a(HAS_WEAPON) && !getWeaponStack().func_190926_b();
  }

  public ShootingData getShootingData() {
    return shootingData;
  }
  
  @Override
  public void func_70020_e(CompoundNBT compound) {
    // Only the item of the first saved stack is read back. setWeapon then makes a new stack, so
    // saved ammo and counters are not restored.
    if(compound.func_150297_b("hands", Constants.NBT.TAG_LIST)) {
      ListNBT hands = compound.func_150295_c("hands", Constants.NBT.TAG_COMPOUND);
      Item weapon = ItemStack.func_199557_a(hands.func_150305_b(0)).func_77973_b();

      // A saved item that is not a firearm is ignored and leaves shootingData as it was.
      if(weapon instanceof FirearmItem) {
        setWeapon((FirearmItem) weapon);
      }
    }
    super.func_70020_e(compound);
  }
  
  @Override
  public void func_213281_b(CompoundNBT compound) {
    // Always writes a one-element list. An empty compound stands for no weapon, and loading then
    // ignores it.
    ListNBT hands = new ListNBT();
    CompoundNBT weaponCompound = new CompoundNBT();
    if(!getWeaponStack().func_190926_b()) {
      getWeaponStack().func_77955_b(weaponCompound);
    }
    hands.add(weaponCompound);
    compound.func_218657_a("hands", hands);
    super.func_213281_b(compound);
  }

  /**
   * Returns a zero offset; the ray code in this class starts from the eye point and does not read
   * it.
   */
  protected Vector3d getShootOffset() {
    return new Vector3d(0.0, 0.0, 0.0);
  }
}
