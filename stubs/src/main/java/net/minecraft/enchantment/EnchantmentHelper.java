// Stand-in for Minecraft 1.16.5: EnchantmentHelper (enchantments read from and written to a stack's tag).
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
	/** getEnchantmentLevel */
	public static int func_77506_a(Enchantment enchID, ItemStack stack) {
		if (stack.func_190926_b()) {
			return 0;
		}
		ResourceLocation id = enchID.getRegistryName();
		ListNBT list = stack.func_77986_q();
		for (int i = 0; i < list.size(); ++i) {
			CompoundNBT entry = list.func_150305_b(i);
			ResourceLocation other = ResourceLocation.func_208304_a(entry.func_74779_i("id"));
			if (other != null && other.equals(id)) {
				return Math.max(0, Math.min(255, entry.func_74762_e("lvl")));
			}
		}
		return 0;
	}

	/** getEnchantments (stored ones for enchanted books) */
	public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
		ListNBT list = stack.func_77973_b() == Items.field_151134_bR ? EnchantedBookItem.func_92110_g(stack) : stack.func_77986_q();
		return func_226652_a_(list);
	}

	/** deserializeEnchantments */
	public static Map<Enchantment, Integer> func_226652_a_(ListNBT list) {
		Map<Enchantment, Integer> map = new LinkedHashMap<>();
		for (int i = 0; i < list.size(); ++i) {
			CompoundNBT entry = list.func_150305_b(i);
			ResourceLocation id = ResourceLocation.func_208304_a(entry.func_74779_i("id"));
			Enchantment enchantment = id == null ? null : ForgeRegistries.ENCHANTMENTS.getValue(id);
			if (enchantment != null) {
				map.put(enchantment, entry.func_74762_e("lvl"));
			}
		}
		return map;
	}

	/** setEnchantments */
	public static void func_82782_a(Map<Enchantment, Integer> enchMap, ItemStack stack) {
		ListNBT list = new ListNBT();
		for (Map.Entry<Enchantment, Integer> entry : enchMap.entrySet()) {
			Enchantment enchantment = entry.getKey();
			if (enchantment != null) {
				int level = entry.getValue();
				CompoundNBT tag = new CompoundNBT();
				tag.func_74778_a("id", String.valueOf(enchantment.getRegistryName()));
				tag.func_74777_a("lvl", (short) level);
				list.add(tag);
				if (stack.func_77973_b() == Items.field_151134_bR) {
					EnchantedBookItem.func_92115_a(stack, new EnchantmentData(enchantment, level));
				}
			}
		}
		if (list.isEmpty()) {
			stack.func_196083_e("Enchantments");
		} else if (stack.func_77973_b() != Items.field_151134_bR) {
			stack.func_77983_a("Enchantments", list);
		}
	}

	/** getMaxEnchantmentLevel over the entity's equipment */
	public static int func_185284_a(Enchantment enchantmentIn, LivingEntity entityIn) {
		int max = 0;
		for (ItemStack stack : enchantmentIn.func_185260_a(entityIn).values()) {
			max = Math.max(max, func_77506_a(enchantmentIn, stack));
		}
		return max;
	}

	/** getDepthStriderModifier (no depth strider in the stand-in's list) */
	public static int func_185294_d(LivingEntity entityIn) {
		// Always 0 in this stub, while Minecraft reads the Depth Strider level from the entity's
		// equipment.
		return 0;
	}

	/** getFireAspectModifier */
	public static int func_90036_a(LivingEntity player) {
		// Always 0 in this stub, while Minecraft reads the Fire Aspect level of the entity's held
		// item.
		return 0;
	}

	/** getKnockbackModifier */
	public static int func_77501_a(LivingEntity player) {
		return func_77506_a(Enchantments.field_185310_v, player.func_184582_a(EquipmentSlotType.MAINHAND));
	}

	/** hasBindingCurse */
	public static boolean func_190938_b(ItemStack stack) {
		// Always false in this stub, while Minecraft checks for a Curse of Binding level above 0.
		return false;
	}

	/** hasVanishingCurse */
	public static boolean func_190939_c(ItemStack stack) {
		return func_77506_a(Enchantments.field_190940_C, stack) > 0;
	}
}
