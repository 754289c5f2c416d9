// Stand-in for Minecraft 1.16.5: PotionUtils (the potion kept in an item's "Potion" tag).
package net.minecraft.potion;

import java.util.List;

import javax.annotation.Nullable;

import com.google.common.collect.Lists;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;

/**
 * Only the potion tag reading and writing is here; vanilla's color, tooltip and other helpers are
 * absent.
 */
public class PotionUtils {
	/** getEffectsFromStack */
	public static List<EffectInstance> func_185189_a(ItemStack stack) {
		return func_185185_a(stack.func_77978_p());
	}

	/** getEffectsFromTag */
	public static List<EffectInstance> func_185185_a(@Nullable CompoundNBT tag) {
		List<EffectInstance> list = Lists.newArrayList();
		list.addAll(func_185187_c(tag).func_185170_a());
		func_185193_a(tag, list);
		return list;
	}

	/** addCustomPotionEffectToList */
	public static void func_185193_a(@Nullable CompoundNBT tag, List<EffectInstance> effectList) {
		if (tag != null && tag.func_150297_b("CustomPotionEffects", 9)) {
			ListNBT listnbt = tag.func_150295_c("CustomPotionEffects", 10);
			for (int i = 0; i < listnbt.size(); ++i) {
				EffectInstance effect = EffectInstance.func_82722_b(listnbt.func_150305_b(i));
				if (effect != null) {
					effectList.add(effect);
				}
			}
		}
	}

	/** getPotionFromItem */
	public static Potion func_185191_c(ItemStack stack) {
		return func_185187_c(stack.func_77978_p());
	}

	/** getPotionTypeFromNBT */
	public static Potion func_185187_c(@Nullable CompoundNBT tag) {
		return tag == null ? Potions.field_185229_a : Potion.func_185168_a(tag.func_74779_i("Potion"));
	}

	/** addPotionToItemStack */
	public static ItemStack func_185188_a(ItemStack stack, Potion potion) {
		ResourceLocation id = potion.getRegistryName();
		if (potion == Potions.field_185229_a) {
			stack.func_196083_e("Potion");
		} else {
			stack.func_196082_o().func_74778_a("Potion", String.valueOf(id));
		}
		return stack;
	}

	/** appendEffects */
	public static ItemStack func_185184_a(ItemStack stack, java.util.Collection<EffectInstance> effects) {
		if (effects.isEmpty()) {
			return stack;
		}
		CompoundNBT tag = stack.func_196082_o();
		ListNBT listnbt = tag.func_150295_c("CustomPotionEffects", 9);
		for (EffectInstance effect : effects) {
			listnbt.add(effect.func_82719_a(new CompoundNBT()));
		}
		tag.func_218657_a("CustomPotionEffects", listnbt);
		return stack;
	}
}
