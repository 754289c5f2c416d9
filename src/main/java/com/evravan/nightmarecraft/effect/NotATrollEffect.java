/*
 * A ShroomEffect whose initial sets the block at func_233580_cy_ to the func_176223_P state of
 * ModBlocks.TROLL_CHEST. This happens only for players and only when the world's field_72995_K is
 * false.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.init.ModBlocks;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class NotATrollEffect extends ShroomEffect
{
	public NotATrollEffect()
	{
		super(0);
	}
	
	@Override
	public void initial(LivingEntity entity)
	{
		World world = entity.func_130014_f_();
		
		if (!world.field_72995_K && entity instanceof PlayerEntity)
		{
			world.func_175656_a(entity.func_233580_cy_(), ModBlocks.TROLL_CHEST.get().func_176223_P());
		}
	}
}
