// Stand-in for Minecraft 1.16.5: Container (a menu: its slots, tracked ints, stack moves and clicks).
package net.minecraft.inventory.container;

import java.util.List;

import javax.annotation.Nullable;

import com.google.common.collect.Lists;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIntArray;
import net.minecraft.util.IntReferenceHolder;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;

public abstract class Container {
	/** inventoryItemStacks */
	private final NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
	/** inventorySlots */
	public final List<Slot> field_75151_b = Lists.newArrayList();
	private final List<IntReferenceHolder> trackedIntReferences = Lists.newArrayList();
	/** The tracked ints as last sent to the listeners. */
	private final List<Integer> sentInts = Lists.newArrayList();
	/** listeners */
	private final List<IContainerListener> field_75149_d = Lists.newArrayList();
	@Nullable
	private final ContainerType<?> containerType;
	/** windowId */
	public final int field_75152_c;

	protected Container(@Nullable ContainerType<?> type, int id) {
		this.containerType = type;
		this.field_75152_c = id;
	}

	/** isWithinUsableDistance */
	protected static boolean func_216963_a(net.minecraft.util.IWorldPosCallable worldPos, PlayerEntity playerIn, net.minecraft.block.Block targetBlock) {
		// This is always true in this stub, whereas in Minecraft it is true only when the block at
		// the position is the target block and the player is within 8 blocks of its centre.
		return true;
	}

	/** getType */
	public ContainerType<?> func_216957_a() {
		if (this.containerType == null) {
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		}
		return this.containerType;
	}

	/** assertInventorySize */
	protected static void func_216962_a(IInventory inventoryIn, int minSize) {
		if (inventoryIn.func_70302_i_() < minSize) {
			throw new IllegalArgumentException("Container size " + inventoryIn.func_70302_i_() + " is smaller than expected " + minSize);
		}
	}

	/** assertIntArraySize */
	protected static void func_216959_a(IIntArray intArrayIn, int minSize) {
		if (intArrayIn.func_221478_a() < minSize) {
			throw new IllegalArgumentException("Container data count " + intArrayIn.func_221478_a() + " is smaller than expected " + minSize);
		}
	}

	/** addSlot */
	protected Slot func_75146_a(Slot slotIn) {
		slotIn.field_75222_d = this.field_75151_b.size();
		this.field_75151_b.add(slotIn);
		this.field_75153_a.add(ItemStack.field_190927_a);
		return slotIn;
	}

	/** trackInt */
	protected IntReferenceHolder func_216958_a(IntReferenceHolder intIn) {
		this.trackedIntReferences.add(intIn);
		return intIn;
	}

	/** trackIntArray */
	protected void func_216961_a(IIntArray arrayIn) {
		for (int i = 0; i < arrayIn.func_221478_a(); ++i) {
			this.func_216958_a(IntReferenceHolder.func_221497_a(arrayIn, i));
		}
	}

	/** getInventory */
	public NonNullList<ItemStack> func_75138_a() {
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		for (Slot slot : this.field_75151_b) {
			list.add(slot.func_75211_c());
		}
		return list;
	}

	/** addListener: it is sent every slot and tracked int, then what changes */
	public void func_75132_a(IContainerListener listener) {
		if (this.field_75149_d.contains(listener)) {
			return;
		}
		this.field_75149_d.add(listener);
		for (int i = 0; i < this.field_75151_b.size(); ++i) {
			listener.func_71111_a(this, i, this.field_75151_b.get(i).func_75211_c().func_77946_l());
		}
		for (int i = 0; i < this.trackedIntReferences.size(); ++i) {
			listener.func_71112_a(this, i, this.trackedIntReferences.get(i).func_221495_b());
		}
	}

	/** removeListener */
	public void func_82847_b(IContainerListener listener) {
		this.field_75149_d.remove(listener);
	}

