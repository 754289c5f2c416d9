/*
 * Armor that, on each func_77663_a call for a player, looks for a "nightmarecraft:replace"
 * compound in its tag. Once the player lacks the STEROIDS effect, that compound is turned into a
 * new stack that takes this stack's place, and the key is then removed.
 */
package com.evravan.nightmarecraft.items.armor;

import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class HolyArmorItem extends ArmorBaseItem
{
	public HolyArmorItem(IArmorMaterial materialIn, EquipmentSlotType slot, Item.Properties builderIn) {
		super(materialIn, slot, builderIn);
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
		// Stacks without a tag, or without the key, are skipped, as are holders that are not
		// players.
		if (stack.func_77942_o() && stack.func_77978_p() != null &&
			stack.func_77978_p().func_74764_b("nightmarecraft:replace") && entity instanceof PlayerEntity) {

			PlayerEntity player = (PlayerEntity) entity;
			// While the effect is active nothing changes, so the swap waits for a later tick after
			// the effect is gone.
			if (player.func_70660_b(ModEffects.STEROIDS.get()) == null) {
				ItemStack replacement = ItemStack.func_199557_a(stack.func_77978_p().func_74775_l("nightmarecraft:replace"));

				// If the main-inventory slot holds this stack, the stack is replaced there.
				// Otherwise the offhand slot is set if it holds this stack, else the same index in field_70460_b.
				if (player.field_71071_by.func_70301_a(itemSlot).equals(stack)) {
					player.field_71071_by.func_70299_a(itemSlot, replacement);

				} else if (player.field_71071_by.field_184439_c.get(0).equals(stack)) {
					player.field_71071_by.field_184439_c.set(0, replacement);

				} else {
					// In this branch itemSlot is reused as an index into field_70460_b.
					player.field_71071_by.field_70460_b.set(itemSlot, replacement);

				}

				// The key is dropped from the old stack after the swap, so the old stack no longer
				// carries replace data.
				stack.func_77978_p().func_82580_o("nightmarecraft:replace");
			}
		}
	}
}
