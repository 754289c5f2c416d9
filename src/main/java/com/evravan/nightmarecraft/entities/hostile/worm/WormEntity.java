/*
 * The worm's head, which owns twelve WormBodyEntity segments that summonBody spawns as a chain
 * hanging behind it. On each func_70636_d call, the side where field_72995_K is false rebuilds the
 * chain if its first segment is missing or fails func_70089_S, steers through
 * WormHeadMovementController and re-stamps every segment's index. The rush and jump goals flip the
 * jumping and rushing flags and the two jaw values. The flags switch the head controller between
 * wandering and chasing, and the jaw values drive two GeckoLib animation controllers.
 * spawnParticles runs on both sides: one side sprays block particles, the other launches surface
 * blocks as falling blocks while a target exists.
 */
package com.evravan.nightmarecraft.entities.hostile.worm;

import com.evravan.nightmarecraft.entities.IDontBurn;
import com.evravan.nightmarecraft.entities.controller.FlightMoveController;
import com.evravan.nightmarecraft.entities.goals.global.BetterTargetGoal;
import com.evravan.nightmarecraft.entities.goals.worm.JumpOnTargetWormGoal;
import com.evravan.nightmarecraft.entities.goals.worm.RushOnTargetWormGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.IFlyingAnimal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class WormEntity extends MonsterEntity implements IAnimatable, IWorm, IFlyingAnimal, IDontBurn {
    /**
     * Segment count; it sizes bodyParts and must not exceed the twelve entries of WormBodyEntity's
     * offsets table.
     */
    public static final int BODY_PART = 12;
    public static final float SPEED = 1;

    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * Holds nulls until summonBody first runs. Loops over it, including the one in func_70636_d
     * and setAcceleration, assume every slot is filled.
     */
    private WormBodyEntity[] bodyParts = new WormBodyEntity[BODY_PART];

    /**
     * Synced jaw values. OPENING_JAW is read by both animation predicates and isMouthOpen;
     * CLOSING_JAW is read only by predicateAttack.
     */
    private static final DataParameter<Boolean> OPENING_JAW = EntityDataManager.func_187226_a(WormEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> CLOSING_JAW = EntityDataManager.func_187226_a(WormEntity.class, DataSerializers.field_187198_h);

    /**
     * Together with rushing, this is what doingThings reports, and it chooses between wandering
     * and chasing in WormHeadMovementController.update.
     */
    private boolean jumping = false;
    private boolean rushing = false;
    /**
     * Stored only for callers through setShouldOpen and getShouldOpen; nothing in this class reads
     * it.
     */
    private boolean shouldOpen = false;

    private WormHeadMovementController motionController;
    /**
     * Centre of the wandering area. It stays null until loaded from NBT or until
     * WormHeadMovementController.moveUnderGround fills it with the current position.
     */
    private BlockPos spawnPos;

    public WormEntity(EntityType<? extends MonsterEntity> type, World worldIn) {
        super(type, worldIn);

        this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);

        this.motionController = new WormHeadMovementController(this, 0, 30, 30);
        this.field_70765_h = new FlightMoveController(this);

        this.field_70145_X = true;
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(OPENING_JAW, false);
        this.field_70180_af.func_187214_a(CLOSING_JAW, false);
        super.func_70088_a();
    }

    @Override
    protected void func_184651_r() {
        // With a GoalSelector, lower numbers run first, so rushing at 1 outranks jumping at 10.
        this.field_70715_bh.func_75776_a(1, new BetterTargetGoal<>(this, PlayerEntity.class));
        this.field_70714_bg.func_75776_a(1, new RushOnTargetWormGoal(this));
        this.field_70714_bg.func_75776_a(10, new JumpOnTargetWormGoal(this));
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        // Returns 80000 for every player.
        return 80000;
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 1300000D)
                .func_233815_a_(Attributes.field_233821_d_, 1D)
                .func_233815_a_(Attributes.field_233822_e_, 10D)
                .func_233815_a_(Attributes.field_233819_b_, 200D)
                .func_233815_a_(Attributes.field_233823_f_, 10D);
    }

    @Override
    public void func_70636_d() {
        this.field_70143_R = 0;

        if (!this.field_70170_p.field_72995_K) {
            // Only the first segment is checked. When it dies the whole chain is rebuilt, and the
            // old segments behind it then remove themselves because their parents fail
            // func_70089_S.
            if (this.bodyParts[0] == null || !this.bodyParts[0].getBody().func_70089_S()) {
                this.summonBody();
            }

            // Runs after any rebuild, so the controller and the setAcceleration loop never meet an
            // empty bodyParts slot.
            this.motionController.update();

            // Re-applied on every call. This is the only place the shown code gives segments 1 to
            // 11 their own index, after which getOffset and getBodyPart read the right value.
            for (int i = 0; i < BODY_PART; i++) {
                this.bodyParts[i].setPart(i);
            }
        }

        // Called on both sides, and spawnParticles branches on field_72995_K internally.
        this.spawnParticles();

        super.func_70636_d();
    }

    /**
     * Loops "idle" as long as OPENING_JAW is false. Once the jaw opens, it clears the controller's
     * cache and stops, leaving the screen to predicateAttack.
     */
    private <E extends IAnimatable> PlayState predicateIdle(AnimationEvent<E> event) {
        if (!this.field_70180_af.func_187225_a(OPENING_JAW)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
            return PlayState.CONTINUE;
        }

        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    /**
     * OPENING_JAW is checked first, so if both values are true the jaws play opening and then loop
     * open, ignoring closing.
     */
    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        if (this.field_70180_af.func_187225_a(OPENING_JAW)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("jaws_opening", false).addAnimation("jaws_open", true));
            return PlayState.CONTINUE;
        }

        if (this.field_70180_af.func_187225_a(CLOSING_JAW)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("jaws_closing", false));
            return PlayState.CONTINUE;
        }

        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    /**
     * Both controllers are registered with a transition of 0 and run side by side, each one gated
     * by the jaw values.
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "predicateIdle", 0, this::predicateIdle));
        data.addAnimationController(new AnimationController(this, "predicateAttack", 0, this::predicateAttack));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public float getOffset() {
        // Fixed spacing for the head, added to segment 0's offset when segment 0 decides whether
        // to move.
        return 2.3F;
    }

    /**
     * Spawns every segment at the head's exact position, each attached to the one before and the
     * first to the head. Because a segment moves only when its parent is farther than their
     * combined offsets, the chain unfolds as the head pulls away.
     */
    private void summonBody() {
        WormBodyEntity first = new WormBodyEntity(ModEntityTypes.WORM_BODY.get(), this.field_70170_p);
        first.setAttachedTo(this);
        first.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
        this.bodyParts[0] = first;
        this.field_70170_p.func_217376_c(first);
        first.setPart(0);

        for (int i = 1; i < BODY_PART; i++) {
            WormBodyEntity body = new WormBodyEntity(ModEntityTypes.WORM_BODY.get(), this.field_70170_p);
            body.setAttachedTo(this.bodyParts[i - 1]);
            body.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
            this.bodyParts[i] = body;
            this.field_70170_p.func_217376_c(body);
            first.setPart(i);
        }
    }

    @Override
    public IWorm getParent() {
        // A null parent marks the head as the root of the chain.
        return null;
    }

    @Override
    public LivingEntity getBody() {
        return this;
    }

    @Override
    public void func_70020_e(CompoundNBT compound) {
        // Reads the position only when a long tag named "spawnPos" exists; otherwise spawnPos
        // keeps its value, null on a fresh entity.
        if (compound.func_150297_b("spawnPos", Constants.NBT.TAG_LONG)) {
            this.spawnPos = BlockPos.func_218283_e(compound.func_74763_f("spawnPos"));
        }

        super.func_70020_e(compound);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        // Writes nothing while spawnPos is null, so a worm saved before its first wander reloads
        // without one.
        if (this.spawnPos != null) {
            compound.func_74772_a("spawnPos", this.spawnPos.func_218275_a());
        }

        super.func_213281_b(compound);
    }

    @Override
    protected void func_82167_n(Entity entityIn) {
        // Same contact rule as WormBodyEntity: worm pieces are spared and everything else takes 2.
        if (!(entityIn instanceof IWorm)) {
            entityIn.func_70097_a(DamageSource.func_76358_a(this), 2);
        }
    }

    public boolean doingThings() {
        return this.jumping || this.rushing;
    }

    /**
     * Only records the flag for doingThings and does not call the superclass.
     */
    public void func_70637_d(boolean flag) {
        this.jumping = flag;
    }

    public void setRushing(boolean flag) {
        this.rushing = flag;
    }

    public void setShouldOpen(boolean shouldOpen) {
        this.shouldOpen = shouldOpen;
    }

    public boolean getShouldOpen() {
        return this.shouldOpen;
    }

    public boolean getRushing() {
        return this.rushing;
    }

    public BlockPos getSpawnPos() {
        return this.spawnPos;
    }

    public void setSpawnPos(BlockPos spawnPos) {
        this.spawnPos = spawnPos;
    }

    public WormHeadMovementController getController() {
        return this.motionController;
    }

    /**
     * Returns the live array itself, so a caller sees each rebuild by summonBody and can change
     * its slots.
     */
    public WormBodyEntity[] getBodyParts() {
        return this.bodyParts;
    }

    public boolean isInGround() {
        // Compares against the default state of Blocks.field_150350_a by reference, so any other
        // state above the head counts as being in the ground.
        return this.field_70170_p.func_180495_p(this.func_233580_cy_().func_177984_a()) != Blocks.field_150350_a.func_176223_P();
    }

    public void setOpeningJaw(boolean flag) {
        this.field_70180_af.func_187227_b(OPENING_JAW, flag);
    }

    public void setCloseJaw(boolean flag) {
        this.field_70180_af.func_187227_b(CLOSING_JAW, flag);
    }

    /**
     * Reports OPENING_JAW only; CLOSING_JAW has no effect here.
     */
    public boolean isMouthOpen() {
        return this.field_70180_af.func_187225_a(OPENING_JAW);
    }

    @Override
    public boolean func_213397_c(double distanceToClosestPlayer) {
        return false;
    }

    public void spawnParticles() {
        int prof = 15;

        // For a func_213311_cf of 3.0, x and z each run from -3 to 3, giving 49 columns per call.
        for (int x = (int) -this.func_213311_cf(); x <= this.func_213311_cf(); x++) {
            for (int z = (int) -this.func_213311_cf(); z <= this.func_213311_cf(); z++) {
                // Unlike the segment version, each column is shifted by x and z before the surface
                // search, so every block in the footprint is sampled.
                BlockPos p = EntityHelper.getSurfaceLevel(this.field_70170_p, this.func_233580_cy_().func_177981_b(prof).func_177982_a(x, 0, z));

                if (!this.field_70170_p.func_180495_p(p.func_177984_a()).func_185904_a().func_76230_c()) {
                    if (this.field_70170_p.field_72995_K) {
                        // Same probability as in WormBodyEntity. A surface 10 above gives chance
                        // 5/15 ≈ 0.33, so a particle appears about 83% of the time.
                        float chance = (float) ((prof - (p.func_177956_o() - this.func_226278_cu_())) / prof);

                        if ((this.field_70146_Z.nextFloat() * 2) > chance) {
                            BlockParticleData data = new BlockParticleData(ParticleTypes.field_197611_d, this.field_70170_p.func_180495_p(p));
                            double pX = p.func_177958_n() + this.field_70146_Z.nextDouble() + x;
                            double pZ = p.func_177952_p() + this.field_70146_Z.nextDouble() + z;

                            this.field_70170_p.func_195594_a(data, pX, p.func_177956_o() + 1, pZ, 0,0 , 0);
                        }

                    } else if (p.func_177956_o() - this.func_226278_cu_() <= 0 && p.func_177956_o() - this.func_226278_cu_() > -2 && this.func_70638_az() != null) {
                        // Throws the surface block up as a falling block while chasing a target
                        FallingBlockEntity e = new FallingBlockEntity(this.field_70170_p, p.func_177958_n() + 0.5F, p.func_177956_o() + 0.1F, p.func_177952_p() + 0.5F, this.field_70170_p.func_180495_p(p));
                        // Clears the source block before the falling block spawns, so the block is
                        // moved rather than copied.
                        this.field_70170_p.func_217377_a(p, false);
                        e.field_145812_b = -1000;
                        e.func_184530_a(e.func_233580_cy_());
                        // Launches it straight up at 0.5 with no sideways speed.
                        e.func_70016_h(0, 0.5, 0);
                        this.field_70170_p.func_217376_c(e);
                    }
                }
            }
        }
    }
}
