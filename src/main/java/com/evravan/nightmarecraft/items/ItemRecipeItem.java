/*
 * Defines a single-stack recipe item, one per result item, that grants a matching advancement the
 * first time a player uses it on the server and marks that stack as unlocked. A shared, lazily
 * built immutable map holds eight ingredient lists, each with 2 of one fixed item plus 1 to 4 of a
 * second item. Tooltips are drawn by GUIOverlays.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.items.firearms.event.GUIOverlays;
import com.evravan.nightmarecraft.util.Helpers;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ItemRecipeItem extends Item {
	/**
	 * Stays null until the first call to getRecipes(); after that it always holds the same
	 * immutable map.
	 */
	private static Map<Item, List<ItemStack>> RECIPES;
	public final Item result;
	public final String name;

	public ItemRecipeItem(final Item result) {
		// The stack size is limited to 1, so the per-stack unlocked flag belongs to exactly one
		// item.
		super(new Item.Properties().func_200916_a(ModItemGroup.MAIN_TAB).func_200917_a(1));

		this.result = result;

		// The result must already have a registry name when this constructor runs. If the result's
		// path is x, the name becomes nightmarecraft:x_recipe, which is later used as the
		// advancement id.
		final String name = result.getRegistryName().func_110623_a() + "_recipe";
		this.name = "nightmarecraft" + ":" + name;
	}

	public static Map<Item, List<ItemStack>> getRecipes() {
		// The map is built on first use rather than in a static initialiser. Its builder throws if
		// the same key is put twice, so each of the eight key items can appear only once.
		if (RECIPES == null) {
			RECIPES = new ImmutableMap.Builder<Item, List<ItemStack>>()
				.put(Items.field_151046_w, new ImmutableList.Builder<ItemStack>().add(new ItemStack(Items.field_151055_y, 2)).add(new ItemStack(Items.field_151045_i, 4)).build())
				.put(Items.field_151047_v, new ImmutableList.Builder<ItemStack>().add(new ItemStack(Items.field_151055_y, 2)).add(new ItemStack(Items.field_151045_i, 1)).build())
				.put(Items.field_151012_L, new ImmutableList.Builder<ItemStack>().add(new ItemStack(Items.field_151055_y, 2)).add(new ItemStack(Items.field_151045_i, 2)).build())
				.put(Items.field_151056_x, new ImmutableList.Builder<ItemStack>().add(new ItemStack(Items.field_151055_y, 2)).add(new ItemStack(Items.field_151045_i, 3)).build())

				.put(Items.field_234756_kK_, new ImmutableList.Builder<ItemStack>().add(new ItemStack(Items.field_151055_y, 2)).add(new ItemStack(Items.field_234759_km_, 4)).build())
				.put(Items.field_234755_kJ_, new ImmutableList.Builder<ItemStack>().add(new ItemStack(Items.field_151055_y, 2)).add(new ItemStack(Items.field_234759_km_, 1)).build())
				.put(Items.field_234758_kU_, new ImmutableList.Builder<ItemStack>().add(new ItemStack(Items.field_151055_y, 2)).add(new ItemStack(Items.field_234759_km_, 2)).build())
				.put(Items.field_234757_kL_, new ImmutableList.Builder<ItemStack>().add(new ItemStack(Items.field_151055_y, 2)).add(new ItemStack(Items.field_234759_km_, 3)).build())
				.build();
		}

		return RECIPES;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(final World worldIn, final PlayerEntity playerIn, final Hand handIn) {
		final ItemStack stack = playerIn.func_184586_b(handIn);

		if (!worldIn.field_72995_K) {
			// This call creates the tag when it is missing. A missing unlocked key reads as false,
			// so a fresh stack always tries the grant.
			final CompoundNBT tag = stack.func_196082_o();
			if (!tag.func_74767_n("unlocked")) {
				// The flag is set only when the grant reports success, so a failed grant is tried
				// again on the next use instead of being skipped.
				if (Helpers.grantAdvancement((ServerPlayerEntity) playerIn, new ResourceLocation(this.name))) {
					tag.func_74757_a("unlocked", true);
				}
			}
		}

		// Passing the client-side flag returns the side-appropriate success result, so the hand
		// swings on the client while the server does the work.
		return ActionResult.func_233538_a_(stack, worldIn.field_72995_K);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(final ItemStack stack, final @Nullable World worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
		// All tooltip content for this item is produced by GUIOverlays.
		GUIOverlays.displayItemRecipeItem(this, stack, tooltip);
	}
}
