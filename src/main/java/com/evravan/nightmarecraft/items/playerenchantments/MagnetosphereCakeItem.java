/*
 * A cake item whose first override, for a server player, passes the MAGNETOSPHERE enhancement to
 * that player's enhancements capability and then defers to the parent cake. Its tooltip adds a
 * gray line naming the key bound to cycling enhancements.
 */
package com.evravan.nightmarecraft.items.playerenchantments;

import com.evravan.nightmarecraft.capabilities.player_enhancements.Enhancement;
import com.evravan.nightmarecraft.client.ModSettings;
import com.evravan.nightmarecraft.init.ModCapabilities;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class MagnetosphereCakeItem extends EnchantedCakeItem {
	
	public MagnetosphereCakeItem(Item.Properties properties) {
		super(properties, 1);
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entityLiving) {
		// Skipped unless the world flag is false and the entity is a ServerPlayerEntity; an absent
		// capability makes ifPresent do nothing.
		if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
			entityLiving.getCapability(ModCapabilities.ENHANCEMENTS).ifPresent(capability -> capability.valid(Enhancement.MAGNETOSPHERE));
		}
		
		// The parent result is returned for every entity, applied or not.
		return super.func_77654_b(stack, world, entityLiving);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		// Parent lines come first, so the keybind hint is appended last.
		super.func_77624_a(stack, worldIn, tooltip, flagIn);

		// The key binding's text fills the translation's argument.
		tooltip.add(new TranslationTextComponent("tooltip.nightmarecraft.magnetosphere_cake.keybind", ModSettings.CYCLE_ENHANCEMENT.func_238171_j_()).func_240699_a_(TextFormatting.GRAY));
	}
}