	/** detectAndSendChanges: remembers the slot contents and tracked ints, and sends the changed ones to the listeners */
	public void func_75142_b() {
		for (int i = 0; i < this.field_75151_b.size(); ++i) {
			ItemStack stack = this.field_75151_b.get(i).func_75211_c();
			if (!ItemStack.func_77989_b(this.field_75153_a.get(i), stack)) {
				this.field_75153_a.set(i, stack.func_77946_l());
				for (IContainerListener listener : this.field_75149_d) {
					listener.func_71111_a(this, i, stack.func_77946_l());
				}
			}
		}
		for (int i = 0; i < this.trackedIntReferences.size(); ++i) {
			int value = this.trackedIntReferences.get(i).func_221495_b();
			if (i >= this.sentInts.size()) {
				this.sentInts.add(value);
			} else if (this.sentInts.get(i) == value) {
				continue;
			}
			this.sentInts.set(i, value);
			for (IContainerListener listener : this.field_75149_d) {
				listener.func_71112_a(this, i, value);
			}
		}
	}

	/** enchantItem */
	public boolean func_75140_a(PlayerEntity playerIn, int id) {
		return false;
	}

	/** getSlot */
	public Slot func_75139_a(int slotId) {
		return this.field_75151_b.get(slotId);
	}

