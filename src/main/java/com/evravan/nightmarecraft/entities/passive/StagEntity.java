/*
 * Defines the stag, a deer that adds a headbutt attack, its own sounds and a family spawn on top
 * of DeerEntity. The synced ATTACKING byte ties the parts together: HeadbuttGoal writes 2 while
 * attacking and 0 when done. The animation predicate maps 1 and 2 to the kick and headbutt clips
 * before falling back to walk or eat. Natural spawns also place a doe and a fawn beside the stag,
 * and breeding always yields another stag.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class StagEntity extends DeerEntity
{
	
	public StagEntity(EntityType<? extends StagEntity> type, World worldIn)
	{
		super(type, worldIn);
		// The stag is rendered even when its bounding box is outside the camera view.
		this.field_70158_ak = true;
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes()
	{
		// Max health 40, speed 0.23, follow range 16 and attack damage 1.
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 40.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.23D)
				.func_233815_a_(Attributes.field_233819_b_, 16.0D)
				.func_233815_a_(Attributes.field_233823_f_, 1.0D);
	}
	
	@Override
	protected void func_184651_r()
	{
		super.func_184651_r();
		// Added after the deer goals, at priority 2.
		this.field_70714_bg.func_75776_a(2, new StagEntity.HeadbuttGoal());
	}
	

	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag)
	{
		// Natural spawns bring a doe and a fawn along
		if(reason != SpawnReason.SPAWN_EGG && reason != SpawnReason.SPAWNER && reason != SpawnReason.MOB_SUMMONED && reason != SpawnReason.BREEDING)
		{
			FawnEntity fawnEntity = ModEntityTypes.FAWN.get().func_200721_a(worldIn.func_201672_e());
			DoeEntity doeEntity = ModEntityTypes.DOE.get().func_200721_a(worldIn.func_201672_e());
			// The fawn goes 0 or 1 block toward negative x and z and the doe 0 or 1 toward
			// positive, both at the stag's height with facing 0; both are added before the parent
			// setup runs.
			BlockPos FawnblockPos = new BlockPos(this.func_226277_ct_() - field_70146_Z.nextInt(2), this.func_226278_cu_(), this.func_226281_cx_() - field_70146_Z.nextInt(2));
			BlockPos DoeblockPos = new BlockPos(this.func_226277_ct_() + field_70146_Z.nextInt(2), this.func_226278_cu_(), this.func_226281_cx_() + field_70146_Z.nextInt(2));
			fawnEntity.func_174828_a(FawnblockPos, 0.0F, 0.0F);
			doeEntity.func_174828_a(DoeblockPos, 0.0F, 0.0F);
			
			worldIn.func_242417_l(fawnEntity);
			worldIn.func_242417_l(doeEntity);
		}
		
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Nullable
	@Override
	public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate)
	{
		// The mate is ignored; the offspring is always a stag.
		return ModEntityTypes.STAG.get().func_200721_a(world);
	}

	@Override
	protected PlayState predicate(AnimationEvent<DeerEntity> event)
	{
		// Uses the client singleton; while the game is paused, every clip stops.
		if(Minecraft.func_71410_x().func_147113_T())
		{
			return PlayState.STOP;
		}
		
		// Attack states win over movement and play once without looping; any other value falls
		// through to the checks below.
		switch(this.field_70180_af.func_187225_a(ATTACKING))
		{
		case 0:
		default:
			break;
		case 1:
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.stag.kick"));
			return PlayState.CONTINUE;
		case 2:
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.stag.headbutt"));
			return PlayState.CONTINUE;
		}

		// Above 0.05 limb swing the walk loop plays; standing still shows the eat clip only while
		// eatingTimer is between 4 and 36, and otherwise stops.
		if(this.field_70721_aZ > 0.05F)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.stag.walk", true));
		}
		else
		{
			if(this.eatingTimer >= 4 && this.eatingTimer <= 36)
			{
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.stag.eat"));
			}
			else
			{
				return PlayState.STOP;
			}
		}
		
		return PlayState.CONTINUE;
	}
	
	
	/**
	 * Headbutt attack built on BasicAttackGoal by overriding its start check and its attack,
	 * damage and sound hooks.
	 */
	private class HeadbuttGoal extends BasicAttackGoal
	{
		public HeadbuttGoal()
		{
			super(StagEntity.this, 10, 20, 2);
		}
		
		@Override
		public boolean func_75250_a()
		{
			// Waits while any attack state is set, so it never starts over a running kick.
			return StagEntity.this.field_70180_af.func_187225_a(DeerEntity.ATTACKING) == 0 && super.func_75250_a();
		}
		
		@Override
		protected void setAttack(boolean flag)
		{
			// 2 is the value the predicate maps to the headbutt clip.
			StagEntity.this.field_70180_af.func_187227_b(DeerEntity.ATTACKING, flag ? (byte)2 : (byte)0);
		}
		
		@Override
		protected void onAttack(LivingEntity target)
		{
			// Deals a fixed 2 damage credited to the stag, independent of its attack damage
			// attribute.
			target.func_70097_a(DamageSource.func_76358_a(StagEntity.this), 2.0F);
		}
		
		/**
		 * The headbutt makes no sound.
		 */
		@Override
		protected void playSound() { }

	}
	
	@Override
	protected SoundEvent func_184639_G()
	{
		return SoundInit.soundMap.get("stag_idle");
	}
	
	@Override
	public SoundEvent func_184615_bR()
	{
		return SoundInit.soundMap.get("stag_death");
	}
	
	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	{
		return SoundInit.soundMap.get("stag_hurt");
	}
	
	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn)
	{
		// Step volume is 1.2 times 0.3, which is 0.36.
		func_184185_a(SoundInit.soundMap.get("stag_walking"), this.func_70599_aP() * 0.3F, this.func_70647_i());
	}
	
	@Override
	protected float func_70599_aP()
	{
		return 1.2F;
	}
	
	@Override
	public void func_70636_d()
	{
		// The eat sound plays on the tick when eatingTimer equals 40, before the parent tick runs.
		if(this.eatingTimer == 40)
		{
			func_184185_a(SoundInit.soundMap.get("stag_eat"), this.func_70599_aP(), this.func_70647_i());
		}
		
		super.func_70636_d();
	}
	
}
