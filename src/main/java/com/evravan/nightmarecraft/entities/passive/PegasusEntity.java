/*
 * Defines a rideable, tameable pegasus that switches between ground and flight modes. The synced
 * FLYING and EATING flags drive the animation predicate, the server tick and travel(). setFlying
 * swaps the navigator and movement controller and starts flyingTimer. While the pegasus is
 * airborne and unridden, each server tick runs PegasusFlyingManager and counts flyingTimer down,
 * and reaching zero lets the landing logic take over. When a saddled, tamed rider steers, travel()
 * reads the rider's inputs and the one-shot controlledUpDown value set through setVerticalMotion,
 * and uses them to fly, walk, take off, land or dismount.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.controller.FlightMoveController;
import com.evravan.nightmarecraft.entities.goals.pegasus.PegasusFlyWhenHurtGoal;
import com.evravan.nightmarecraft.entities.goals.pegasus.PegasusFlyingManager;
import com.evravan.nightmarecraft.entities.goals.pegasus.PegasusLandGoal;
import com.evravan.nightmarecraft.entities.goals.pegasus.PegasusRandomWalkingGoal;
import com.evravan.nightmarecraft.entities.goals.pegasus.PegasusStartFlyingGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.passive.gryphon.GryphonParticleManager;
import com.evravan.nightmarecraft.entities.passive.mountables.AbstractMountableEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.goal.DismountAndRunGoal;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionItems;
import com.evravan.nightmarecraft.network.server.C2SFlyControllingPacket;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.IFlyingAnimal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.Constants;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class PegasusEntity extends AbstractMountableEntity implements IAnimatable, IFlyingAnimal, C2SFlyControllingPacket.IFlyControllable {

    AnimationFactory factory = new AnimationFactory(this);
    /**
     * Synced flag read by isFlying(); setFlying is the path that writes it, so the navigator and
     * controller stay in step with it.
     */
    private static final DataParameter<Boolean> FLYING = EntityDataManager.func_187226_a(PegasusEntity.class, DataSerializers.field_187198_h);
    /**
     * Synced so the client animation predicate can show the "eat" loop; the server tick turns it
     * on and off at random.
     */
    private static final DataParameter<Boolean> EATING = EntityDataManager.func_187226_a(PegasusEntity.class, DataSerializers.field_187198_h);

    public static final double FLYING_SPEED = 2.0D;
    /**
     * Forward input used by travel() while a rider is flying, compared with 0.4 times the rider's
     * input when walking.
     */
    public static final double FLYING_SPEED_MOUNT = 10.0D;
    public static final double MOVEMENT_SPEED = 0.25D;
    /**
     * Lower bound for the flight timer; setFlying(true) draws 2400 to 4799 ticks from
     * nextInt(MIN_FLYING_TIME) + MIN_FLYING_TIME.
     */
    public static final int MIN_FLYING_TIME = 2400;
    public static final int MAX_FLYING_TIME = 4800;
    public static final int FLYING_RADIUS = 25;
    public static final int MIN_FLYING_DIST = 10;
    /**
     * Remaining flight ticks; zero means shouldLand() is true, and it only counts down while no
     * one rides.
     */
    private int flyingTimer = 0;
    /**
     * Set on first spawn and saved as a long only when non-null, so it may stay null for pegasi
     * created by other paths.
     */
    public BlockPos spawnPos;
    public BlockPos currentFlightTarget;
    protected boolean dropsGold;
    private GryphonParticleManager particleManager;
    private PegasusFlyingManager flyingManager;

    // Flying controls
    public boolean shouldFlyRandomly = true;
    /**
     * Vertical input set through setVerticalMotion; travel() reads it once and resets it to zero,
     * so each value affects only one movement step.
     */
    public float controlledUpDown = 0;

    private static final int CHANCE = 72000;    // First spawn roll passes with a chance of 1 / CHANCE

    /**
     * Starts in ground mode with a ground navigator and a plain movement controller, which is the
     * same state setFlying(false) produces.
     */
    public PegasusEntity(EntityType<? extends PegasusEntity> type, World worldIn) {
        super(type, worldIn);
        field_70699_by = new GroundPathNavigator(this, worldIn);
        this.field_70765_h = new MovementController(this);
        particleManager = new GryphonParticleManager(this);
        flyingManager = new PegasusFlyingManager(this);
    }
    
    /**
     * Base attributes for registration: 50 max health, 0.25 movement speed, 40 follow range and
     * 2.0 flying speed; taming later adds 50 to max health.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 50.0D)
            .func_233815_a_(Attributes.field_233821_d_, 0.25D)
            .func_233815_a_(Attributes.field_233819_b_, 40.0D)
            .func_233815_a_(Attributes.field_233822_e_, 2.0D)
        ;
    }

    /**
     * Chooses the looping animation each frame: flight variants first, then ground states, and
     * "fall" when the pegasus is neither flying nor on the ground.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.isFlying()) {
            // A ridden flight uses its own "fly_player" clip.
            if (this.func_184207_aI()) {
                event.getController()
                    .setAnimation(new AnimationBuilder()
                    .addAnimation("fly_player", true));
            } else {
                event.getController()
                    .setAnimation(new AnimationBuilder()
                    .addAnimation("fly", true));
            }
        } else if (this.func_233570_aj_()) {
            if (this.field_70180_af.func_187225_a(EATING) == true) { 
                event.getController()
                    .setAnimation(new AnimationBuilder()
                    .addAnimation("eat", true));

            } else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
                event.getController()
                    .setAnimation(new AnimationBuilder()
                    .addAnimation("idle", true));
            } else {
                event.getController()
                    .setAnimation(new AnimationBuilder()
                    .addAnimation("walk", true));
            }
        } else {
            event.getController()
                .setAnimation(new AnimationBuilder()
                .addAnimation("fall", true));
        }
        return PlayState.CONTINUE;
    }

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new DismountAndRunGoal(this, 1.3D));
        this.field_70714_bg.func_75776_a(1, new PegasusRandomWalkingGoal(this, 1.0D, 10));
        this.field_70714_bg.func_75776_a(1, new PegasusStartFlyingGoal(this));
        this.field_70714_bg.func_75776_a(10, new PegasusLandGoal(this));
        this.field_70714_bg.func_75776_a(10, new PegasusFlyWhenHurtGoal(this));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Both flags must be registered here before any getter or setter touches the data manager.
        this.field_70180_af.func_187214_a(FLYING, false);
        this.field_70180_af.func_187214_a(EATING, false);
    }

    @Override
    public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
        // Returns no offspring.
        return null;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // The transition length of 10 ticks smooths switches between the clips the predicate
        // picks.
        animationData.addAnimationController(new AnimationController<PegasusEntity>(this, "movementController", 10, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.field_70170_p.func_201670_d()) {
            // Fall distance is cleared every server tick, so the pegasus never builds up fall
            // damage.
            this.field_70143_R = 0F;
            // Once flyingTimer reaches zero the flight manager stops being updated even though
            // FLYING may still be set, and the slow-fall branch below takes over.
            if (this.isFlying() && !this.shouldLand()) {
                updateFlyingStatus();
            } else {
                // Any downward speed is replaced by a constant -0.1, so a grounded or landing
                // pegasus sinks slowly instead of accelerating.
                if (this.func_213322_ci().field_72448_b < 0) {
                    this.func_213293_j(this.func_213322_ci().field_72450_a, -0.1D, this.func_213322_ci().field_72449_c);
                    // A steering rider gets the same capped fall speed so the rider does not drop
                    // ahead of the mount.
                    if (this.func_184207_aI() && this.func_82171_bF()) {
                        LivingEntity e = this.getControllingPassenger();
                        EntityHelper.setEntityMotion(e, e.func_213322_ci().field_72450_a, -0.1D, e.func_213322_ci().field_72449_c);
                    }
                }
            }

            // Ending has a 1 in 40 chance per tick, so a meal lasts about 40 ticks on average.
            if (this.field_70180_af.func_187225_a(EATING) && this.field_70146_Z.nextInt(40) == 0) {
                this.field_70180_af.func_187227_b(EATING, false);
            } 
            
            // Eating only starts while on foot, with no path and no passengers, at 1 in 100 per
            // tick.
            if (this.field_70180_af.func_187225_a(EATING) == false && !this.isFlying() && this.func_70661_as().func_75500_f() && this.func_184188_bt().size() == 0) {
                if (this.field_70146_Z.nextInt(100) == 0) {
                    this.field_70180_af.func_187227_b(EATING, true);
                } 
            }

            // When enabled, a PEGASUS_BAIT item is spawned whenever the tick count is a multiple
            // of 60, and the entity removes itself once the count passes 800.
            if (dropsGold == true) {
                if (this.field_70173_aa % 60 == 0) {
                    ItemEntity itemEntity = new ItemEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), MissionItems.PEGASUS_BAIT.func_77946_l());
                    this.field_70170_p.func_217376_c(itemEntity);
                }
                if (this.field_70173_aa > 40 * 20) {
                    this.func_70106_y();
                }
            }
        } else {
            this.particleManager.update();
        }
    }

    @Override
	public void func_70636_d() {
		// The jump sound plays at the moment the jump counter reads 10, before the parent tick
		// updates it.
		if (this.field_70773_bE == 10) {
			this.func_184185_a(SoundInit.soundMap.get("pegasus_jump"), this.func_70599_aP(), this.func_70647_i());
        }
        super.func_70636_d();
    }

    @Override
    public void setTamedBy(PlayerEntity player) {
        this.func_184185_a(SoundInit.soundMap.get("pegasus_tame_success"), this.func_70599_aP(), this.func_70647_i());
        super.setTamedBy(player);
    }

    @Override
    public void tameFailed() {
        this.func_184185_a(SoundInit.soundMap.get("pegasus_tame_fail"), this.func_70599_aP(), this.func_70647_i());
        super.tameFailed();
    }

    @Override
    public void setEatingCounter(int eatingCounter) {
        this.func_184185_a(SoundInit.soundMap.get("pegasus_eat"), this.func_70599_aP(), this.func_70647_i());
        super.setEatingCounter(eatingCounter);
    }

    @Override
    public boolean isEntityFlying() {
        return isFlying();
    }

    @Override
    public boolean isEntityTamed() {
        return this.isTamed();
    }

    @Override
    public boolean isEntitySaddled() {
        return this.hasSaddle();
    }

    @Override
    public void setEntityFlying(boolean flying) {
        this.setFlying(flying);
    }

    @Override
    public void setVerticalMotion(float motion) {
        this.controlledUpDown = motion;
    }

    @Override
    public void func_70020_e(CompoundNBT compound) {
        super.func_70020_e(compound);
        this.flyingTimer = compound.func_74762_e("flyingtimer");
        this.setFlying(compound.func_74767_n("isFlying"));
        // The contains check skips the spawn position when none was saved, leaving spawnPos null.
        if (compound.func_150297_b("spawnPos", Constants.NBT.TAG_LONG)) {
            this.spawnPos = BlockPos.func_218283_e(compound.func_74763_f("spawnPos"));
        }
        this.controlledUpDown = compound.func_74760_g("controllerupdown");
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        // Keys must match those read above; spawnPos is written only when set, which keeps the
        // contains check meaningful.
        super.func_213281_b(compound);
        compound.func_74768_a("flyingtimer", this.flyingTimer);
        compound.func_74757_a("isFlying", this.isFlying());
        if (this.spawnPos != null) {
            compound.func_74772_a("spawnPos", this.spawnPos.func_218275_a());
        }
        compound.func_74776_a("controllerupdown", this.controlledUpDown);
    }

    public boolean hasSaddle() {
        return super.isHorseSaddled();
    }

    /**
     * Flight upkeep for an unridden pegasus: the flying manager runs only while it has no revenge
     * target, and the timer counts down regardless of that target.
     */
    private void updateFlyingStatus() {
        // While ridden, the timer is frozen and the rider controls movement instead.
        if (!this.func_184207_aI()) {
            if (this.func_70643_av() == null) {
                this.flyingManager.update();
            }
            if (this.flyingTimer > 0) {
                this.flyingTimer--;
            }
        }
        return;
    }

    public boolean isFlying() {
        return this.field_70180_af.<Boolean>func_187225_a(FLYING);
    }

    /**
     * Landing is requested purely by the timer; setLanding and removing a passenger both force it
     * to zero.
     */
    public boolean shouldLand() {
        return this.flyingTimer == 0;
    }

    public void setLanding() {
        this.flyingTimer = 0;
    }

    @Override
    public void setTamed(boolean isTamed) {
        super.setTamed(isTamed);
        if (!this.field_70170_p.func_201670_d()) {
            if (isTamed) {
                this.func_110148_a(Attributes.field_233818_a_).func_233769_c_(new AttributeModifier("nmc:pegasus_tame_health", 50, AttributeModifier.Operation.ADDITION));
                this.func_70691_i(50);

                for (int i = 0; i < 25; i++) {
                    // Particles are scattered over a 2 by 1 by 2 block box around the feet, from
                    // random offsets of -1 to 1 horizontally and 0 to 1 upward.
                    double x = this.func_226277_ct_() + (this.field_70146_Z.nextFloat() - 0.5D) * 2D;
                    double y = this.func_226278_cu_() + (double)this.field_70146_Z.nextFloat();
                    double z = this.func_226281_cx_() + (this.field_70146_Z.nextFloat() - 0.5D) * 2D;
                    ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197633_z, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                }
                // Zeroing the timer makes the next tick skip flight upkeep so the pegasus
                // descends.
                if (this.isFlying()) {
                    this.setLanding();
                }
            } else {
                this.func_184185_a(SoundInit.soundMap.get("pegasus_tame_success"), this.func_70599_aP(), this.func_70647_i());
            }
        }
    }

    @Override
    protected Item getSaddleItem() {
        return ModItems.PEGASUS_SADDLE_ITEM.get();
    }

    @Override
    public boolean isEating() {
        return this.field_70180_af.<Boolean>func_187225_a(EATING);
    }

    /**
     * Keeps movement subsystems in step with the flag: it clears the current path, then installs a
     * flying navigator, flight controller and no-gravity mode, or the ground equivalents.
     */
    public void setFlying(boolean flag) {
        this.field_70180_af.func_187227_b(FLYING, flag);
        this.field_70699_by.func_75499_g();
        if (flag) {
            this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
            this.field_70765_h = new FlightMoveController(this);
            // For example, nextInt(2400) returning 100 gives 2500 ticks of flight.
            this.flyingTimer = field_70146_Z.nextInt(MIN_FLYING_TIME) + MIN_FLYING_TIME;
            this.func_189654_d(true);
        } else {
            this.field_70765_h = new MovementController(this);
            this.field_70699_by = new GroundPathNavigator(this, this.field_70170_p);
            this.func_189654_d(false);
            // Landing also stops any eating.
            this.field_70180_af.func_187227_b(EATING, false);
        }
    }

    @Override
    protected void func_184225_p(Entity passenger) {
        // A rider leaving always triggers landing, so an abandoned airborne mount comes down.
        super.func_184225_p(passenger);
        this.setLanding();
    }
  
    @Override
    public void func_184232_k(Entity passenger) { 
        float del = this.field_70125_A / 50.0F;
        // For a pitch of 10 the scale is 0.2, so the rider moves 0.2 blocks against the look
        // vector; a pitch of 0 gives no shift.
        Vector3d vec = Vector3d.func_189986_a(this.field_70125_A, this.field_70177_z).func_186678_a(del);
        double d0 = this.func_226278_cu_() + this.func_70042_X() + passenger.func_70033_W();
        passenger.func_70107_b(this.func_226277_ct_() - vec.field_72450_a, d0, this.func_226281_cx_() - vec.field_72449_c);
    }

    @Override
    public boolean func_82171_bF() {
        Entity entity = this.getControllingPassenger();
        // Steering needs a passenger, taming and a saddle all at once; otherwise travel() falls
        // back to AI movement.
        return entity != null && this.isTamed() && this.isHorseSaddled();
    }

    @Override
    public double func_70042_X() {
        return 1.55F;
    }

    @Override
    @Nullable
    public Entity func_184179_bs() {
        return this.getControllingPassenger();
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        // The first passenger is treated as the controller and is cast to LivingEntity.
        return this.func_184188_bt().isEmpty() ? null : (LivingEntity)this.func_184188_bt().get(0);
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
        // Records where the pegasus first appeared before the parent spawn logic runs.
        this.spawnPos = this.func_233580_cy_();
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public boolean func_213397_c(double distanceToClosestPlayer) {
        // Tamed pegasi never despawn; untamed ones follow the parent rule.
        if (this.isTamed()) {
            return false;
        } else {
            return super.func_213397_c(distanceToClosestPlayer);
        }
    }

    @Override
    public void func_213352_e(Vector3d travelVector) {
        if (this.func_184188_bt().isEmpty() || !this.func_82171_bF()) {
            // Movement when not mounted
            this.field_70747_aH = 0.2F;
            super.func_213352_e(travelVector);
        } else {
            // Vertical speed is damped to 85 percent each step while ridden.
            this.func_213317_d(this.func_213322_ci().func_216372_d(1.0D, 0.85F, 1.0D));
            LivingEntity entity = this.getControllingPassenger();
            // The vertical input is consumed here, so a value that is not sent again has no effect
            // on the next step.
            double upDown = this.controlledUpDown;
            this.controlledUpDown = 0.0F;
            // Pressing down while standing on the ground dismounts the rider instead of moving.
            if (!this.isFlying() && this.func_233570_aj_() && upDown < 0) {
                entity.func_233575_bb_();
                return;
            }
            this.func_230245_c_(!this.isFlying());
            if (this.isFlying()) {
                this.field_70177_z = entity.field_70177_z;
                this.field_70126_B = this.field_70177_z;
                double moveForward = 0.0D;
                if (entity.field_191988_bg > 0.0F) {
                    moveForward = PegasusEntity.FLYING_SPEED_MOUNT;
                    // The mount's pitch mirrors the rider's, limited to plus or minus 10; a rider
                    // looking down at 30 gives the pegasus a pitch of -10.
                    this.field_70125_A = -MathHelper.func_76131_a(entity.field_70125_A, -10.0F, 10.0F);
                    this.func_70101_b(this.field_70177_z, this.field_70125_A);
                    if (!(entity.field_70125_A < -10F)) {
                        if (entity.field_70125_A > 10F) {
                        }
                    }
                }
                if (!this.isFlying() && upDown > 0) {
                    this.setFlying(true);
                } else if (this.isFlying() && upDown < 0 && this.field_70170_p.func_180495_p(this.func_233580_cy_().func_177979_c(2)).func_200132_m()) {
                    this.setFlying(false);
                    this.func_230245_c_(true);
                }       
                // Flight motion combines the rider's strafe, the consumed vertical input and 10.0
                // forward when the rider pushes forward, or 0 otherwise.
                super.func_213352_e(new Vector3d(entity.field_70702_br, upDown, moveForward));
            } else {
                this.field_70177_z = entity.field_70177_z;
                this.field_70126_B = this.field_70177_z;
                this.func_70101_b(this.field_70177_z, this.field_70125_A);
                this.field_70761_aq = this.field_70177_z;
                this.field_70759_as = this.field_70761_aq;
                this.field_70701_bs = entity.field_70701_bs;
                // Strafing uses half the rider's input and walking uses 0.4 of it.
                double strafe = entity.field_70702_br * 0.5F;
                double forward = entity.field_191988_bg * 0.4F;
                double vertical = entity.field_70701_bs;
                this.field_70138_W = 2.0F;
                this.field_70143_R = 0F;
                // Backward input is scaled to almost nothing, so -1 becomes -0.0004 and the mount
                // cannot really walk backward.
                if (forward <= 0.0F) {
                    forward *= 0.001F;
                }
                this.field_70747_aH = this.func_70689_ay() * 0.4F;
                // The travel step runs only when this side controls the passenger; otherwise a
                // player-ridden mount keeps just its vertical motion.
                if (this.func_184186_bw()) {
                    this.func_70659_e(0.5F);
                    super.func_213352_e(new Vector3d(strafe, vertical, forward));
                } else if (entity instanceof PlayerEntity) {
                    this.func_213293_j(0, this.func_213322_ci().field_72448_b, 0);
                }
                this.field_184618_aE = this.field_70721_aZ;
                double d1 = this.func_226277_ct_() - this.field_70169_q;
                double d2 = this.func_226281_cx_() - this.field_70166_s;

                // Horizontal distance moved this tick times 4, capped at 1; moving 0.1 blocks
                // gives 0.4, and limb swing eases 40 percent of the way toward it.
                float f2 = MathHelper.func_76133_a(d1 * d1 + d2 * d2) * 4.0F;
                if (f2 > 1.0F) {
                    f2 = 1.0F;
                }
                this.field_70721_aZ += (f2 - this.field_70721_aZ) * 0.4F;
                this.field_184619_aG += this.field_70721_aZ;
                // Looking up past -25 pitch while pressing forward takes off from the ground.
                if (entity.field_70125_A < -25f && entity.field_191988_bg > 0) {
                    this.setFlying(true);
                }
            }
        }
    }

    @Override
    protected boolean customizedTravel() {
        return true;
    }

    public static boolean canRarelySpawn(EntityType<? extends PegasusEntity> typeIn, IWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
        // Passes at 1 in 72000 first; forests then always pass because nextInt(1) is always 0,
        // while other biomes pass 1 in 2, so the overall odds are 1/72000 and 1/144000.
        if (randomIn.nextInt(CHANCE) == 0) {
            Biome biome = worldIn.func_226691_t_(pos);
            boolean forest = biome.func_201856_r() == Biome.Category.FOREST;
            if (randomIn.nextInt(forest ? 1 : 2) == 0) {
                // After both rolls pass, the standard mob placement check still decides whether
                // the spawn happens.
                return MobEntity.func_223315_a(typeIn, worldIn, reason, pos, randomIn);
            }
        }
        return false;
    }

    @Override
    protected SoundEvent func_184639_G() {
        return SoundInit.soundMap.get("pegasus_ambient");
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundInit.soundMap.get("pegasus_death");
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("pegasus_hurt");
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Footsteps play at 0.3 of the 3.9 sound volume, which is about 1.17.
        this.func_184185_a(SoundInit.soundMap.get("pegasus_footstep"), this.func_70599_aP() * 0.3f, this.func_70647_i());
    }

    @Override
    public float func_70599_aP() {
        // Used as the base volume for every pegasus sound played with this volume.
        return 3.9F;
    }

    /**
     * Enables the bait-dropping, self-removing behaviour handled in the server tick.
     */
    public void setDropsGold(boolean dropsGold) {
        this.dropsGold = dropsGold;
    }
}
