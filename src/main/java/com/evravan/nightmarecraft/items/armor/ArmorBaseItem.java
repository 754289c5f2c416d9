package com.evravan.nightmarecraft.items.armor;

import com.evravan.nightmarecraft.client.model.armor.ArmorBaseModel;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Armor piece drawn with its own model instead of the vanilla armor layers. The client sets the
 * model once (setArmorModel, in client setup); the piece is then rendered with that model and the
 * model's texture. Without a model it renders like any armor of its material.
 */
public class ArmorBaseItem extends ArmorItem {
	@Nullable
	protected ArmorBaseModel armorModel;

	public ArmorBaseItem(IArmorMaterial materialIn, EquipmentSlotType slot, Item.Properties builderIn) {
		super(materialIn, slot, builderIn);
	}

	public void setArmorModel(ArmorBaseModel model) {
		this.armorModel = model;
	}

	/**
	 * The model for this wearer; subclasses may pick another one.
	 */
	@Nullable
	protected ArmorBaseModel getModelFor(LivingEntity entity) {
		return this.armorModel;
	}

	@OnlyIn(Dist.CLIENT)
	@Nullable
	@Override
	@SuppressWarnings("unchecked")
	public <A extends BipedModel<?>> A getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlotType armorSlot, A _default) {
		ArmorBaseModel model = this.getModelFor(entityLiving);
		return model == null ? _default : (A) model;
	}

	@Nullable
	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
		ArmorBaseModel model = entity instanceof LivingEntity ? this.getModelFor((LivingEntity) entity) : this.armorModel;
		return model == null ? null : model.getTexture().toString();
	}
}
