/*
 * Runs a water mob that swims with two tail sub-hitboxes, can sit on a dry block beside water, and
 * picks a looping animation from its state. The sitting flag and the seat position are synced
 * values. While sitting, the tick method pins the mob to the seat, turns it toward a spot near the
 * water and now and then calls resetState to send it back. While not sitting, the server counts
 * timer up toward maxTimer. Each tick ends with hitbox.update, and updateHitboxPos chooses the
 * sitting or swimming layout for the two tail parts; saving and loading round-trip all of this
 * state.
 */
package com.evravan.nightmarecraft.entities.passive.merpeople;

import com.evravan.nightmarecraft.entities.NCWaterEntity;
import com.evravan.nightmarecraft.entities.controller.RotationBodyController;
import com.evravan.nightmarecraft.entities.controller.WaterCreatureLookController;
import com.evravan.nightmarecraft.entities.controller.WaterCreatureMoveController;
import com.evravan.nightmarecraft.entities.goals.water.merpeople.SitDryBlockGoal;
import com.evravan.nightmarecraft.entities.goals.water.merpeople.WaterPanicWhenCloseGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.passive.BabySealEntity;
import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.util.IComplexHitboxEntity;
import com.evravan.nightmarecraft.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.BodyController;
import net.minecraft.entity.ai.goal.FindWaterGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Class for Merpeople standing/swimming version in the beach/sea.
 */
public class MerPeopleEntity extends NCWaterEntity implements IAnimatable, IComplexHitboxEntity {
    /**
     * Holds the two tail parts made by createHitboxes; the layout methods address them by index, 0
     * for the near part and 1 for the far part.
     */
    private final SubHitboxManager hitbox;

    AnimationFactory factory = new AnimationFactory(this);

    // Specific to merpeople
    protected static final DataParameter<Integer> SEX = EntityDataManager.func_187226_a(MerPeopleEntity.class,
            DataSerializers.field_187192_b);
    /**
     * Variant number, seeded at random from 0 to 3; subclasses may override getVariance instead.
     */
    protected static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(MerPeopleEntity.class,
            DataSerializers.field_187192_b);
    /**
     * Read by movePredicate, updateHitboxPos and the tick; when true, the tick expects
     * BLOCK_SITTING to hold a real position.
     */
    protected static final DataParameter<Boolean> SITING = EntityDataManager.func_187226_a(MerPeopleEntity.class,
            DataSerializers.field_187198_h);
    /**
     * Starts as EntityHelper.DATAMANAGER_NULL_POS, which getSittingPos reports as null.
     */
    protected static final DataParameter<BlockPos> BLOCK_SITTING = EntityDataManager
            .func_187226_a(MerPeopleEntity.class, DataSerializers.field_187200_j);

    /**
     * timer counts up by one per server tick while not sitting and stops at maxTimer; resetState
     * sets maxTimer to between 1000 and 1999. Both are saved with the entity, and maxTimer starts
     * at 0, so timer does not move until resetState or a load sets a limit.
     */
    public int    timer    = 0;
    public int    maxTimer = 0;
    /**
     * Cached target from getSea, refreshed every 20 ticks while sitting; null when no water was
     * found beside the seat.
     */
    private BlockPos look = null;

    /**
     * The water move and look controllers replace the defaults before the hitbox manager is built.
     */
    public MerPeopleEntity(EntityType<? extends MerPeopleEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70765_h = new WaterCreatureMoveController(this);
        this.field_70749_g = new WaterCreatureLookController(this, 10);

        this.hitbox = new SubHitboxManager(this);
    }

    @Override
    public void updateHitboxPos() {
        if (isSitting()) {
            updateHitboxPosSitting();
        } else {
            updateHitboxPosSwimming();
        }
    }

