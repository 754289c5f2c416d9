// Stand-in for Minecraft 1.16.5: Inventory (a plain list of item slots with change listeners).
package net.minecraft.inventory;

import java.util.List;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

/**
 * addItem fills slots in one pass by index, taking an empty slot or a matching stack, whichever
 * comes first, where the game tops up every matching stack before using empty slots. Example: with
 * slot 0 empty and slot 1 holding 10 of the item, adding 5 puts 5 in slot 0 here but makes 15 in
 * slot 1 in the game.
 */
public class Inventory implements IInventory {
	private final int slotsCount;
	/** inventoryContents */
	public final NonNullList<ItemStack> field_70482_c;
	private List<IInventoryChangedListener> listeners;

	public Inventory(int numSlots) {
		this.slotsCount = numSlots;
		this.field_70482_c = NonNullList.func_191197_a(numSlots, ItemStack.field_190927_a);
	}

	public Inventory(ItemStack... stacksIn) {
		this.slotsCount = stacksIn.length;
		this.field_70482_c = NonNullList.func_193580_a(ItemStack.field_190927_a, stacksIn);
	}

	/** addListener */
	public void func_110134_a(IInventoryChangedListener listener) {
		if (this.listeners == null) {
			this.listeners = Lists.newArrayList();
		}
		this.listeners.add(listener);
	}

	/** removeListener */
	public void func_110132_b(IInventoryChangedListener listener) {
		if (this.listeners != null) {
			this.listeners.remove(listener);
		}
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return index >= 0 && index < this.field_70482_c.size() ? this.field_70482_c.get(index) : ItemStack.field_190927_a;
	}

	/** func_233543_f_: takes every stack out */
	public List<ItemStack> func_233543_f_() {
		List<ItemStack> list = this.field_70482_c.stream().filter((stack) -> !stack.func_190926_b()).collect(Collectors.toList());
		this.func_174888_l();
		return list;
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		ItemStack stack = ItemStackHelper.func_188382_a(this.field_70482_c, index, count);
		if (!stack.func_190926_b()) {
			this.func_70296_d();
		}
		return stack;
	}

	/** addItem: merges into matching stacks, then empty slots; returns what is left */
	public ItemStack func_174894_a(ItemStack stack) {
		ItemStack left = stack.func_77946_l();
		for (int i = 0; i < this.slotsCount && !left.func_190926_b(); ++i) {
			ItemStack slot = this.func_70301_a(i);
			if (slot.func_190926_b()) {
				int n = Math.min(left.func_190916_E(), Math.min(this.func_70297_j_(), left.func_77976_d()));
				this.func_70299_a(i, left.func_77979_a(n));
			} else if (ItemStack.func_179545_c(slot, left) && ItemStack.func_77970_a(slot, left)) {
				int max = Math.min(this.func_70297_j_(), slot.func_77976_d());
				int n = Math.min(left.func_190916_E(), max - slot.func_190916_E());
				if (n > 0) {
					slot.func_190917_f(n);
					left.func_190918_g(n);
					this.func_70296_d();
				}
			}
		}
		return left;
	}

	@Override
	public ItemStack func_70304_b(int index) {
		ItemStack stack = this.field_70482_c.get(index);
		if (stack.func_190926_b()) {
			return ItemStack.field_190927_a;
		}
		this.field_70482_c.set(index, ItemStack.field_190927_a);
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		this.field_70482_c.set(index, stack);
		if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_()) {
			stack.func_190920_e(this.func_70297_j_());
		}
		this.func_70296_d();
	}

	@Override
	public int func_70302_i_() {
		return this.slotsCount;
	}

	@Override
	public boolean func_191420_l() {
		for (ItemStack stack : this.field_70482_c) {
			if (!stack.func_190926_b()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void func_70296_d() {
		if (this.listeners != null) {
			for (IInventoryChangedListener listener : this.listeners) {
				listener.func_76316_a(this);
			}
		}
	}

	@Override
	public boolean func_70300_a(PlayerEntity player) {
		return true;
	}

	@Override
	public void func_174888_l() {
		this.field_70482_c.clear();
		this.func_70296_d();
	}

	/** read: fills from a list of stack compounds */
	public void func_70486_a(ListNBT list) {
		for (int i = 0; i < list.size(); ++i) {
			ItemStack stack = ItemStack.func_199557_a(list.func_150305_b(i));
			if (!stack.func_190926_b()) {
				this.func_174894_a(stack);
			}
		}
	}

	/** write */
	public ListNBT func_70487_g() {
		ListNBT list = new ListNBT();
		for (int i = 0; i < this.func_70302_i_(); ++i) {
			ItemStack stack = this.func_70301_a(i);
			if (!stack.func_190926_b()) {
				list.add(stack.func_77955_b(new CompoundNBT()));
			}
		}
		return list;
	}

	@Override
	public String toString() {
		return this.field_70482_c.stream().filter((stack) -> !stack.func_190926_b()).collect(Collectors.toList()).toString();
	}
}
