/*
 * Implements a food-like item that starts eating only on a deathmatch map or when the player
 * passes the eat check, then applies its reward on the server when eating finishes. On other map
 * types it grants two effects whose length comes from getDishDuration and whose strength comes
 * from getAmplifier, both keyed by the item's tier. On a deathmatch map it just sets health to
 * maximum. The player's fortitude value feeds the duration.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;
import com.evravan.nightmarecraft.world.data.MapType;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class DivineDishItem extends Item
{
	private final int tier;

	public DivineDishItem(Properties properties, int tier)
	{
		super(properties);
		this.tier = tier;
	}

	/**
	 * Effect length in ticks rises by 6000 per tier and 1200 per fortitude point, e.g. tier 2 with
	 * fortitude 1 gives 12000 + 1200 = 13200.
	 */
	public static int getDishDuration(int fortitude, int tier)
	{
		return 120 * 50 * tier + 60 * 20 * fortitude;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn)
	{
		ItemStack stack = playerIn.func_184586_b(handIn);

		// Deathmatch maps skip the eat check entirely, so the dish can be eaten there even when
		// the check would refuse.
		if(Helpers.getMapType(worldIn) == MapType.DEATHMATCH || playerIn.func_71043_e(true))
		{
			playerIn.func_184598_c(handIn);

			return ActionResult.func_226249_b_(stack);
		}
		else
		{
			return ActionResult.func_226251_d_(stack);
		}
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving)
	{
		// Server side only; the cast to ServerPlayerEntity below relies on this branch never
		// running on the client.
		if (entityLiving instanceof PlayerEntity && !worldIn.field_72995_K)
		{
			((PlayerEntity) entityLiving).func_184811_cZ().func_185145_a(this, 40);

			int fortitude = PlayerCakeHelper.getCakeValue((ServerPlayerEntity) entityLiving, PlayerCakeHelper.CAKE.FORTITUDE.name, 3);
			int amplifier = getAmplifier();

			if(Helpers.getMapType(worldIn) != MapType.DEATHMATCH)
			{
				float hpBefore = entityLiving.func_110143_aJ();

				entityLiving.func_195064_c(new EffectInstance(Effects.field_180152_w, getDishDuration(fortitude, tier), amplifier, false, false, true));

				// If applying the first effect lowered current health, health is set back to the
				// earlier value so eating never costs health.
				if(entityLiving.func_110143_aJ() < hpBefore) entityLiving.func_70606_j(hpBefore);

				entityLiving.func_195064_c(new EffectInstance(Effects.field_76420_g, getDishDuration(fortitude, tier), amplifier, false, false, true));
			}
			else
			{
				entityLiving.func_70606_j(entityLiving.func_110138_aP());
			}
		}

		return super.func_77654_b(stack, worldIn, entityLiving);
	}

	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> components, ITooltipFlag tooltipFlag)
	{
		components.add(new TranslationTextComponent("tooltip.nightmarecraft.divine_dish"));
		super.func_77624_a(stack, worldIn, components, tooltipFlag);
	}

	/**
	 * Tier 1 maps to 3 and tier 2 to 50; every other tier, including 0 or negative values, falls
	 * through to 500.
	 */
	public int getAmplifier()
	{
		switch (tier)
		{
			case 1:
				return 3;
			case 2:
				return 50;
			default:
				return 500;
		}
	}
}
