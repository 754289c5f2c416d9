/*
 * Handheld throwable net. Using it plays a sound, puts this item on a cooldown of 10, spawns a
 * ThrowNetEntity that is given the used stack, records the use statistic, and consumes one item
 * unless field_75098_d is set. Rendering goes through GeckoLib via GeoItem and IAnimatable, with
 * getFactory returning the inherited factory. The tooltip gets a grey translated description line
 * ahead of the inherited lines.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.entities.projectile.ThrowNetEntity;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ThrowNetItem extends GeoItem implements IAnimatable
{
	public ThrowNetItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
		ItemStack itemstack = playerIn.func_184586_b(handIn);
		// Pitch is 0.4 divided by a random value in [0.8, 1.2), so it lands between about 0.333
		// and 0.5.
		worldIn.func_184148_a((PlayerEntity)null, playerIn.func_226277_ct_(), playerIn.func_226278_cu_(), playerIn.func_226281_cx_(), SoundEvents.field_187595_bc, SoundCategory.NEUTRAL, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
		playerIn.func_184811_cZ().func_185145_a(this, 10);

		if (!worldIn.field_72995_K) {

			ThrowNetEntity throwNetEntity = new ThrowNetEntity(playerIn, worldIn);
			// The same stack reference handed to the entity here is the one decremented later in
			// this method.
			throwNetEntity.setThrowItem(itemstack);
			// The launch uses the player's two rotation fields, an offset of 0, a speed of 1.5 and
			// a spread of 1.0.
			throwNetEntity.func_234612_a_(playerIn, playerIn.field_70125_A, playerIn.field_70177_z, 0.0F, 1.5F, 1.0F);
			worldIn.func_217376_c(throwNetEntity);
		}

		playerIn.func_71029_a(Stats.field_75929_E.func_199076_b(this));
		if (!playerIn.field_71075_bZ.field_75098_d) {
			itemstack.func_190918_g(1);
		}

		return ActionResult.func_233538_a_(itemstack, worldIn.func_201670_d());
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}

	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		// The key is built from the literal "description" and the registry name. It is added
		// before the superclass call, so it is listed first.
		tooltip.add((new TranslationTextComponent(Util.func_200697_a("description", this.getRegistryName()))).func_240699_a_(TextFormatting.GRAY));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
}
