/*
 * Implements a rideable animal that switches between walking and flying, can eat a placed cake
 * block, and can be tamed and saddled, with GeckoLib animations chosen from its state. Four synced
 * boolean parameters (FLYING, EATING, TAMED, HASADDLE) hold the state that the animation
 * predicate, the per-tick method and rider handling all read. setFlying swaps the path navigator
 * and movement controller together, so both always match the current mode. Each tick either
 * advances cake, flight and taming logic, delegating to GryphonFlyingManager and
 * GryphonTamedManager, or only updates GryphonParticleManager. Rider vertical input arrives
 * through setVerticalMotion and is consumed by func_213352_e.
 */
package com.evravan.nightmarecraft.entities.passive.gryphon;

import com.evravan.nightmarecraft.entities.IHavePanoramic;
import com.evravan.nightmarecraft.entities.ISpecialRide;
import com.evravan.nightmarecraft.entities.NCAnimalEntity;
import com.evravan.nightmarecraft.entities.controller.FlightMoveController;
import com.evravan.nightmarecraft.entities.goals.gryphon.FlyingHurtGoal;
import com.evravan.nightmarecraft.entities.goals.gryphon.FollowStickGoal;
import com.evravan.nightmarecraft.entities.goals.gryphon.GryphonCakeGoal;
import com.evravan.nightmarecraft.entities.goals.gryphon.GryphonLandGoal;
import com.evravan.nightmarecraft.entities.goals.gryphon.GryphonRandomWalkingGoal;
import com.evravan.nightmarecraft.entities.goals.gryphon.GryphonStartFlyingGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.network.server.C2SFlyControllingPacket;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.IFlyingAnimal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.Constants;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.resource.GeckoLibCache;

/**
 * Its ISpecialRide and IFlyControllable methods only forward to the synced parameters and to
 * controlledUpDown, so external callers share one source of state.
 */
public class GryphonEntity extends NCAnimalEntity implements IFlyingAnimal, IHavePanoramic, ISpecialRide, C2SFlyControllingPacket.IFlyControllable
{
    /**
     * Each instance owns its own factory, which getFactory hands to GeckoLib.
     */
    AnimationFactory                    factory                = new AnimationFactory(this);
    /**
     * Each key is registered against this class and given a false default in func_70088_a; all
     * reads and writes go through field_70180_af.
     */
    private static final DataParameter<Boolean> FLYING             = EntityDataManager.func_187226_a(GryphonEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> EATING             = EntityDataManager.func_187226_a(GryphonEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> TAMED              = EntityDataManager.func_187226_a(GryphonEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> HASADDLE           = EntityDataManager.func_187226_a(GryphonEntity.class, DataSerializers.field_187198_h);

    public static final double                  FLYING_SPEED       = 2d;
    public static final double                  FLYING_SPEED_MOUNT = 10d;
    public static final double                  MOVEMENT_SPEED     = 0.25d;
    /**
     * setFlying(true) draws flyingTimer as nextInt(4800 - 1200) + 1200, giving a value from 1200
     * to 4799 inclusive.
     */
    public static final int                     MIN_FLYING_TIME    = 1200;
    public static final int                     MAX_FLYING_TIME    = 4800;
    /**
     * resetCake loads cakeTimer with this value, and the tick counts it down by one per call, so
     * canCake stays false for 2400 ticks.
     */
    public static final int                     CAKE_TIME          = 2400;
    public static final int                     FLYING_RADIUS      = 25;
    /**
     * Besides being a distance, this value serves as the fixed forward input and the pitch clamp
     * during ridden flight.
     */
    public static final int                     MIN_FLYING_DIST    = 10;
    /**
     * Reaching zero makes shouldLand true; the decrement is guarded, so it never goes negative.
     */
    private int                                 flyingTimer        = 0;
    private int                                 cakeTimer          = 0;
    /**
     * Captured once in func_213386_a and kept across saves as a packed long.
     */
    public BlockPos                             spawnPos;
    public BlockPos                             currentFlightTarget;
    /**
     * Position of the cake block being eaten; cleared when that block changes or when
     * func_70643_av() is non-null.
     */
    public BlockPos                             cake;
    /**
     * While non-null, updateFlyingStatus does nothing, so neither the flight manager nor
     * flyingTimer advances.
     */
    public BlockPos                             nest;
    
    private GryphonParticleManager        particleManager;
    private GryphonFlyingManager          flyingManager;
    private GryphonTamedManager           tamedManager;
    
    /**
     * Set through setVerticalMotion and cleared at the start of each ridden func_213352_e, so one
     * value acts for a single movement call.
     */
    public float                                controlledUpDown       = 0;
    
    public GryphonEntity(EntityType<? extends GryphonEntity> type, World worldIn)
    {
        super(type, worldIn);
        // Starts in ground mode, matching the false default of FLYING; setFlying replaces these
        // two objects whenever the mode changes.
        field_70699_by = new GroundPathNavigator(this, worldIn);
        field_70765_h = new MovementController(this);

        // The managers are built last and receive this entity, so they see a fully set-up
        // navigator and controller.
        this.particleManager = new GryphonParticleManager(this);
        this.flyingManager = new GryphonFlyingManager(this);
        this.tamedManager = new GryphonTamedManager(this);
    }

    /////////////////////////
    // Attributes
    /////////////////////////
    public static AttributeModifierMap.MutableAttribute setCustomAttributes()
    {
        // Only MOVEMENT_SPEED and FLYING_SPEED come from the named constants; the other two values
        // are literals in the builder chain.
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 5000.0d)
                .func_233815_a_(Attributes.field_233821_d_, MOVEMENT_SPEED).func_233815_a_(Attributes.field_233819_b_, 40.0d)
                .func_233815_a_(Attributes.field_233822_e_, FLYING_SPEED);
    }

    /////////////////////////
    // Animation
    /////////////////////////
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        // Sets the Molang variable temp.sp on the shared GeckoLib parser each time the predicate
        // runs, before any animation is picked.
        GeckoLibCache.getInstance().parser.setValue("temp.sp", 420.0);
        // Chooses exactly one looping animation per call, in priority order: flying (riding
        // variant when func_184207_aI() is true), then on-ground eating, idle or walk, and
        // otherwise falling.
        if (isFlying())
        {
            if (func_184207_aI())
            {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.gryphon.riding", true));
            }
            else
            {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.gryphon.molang_fly", true));
            }
        }
        else if (func_233570_aj_())
        {
            if (this.field_70180_af.func_187225_a(EATING))
            {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.gryphon.eat", true));
            }
            else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
            {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.gryphon.idle", true));
            }
            else
            {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.gryphon.walk", true));
            }
        }
        else
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.gryphon.falling", true));
        }
        // Every branch returns CONTINUE, so the controller never stops playing.
        return PlayState.CONTINUE;
    }

