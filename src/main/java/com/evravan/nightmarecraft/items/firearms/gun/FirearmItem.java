/*
 * Defines a gun item whose per-stack state lives in the stack's compound tag under the string keys
 * declared near the end: loaded ammo, reload and melee tick counters, a fire counter, aiming and
 * firing flags, and accumulated spread. Stats are copied from one FirearmPropertiesMap variant
 * onto the item object, so every stack of this item shares them. Callers gate actions with
 * canShoot, canReload and canMelee, then start them with shoot, preReload or preMelee.
 * func_77663_a then advances the counters once per inventory tick, plays staged sound tracks and
 * completes reloads on the server. shoot samples points along a jittered ray and damages the first
 * living entity in front of any block, or else reports the block hit; either way it spawns trail
 * particles and water splashes.
 */
package com.evravan.nightmarecraft.items.firearms.gun;

import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoCapability;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.damage_sources.GunDamageSource;
import com.evravan.nightmarecraft.init.FirearmPropertiesMap;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.ModItemGroup;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentsContainer;
import com.evravan.nightmarecraft.items.firearms.cap.InventoryCapProvider;
import com.evravan.nightmarecraft.items.firearms.event.GunCommonInteractions;
import com.evravan.nightmarecraft.items.firearms.misc.ScopeItem;
import com.evravan.nightmarecraft.items.firearms.misc.Sounds;
import com.evravan.nightmarecraft.items.firearms.renderer.ICustomModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Model;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.RayTrace;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.WorldData;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.play.server.SChangeGameStatePacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Implements ICustomModel so a client-side model getter can be attached later through
 * setCustomModel and wrapped by getCustomModel.
 */
public class FirearmItem extends Item implements ICustomModel {
    /**
     * Source of every stat below: the constructor hands its base to Item, and loadProperties
     * copies one variant's values onto this item.
     */
    private final FirearmPropertiesMap firearmPropertiesMap;
    public int tier;
    /**
     * Range used by shoot: RayTrace.traverse receives it with a 0.2 step, and the block traces end
     * at the direction vector scaled by it.
     */
    public int distance;
    /**
     * Base for spread growth: each committed getSpread call adds a quarter of it, and the stored
     * spread is capped at four times it.
     */
    public float inAccuracy;
    public float recoilMultiplier;
    public float recoil;
    /**
     * Ticks added to FIRE_COUNTER per shot, already multiplied by 20 in Properties.fireRate;
     * playFireSound divides the elapsed part by 20 to pick a sound stage.
     */
    public int fireRate;
    public float damage;
    /**
     * Capacity that doReload fills toward, that canReload compares AMMO against, and that the tick
     * uses to keep func_196085_b in step with AMMO.
     */
    protected int maxAmmo;
    public AmmoType ammoType;
    /**
     * Value that RELOAD, which starts at 1 in preReload, must reach before func_77663_a calls
     * doReload on the server.
     */
    public int reloadTime;
    /**
     * Subtracted from the holder through the "Movement speed modifier" entry whenever the item
     * sits in either hand.
     */
    protected float movementSpeedReduction;
    /**
     * Holds the builder value minus one (see Properties.meleeDamage); applied only while MELEE is
     * nonzero.
     */
    protected float meleeDamage;
    /**
     * Any value other than NONE lets a stack at index 0 of field_184439_c be treated as selected
     * during ticks.
     */
    public FirearmItem.Properties.DualWieldType dualWield;
    public boolean auto;
    public boolean canMeleeAttack;
    /**
     * Map of <reloadStage, sound>
     */
    protected HashMap<Integer, Sounds.SoundTrack> reloadSoundTracks = new HashMap<>();
    /**
     * Map of <fireStage, sound>
     */
    public Map<Integer, Sounds.SoundTrack> fireSoundTracks = new HashMap<>();
    /**
     * When true, canShoot also requires func_184592_cb to return an empty stack.
     */
    protected boolean twoHanded;
    public boolean cantAim;
    /**
     * infiniteAmmo lets canReload pass with no carried ammo and makes doReload fill to capacity
     * without drawing any; hasEffect is set only through setHasEffect.
     */
    private boolean infiniteAmmo, hasEffect = false;
    /**
     * Any color other than white changes both the translation key and the displayed name, but only
     * on DEATHMATCH maps.
     */
    private ColorName textColor = ColorName.white;

    /**
     * Stats for the BASE variant are loaded at once, so every stat field is populated before the
     * item is ticked or used.
     */
    public FirearmItem(FirearmPropertiesMap firearmPropertiesMap) {
        super(firearmPropertiesMap.getBase());
        this.firearmPropertiesMap = firearmPropertiesMap;
        loadProperties(FirearmPropertiesMap.Variant.BASE);
    }

    /**
     * Overwrites the stats on the item object itself, so switching variant changes them for every
     * stack of this item at once, including stacks already in inventories.
     */
    public void loadProperties(FirearmPropertiesMap.Variant variant) {
        FirearmItem.Properties properties = this.firearmPropertiesMap.get(variant);
        this.tier = properties.tier;
        this.distance = properties.distance;
        this.inAccuracy = properties.inAccuracy;
        this.recoilMultiplier = properties.recoilMultiplier;
        this.recoil = properties.recoil;
        this.fireRate = properties.fireRate;
        this.damage = properties.damage;
        this.maxAmmo = properties.maxAmmo;
        // field_77699_b is assigned the same capacity that Properties.maxAmmo passes to
        // func_200918_c, so it follows whichever variant is loaded.
        this.field_77699_b = this.maxAmmo;
        this.ammoType = properties.ammoType;
        this.reloadTime = properties.reloadTime;
        this.movementSpeedReduction = properties.movementSpeedReduction;
        this.meleeDamage = properties.meleeDamage;
        this.dualWield = properties.dualWield;
        this.auto = properties.auto;
        this.canMeleeAttack = properties.canMeleeAttack;
        this.twoHanded = properties.twoHanded;
        this.cantAim = properties.cantAim;
        this.infiniteAmmo = properties.infiniteAmmo;
        this.textColor = properties.textColor;
    }

    /**
     * Reads the loaded round count that canShoot, canReload, doReload and the tick all share
     * through the AMMO key.
     */
    public static int getAmmo(ItemStack stack) {
        return stack.func_196082_o().func_74762_e(FirearmItem.AMMO);
    }

    /**
     * Uses the capacity of the stack's own item rather than this instance; stacks of any other
     * item are left unchanged.
     */
    public static void setFullyLoaded(ItemStack stack) {
        Item item = stack.func_77973_b();
        if (item instanceof FirearmItem) {
            stack.func_196082_o().func_74768_a(FirearmItem.AMMO, ((FirearmItem) item).getMaxAmmo());
        }
    }

