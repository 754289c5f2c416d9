/*
 * Moves a player's main-inventory items into the shulker boxes they carry whenever this item gets
 * its per-slot update for a player. Each stack that is neither a shulker nor this item is offered
 * to every shulker in the inventory, in order. For each shulker, its 27 slots are read from the
 * stack's BlockEntityTag, filled by merging into matching stacks or taking empty slots, and
 * written back. The source stack is shrunk in place, so moved items leave the player.
 */
package com.evravan.nightmarecraft.items;

import net.minecraft.block.ShulkerBoxBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ShulkerBotItem extends Item {
	public ShulkerBotItem(final Properties properties) {
		super(properties);
	}

	@Override
	public boolean func_77636_d(final ItemStack stack) {
		return true;
	}

	@Override
	public void func_77663_a(final ItemStack stack, final World worldIn, final Entity entityIn, final int itemSlot, final boolean isSelected) {
		// Only players are handled; any other holder just gets the default behaviour.
		if (entityIn instanceof PlayerEntity)
			putItemInShulker((PlayerEntity)entityIn);
		super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
	}

	private void putItemInShulker(final PlayerEntity player) {
		final PlayerInventory inventory = player.field_71071_by;
		// Hotbar slots are skipped; only the main inventory is moved into shulkers
		for (int i = PlayerInventory.func_70451_h(); i < inventory.field_70462_a.size(); i++) {
			final ItemStack stack = inventory.field_70462_a.get(i);
			// Shulkers are skipped so no box is packed into another. Empty slots still get
			// through, but tryPutInShulker returns at the first shulker it finds.
			if (!isShulker(stack.func_77973_b()) && stack.func_77973_b() != this)
				tryPutInShulker(inventory.field_70462_a, stack);
		}

	}

	private boolean isShulker(final Item item) {
		if (!(item instanceof BlockItem))
			return false;
		final BlockItem blockItem = (BlockItem)item;
		return blockItem.func_179223_d() instanceof ShulkerBoxBlock;
	}

	private void tryPutInShulker(final NonNullList<ItemStack> inventory, final ItemStack toPut) {
		// Shulkers are tried in inventory order until toPut is empty, and each one visited is
		// saved back even if nothing fit.
		for (final ItemStack stack : inventory)
			if (isShulker(stack.func_77973_b())) {
				if (toPut.func_190926_b())
					return;
				final NonNullList<ItemStack> shulkerInv = loadShulkerInventory(stack);
				tryToPutStackInInventory(shulkerInv, toPut);
				saveShulkerInventory(shulkerInv, stack);
			}
	}

	private void tryToPutStackInInventory(final NonNullList<ItemStack> shulkerInv, final ItemStack toPut) {
		for (int i = 0; i < shulkerInv.size(); i++) {
			final ItemStack stack = shulkerInv.get(i);
			if (toPut.func_190926_b())
				return;
			// Full stacks and stacks whose item or tag differs are passed over.
			if (stack.func_190926_b()) {
				shulkerInv.set(i, toPut.func_77946_l());
				// toPut is the player's own slot stack, so zeroing it after storing a copy empties
				// that slot.
				toPut.func_190920_e(0);
			} else if (stack.func_77969_a(toPut) && ItemStack.func_77970_a(stack, toPut) && stack.func_77976_d() != stack.func_190916_E())
				if (stack.func_77976_d() >= stack.func_190916_E() + toPut.func_190916_E()) {
					stack.func_190917_f(toPut.func_190916_E());
					toPut.func_190920_e(0);
				} else {
					final int amountToPut = toPut.func_190916_E();
					final int space = stack.func_77976_d() - stack.func_190916_E();
					final int left = amountToPut - space;
					stack.func_190920_e(stack.func_77976_d());
					toPut.func_190920_e(left);
				}

		}
	}

	private void saveShulkerInventory(final NonNullList<ItemStack> shulkerInv, final ItemStack stack) {
		// The written tag holds only the item list, so it replaces whatever BlockEntityTag the
		// shulker had before.
		final CompoundNBT compoundnbt = ItemStackHelper.func_191281_a(new CompoundNBT(), shulkerInv, false);
		stack.func_77983_a("BlockEntityTag", compoundnbt);
	}

	private NonNullList<ItemStack> loadShulkerInventory(final ItemStack shulker) {
		final int inventorySize = 27;
		if (shulker.func_77978_p() == null)
			createDataForShulker(shulker);

		final CompoundNBT nbt = shulker.func_77978_p();
		// Both checks make sure a compound BlockEntityTag exists before it is read.
		if (!nbt.func_150297_b("BlockEntityTag", 10))
			createDataForShulker(shulker);

		final CompoundNBT tileData = nbt.func_74775_l("BlockEntityTag");
		final NonNullList<ItemStack> items = NonNullList.func_191197_a(inventorySize, ItemStack.field_190927_a);
		// A missing Items list leaves all 27 slots empty.
		if (tileData.func_150297_b("Items", 9))
			ItemStackHelper.func_191283_b(tileData, items);
		return items;
	}

	private void createDataForShulker(final ItemStack shulker) {
		final int inventorySize = 27;
		final NonNullList<ItemStack> items = NonNullList.func_191197_a(inventorySize, ItemStack.field_190927_a);
		final CompoundNBT compoundnbt = ItemStackHelper.func_191281_a(new CompoundNBT(), items, false);
		shulker.func_77983_a("BlockEntityTag", compoundnbt);
	}
}
