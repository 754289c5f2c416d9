// Stand-in for Minecraft 1.16.5: ItemGroup (a creative tab with its icon).
package net.minecraft.item;

import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Creative tabs. Each tab is appended to the shared GROUPS array when it is built. Its icon comes
 * from createIcon whenever the cached icon is empty.
 */
public abstract class ItemGroup {
	/** GROUPS */
	public static ItemGroup[] field_78032_a = new ItemGroup[0];
	/** SEARCH */
	public static final ItemGroup field_78027_g = new ItemGroup(-1, "search") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(Items.field_190931_a);
		}
	};
	/** MISC */
	public static final ItemGroup field_78026_f = new ItemGroup("misc") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(Items.field_190931_a);
		}
	};
	/** COMBAT */
	public static final ItemGroup field_78040_i = new ItemGroup("combat") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(Items.field_190931_a);
		}
	};
	/** TOOLS */
	public static final ItemGroup field_78035_l = new ItemGroup("tools") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(Items.field_190931_a);
		}
	};

	private final int index;
	private final String tabLabel;
	private final ITextComponent groupName;
	private ItemStack icon = ItemStack.field_190927_a;

	public ItemGroup(String label) {
		this(-1, label);
	}

	public ItemGroup(int index, String label) {
		this.tabLabel = label;
		this.groupName = new TranslationTextComponent("itemGroup." + label);
		synchronized (ItemGroup.class) {
			// The index argument is ignored and each group takes the next slot, unlike the game,
			// which places a group at a given index.
			ItemGroup[] grown = java.util.Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
			grown[grown.length - 1] = this;
			field_78032_a = grown;
			this.index = grown.length - 1;
		}
	}

	/** getIndex */
	public int func_78021_a() {
		return index;
	}

	/** getPath / label */
	public String func_200300_c() {
		return tabLabel;
	}

	/** getGroupName */
	public ITextComponent func_242392_c() {
		return groupName;
	}

	/** getIcon */
	public ItemStack func_151244_d() {
		if (this.icon.func_190926_b()) {
			this.icon = this.func_78016_d();
		}
		return this.icon;
	}

	/** createIcon */
	public abstract ItemStack func_78016_d();

	/** fill: every item of this group */
	public void func_78018_a(NonNullList<ItemStack> items) {
		for (Item item : net.minecraftforge.registries.ForgeRegistries.ITEMS) {
			item.func_150895_a(this, items);
		}
	}
}