    public boolean hasInfiniteAmmo() {
        return this.infiniteAmmo;
    }

    /**
     * Returns this so the call can be chained where the item is constructed.
     */
    public FirearmItem setHasEffect() {
        this.hasEffect = true;
        return this;
    }

    public boolean isDummyGun() {
        return this.hasEffect;
    }

    /**
     * Stacks marked through setHasEffect always report EPIC; the rest defer to the base rarity.
     */
    @Override
    public Rarity func_77613_e(ItemStack stack) {
        return !this.hasEffect ? super.func_77613_e(stack) : Rarity.EPIC;
    }

    @Override
    public boolean func_77616_k(ItemStack stack) {
        return false;
    }

    /**
     * Only on the client, with a world loaded, a DEATHMATCH map and a non-white color, the key
     * gets DM_SUFIX plus the enum constant's name; for example a red gun's key becomes the base
     * key followed by "_dm_red". On the server this always returns the base key, and renaming a
     * ColorName constant changes these keys.
     */
    @Override
    protected String func_195935_o() {
        if (!ServerHelper.isServerSide()) {
            if (ClientHelper.getWorld() == null) {
                return super.func_195935_o();
            }
            if (ClientHelper.getMapType() == MapType.DEATHMATCH && this.textColor != ColorName.white) {
                return super.func_195935_o() + DM_SUFIX + this.textColor;
            }
        }

        return super.func_195935_o();
    }

    /**
     * Both sides apply the same rule but learn the map type differently: the server looks it up in
     * WorldData for the stack owner's world, while the client asks ClientHelper. A stack without a
     * known owner, or a client without a world, keeps the base name.
     */
    @Override
    public ITextComponent func_200295_i(ItemStack stack) {
        if (ServerHelper.isServerSide()) {
            ServerPlayerEntity owner = ServerHelper.getOwnerOfItemStack(stack);

            if (owner == null) {
                return super.func_200295_i(stack);
            }

            if (WorldData.getForWorld(owner.func_71121_q()).getMapType().equals(MapType.DEATHMATCH)
                    && this.textColor != ColorName.white) {
                // The result is a literal StringTextComponent made of the TextFormatting prefix
                // and the base name's current string, so it no longer follows later language
                // changes.
                return new StringTextComponent(
                        this.textColor.color + super.func_200295_i(stack).getString());
            }
        } else {
            if (ClientHelper.getWorld() == null) {
                return super.func_200295_i(stack);
            }
            if (ClientHelper.getMapType() == MapType.DEATHMATCH && this.textColor != ColorName.white) {
                return new StringTextComponent(
                        this.textColor.color + super.func_200295_i(stack).getString());
            }
        }

        return super.func_200295_i(stack);
    }

    /**
     * Only living players are handled, in this order each tick: clear state if deselected, play
     * and count down fire sounds, advance reload, advance melee, keep func_196085_b in step with
     * AMMO, then count down the melee cooldown.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof PlayerEntity && entity.func_70089_S()) {
            // Without the dual-wield case, a gun at index 0 of field_184439_c would be treated as
            // deselected and lose its reload and aiming state every tick.
            isSelected = isSelected || this.canDualWield()
                    && ((PlayerEntity) entity).field_71071_by.field_184439_c.get(0) == stack;
            CompoundNBT compound = stack.func_196082_o();

            // Moving off the gun cancels any reload partway through; no ammo is consumed, because
            // doReload never ran.
            if (!isSelected) {
                compound.func_74768_a(FirearmItem.RELOAD, 0);
                compound.func_74757_a(FirearmItem.AIMING, false);
                compound.func_74757_a(FirearmItem.FIRING, false);
            }

            int fire = compound.func_74762_e(FirearmItem.FIRE_COUNTER);

            // FIRE_COUNTER drops by 20 per tick while positive, and each drop plays one fire
            // stage. Example: fireRate 40 ticks, shoot sets the counter to 40; tick one plays
            // stage (40-40)/20 = 0 and leaves 20; tick two plays stage 1 and leaves 0.
            if (fire > 0) {
                if (!world.func_201670_d()) {
                    this.playFireSound(entity, stack, SoundCategory.PLAYERS);
                }
                compound.func_74768_a(FirearmItem.FIRE_COUNTER, fire - 20);
            }

            int reload = compound.func_74762_e(FirearmItem.RELOAD);

            // RELOAD counts ticks from 1. With reloadTime 40, the ticks play reload tracks 0
            // through 38 while the counter climbs, and when it reaches 40 doReload resets it to 0.
            if (reload > 0) {
                this.playReloadSound(entity, stack, SoundCategory.PLAYERS);
                compound.func_74768_a(FirearmItem.RELOAD, reload + 1);

                // Only the side where world.func_201670_d() is false finishes the reload and moves
                // ammo.
                if (compound.func_74762_e(FirearmItem.RELOAD) >= this.reloadTime && !world.func_201670_d()) {
                    this.doReload((PlayerEntity) entity, stack);
                }
            }

            // Melee swings cancel aiming. MELEE is set to 1 by preMelee, incremented every tick,
            // and cleared on reaching 10, so it stays nonzero for nine ticks.
            if (compound.func_74762_e(FirearmItem.MELEE) > 0) {
                if (compound.func_74767_n(FirearmItem.AIMING)) {
                    compound.func_74757_a(FirearmItem.AIMING, false);
                }

                compound.func_74768_a(FirearmItem.MELEE, compound.func_74762_e(FirearmItem.MELEE) + 1);

                if (compound.func_74762_e(FirearmItem.MELEE) >= 10) {
                    compound.func_74768_a(FirearmItem.MELEE, 0);
                }
            }

            // Keeps func_77958_k minus func_77952_i equal to AMMO by passing the empty count to
            // func_196085_b; for example, capacity 30 with AMMO 18 passes 12. doReload reads these
            // values as left by the previous tick.
            if (compound.func_74762_e(FirearmItem.AMMO) != stack.func_77958_k() - stack.func_77952_i()) {
                stack.func_196085_b(this.getMaxAmmo() - compound.func_74762_e(FirearmItem.AMMO));
            }

            // Cooldown started at 10 by preMelee; canMelee refuses until it has counted down to 0.
            if (compound.func_74762_e(FirearmItem.MELEE_COUNTER) > 0) {
                compound.func_74768_a(FirearmItem.MELEE_COUNTER, compound.func_74762_e(FirearmItem.MELEE_COUNTER) - 1);
            }
            super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        }
    }

    /**
     * Slot indices are fixed: 0 flashlight, 1 scope, 2 silencer, 3 bayonet, matching the reads in
     * shoot, playFireSound, onEntityHit and getAttributeModifiers. Null arguments leave their slot
     * empty, and a stack without the capability comes back bare.
     */
    public ItemStack createWithAttachments(@Nullable AttachmentItem flashlight, @Nullable ScopeItem scopeItem,
            @Nullable AttachmentItem silencer, @Nullable AttachmentItem bayonet) {
        ItemStack equippedFirearm = new ItemStack(this);
        equippedFirearm.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(stackHandler -> {
            if (flashlight != null) {
                stackHandler.insertItem(0, new ItemStack(flashlight), false);
            }
            if (scopeItem != null) {
                stackHandler.insertItem(1, new ItemStack(scopeItem), false);
            }
            if (silencer != null) {
                stackHandler.insertItem(2, new ItemStack(silencer), false);
            }
            if (bayonet != null) {
                stackHandler.insertItem(3, new ItemStack(bayonet), false);
            }
        });
        return equippedFirearm;
    }

