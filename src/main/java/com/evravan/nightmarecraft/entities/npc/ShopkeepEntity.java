/*
 * Defines a standing NPC with no equipment. It has an empty armor list, returns the
 * ItemStack.field_190927_a constant for every slot, ignores slot writes, and reports a right
 * primary hand.
 */
package com.evravan.nightmarecraft.entities.npc;

import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;

import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.world.World;

public class ShopkeepEntity extends NCStandingCreatureEntityNoDespawn {
	public ShopkeepEntity(EntityType<? extends NCStandingCreatureEntityNoDespawn> type, World worldIn) {
		super(type, worldIn);
	}

	/**
	 * Static builder starting from MobEntity.func_233666_p_, with field_233818_a_ at 50 and
	 * field_233821_d_ at 0.25.
	 */
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, (double)50.0F)
				.func_233815_a_(Attributes.field_233821_d_, (double)0.25F);
	}
	
	@Override
	public Iterable<ItemStack> func_184193_aE() { // getArmorInventoryList
		return Collections.emptyList();
	}

	@Override
	public ItemStack func_184582_a(EquipmentSlotType slotIn) { // getItemStackFromSlot
		return ItemStack.field_190927_a;
	}

	/**
	 * The stack passed in is dropped here, which keeps the empty answer from func_184582_a true
	 * for every slot.
	 */
	@Override
	public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) { // setItemStackToSlot
		
	}

	@Override
	public HandSide func_184591_cq() { // getPrimaryHand
		return HandSide.RIGHT;
	}
}