    /**
     * Both parts hang at body height when moving. If the offset after negation is (-0.5, 0, 0.3),
     * part 0 sits at x-0.5, z+0.3 and part 1 at x-0.9, z+0.54.
     */
    private void updateHitboxPosSwimming() {
        // Barely moving since last tick?
        if (new Vector3d(this.field_70169_q, this.field_70167_r, this.field_70166_s)
                .func_72436_e(this.func_213303_ch()) < 0.005) {
            // Hang the tail parts straight down.
            this.hitbox.directSetPos(0, this.func_226277_ct_(), this.func_226278_cu_() - 0.5,
                    this.func_226281_cx_());
            this.hitbox.directSetPos(1, this.func_226277_ct_(), this.func_226278_cu_() - 1.0,
                    this.func_226281_cx_());
        } else {
            // Trail the tail parts behind the body, against the movement direction.
            Vector3d dir = this.hitbox.calcDirection();
            dir = dir.func_186678_a(-1.0d);

            this.hitbox.directSetPos(0, this.func_226277_ct_() + dir.field_72450_a, this.func_226278_cu_(),
                    this.func_226281_cx_() + dir.field_72449_c);
            // Scales the already negated offset, so the far part is 1.8 times as far out as the
            // near one.
            dir = dir.func_186678_a(1.8d);
            this.hitbox.directSetPos(1, this.func_226277_ct_() + dir.field_72450_a, this.func_226278_cu_(),
                    this.func_226281_cx_() + dir.field_72449_c);
        }
    }