    /**
     * Picks the fire track by how many 20-tick steps have elapsed since the shot, and louder
     * tracks carry further unless a silencer is fitted.
     */
    public void playFireSound(Entity shooter, ItemStack stack, SoundCategory category) {
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof FirearmItem)) {
            return;
        }
        // Integer division gives the stage; for example fireRate 60 with FIRE_COUNTER 20 selects
        // stage (60-20)/20 = 2. Stages without a track stay silent.
        int fire = (this.getFireRate() - stack.func_196082_o().func_74762_e(FirearmItem.FIRE_COUNTER)) / 20;
        Sounds.SoundTrack sound = this.fireSoundTracks.get(fire);
        if (sound != null) {
            // A silencer in slot 2 lowers the track volume by 0.75, and any other case raises it
            // by 3.5; a track at 1.0 plays at 0.25 or 4.5. orElseThrow raises NullPointerException
            // if the stack lacks the item-handler capability.
            float volume = sound.volume
                    + (AttachmentItem.isType(stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
                            .orElseThrow(NullPointerException::new).getStackInSlot(2),
                            AttachmentItem.AttachmentTypes.SILENCER)
                                    ? -0.75F
                                    : 3.5F);
            shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), sound.sound.get(), category, volume,
                    sound.pitch);
        }
    }

    /**
     * The track key is RELOAD minus one, so key 0 (what setReloadSound fills) plays on the first
     * tick after preReload sets RELOAD to 1.
     */
    public void playReloadSound(Entity shooter, ItemStack stack, SoundCategory category) {
        int reload = stack.func_196082_o().func_74762_e(FirearmItem.RELOAD);
        Sounds.SoundTrack sound = this.reloadSoundTracks.get(reload - 1);
        if (sound != null) {
            shooter.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), sound.sound.get(), category,
                    sound.volume, sound.pitch);
        }
    }

    public boolean canDualWield() {
        return this.dualWield != FirearmItem.Properties.DualWieldType.NONE;
    }

    /**
     * Static form for arbitrary stacks; anything that is not a FirearmItem cannot dual-wield.
     */
    public static boolean canDualWield(ItemStack stack) {
        if (stack.func_77973_b() instanceof FirearmItem) {
            return ((FirearmItem) stack.func_77973_b()).dualWield != FirearmItem.Properties.DualWieldType.NONE;
        }

        return false;
    }

    /**
     * Passes ignoreAmmo as true, so this form never blocks a shot for an empty magazine.
     */
    public boolean canShoot(ItemStack stack, PlayerEntity player) {
        return this.canShoot(stack, player, true);
    }

    /**
     * The anti-grief region check runs first and sends its message to the player whenever it
     * refuses, before any other condition is looked at.
     */
    public boolean canShoot(ItemStack stack, PlayerEntity player, boolean ignoreAmmo) {
        CompoundNBT compound = stack.func_196082_o();

        if (!AntiGriefSavedData.get(player.field_70170_p).canShoot(player)) {
            player.func_146105_b(new TranslationTextComponent("item.nightmarecraft.generic.no_shooting_in_area"), true);
            return false;
        }

        // Every remaining test must pass: the player must not be func_175149_v, and there must be
        // ammo, a field_75098_d player, or ignoreAmmo. There must also be no reload in progress, a
        // FIRE_COUNTER below 1, no melee in progress, and a free func_184592_cb stack for
        // two-handed guns.
        return !player.func_175149_v()
                && (compound.func_74762_e(FirearmItem.AMMO) > 0 || player.field_71075_bZ.field_75098_d || ignoreAmmo)
                && compound.func_74762_e(FirearmItem.RELOAD) == 0
                && compound.func_74762_e(FirearmItem.FIRE_COUNTER) < 1
                && compound.func_74762_e(FirearmItem.MELEE) == 0
                && (!this.twoHanded || player.func_184592_cb().func_190926_b());
    }

    /**
     * Needs a source of ammo (infinite, field_75098_d, or a positive carried count), no reload or
     * melee in progress, and a magazine below capacity; a full gun cannot reload.
     */
    public boolean canReload(ItemStack stack, PlayerEntity player) {
        if (player.func_175149_v()) {
            return false;
        }

        CompoundNBT compound = stack.func_196082_o();
        return (this.infiniteAmmo || player.field_71075_bZ.field_75098_d || this.getPlayerAmmoCount(player) > 0)
                && compound.func_74762_e(FirearmItem.RELOAD) == 0
                && compound.func_74762_e(FirearmItem.AMMO) < this.getMaxAmmo()
                && compound.func_74762_e(FirearmItem.MELEE) == 0;
    }

    /**
     * Setting RELOAD to 1 is what starts the tick-driven reload. Clearing FIRE_COUNTER drops any
     * pending fire stages, and aiming is turned off.
     */
    public void preReload(PlayerEntity player, ItemStack stack) {
        CompoundNBT compound = stack.func_196082_o();
        compound.func_74768_a(FirearmItem.RELOAD, 1);
        compound.func_74768_a(FirearmItem.FIRE_COUNTER, 0);
        compound.func_74757_a(FirearmItem.AIMING, false);
    }

    /**
     * Starts from the loaded count derived from func_77958_k and func_77952_i. Example: capacity
     * 30, func_77952_i 12 and 5 carried rounds give taken 5, so AMMO becomes 23 and the capability
     * loses 5. Infinite-ammo guns and field_75098_d players go straight to capacity and draw
     * nothing.
     */
    public void doReload(PlayerEntity player, ItemStack stack) {
        CompoundNBT compound = stack.func_196082_o();
        int have = stack.func_77958_k() - stack.func_77952_i();
        if (!this.infiniteAmmo && !player.field_71075_bZ.field_75098_d) {
            int taken = Math.min(this.getPlayerAmmoCount(player), stack.func_77952_i());
            have += taken;
            // taken is copied into a final local because the lambda below may capture only
            // effectively final values.
            final int finalHave = taken;
            player.getCapability(ModCapabilities.AMMO).ifPresent(ammoCap -> ammoCap.removeAmmo(this.ammoType, finalHave));
        } else {
            have = this.getMaxAmmo();
        }
        compound.func_74768_a(FirearmItem.AMMO, have);
        compound.func_74768_a(FirearmItem.RELOAD, 0);
    }

    /**
     * Returns 0 when the player has no ammo capability, which makes canReload fail for
     * non-infinite guns.
     */
    public int getPlayerAmmoCount(PlayerEntity player) {
        Optional<AmmoCapability> cap = player.getCapability(ModCapabilities.AMMO).resolve();
        return cap.map(ammo -> ammo.getAmmo(this.ammoType)).orElse(0);
    }

    // MELEE
    public void preMelee(ItemStack stack) {
        // Does nothing unless canMelee allows it; otherwise it starts the nine-tick swing, the
        // ten-tick cooldown, and clears aiming.
        CompoundNBT compound = stack.func_196082_o();

        if (this.canMelee(stack)) {
            compound.func_74768_a(FirearmItem.MELEE, 1);
            compound.func_74768_a(FirearmItem.MELEE_COUNTER, 10);
            compound.func_74757_a(FirearmItem.AIMING, false);
        }
    }

    /**
     * Blocks a new swing while one is running, during cooldown, and always for guns built with
     * cannotMelee.
     */
    public boolean canMelee(ItemStack stack) {
        CompoundNBT compound = stack.func_196082_o();
        return compound.func_74762_e(FirearmItem.MELEE) < 1 && compound.func_74762_e(FirearmItem.MELEE_COUNTER) <= 0
                && this.canMeleeAttack;
    }

    // ACCURACY, SPREAD AND RECOIL
    public float getSpread(ItemStack stack, PlayerEntity player, boolean simulate) {
        // Convenience form taking the player's state from isPlayerMoving, func_225608_bj_ and
        // func_233570_aj_.
        return this.getSpread(stack, FirearmItem.isPlayerMoving(player), player.func_225608_bj_(),
                player.func_233570_aj_(), simulate);
    }

    /**
     * Forwards to the static calculation with this item's inaccuracy and fire rate.
     */
    public float getSpread(ItemStack stack, boolean isPlayerMoving, boolean isPlayerSneaking, boolean isPlayerOnGround,
            boolean simulate) {
        return FirearmItem.getSpread(stack, isPlayerMoving, isPlayerSneaking, isPlayerOnGround, this.inAccuracy,
                this.fireRate, simulate);
    }

    /**
     * Static form for callers that hold stats but not the item instance.
     */
    public static float getSpread(ItemStack stack, PlayerEntity player, float inAccuracy, int fireRate,
            boolean simulate) {
        return FirearmItem.getSpread(stack, FirearmItem.isPlayerMoving(player), player.func_225608_bj_(),
                player.func_233570_aj_(), inAccuracy, fireRate, simulate);
    }

    public static float getSpread(ItemStack stack, boolean isPlayerMoving, boolean isPlayerSneaking,
            boolean isPlayerOnGround, float inAccuracy, int fireRate, boolean simulate) {
        // Each call grows the stored SPREAD rather than computing it fresh; sneaking, being
        // airborne and aiming scale the result.
        CompoundNBT compound = stack.func_196082_o();
        float spread = compound.func_74760_g(FirearmItem.SPREAD);
        float multiplier = 1;

        if (isPlayerSneaking) {
            multiplier *= 0.65F;
        }

        if (!isPlayerOnGround) {
            multiplier *= 1.65F;
        }

        if (compound.func_74767_n(FirearmItem.AIMING)) {
            multiplier *= 0.4F;
        }

        // Example with inAccuracy 2 standing still on the ground: from 0 the first shot gives 0.5,
        // the second 0.5 * 1.05 + 0.5 = 1.025; aiming from 0 gives 0.5 * 0.4 = 0.2.
        spread = (spread * 1.05F + inAccuracy / 4) * multiplier;

        // With inAccuracy 2 the stored spread never exceeds 8, however many shots accumulate.
        if (spread > inAccuracy * 4) {
            spread = inAccuracy * 4;
        }

        // Only committed calls write SPREAD back, so simulate true lets callers preview the value
        // without changing the stack.
        if (!simulate) {
            compound.func_74776_a(FirearmItem.SPREAD, spread);
            stack.func_77982_d(compound);
        }

        return spread;
    }

    /**
     * A fitted silencer scales recoil by 0.75, so a recoil of 4 becomes 3.
     */
    public float getRecoil(ItemStack stack, PlayerEntity player, boolean modified) {
        // TODO implement modified
        return this.recoil
                * (AttachmentItem.equippedAttachment(stack, AttachmentItem.AttachmentTypes.SILENCER) ? 0.75F : 1.0F);
    }

    /**
     * Always false on the side where field_72995_K is set. Otherwise it compares the
     * persistent-data keys prevx, prevy and prevz with the current coordinates, and more than 0.02
     * on any axis counts as moving.
     */
    public static boolean isPlayerMoving(PlayerEntity player) {
        if (player.field_70170_p.field_72995_K) {
            return false;
        }

        CompoundNBT compound = player.getPersistentData();
        double x = Math.abs(compound.func_74769_h("prevx") - player.func_226277_ct_());
        double y = Math.abs(compound.func_74769_h("prevy") - player.func_226278_cu_());
        double z = Math.abs(compound.func_74769_h("prevz") - player.func_226281_cx_());
        return x > 0.02f || y > 0.02f || z > 0.02f;
    }

    // SHOOTING

    public void shoot(World world, PlayerEntity player, ItemStack stack) {
        // Spread is committed here on both sides, so every shot widens the next one; all firing
        // effects below run only where world.func_201670_d() is false.
        float accuracy = this.getSpread(stack, player, false);
        float thisRecoil = this.getRecoil(stack, player, true);

        if (!world.func_201670_d()) {
            // Noise level for the monster roll below: 0.5 with a silencer, 3.0 without.
            float volume = AttachmentItem.isType(stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
                    .orElseThrow(NullPointerException::new).getStackInSlot(2), AttachmentItem.AttachmentTypes.SILENCER)
                            ? 0.5F
                            : 3.0F;
            // The roll uses nextInt(40 - volume * 10): 1 in 35 when silenced, 1 in 10 otherwise.
            // On success every MonsterEntity within 25 blocks of the player's box is passed the
            // player through func_70624_b.
            if (!player.field_71075_bZ.field_75098_d && FirearmItem.field_77697_d.nextInt((int) (40 - volume * 10)) == 0) {
                for (MonsterEntity monster : world.func_225317_b(MonsterEntity.class,
                        player.func_174813_aQ().func_186662_g(25D))) {
                    monster.func_70624_b(player);
                }
            }

            // Adding fireRate to FIRE_COUNTER is what makes canShoot wait and makes the tick play
            // the staged fire sounds.
            CompoundNBT compound = stack.func_196082_o();
            compound.func_74768_a(FirearmItem.FIRE_COUNTER,
                    compound.func_74762_e(FirearmItem.FIRE_COUNTER) + this.getFireRate());
            compound.func_74757_a(FirearmItem.FIRING, true);

            if (!player.field_71075_bZ.field_75098_d) {
                // Players with field_75098_d set fire without consuming ammo.
                compound.func_74768_a(FirearmItem.AMMO, compound.func_74762_e(FirearmItem.AMMO) - 1);
            }

            boolean hit = false;
            // Each axis gets an independent offset in [-accuracy, accuracy) added to the look
            // vector, so higher spread scatters shots further.
            double randomX = (new Random().nextDouble() * 2 - 1) * accuracy;
            double randomY = (new Random().nextDouble() * 2 - 1) * accuracy;
            double randomZ = (new Random().nextDouble() * 2 - 1) * accuracy;
            Vector3d direction = player.func_70040_Z().func_72441_c(randomX, randomY, randomZ);
            // Rays start at eye height: the position raised by func_70047_e.
            Vector3d eyeVector = player.func_213303_ch().func_72441_c(0, player.func_70047_e(), 0);
            RayTrace rayTrace = new RayTrace(eyeVector, direction);

            // Sample points every 0.2 along the ray up to distance; every later check uses the
            // last point as the far end.
            ArrayList<Vector3d> vecs = rayTrace.traverse(this.distance, 0.2D);

            for (Vector3d vec : vecs) {
                if (hit) {
                    break;
                }

                // Finds entities other than the shooter in a 0.2-wide box around each sample
                // point; the outer loop stops at the first confirmed hit.
                List<Entity> entities = world.func_72839_b(player, new AxisAlignedBB(vec.func_72441_c(-0.1, -0.1, -0.1),
                        vec.func_72441_c(0.1, 0.1, 0.1)));

                for (Entity entity : entities) {

                    if (entity instanceof LivingEntity) {
                        LivingEntity livingEntity = (LivingEntity) entity;

                        // Entities reporting func_190530_aW are skipped, so the bullet can pass
                        // through them to something behind.
                        if (livingEntity.func_190530_aW()) {
                            continue;
                        }

                        // Tests the entity's box, grown by 0.1, against the segment from the eye
                        // to the last sample point to get an exact hit position.
                        Optional<Vector3d> possEntityHitPos = livingEntity.func_174813_aQ()
                                .func_186662_g(0.10000000149011612D).func_216365_b(eyeVector, vecs.get(vecs.size() - 1));

                        // If there is a position
                        if (possEntityHitPos.isPresent()) {
                            Vector3d entityHitPos = possEntityHitPos.get();

                            // Block trace to full range ignoring fluids; if nothing is hit its
                            // location is the range end, so the entity wins the distance
                            // comparison below.
                            BlockRayTraceResult blockResult = world.func_217299_a(new RayTraceContext(eyeVector,
                                    eyeVector.func_178787_e(direction.func_186678_a(this.distance)),
                                    RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, null));
                            // If you hit an entity before hitting a block
                            if (entityHitPos.func_72438_d(eyeVector) <= blockResult.func_216347_e()
                                    .func_72438_d(eyeVector)) {
                                FirearmItem.createParticles(world, eyeVector, entityHitPos);
                                // Example: an entity with func_213302_cg 1.8 counts as a headshot
                                // when the hit is within 0.3 of func_226280_cw_.
                                this.onEntityHit(livingEntity, player, stack,
                                        Math.abs(livingEntity.func_226280_cw_() - entityHitPos.func_82617_b()) < (
                                                // Headshot if the hit is within a sixth of the entity's
                                                // height from its eyes
                                                livingEntity.func_213302_cg() / 6.0F));
                                // Trace again, this time including fluids, for the splash
                                blockResult = world.func_217299_a(new RayTraceContext(eyeVector, entityHitPos,
                                        RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, null));
                            } else {
                                // If you hit a block before the entity
                                FirearmItem.createParticles(world, eyeVector, blockResult.func_216347_e());
                                // The cast requires a ServerPlayerEntity; that holds in this
                                // branch only because it runs where world.func_201670_d() is
                                // false.
                                this.onBlockHit(blockResult, (ServerPlayerEntity) player);
                                blockResult = world.func_217299_a(new RayTraceContext(eyeVector,
                                        blockResult.func_216347_e(), RayTraceContext.BlockMode.COLLIDER,
                                        RayTraceContext.FluidMode.ANY, null));
                            }

                            // Regardless of whether you hit an entity or a block before an entity:
                            this.spawnWaterSplash(world, blockResult);
                            // Marking the hit stops both loops, so a shot damages at most one
                            // entity.
                            hit = true;
                            break;
                        }
                    }
                }
            }

            // No entity was struck, so the shot resolves against blocks alone, with the same fluid
            // retrace for the splash.
            if (!hit) {

                BlockRayTraceResult blockResult = world.func_217299_a(new RayTraceContext(eyeVector,
                        eyeVector.func_178787_e(direction.func_186678_a(this.distance)),
                        RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, null));

                if (blockResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
                    FirearmItem.createParticles(world, eyeVector, blockResult.func_216347_e());
                    this.onBlockHit(blockResult, (ServerPlayerEntity) player);
                    BlockRayTraceResult blockResultFluid = world.func_217299_a(new RayTraceContext(eyeVector,
                            blockResult.func_216347_e(), RayTraceContext.BlockMode.COLLIDER,
                            RayTraceContext.FluidMode.ANY, null));
                    this.spawnWaterSplash(world, blockResultFluid);
                } else {
                    // If you don't hit any block or entity, then you get the max distance
                    FirearmItem.createParticles(world, eyeVector,
                            eyeVector.func_178787_e(direction.func_186678_a(this.distance)));
                }
            }

        }
        // Recoil runs on both sides: it raises the view by the recoil value and shifts it sideways
        // by the same amount in a random direction.
        player.field_70125_A -= thisRecoil;
        player.field_70177_z += thisRecoil * (FirearmItem.field_77697_d.nextBoolean() ? 1 : -1);

    } // Shoot

    /**
     * Splashes only when the traced block holds the state returned by Fluids.field_204546_a's
     * func_207188_f, and only in a ServerWorld.
     */
    protected void spawnWaterSplash(World world, BlockRayTraceResult result) {
        // If you arent looking at any blocks or fluids
        if (result == null || result.func_216346_c() == RayTraceResult.Type.MISS) {
            return;
        }
        Vector3d pos = result.func_216347_e();
        if (world.func_204610_c(result.func_216350_a()) != Fluids.field_204546_a.func_207188_f()) {
            return;
        }
        if (world instanceof ServerWorld) {
            ServerWorld serverworld = (ServerWorld) world;
            // Six particles at the hit point with no offset and speed 0.125.
            serverworld.func_195598_a(ParticleTypes.field_197612_e, pos.func_82615_a(), pos.func_82617_b(),
                    pos.func_82616_c(), 6, 0, 0, 0, 0.125);
        }
    }

    /**
     * Looks up "nightmarecraft:<item path>_<type>"; for an item registered as nightmarecraft:ak47
     * and type "reload" that is nightmarecraft:ak47_reload. A null lookup falls back to
     * SoundEvents.field_187797_fA.
     */
    @Nullable
    protected SoundEvent getSound(String type) {
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("nightmarecraft",
                this.getRegistryName().toString().split(":")[1] + "_" + type));

        return sound == null ? SoundEvents.field_187797_fA : sound;

    }

    public SoundEvent getHitSound() {
        return Sounds.BULLET_HIT.get();
    }

    public void playEmptySound(PlayerEntity player) {
        this.playEmptySound(player.field_70170_p, player.func_233580_cy_());
    }

    /**
     * Plays only on roughly one in seven calls, so repeated dry trigger pulls do not click every
     * time.
     */
    public void playEmptySound(World world, BlockPos pos) {
        if (FirearmItem.field_77697_d.nextInt(7) == 0) {
            world.func_184133_a(null, pos, this.getEmptyShootSound(), SoundCategory.PLAYERS, 1.0F, 1.0F);
        }
    }

    public SoundEvent getEmptyShootSound() {
        return Sounds.SHOOT_EMPTY.get();
    }

    /**
     * Passes the raw damage on; what blocks do with it is decided by GunCommonInteractions.
     */
    public void onBlockHit(BlockRayTraceResult blockResult, PlayerEntity player) {
        GunCommonInteractions.onBlockHit(blockResult, player, this, this.damage);
    }

    /**
     * Damage starts from the item stat and is multiplied only for headshots on listed entity
     * types.
     */
    public void onEntityHit(LivingEntity entity, PlayerEntity player, ItemStack stack, boolean headshot) {
        float thisDamage = this.damage;

        // Headshots give 1.5x on DEATHMATCH maps and 2x elsewhere, so damage 10 becomes 15 or 20.
        if (headshot && FirearmItem.getEntitysCanApplyHeadshot().contains(entity.func_200600_R())) {
            // This is how it handles headshots
            switch (Helpers.getMapType(player.field_70170_p)) {
            case DEATHMATCH:
                thisDamage *= 1.5F;
                break;
            default:
                thisDamage *= 2F;
                break;
            }

            // Notify the shooter of the headshot
            if (player instanceof ServerPlayerEntity) {
                ((ServerPlayerEntity) player).field_71135_a
                        .func_147359_a(new SChangeGameStatePacket(SChangeGameStatePacket.field_241770_g_, 0.0F));
            }
        }

        // Reset invulnerability ticks so every shot lands
        entity.field_70172_ad = 0;

        // Check if instance of Entity Dragon. If it is, Damage the pieces..
        if (entity instanceof EnderDragonEntity) {
            ((EnderDragonEntity) entity).func_213403_a(((EnderDragonEntity) entity).field_70986_h,
                    DamageSource.func_76365_a(player), (thisDamage / 4) + Math.min(thisDamage, 1));
        } else {
            // Checks if there is a silencer on the firearm
            if (!stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
                    .orElseThrow(NullPointerException::new).getStackInSlot(2).func_190926_b()) {
                // Any item in slot 2 sets the "gunShot" flag; it is cleared right after
                // func_70097_a, so only handlers reached during that one damage call see it.
                entity.getPersistentData().func_74757_a("gunShot", true);
            }
            entity.func_70097_a(GunDamageSource.causeGunDamage(player, this).func_76349_b(), thisDamage);
            entity.getPersistentData().func_74757_a("gunShot", false);
        }
    }

    /**
     * Only a ServerWorld gets particles. The particle count follows the largest axis distance, and
     * the trail starts one step away from the shooter.
     */
    protected static void createParticles(World world, Vector3d from, Vector3d to) {
        if (!(world instanceof ServerWorld)) {
            return;
        }

        double x = to.field_72450_a - from.field_72450_a;
        double y = to.field_72448_b - from.field_72448_b;
        double z = to.field_72449_c - from.field_72449_c;

        // Example: a hit 12 blocks away along one axis gives 12 / 1.5 = 8 steps, drawing particles
        // at steps 1 to 6 (1.5 to 9 blocks). Paths under 2 blocks give a count of 1 or 0 and draw
        // nothing.
        int count = (int) (Math.round(Math.max(Math.max(Math.abs(x), Math.abs(y)), Math.abs(z))) / 1.5F);

        // At most six particles along the bullet's path
        for (int i = 1; i < count && i < 7; i++) {
            ((ServerWorld) world).func_195598_a(ParticleTypes.field_197601_L,
                    from.field_72450_a + x / count * i, from.field_72448_b + y / count * i,
                    from.field_72449_c + z / count * i,
                    // Particle count, no offset
                    1, 0.0D, 0.0D, 0.0D,
                    0.0);
        }
    }

    public boolean isTwoHanded() {
        return this.twoHanded;
    }

    /**
     * Whether the player can break blocks while holding this item
     */
    @Override
    public boolean func_195938_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player) {
        // Prevents destroying blocks while holding a firearm
        return false;
    }

    /**
     * Returns true for every swing with a firearm.
     */
    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        return true;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // True will caused a reequip animation when reloading firearms
        return false;
    }

    public int getFireRate() {
        return this.fireRate;
    }

    public int getMaxAmmo() {
        return this.maxAmmo;
    }

    /**
     * Client-only getter set through setCustomModel; while it is null, getCustomModel returns
     * null.
     */
    @OnlyIn(Dist.CLIENT)
    private Model.ModelGetter model;

    @OnlyIn(Dist.CLIENT)
    @Override
    public IBakedModel getCustomModel(IBakedModel originalBakedModel) {
        return this.model == null ? null : new Model(originalBakedModel, this.model);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void setCustomModel(Model.ModelGetter getter) {
        this.model = getter;
    }

    /**
     * The builder applies only to MAINHAND and OFFHAND; other slots fall back to the base
     * modifiers.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot, ItemStack stack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Adds 2.147483647E9 through the "Weapon attack speed modifier" entry, using the id in
        // field_185050_h.
        builder.put(Attributes.field_233825_h_,
                new AttributeModifier(FirearmItem.field_185050_h, "Weapon attack speed modifier",
                        2.147483647E9, AttributeModifier.Operation.ADDITION));
        // MOVEMENT_SPEED_MODIFIER_ID_2 gives this modifier a fixed id, so each rebuilt map carries
        // the same id.
        builder.put(Attributes.field_233821_d_, new AttributeModifier(FirearmItem.MOVEMENT_SPEED_MODIFIER_ID_2,
                "Movement speed modifier", -this.movementSpeedReduction, AttributeModifier.Operation.ADDITION));

        // Melee damage applies only during a swing: the full stored meleeDamage if slot 3 holds
        // ModItems.AK47_BAYONET, otherwise 10 less. With meleeDamage(8) the stored value is 7,
        // giving 7 or -3.
        if (stack.func_196082_o().func_74762_e(FirearmItem.MELEE) != 0) {
            builder.put(Attributes.field_233823_f_,
                    new AttributeModifier(FirearmItem.field_111210_e, "Weapon modifier",
                            stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
                                    .orElseThrow(NullPointerException::new).getStackInSlot(3).func_77973_b() == ModItems.AK47_BAYONET
                                            .get() ? this.meleeDamage : this.meleeDamage - 10.0F,
                            AttributeModifier.Operation.ADDITION));
        }

        return slot != EquipmentSlotType.MAINHAND && slot != EquipmentSlotType.OFFHAND
                ? super.getAttributeModifiers(slot, stack)
                : builder.build();
    }

    // CAPABILITIES
    public static void openAttachmentsContainer(ServerPlayerEntity player, ItemStack stack) {
        // The stack is written into the open packet, and the server builds an AttachmentsContainer
        // over the same stack.
        NetworkHooks.openGui(player, new INamedContainerProvider() {
            @Override
            public ITextComponent func_145748_c_() {
                return new TranslationTextComponent("nightmarecraft.container.attachments");
            }

            @Override
            public Container createMenu(int id, PlayerInventory inv, PlayerEntity player) {
                return new AttachmentsContainer(id, inv, stack);
            }
        }, buffer -> {
            buffer.func_150788_a(stack); // func_150788_a (PacketBuffer) writes ItemStack
        });
    }

    /**
     * Writes the attachment handler's contents under STACK_HANDLER into the stack's own tag and
     * returns that same compound, so the stack's tag itself gains the key.
     */
    public CompoundNBT getShareTag(ItemStack stack) {
        CompoundNBT compound = stack.func_196082_o();
        stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(cap -> {
            INBT nbt = CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.getStorage()
                    .writeNBT(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, cap, null);

            if (nbt != null) {
                compound.func_218657_a(FirearmItem.STACK_HANDLER, nbt);
            }
        });

        return compound;
    }

    @Override
    public void readShareTag(ItemStack stack, CompoundNBT nbt) {
        // Restores the attachment handler only when STACK_HANDLER is present; a null tag leaves
        // the handler untouched.
        super.readShareTag(stack, nbt);

        if (nbt != null) {
            stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(cap -> {
                if (nbt.func_74764_b(FirearmItem.STACK_HANDLER)) {
                    CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.getStorage().readNBT(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, cap,
                            null, nbt.func_74781_a(FirearmItem.STACK_HANDLER));
                }
            });
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) {
        // Attachment slots: flashlight, scope, silencer, bayonet
        return new InventoryCapProvider(4);
    }

    /**
     * ticks and sounds are parallel arrays; unequal lengths throw IllegalArgumentException, and a
     * repeated tick keeps the later sound.
     */
    public void addReloadSoundTracks(int[] ticks, Sounds.SoundTrack... sounds) {
        if (ticks.length != sounds.length) {
            throw new IllegalArgumentException();
        }

        for (int i = 0; i < ticks.length; i++) {
            this.reloadSoundTracks.put(ticks[i], sounds[i]);
        }
    }

    /**
     * Keys are fire stages counted in 20-tick steps since the shot, as playFireSound computes
     * them; unequal lengths throw.
     */
    public void addFireSoundTracks(int[] ticks, Sounds.SoundTrack... sounds) {
        if (ticks.length != sounds.length) {
            throw new IllegalArgumentException();
        }

        for (int i = 0; i < ticks.length; i++) {
            this.fireSoundTracks.put(ticks[i], sounds[i]);
        }
    }

    /**
     * Stage 0 plays on the first tick after a shot.
     */
    public void setFireSound(Sounds.SoundTrack sound) {
        this.fireSoundTracks.put(0, sound);
    }

    /**
     * Key 0 plays on the first reload tick, right after preReload.
     */
    public void setReloadSound(Sounds.SoundTrack sound) {
        this.reloadSoundTracks.put(0, sound);
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

    // HEADSHOTS
    public static Set<EntityType<? extends LivingEntity>> getEntitysCanApplyHeadshot() {
        // The set is built on first call rather than at class load, so the ModEntityTypes .get()
        // calls run only then. Being a HashSet, the repeated field_200729_aH entry is stored once.
        if (FirearmItem.ENTITYS_CAN_APPLY_HEADSHOT == null) {
            // Entity types that take extra damage from headshots
            FirearmItem.ENTITYS_CAN_APPLY_HEADSHOT = Sets.newHashSet(EntityType.field_200729_aH, EntityType.field_200792_f,
                    EntityType.field_200797_k, EntityType.field_204724_o, EntityType.field_200803_q,
                    EntityType.field_200806_t, EntityType.field_233588_G_, EntityType.field_200763_C,
                    EntityType.field_200764_D, EntityType.field_200757_aw, EntityType.field_220350_aJ,
                    EntityType.field_200729_aH, EntityType.field_200741_ag, EntityType.field_200745_ak,
                    EntityType.field_200750_ap, EntityType.field_200756_av, EntityType.field_200758_ax,
                    EntityType.field_220351_aK, EntityType.field_200759_ay, EntityType.field_200722_aA,
                    EntityType.field_233590_aW_, EntityType.field_200725_aD, EntityType.field_200727_aF,
                    EntityType.field_233592_ba_, ModEntityTypes.UNDERLING.get(), ModEntityTypes.CHIEFTAN.get(),
                    ModEntityTypes.MINOTAUR.get(), ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(),
                    ModEntityTypes.DOG_SKELETON_ENTITY.get(), ModEntityTypes.TALL_SKELETON_ENTITY.get(),
                    ModEntityTypes.WEREWOLF.get(), ModEntityTypes.DIRE_WEREWOLF.get(),
                    ModEntityTypes.CAPE_PIRATE_SKELETON.get(), ModEntityTypes.SMALL_PIRATE_SKELETON.get(),
                    ModEntityTypes.TENTACLES_PIRATE_SKELETON.get());
        }

        return FirearmItem.ENTITYS_CAN_APPLY_HEADSHOT;
    }

    /**
     * Filled lazily by getEntitysCanApplyHeadshot; read only through that method.
     */
    private static Set<EntityType<? extends LivingEntity>> ENTITYS_CAN_APPLY_HEADSHOT;

    /**
     * Keys in each stack's compound tag; renaming one orphans the values already saved on existing
     * stacks.
     */
    public static final String FLASHLIGHT_STATE = "light";
    public static final String RELOAD = "reload";
    public static final String AIMING = "aiming";
    public static final String FIRING = "firing";
    public static final String FIRE_COUNTER = "fireCounter";
    public static final String MELEE = "melee";
    public static final String MELEE_COUNTER = "meleeCounter";
    /**
     * Loaded round count, kept between 0 and capacity by shoot's decrement and doReload's refill.
     */
    public static final String AMMO = "ammo";
    public static final String STACK_HANDLER = "stackhandler";
    /**
     * Float written only by a non-simulated getSpread.
     */
    public static final String SPREAD = "spread";

    protected static final UUID MOVEMENT_SPEED_MODIFIER_ID_2 = UUID.fromString("2252A429-3349-4D2E-9231-51283D42BFBE");
    /**
     * Joined between the base translation key and a ColorName constant's name on DEATHMATCH maps.
     */
    public static final String DM_SUFIX = "_dm_";

    /**
     * Each constant's name becomes part of a translation key, while its TextFormatting prefixes
     * the displayed name.
     */
    public enum ColorName {
        white(TextFormatting.WHITE), green(TextFormatting.GREEN), blue(TextFormatting.BLUE), purple(
                TextFormatting.DARK_PURPLE), red(TextFormatting.DARK_RED);

        private final TextFormatting color;

        ColorName(TextFormatting color) {
            this.color = color;
        }

        public TextFormatting getColor() {
            return this.color;
        }
    }

    /**
     * Builder for firearm stats; it extends Item.Properties so the same object also configures the
     * base item, and it starts in ModItemGroup.FIREARM_TAB.
     */
    public static class Properties extends Item.Properties {
        /**
         * Defaults: tier 0, recoil multiplier 1, automatic, melee allowed, no dual wield, white
         * text; every other stat starts at zero, false or null.
         */
        private int tier = 0;
        private int distance;
        private float inAccuracy;
        private float recoilMultiplier = 1F;
        private float recoil;
        private int fireRate;
        private float damage;
        private int maxAmmo;
        private AmmoType ammoType;
        private int reloadTime;
        private float movementSpeedReduction;
        private float meleeDamage;
        private FirearmItem.Properties.DualWieldType dualWield = FirearmItem.Properties.DualWieldType.NONE;
        private boolean auto = true;
        private boolean canMeleeAttack = true;
        private boolean twoHanded, cantAim, infiniteAmmo;
        private ColorName textColor = ColorName.white;

        public enum DualWieldType {
            PISTOL, SMG, NONE
        }

        public Properties() {
            this.func_200916_a(ModItemGroup.FIREARM_TAB);
        }

        /**
         * Copies only the firearm fields listed here; the base Item.Properties settings come from
         * this() instead of from other.
         */
        public Properties(FirearmItem.Properties other) {
            this();
            this.tier = other.tier;
            this.distance = other.distance;
            this.inAccuracy = other.inAccuracy;
            this.recoilMultiplier = other.recoilMultiplier;
            this.recoil = other.recoil;
            this.fireRate = other.fireRate;
            this.damage = other.damage;
            this.maxAmmo = other.maxAmmo;
            this.ammoType = other.ammoType;
            this.reloadTime = other.reloadTime;
            this.movementSpeedReduction = other.movementSpeedReduction;
            this.meleeDamage = other.meleeDamage;
            this.dualWield = other.dualWield;
            this.auto = other.auto;
            this.canMeleeAttack = other.canMeleeAttack;
            this.twoHanded = other.twoHanded;
            this.cantAim = other.cantAim;
            this.infiniteAmmo = other.infiniteAmmo;
            this.textColor = other.textColor;
        }

        public FirearmItem.Properties tier(int tier) {
            this.tier = tier;
            return this;
        }

        public FirearmItem.Properties distance(int distance) {
            this.distance = distance;
            return this;
        }

        public FirearmItem.Properties inaccuracy(float inAccuracy) {
            this.inAccuracy = inAccuracy;
            return this;
        }

        public FirearmItem.Properties recoil(float recoil) {
            this.recoil = recoil;
            return this;
        }

        /**
         * Converts to ticks by multiplying by 20 and truncating: 0.5F becomes 10 and 2.5F becomes
         * 50.
         */
        public FirearmItem.Properties fireRate(float fireRate) {
            this.fireRate = (int) (fireRate * 20F);
            return this;
        }

        public FirearmItem.Properties damage(float damage) {
            this.damage = damage;
            return this;
        }

        /**
         * Passes the capacity both to this builder and to func_200918_c, so the two agree.
         */
        public FirearmItem.Properties maxAmmo(int maxAmmo) {
            this.maxAmmo = maxAmmo;
            this.func_200918_c(maxAmmo);
            return this;
        }

        public FirearmItem.Properties ammoType(AmmoType type) {
            this.ammoType = type;
            return this;
        }

        public FirearmItem.Properties reloadTime(int ticks) {
            this.reloadTime = ticks;
            return this;
        }

        public FirearmItem.Properties movementSpeedReduction(float amount) {
            this.movementSpeedReduction = amount;
            return this;
        }

        public FirearmItem.Properties meleeDamage(float amount) {
            // Stores one less than given, floored at 0: 8 becomes 7 and 0.5 becomes 0.
            this.meleeDamage = Math.max(0, amount - 1);
            return this;
        }

        public FirearmItem.Properties dualWield(FirearmItem.Properties.DualWieldType type) {
            this.dualWield = type;
            return this;
        }

        /**
         * Clears the auto flag.
         */
        public FirearmItem.Properties manual() {
            this.auto = false;
            return this;
        }

        public FirearmItem.Properties cannotMelee() {
            this.canMeleeAttack = false;
            return this;
        }

        /**
         * twoHanded and oneHanded set the same flag, so whichever is called last wins.
         */
        public FirearmItem.Properties twoHanded() {
            this.twoHanded = true;
            return this;
        }

        public FirearmItem.Properties oneHanded() {
            this.twoHanded = false;
            return this;
        }

        public FirearmItem.Properties cantAim() {
            this.cantAim = true;
            return this;
        }

        public FirearmItem.Properties infiniteAmmo() {
            this.infiniteAmmo = true;
            return this;
        }

        public FirearmItem.Properties setColorName(ColorName color) {
            this.textColor = color;
            return this;
        }
    }
}
