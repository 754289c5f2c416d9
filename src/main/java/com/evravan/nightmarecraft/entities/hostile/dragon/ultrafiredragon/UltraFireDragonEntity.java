/*
 * Makes a stronger fire dragon on top of FireDragonEntity. It gives a larger attribute map, a
 * tamed health of 16000, the value 450 for the GeckoLib variable temp.sp, its own attack goals and
 * 500 from func_70693_a. On each server update, while it has no cake and is not tamed, it also
 * applies func_70015_d(10) to nearby players.
 */
package com.evravan.nightmarecraft.entities.hostile.dragon.ultrafiredragon;

import com.evravan.nightmarecraft.entities.goals.dragon.DragonGoTowardTargetGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.firedragon.FireDragonDiveAttackGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.firedragon.FireDragonFlameGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.ultrafiredragon.UltraFireDragonBiteGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.ultrafiredragon.UltraFireDragonFireballGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.ultrafiredragon.UltraFireDragonTailGoal;
import com.evravan.nightmarecraft.entities.hostile.dragon.firedragon.FireDragonEntity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.resource.GeckoLibCache;

public class UltraFireDragonEntity extends FireDragonEntity
{
	
	public UltraFireDragonEntity(EntityType<? extends FireDragonEntity> type, World worldIn)
	{
		super(type, worldIn);
		
		this.setTamedHealth(16000);
	}
	
	public static AttributeModifierMap.MutableAttribute setCustomAttributes()
	{
		// The map starts from MobEntity's base and overrides six attributes; MOVEMENT_SPEED and
		// FLYING_SPEED are inherited constants, so changing them in the parent changes this
		// variant too.
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 8000.0D)
				.func_233815_a_(Attributes.field_233821_d_, MOVEMENT_SPEED)
				.func_233815_a_(Attributes.field_233819_b_, 120.0D)
				.func_233815_a_(Attributes.field_233823_f_, 120.0D)
				.func_233815_a_(Attributes.field_233820_c_, 1.0D)
				.func_233815_a_(Attributes.field_233822_e_, FLYING_SPEED);
	}

	@Override
    protected <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event)
    {
    	// The value is written before the call goes to the parent predicate, so any animation
    	// expression that reads temp.sp during that call sees 450.
    	GeckoLibCache.getInstance().parser.setValue("temp.sp", 450d);
    	
        return super.predicateMovement(event);
    }
	
	@Override
	protected void registerFireDragonGoal()
	{
		this.field_70714_bg.func_75776_a(2, new  FireDragonDiveAttackGoal(this));
		this.field_70714_bg.func_75776_a(2, new UltraFireDragonTailGoal(this));
		this.field_70714_bg.func_75776_a(2, new UltraFireDragonBiteGoal(this));
		this.field_70714_bg.func_75776_a(2, new  UltraFireDragonFireballGoal(this, 1));
		this.field_70714_bg.func_75776_a(2, new FireDragonFlameGoal(this));
		this.field_70714_bg.func_75776_a(0, new DragonGoTowardTargetGoal(this, 1.6F));
	}
	
	@Override
	protected int func_70693_a(PlayerEntity player) {
		return 500;
	}

	@Override
	protected void updateServer()
	{
		super.updateServer();
		
		if(this.cake == null && !this.isTamed())
		{
			// The box reaches 5 plus func_213311_cf on each horizontal side and runs from 5 below
			// to 5 plus func_213302_cg above the block position; e.g. func_213311_cf of 3 gives a
			// 16-block-wide square.
			AxisAlignedBB box = new AxisAlignedBB(this.func_233580_cy_().func_177963_a(-5.0F -this.func_213311_cf(), -5.0D, -5.0F -this.func_213311_cf()),
					this.func_233580_cy_().func_177963_a(5.0F+this.func_213311_cf(), 5.0F+this.func_213302_cg(), 5.0F+this.func_213311_cf()));
			
			// Players for which func_184812_l_ is true are skipped; every other player in the box
			// gets func_70015_d(10) again on every update.
			for(PlayerEntity player : this.field_70170_p.func_217357_a(PlayerEntity.class, box))
				if(!player.func_184812_l_())
					player.func_70015_d(10);
		}
	}
}
