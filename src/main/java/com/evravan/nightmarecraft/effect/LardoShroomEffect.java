/*
 * An Effect whose func_111187_a first runs the static finish cleanup on the entity and then defers
 * to the superclass. finish acts only when func_70089_S is true. It calls func_70106_y on the
 * entity from func_184187_bx when that is a PigEntity. For a player, it may also clear inventory
 * slots that match LARDO_STICK_NAME.
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.text.StringTextComponent;

public class LardoShroomEffect extends Effect
{
	/**
	 * Text that a stack's func_200301_q must equal for finish to clear its slot.
	 */
	public static final String LARDO_STICK_NAME = "lardo stick";
	
	public LardoShroomEffect(EffectType typeIn, int liquidColorIn)
	{
		super(typeIn, liquidColorIn);
	}
	
	@Override
	public void func_111187_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier)
	{
		finish(entityLivingBaseIn);
		super.func_111187_a(entityLivingBaseIn, attributeMapIn, amplifier);
	}
	
	public static void finish(LivingEntity entity)
	{
		if (entity.func_70089_S())
		{
			if (entity.func_184187_bx() != null && entity.func_184187_bx() instanceof PigEntity)
			{
				entity.func_184187_bx().func_70106_y();
			}
			ItemStack stack = new ItemStack(Items.field_151146_bM);
			if (entity instanceof PlayerEntity)
			{
				PlayerEntity player = (PlayerEntity) entity;
				// The per-slot scan only runs when func_70431_c reports true for a fresh stack of
				// Items.field_151146_bM.
				if (player.field_71071_by.func_70431_c(stack))
				{
					// Only indices of field_70462_a are walked, so slots outside that list are
					// never checked.
					for (int i = 0; i < player.field_71071_by.field_70462_a.size(); ++i)
					{
						ItemStack item = player.field_71071_by.func_70301_a(i);
						// The match compares func_200301_q with a new StringTextComponent of
						// LARDO_STICK_NAME, so only an equal text component passes.
						if (item.func_200301_q().equals(new StringTextComponent(LARDO_STICK_NAME)))
						{
							player.field_71071_by.func_70304_b(i);
						}
					}
				}
			}
		}
	}
}
