// Stand-in for Minecraft 1.16.5: ItemStackHelper (slot lists to and from NBT "Items" with a "Slot" byte).
package net.minecraft.inventory;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {
	/** getAndSplit */
	public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int amount) {
		return index >= 0 && index < stacks.size() && !stacks.get(index).func_190926_b() && amount > 0 ? stacks.get(index).func_77979_a(amount) : ItemStack.field_190927_a;
	}

	/** getAndRemove */
	public static ItemStack func_188383_a(List<ItemStack> stacks, int index) {
		return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.field_190927_a) : ItemStack.field_190927_a;
	}

	/** saveAllItems */
	public static CompoundNBT func_191282_a(CompoundNBT tag, NonNullList<ItemStack> list) {
		return func_191281_a(tag, list, true);
	}

	/** saveAllItems, optionally also when empty */
	public static CompoundNBT func_191281_a(CompoundNBT tag, NonNullList<ItemStack> list, boolean saveEmpty) {
		ListNBT listnbt = new ListNBT();
		for (int i = 0; i < list.size(); ++i) {
			ItemStack stack = list.get(i);
			if (!stack.func_190926_b()) {
				CompoundNBT entry = new CompoundNBT();
				entry.func_74774_a("Slot", (byte) i);
				stack.func_77955_b(entry);
				listnbt.add(entry);
			}
		}
		if (!listnbt.isEmpty() || saveEmpty) {
			tag.func_218657_a("Items", listnbt);
		}
		return tag;
	}

	/** loadAllItems */
	public static void func_191283_b(CompoundNBT tag, NonNullList<ItemStack> list) {
		ListNBT listnbt = tag.func_150295_c("Items", 10);
		for (int i = 0; i < listnbt.size(); ++i) {
			CompoundNBT entry = listnbt.func_150305_b(i);
			int j = entry.func_74771_c("Slot") & 255;
			if (j >= 0 && j < list.size()) {
				list.set(j, ItemStack.func_199557_a(entry));
			}
		}
	}

	/** func_233535_a_: removes up to count matching items; returns how many */
	public static int func_233535_a_(IInventory inv, Predicate<ItemStack> predicate, int count, boolean simulate) {
		int removed = 0;
		for (int i = 0; i < inv.func_70302_i_(); ++i) {
			ItemStack stack = inv.func_70301_a(i);
			if (!stack.func_190926_b() && predicate.test(stack)) {
				int n = count < 0 ? stack.func_190916_E() : Math.min(count - removed, stack.func_190916_E());
				removed += n;
				if (!simulate && n > 0) {
					stack.func_190918_g(n);
				}
				if (count >= 0 && removed >= count) {
					break;
				}
			}
		}
		return removed;
	}
}
