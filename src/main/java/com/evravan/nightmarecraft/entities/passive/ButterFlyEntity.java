/*
 * Defines a small flying creature whose colour and size vary per individual and which treats
 * blocks carrying one particular block tag as passable. Three synced float channels hold its
 * colour: they are randomised at spawn, saved to and loaded from NBT, and read back as a Color
 * when particles are drawn. A custom flying navigator and node processor turn tagged blocks into
 * open path points. The movement, push-out and damage overrides let the body pass through those
 * blocks without harm. Each tick, the client side emits coloured particles and the server side
 * calls a shared block-avoidance helper.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCAnimalEntity;
import com.evravan.nightmarecraft.entities.goals.flying.FlyingPanicWhenCloseGoal;
import com.evravan.nightmarecraft.entities.goals.flying.HoverAroundFlowerGoal;
import com.evravan.nightmarecraft.entities.goals.flying.WanderGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.particles.ParticlesType;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.IFlyingAnimal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.FlyingNodeProcessor;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.PathFinder;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ButterFlyEntity extends NCAnimalEntity implements IAnimatable, IFlyingAnimal {
	/**
	 * GeckoLib animation state for this entity, returned by getFactory.
	 */
	AnimationFactory factory = new AnimationFactory(this);
	/**
	 * Colour channels live in the synced data so the client can tint particles. Spawning draws
	 * each from nextFloat, in the range 0 to 1. setVariance and NBT loading store any value
	 * unchecked, yet getVariance builds a java.awt.Color, which throws for a channel outside 0 to
	 * 1.
	 */
	private static final DataParameter<Float> RED = EntityDataManager.func_187226_a(ButterFlyEntity.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> GREEN = EntityDataManager.func_187226_a(ButterFlyEntity.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> BLUE = EntityDataManager.func_187226_a(ButterFlyEntity.class, DataSerializers.field_187193_c);

	public ButterFlyEntity(EntityType<? extends ButterFlyEntity> type, World worldIn) {
		super(type, worldIn);
		// Replaces the inherited movement controller with a flying one so steering follows flying
		// rules.
		this.field_70765_h = new FlyingMovementController(this, 20, true);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		
		// Every channel starts at 0, so before spawn setup or NBT loading runs, getVariance yields
		// black.
		this.field_70180_af.func_187214_a(RED, 0.0f);
		this.field_70180_af.func_187214_a(GREEN, 0.0f);
		this.field_70180_af.func_187214_a(BLUE, 0.0f);
	}

	@Override
	protected void func_184651_r() {
		super.func_184651_r();

		// Lower numbers win in the goal selector. Hovering near flowers (0) therefore outranks
		// swimming (1), wandering (7) and the player panic goal (9).
		this.field_70714_bg.func_75776_a(7, new WanderGoal(this));
		this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(0, new HoverAroundFlowerGoal(this, 0.60000002384185791D));
		this.field_70714_bg.func_75776_a(9, new FlyingPanicWhenCloseGoal<PlayerEntity>(this, PlayerEntity.class, 6, 0.60000002384185791D, 0.8999999761581421D, 80));
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		// Builds on the standard mob attributes, setting three base values: 5, 0.8 and 0.5.
		return MobEntity.func_233666_p_().
				func_233815_a_(Attributes.field_233818_a_, 5D).
				func_233815_a_(Attributes.field_233822_e_, 0.80000001192092896D).
				func_233815_a_(Attributes.field_233821_d_, 0.5D);
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn,
			@Nullable CompoundNBT dataTag) {
		// Set the variance colours.
		this.field_70180_af.func_187227_b(RED, this.field_70146_Z.nextFloat());
		this.field_70180_af.func_187227_b(GREEN, this.field_70146_Z.nextFloat());
		this.field_70180_af.func_187227_b(BLUE, this.field_70146_Z.nextFloat());
		// Colours are drawn before the inherited spawn setup, and the size roll comes after it. A
		// rare size therefore overrides whatever that setup wrote.
		ILivingEntityData livingData = super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

		// One chance in 1000 sets SIZE_PERCENT to 10, which getSize reports as 10 / 4 = 2.5.
		if (this.field_70146_Z.nextInt(1000) == 0) {
			this.field_70180_af.func_187227_b(SIZE_PERCENT, 10F);
		}

		return livingData;
	}

	@Nullable
	@Override
	public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity otherParent) {
		// No offspring entity is ever produced from this class.
		return null;
	}
	
	public float getSize() {
		// SIZE_PERCENT is stored at four times the size. A stored 4 reads back as 1.0, and
		// setSize(0.5) stores 2.
		return this.field_70180_af.func_187225_a(SIZE_PERCENT) / 4F;
	}
	
	public void setSize(float size) {
		this.field_70180_af.func_187227_b(SIZE_PERCENT, size * 4F);
	}

	public Color getVariance() {
		return new Color(this.field_70180_af.func_187225_a(RED).floatValue(), this.field_70180_af.func_187225_a(GREEN).floatValue(), this.field_70180_af.func_187225_a(BLUE)
				.floatValue());
	}

	public Float getRed() {
		return this.field_70180_af.func_187225_a(RED);
	}

	public Float getBlue() {
		return this.field_70180_af.func_187225_a(BLUE);
	}

	public Float getGreen() {
		return this.field_70180_af.func_187225_a(GREEN);
	}

	public void setVariance(float red, float green, float blue) {
		this.field_70180_af.func_187227_b(RED, red);
		this.field_70180_af.func_187227_b(GREEN, green);
		this.field_70180_af.func_187227_b(BLUE, blue);
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);

		// These keys must match the ones read in the load method below. A missing key reads back
		// as 0 there.
		compound.func_74776_a("red", this.field_70180_af.func_187225_a(RED));
		compound.func_74776_a("green", this.field_70180_af.func_187225_a(GREEN));
		compound.func_74776_a("blue", this.field_70180_af.func_187225_a(BLUE));
	}

	@Override
	public void func_70020_e(CompoundNBT compound) {
		super.func_70020_e(compound);

		this.field_70180_af.func_187227_b(RED, compound.func_74760_g("red"));
		this.field_70180_af.func_187227_b(GREEN, compound.func_74760_g("green"));
		this.field_70180_af.func_187227_b(BLUE, compound.func_74760_g("blue"));
	}

	/**
	 * Empty body, so the inherited reaction to contact with the given entity does nothing for this
	 * mob.
	 */
	@Override
	public void func_70108_f(Entity entityIn) {
	}

	@Override
	public void registerControllers(AnimationData animationData) {
		animationData.addAnimationController(new AnimationController<>(this, "movementController", 0f, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// The looping fly animation plays only while off the ground. Once grounded, STOP halts the
		// controller.
		if (!this.field_70122_E) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.butterfly.fly", true));
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}

	@Override
	protected PathNavigator func_175447_b(World worldIn) {
		FlyingPathNavigator navigator = new FlyingPathNavigator(this, worldIn) {
			/**
			 * A position is usable only if the block below it is not air.
			 */
			@Override
			public boolean func_188555_b(BlockPos pos) {
				return !this.field_75513_b.func_180495_p(pos.func_177977_b()).func_196958_f();
			}

			// The default path finder is swapped for one whose node processor accepts tagged
			// blocks as open space.
			protected PathFinder func_179679_a(int maxVisitedNodes) {
				this.field_179695_a = new FlyingNodeProcessor() {
					protected PathPoint func_176159_a(int x, int y, int z) {
						BlockPos nodePos = new BlockPos(x, y, z);
						BlockState state = this.field_186326_b.field_70170_p.func_180495_p(nodePos);
						// A tagged block becomes an OPEN node costed by the mob's OPEN malus. A
						// negative malus marks OPEN as forbidden, so the inherited rule decides
						// instead.
						if (state.func_235714_a_(BlockTags.field_206952_E)) {
							float malus = this.field_186326_b.func_184643_a(PathNodeType.OPEN);
							if (malus >= 0) {
								// Reuses the cached node for these coordinates, so the same point
								// is shared across searches within the processor's map.
								PathPoint point = this.field_176167_b.computeIfAbsent(PathPoint.func_75830_a(x, y, z), (key) -> {
									return new PathPoint(x, y, z);
								});
								
								point.field_186287_m = PathNodeType.OPEN;
								// Keeps the higher cost if the node already carried one.
								point.field_186286_l = Math.max(point.field_186286_l, malus);
								return point;
							}
						}

						return super.func_176159_a(x, y, z);
					}
				};
				
				return new PathFinder(this.field_179695_a, maxVisitedNodes);
			}
		};
		navigator.func_192879_a(false);
		navigator.func_212239_d(false);
		navigator.func_192878_b(true);
		return navigator;
	}

	@Override
	protected void func_213282_i(double x, double y, double z) {
		BlockPos pos = new BlockPos(x, y, z);
		BlockState state = this.field_70170_p.func_180495_p(pos);
		// Inside a tagged block the inherited push-out is skipped, which leaves the mob where it
		// is.
		if (state.func_235714_a_(BlockTags.field_206952_E)) {
			return;
		}

		super.func_213282_i(x, y, z);
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		double x = this.func_226277_ct_();
		double y = this.func_226278_cu_();
		double z = this.func_226281_cx_();
		boolean inMotion = this.func_213322_ci() != null;

		BlockPos currentPos = new BlockPos(x, y, z);
		BlockState blockState = this.field_70170_p.func_180495_p(currentPos);

		// If we've collided with any of the blocks...
		if (blockState.func_235714_a_(BlockTags.field_206952_E) || (blockState.func_235714_a_(BlockTags.field_200031_h) && blockState.func_229980_m_(this.field_70170_p, currentPos) && inMotion)) {
			// Don't take damage.
			return false;
		}
		else {
			return super.func_70097_a(source, amount);
		}
	}

	@Override
	public void func_213315_a(MoverType typeIn, Vector3d pos) {
		// Move straight through the tagged blocks ahead instead of colliding with them.
		Vector3d vec = this.func_213303_ch().func_178787_e(pos.func_72432_b().func_186678_a(this.func_213311_cf()).func_186678_a(1.1D));
		if (this.field_70170_p.func_180495_p(new BlockPos(vec)).func_235714_a_(BlockTags.field_206952_E)) {
			// The bounding box is shifted by the full motion and the position resynced from it,
			// bypassing collision. This happens only when the look-ahead block is tagged.
			this.func_174826_a(this.func_174813_aQ().func_191194_a(pos));
			this.func_174829_m();
		}
		else {
			super.func_213315_a(typeIn, pos);
		}
	}

	@Override
	public boolean func_213380_a(IWorld worldIn, SpawnReason spawnReasonIn) {
		// Spawn placement is accepted regardless of world or reason.
		return true;
	}

	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		// Returning false makes landing impacts cause nothing.
		return false;
	}

	// Flying, so no fall state updates.
	@Override
	protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}
	
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		
		// Particles are purely visual and only drawn on the client. Block avoidance is server
		// logic.
		if (this.field_70170_p.field_72995_K) {
			this.spawnParticles();
		}
		else {
			EntityHelper.avoidBlocks(this);
		}
	}

	private void spawnParticles() {
		// About one tick in six emits a particle.
		if (this.field_70146_Z.nextInt(6) == 0) {
			// Random position around the entity.
			double x = this.func_226277_ct_() + (this.field_70146_Z.nextDouble() * this.func_213311_cf()) - (this.func_213311_cf() / 2);
			double y = this.func_226278_cu_() + (this.field_70146_Z.nextDouble() * this.func_213302_cg()) - (this.func_213302_cg() / 2);
			double z = this.func_226281_cx_() + (this.field_70146_Z.nextDouble() * this.func_213311_cf()) - (this.func_213311_cf() / 2);
			Color color = this.getVariance();
			
			// Color getters return integers 0 to 255, passed as the three extra particle
			// arguments.
			this.field_70170_p.func_195594_a(ParticlesType.butterfly, x, y, z, color.getRed(), color.getGreen(), color.getBlue());
		}
	}
}
