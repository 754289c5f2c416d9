/*
 * Defines an animated hostile mob with four synced boolean flags: two claw variants, a bite and a
 * leap. setClaw, setBite and setLeap write the flags, and two animation controllers read them to
 * choose clips. The tick method clears the leap flag once func_233570_aj_ returns true. While the
 * flag is set, the collision hook gives any living entity it touches an effect, a knockback and
 * wear on its armour. monsterCanSpawnInLight provides a spawn rule that refuses peaceful
 * difficulty.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.IDontBurn;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.global.WanderWithSpeedGoal;
import com.evravan.nightmarecraft.entities.goals.sabertiger.TigerBiteGoal;
import com.evravan.nightmarecraft.entities.goals.sabertiger.TigerClawGoal;
import com.evravan.nightmarecraft.entities.goals.sabertiger.TigerGoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.sabertiger.TigerLeapGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class SabertoothTigerEntity extends NCMonsterEntity implements IAnimatable, IDontBurn {

	AnimationFactory factory = new AnimationFactory(this);

	/**
	 * CLAW_0 and CLAW_1 choose between two claw clips; setClaw keeps at most one of them true.
	 */
	private static final DataParameter<Boolean> CLAW_0 = EntityDataManager.func_187226_a(SabertoothTigerEntity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> CLAW_1 = EntityDataManager.func_187226_a(SabertoothTigerEntity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> BITE = EntityDataManager.func_187226_a(SabertoothTigerEntity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> LEAP = EntityDataManager.func_187226_a(SabertoothTigerEntity.class,
			DataSerializers.field_187198_h);

	public SabertoothTigerEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 18000D)
				.func_233815_a_(Attributes.field_233821_d_, 1.1D).func_233815_a_(Attributes.field_233823_f_, 400.0D)
				.func_233815_a_(Attributes.field_233819_b_, 24.0D);
	}

	@Override
	protected void func_184651_r() {
		// This method adds its goals without calling the superclass version, so it registers only
		// the goals listed here.
		this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
		this.field_70714_bg.func_75776_a(2, new TigerBiteGoal(this));
		this.field_70714_bg.func_75776_a(2, new TigerClawGoal(this));
		// 0.31 is cast from a float, so the double passed in carries float rounding rather than
		// exactly 0.31.
		this.field_70714_bg.func_75776_a(3, new TigerGoCloseGoal(this, (double) 0.31f));
		this.field_70714_bg.func_75776_a(3, new TigerLeapGoal(this));
		this.field_70714_bg.func_75776_a(5, new WanderWithSpeedGoal(this, (double) 0.25f));
		this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
		this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
	}

	@Override
	protected int func_70693_a(PlayerEntity player) {
		// Returns a fixed 4000, whichever player is passed.
		return 4000;
	}

	@Override
	protected void func_70088_a() {
		// All four flags are registered before super.func_70088_a and start false, so a fresh
		// tiger shows no attack clip.
		this.field_70180_af.func_187214_a(CLAW_0, Boolean.valueOf(false));
		this.field_70180_af.func_187214_a(CLAW_1, Boolean.valueOf(false));
		this.field_70180_af.func_187214_a(BITE, Boolean.valueOf(false));
		this.field_70180_af.func_187214_a(LEAP, Boolean.valueOf(false));
		super.func_70088_a();
	}

	private <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event) {
		// Leap comes before walking, so the leap clip keeps playing until the flag clears, even
		// with still limbs.
		if (this.field_70180_af.func_187225_a(LEAP)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("leap", true));
		} else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
		}
		return PlayState.CONTINUE;
	}

	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		// Checks run in a fixed order: if several flags are set, CLAW_0 wins over CLAW_1, and both
		// win over BITE. LEAP has no clip here and leaves this controller stopped.
		if (this.field_70180_af.func_187225_a(CLAW_0)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("claw", true));
			return PlayState.CONTINUE;
		}
		if (this.field_70180_af.func_187225_a(CLAW_1)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("claw2", true));
			return PlayState.CONTINUE;
		}
		if (this.field_70180_af.func_187225_a(BITE)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", true));
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}

	@Override
	public void func_70636_d() {
		if (!this.field_70170_p.field_72995_K) {
			// LEAP is cleared on the first tick that func_233570_aj_ returns true; until then it
			// is rewritten as true.
			if (this.field_70180_af.func_187225_a(LEAP)) {
				this.setLeap(!func_233570_aj_());
			}
			// field_70143_R is reset on every tick where field_72995_K is false, whether or not
			// the tiger is leaping, and before the inherited update runs.
			this.field_70143_R = 0.0f;
		}
		super.func_70636_d();
	}

	@Override
	public void func_70108_f(Entity entityIn) {
		super.func_70108_f(entityIn);
		// These effects apply only while LEAP is set and field_72995_K is false, and they repeat
		// on every call for as long as both hold.
		if (!this.field_70170_p.field_72995_K && this.field_70180_af.func_187225_a(LEAP)
				&& entityIn instanceof LivingEntity) {
			LivingEntity hit = (LivingEntity) entityIn;

			// The effect lasts 100 ticks at amplifier 0, followed by a knockback with strengths
			// 1.0 and 0.3.
			hit.func_195064_c(new EffectInstance(Effects.field_76440_q, 100, 0));
			EntityHelper.knockBackEntityFromOtherEntity(this, hit, 1.0D, 0.30000001192092896D);

			ItemStack chest = hit.func_184582_a(EquipmentSlotType.CHEST);
			// Each worn piece loses a tenth of its func_77958_k, truncated by the int cast: 240
			// costs 24, while 9 or less costs 0. The callback runs func_213334_d on the wearer
			// with hit's func_184600_cs.
			if (!chest.func_190926_b()) {
				chest.func_222118_a((int) (chest.func_77958_k() * 0.1F), hit,
						entity -> entity.func_213334_d(hit.func_184600_cs()));
			}
			// The helmet is handled the same way; an empty slot is skipped for either piece.
			ItemStack helmet = hit.func_184582_a(EquipmentSlotType.HEAD);
			if (!helmet.func_190926_b()) {
				helmet.func_222118_a((int) (helmet.func_77958_k() * 0.1F), hit,
						entity -> entity.func_213334_d(hit.func_184600_cs()));
			}
		}
	}

	@Override
	public void registerControllers(AnimationData data) {
		// Both controllers run at once with zero transition length, so an attack clip plays on top
		// of the movement clip.
		data.addAnimationController(
				new AnimationController(this, "predicateMovement", 0.0f, this::predicateMovement));
		data.addAnimationController(
				new AnimationController(this, "predicateAttack", 0.0f, this::predicateAttack));
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}

	public void setClaw(boolean flag) {
		// Enabling picks one claw at random and sets the other to its opposite, so exactly one
		// claw flag is true; disabling clears both.
		if (flag) {
			Boolean bool = field_70146_Z.nextBoolean();
			this.field_70180_af.func_187227_b(CLAW_0, bool);
			this.field_70180_af.func_187227_b(CLAW_1, !bool);
			return;
		}
		this.field_70180_af.func_187227_b(CLAW_0, flag);
		this.field_70180_af.func_187227_b(CLAW_1, flag);
	}

	public void setBite(boolean flag) {
		this.field_70180_af.func_187227_b(BITE, flag);
	}

	public void setLeap(boolean flag) {
		this.field_70180_af.func_187227_b(LEAP, flag);
	}

	public boolean isAttacking() {
		// True while any of the four flags is set, including a leap that has not yet been cleared.
		return this.field_70180_af.func_187225_a(CLAW_0) || this.field_70180_af.func_187225_a(CLAW_1) || this.field_70180_af.func_187225_a(BITE) || this.field_70180_af.func_187225_a(LEAP);
	}

	public static boolean monsterCanSpawnInLight(EntityType<? extends MonsterEntity> type, IServerWorld worldIn,
			SpawnReason reason, BlockPos pos, Random randomIn) {
		// The difficulty test short-circuits, so on peaceful func_223315_a is never called and the
		// spawn is refused.
		return worldIn.func_175659_aa() != Difficulty.PEACEFUL && func_223315_a(type, worldIn, reason, pos, randomIn);
	}
}
