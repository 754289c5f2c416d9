package com.evravan.nightmarecraft.items.armor;

import com.evravan.nightmarecraft.client.model.armor.ArmorBaseModel;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

/**
 * Swim flippers worn on the feet. In water they speed their wearer up (Dolphin's Grace, renewed
 * while worn) and are drawn with swimming_model, the flippers stretched out behind; on land the
 * regular model is used.
 */
public class FlipperArmorItem extends ArmorBaseItem {
	@Nullable
	public ArmorBaseModel swimming_model;

	public FlipperArmorItem(IArmorMaterial materialIn, EquipmentSlotType slot, Item.Properties builderIn) {
		super(materialIn, slot, builderIn);
	}

	@Override
	protected ArmorBaseModel getModelFor(LivingEntity entity) {
		if (entity != null && entity.func_70090_H() && this.swimming_model != null) {
			return this.swimming_model;
		}
		return super.getModelFor(entity);
	}

	@Override
	public void onArmorTick(ItemStack stack, World world, PlayerEntity player) {
		if (!world.func_201670_d() && player.func_70090_H()) {
			player.func_195064_c(new EffectInstance(Effects.field_206827_D, 40, 0));
		}
	}
}
