// Stand-in for Minecraft 1.16.5: PlayerContainer (the player's own menu: 2x2 crafting, armour, inventory, offhand).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.CraftResultInventory;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class PlayerContainer extends Container {
	/** LOCATION_BLOCKS_TEXTURE */
	public static final ResourceLocation field_226615_c_ = new ResourceLocation("textures/atlas/blocks.png");
	/** craftMatrix */
	private final CraftingInventory field_75181_e = new CraftingInventory(this, 2, 2);
	/** craftResult */
	private final CraftResultInventory field_75179_f = new CraftResultInventory();
	/** isLocalWorld */
	public final boolean field_75180_g;
	private final PlayerEntity player;

	public PlayerContainer(PlayerInventory playerInventory, boolean localWorld, PlayerEntity playerIn) {
		super(null, 0);
		this.field_75180_g = localWorld;
		this.player = playerIn;
		// Taking the result here does not use up the crafting grid, unlike Minecraft's crafting
		// result slot.
		this.func_75146_a(new Slot(this.field_75179_f, 0, 154, 28) {
			@Override
			public boolean func_75214_a(ItemStack stack) {
				return false;
			}
		});
		for (int i = 0; i < 2; ++i) {
			for (int j = 0; j < 2; ++j) {
				this.func_75146_a(new Slot(this.field_75181_e, j + i * 2, 98 + j * 18, 18 + i * 18));
			}
		}
		for (int k = 0; k < 4; ++k) {
			// These are plain slots here, unlike Minecraft's armour slots, which take only the
			// matching piece, one at a time.
			this.func_75146_a(new Slot(playerInventory, 39 - k, 8, 8 + k * 18));
		}
		for (int l = 0; l < 3; ++l) {
			for (int j1 = 0; j1 < 9; ++j1) {
				this.func_75146_a(new Slot(playerInventory, j1 + (l + 1) * 9, 8 + j1 * 18, 84 + l * 18));
			}
		}
		for (int i1 = 0; i1 < 9; ++i1) {
			this.func_75146_a(new Slot(playerInventory, i1, 8 + i1 * 18, 142));
		}
		this.func_75146_a(new Slot(playerInventory, 40, 77, 62));
	}

	/** getCraftMatrix */
	public CraftingInventory func_234641_j_() {
		return this.field_75181_e;
	}

	@Override
	public boolean func_75145_c(PlayerEntity playerIn) {
		return true;
	}

	@Override
	public void func_75134_a(PlayerEntity playerIn) {
		super.func_75134_a(playerIn);
		this.field_75179_f.func_174888_l();
		if (!playerIn.field_70170_p.field_72995_K) {
			this.func_193327_a(playerIn, playerIn.field_70170_p, this.field_75181_e);
		}
	}

	@Override
	public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
		ItemStack itemstack = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);
		if (slot != null && slot.func_75216_d()) {
			ItemStack itemstack1 = slot.func_75211_c();
			itemstack = itemstack1.func_77946_l();
			// Both branches merge into slots 9–44 here, whereas Minecraft routes armour to the
			// armour slots and moves items between the main inventory and the hotbar.
			if (index < 9) {
				if (!this.func_75135_a(itemstack1, 9, 45, false)) {
					return ItemStack.field_190927_a;
				}
			} else if (!this.func_75135_a(itemstack1, 9, 45, false)) {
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
}
