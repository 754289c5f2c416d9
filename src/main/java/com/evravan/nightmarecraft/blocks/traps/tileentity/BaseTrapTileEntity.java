/*
 * Block entity base for traps that hold one living entity, wear down over server ticks and break
 * with an optional arrow effect. Mobs are held by stopping their running goals, adding a
 * top-priority DoNothingGoal and giving them Slowness. Players are frozen through
 * MovementController, hit once and released by a scheduled task. Each server tick damages the held
 * entity while its box overlaps the trap block and subtracts a weight factor from trapHealth. At
 * zero or below the tick removes the block and applies at most one of the ice, fire, small-bomb or
 * mega-bomb effects. State reaches clients through the update tag, where the held entity travels
 * as a UUID that getTrappedEntity resolves on a server world.
 */
package com.evravan.nightmarecraft.blocks.traps.tileentity;

import com.evravan.nightmarecraft.blocks.traps.TrapDamageSource;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.ducks.LivingEntityDuck;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractFireBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public abstract class BaseTrapTileEntity extends TileEntity implements IAnimatable, ITickableTileEntity {

    /**
     * GeckoLib animation state for this block entity, handed out by getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);

    /**
     * Remaining durability, lowered by getMobWeightFactor each server tick and by doDamageToTrap;
     * the block breaks once it is 0 or below. Subclass constructors replace the 100.
     */
    protected int trapHealth = 100;
    /**
     * Amplifier of the Slowness effect given to a trapped mob.
     */
    protected int potionAmplifier = 20;

    /**
     * Set once something is caught and sent to clients, where it switches the animation from
     * planted to trigger.
     */
    public boolean trapActivated = false;

    /**
     * At most one of these flags takes effect when the trap breaks, checked in the order ice,
     * fire, small bomb, mega bomb.
     */
    protected boolean iceArrowEquip;
    protected boolean fireArrowEquip;
    protected boolean smallBombArrowEquip;
    protected boolean megaBombArrowEquip;

    /**
     * Entity currently held, null when empty; only mobs are stored here, not players.
     */
    @Nullable
    protected LivingEntity trappedEntity;
    /**
     * UUID read from an update tag, waiting for getTrappedEntity to turn it into trappedEntity.
     */
    protected UUID id;
    protected BlockState trapState;

    /**
     * Goal added to a trapped mob, kept so it can be removed again on release.
     */
    protected Goal doNothingGoal;

    public BaseTrapTileEntity(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    public abstract int getTrapDamage();

    /**
     * Set the trapped entity or remove it.
     */
    public boolean setEntityTrapped(@Nullable LivingEntity livingEntity) {
        // Returns false only when an entity is already held and another is offered; a null
        // argument releases. Any other non-null entity returns true, though only mobs are stored.
        if (this.hasTrappedEntity() && livingEntity != null) {
            return false;
        } else {
            // Clearing removes the mob goal, the pending id and trappedEntity.
            if (livingEntity == null) {
                if (this.trappedEntity != null && this.trappedEntity instanceof MobEntity) {
                    ((MobEntity)this.trappedEntity).field_70714_bg.func_85156_a(this.doNothingGoal);
                }

                this.id = null;
                this.doNothingGoal = null;
                this.trappedEntity = null;
            } else {
                if (livingEntity instanceof MobEntity) {
                    MobEntity mob = (MobEntity)livingEntity;
                    // Stops every running goal, then adds DoNothingGoal at priority 0, the
                    // highest, so the mob stays idle while held.
                    mob.field_70714_bg.func_220888_c().filter(PrioritizedGoal::func_220773_g).forEach(PrioritizedGoal::func_75251_c);
                    mob.field_70714_bg.func_75776_a(0, this.doNothingGoal = new DoNothingGoal(mob, this));

                    // Slowness lasts as many ticks as the trap's current health; a fresh large
                    // trap gives 1000 ticks at amplifier 40.
                    mob.func_195064_c(new EffectInstance(Effects.field_76421_d, this.getTrapHealth(), this.potionAmplifier));
                    this.trappedEntity = livingEntity;
                }
                else if (livingEntity instanceof PlayerEntity) {
                    // Players are frozen, hit once with the trap damage and shown as activated
                    // right away.
                    MovementController.setPlayerFrozen((PlayerEntity)livingEntity, true, false);
                    ((PlayerEntity) livingEntity).func_70097_a(TrapDamageSource.trapDamage, this.getTrapDamage());
                    this.setActivated(true);
                    // Notifies a block update so clients receive the new update tag and switch to
                    // the trigger animation.
                    field_145850_b.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 2);
                    // After 5.0 in the Scheduler's units the player is unfrozen and health set to
                    // 0, so the next server tick breaks the block; the health check there does not
                    // need a held entity.
                    Scheduler.schedule(5.0, () -> {
                        MovementController.setPlayerFrozen((PlayerEntity)livingEntity, false, false);
                        this.trapHealth = 0;
                    });
                }

            }

            return true;
        }
    }

    /**
     * Get the trapped entity.
     */
    public LivingEntity getTrappedEntity() {
        // If it is server side...
        if (this.id != null && field_145850_b instanceof ServerWorld) {
            // Look up the entity via the id.
            Entity entity = ((ServerWorld)this.field_145850_b).func_217461_a(this.id);
            // id is cleared before setEntityTrapped runs, because that call reaches
            // hasTrappedEntity and this method again and would otherwise repeat the lookup. Client
            // worlds keep id and return trappedEntity unchanged.
            this.id = null;
            // A UUID that matches nothing loaded, or a non-living entity, is dropped.
            if (entity instanceof LivingEntity) {
                // Set the trapped entity goals, etc.
                this.setEntityTrapped((LivingEntity) entity);
            }
        }
        return this.trappedEntity;
    }

    /**
     * Checks if there is a trapped entity in the trap.
     */
    public boolean hasTrappedEntity() {
        // May resolve a pending id as a side effect, which can change trappedEntity.
        return this.getTrappedEntity() != null;
    }

    public boolean isThisEntityTrapped(LivingEntity entity) {
        // Reference comparison; null matches when the trap is empty.
        return this.getTrappedEntity() == entity;
    }

    @Override
    public void func_73660_a() {
        // Called before the side check, so on the server a pending id is resolved before the trap
        // logic runs.
        LivingEntity trapped = getTrappedEntity();

        // All trap logic below runs on the server only.
        if (!field_145850_b.field_72995_K) {
            if (trapped != null) {
                field_145850_b.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 2);
                this.setActivated(true);
                //only damage a living entity if they're inside the block trap's bounds.
                if (trapped.func_174813_aQ().func_72326_a(new AxisAlignedBB(this.field_174879_c)) && trapped.func_70089_S()) {
                    trapped.func_70097_a(TrapDamageSource.trapDamage, getTrapDamage());
                }
                else {
                    // An entity that has left the trap's block space or died is released.
                    setEntityTrapped(null);
                }
            }

            if (isActivated() && trapped != null) {
                System.out.println("This Trap remaining hp " + this.trapHealth);

                    if (getTrapHealth() > 0) {
                        // While something is held, health drops by the weight factor each tick; a
                        // base trap at 100 holding a mob with 20 max health loses 5 per tick and
                        // breaks after 20 ticks.
                        this.trapHealth = trapHealth - getMobWeightFactor(trapped);
                    }
                }

               if (getTrapHealth() <= 0) {
                   field_145850_b.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 2);
                   // Removes the trap block without drops before the arrow effect is applied.
                   field_145850_b.func_175655_b(this.field_174879_c, false);

                   // Only the first equipped effect in this chain fires, and only the ice and fire
                   // flags are cleared afterwards.
                   if (isIceArrowEquip()) {
                       // The 10 passed here becomes 200 ticks in setFrozen.
                       setFrozen(10, trapped);
                       setIceArrowEquip(false);
                   }
                   else if (isFireArrowEquip()) {
                       // Fire is centred on the trap block, with radius 5 and a 1-in-2 chance for
                       // each air position.
                       setFireRadius(field_145850_b, this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(),
                               this.func_174877_v().func_177952_p(), 5.0F, 2);
                       setFireArrowEquip(false);
                   }
                   else if (isSmallBombArrowEquip()) {
                       if (getTrappedEntity() != null) {
                           // Explodes at the held entity, with y raised by 1/16 of its height; the
                           // mega variant uses radius 8 instead of 4.
                           setTrapExplosion(field_145850_b, getTrappedEntity().func_226277_ct_(), getTrappedEntity().func_226283_e_(0.0625), getTrappedEntity().func_226281_cx_(), 4.0F);
                       }
                   }
                   else if (isMegaBombArrowEquip()) {
                       if (getTrappedEntity() != null) {
                           setTrapExplosion(field_145850_b, getTrappedEntity().func_226277_ct_(), getTrappedEntity().func_226283_e_(0.0625), getTrappedEntity().func_226281_cx_(), 8.0F);
                       }
                   }

                   // Released last so the effects above can still read the held entity.
                   setEntityTrapped(null);
               }
            }

            if (!isActivated()) {

            }

            if (isActivated()) {
            }
    }

    public int getTrapHealth() {
        return trapHealth;
    }

    public void doDamageToTrap(float damageAmount) {
        // The cast truncates toward zero, so 100 - 2.7 leaves 97; a negative amount raises health.
        this.trapHealth = (int) (this.trapHealth - damageAmount);
    }

    public boolean isActivated() {
        return trapActivated;
    }

    public void setActivated(boolean setActivated) {
        this.trapActivated = setActivated;
    }

    public boolean isIceArrowEquip() {
        return iceArrowEquip;
    }

    public void setIceArrowEquip(boolean iceArrowEquip) {
        this.iceArrowEquip = iceArrowEquip;
    }

    public boolean isFireArrowEquip() {
        return fireArrowEquip;
    }

    public void setFireArrowEquip(boolean fireArrowEquip) {
        this.fireArrowEquip = fireArrowEquip;
    }

    public void setSmallBombArrowEquip(boolean smallBombArrowEquip) {
        this.smallBombArrowEquip = smallBombArrowEquip;
    }

    public boolean isSmallBombArrowEquip() {
        return smallBombArrowEquip;
    }

    public void setMegaBombArrowEquip(boolean megaBombArrowEquip) {
        this.megaBombArrowEquip = megaBombArrowEquip;
    }

    public boolean isMegaBombArrowEquip() {
        return megaBombArrowEquip;
    }

    public void setFrozen(int ticks, @Nullable LivingEntity entity) {
        if (entity == null) {
            return;
        }

        // Seconds to ticks at 20 per second, so 10 gives 200.
        int duration = ticks * 20;

        ((LivingEntityDuck)entity).setFrozen(duration);
        entity.func_184185_a(SoundEvents.field_187561_bM, 1.0F, Helpers.getRandomPitch());
    }

    public void setFireRadius(World world, double x, double y, double z, float radius, int probability) {

        if (!world.field_72995_K) {
            // Only the first explosion stage runs, which gathers affected positions and hurts
            // nearby entities; no blocks are broken here.
            Explosion explosion = new Explosion(world, null, DamageSource.field_76372_a, null, x, y, z, radius, true, Explosion.Mode.NONE);
            explosion.func_77278_a();

            for (BlockPos blockpos : explosion.func_180343_e()) {
                // nextInt(probability) == 0 gives a 1-in-probability chance per position, and only
                // air positions catch fire; probability must be positive.
                if (world.field_73012_v.nextInt(probability) == 0 && this.field_145850_b.func_180495_p(blockpos).func_196958_f()) {
                    world.func_175656_a(blockpos, AbstractFireBlock.func_235326_a_(world, blockpos));
                }
            }
        }
    }

    public void setTrapExplosion(World world, double x, double y, double z, float explosionRadius) {

        if (!world.field_72995_K) {
            // The trapped entity is passed as the exploder, and DESTROY lets the blast break
            // blocks.
            world.func_217385_a(this.trappedEntity, x, y, z, explosionRadius, Explosion.Mode.DESTROY);
        }
    }

    public int getMobWeightFactor(@Nullable LivingEntity entity) {

        // Callers pass a non-null entity. Heavier mobs wear the trap faster: max health of 1000 or
        // more costs 50 per tick, above 100 and below 999 costs 20, anything else costs 5.
        if (entity.func_110138_aP() >= 1000) {
            return 50;
        }
        else if (entity.func_110138_aP() > 100 && entity.func_110138_aP() < 999) {
            return 20;
        }
        else {
            return 5;
        }
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // One controller, trap_controller, with a transition length of 0 and driven by predicate.
        animationData.addAnimationController(new AnimationController<>(this, "trap_controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    protected <P extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // Animations are picked only on the client; the server leaves the controller as it is, and
        // the result is always CONTINUE.
        if (this.field_145850_b.field_72995_K) {
            if (isActivated()) {
                event.getController().setAnimation((new AnimationBuilder().addAnimation("trap.small.trigger")));
            }
            else if (!isActivated()) {
                event.getController().setAnimation((new AnimationBuilder().addAnimation("trap.small.planted")));
            }
        }

        return PlayState.CONTINUE;
    }

    @Override
    public SUpdateTileEntityPacket func_189518_D_()
    {
        // Wraps the whole update tag, so a block update carries all trap state.
        return new SUpdateTileEntityPacket(this.field_174879_c, 1, this.func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt)
    {
        // Uses the block state at the packet's position together with the packet's tag.
        this.handleUpdateTag(this.field_145850_b.func_180495_p(pkt.func_179823_a()), pkt.func_148857_g());
    }

    /**
     * Writes the trap state that is sent to the client.
     */
    @Override
    public CompoundNBT func_189517_E_() {
        CompoundNBT compoundNBT = super.func_189517_E_();
        compoundNBT.func_74757_a("trapActivated", this.trapActivated);
        compoundNBT.func_74768_a("trapHealth", this.trapHealth);
        compoundNBT.func_74757_a("iceArrowEquip", this.iceArrowEquip);
        compoundNBT.func_74757_a("fireArrowEquip", this.fireArrowEquip);
        compoundNBT.func_74757_a("smallBombArrowEquip", this.smallBombArrowEquip);
        compoundNBT.func_74757_a("megaBombArrowEquip", this.megaBombArrowEquip);

        // The entity goes out as a UUID, and only while it is alive, because the receiver must
        // look it up in its own world.
        if (this.trappedEntity != null && this.trappedEntity.func_70089_S()) {
            compoundNBT.func_186854_a("trapped_entity", this.trappedEntity.func_110124_au());
        }

        return compoundNBT;
    }


    /**
     * Handles an update tag received from {@link #func_189517_E_()}
     */
    @Override
    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        this.trapActivated = tag.func_74767_n("trapActivated");
        this.trapHealth = tag.func_74762_e("trapHealth");
        this.iceArrowEquip = tag.func_74767_n("iceArrowEquip");
        this.fireArrowEquip = tag.func_74767_n("fireArrowEquip");
        this.smallBombArrowEquip = tag.func_74767_n("smallBombArrowEquip");
        this.megaBombArrowEquip = tag.func_74767_n("megaBombArrowEquip");

        // Without a UUID in the tag, id keeps its previous value.
        if (tag.func_186855_b("trapped_entity")) {
            this.id = tag.func_186857_a("trapped_entity");
        }
    }

}
