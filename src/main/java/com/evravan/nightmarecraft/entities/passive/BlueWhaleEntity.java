/*
 * Defines a large water mob with a synced fed flag, custom swimming physics and three extra hitbox
 * parts. The constructor installs MoveHelperController, which turns the whale toward its movement
 * target and sets forward and vertical speed; func_213352_e then applies that motion in water with
 * damping. Using an item from the checked tag sets GOT_FISH, which is saved to NBT and read by the
 * animation predicate to choose the eat animation. A SubHitboxManager owns the three parts from
 * createHitboxes, is updated on each func_70636_d call, and places the parts through
 * updateHitboxPos.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCWaterEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.util.IComplexHitboxEntity;
import com.evravan.nightmarecraft.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.BreatheAirGoal;
import net.minecraft.entity.ai.goal.FindWaterGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BlueWhaleEntity extends NCWaterEntity implements IComplexHitboxEntity {

	/**
	 * Synced boolean that is true once the whale has taken an item from the checked tag;
	 * registered with default false in func_70088_a and stored under the NBT key "GotFish".
	 */
	private static final DataParameter<Boolean> GOT_FISH = EntityDataManager.func_187226_a(BlueWhaleEntity.class, DataSerializers.field_187198_h);
	private final SubHitboxManager hitbox;

	public BlueWhaleEntity(EntityType<? extends BlueWhaleEntity> type, World world) {
		super(type, world);
		// Replaces the inherited controller so MoveHelperController drives yaw, pitch and speed.
		// The hitbox manager is created last, after super has set up the entity it is given.
		this.field_70765_h = new MoveHelperController(this);
		this.field_70158_ak = true;
		this.hitbox = new SubHitboxManager(this);
	}

	@Override
	public void func_70645_a(DamageSource cause) {
		super.func_70645_a(cause);
		// Runs after the parent handling so the parts are removed only once that has finished.
		hitbox.removeFromWorld();
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		// Moves the parts on every call, after super has updated this entity's own position.
		hitbox.update();
	}
	
	@Override
	@Nullable
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
		// Starts with full air (1200) and a level pitch, so a new whale neither begins short of
		// air nor begins tilted.
		this.func_70050_g(this.func_205010_bg());
		this.field_70125_A = 0.0F;
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}
	
	@Override
	public boolean func_70648_aU() {
		return false;
	}

	public boolean hasGotFish() {
		return this.field_70180_af.func_187225_a(GOT_FISH);
	}
	
	public void setGotFish(boolean bool) {
		this.field_70180_af.func_187227_b(GOT_FISH, bool);
	}
	
	/**
	 * The parameter must be registered here before any hasGotFish or setGotFish call can read or
	 * write it.
	 */
	@Override
	protected void func_70088_a() {
		this.field_70180_af.func_187214_a(GOT_FISH, false);
		super.func_70088_a();
	}
	
	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74757_a("GotFish", this.hasGotFish());
	}
	
	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		// A compound without the key reads as false, so older saves load unfed.
		this.setGotFish(compound.func_74767_n("GotFish"));
	}

	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(0, new BreatheAirGoal(this));
	    this.field_70714_bg.func_75776_a(0, new FindWaterGoal(this));
	    // Priority 1 runs ahead of swimming and looking (4 and 5); it flees players within 30
	    // blocks, at speed 4 when far away and 7 when near.
	    this.field_70714_bg.func_75776_a(1, new AvoidAfterGettingHitGoal<PlayerEntity>(this, PlayerEntity.class, 30.0F, 4.0D, 7.0D));
		this.field_70714_bg.func_75776_a(4, new RandomSwimmingGoal(this, 1.0D, 10));
		this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
		this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 6.0F));
	}

	public static AttributeModifierMap.MutableAttribute func_234190_eK_() {
		// The second value, 0.7, is the attribute MoveHelperController multiplies into its speed.
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 20000.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.7F);
	}
	
	@Override
	protected PathNavigator func_175447_b(World worldIn) {
		return new SwimmerPathNavigator(this, worldIn);
	}

	@Override
	public int func_205010_bg() {
		return 1200;
	}
	
	@Override
	protected int func_207300_l(int air) {
		// Ignores the current air and always returns the full 1200, so any refill fills air
		// completely.
		return this.func_205010_bg();
	}

	@Override
	public int func_70646_bf() {
		return 0;
	}
	
	@Override
	public int func_184649_cE() {
		return 1;
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if(this.func_175446_cd()) {
			this.func_70050_g(this.func_205010_bg());
		} else if (this.field_70122_E) {
			// Stranded on the ground: hop in a random direction
			this.func_213317_d(this.func_213322_ci().func_72441_c(((this.field_70146_Z.nextFloat() * 2.0F) - 1.0F) * 0.2F, 0.5D, ((this.field_70146_Z.nextFloat() * 2.0F) - 1.0F) * 0.2F));
			// Random yaw from 0 to 360 degrees; clearing field_70122_E stops the same hop from
			// firing again on the next tick. Example: nextFloat 0.75 gives (1.5 - 1) * 0.2 = 0.1
			// horizontal push, plus 0.5 upward.
			this.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
			this.field_70122_E = false;
			this.field_70160_al = true;
		}
	
		// Client-side only, in water and moving with squared speed above 0.03.
		if(this.field_70170_p.field_72995_K && this.func_70090_H() && this.func_213322_ci().func_189985_c() > 0.03D) {
			Vector3d vector3d = this.func_70676_i(0.0F);
			float f = MathHelper.func_76134_b(this.field_70177_z * ((float)Math.PI / 180F)) * 0.3F;
			float f1 = MathHelper.func_76126_a(this.field_70177_z * ((float)Math.PI / 180F)) * 0.3F;
			// f2 ranges from 0.5 to 1.2 and sets how far behind the look vector the particles
			// appear; f and f1 offset them 0.3 to each side along the yaw.
			float f2 = 1.2F - this.field_70146_Z.nextFloat() * 0.7F;

			// Two rounds of one particle per side gives four particles on each qualifying tick.
			for(int i = 0; i < 2; ++i) {
				this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, this.func_226277_ct_() - vector3d.field_72450_a * (double)f2 + (double)f, this.func_226278_cu_() - vector3d.field_72448_b, this.func_226281_cx_() - vector3d.field_72449_c * (double)f2 + (double)f1, 0.0D, 0.0D, 0.0D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, this.func_226277_ct_() - vector3d.field_72450_a * (double)f2 - (double)f, this.func_226278_cu_() - vector3d.field_72448_b, this.func_226281_cx_() - vector3d.field_72449_c * (double)f2 - (double)f1, 0.0D, 0.0D, 0.0D);
			}
		}
	}
	
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		if(Minecraft.func_71410_x().func_147113_T()) { return PlayState.STOP; }
		// Limb swing inside (-0.15, 0.15) means nearly still; there the eat animation plays only
		// when fed and not moving, and otherwise the current animation is left unchanged.
		if ((event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)) {
			if(hasGotFish() && !event.isMoving()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.blue_whale.eat"));
			}
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.blue_whale.swim", true));
		}

		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData animationData) {
		// The third argument, 20, is the transition length in ticks between animations.
		animationData.addAnimationController(new AnimationController<BlueWhaleEntity>(this, "movementController", 20, this::predicate));
	}

	AnimationFactory factory = new AnimationFactory(this);

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
	
	@Override
	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		ItemStack itemStack = player.func_184586_b(hand);
		// Only non-empty stacks whose item is in the tag count as food.
		if(!itemStack.func_190926_b() && itemStack.func_77973_b().func_206844_a(ItemTags.field_206964_G)) {
			if(!field_70170_p.field_72995_K) {
				// The sound and the single particle are produced only on the server side.
				this.func_184185_a(SoundEvents.field_187739_dZ, 1.0F, this.func_70647_i());
				double d0 = this.field_70146_Z.nextGaussian() * 0.32D;
				double d1 = this.field_70146_Z.nextGaussian() * 0.32D;
				double d2 = this.field_70146_Z.nextGaussian() * 0.32D;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197633_z, this.func_226282_d_(1.0D), this.func_226279_cv_() + 0.5D, this.func_226287_g_(1.0D), d0, d1, d2);
			}
			this.setGotFish(true);
			if(!player.field_71075_bZ.field_75098_d) {
				// One item is taken unless the player's field_75098_d ability flag is set.
				itemStack.func_190918_g(1);
			}
			return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
		}
		// Any other interaction, including an empty hand, clears the fed flag before deferring to
		// the parent.
		this.setGotFish(false);
		return super.func_230254_b_(player, hand);
	}

	@SuppressWarnings("deprecation")
	public static boolean canSpawnHere(EntityType<? extends NCWaterEntity> entity, IWorld world, SpawnReason reason, BlockPos pos, Random rand) {
		// Spawns only at y 46 and above; when this fails the parent check is never evaluated.
		return pos.func_177956_o() > 45 && NCWaterEntity.canSpawnHere(entity, world, reason, pos, rand);
	}
	
	@Override
	public void func_213352_e(Vector3d travelVector) {
		if(this.func_70613_aW() && this.func_70090_H()) {
			this.func_213309_a(this.func_70689_ay(), travelVector);
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			// Multiplying by 0.9 each tick damps motion, so speed decays unless the controller
			// keeps pushing.
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.9D));
			// With no func_70638_az entity the whale sinks 0.005 per tick, set against the
			// controller's 0.0025 upward drift while in water.
			if(this.func_70638_az() == null)
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.005D, 0.0D));
		} else {
			super.func_213352_e(travelVector);
		}
	}
	
	@OnlyIn(Dist.CLIENT)
	public void func_70103_a(byte id) {
		// Event id 18 spawns seven particles with small gaussian velocities (scale 0.02); every
		// other id is left to the parent.
		if (id == 18) {
			for(int i = 0; i < 7; ++i) {
				double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197633_z, this.func_226282_d_(1.0D), this.func_226279_cv_() + 0.5D, this.func_226287_g_(1.0D), d0, d1, d2);
			}
		} else {
			super.func_70103_a(id);
		}
	}
	
	@Override
	public List<SubHitboxEntity> createHitboxes() {
		// Part order matters: updateHitboxPos addresses the parts by index 0, 1 and 2.
		ArrayList<SubHitboxEntity> boxes = new ArrayList<SubHitboxEntity>();
		boxes.add(new SubHitboxEntity(ModEntityTypes.WHALE_PART.get(), this.field_70170_p));
		boxes.add(new SubHitboxEntity(ModEntityTypes.WHALE_PART.get(), this.field_70170_p));
		boxes.add(new SubHitboxEntity(ModEntityTypes.WHALE_PART.get(), this.field_70170_p));
		return boxes;
	}

	@Override
	public void updateHitboxPos() {
		// Front part 5 blocks ahead, middle part 5 blocks behind, rear part 10 blocks behind
		Vector3d dir = this.hitbox.calcDirection().func_216372_d(5, 5, 5);
		this.hitbox.setPos(0, dir.field_72450_a, 0, dir.field_72449_c);
		// Negating and then doubling the scaled vector yields the two rear offsets. Example: a
		// direction of (0.6, 0, 0.8) gives offsets (3, 4), (-3, -4) and (-6, -8) in x and z, with
		// y always 0.
		dir = dir.func_216372_d(-1, -1, -1);
		this.hitbox.setPos(1, dir.field_72450_a, 0, dir.field_72449_c);
		dir = dir.func_216372_d(2, 2, 2);
		this.hitbox.setPos(2, dir.field_72450_a, 0, dir.field_72449_c);
	}
	
	static class MoveHelperController extends MovementController {

		/**
		 * Kept alongside the inherited mob reference so whale-specific calls can be made without
		 * casting.
		 */
		BlueWhaleEntity whaleEntity;

		public MoveHelperController(BlueWhaleEntity whaleEntity) {
			super(whaleEntity);
			this.whaleEntity = whaleEntity;
		}

		@Override
		public void func_75641_c() {
			// Slight upward drift while in water
			if(whaleEntity.func_70090_H()) {
				whaleEntity.func_213317_d(whaleEntity.func_213322_ci().func_72441_c(0.0D, 0.0025D, 0.0D));
			}
			
			// Steers only for a MOVE_TO action while the navigator's func_75500_f is false;
			// otherwise all motion inputs are zeroed.
			if(this.field_188491_h == MovementController.Action.MOVE_TO && !whaleEntity.func_70661_as().func_75500_f()) {
				double d0 = this.field_75646_b - whaleEntity.func_226277_ct_();
				double d1 = this.field_75647_c - whaleEntity.func_226278_cu_();
				double d2 = this.field_75644_d - whaleEntity.func_226281_cx_();
				double d3 = d0 * d0 + d1 * d1 + d2 * d2;
				// Within about 0.0005 blocks of the target, forward speed is set to 0 instead of
				// turning toward a point the whale is already at.
				if(d3 < (double)2.5E-7F) {
					this.field_75648_a.func_191989_p(0.0F);
				} else {
					// atan2 of z over x gives the heading in degrees; subtracting 90 converts it
					// to this yaw convention, and the turn is limited to 10 degrees per call.
					float f = (float)(MathHelper.func_181159_b(d2, d0) * (double)(180F / (float)Math.PI)) - 90.0F;
					whaleEntity.field_70177_z = this.func_75639_a(whaleEntity.field_70177_z, f, 10.0F);
					whaleEntity.field_70761_aq = whaleEntity.field_70177_z;
					whaleEntity.field_70759_as = whaleEntity.field_70177_z;
					// Requested speed times the speed attribute; water uses 2% of it and land 10%.
					float f1 = (float)(this.field_75645_e * whaleEntity.func_233637_b_(Attributes.field_233821_d_));
					if(whaleEntity.func_70090_H()) {
						whaleEntity.func_70659_e(f1 * 0.02F);
						float f2 = -((float)(MathHelper.func_181159_b(d1, (double)MathHelper.func_76133_a(d0 * d0 + d2 * d2)) * (double)(180F / (float)Math.PI)));
						// Pitch is wrapped to plus or minus 180 and clamped to plus or minus 85,
						// then turned at most 5 degrees per call. Example: a target straight above
						// gives -90, which is clamped to -85.
						f2 = MathHelper.func_76131_a(MathHelper.func_76142_g(f2), -85.0F, 85.0F);
						whaleEntity.field_70125_A = this.func_75639_a(whaleEntity.field_70125_A, f2, 5.0F);
						float f3 = MathHelper.func_76134_b(whaleEntity.field_70125_A * ((float)Math.PI / 180F));
						float f4 = MathHelper.func_76126_a(whaleEntity.field_70125_A * ((float)Math.PI / 180F));
						// Splits speed by pitch, so at pitch 0 all of it goes forward and at -85
						// almost all goes to vertical motion.
						whaleEntity.field_191988_bg = f3 * f1;
						whaleEntity.field_70701_bs = -f4 * f1;
					} else {
						whaleEntity.func_70659_e(f1 * 0.1F);
					}
				}
			} else {
				whaleEntity.func_70659_e(0.0F);
				whaleEntity.func_184646_p(0.0F);
				whaleEntity.func_70657_f(0.0F);
				whaleEntity.func_191989_p(0.0F);
			}
		}
	}

	static class AvoidAfterGettingHitGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {

		private BlueWhaleEntity whaleEntity;

		public AvoidAfterGettingHitGoal(BlueWhaleEntity entity, Class<T> revengeTarget, float distance, double speedFar, double speedNear) {
			super(entity, revengeTarget, distance, speedFar, speedNear);
			this.whaleEntity = entity;
		}

		@Override
		public boolean func_75250_a() {
			// Activates only while func_70643_av returns an entity, so players are fled only under
			// that condition and never otherwise.
			if(whaleEntity.func_70643_av() == null) { return false; }
			return super.func_75250_a();
		}
	}
}
