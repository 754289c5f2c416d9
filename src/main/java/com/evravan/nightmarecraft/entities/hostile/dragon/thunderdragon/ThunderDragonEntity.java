/*
 * Defines a thunder dragon on top of DragonBaseEntity, with five extra goals, three synced values
 * and GeckoLib animations. Goals change AOE, BITE and STRIKE_POS through the public setters. The
 * two animation predicates and ThunderDragonParticlesManager read those values to pick clips and
 * effects. While flying at a target, each server update may drop a lightning bolt near the dragon,
 * and BITE is cleared after one update. dealAttackElectrified lets callers scale damage by whether
 * the victim carries the AOE_ELECTRIC effect.
 */
package com.evravan.nightmarecraft.entities.hostile.dragon.thunderdragon;

import com.evravan.nightmarecraft.entities.goals.dragon.thunderdragon.DontTurnYourBackGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.thunderdragon.ThunderAOEGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.thunderdragon.ThunderBoltStrikeGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.thunderdragon.ThunderCalamityGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.thunderdragon.ThunderDiveGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.SoundInit;

import java.awt.Color;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ThunderDragonEntity extends DragonBaseEntity {
    /**
     * Values kept in field_70180_af. func_70088_a gives them their starting values, and goals
     * change them through setAOE, setBiting and setStrikePos.
     */
    private static final DataParameter<Boolean> AOE = EntityDataManager.func_187226_a(ThunderDragonEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> BITE = EntityDataManager.func_187226_a(ThunderDragonEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<BlockPos> STRIKE_POS = EntityDataManager.func_187226_a(ThunderDragonEntity.class, DataSerializers.field_187200_j);

	AnimationFactory factory = new AnimationFactory(this);

    /**
     * Half-width in blocks of the square where updateThunder picks bolt targets, so offsets run
     * from -48 to 47.
     */
    public static final int THUNDER_RADIUS = 48;
	/**
	 * Half-width of the cube ThunderDragonParticlesManager searches for players while AOE is set.
	 */
	public static final int AOE_RADIUS = 35;
	public static final int CALAMITY_RADIUS = 35;

    private Vector3d offset = new Vector3d(0, 2.75, 0);

    public ThunderDragonEntity(EntityType<? extends ThunderDragonEntity> type, World worldIn) {
        super(type, worldIn);
        // Fills the inherited manager fields with thunder-specific managers, which keep a typed
        // reference so they can call isAOE, isCalamity and getStrikePos.
        particlesManager = new ThunderDragonParticlesManager(this);
        flyingManager = new ThunderDragonFlyManager(this);
        this.setTamedHealth(700000);
    }

    @Override
    protected void func_184651_r()
    {
        // Keeps the base class's goals and adds five more, each with 1 as the first argument.
        super.func_184651_r();
        field_70714_bg.func_75776_a(1, new ThunderCalamityGoal(this));
        field_70714_bg.func_75776_a(1, new DontTurnYourBackGoal(this, 45F, 50));
        field_70714_bg.func_75776_a(1, new ThunderDiveGoal(this));
        field_70714_bg.func_75776_a(1, new ThunderAOEGoal(this, 45));
        field_70714_bg.func_75776_a(1, new ThunderBoltStrikeGoal(this, 10));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Both flags start false and the strike position starts at
        // EntityHelper.DATAMANAGER_NULL_POS. getStrikePos returns null for any position
        // EntityHelper.invalidPos rejects.
        field_70180_af.func_187214_a(AOE, false);
        field_70180_af.func_187214_a(BITE, false);
        field_70180_af.func_187214_a(STRIKE_POS, EntityHelper.DATAMANAGER_NULL_POS);
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        return 50000;
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        // Starts from MobEntity's default map and sets five attributes: the fixed values 350000,
        // 120 and 1.0, plus the MOVEMENT_SPEED and FLYING_SPEED constants inherited from the base
        // class.
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 350000).func_233815_a_(Attributes.field_233821_d_, MOVEMENT_SPEED)
                .func_233815_a_(Attributes.field_233819_b_, 120).func_233815_a_(Attributes.field_233820_c_, 1.0D)
                .func_233815_a_(Attributes.field_233822_e_, FLYING_SPEED);
    }

    /**
     * Picks one looping clip per call, checked in order. Any flying state wins, so a flying dragon
     * shows dive, fly_player or fly even while its limbs swing. Otherwise run is tested before
     * walk, then the func_233570_aj_ branch shows eat or idle. Fall is used only when func_70090_H
     * and func_180799_ab are both false.
     */
    private <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event) {
        if (isEntityFlying()) {
            if (isDiving()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("dive", true));
            }
            else if (func_184207_aI()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("fly_player", true));
            }
            else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("fly", true));
            }
        }
        else if (isRunning(event.getLimbSwingAmount())) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("run", true));
        }
        else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
        }
        else if (func_233570_aj_()) {
            if (isEating()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("eat", true));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
            }
        }
        else if (!func_70090_H() && !func_180799_ab()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("fall", true));
        }
        else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        }
        return PlayState.CONTINUE;
    }

    /**
     * Plays one-shot clips from the synced flags, and if both flags are set, bite replaces
     * call_lightning because it is set second. Once the clip is neither running nor transitioning,
     * the cache is cleared and STOP is returned.
     */
    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        if (field_70180_af.func_187225_a(AOE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("call_lightning", false));
        }
        if (field_70180_af.func_187225_a(BITE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", false));
        }
        if (event.getController().getAnimationState() == AnimationState.Running || event.getController().getAnimationState() == AnimationState.Transitioning) {
            return PlayState.CONTINUE;
        } else {
            event.getController().clearAnimationCache();
            return PlayState.STOP;
        }
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // Movement and attack use separate controllers, so an attack clip runs alongside the
        // movement clip. Both have a transition length of 0.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicateMovement));
        animationData.addAnimationController(new AnimationController(this, "attackController", 0, this::predicateAttack));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    protected void updateServer() {
        // BITE is cleared on every server update, so it stays true only until the next
        // updateServer after setBiting(true). This makes it a one-shot trigger for the bite clip.
        super.updateServer();
        updateThunder();
        if (field_70180_af.func_187225_a(BITE)) {
            setBiting(false);
        }
    }

    private void updateThunder() {
		// Losing the target cancels AOE, which also stops its particles.
		if (func_70638_az() == null) {
			setAOE(false);
        }

        // nextInt(chance) == 0 gives odds of 1 in 25 per call during calamity and 1 in 50
        // otherwise.
        int chance = isCalamity() ? 25 : 50;
		if (!isTamed() && isEntityFlying() && func_70638_az() != null && field_70146_Z.nextInt(chance) == 0) {
			// nextInt(96) returns 0 to 95. With the dragon at x 100 and a roll of 10, x is 100 +
			// 10 - 48 = 62. The point starts at mid-height and is passed through
			// EntityHelper.getSurfaceLevel.
			int x = (int) (func_226277_ct_() + (field_70146_Z.nextInt(THUNDER_RADIUS * 2)) - THUNDER_RADIUS);
			int y = (int) (func_226278_cu_() + func_213302_cg() / 2F);
			int z = (int) (func_226281_cx_() + (field_70146_Z.nextInt(THUNDER_RADIUS * 2)) - THUNDER_RADIUS);
			BlockPos pos = EntityHelper.getSurfaceLevel(field_70170_p, new BlockPos(x, y, z));
			// The bolt is moved to the surface position and given func_233623_a_(false) before it
			// is added through func_217376_c.
			LightningBoltEntity thunder = EntityType.field_200728_aG.func_200721_a(field_70170_p);
			thunder.func_225653_b_(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			thunder.func_233623_a_(false);
			field_70170_p.func_217376_c(thunder);
		}
    }

    @Override
    protected void func_70609_aI() {
        if (!field_70170_p.field_72995_K && this.field_70725_aQ % 5 == 0)
        {
            int x = (int) (func_226277_ct_() + field_70146_Z.nextInt(10) - 5);
            int y = (int) (func_226278_cu_() + func_213302_cg() / 2F);
            int z = (int) (func_226281_cx_() + field_70146_Z.nextInt(10) - 5);
        }
        super.func_70609_aI();
    }

    public boolean isAOE() {
		return field_70180_af.func_187225_a(AOE);
    }

    public void setAOE(boolean flag) {
        field_70180_af.func_187227_b(AOE, flag);
    }

    public void setBiting(boolean flag) {
        field_70180_af.func_187227_b(BITE, flag);
    }

    @Override
    public boolean isDoingStuff() {
        // A pending strike position counts as an action, just like dive, AOE or calamity.
        return isDiving() || isAOE() || isCalamity() || getStrikePos() != null;
    }

    public BlockPos getStrikePos(){
        // Turns any stored position that EntityHelper.invalidPos rejects into null, so callers
        // only need a null check.
        return EntityHelper.invalidPos(field_70180_af.func_187225_a(STRIKE_POS)) ? null : field_70180_af.func_187225_a(STRIKE_POS);
    }

    public void setStrikePos(BlockPos pos){
        field_70180_af.func_187227_b(STRIKE_POS, pos);
    }

    /**
     * Static, so callers need no dragon instance. With noElectric 10 and electric 25, a victim
     * carrying ModEffects.AOE_ELECTRIC takes 25 and any other takes 10.
     */
    public static void dealAttackElectrified(LivingEntity entity, int noElectric, int electric, DamageSource source) {
		if (entity.func_70644_a(ModEffects.AOE_ELECTRIC.get())) {
			entity.func_70097_a(source, electric);
		} else {
			entity.func_70097_a(source, noElectric);
		}
    }

    @Override
    public Color getDeathBeamColor() { return new Color(255, 215, 0, 0); }

    @Override
    public Vector3d getBeamOffset() {
        return offset;
    }

    @Override
    protected int getCalamityMinTime() {
        return 2;
    }

    @Override
    protected int getChanceToFly() {
        return 250;
    }

    @Override
    protected boolean flyOnHit() {
        return true;
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundInit.soundMap.get("thunder_dragon_death");
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Makes no step sound when the material's func_76224_d is true. When the block above is
        // Blocks.field_150433_aE, its sound type supplies the func_185847_b value; the sound
        // played is always thunder_dragon_step.
        if (!blockIn.func_185904_a().func_76224_d()) {
            BlockState blockstate = field_70170_p.func_180495_p(pos.func_177984_a());
            SoundType soundtype = blockstate.func_203425_a(Blocks.field_150433_aE) ? blockstate.getSoundType(field_70170_p, pos, this) : blockIn.getSoundType(field_70170_p, pos, this);
            this.func_184185_a(SoundInit.soundMap.get("thunder_dragon_step"), 1F, soundtype.func_185847_b());
        }
    }

    @Override
    protected SoundEvent func_184639_G() {
        return SoundInit.soundMap.get("thunder_dragon_growl");
    }
}
