/*
 * A swimming creature that can sit on a dry block beside water and carries two tail hitboxes. Sex,
 * variant, the sitting flag and the seat block are synced entity data, so the client animation and
 * particles see what the server sets. On each living tick, the server either pins a sitting
 * creature to its seat and turns it toward the water, or counts timer toward maxTimer while it
 * swims. resetState ends a sit by moving the creature back into the sea.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCWaterEntity;
import com.evravan.nightmarecraft.entities.controller.RotationBodyController;
import com.evravan.nightmarecraft.entities.controller.WaterCreatureLookController;
import com.evravan.nightmarecraft.entities.controller.WaterCreatureMoveController;
import com.evravan.nightmarecraft.entities.goals.water.WaterPanicGoal;
import com.evravan.nightmarecraft.entities.goals.water.merpeople.SitDryBlockGoal;
import com.evravan.nightmarecraft.entities.goals.water.merpeople.WaterPanicWhenCloseGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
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
import net.minecraft.entity.ai.goal.BreatheAirGoal;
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

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class MerPeopleEntity extends NCWaterEntity implements IAnimatable, IComplexHitboxEntity {
	
	/**
	 * Holds the two tail parts. Part 0 is placed nearer the body than part 1 while swimming, and
	 * higher than part 1 while sitting.
	 */
	private final SubHitboxManager hitbox;
	
	AnimationFactory factory = new AnimationFactory(this);
	
	/**
	 * SEX is 0 or 1 and TYPE is 0 to 3. Both are rolled at data registration and rolled again on
	 * initial spawn.
	 */
	private static final DataParameter<Integer> SEX = EntityDataManager.func_187226_a(MerPeopleEntity.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(MerPeopleEntity.class, DataSerializers.field_187192_b);
	private static final DataParameter<Boolean> SITING = EntityDataManager.func_187226_a(MerPeopleEntity.class, DataSerializers.field_187198_h);
	/**
	 * Holds EntityHelper.DATAMANAGER_NULL_POS when there is no seat, and getSittingPos turns that
	 * value into null.
	 */
	private static final DataParameter<BlockPos> BLOCK_SITTING = EntityDataManager.func_187226_a(MerPeopleEntity.class, DataSerializers.field_187200_j);
	
	/**
	 * Rises by one per server tick while not sitting and stops at maxTimer. resetState restarts it
	 * with a maxTimer between 1000 and 1999.
	 */
	public int timer = 0;
	public int maxTimer = 0;
	
	/**
	 * Block to face while sitting, refreshed from getSea every 20 game ticks.
	 */
	private BlockPos look = null;

	public MerPeopleEntity(EntityType<? extends MerPeopleEntity> type, World world) {
		super(type, world);
		
		this.field_70765_h = new WaterCreatureMoveController(this);
		this.field_70749_g = new WaterCreatureLookController(this, 10);
		
		hitbox = new SubHitboxManager(this);
	}
	
	@Override
	public void updateHitboxPos() {
		if(isSitting())
			updateHitboxPosSitting();
		else
			updateHitboxPosSwimming();
	}
	
	/**
	 * The direction is negated so both parts trail behind the body: part 0 at 1 times that vector
	 * and part 1 at 1.8 times. Both stay at the entity's own height, with only x and z shifted.
	 */
	private void updateHitboxPosSwimming() {
		Vector3d dir = hitbox.calcDirection();
		
		dir = dir.func_186678_a(-1.0d);
		
		hitbox.setPos(0, func_226277_ct_()+dir.field_72450_a, func_226278_cu_(), func_226281_cx_()+dir.field_72449_c);
		
		dir = dir.func_186678_a(1.8d);
		
		hitbox.setPos(1, func_226277_ct_()+dir.field_72450_a, func_226278_cu_(), func_226281_cx_()+dir.field_72449_c);
	}
	
	/**
	 * Checks the chair's neighbours in the order west, east, south, north for the water block's
	 * default state, and puts the tail in the first match. If none matches, the tail goes in the
	 * seat block. A seat must be set whenever the sitting flag is true.
	 */
	private void updateHitboxPosSitting() {
		BlockPos sea = getSittingPos();
		BlockPos chair = getSittingPos().func_177977_b();
		
		if(field_70170_p.func_180495_p(chair.func_177976_e()) == Blocks.field_150355_j.func_176223_P())
			sea = chair.func_177976_e();
		else if(field_70170_p.func_180495_p(chair.func_177974_f()) == Blocks.field_150355_j.func_176223_P())
			sea = chair.func_177974_f();
		else if(field_70170_p.func_180495_p(chair.func_177968_d()) == Blocks.field_150355_j.func_176223_P())
			sea = chair.func_177968_d();
		else if(field_70170_p.func_180495_p(chair.func_177978_c()) == Blocks.field_150355_j.func_176223_P())
			sea = chair.func_177978_c();
		
		// Both parts are centred on the block in x and z, with part 0 at 0.2 and part 1 at -0.6
		// relative to the block's bottom.
		hitbox.directSetPos(0, sea.func_177958_n()+.5, sea.func_177956_o()+.2, sea.func_177952_p()+.5);
		hitbox.directSetPos(1, sea.func_177958_n()+.5, sea.func_177956_o()-.6, sea.func_177952_p()+.5);
	}
	
	@Override
	public void func_70645_a(DamageSource cause) {
		super.func_70645_a(cause);

		hitbox.removeFromWorld();
	}
	
	/**
	 * Lower numbers take precedence: breathing and close-range panic (0), finding water and panic
	 * (1), random swimming (4), looking (6 and 7), and sitting on a dry block last (10).
	 */
	protected void func_184651_r() {
		
		this.field_70714_bg.func_75776_a(0, new BreatheAirGoal(this));
		this.field_70714_bg.func_75776_a(4, new RandomSwimmingGoal(this, 5.0d, 10));
		this.field_70714_bg.func_75776_a(1, new FindWaterGoal(this));
		this.field_70714_bg.func_75776_a(1, new WaterPanicGoal(this, 20));
		this.field_70714_bg.func_75776_a(10, new SitDryBlockGoal(this));
		this.field_70714_bg.func_75776_a(0, new WaterPanicWhenCloseGoal(this, 10));
		

		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
		this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
	}
	
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 2000d).func_233815_a_(Attributes.field_233821_d_, 2d);
	}

	/**
	 * It cannot breathe underwater. Air is handled by BreatheAirGoal and by the refill while
	 * sitting.
	 */
	public boolean func_70648_aU() {
		return false;
	}
	
	/**
	 * Sex and variant get their first random roll here, and the seat starts at the empty sentinel
	 * rather than a real position.
	 */
	protected void func_70088_a() {
		this.field_70180_af.func_187214_a(SEX, field_70146_Z.nextInt(2));
		this.field_70180_af.func_187214_a(TYPE, field_70146_Z.nextInt(4));
		this.field_70180_af.func_187214_a(SITING, Boolean.valueOf(false));
		this.field_70180_af.func_187214_a(BLOCK_SITTING, EntityHelper.DATAMANAGER_NULL_POS);
		
		super.func_70088_a();
	}
	
	public int getSex() {
		return this.field_70180_af.func_187225_a(SEX);
	}
	
	public int getVariance() {
		return this.field_70180_af.func_187225_a(TYPE);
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
	
	public BlockPos getSittingPos() {
		return EntityHelper.isNull(field_70180_af.func_187225_a(BLOCK_SITTING)) ? null : field_70180_af.func_187225_a(BLOCK_SITTING);
	}
	
	@Override
	public void registerControllers(AnimationData animationData) {
		animationData.addAnimationController(new AnimationController(this, "movementController", 0.0F, this::predicate));
	}
	
	@Override
	public AnimationFactory getFactory() {
		return factory;
	}
	
	protected BodyController func_184650_s() {
		return new RotationBodyController(this);
	}
	
	/**
	 * While sitting, the sit animation loops. Otherwise the swim loop plays only while the limb
	 * swing amount is 0.15 or more in size: 0.1 stops the animation, 0.2 swims.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		
		if(isSitting())
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.merman.sit", true));
			return PlayState.CONTINUE;
		}
		else
		{
			if(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
				return PlayState.STOP;
			
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.merman.swim", true));
			return PlayState.CONTINUE;
		}
	}
	
	protected PathNavigator func_175447_b(World worldIn) {
		return new SwimmerPathNavigator(this, field_70170_p);
	}
	
	/**
	 * The seat is written as three ints even when unset, so the sentinel's own coordinates are
	 * saved and read back as a position.
	 */
	@Override
	public void func_213281_b(CompoundNBT compound) {
		compound.func_74768_a("sex", getSex());
		compound.func_74768_a("type", getVariance());
		compound.func_74757_a("sitting", isSitting());
		compound.func_74768_a("s_x", this.func_184212_Q().func_187225_a(BLOCK_SITTING).func_177958_n());
		compound.func_74768_a("s_y", this.func_184212_Q().func_187225_a(BLOCK_SITTING).func_177956_o());
		compound.func_74768_a("s_z", this.func_184212_Q().func_187225_a(BLOCK_SITTING).func_177952_p());
		compound.func_74768_a("timer", timer);
		compound.func_74768_a("maxtimer", maxTimer);
		super.func_213281_b(compound);
	}
	
	/**
	 * Missing keys read back as 0 or false, so an entity saved without them gets sex 0, type 0, no
	 * sitting and a seat at (0,0,0).
	 */
	public void func_70020_e(CompoundNBT compound) {
		this.field_70180_af.func_187227_b(SEX, compound.func_74762_e("sex"));
		this.field_70180_af.func_187227_b(TYPE, compound.func_74762_e("type"));
		this.field_70180_af.func_187227_b(SITING, compound.func_74767_n("sitting"));
		
		int x = compound.func_74762_e("s_x");
		int y = compound.func_74762_e("s_y");
		int z = compound.func_74762_e("s_z");
		
		BlockPos p = new BlockPos(x, y, z);
		
		setBlockSiting(p);
		timer = compound.func_74762_e("timer");
		maxTimer = compound.func_74762_e("maxtimer");
		super.func_70020_e(compound);
	}
	
	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason,
			@Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {

		// Rerolls sex and variant on initial spawn, replacing the registration values.
		field_70180_af.func_187227_b(SEX, field_70146_Z.nextInt(2));
		field_70180_af.func_187227_b(TYPE, field_70146_Z.nextInt(4));
		
		// On natural spawns only, a 1-in-3 roll adds a baby seal at the same spot.
		if(field_70146_Z.nextInt(3) == 0 && reason == SpawnReason.NATURAL) {
			BabySealEntity e = new BabySealEntity(ModEntityTypes.BABYSEAL, field_70170_p);
			e.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
			worldIn.func_217376_c(e);
		}

		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}
	
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		
		if(isSitting())
		{
			// The client only spawns particles; every state change below happens on the server.
			if(field_70170_p.field_72995_K)
			{
				summonParticles();
			}
			else
			{
				// Air is kept at 300 for every tick spent sitting.
				func_70050_g(300);
				
				// The 1-in-30 roll only counts on game times divisible by 20, so a sit ends after
				// about 30 such checks on average, or roughly 600 ticks.
				if(field_70170_p.field_73012_v.nextInt(30) == 0 && field_70170_p.func_82737_E() % 20 == 0)
				{
					resetState();
				}
				else
				{
					// Clears horizontal velocity but keeps vertical velocity, and pins the body to
					// the seat block's centre on every tick.
					func_213293_j(0, func_213322_ci().field_72448_b, 0);
					func_70634_a(getSittingPos().func_177958_n()+0.5, getSittingPos().func_177956_o(), getSittingPos().func_177952_p()+0.5);
					
					if(field_70170_p.func_82737_E() % 20 == 0)
					{
						look = getSea();
					}
	
					// Turns the yaw toward the centre of the cached block. If getSea found
					// nothing, the yaw is left as it is.
					if(look != null)
						this.field_70177_z = EntityHelper.rotateFromPos(this, look.func_177958_n()+.5f, look.func_177952_p()+.5f);
				}
			}
		}
		else if(!field_70170_p.field_72995_K)
		{
			if(timer < maxTimer)
				timer++;
			
			// While the entity has an attacker, it gets a 10-tick effect at amplifier 2, not
			// ambient and with no particles, renewed every tick.
			if(this.func_70643_av() != null)
			{
				this.func_195064_c(new EffectInstance(Effects.field_206827_D, 10, 2, false, false));
			}
		}
		
		// The tail hitboxes update on every tick, on both sides, whether the creature is sitting
		// or swimming.
		hitbox.update();	
	}
	
	/**
	 * Teleports into the block from getSea when one exists, then clears the seat to the sentinel
	 * and starts a new wait of 1000 to 1999 ticks from 0. It must run while the seat is still set,
	 * because getSea reads it.
	 */
	public void resetState() {
		BlockPos sea = getSea();
		
		if(sea != null)
		{
			func_70634_a(sea.func_177958_n()+0.5, sea.func_177956_o(), sea.func_177952_p()+.5);
		}
		
		setSiting(false);
		setBlockSiting(EntityHelper.DATAMANAGER_NULL_POS);
		timer = 0;
		maxTimer = field_70146_Z.nextInt(1000)+1000;
	}
	
	/**
	 * Checks the chair's neighbours in the order west, east, south, north for default-state water.
	 * It returns the block two steps from the chair in the first matching direction, or null if
	 * none matches. For example, a chair at (10,63,10) with water at (9,63,10) gives (8,63,10).
	 */
	private BlockPos getSea() {
		int y = field_70170_p.func_181545_F()-1;
		BlockPos p = null;
		
		if(field_70170_p.func_180495_p(getSittingPos().func_177977_b().func_177976_e()) == Blocks.field_150355_j.func_176223_P())
			p = getSittingPos().func_177977_b().func_177985_f(2);
		else if(field_70170_p.func_180495_p(getSittingPos().func_177977_b().func_177974_f()) == Blocks.field_150355_j.func_176223_P())
			p = getSittingPos().func_177977_b().func_177965_g(2);
		else if(field_70170_p.func_180495_p(getSittingPos().func_177977_b().func_177968_d()) == Blocks.field_150355_j.func_176223_P())
			p = getSittingPos().func_177977_b().func_177970_e(2);
		else if(field_70170_p.func_180495_p(getSittingPos().func_177977_b().func_177978_c()) == Blocks.field_150355_j.func_176223_P())
			p = getSittingPos().func_177977_b().func_177964_d(2);
		
		return p;
	}
	
	private void summonParticles() {
		// On one tick in four, spawns a particle within 0.75 of the body in x and z and up to 2
		// above its feet.
		if(field_70146_Z.nextInt(4) == 0)
		{
			double x = func_226277_ct_() + (field_70146_Z.nextDouble()*(1.5d))-0.75d;
			double y = func_226278_cu_() + (field_70146_Z.nextDouble()*(2d));
			double z = func_226281_cx_()+ (field_70146_Z.nextDouble()*(1.5d))-0.75d;
			
			double vy = field_70146_Z.nextDouble();
			
			field_70170_p.func_195594_a(ParticleTypes.field_197597_H, x, y, z, vy, 0, 0);
		}
	}
	
	public boolean func_213380_a(IWorld worldIn, SpawnReason spawnReasonIn) {
		return true;
	}

	@Override
	public List<SubHitboxEntity> createHitboxes() {
		List<SubHitboxEntity> boxes = new ArrayList<SubHitboxEntity>();
		
		boxes.add(new SubHitboxEntity(ModEntityTypes.MERMAID_TAIL_PART, field_70170_p));
		boxes.add(new SubHitboxEntity(ModEntityTypes.MERMAID_TAIL_PART, field_70170_p));

		return boxes;
	}

}