    /////////////////////////
    // AI
    /////////////////////////
    @Override
    protected void func_184651_r()
    {
        super.func_184651_r();
        // In the goal selector, lower numbers win. Swimming, wandering and take-off share priority
        // 1; landing, the hurt response, cake seeking and following a held GRYPHON_STICK share 10;
        // and the looking goals come last.
        this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new GryphonRandomWalkingGoal(this, 1D, 10));
        this.field_70714_bg.func_75776_a(1, new GryphonStartFlyingGoal(this));
        this.field_70714_bg.func_75776_a(10, new GryphonLandGoal(this));
        this.field_70714_bg.func_75776_a(10, new FlyingHurtGoal(this));
        this.field_70714_bg.func_75776_a(10, new GryphonCakeGoal(this));
        this.field_70714_bg.func_75776_a(10, new FollowStickGoal(this, 1.0D, false, Ingredient.func_193369_a(new ItemStack(ModItems.GRYPHON_STICK.get()))));
        this.field_70714_bg.func_75776_a(11, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(12, new LookRandomlyGoal(this));
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // All four flags start false, which matches the ground navigator and controller set in the
        // constructor.
        this.field_70180_af.func_187214_a(FLYING, false);
        this.field_70180_af.func_187214_a(TAMED, false);
        this.field_70180_af.func_187214_a(EATING, false);
        this.field_70180_af.func_187214_a(HASADDLE, false);
    }