    /**
     * Expects a seat to be set. It checks the four side neighbours of the block under the seat and
     * takes the first that is water. If none is water, it uses the seat itself, then centres both
     * parts on that block, 0.2 above and 0.6 below its base.
     */
    private void updateHitboxPosSitting() {
        BlockPos sea = this.getSittingPos();

        BlockPos chair = this.getSittingPos().func_177977_b();
        // The test is identity with the water block's default state, so water in any other state
        // does not match.
        if (this.field_70170_p.func_180495_p(chair.func_177976_e()) == Blocks.field_150355_j.func_176223_P()) {
            sea = chair.func_177976_e();
        } else if (this.field_70170_p.func_180495_p(chair.func_177974_f()) == Blocks.field_150355_j.func_176223_P()) {
            sea = chair.func_177974_f();
        } else if (this.field_70170_p.func_180495_p(chair.func_177968_d()) == Blocks.field_150355_j.func_176223_P()) {
            sea = chair.func_177968_d();
        } else if (this.field_70170_p.func_180495_p(chair.func_177978_c()) == Blocks.field_150355_j.func_176223_P()) {
            sea = chair.func_177978_c();
        }

        this.hitbox.directSetPos(0, sea.func_177958_n() + 0.5, sea.func_177956_o() + 0.2, sea.func_177952_p() + 0.5);
        this.hitbox.directSetPos(1, sea.func_177958_n() + 0.5, sea.func_177956_o() - 0.6, sea.func_177952_p() + 0.5);
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);
        // Removes the tail parts too, so they do not stay in the world after the body dies.
        this.hitbox.removeFromWorld();
    }

    /**
     * Lower numbers take precedence, so panic at 0 overrides swimming and looking, and sitting at
     * 10 runs only when nothing else claims its controls.
     */
    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new WaterPanicWhenCloseGoal(this, 10.0d));
        this.field_70714_bg.func_75776_a(1, new FindWaterGoal(this));
        this.field_70714_bg.func_75776_a(4, new RandomSwimmingGoal(this, 2d, 50));

        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(10, new SitDryBlockGoal(this, false));
    }

    /**
     * Builds on the base mob attributes and adds Forge's swim speed attribute at 2.75.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 100D)
                .func_233815_a_(Attributes.field_233821_d_, 2.0D)
                .func_233815_a_(Attributes.field_233823_f_, 7.0D)
                .func_233815_a_(Attributes.field_233825_h_, 4.0D)
                .func_233815_a_(Attributes.field_233820_c_, 0.7D)
                .func_233815_a_(ForgeMod.SWIM_SPEED.get(), 2.75D);
    }

    @Override
    protected void func_209207_l(int value) {
        // Ignores the passed value and always passes 300 on.
        this.func_70050_g(300);
    }

    @Override
    public boolean func_70648_aU() {
        return true;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();

        // Seeds random defaults: TYPE from 0 to 3 and SEX 0 or 1; the seat starts as the null
        // marker.
        this.field_70180_af.func_187214_a(TYPE, this.field_70146_Z.nextInt(4));
        this.field_70180_af.func_187214_a(SITING, false);
        this.field_70180_af.func_187214_a(BLOCK_SITTING, EntityHelper.DATAMANAGER_NULL_POS);
        this.field_70180_af.func_187214_a(SEX, this.field_70146_Z.nextInt(2));
    }

    public int getSex() {
        return this.field_70180_af.func_187225_a(SEX);
    }

    public int getVariance() {
        return this.field_70180_af.func_187225_a(TYPE);
    }

    public boolean isAttacking() {
        return false;
    }

    public Boolean isSitting() {
        return this.field_70180_af.func_187225_a(SITING);
    }

    public void setSiting(boolean flag) {
        this.field_70180_af.func_187227_b(SITING, flag);
    }

    public void setBlockSiting(BlockPos pos) {
        this.field_70180_af.func_187227_b(BLOCK_SITTING, pos);
    }

    /**
     * Returns null for the null marker. The tick and getSea dereference the result, so they rely
     * on sitting only ever being set together with a real seat.
     */
    public BlockPos getSittingPos() {
        return EntityHelper.invalidPos(this.field_70180_af.func_187225_a(BLOCK_SITTING)) ? null
                : this.field_70180_af.func_187225_a(BLOCK_SITTING);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(
                new AnimationController(this, "movementController", 0, this::movePredicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected BodyController func_184650_s() {
        return new RotationBodyController(this);
    }

    /**
     * Sitting wins over swimming. Otherwise a limb swing above 0.15 either way selects "swim", and
     * anything else selects "standing". The chosen animation always loops.
     */
    protected <E extends IAnimatable> PlayState movePredicate(AnimationEvent<E> event) {
        AnimationController controller = event.getController();
        String type = "standing";

        if (this.isSitting()) {
            type = "sit";
        } else if (Math.abs(event.getLimbSwingAmount()) > 0.15F) {
            type = "swim";
        }

        controller.setAnimation(new AnimationBuilder().addAnimation(type, true));
        return PlayState.CONTINUE;
    }

    @Override
    protected PathNavigator func_175447_b(World worldIn) {
        return new SwimmerPathNavigator(this, this.field_70170_p);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        compound.func_74768_a("type", this.getVariance());
        compound.func_74768_a("sex", this.getSex());
        compound.func_74757_a("sitting", this.isSitting());
        // Reads the raw synced value rather than getSittingPos, so an unset seat writes the null
        // marker's coordinates, and loading them rebuilds that same marker.
        compound.func_74768_a("s_x", this.func_184212_Q().func_187225_a(BLOCK_SITTING).func_177958_n());
        compound.func_74768_a("s_y", this.func_184212_Q().func_187225_a(BLOCK_SITTING).func_177956_o());
        compound.func_74768_a("s_z", this.func_184212_Q().func_187225_a(BLOCK_SITTING).func_177952_p());

        compound.func_74768_a("timer", this.timer);
        compound.func_74768_a("maxtimer", this.maxTimer);
        super.func_213281_b(compound);
    }

    @Override
    public void func_70020_e(CompoundNBT compound) {
        this.field_70180_af.func_187227_b(TYPE, compound.func_74762_e("type"));
        // Sex is restored only when the key exists; otherwise the random value from registration
        // stays.
        if (compound.func_74764_b("sex")) {
            this.field_70180_af.func_187227_b(SEX, compound.func_74762_e("sex"));
        }
        this.field_70180_af.func_187227_b(SITING, compound.func_74767_n("sitting"));

        int x = compound.func_74762_e("s_x");
        int y = compound.func_74762_e("s_y");
        int z = compound.func_74762_e("s_z");
        BlockPos p = new BlockPos(x, y, z);
        this.setBlockSiting(p);

        this.timer = compound.func_74762_e("timer");
        this.maxTimer = compound.func_74762_e("maxtimer");
        super.func_70020_e(compound);
    }

    /**
     * Rerolls type and sex on spawn. For natural spawns only, a one-in-three roll also adds a baby
     * seal at the mob's own position before the parent setup runs.
     */
    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason,
            @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {

        this.field_70180_af.func_187227_b(TYPE, this.field_70146_Z.nextInt(4));
        this.field_70180_af.func_187227_b(SEX, this.field_70146_Z.nextInt(2));

        if (this.field_70146_Z.nextInt(3) == 0 && reason == SpawnReason.NATURAL) {
            BabySealEntity e = new BabySealEntity(ModEntityTypes.BABYSEAL.get(), this.field_70170_p);
            e.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());

            worldIn.func_217376_c(e);
        }

        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        if (this.isSitting()) {
            // Particles run only on the client; all seat logic runs on the server.
            if (this.field_70170_p.field_72995_K) {
                // Spawn particles
                summonParticles();
            } else {
                // Occasionally stop sitting and go back into the sea.
                if (this.field_70170_p.field_73012_v.nextInt(30) == 0 && this.field_70170_p.func_82737_E() % 20 == 0) {
                    resetState();
                } else {
                    // Put into static pos
                    this.func_213293_j(0D, this.func_213322_ci().field_72448_b, 0D);
                    this.func_70634_a(this.getSittingPos().func_177958_n() + 0.5, this.getSittingPos().func_177956_o(),
                            this.getSittingPos().func_177952_p() + 0.5);
                    // Face the sea
                    if (this.field_70170_p.func_82737_E() % 20 == 0) {
                        this.look = getSea();
                    }

                    if (this.look != null) {
                        // Sets yaw through EntityHelper.rotateFromPos toward the centre of the
                        // cached block; if no water was found, the yaw is left alone.
                        this.field_70177_z = EntityHelper.rotateFromPos(this, this.look.func_177958_n() + 0.5f,
                                this.look.func_177952_p() + 0.5f);
                    }
                }
            }
        } else if (!this.field_70170_p.field_72995_K) {
            if (this.timer < this.maxTimer) {
                this.timer++;
            }

            if (this.func_70643_av() != null) {
                // Applies a 10-tick effect at amplifier 2 with no particles, renewed every tick
                // while func_70643_av is non-null.
                this.func_195064_c(new EffectInstance(Effects.field_206827_D, 10, 2, false, false));
            }
        }

        // Runs on both client and server after the state changes above.
        this.hitbox.update();
    }

    /**
     * Calls getSea before clearing the seat because getSea reads the seat. The mob is moved to
     * that spot only if one was found, and sitting, the seat and the timer are cleared either way.
     */
    public void resetState() {
        BlockPos sea = this.getSea();
        if (sea != null) {
            this.func_70634_a(sea.func_177958_n() + 0.5, sea.func_177956_o(), sea.func_177952_p() + 0.5);
        }

        this.setSiting(false);
        this.setBlockSiting(EntityHelper.DATAMANAGER_NULL_POS);
        this.timer = 0;
        this.maxTimer = this.field_70146_Z.nextInt(1000) + 1000;
    }

    /**
     * Tests the same four neighbours in the same order as updateHitboxPosSitting. On the first
     * water match it returns a spot offset two blocks from the block under the seat, chosen by
     * that match, and null when none match.
     */
    private BlockPos getSea() {
        int y = this.field_70170_p.func_181545_F() - 1;
        BlockPos p = null;

        if (this.field_70170_p.func_180495_p(
                this.getSittingPos().func_177977_b().func_177976_e()) == Blocks.field_150355_j.func_176223_P()) {
            p = this.getSittingPos().func_177977_b().func_177985_f(2);
        } else if (this.field_70170_p.func_180495_p(
                this.getSittingPos().func_177977_b().func_177974_f()) == Blocks.field_150355_j.func_176223_P()) {
            p = this.getSittingPos().func_177977_b().func_177965_g(2);
        } else if (this.field_70170_p.func_180495_p(
                this.getSittingPos().func_177977_b().func_177968_d()) == Blocks.field_150355_j.func_176223_P()) {
            p = this.getSittingPos().func_177977_b().func_177970_e(2);
        } else if (this.field_70170_p.func_180495_p(
                this.getSittingPos().func_177977_b().func_177978_c()) == Blocks.field_150355_j.func_176223_P()) {
            p = this.getSittingPos().func_177977_b().func_177964_d(2);
        }

        return p;
    }

    private void summonParticles() {
        // Spawn particles
        if (this.field_70146_Z.nextInt(4) == 0) {
            double x = this.func_226277_ct_() + this.field_70146_Z.nextDouble() * 1.5D - 0.75D;
            double y = this.func_226278_cu_() + this.field_70146_Z.nextDouble() * 2D;
            double z = this.func_226281_cx_() + this.field_70146_Z.nextDouble() * 1.5D - 0.75D;

            double vy = this.field_70146_Z.nextDouble();
            this.field_70170_p.func_195594_a(ParticleTypes.field_197597_H, x, y, z, vy, 0D, 0D);
        }
    }

    @Override
    public boolean func_213380_a(IWorld worldIn, SpawnReason spawnReasonIn) {
        // Allows spawning whatever the world or reason.
        return true;
    }

    @Override
    public List<SubHitboxEntity> createHitboxes() {
        // Order matters: entry 0 becomes the near tail part and entry 1 the far one in the layout
        // methods.
        List<SubHitboxEntity> boxes = new ArrayList<>();
        boxes.add(new SubHitboxEntity(ModEntityTypes.MERMAID_TAIL_PART.get(), this.field_70170_p));
        boxes.add(new SubHitboxEntity(ModEntityTypes.MERMAID_TAIL_PART.get(), this.field_70170_p));

        return boxes;
    }
}
