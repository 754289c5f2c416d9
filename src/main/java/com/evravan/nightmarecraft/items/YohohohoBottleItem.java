/*
 * Throwable bottle. Each use plays a sound and spawns a YohohohoBottleEntity just ahead of the
 * player, moving along the look direction. It then records the use statistic and consumes one item
 * unless field_75098_d is set. The displayed name is replaced on one calendar day each year and
 * otherwise falls back to the inherited name.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.entities.projectile.YohohohoBottleEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import java.util.Calendar;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class YohohohoBottleItem extends GeoItem
{

	public YohohohoBottleItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
		ItemStack itemstack = playerIn.func_184586_b(handIn);

		// Pitch has the same range as other throwables, about 0.333 to 0.5, from 0.4 divided by a
		// random value in [0.8, 1.2).
		worldIn.func_184148_a((PlayerEntity)null, playerIn.func_226277_ct_(), playerIn.func_226278_cu_(), playerIn.func_226281_cx_(), SoundEvents.field_187511_aA, SoundCategory.PLAYERS, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));

		if (!worldIn.field_72995_K) {
			YohohohoBottleEntity bottle = new YohohohoBottleEntity(ModEntityTypes.YOHOHOHO_BOTTLE.get(), worldIn);

			Vector3d vec = playerIn.func_70040_Z();
			// Velocity is the look vector scaled by 2, so the speed is twice that vector's length.
			bottle.func_213317_d(vec.func_186678_a(2D));
			// Only the x and z parts of the look vector shift the start point. Height is
			// func_213302_cg() divided by 1.5 above the feet whatever the pitch; for example, 1.8
			// gives 1.2.
			bottle.func_70107_b(playerIn.func_226277_ct_() + vec.field_72450_a, playerIn.func_226278_cu_() + playerIn.func_213302_cg() / 1.5f, playerIn.func_226281_cx_() + vec.field_72449_c);

			worldIn.func_217376_c(bottle);
		}

		playerIn.func_71029_a(Stats.field_75929_E.func_199076_b(this));
		if (!playerIn.field_71075_bZ.field_75098_d) {
			itemstack.func_190918_g(1);
		}

		return ActionResult.func_233538_a_(itemstack, worldIn.func_201670_d());
	}

	@Override
	public ITextComponent func_200295_i(ItemStack stack) {
		// The date comes from the host's default time zone. MONTH is compared against a Calendar
		// constant, so its zero-based numbering needs no adjustment.
		Calendar cal = Calendar.getInstance();
		if ((cal.get(Calendar.MONTH) == Calendar.APRIL) && (cal.get(Calendar.DAY_OF_MONTH) == 28)) {
			return new StringTextComponent("Issou Bottle");
		}
		return super.func_200295_i(stack);
	}

}
