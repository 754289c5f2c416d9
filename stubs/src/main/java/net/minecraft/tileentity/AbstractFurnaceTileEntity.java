// Stand-in for Minecraft 1.16.5: AbstractFurnaceTileEntity (input, fuel, result; burn and cook progress).
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.AbstractCookingRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.IIntArray;
import net.minecraft.util.NonNullList;

public abstract class AbstractFurnaceTileEntity extends LockableTileEntity implements ISidedInventory, ITickableTileEntity {
	/** items */
	protected NonNullList<ItemStack> field_214012_c = NonNullList.func_191197_a(3, ItemStack.field_190927_a);
	/** burnTime */
	private int field_214018_j;
	/** recipesUsed (burn time of the current fuel) */
	private int field_214019_k;
	/** cookTime */
	private int field_214020_l;
	/** cookTimeTotal */
	private int field_214021_m;
	/** furnaceData */
	protected final IIntArray field_214013_b = new IIntArray() {
		public int func_221476_a(int index) {
			switch (index) {
			case 0:
				return AbstractFurnaceTileEntity.this.field_214018_j;
			case 1:
				return AbstractFurnaceTileEntity.this.field_214019_k;
			case 2:
				return AbstractFurnaceTileEntity.this.field_214020_l;
			case 3:
				return AbstractFurnaceTileEntity.this.field_214021_m;
			default:
				return 0;
			}
		}

		public void func_221477_a(int index, int value) {
			switch (index) {
			case 0:
				AbstractFurnaceTileEntity.this.field_214018_j = value;
				break;
			case 1:
				AbstractFurnaceTileEntity.this.field_214019_k = value;
				break;
			case 2:
				AbstractFurnaceTileEntity.this.field_214020_l = value;
				break;
			case 3:
				AbstractFurnaceTileEntity.this.field_214021_m = value;
				break;
			default:
			}
		}

		public int func_221478_a() {
			return 4;
		}
	};
	/** recipeType */
	protected final IRecipeType<? extends AbstractCookingRecipe> field_214014_c;

	protected AbstractFurnaceTileEntity(TileEntityType<?> tileTypeIn, IRecipeType<? extends AbstractCookingRecipe> recipeTypeIn) {
		super(tileTypeIn);
		this.field_214014_c = recipeTypeIn;
	}

	/** isBurning */
	protected boolean func_214006_r() {
		return this.field_214018_j > 0;
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		this.field_214012_c = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
		ItemStackHelper.func_191283_b(nbt, this.field_214012_c);
		this.field_214018_j = nbt.func_74762_e("BurnTime");
		this.field_214020_l = nbt.func_74762_e("CookTime");
		this.field_214021_m = nbt.func_74762_e("CookTimeTotal");
		this.field_214019_k = this.func_213997_a(this.field_214012_c.get(1));
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		super.func_189515_b(compound);
		compound.func_74768_a("BurnTime", this.field_214018_j);
		compound.func_74768_a("CookTime", this.field_214020_l);
		compound.func_74768_a("CookTimeTotal", this.field_214021_m);
		ItemStackHelper.func_191282_a(compound, this.field_214012_c);
		return compound;
	}

	@Override
	public void func_73660_a() {
		// Only burn time counts down here. Minecraft's tick also burns fuel, advances cook time
		// against the recipe and puts the result in slot 2, so nothing smelts in this stub.
		if (this.func_214006_r()) {
			--this.field_214018_j;
		}
	}

	/** getBurnTime of a fuel stack */
	protected int func_213997_a(ItemStack fuel) {
		if (fuel.func_190926_b()) {
			return 0;
		}
		int burn = fuel.getBurnTime();
		return burn >= 0 ? burn : 0;
	}

	/** getCookTime */
	protected int func_214005_h() {
		// Fixed at 200 here, while Minecraft takes the cook time of the matching recipe and uses
		// 200 only when no recipe matches.
		return 200;
	}

	@Override
	public int[] func_180463_a(Direction side) {
		if (side == Direction.DOWN) {
			return new int[]{2, 1};
		}
		return side == Direction.UP ? new int[]{0} : new int[]{1};
	}

	@Override
	public boolean func_180462_a(int index, ItemStack itemStackIn, Direction direction) {
		return this.func_94041_b(index, itemStackIn);
	}

	@Override
	public boolean func_180461_b(int index, ItemStack stack, Direction direction) {
		// Only the fuel and result slots can be taken out here. Minecraft lets any slot out and
		// only limits fuel taken from below to buckets.
		return index == 2 || index == 1;
	}

	@Override
	public int func_70302_i_() {
		return this.field_214012_c.size();
	}

	@Override
	public boolean func_191420_l() {
		for (ItemStack stack : this.field_214012_c) {
			if (!stack.func_190926_b()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return this.field_214012_c.get(index);
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		return ItemStackHelper.func_188382_a(this.field_214012_c, index, count);
	}

	@Override
	public ItemStack func_70304_b(int index) {
		return ItemStackHelper.func_188383_a(this.field_214012_c, index);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		ItemStack old = this.field_214012_c.get(index);
		boolean same = !stack.func_190926_b() && stack.func_77969_a(old) && ItemStack.func_77970_a(stack, old);
		this.field_214012_c.set(index, stack);
		if (stack.func_190916_E() > this.func_70297_j_()) {
			stack.func_190920_e(this.func_70297_j_());
		}
		if (index == 0 && !same) {
			this.field_214021_m = this.func_214005_h();
			this.field_214020_l = 0;
			this.func_70296_d();
		}
	}

	@Override
	public boolean func_70300_a(PlayerEntity player) {
		return this.field_145850_b == null || this.field_145850_b.func_175625_s(this.field_174879_c) == this;
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack) {
		// Slots 0 and 1 take any stack here, while Minecraft lets only fuel or a bucket into slot
		// 1.
		return index != 2;
	}

	@Override
	public void func_174888_l() {
		this.field_214012_c.clear();
	}
}