    @Override
    public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate)
    {
        return null;
    }

    @Override
    public void registerControllers(AnimationData animationData)
    {
        // One controller named movementController with a transition length of 0 drives all
        // animations through predicate.
        animationData.addAnimationController(new AnimationController<IAnimatable>(this, "movementController", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        // This branch handles all gameplay state; the other branch only updates particles.
        if (!field_70170_p.func_201670_d())
        {
            this.field_70143_R = 0f; // No fall damage
            // Cake status runs first so that the EATING check further down sees this tick's value.
            updateCakeStatus();

            if (cakeTimer > 0)
            {
                cakeTimer--;
            }

            // While flying with time left, flight advances. Otherwise, a downward vertical motion
            // is clamped to -0.1 for a slow descent, so -0.8 becomes -0.1; upward motion is left
            // alone.
            if (isFlying() && !shouldLand())
            {
                updateFlyingStatus();
            }
            else if (this.func_213322_ci().field_72448_b < 0)
            {
                this.func_213293_j(this.func_213322_ci().field_72450_a, -0.1d, this.func_213322_ci().field_72449_c);
                // The rider gets the same clamp so that it descends in step with the mount.
                if (func_184207_aI())
                {
                    LivingEntity e = getControllingPassenger();
                    EntityHelper.setEntityMotion(e, e.func_213322_ci().field_72450_a, -0.1d, e.func_213322_ci().field_72449_c);
                }
            }

            // While eating, the gryphon turns toward the cake and loses all horizontal motion each
            // tick, but keeps its vertical motion.
            if (this.field_70180_af.func_187225_a(EATING))
            {
                if (cake != null)
                {
                    EntityHelper.faceBlock(this, cake, 30f, 30f);
                }
                this.func_213293_j(0d, this.func_213322_ci().field_72448_b, 0d);
            }

            tamedManager.update();
        }
        else
        {
            particleManager.update();
        }
    }

    @Override
    public void func_70636_d()
    {
        // Plays gryphon_jump when field_70773_bE equals 10, before the superclass step runs.
        if (this.field_70773_bE == 10)
        {
            this.func_184185_a(SoundInit.soundMap.get("gryphon_jump"), 1f, this.func_70647_i());
        }
        super.func_70636_d();
    }

    @Override
    public boolean isEntityFlying()
    {
        return isFlying();
    }

    @Override
    public boolean isEntityTamed()
    {
        return isTamed();
    }

    @Override
    public boolean isEntitySaddled()
    {
        return this.field_70180_af.func_187225_a(HASADDLE);
    }

    @Override
    public void setEntityFlying(boolean flying)
    {
        this.setFlying(flying);
    }

    @Override
    public void setVerticalMotion(float motion)
    {
        // The value is not applied here; func_213352_e reads it on the next ridden movement call.
        this.controlledUpDown = motion;
    }

    @Override
    public void func_70020_e(CompoundNBT compound)
    {
        super.func_70020_e(compound);
        flyingTimer = compound.func_74762_e("flyingtimer");
        cakeTimer = compound.func_74762_e("caketimer");
        // Goes through setFlying rather than setting the parameter directly, so the navigator,
        // controller and func_189654_d match the loaded mode.
        setFlying(compound.func_74767_n("isFlying"));
        this.field_70180_af.func_187227_b(TAMED, compound.func_74767_n("tamed"));
        this.field_70180_af.func_187227_b(HASADDLE, compound.func_74767_n("saddle"));

        // Each position is read only when its tag exists with long type; otherwise the field keeps
        // its current value, which is null for a new entity.
        if (compound.func_150297_b("spawnPos", Constants.NBT.TAG_LONG))
        {
            this.spawnPos = BlockPos.func_218283_e(compound.func_74763_f("spawnPos"));
        }
        if (compound.func_150297_b("cake", Constants.NBT.TAG_LONG))
        {
            this.cake = BlockPos.func_218283_e(compound.func_74763_f("cake"));
        }
        if (compound.func_150297_b("nest", Constants.NBT.TAG_LONG))
        {
            this.nest = BlockPos.func_218283_e(compound.func_74763_f("nest"));
        }
        controlledUpDown = compound.func_74760_g("controllerupdown");
    }

    @Override
    public void func_213281_b(CompoundNBT compound)
    {
        super.func_213281_b(compound);
        compound.func_74768_a("flyingtimer", flyingTimer);
        compound.func_74768_a("caketimer", cakeTimer);
        compound.func_74757_a("isFlying", this.isFlying());
        compound.func_74757_a("tamed", this.isTamed());
        compound.func_74757_a("saddle", this.hasSaddle());

        // Null positions are simply not written, and the type check on read handles their absence.
        if (spawnPos != null)
        {
            compound.func_74772_a("spawnPos", spawnPos.func_218275_a());
        }
        if (cake != null)
        {
            compound.func_74772_a("cake", cake.func_218275_a());
        }
        if (nest != null)
        {
            compound.func_74772_a("nest", nest.func_218275_a());
        }
        compound.func_74776_a("controllerupdown", controlledUpDown);
    }

    public boolean hasSaddle()
    {
        return this.field_70180_af.func_187225_a(HASADDLE);
    }

    private void updateFlyingStatus()
    {
        // Flight only advances while the gryphon is unridden and has no nest. The flight manager
        // runs only when func_70643_av() is null, but the timer counts down in both cases.
        if (!func_184207_aI() && nest == null)
        {
            if (func_70643_av() == null)
            {
                flyingManager.update();
            }

            if (flyingTimer > 0)
            {
                flyingTimer--;
            }
        }
    }

    private void updateCakeStatus()
    {
        if (func_70643_av() != null) // Stop eating when attacked
        {
            this.field_70180_af.func_187227_b(EATING, false);
            this.cake = null;
        }

        // A cake counts only while its block is still GRYPHON_CAKE. When func_70092_e to it is
        // below 15, navigation stops and EATING is set; farther away, EATING is cleared.
        if (cake != null)
        {
            if (field_70170_p.func_180495_p(cake).func_177230_c() != ModBlocks.GRYPHON_CAKE.get())
            {
                cake = null;
            }
            else if (func_70092_e(cake.func_177958_n(), cake.func_177956_o(), cake.func_177952_p()) < 15d)
            {
                this.func_70661_as().func_75499_g();
                this.field_70180_af.func_187227_b(EATING, true);
            }
            else
            {
                this.field_70180_af.func_187227_b(EATING, false);
            }
        }
        else
        {
            this.field_70180_af.func_187227_b(EATING, false);
        }
    }

    public boolean isFlying()
    {
        return this.field_70180_af.func_187225_a(FLYING);
    }

    public boolean shouldLand()
    {
        // True only at exactly 0, which the timer reaches by counting down or through setLanding.
        return flyingTimer == 0;
    }

    public void setLanding()
    {
        // Forces shouldLand to be true, so the next tick stops flight updates for as long as
        // FLYING stays set.
        flyingTimer = 0;
    }

    public void setTamed()
    {
        // field_70170_p is cast to ServerWorld below, so this method must only be called where the
        // world is a ServerWorld.
        this.func_184185_a(SoundInit.soundMap.get("gryphon_tame_successful"), 1f, this.func_70647_i());
        this.field_70180_af.func_187227_b(TAMED, true);

        // Spawns 25 particles within plus or minus 1 horizontally and 0 to 1 upward; for example,
        // nextFloat 0.75 gives an x offset of (0.75 - 0.5) * 2 = 0.5.
        for (int i = 0; i < 25; ++i)
        {
            double x = this.func_226277_ct_() + (this.field_70146_Z.nextFloat() - 0.5D) * 2.0D;
            double y = this.func_226278_cu_() + (double)this.field_70146_Z.nextFloat();
            double z = this.func_226281_cx_() + (this.field_70146_Z.nextFloat() - 0.5D) * 2.0D;
            ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197633_z, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    public boolean isTamed()
    {
        return this.field_70180_af.func_187225_a(TAMED);
    }

    public boolean isEating()
    {
        return this.field_70180_af.func_187225_a(EATING);
    }

    public void setFlying(boolean flag)
    {
        this.field_70180_af.func_187227_b(FLYING, flag);
        // The current path is stopped before the navigator is replaced, so the old navigator does
        // not keep steering toward its target.
        this.field_70699_by.func_75499_g();

        if (flag)
        {
            this.field_70699_by = new FlyingPathNavigator(this, field_70170_p);
            this.field_70765_h = new FlightMoveController(this);
            // The timer is redrawn on every call with true, even when the gryphon is already
            // flying.
            flyingTimer = field_70146_Z.nextInt(MAX_FLYING_TIME - MIN_FLYING_TIME) + MIN_FLYING_TIME;
            this.func_189654_d(true);
        }
        else
        {
            this.field_70765_h = new MovementController(this);
            this.field_70699_by = new GroundPathNavigator(this, field_70170_p);
            this.func_189654_d(false);
        }
    }

    @Override
    public ActionResultType func_184199_a(PlayerEntity player, Vector3d vec, Hand hand)
    {
        // Only an unridden, tamed gryphon reacts. If it is saddled, the player mounts. If the
        // player holds GRYPHON_SADDLE and field_72995_K is false, one saddle is consumed and
        // HASADDLE is set. Only the mounting path returns SUCCESS.
        if (!func_184207_aI() && this.isTamed())
        {
            if (this.hasSaddle())
            {
                this.mountTo(player);
                return ActionResultType.SUCCESS;
            }
            else if (player.func_184586_b(hand).func_77973_b() == ModItems.GRYPHON_SADDLE.get() && !field_70170_p.field_72995_K)
            {
                player.func_184586_b(hand).func_190918_g(1);
                this.field_70180_af.func_187227_b(HASADDLE, true);
            }
        }
        return ActionResultType.FAIL;
    }

    private void mountTo(PlayerEntity player)
    {
        // The rider takes the mount's yaw and pitch, so it starts out facing the same way.
        player.field_70177_z = this.field_70177_z;
        player.field_70125_A = this.field_70125_A;

        if (!this.field_70170_p.field_72995_K)
        {
            player.func_184220_m(this);
        }
    }

    @Override
    public void func_184232_k(Entity passenger)
    {
        // Shifts the passenger backward along the look vector scaled by pitch / 50. For example,
        // pitch 25 gives a scale of 0.5, and pitch 0 gives no offset.
        float del = this.field_70125_A / 50f;
        Vector3d vec = Vector3d.func_189986_a(this.field_70125_A, this.field_70177_z).func_186678_a(del);
        // The height is the mount's Y, plus 1.55 from func_70042_X, plus the passenger's own
        // func_70033_W.
        double passengerY = this.func_226278_cu_() + this.func_70042_X() + passenger.func_70033_W();
        passenger.func_70107_b(this.func_226277_ct_() - vec.field_72450_a, passengerY, this.func_226281_cx_() - vec.field_72449_c);
    }

    /**
     * Returns true if the mount is controlled by a living rider
     */
    @Override
    public boolean func_82171_bF()
    {
        Entity entity = getControllingPassenger();

        return entity instanceof LivingEntity;
    }

    public void setEating(boolean flag)
    {
        // The eating sound plays only when the flag is turned on, not when it is cleared.
        this.field_70180_af.func_187227_b(EATING, flag);

        if (flag)
        {
            this.func_184185_a(SoundInit.soundMap.get("gryphon_eat"), 1f, this.func_70647_i());
        }
    }

    @Override
    public double func_70042_X()
    {
        return 1.55F;
    }

    @Nullable
    public LivingEntity getControllingPassenger()
    {
        // The first passenger counts as the controller; this returns null when there are no
        // passengers.
        return func_184188_bt().isEmpty() ? null : (LivingEntity) this.func_184188_bt().get(0);
    }

    @Override
    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn,
            @Nullable CompoundNBT dataTag)
    {
        // Records the spawn block before the superclass finishes initialising.
        spawnPos = this.func_233580_cy_();
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public boolean func_213397_c(double distanceToClosestPlayer)
    {
        // Tamed gryphons return false here at any distance; untamed ones defer to the superclass.
        if (this.isTamed())
        {
            return false;
        }

        return super.func_213397_c(distanceToClosestPlayer);
    }

    @Override
    public void func_213352_e(Vector3d travelVector)
    {
        // Without a passenger, ordinary superclass movement runs with field_70747_aH set to 0.2.
        if (!func_184207_aI())
        {
            this.field_70747_aH = 0.2f;
            super.func_213352_e(travelVector);
            return;
        }

        // Ridden movement scales vertical motion by 0.85 on each call before applying new input.
        this.func_213317_d(this.func_213322_ci().func_216372_d(1.0D, 0.85F, 1.0D));
        double moveForward = 0d;
        LivingEntity entity = this.getControllingPassenger();
        // The input is read and cleared at once, so a single setVerticalMotion affects only this
        // call.
        double upDown = controlledUpDown;
        controlledUpDown = 0;
        
        // Downward input while grounded and not flying calls the rider's func_233575_bb_ and skips
        // movement entirely.
        if (!isFlying() && func_233570_aj_() && upDown < 0)
        {
            entity.func_233575_bb_();
            return;
        }

        this.func_230245_c_(!isFlying());

        if (isFlying())
        {
            this.field_70177_z = entity.field_70177_z;
            this.field_70126_B = this.field_70177_z;

            // Forward input makes the forward component 10 and sets pitch to the negated rider
            // pitch clamped to plus or minus 10. For example, rider pitch 30 gives -10, and -4
            // gives 4.
            if (entity.field_191988_bg > 0f)
            {
                moveForward = MIN_FLYING_DIST;
                this.field_70125_A = -MathHelper.func_76131_a(entity.field_70125_A, -MIN_FLYING_DIST, MIN_FLYING_DIST);
                this.func_70101_b(this.field_70177_z, this.field_70125_A);

                if (entity.field_70125_A < -MIN_FLYING_DIST)
                {
                    // Rider looking up
                }
                else if (entity.field_70125_A > MIN_FLYING_DIST)
                {
                    // Rider looking down
                }
            }
            
            if (!isFlying() && upDown > 0)
            {
                this.setFlying(true);
            }
            else if (isFlying() && upDown < 0 && field_70170_p.func_180495_p(func_233580_cy_().func_177979_c(2)).func_200132_m()) // he/she tried to land
            {
                this.setFlying(false);
                this.func_230245_c_(true);
            }
            // The travel vector is built from rider strafe, the consumed vertical input and the
            // fixed forward value.
            super.func_213352_e(new Vector3d(entity.field_70702_br, upDown, moveForward));
        }
        else
        {
            // On the ground, body, head and rotation all follow the rider's yaw.
            this.field_70177_z = entity.field_70177_z;
            this.field_70126_B = this.field_70177_z;
            this.func_70101_b(this.field_70177_z, this.field_70125_A);
            this.field_70761_aq = this.field_70177_z;
            this.field_70759_as = this.field_70761_aq;
            // Strafe is halved and forward is scaled by 0.4. Zero or backward input is then scaled
            // by 0.001, so -1 becomes -0.4 and then -0.0004, which is nearly a stop.
            double strafe = entity.field_70702_br * 0.5F;
            double forward = entity.field_191988_bg * 0.4F;
            double vertical = (double)entity.field_70701_bs;
            this.field_70138_W = 2;
            this.field_70143_R = 0;
            
            this.field_70701_bs = entity.field_70701_bs;

            if (forward <= 0)
            {
                forward *= 0.001F;
            }

            this.field_70747_aH = this.func_70689_ay() * .4f;

            // Movement applies only when func_184186_bw() is true; otherwise a player rider's
            // horizontal motion is zeroed.
            if (this.func_184186_bw())
            {
                this.func_70659_e(0.5F);
                super.func_213352_e(new Vector3d(strafe, vertical, forward));
            }
            else if (entity instanceof PlayerEntity)
            {
                this.func_213293_j(0D, this.func_213322_ci().field_72448_b, 0D);
            }

            this.field_184618_aE = this.field_70721_aZ;
            double dx = this.func_226277_ct_() - this.field_70169_q;
            double dz = this.func_226281_cx_() - this.field_70166_s;
            // Limb speed is the horizontal distance moved times 4, capped at 1, then blended in at
            // 40%. A move of 0.1 gives 0.4, which raises a swing of 0 to 0.16.
            float limbSpeed = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;

            if (limbSpeed > 1.0F)
            {
                limbSpeed = 1.0F;
            }

            this.field_70721_aZ += (limbSpeed - this.field_70721_aZ) * 0.4F;
            this.field_184619_aG += this.field_70721_aZ;
            
            // Pitching the rider's view above -25 downward, that is below -25, while pressing
            // forward starts flight.
            if (entity.field_70125_A < -25.0F && entity.field_191988_bg > 0f)
            {
                this.setFlying(true);
            }
        }
    }

    @Override
    public float getPanoramicDistance()
    {
        return -5f;
    }

    public boolean canCake()
    {
        // Eating is allowed only once cakeTimer has counted down to 0.
        return cakeTimer == 0;
    }

    public void resetCake()
    {
        cakeTimer = CAKE_TIME;
    }

    protected SoundEvent func_184639_G()
    {
        // All sounds are looked up by key in SoundInit.soundMap on each call.
        return SoundInit.soundMap.get("gryphon_idle");
    }

    @Override
    public SoundEvent func_184615_bR()
    {
        return SoundInit.soundMap.get("gryphon_death");
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
    {
        return SoundInit.soundMap.get("gryphon_hurt");
    }

    protected float func_70599_aP()
    {
        return 5F;
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn)
    {
        this.func_184185_a(SoundInit.soundMap.get("gryphon_step"), 1f, this.func_70647_i());
    }

    @Override
    @Nullable
    public Entity func_184179_bs()
    {
        // Returns the same entity as getControllingPassenger, which is the first passenger or
        // null.
        return getControllingPassenger();
    }
}
