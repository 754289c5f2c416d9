// Stand-in for Minecraft 1.16.5: ChestContainer (rows of nine chest slots over the player's inventory).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;

public class ChestContainer extends Container {
	/** lowerChestInventory */
	private final IInventory field_75155_e;
	/** numRows */
	private final int field_75154_f;

	private ChestContainer(ContainerType<?> type, int id, PlayerInventory player, int rows) {
		this(type, id, player, new Inventory(9 * rows), rows);
	}

	public ChestContainer(ContainerType<?> type, int id, PlayerInventory playerInventoryIn, IInventory p_i50092_4_, int rows) {
		super(type, id);
		func_216962_a(p_i50092_4_, rows * 9);
		this.field_75155_e = p_i50092_4_;
		this.field_75154_f = rows;
		p_i50092_4_.func_174889_b(playerInventoryIn.field_70458_d);
		int i = (this.field_75154_f - 4) * 18;
		for (int j = 0; j < this.field_75154_f; ++j) {
			for (int k = 0; k < 9; ++k) {
				this.func_75146_a(new Slot(p_i50092_4_, k + j * 9, 8 + k * 18, 18 + j * 18));
			}
		}
		for (int l = 0; l < 3; ++l) {
			for (int j1 = 0; j1 < 9; ++j1) {
				this.func_75146_a(new Slot(playerInventoryIn, j1 + l * 9 + 9, 8 + j1 * 18, 103 + l * 18 + i));
			}
		}
		for (int i1 = 0; i1 < 9; ++i1) {
			this.func_75146_a(new Slot(playerInventoryIn, i1, 8 + i1 * 18, 161 + i));
		}
	}

	/** createGeneric9X3 */
	public static ChestContainer func_216992_a(int id, PlayerInventory player) {
		return new ChestContainer(ContainerType.field_221509_c, id, player, 3);
	}

	/** createGeneric9X3 over an inventory */
	public static ChestContainer func_216992_a(int id, PlayerInventory player, IInventory blockEntity) {
		return new ChestContainer(ContainerType.field_221509_c, id, player, blockEntity, 3);
	}

	@Override
	public boolean func_75145_c(PlayerEntity playerIn) {
		return this.field_75155_e.func_70300_a(playerIn);
	}

	@Override
	public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
		ItemStack itemstack = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);
		if (slot != null && slot.func_75216_d()) {
			ItemStack itemstack1 = slot.func_75211_c();
			itemstack = itemstack1.func_77946_l();
			if (index < this.field_75154_f * 9) {
				if (!this.func_75135_a(itemstack1, this.field_75154_f * 9, this.field_75151_b.size(), true)) {
					return ItemStack.field_190927_a;
				}
			} else if (!this.func_75135_a(itemstack1, 0, this.field_75154_f * 9, false)) {
				return ItemStack.field_190927_a;
			}
			if (itemstack1.func_190926_b()) {
				slot.func_75215_d(ItemStack.field_190927_a);
			} else {
				slot.func_75218_e();
			}
		}
		return itemstack;
	}

	@Override
	public void func_75134_a(PlayerEntity playerIn) {
		super.func_75134_a(playerIn);
		this.field_75155_e.func_174886_c(playerIn);
	}

	/** getLowerChestInventory */
	public IInventory func_85151_d() {
		return this.field_75155_e;
	}

	/** getNumRows */
	public int func_216977_d() {
		return this.field_75154_f;
	}
}
