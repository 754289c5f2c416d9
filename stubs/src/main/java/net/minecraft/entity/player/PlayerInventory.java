// Stand-in for Minecraft 1.16.5: PlayerInventory (36 main slots, 4 armor, 1 offhand, selected slot, cursor stack).
package net.minecraft.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	private final List<NonNullList<ItemStack>> allInventories = java.util.Arrays.asList(this.field_70462_a, this.field_70460_b, this.field_184439_c);
	public int field_70461_c;
	public final PlayerEntity field_70458_d;
	private ItemStack itemStack = ItemStack.field_190927_a;
	private int timesChanged;

	public PlayerInventory(PlayerEntity playerIn) {
		this.field_70458_d = playerIn;
	}

	/** tick: each stack's inventoryTick, the selected main slot as the current item. */
	public void func_70429_k() {
		for (NonNullList<ItemStack> list : this.allInventories) {
			for (int i = 0; i < list.size(); ++i) {
				if (!list.get(i).func_190926_b()) list.get(i).func_77945_a(this.field_70458_d.field_70170_p, this.field_70458_d, i, this.field_70461_c == i);
			}
		}
	}

	public ItemStack func_70448_g() {
		return func_184435_e(this.field_70461_c) ? this.field_70462_a.get(this.field_70461_c) : ItemStack.field_190927_a;
	}

	public ItemStack getCurrentItem() {
		return func_70448_g();
	}

	public static int func_70451_h() {
		return 9;
	}

	public static boolean func_184435_e(int index) {
		return index >= 0 && index < 9;
	}

	public int func_70447_i() {
		for (int i = 0; i < this.field_70462_a.size(); ++i) if (this.field_70462_a.get(i).func_190926_b()) return i;
		return -1;
	}

	public int getFirstEmptyStack() {
		return func_70447_i();
	}

	public int func_184429_b(ItemStack stack) {
		for (int i = 0; i < this.field_70462_a.size(); ++i) {
			ItemStack s = this.field_70462_a.get(i);
			// Unlike Minecraft, whose findSlotMatchingUnusedItem also skips damaged, enchanted or
			// renamed stacks, this stub takes the first matching stack whatever its state.
			if (!s.func_190926_b() && ItemStack.func_179545_c(stack, s) && ItemStack.func_77970_a(stack, s)) return i;
		}
		return -1;
	}

	public boolean func_70441_a(ItemStack stack) {
		return this.func_191971_c(-1, stack);
	}

	public boolean addItemStackToInventory(ItemStack stack) {
		return func_70441_a(stack);
	}

	public boolean func_191971_c(int slot, ItemStack stack) {
		if (stack.func_190926_b()) return false;
		if (stack.func_77951_h()) {
			if (slot == -1) slot = this.func_70447_i();
			if (slot < 0) return false;
			this.field_70462_a.set(slot, stack.func_77946_l());
			stack.func_190920_e(0);
			return true;
		}
		// Minecraft merges into the selected hotbar slot first, then the offhand, before scanning
		// the main slots; this stub scans only the main slots, in order.
		for (int i = 0; i < this.field_70462_a.size() && !stack.func_190926_b(); ++i) {
			ItemStack s = this.field_70462_a.get(i);
			if (!s.func_190926_b() && ItemStack.func_179545_c(stack, s) && ItemStack.func_77970_a(stack, s) && s.func_190916_E() < s.func_77976_d()) {
				int n = Math.min(stack.func_190916_E(), s.func_77976_d() - s.func_190916_E());
				s.func_190917_f(n);
				stack.func_190918_g(n);
			}
		}
		// Minecraft voids whatever is left over when a creative player adds a stack with slot -1;
		// this stub does not.
		while (!stack.func_190926_b()) {
			int empty = this.func_70447_i();
			// Minecraft returns true when any part of the stack was stored; this stub returns
			// false whenever some is left, even after a partial store.
			if (empty < 0) return false;
			int n = Math.min(stack.func_190916_E(), stack.func_77976_d());
			ItemStack put = stack.func_77946_l();
			put.func_190920_e(n);
			this.field_70462_a.set(empty, put);
			stack.func_190918_g(n);
		}
		return true;
	}

	public void func_191975_a(net.minecraft.world.World worldIn, ItemStack stack) {
		if (!this.func_70441_a(stack) && !stack.func_190926_b()) this.field_70458_d.func_71019_a(stack, false);
	}

	public void func_184437_d(ItemStack stack) {
		for (NonNullList<ItemStack> list : this.allInventories) {
			for (int i = 0; i < list.size(); ++i) {
				if (list.get(i) == stack) {
					list.set(i, ItemStack.field_190927_a);
					return;
				}
			}
		}
	}

	public boolean func_70431_c(ItemStack stack) {
		for (List<ItemStack> list : this.allInventories) {
			for (ItemStack s : list) if (!s.func_190926_b() && s.func_77969_a(stack)) return true;
		}
		return false;
	}

	/**
	 * The inventory argument is ignored here; Minecraft also counts or removes matching items from
	 * that inventory, between the player's lists and the cursor stack.
	 */
	public int func_234564_a_(Predicate<ItemStack> predicate, int count, IInventory inventory) {
		int removed = 0;
		boolean all = count == 0;
		for (List<ItemStack> list : this.allInventories) {
			for (ItemStack s : list) {
				if (!s.func_190926_b() && predicate.test(s)) {
					int n = all ? s.func_190916_E() : Math.min(count - removed, s.func_190916_E());
					removed += n;
					if (count != 0) s.func_190918_g(n);
					if (count != 0 && removed >= count) return removed;
				}
			}
		}
		if (!this.itemStack.func_190926_b() && predicate.test(this.itemStack)) {
			int n = all ? this.itemStack.func_190916_E() : Math.min(count - removed, this.itemStack.func_190916_E());
			removed += n;
			if (count != 0) this.itemStack.func_190918_g(n);
		}
		return removed;
	}

	public void func_70436_m() {
		for (List<ItemStack> list : this.allInventories) {
			for (int i = 0; i < list.size(); ++i) {
				ItemStack s = list.get(i);
				if (!s.func_190926_b()) {
					this.field_70458_d.func_146097_a(s, true, false);
					list.set(i, ItemStack.field_190927_a);
				}
			}
		}
	}

	public void dropAllItems() {
		func_70436_m();
	}

	public ItemStack func_70445_o() {
		return this.itemStack;
	}

	public void func_70437_b(ItemStack stack) {
		this.itemStack = stack;
	}

	public ItemStack func_70440_f(int slot) {
		return this.field_70460_b.get(slot);
	}

	/** damageArmor / func_234563_a_: for damage above 0, each worn armour piece (not a fire-immune one against fire) wears by a quarter of it, at least 1, breaking with its slot's break animation. */
	public void func_234563_a_(net.minecraft.util.DamageSource damageSource, float damage) {
		if (damage <= 0.0F) return;
		damage = damage / 4.0F;
		if (damage < 1.0F) damage = 1.0F;
		for (int i = 0; i < this.field_70460_b.size(); ++i) {
			ItemStack stack = this.field_70460_b.get(i);
			if ((!damageSource.func_76347_k() || !stack.func_77973_b().func_234687_u_()) && stack.func_77973_b() instanceof net.minecraft.item.ArmorItem) {
				int slot = i;
				stack.func_222118_a((int) damage, this.field_70458_d, player -> player.func_213361_c(net.minecraft.inventory.EquipmentSlotType.func_220318_a(net.minecraft.inventory.EquipmentSlotType.Group.ARMOR, slot)));
			}
		}
	}

	public float func_184438_a(net.minecraft.block.BlockState state) {
		return this.field_70462_a.get(this.field_70461_c).func_150997_a(state);
	}

	public int func_213901_a() {
		return this.timesChanged;
	}

	public ListNBT func_70442_a(ListNBT nbtTagListIn) {
		for (int i = 0; i < this.field_70462_a.size(); ++i) writeSlot(nbtTagListIn, i, this.field_70462_a.get(i));
		for (int j = 0; j < this.field_70460_b.size(); ++j) writeSlot(nbtTagListIn, j + 100, this.field_70460_b.get(j));
		for (int k = 0; k < this.field_184439_c.size(); ++k) writeSlot(nbtTagListIn, k + 150, this.field_184439_c.get(k));
		return nbtTagListIn;
	}

	private static void writeSlot(ListNBT list, int slot, ItemStack stack) {
		if (!stack.func_190926_b()) {
			CompoundNBT nbt = new CompoundNBT();
			nbt.func_74774_a("Slot", (byte) slot);
			stack.func_77955_b(nbt);
			list.add(nbt);
		}
	}

	public void func_70443_b(ListNBT nbtTagListIn) {
		this.field_70462_a.clear();
		this.field_70460_b.clear();
		this.field_184439_c.clear();
		for (int i = 0; i < nbtTagListIn.size(); ++i) {
			CompoundNBT nbt = nbtTagListIn.func_150305_b(i);
			int slot = nbt.func_74771_c("Slot") & 255;
			ItemStack stack = ItemStack.func_199557_a(nbt);
			if (stack.func_190926_b()) continue;
			if (slot < this.field_70462_a.size()) this.field_70462_a.set(slot, stack);
			else if (slot >= 100 && slot < this.field_70460_b.size() + 100) this.field_70460_b.set(slot - 100, stack);
			else if (slot >= 150 && slot < this.field_184439_c.size() + 150) this.field_184439_c.set(slot - 150, stack);
		}
	}

	public net.minecraft.util.text.ITextComponent func_145748_c_() {
		return new net.minecraft.util.text.TranslationTextComponent("container.inventory");
	}

	// ---- IInventory ----
	public int func_70302_i_() {
		return this.field_70462_a.size() + this.field_70460_b.size() + this.field_184439_c.size();
	}

	public boolean func_191420_l() {
		for (List<ItemStack> list : this.allInventories) for (ItemStack s : list) if (!s.func_190926_b()) return false;
		return true;
	}

	public ItemStack func_70301_a(int index) {
		for (NonNullList<ItemStack> list : this.allInventories) {
			if (index < list.size()) return list.get(index);
			index -= list.size();
		}
		return ItemStack.field_190927_a;
	}

	public ItemStack func_70298_a(int index, int count) {
		ItemStack s = this.func_70301_a(index);
		if (s.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
		ItemStack split = s.func_77979_a(count);
		this.func_70296_d();
		return split;
	}

	public ItemStack func_70304_b(int index) {
		for (NonNullList<ItemStack> list : this.allInventories) {
			if (index < list.size()) {
				ItemStack s = list.get(index);
				list.set(index, ItemStack.field_190927_a);
				return s;
			}
			index -= list.size();
		}
		return ItemStack.field_190927_a;
	}

	public void func_70299_a(int index, ItemStack stack) {
		this.setInventorySlotContents(index, stack);
	}

	/** Vanilla-named body (a mixin captures its locals at RETURN: index, stack, the list written to). */
	public void setInventorySlotContents(int index, ItemStack stack) {
		NonNullList<ItemStack> nonnulllist = null;
		for (NonNullList<ItemStack> list : this.allInventories) {
			if (index < list.size()) {
				nonnulllist = list;
				break;
			}
			index -= list.size();
		}
		if (nonnulllist != null) {
			nonnulllist.set(index, stack);
			this.func_70296_d();
		}
	}

	public void func_70296_d() {
		++this.timesChanged;
	}

	/**
	 * Minecraft checks that the given player is within 8 blocks of the owner; this stub ignores
	 * the argument and only asks whether the owner is alive.
	 */
	public boolean func_70300_a(PlayerEntity player) {
		return this.field_70458_d.func_70089_S();
	}

	public void func_174888_l() {
		for (List<ItemStack> list : this.allInventories) list.clear();
	}

	public void func_70455_b(PlayerInventory other) {
		for (int i = 0; i < this.func_70302_i_(); ++i) this.func_70299_a(i, other.func_70301_a(i));
		this.field_70461_c = other.field_70461_c;
	}
}
