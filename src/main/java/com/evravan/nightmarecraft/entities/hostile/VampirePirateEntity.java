/*
 * A hostile mob with four values shared between server and client: a sneak-walk flag, a skin
 * variant, a blood-suck timer and a teleport cooldown. Halved ranged damage only lands when the
 * shooter holds a FirearmItem; other ranged hits make it try up to 64 random teleports instead. A
 * teleport goes from teleportRandomly to teleportTo, which lowers the spot onto a solid block and
 * posts an EnderTeleportEvent, and then to func_213373_a, which checks the cooldown, settles the
 * mob on the ground, rolls back on failure and starts an 80-tick cooldown on success. While it and
 * its target are both in water, it switches to a swimmer navigator and custom movement.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.goals.vampire.BitePlayerGoal;
import com.evravan.nightmarecraft.entities.goals.vampire.StalkPlayerGoal;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.util.Helpers;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class VampirePirateEntity extends MonsterEntity implements IAnimatable {
    
    /**
     * These data parameters are registered on the entity's data manager, so the GeckoLib predicate
     * can read their values on the client; func_70088_a gives each one its default.
     */
    private static final DataParameter<Boolean> SNEAKING = EntityDataManager.func_187226_a(VampirePirateEntity.class, DataSerializers.field_187198_h);
    /**
     * Skin variant: 1 by default, rolled to 1–3 at spawn, and the only one of the four saved to
     * NBT, under "texturetype".
     */
    private static final DataParameter<Integer> TEXTURE_TYPE = EntityDataManager.func_187226_a(VampirePirateEntity.class, DataSerializers.field_187192_b);
    /**
     * Ticks left of the blood-suck animation: startSuckAnim sets 14, and the server counts it down
     * by one each call of func_70636_d.
     */
    private static final DataParameter<Integer> SUCK_TIME = EntityDataManager.func_187226_a(VampirePirateEntity.class, DataSerializers.field_187192_b);
    /**
     * Ticks until the next teleport is allowed: 80 after each successful teleport, and any value
     * above 0 blocks teleporting.
     */
    private static final DataParameter<Integer> TP_COOLDOWN = EntityDataManager.func_187226_a(VampirePirateEntity.class, DataSerializers.field_187192_b);

    
    /**
     * Both navigators are built once in the constructor, and func_205343_av swaps between them.
     */
    protected final SwimmerPathNavigator waterNavigator;
    protected final GroundPathNavigator groundNavigator; 

    public VampirePirateEntity(EntityType<? extends VampirePirateEntity> type, World worldIn) {
        super(type, worldIn);
        // Replaces the default movement controller with the nested one below, which steers in
        // three dimensions while swimming after a target.
        this.field_70765_h = new VampirePirateEntity.MoveHelperController(this);
        
        // Gives water path nodes a weight of zero, so path planning does not steer around water.
        this.func_184644_a(PathNodeType.WATER, 0.0F);
        waterNavigator = new SwimmerPathNavigator(this, worldIn);
        groundNavigator = new GroundPathNavigator(this, worldIn);

    }

    @Override
    protected void func_184651_r() {
        // Target goals go to field_70715_bh and action goals to field_70714_bg; lower numbers take
        // priority, so BitePlayerGoal (2) beats StalkPlayerGoal (4) and wandering (5), and players
        // (5) beat villagers and iron golems (6) as targets.
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
        this.field_70714_bg.func_75776_a(5, new RandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
        this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
        this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal<>(this, VillagerEntity.class, true));
        this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal<>(this, IronGolemEntity.class, true));
        this.field_70714_bg.func_75776_a(4, new StalkPlayerGoal(this));
        this.field_70714_bg.func_75776_a(2, new BitePlayerGoal(this));
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        // A fixed 430, whichever player is passed.
        return 430;
    }

    @Override
    public boolean func_230279_az_() {
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        this.func_70643_av();
        // Sources rejected by func_180431_b end with false before any halving or teleport.
        if (this.func_180431_b(source)) {
            return false;
        } else {
            // Ranged branch: indirect sources or ones flagged by func_76352_a. These either deal
            // halved damage or cause a teleport, and never fall through to the melee halving
            // below.
            if (source instanceof IndirectEntityDamageSource || source.func_76352_a()) {
                
                Entity sourceEntity = source.func_76346_g();
                
                if(sourceEntity instanceof LivingEntity) {
                    LivingEntity player = (LivingEntity)sourceEntity;
                    // The halved amount (12 becomes 6) is applied only if the living source's
                    // main-hand item is a FirearmItem; otherwise control drops to the teleport
                    // attempt with nothing applied.
                    amount /= 2;
                    
                    // only firearms can hurt it from range; anything else makes it teleport away
                    if (player.func_184614_ca().func_77973_b() instanceof FirearmItem){
                        return super.func_70097_a(source, amount);
                    }
                }
                // Up to 64 random destinations are tried; the first success returns true with no
                // health lost. If the cooldown is running or every try fails, the hit is ignored
                // and false is returned.
                if (!cannotTeleportDueToCooldown()) {                            
                    for (int i = 0; i < 64; ++i) {
                        if (this.teleportRandomly()) {
                            return true;
                        }
                    }
                }
                return false;
            } else if(source.func_76346_g() instanceof PlayerEntity) {
                amount /= 2;
                this.func_70624_b((LivingEntity)source.func_76346_g());
            }
            return super.func_70097_a(source, amount);
        }
    }
    
    /**
     * Picks a random point within ±40 blocks on X and Z and from −32 to +31 on Y. For example,
     * nextDouble 0.75 gives +20 on X and nextInt 10 gives −22 on Y. Returns false without moving
     * when func_201670_d reports true or the entity is not alive.
     */
    public boolean teleportRandomly() {
        if (!this.field_70170_p.func_201670_d() && this.func_70089_S()) {
            double d0 = this.func_226277_ct_() + (this.field_70146_Z.nextDouble() - 0.5D) * 80.0D;
            double d1 = this.func_226278_cu_() + (double)(this.field_70146_Z.nextInt(64) - 32);
            double d2 = this.func_226281_cx_() + (this.field_70146_Z.nextDouble() - 0.5D) * 80.0D;
            return this.teleportTo(d0, d1, d2);
        } else {
            return false;
        }
    }
    
    public boolean teleportTo(double x, double y, double z) {
        BlockPos.Mutable blockpos$Mutable = new BlockPos.Mutable(x, y, z);

        // Moves the position down until it reaches a block whose material blocks movement, or
        // until Y reaches 0.
        while(blockpos$Mutable.func_177956_o() > 0 && !this.field_70170_p.func_180495_p(blockpos$Mutable).func_185904_a().func_76230_c()) {
           blockpos$Mutable.func_189536_c(Direction.DOWN);
        }

        BlockState blockstate = this.field_70170_p.func_180495_p(blockpos$Mutable);
        boolean flag = blockstate.func_185904_a().func_76230_c();
        // Only when a solid block was found is the event posted; a cancelled event aborts. The
        // event gets the original requested coordinates, and its target values, which listeners
        // may change, are used for the move.
        if (flag) {
           EnderTeleportEvent event = new EnderTeleportEvent(this, x, y, z, 0);
           if (MinecraftForge.EVENT_BUS.post(event)) return false;
           boolean teleport = this.func_213373_a(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
           // Plays the sound at the previous position values and again at the new position, unless
           // the entity is silent.
           if (teleport && !this.func_174814_R()) {
              this.field_70170_p.func_184148_a((PlayerEntity)null, this.field_70169_q, this.field_70167_r, this.field_70166_s, SoundEvents.field_187534_aX, this.func_184176_by(), 1.0F, 1.0F);
              this.func_184185_a(SoundEvents.field_187534_aX, 1.0F, Helpers.getRandomPitch());
           }

           return teleport;
        } else {
           return false;
        }
    }
    
    /**
     * Every teleport path ends here, so this cooldown check also guards teleportTo and
     * teleportRandomly. After one success, the 80-tick cooldown makes the rest of the 64-attempt
     * loop fail.
     */
    public boolean func_213373_a(double x, double y, double z, boolean hasParticles) {
        if (cannotTeleportDueToCooldown()) {
            return false;
        }
        boolean success = false;
        // The starting position is saved so a failed placement can be rolled back.
        double prevX = this.func_226277_ct_();
        double prevY = this.func_226278_cu_();
        double prevZ = this.func_226281_cx_();
        double posY = y;
        BlockPos tpPos = new BlockPos(x, y, z);
        World world = this.field_70170_p;
        if (world.func_175667_e(tpPos)) {
            boolean isOnGround = false;
            // Lowers the target one block at a time until the block below has solid material,
            // tracking the new height in posY; reaching Y 0 without ground leaves isOnGround
            // false.
            while(!isOnGround && tpPos.func_177956_o() > 0) {
                BlockPos tpPosBelow = tpPos.func_177977_b();
                BlockState tpPosBlockState = world.func_180495_p(tpPosBelow);
                if (tpPosBlockState.func_185904_a().func_76230_c()) {
                    isOnGround = true;
                } else {
                    --posY;
                    tpPos = tpPosBelow;
                }
            }

            if (isOnGround) {
                this.func_70634_a(x, posY, z);
                // The move counts only if func_226669_j_ accepts the entity at its new spot.
                if (world.func_226669_j_(this)) {
                    success = true;
                }
            }
        }

        if (!success) {
            // Puts the entity back at its saved position so a failed try leaves no trace.
            this.func_70634_a(prevX, prevY, prevZ);
            return false;
        } else {
            if (hasParticles) {
                // Status byte 46 is broadcast only when the caller asks for particles.
                world.func_72960_a(this, (byte)46);
            }

            // Clears the current path, so navigation does not keep heading for a destination
            // picked before the jump, then starts the cooldown.
            this.func_70661_as().func_75499_g();
            justTeleported();
            return true;
        }
    }


    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Both timers fall by one per call, only when func_201670_d is false: 14 suck ticks or 80
        // cooldown ticks run out after that many calls.
        if(!this.field_70170_p.func_201670_d()) {
            if(getSuckTime() > 0) {
                this.field_70180_af.func_187227_b(SUCK_TIME, this.getSuckTime() - 1);
            }
            
            if(this.cannotTeleportDueToCooldown()) {
                this.field_70180_af.func_187227_b(TP_COOLDOWN, this.field_70180_af.func_187225_a(TP_COOLDOWN) - 1);
            }
        }
    }

    @Override
    protected void func_70088_a() {
        // Defaults: not sneaking, skin 1, both timers at 0.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(SNEAKING, false);
        this.field_70180_af.func_187214_a(TEXTURE_TYPE, 1);
        this.field_70180_af.func_187214_a(SUCK_TIME, 0);
        this.field_70180_af.func_187214_a(TP_COOLDOWN, 0);
    }

    
    @Override
    public void func_213281_b(CompoundNBT compound) {
       super.func_213281_b(compound);
       // Only the skin is saved, so the suck timer and teleport cooldown start again at 0 after a
       // reload.
       compound.func_74768_a("texturetype", this.getTextureType());
    }
    
    @Override
    public void func_70037_a(CompoundNBT compound) {
       super.func_70037_a(compound);
       this.field_70180_af.func_187227_b(TEXTURE_TYPE, compound.func_74762_e("texturetype"));
    }

    public int getTextureType() {
        return this.field_70180_af.func_187225_a(TEXTURE_TYPE);
    }
    
    /**
     * Static, so it can be called before any instance exists; it layers five fixed attribute
     * values over the base mob defaults.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 5500.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.23D)
                .func_233815_a_(Attributes.field_233819_b_, 200D)
                .func_233815_a_(Attributes.field_233826_i_, 20D)
                .func_233815_a_(Attributes.field_233827_j_, 8D)
                ;
    }

    
    private boolean isSneakWalking() {
        return this.field_70180_af.func_187225_a(SNEAKING);
    }

    public void setSneakWalking(boolean flag) {
        this.field_70180_af.func_187227_b(SNEAKING, flag);
    }
    
    public int getSuckTime() {
        return this.field_70180_af.func_187225_a(SUCK_TIME);
    }
    
    public void startSuckAnim() {
        // Lasts 14 server ticks, during which the predicate shows the suck animation.
        this.field_70180_af.func_187227_b(SUCK_TIME, 14);
    }
    
    public void justTeleported() {
        this.field_70180_af.func_187227_b(TP_COOLDOWN, 80);
    }
    
    public void clearTeleportCooldown() {
        this.field_70180_af.func_187227_b(TP_COOLDOWN, 0);
    }
    
    public boolean cannotTeleportDueToCooldown() {
        return this.field_70180_af.func_187225_a(TP_COOLDOWN) > 0;
    }
    
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        
        // The suck animation takes priority over all movement animations and keeps looping while
        // the timer is above 0.
        if(getSuckTime() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.pirate.suckblood", true));
            return PlayState.CONTINUE;
        }
        
        // With limb swing between −0.15 and 0.15 the mob counts as still, so the controller stops
        // instead of playing a walk.
        if (event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
            return PlayState.STOP;
        }

        if (isSneakWalking()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.humanoid.sneakwalk", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.humanoid.walk", true));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // One controller with a transition length of 0 runs every animation through predicate.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    /**
     * Each instance keeps its own factory for getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }


    
    @Override
    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {        
        // Rolls the skin to 1, 2 or 3 before the parent spawn setup runs.
        this.field_70180_af.func_187227_b(TEXTURE_TYPE, this.field_70146_Z.nextInt(3) + 1);
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    
    
    @Override
    public boolean func_70648_aU() {
        return true;
    }
    
    
 
    @Override
    public void func_205343_av() {
        // Uses the same three-part test as func_213352_e and the move controller: func_70613_aW,
        // the entity in water, and its target in water. The flag passed to func_204711_a matches
        // the chosen navigator.
        if (!this.field_70170_p.field_72995_K) {
            if (this.func_70613_aW() && this.func_70090_H() && waterTargetSomethingIDK()) {
                this.field_70699_by = this.waterNavigator;
                this.func_204711_a(true);
            } else {
                this.field_70699_by = this.groundNavigator;
                this.func_204711_a(false);
            }
        }

    }

    /**
     * True only when there is a target and that target is itself in water; with no target it is
     * false, so swimming mode never starts.
     */
    private boolean waterTargetSomethingIDK() {
        LivingEntity livingentity = this.func_70638_az();
        return livingentity != null && livingentity.func_70090_H();
    }

    @Override
    public void func_213352_e(Vector3d travelVector) {
        // Swimming: small 0.01 acceleration along the travel vector, then movement by the current
        // motion, then damping to 90%, so a motion of 0.5 becomes 0.45.
        if (this.func_70613_aW() && this.func_70090_H() && waterTargetSomethingIDK()) {
            this.func_213309_a(0.01F, travelVector);
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.9D));
        } else {
            super.func_213352_e(travelVector);
        }
    }
    
    
    static class MoveHelperController extends MovementController {
        /**
         * Holds the concrete entity type so the controller can call waterTargetSomethingIDK and
         * read the target.
         */
        private final VampirePirateEntity drowned;


        public MoveHelperController(VampirePirateEntity entity) {
            super(entity);
            this.drowned = entity;
        }

        @Override
        public void func_75641_c() {
            LivingEntity livingentity = this.drowned.func_70638_az();

            if (this.drowned.waterTargetSomethingIDK() && this.drowned.func_70090_H()) {
                // Drifts upward by 0.002 per tick while the target is higher.
                if (livingentity != null && livingentity.func_226278_cu_() > this.drowned.func_226278_cu_()) {
                    this.drowned.func_213317_d(this.drowned.func_213322_ci().func_72441_c(0.0D, 0.002D, 0.0D));
                }

                // With no MOVE_TO request, or when func_75500_f reports true for the path, speed
                // is set to zero and no steering happens.
                if (this.field_188491_h != MovementController.Action.MOVE_TO || this.drowned.func_70661_as().func_75500_f()) {
                    this.drowned.func_70659_e(0.0F);
                    return;
                }

                double d0 = this.field_75646_b - this.drowned.func_226277_ct_();
                double d1 = this.field_75647_c - this.drowned.func_226278_cu_();
                double d2 = this.field_75644_d - this.drowned.func_226281_cx_();
                // Only the vertical offset is divided by the distance; the horizontal offsets stay
                // raw. For example, offsets of 3, 4 and 0 give a distance of 5 and d1 of 0.8.
                double d3 = (double) MathHelper.func_76133_a(d0 * d0 + d1 * d1 + d2 * d2);
                d1 /= d3;
                // The yaw toward the target comes from atan2 in degrees minus 90, and func_75639_a
                // turns toward it by at most 90 degrees per call.
                float f = (float) (MathHelper.func_181159_b(d2, d0) * (double) (180F / (float) Math.PI)) - 90.0F;
                this.drowned.field_70177_z = this.func_75639_a(this.drowned.field_70177_z, f, 90.0F);
                this.drowned.field_70761_aq = this.drowned.field_70177_z;
                float f1 = (float) (this.field_75645_e * this.drowned.func_233637_b_(Attributes.field_233821_d_));
                // Eases speed one-eighth of the way toward the goal speed: from 0 toward 0.23 it
                // gives about 0.029.
                float f2 = MathHelper.func_219799_g(0.125F, this.drowned.func_70689_ay(), f1);
                this.drowned.func_70659_e(f2);
                // Horizontal push grows with raw distance (×0.005) while vertical push uses the
                // normalized d1 (×0.1), so far targets pull harder sideways.
                this.drowned.func_213317_d(this.drowned.func_213322_ci().func_72441_c((double) f2 * d0 * 0.005D, (double) f2 * d1 * 0.1D, (double) f2 * d2 * 0.005D));
            } else {
                // Outside swimming mode, an airborne mob gets an extra 0.008 downward pull each
                // tick before the default controller runs.
                if (!this.drowned.field_70122_E) {
                    this.drowned.func_213317_d(this.drowned.func_213322_ci().func_72441_c(0.0D, -0.008D, 0.0D));
                }

                super.func_75641_c();
            }
        }
    }
    
    @Override
    protected SoundEvent func_184639_G() {
        // All four sounds come from SoundInit.soundMap by key; the footstep plays at volume 0.15
        // with a pitch from Helpers.getRandomPitch.
        return SoundInit.soundMap.get("vampire_pirate_ambient");
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundInit.soundMap.get("vampire_pirate_death");
    }
    
   @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("vampire_pirate_hurt");
    }
    
    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        this.func_184185_a(SoundInit.soundMap.get("vampire_pirate_walking"), 0.15F, Helpers.getRandomPitch());
    }
    
}
