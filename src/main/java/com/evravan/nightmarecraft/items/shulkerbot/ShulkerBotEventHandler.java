/*
 * Routes a picked-up stack into shulker-box items that a player carries in the field_70462_a
 * inventory list. handleEvent acts only when the entity's world gives false from func_201670_d(),
 * the entity is a PlayerEntity, a ShulkerBotItem is present, no partly filled slot accepts the
 * stack, and func_70447_i() is negative. tryPutInShulker then walks the list and, for each shulker
 * stack, loads its 27-slot contents from NBT, merges into them with tryToPutStackInInventory and
 * writes them back. The incoming ItemStack object is altered in place through func_190920_e, so
 * each later shulker works on what earlier ones left.
 */
package com.evravan.nightmarecraft.items.shulkerbot;

import net.minecraft.block.ShulkerBoxBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

public class ShulkerBotEventHandler {
	/**
	 * Shulker items are skipped here, and tryPutInShulker is reached only through this method, so
	 * a shulker is never merged into another shulker by this class.
	 */
	private static void putItemInShulker(PlayerEntity player, ItemStack stack) {
		PlayerInventory inventory = player.field_71071_by;

		if (!(isShulker(stack.func_77973_b()))) {
			tryPutInShulker(inventory.field_70462_a, stack);
		}
	}

	/**
	 * Gives false for any item that is not a BlockItem; otherwise the answer depends on whether
	 * func_179223_d() is a ShulkerBoxBlock.
	 */
	private static boolean isShulker(Item item) {
		if (!(item instanceof BlockItem)) {
			return false;
		}
		final BlockItem blockItem = (BlockItem) item;
		return blockItem.func_179223_d() instanceof ShulkerBoxBlock;
	}

	/**
	 * Each shulker found gets one load, merge and save pass until toPut passes func_190926_b. The
	 * save runs even when nothing was merged, so a visited shulker's "BlockEntityTag" is written
	 * again.
	 */
	private static void tryPutInShulker(NonNullList<ItemStack> inventory, ItemStack toPut) {
		for (final ItemStack stack : inventory) {
			if (isShulker(stack.func_77973_b())) {
				if (toPut.func_190926_b()) {
					return;
				}
				final NonNullList<ItemStack> shulkerInv = loadShulkerInventory(stack);
				tryToPutStackInInventory(shulkerInv, toPut);
				saveShulkerInventory(shulkerInv, stack);
			}
		}
	}

	/**
	 * Slots are tried in order. An empty slot takes a copy of all of toPut. A slot that matches
	 * toPut under func_77969_a and ItemStack.func_77970_a, and whose func_190916_E is not already
	 * func_77976_d, takes as much as fits.
	 */
	private static void tryToPutStackInInventory(NonNullList<ItemStack> shulkerInv, ItemStack toPut) {
		for (int i = 0; i < shulkerInv.size(); i++) {
			final ItemStack stack = shulkerInv.get(i);
			if (toPut.func_190926_b()) {
				return;
			}
			if (stack.func_190926_b()) {
				// A func_77946_l copy is stored because func_190920_e(0) is applied to toPut next;
				// storing toPut itself would carry that change into the slot.
				shulkerInv.set(i, toPut.func_77946_l());
				toPut.func_190920_e(0);
			} else if (stack.func_77969_a(toPut) && ItemStack.func_77970_a(stack, toPut)
					&& stack.func_77976_d() != stack.func_190916_E()) {
				// Example with func_77976_d 64 and a slot at 60: an incoming 3 gives 63, so the
				// slot becomes 63 and toPut 0. An incoming 10 gives space 4 and left 6, so the
				// slot is set to 64 and the remaining 6 go on to later slots.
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
	}

	/**
	 * The list is written by ItemStackHelper.func_191281_a into a fresh compound with false as its
	 * last argument, and the result is attached under the same "BlockEntityTag" key that
	 * loadShulkerInventory reads.
	 */
	private static void saveShulkerInventory(NonNullList<ItemStack> shulkerInv, ItemStack stack) {
		final CompoundNBT compoundNbt = ItemStackHelper.func_191281_a(new CompoundNBT(), shulkerInv, false);
		stack.func_77983_a("BlockEntityTag", compoundNbt);
	}

	/**
	 * Makes sure a "BlockEntityTag" compound exists before reading, creating one when
	 * func_77978_p() is null or lacks that key as a compound. The returned list has 27 entries
	 * filled with ItemStack.field_190927_a and is filled from NBT only when an "Items" list tag is
	 * present.
	 */
	private static NonNullList<ItemStack> loadShulkerInventory(ItemStack shulker) {
		if (shulker.func_77978_p() == null) {
			createDataForShulker(shulker);
		}
		final CompoundNBT nbt = shulker.func_77978_p();
		if (!nbt.func_150297_b("BlockEntityTag", Constants.NBT.TAG_COMPOUND)) {
			createDataForShulker(shulker);
		}
		final CompoundNBT tileData = nbt.func_74775_l("BlockEntityTag");
		final NonNullList<ItemStack> items = NonNullList.func_191197_a(27, ItemStack.field_190927_a);
		if (tileData.func_150297_b("Items", Constants.NBT.TAG_LIST)) {
			ItemStackHelper.func_191283_b(tileData, items);
		}
		return items;
	}

	/**
	 * Writes a compound built from a 27-slot list under "BlockEntityTag", so the read that follows
	 * finds the key.
	 */
	private static void createDataForShulker(ItemStack shulker) {
		final NonNullList<ItemStack> items = NonNullList.func_191197_a(27, ItemStack.field_190927_a);
		final CompoundNBT compoundNbt = ItemStackHelper.func_191281_a(new CompoundNBT(), items, false);
		shulker.func_77983_a("BlockEntityTag", compoundNbt);
	}

	/**
	 * Only the field_70462_a list is scanned for a ShulkerBotItem.
	 */
	private static boolean hasShulkerBot(PlayerEntity player) {
		for (final ItemStack stack : player.field_71071_by.field_70462_a) {
			if (stack.func_77973_b() instanceof ShulkerBotItem) {
				return true;
			}
		}
		return false;
	}

	/**
	 * putItemInShulker is called once for each shulker found, and each call walks every shulker
	 * again.
	 */
	public static void handleEvent(EntityItemPickupEvent event) {
		if (!event.getEntityLiving().func_130014_f_().func_201670_d()
				&& event.getEntityLiving() instanceof PlayerEntity) {
			final PlayerEntity player = (PlayerEntity) event.getEntityLiving();
			final ItemStack stack = event.getItem().func_92059_d();
			if (stack != null && !stack.func_190926_b() && hasShulkerBot(player)
					&& !canItemBePutInInventory(player.field_71071_by.field_70462_a, stack)) {
				if (player.field_71071_by.func_70447_i() < 0) {
					for (final ItemStack stacks : player.field_71071_by.field_70462_a) {
						if (isShulker(stacks.func_77973_b())) {
							putItemInShulker(player, stack);
						}
					}
				}
			}
		}
	}

	/**
	 * Gives true for the first slot whose func_190916_E is below func_77976_d and that matches the
	 * stack under func_77969_a and ItemStack.func_77970_a; if no slot qualifies, it gives false.
	 */
	public static boolean canItemBePutInInventory(NonNullList<ItemStack> mainInventory, ItemStack stack) {
		for (final ItemStack inventoryStack : mainInventory) {
			if (inventoryStack.func_77976_d() > inventoryStack.func_190916_E() && inventoryStack.func_77969_a(stack)
					&& ItemStack.func_77970_a(inventoryStack, stack)) {
				return true;
			}
		}
		return false;
	}
}