	/** transferStackInSlot */
	public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
		Slot slot = this.field_75151_b.get(index);
		return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a;
	}

	/** slotClick: pickup/quick-move between slots and the carried stack */
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, PlayerEntity player) {
		// Only QUICK_MOVE and PICKUP on a slot take effect in this stub. Minecraft also handles
		// drag, hotbar swap, clone, throw, pickup-all and clicks outside the window, which drop
		// the carried stack. Here those give the empty stack and change nothing.
		PlayerInventory inventory = player.field_71071_by;
		if (clickTypeIn == ClickType.QUICK_MOVE) {
			if (slotId < 0) {
				return ItemStack.field_190927_a;
			}
			Slot slot = this.field_75151_b.get(slotId);
			if (slot == null || !slot.func_82869_a(player)) {
				return ItemStack.field_190927_a;
			}
			ItemStack result = ItemStack.field_190927_a;
			for (ItemStack moved = this.func_82846_b(player, slotId); !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved); moved = this.func_82846_b(player, slotId)) {
				result = moved.func_77946_l();
			}
			return result;
		}
		if (clickTypeIn == ClickType.PICKUP && slotId >= 0) {
			Slot slot = this.field_75151_b.get(slotId);
			ItemStack inSlot = slot.func_75211_c();
			ItemStack carried = inventory.func_70445_o();
			if (carried.func_190926_b()) {
				if (!inSlot.func_190926_b() && slot.func_82869_a(player)) {
					int n = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
					inventory.func_70437_b(slot.func_75209_a(n));
					if (inSlot.func_190926_b()) {
						slot.func_75215_d(ItemStack.field_190927_a);
					}
					slot.func_190901_a(player, inventory.func_70445_o());
				}
			} else if (slot.func_75214_a(carried)) {
				if (inSlot.func_190926_b()) {
					int n = dragType == 0 ? carried.func_190916_E() : 1;
					n = Math.min(n, slot.func_178170_b(carried));
					slot.func_75215_d(carried.func_77979_a(n));
				} else if (func_195929_a(inSlot, carried)) {
					int n = dragType == 0 ? carried.func_190916_E() : 1;
					n = Math.min(n, Math.min(slot.func_178170_b(carried), carried.func_77976_d()) - inSlot.func_190916_E());
					if (n > 0) {
						carried.func_190918_g(n);
						inSlot.func_190917_f(n);
						slot.func_75218_e();
					}
				} else if (carried.func_190916_E() <= slot.func_178170_b(carried)) {
					slot.func_75215_d(carried);
					inventory.func_70437_b(inSlot);
				}
			}
			this.func_75142_b();
			return inSlot.func_77946_l();
		}
		return ItemStack.field_190927_a;
	}

	/** areItemsAndTagsEqual */
	public static boolean func_195929_a(ItemStack stack1, ItemStack stack2) {
		return stack1.func_77973_b() == stack2.func_77973_b() && ItemStack.func_77970_a(stack1, stack2);
	}

	/** canMergeSlot */
	public boolean func_94530_a(ItemStack stack, Slot slotIn) {
		return true;
	}

	/** onContainerClosed: gives back the carried stack */
	public void func_75134_a(PlayerEntity playerIn) {
		PlayerInventory inventory = playerIn.field_71071_by;
		if (inventory != null && !inventory.func_70445_o().func_190926_b()) {
			playerIn.func_71019_a(inventory.func_70445_o(), false);
			inventory.func_70437_b(ItemStack.field_190927_a);
		}
	}

	/** clearContainer */
	protected void func_193327_a(PlayerEntity playerIn, net.minecraft.world.World worldIn, IInventory inventoryIn) {
		// This stub always puts the items back into the player's inventory, whereas Minecraft
		// drops them into the world when the player is dead or is a disconnected server player.
		for (int i = 0; i < inventoryIn.func_70302_i_(); ++i) {
			playerIn.field_71071_by.func_191975_a(worldIn, inventoryIn.func_70304_b(i));
		}
	}

	/** onCraftMatrixChanged */
	public void func_75130_a(IInventory inventoryIn) {
		this.func_75142_b();
	}

	/** putStackInSlot */
	public void func_75141_a(int slotID, ItemStack stack) {
		this.func_75139_a(slotID).func_75215_d(stack);
	}

	/** updateProgressBar */
	public void func_75137_b(int id, int data) {
		this.trackedIntReferences.get(id).func_221494_a(data);
	}

	/** canInteractWith */
	public abstract boolean func_75145_c(PlayerEntity playerIn);

	/** mergeItemStack: moves stack into slots [startIndex, endIndex); true when anything moved */
	protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		boolean moved = false;
		int i = reverseDirection ? endIndex - 1 : startIndex;
		if (stack.func_77985_e()) {
			while (!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex)) {
				Slot slot = this.field_75151_b.get(i);
				ItemStack inSlot = slot.func_75211_c();
				if (!inSlot.func_190926_b() && func_195929_a(stack, inSlot)) {
					int total = inSlot.func_190916_E() + stack.func_190916_E();
					int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
					if (total <= max) {
						stack.func_190920_e(0);
						inSlot.func_190920_e(total);
						slot.func_75218_e();
						moved = true;
					} else if (inSlot.func_190916_E() < max) {
						stack.func_190918_g(max - inSlot.func_190916_E());
						inSlot.func_190920_e(max);
						slot.func_75218_e();
						moved = true;
					}
				}
				i += reverseDirection ? -1 : 1;
			}
		}
		if (!stack.func_190926_b()) {
			i = reverseDirection ? endIndex - 1 : startIndex;
			while (reverseDirection ? i >= startIndex : i < endIndex) {
				Slot slot = this.field_75151_b.get(i);
				ItemStack inSlot = slot.func_75211_c();
				if (inSlot.func_190926_b() && slot.func_75214_a(stack)) {
					int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
					if (stack.func_190916_E() > max) {
						slot.func_75215_d(stack.func_77979_a(max));
					} else {
						slot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
					}
					slot.func_75218_e();
					moved = true;
					break;
				}
				i += reverseDirection ? -1 : 1;
			}
		}
		return moved;
	}

	/** calcRedstone (from a tile entity) */
	public static int func_178144_a(@Nullable TileEntity te) {
		return te instanceof IInventory ? func_94526_b((IInventory) te) : 0;
	}

	/** calcRedstoneFromInventory */
	public static int func_94526_b(@Nullable IInventory inv) {
		if (inv == null) {
			return 0;
		}
		int filled = 0;
		float f = 0.0F;
		for (int j = 0; j < inv.func_70302_i_(); ++j) {
			ItemStack stack = inv.func_70301_a(j);
			if (!stack.func_190926_b()) {
				f += (float) stack.func_190916_E() / (float) Math.min(inv.func_70297_j_(), stack.func_77976_d());
				++filled;
			}
		}
		f = f / (float) inv.func_70302_i_();
		return MathHelper.func_76141_d(f * 14.0F) + (filled > 0 ? 1 : 0);
	}
}
