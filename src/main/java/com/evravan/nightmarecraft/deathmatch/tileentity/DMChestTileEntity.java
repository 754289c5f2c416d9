/*
 * Chest tile entity whose contents are regenerated at rising loot tiers over time, with lid and
 * switch animations mirrored on clients. Where field_72995_K is false, func_73660_a counts down a
 * random timer, raises itemTier toward min(maxTier, 5) and refills through DMConfig. Each change
 * is pushed to every player with DMChestActionPacket or DMChestTierUpdatePacket, and those packets
 * call setOpening, setClosing, setSwitching and setItemTier on the client copy. The GeckoLib
 * predicate reads the same flags to pick an animation.
 */
package com.evravan.nightmarecraft.deathmatch.tileentity;

import com.evravan.nightmarecraft.deathmatch.config.DMConfig;
import com.evravan.nightmarecraft.deathmatch.container.DMChestContainer;
import com.evravan.nightmarecraft.deathmatch.network.DMChestActionPacket;
import com.evravan.nightmarecraft.deathmatch.network.DMChestTierUpdatePacket;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.NetworkDirection;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class DMChestTileEntity extends ChestTileEntity implements IAnimatable {

  /**
   * Upgrade limit, capped again at 5 where it is used. It is 0 for the no-arg constructor until
   * NBT loads, and at 0 no upgrade can happen.
   */
  protected int maxTier;

  private int itemTier = 1;
  /**
   * Saved in NBT, so a reloaded chest does not regenerate its contents on its first call.
   */
  protected boolean firstTick = true;
  
  protected AnimationFactory factory = new AnimationFactory(this);
  private static final int ANIMATION_TIME = 20;
  private int animationTick = 0;
  private static final int CLOSING_TIME = 16;
  private int animationCloseTick = 0;
  private boolean isVanishing = false;
  
  protected boolean isOpening = false;
  protected boolean isClosing = false;
  public boolean isSwitching = false;
  
  public boolean isDirty = false;
  /**
   * Opening progress, held between 0 and π/4 by func_73660_a; openingTick(float, float) adds to it
   * without that clamp.
   */
  public float openingTick = 0f;
  
  /**
   * Starts at -1 until resetTimerUpdate runs. While the chest is opening it can drop below zero.
   */
  private int timeBeforeUpdate = -1;
  /**
   * Amount taken off the timer at each check. It grows by 1 every PROC_TIMER_UPDATE_TIME calls up
   * to PROC_TIMER_MAX and is not stored in NBT, so it restarts at 20 after loading.
   */
  private int procTimerUnit = 20;
  private int procTimerUpdateCounter = 0;
  private static int PROC_TIMER_UPDATE_TIME = 200;
  private static int PROC_TIMER_MAX = 100;
  
  /**
   * Set by func_70298_a and cleared when a container is made; saved and loaded, but read nowhere
   * else here.
   */
  public boolean shouldReset = false;

  public DMChestTileEntity() {
    super(ModTileEntityTypes.DM_CHEST.get());
  }

  public DMChestTileEntity(int tier) {
    super(ModTileEntityTypes.DM_CHEST.get());
    this.maxTier = tier;
  }

  private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
    // Vanishing wins over opening and opening wins over closing, so a tier switch replaces any lid
    // animation.
    if (isVanishing) {
      event.getController()
          .setAnimation(new AnimationBuilder()
              .addAnimation("vanish", false)
              .addAnimation("spawn", false));
    } else if (isOpening) {
      event.getController().setAnimation(new AnimationBuilder()
          .addAnimation("open", false)
          .addAnimation("idle_open"));
    } else if (isClosing) {
      event.getController().setAnimation(new AnimationBuilder()
          .addAnimation("close", false)
          .addAnimation("idle_close", true));
    } else {
      event.getController().setAnimation(new AnimationBuilder()
          .addAnimation("idle_close", true));
    }
    return PlayState.CONTINUE;
  }

  @Override
  public void registerControllers(AnimationData data) {
    data.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
  }

  @Override
  public AnimationFactory getFactory() {
    return this.factory;
  }

  @Override
  protected ITextComponent func_213907_g() {
    // Example: itemTier 3 gives the key container.nightmarecraft.dmchest_3.
    return new TranslationTextComponent("container.nightmarecraft.dmchest_" + itemTier);
  }

  @Override
  protected Container func_213906_a(int id, PlayerInventory player) {
    // Opening chest without tick
    setOpening(true);
    shouldReset = false;
    
    return new DMChestContainer(id, player, this);
  }

  @Override
  public void func_73660_a() {
    if (!field_145850_b.field_72995_K) {
      // Every 200 calls the unit grows and the counter goes back to 0, until the unit reaches 100.
      // After that the counter rises past 200, but the modulo-20 check below still fires every 20
      // calls, and a reset to 0 also counts as a check.
      procTimerUpdateCounter++;
      if (procTimerUpdateCounter == PROC_TIMER_UPDATE_TIME) {
        if (procTimerUnit < PROC_TIMER_MAX) {
          procTimerUnit++;
          procTimerUpdateCounter = 0;
        }
      }

      // setItemTier(1) does nothing while itemTier is already 1, so the timer is reset here
      // explicitly.
      if (firstTick) {
        setItemTier(1);
        resetTimerUpdate();
        generateItemsFromTiers();
        firstTick = false;
      }
      else if (itemTier < Math.min(maxTier, 5) && procTimerUpdateCounter % 20 == 0) {
        timeBeforeUpdate -= procTimerUnit;
        // An upgrade held back by isOpening happens at the first check after it clears, because
        // the timer is by then at or below zero.
        if (timeBeforeUpdate <= 0 && !isOpening) {
          setItemTier(itemTier + 1);
          generateItemsFromTiers();
        }
      }
      
      // Set after loading NBT, so clients get the restored tier on the next call.
      if (this.isDirty) {
        sendData(new DMChestTierUpdatePacket(field_174879_c, this.itemTier));
        isDirty = false;
      }
    } else {
      spawnParticlesInside();
      // Rising by 0.075 per call, it reaches π/4 (about 0.785) in 11 calls and falls back to 0 the
      // same way.
      if (isOpening) {
        openingTick += 0.075f;
        openingTick = (float) Math.min(openingTick, Math.toRadians(45));
      } else {
        openingTick -= 0.075f;
        openingTick = Math.max(openingTick, 0f);
      }
    }
    
    // Runs on both sides, so client copies time their own closing and switching once packets set
    // the flags.
    updateClosingTick();
    updateSwitching();
    
    super.func_73660_a();
  }
  
  private void updateSwitching() {
    if (isSwitching) {
      animationTick++;
      // If isVanishing is already false here, only the counter restarts and isSwitching stays set.
      if (animationTick >= ANIMATION_TIME) {
        if (isVanishing) {
          // Switch chests while particles are spawning
          isVanishing = false;
          
          isSwitching = false;
          spawnParticlesAround();
        }
        animationTick = 0;
      } else if (animationTick == (ANIMATION_TIME / 2)) {
        // Sent at the halfway point (10 calls), so clients get the new tier while the vanish
        // animation is playing.
        sendData(new DMChestTierUpdatePacket(field_174879_c, this.itemTier));
      }
    }
  }
  
  private void updateClosingTick() {
    if (isClosing) {
      animationCloseTick++;
      if (animationCloseTick >= CLOSING_TIME) {
        isClosing = false;
        animationCloseTick = 0;
      }
    }
  }
  
  @Override
  public ItemStack func_70298_a(int index, int count) {
    // Any call marks the chest before handing over to the parent.
    shouldReset = true;
    return super.func_70298_a(index, count);
  }
  
  private void resetTimerUpdate() {
    // Random timeBeforeUpdate of 30 to 89, times 20.
    timeBeforeUpdate = (field_145850_b.func_201674_k().nextInt(60) + 30) * 20;
  }

  public void setItemTier(int tier) {
    // A tier change resets the timer, starts the switch and sends SWITCH to clients. On a client
    // copy sendData does nothing, so a tier packet there only starts the local switch.
    if (itemTier != tier) {
      resetTimerUpdate();
      isSwitching = true;
      setVanishing(true);
      sendData(new DMChestActionPacket(field_174879_c, isSwitching, DMChestActionPacket.ACTION.SWITCH));
      animationTick = 0;
      itemTier = Math.min(tier, 5);
    }
  }

  private void generateItemsFromTiers() {
    // Tiers 1 to 4 use generateTier1 to generateTier4 and tier 5 uses generateEnderChest4. Any
    // other value adds nothing, but particles are still spawned.
    this.func_174888_l();

    final Random rand = field_145850_b.func_201674_k();

    switch (itemTier) {
      case 1:
        DMConfig.generateTier1(this, rand);
        break;
      case 2:
        DMConfig.generateTier2(this, rand);
        break;
      case 3:
        DMConfig.generateTier3(this, rand);
        break;
      case 4:
        DMConfig.generateTier4(this, rand);
        break;
      case 5:
        DMConfig.generateEnderChest4(this, rand);
        break;
    }
    
    spawnParticlesAround();
  }
  
  private void spawnParticlesAround() {
    if (!field_145850_b.func_201670_d()) {
      // Each of the two particle types gets a random vertical value in [0, 0.1).
      EntityHelper.spawnParticles(field_145850_b, ParticleTypes.field_197624_q, EntityHelper.blockPosToVec(func_174877_v()),
          new Vector3d(0f, field_145850_b.func_201674_k().nextFloat() / 10.0f, 0.0f), new Vector3d(1.0f, 0.5f, 1.0f),
          Vector3d.field_186680_a, 10);
      EntityHelper.spawnParticles(field_145850_b, ParticleTypes.field_197607_R, EntityHelper.blockPosToVec(func_174877_v()),
          new Vector3d(0f, field_145850_b.func_201674_k().nextFloat() / 10.0f, 0.0f), new Vector3d(1.0f, 0.5f, 1.0f),
          Vector3d.field_186680_a, 10);
    }
  }

  public int getTier() {
    // Returns maxTier, the upgrade limit, not the tier of the current loot.
    return this.maxTier;
  }

  public int getItemTier() {
    return this.itemTier;
  }

  private void sendData(SimplePacket paquet) {
    // Returns when field_72995_K is true; otherwise sends to every player in the world's list,
    // each cast to ServerPlayerEntity.
    if (field_145850_b.field_72995_K)
      return;

    List<? extends PlayerEntity> players = field_145850_b.func_217369_A();
    for (int i = 0; i < players.size(); i++) {
      PacketHandler.INSTANCE.sendTo(paquet,
          ((ServerPlayerEntity) players.get(i)).field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
    }
  }

  public void setOpening(boolean flag) {
    this.isOpening = flag;
    sendData(new DMChestActionPacket(field_174879_c, flag, DMChestActionPacket.ACTION.OPENING));
    // Clearing the flag also starts the closing phase, so clients get OPENING false followed by
    // CLOSING true.
    if (!flag) {
      isClosing = true;
      sendData(new DMChestActionPacket(field_174879_c, this.isClosing, DMChestActionPacket.ACTION.CLOSING));
    }
  }

  public void setVanishing(boolean flag) {
    this.isVanishing = flag;
  }

  public void setSwitching(boolean flag) {
    // Vanishing follows this flag, and the counter restarts only when switching turns on.
    isSwitching = flag;
    setVanishing(flag);
    if (flag) {
      animationTick = 0;
    }
  }
  
  public void setClosing(boolean flag) {
    this.isClosing = flag;
  }

  public boolean canOpen() {
    return !isSwitching;
  }

  public boolean isOpening() {
    return isOpening;
  }
  
  public void openingTick(float steps, float partialTick) {
    openingTick += steps * partialTick;
  }

  @Override
  public CompoundNBT func_189517_E_() {
    return this.func_189515_b(new CompoundNBT());
  }

  private void spawnParticlesInside() {
    if (isOpening) {
      // While the chest is opening, each call adds two particles at 0.75 above the base, up to
      // about 1/3 block from the centre in x and z.
      for (int i = 0; i < 2; i++) {
        double rx = (func_145831_w().func_201674_k().nextDouble() - 0.5) / 1.5;
        double rz = (func_145831_w().func_201674_k().nextDouble() - 0.5) / 1.5;
        func_145831_w().func_195594_a(ParticleTypes.field_197623_p,
            func_174877_v().func_177958_n() + 0.5f + rx, func_174877_v().func_177956_o() + 0.75, func_174877_v().func_177952_p() + 0.5f + rz,
            0f, 0f, 0f);
      }
    }
  }

  @Override
  public void func_230337_a_(BlockState state, CompoundNBT nbt) {
    maxTier = nbt.func_74762_e("tier");
    itemTier = nbt.func_74762_e("itemTier");
    timeBeforeUpdate = nbt.func_74762_e("timeBeforeUpdate");
    firstTick = nbt.func_74767_n("firstTick");
    // Goes through setSwitching, so a chest saved mid-switch resumes with vanishing on and the
    // counter back at 0.
    setSwitching(nbt.func_74767_n("isSwitching"));
    shouldReset = nbt.func_74767_n("shouldReset");
    
    this.isDirty = true;

    super.func_230337_a_(state, nbt);
  }

  @Override
  public CompoundNBT func_189515_b(CompoundNBT compound) {
    compound.func_74768_a("tier", maxTier);
    compound.func_74768_a("itemTier", itemTier);
    compound.func_74757_a("firstTick", firstTick);
    compound.func_74757_a("isSwitching", isSwitching);
    compound.func_74757_a("shouldReset", shouldReset);
    compound.func_74768_a("timeBeforeUpdate", timeBeforeUpdate);

    return super.func_189515_b(compound);
  }

}
