/*
 * Defines a hostile shooting mob that spawns with a random type and a random firearm. Its type is
 * kept in synced entity data and saved in NBT under "agenttype". A single GeckoLib animation
 * controller is driven by a synced shooting flag. On first spawn the type and weapon are rolled,
 * and the display name is chosen from the type before the superclass finishes spawn setup.
 * setPistolShooting writes the flag that both the animation predicate and isDoingThing read.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.IDontBurn;
import com.evravan.nightmarecraft.entities.goals.agent.AgentPistolShootGoal;
import com.evravan.nightmarecraft.entities.goals.agent.GoCloseToTargetGoal;
import com.evravan.nightmarecraft.entities.goals.agent.GoFarToTargetGoal;
import com.evravan.nightmarecraft.entities.goals.global.BetterTargetGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class AgentEntity extends ShootingEntity implements IDontBurn {
    /**
     * Synced integer holding the rolled type. At spawn, 0 and 1 select fixed display names and any
     * other value selects the fallback label.
     */
    private static final DataParameter<Integer> AGENT_TYPE = EntityDataManager.func_187226_a(AgentEntity.class, DataSerializers.field_187192_b);
    /**
     * Synced so the client-side animation predicate sees the same shooting state that
     * setPistolShooting sets.
     */
    private static final DataParameter<Boolean> SHOOT_PISTOL = EntityDataManager.func_187226_a(AgentEntity.class, DataSerializers.field_187198_h);

    AnimationFactory factory = new AnimationFactory(this);

    public AgentEntity(EntityType<? extends AgentEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Picks one of three firearm registry entries with equal odds, e.g. a roll of 1 gives
     * SIX_SHOOTER. nextInt(3) only returns 0 to 2, so the default branch is never reached.
     */
    private static FirearmItem randomWeapon(Random rng) {
        switch (rng.nextInt(3)) {
            case 0:
                return ModItems.MODEL95.get();
            case 1:
                return ModItems.SIX_SHOOTER.get();
            case 2:
                return ModItems.LORD_OF_LIGHT.get();
            default:
                throw new RuntimeException("unreachable");
        }
    }

    /**
     * Starts from the default mob attribute map and overrides four base values. The builder
     * returns itself, so the calls chain.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 900000.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.2D)
                .func_233815_a_(Attributes.field_233823_f_, 0.5D)
                .func_233815_a_(Attributes.field_233819_b_, 40D);
    }

    @Override
    protected void func_70088_a() {
        // Registers the defaults for both parameters: type 0 and not shooting. Every later read
        // and write of AGENT_TYPE and SHOOT_PISTOL goes through these entries.
        this.field_70180_af.func_187214_a(AGENT_TYPE, 0);
        this.field_70180_af.func_187214_a(SHOOT_PISTOL, false);
        super.func_70088_a();
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        return 225000;
    }

    @Override
    protected void func_184651_r() {
        // Two target goals share priority 1: one seeks players, the other retaliates against
        // whatever hurt the agent.
        this.field_70715_bh.func_75776_a(1, new BetterTargetGoal<>(this, PlayerEntity.class));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));

        // Shooting at priority 2 outranks the two distance-keeping goals at 3. The numeric
        // arguments are passed through as given.
        this.field_70714_bg.func_75776_a(2, new AgentPistolShootGoal(this, 36, 12, 2));
        this.field_70714_bg.func_75776_a(3, new GoCloseToTargetGoal(this, 1.4D));
        this.field_70714_bg.func_75776_a(3, new GoFarToTargetGoal(this, 1.5D));

        // Swim is added last but at priority 1, so call order does not decide its precedence.
        this.field_70714_bg.func_75776_a(1, new SwimGoal(this));

        // The superclass registers its goals after all of these.
        super.func_184651_r();
    }

    public void setAgentType(int i) {
        this.field_70180_af.func_187227_b(AGENT_TYPE, Integer.valueOf(i));
    }

    public int getAgentType() {
        return this.field_70180_af.func_187225_a(AGENT_TYPE).intValue();
    }

    public void func_70020_e(CompoundNBT compound) {
        // func_74762_e yields 0 when the key is absent, so an agent saved without the tag loads as
        // type 0.
        setAgentType(compound.func_74762_e("agenttype"));
        super.func_70020_e(compound);
    }

    public void func_213281_b(CompoundNBT compound) {
        // Written before delegating, so the type survives save and reload alongside the superclass
        // data.
        compound.func_74768_a("agenttype", getAgentType());
        super.func_213281_b(compound);
    }

    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
        // Type and weapon are rolled independently, so any of the 3 × 3 combinations can occur,
        // e.g. type 2 with the first weapon.
        setAgentType(this.field_70146_Z.nextInt(3));
        setWeapon(randomWeapon(this.field_70146_Z));

        // pick the agent's display name based on its type
        StringTextComponent name = null;
        // Reads back the value just stored. Types 0 and 1 get their own names, and 2, the only
        // other value the roll can give, falls to the default label.
        switch (getAgentType()) {
            case 0:
                name = new StringTextComponent("Eric");
                break;
            case 1:
                name = new StringTextComponent("Karen");
                break;
            default:
                name = new StringTextComponent("0011");
        }

        this.func_200203_b(name);
        // The superclass spawn logic runs only after type, weapon and name are set, and its return
        // value is passed through unchanged.
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Shooting outranks movement: while the flag is set, the looping "shoot" clip plays even
        // if the agent walks. Otherwise walk or idle follows EntityHelper.isMoving on the limb
        // swing amount.
        if (this.field_70180_af.func_187225_a(SHOOT_PISTOL)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("shoot", true));
        } else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        }

        // Always continues, so the controller never stops and one of the three clips is always
        // active.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller with transition length 0, so clips switch without blending.
        data.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    public void setPistolShooting(boolean flag) {
        this.field_70180_af.func_187227_b(SHOOT_PISTOL, flag);
    }

    /**
     * Returns the same synced flag the animation predicate checks, so it is true exactly while the
     * shoot clip is selected.
     */
    public boolean isDoingThing() {
        return this.field_70180_af.func_187225_a(SHOOT_PISTOL);
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public boolean hasWeaponInHand() {
        // Reports a weapon in hand unconditionally, for every agent.
        return true;
    }

    public static boolean monsterCanSpawnInLight(EntityType<? extends MonsterEntity> type, IServerWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
        // Refuses spawning on peaceful difficulty. On any other difficulty the result comes from
        // the inherited func_223315_a check with the same arguments.
        return worldIn.func_175659_aa() != Difficulty.PEACEFUL && func_223315_a(type, worldIn, reason, pos, randomIn);
    }
}
