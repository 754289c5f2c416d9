// Stand-in for Minecraft 1.16.5: EnchantedBookItem (stored enchantments in the "StoredEnchantments" tag).
package net.minecraft.item;

import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;

public class EnchantedBookItem extends Item {
	public EnchantedBookItem(Item.Properties builder) {
		super(builder);
	}

	@Override
	public boolean func_77636_d(ItemStack stack) {
		return true;
	}

	@Override
	public boolean func_77616_k(ItemStack stack) {
		return false;
	}

	/** getEnchantments */
	public static ListNBT func_92110_g(ItemStack stack) {
		CompoundNBT tag = stack.func_77978_p();
		return tag != null ? tag.func_150295_c("StoredEnchantments", 10) : new ListNBT();
	}

	/** addEnchantment: keeps the higher level of an enchantment already stored */
	public static void func_92115_a(ItemStack stack, EnchantmentData instance) {
		ListNBT list = func_92110_g(stack);
		ResourceLocation id = instance.field_76302_b.getRegistryName();
		boolean found = false;
		for (int i = 0; i < list.size(); ++i) {
			CompoundNBT entry = list.func_150305_b(i);
			// The stored id is compared as raw text here; Minecraft parses it as a resource
			// location first, so an id stored without its namespace, such as "sharpness", matches
			// "minecraft:sharpness" there but not here.
			if (String.valueOf(id).equals(entry.func_74779_i("id"))) {
				if (entry.func_74762_e("lvl") < instance.field_76303_c) {
					entry.func_74777_a("lvl", (short) instance.field_76303_c);
				}
				found = true;
				break;
			}
		}
		if (!found) {
			CompoundNBT entry = new CompoundNBT();
			entry.func_74778_a("id", String.valueOf(id));
			entry.func_74777_a("lvl", (short) instance.field_76303_c);
			list.add(entry);
		}
		stack.func_196082_o().func_218657_a("StoredEnchantments", list);
	}

	/** getEnchantedItemStack */
	public static ItemStack func_92111_a(EnchantmentData data) {
		ItemStack stack = new ItemStack(Items.field_151134_bR);
		func_92115_a(stack, data);
		return stack;
	}
}
