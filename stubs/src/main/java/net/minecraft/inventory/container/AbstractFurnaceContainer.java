// Stand-in for Minecraft 1.16.5: AbstractFurnaceContainer (input, fuel and result slots plus progress data).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.AbstractCookingRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.RecipeBookCategory;
import net.minecraft.util.IIntArray;
import net.minecraft.util.IntArray;

public abstract class AbstractFurnaceContainer extends Container {
	/** furnaceInventory */
	private final IInventory field_217064_e;
	/** furnaceData */
	private final IIntArray field_217065_f;
	/** recipeType */
	protected final IRecipeType<? extends AbstractCookingRecipe> field_217069_d;
	private final RecipeBookCategory category;

	protected AbstractFurnaceContainer(ContainerType<?> containerTypeIn, IRecipeType<? extends AbstractCookingRecipe> recipeTypeIn, RecipeBookCategory category, int id, PlayerInventory playerInventoryIn) {
		this(containerTypeIn, recipeTypeIn, category, id, playerInventoryIn, new Inventory(3), new IntArray(4));
	}

	protected AbstractFurnaceContainer(ContainerType<?> containerTypeIn, IRecipeType<? extends AbstractCookingRecipe> recipeTypeIn, RecipeBookCategory category, int id, PlayerInventory playerInventoryIn, IInventory furnaceInventoryIn, IIntArray furnaceDataIn) {
		super(containerTypeIn, id);
		this.field_217069_d = recipeTypeIn;
		this.category = category;
		func_216962_a(furnaceInventoryIn, 3);
		func_216959_a(furnaceDataIn, 4);
		this.field_217064_e = furnaceInventoryIn;
		this.field_217065_f = furnaceDataIn;
		this.func_75146_a(new Slot(furnaceInventoryIn, 0, 56, 17));
		// This is a plain slot here, so any item fits, whereas Minecraft's fuel slot accepts only
		// fuel items and buckets.
		this.func_75146_a(new Slot(furnaceInventoryIn, 1, 56, 53));
		// It refuses insertion like Minecraft's result slot, but taking from it here grants no
		// experience.
		this.func_75146_a(new Slot(furnaceInventoryIn, 2, 116, 35) {
			@Override
			public boolean func_75214_a(ItemStack stack) {
				return false;
			}
		});
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				this.func_75146_a(new Slot(playerInventoryIn, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		for (int k = 0; k < 9; ++k) {
			this.func_75146_a(new Slot(playerInventoryIn, k, 8 + k * 18, 142));
		}
		this.func_216961_a(furnaceDataIn);
	}

	@Override
	public boolean func_75145_c(PlayerEntity playerIn) {
		return this.field_217064_e.func_70300_a(playerIn);
	}

	@Override
	public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
		ItemStack itemstack = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);
		if (slot != null && slot.func_75216_d()) {
			ItemStack itemstack1 = slot.func_75211_c();
			itemstack = itemstack1.func_77946_l();
			// Here any item from the player's slots goes to slots 0–1, whereas Minecraft sends
			// only smeltable items to the input and fuel to the fuel slot, and otherwise moves
			// items between the main inventory and the hotbar.
			if (index < 3) {
				if (!this.func_75135_a(itemstack1, 3, 39, true)) {
					return ItemStack.field_190927_a;
				}
			} else if (!this.func_75135_a(itemstack1, 0, 2, false)) {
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

	/** getCookProgressionScaled */
	public int func_217060_j() {
		int i = this.field_217065_f.func_221476_a(2);
		int j = this.field_217065_f.func_221476_a(3);
		return j != 0 && i != 0 ? i * 24 / j : 0;
	}

	/** getBurnLeftScaled */
	public int func_217059_k() {
		int i = this.field_217065_f.func_221476_a(1);
		if (i == 0) {
			i = 200;
		}
		return this.field_217065_f.func_221476_a(0) * 13 / i;
	}

	/** isBurning */
	public boolean func_217061_l() {
		return this.field_217065_f.func_221476_a(0) > 0;
	}
}
