/*
 * An item whose func_195939_a, when world.field_72995_K is false, takes the first field_70462_a
 * stack whose item is in ModTags.plantables. It reads a number from func_234564_a_ with 0, capped
 * at 6, then uses that item's own func_195939_a on area positions from
 * AOEToolUtil.locateAOEBlocks(player) whose block above passes func_196958_f(). Finally it calls
 * func_234564_a_ again with the number of successful uses. A GeckoLib controller is registered
 * whose predicate always stops.
 */
package com.evravan.nightmarecraft.items.tools;

import com.evravan.nightmarecraft.init.ModTags;
import com.evravan.nightmarecraft.items.equipment.AOEToolUtil;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class PlanterItem extends Item implements AOETool, IAnimatable {

	/**
	 * Returned by getFactory; created with this item as its animatable.
	 */
	AnimationFactory factory = new AnimationFactory(this);

	public PlanterItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public boolean canTarget(ItemStack stack, BlockState state, BlockPos pos, PlayerEntity player) {
		// Accepts only states matching Blocks.field_150458_ak.
		return state.func_203425_a(Blocks.field_150458_ak);
	}

	/**
	 * Static and shared: tests whether a stack's item is in ModTags.plantables.
	 */
	public static final Predicate<ItemStack> seedPredicate = (stack) -> stack.func_77973_b().func_206844_a(ModTags.plantables);

	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		World world = context.func_195991_k();
		PlayerEntity player = context.func_195999_j();

		if (!world.field_72995_K) {

			// Only the first matching stack's item is used; the break stops there, so other
			// qualifying items are not combined into the same pass.
			Item matching = null;

			PlayerInventory inventory = player.field_71071_by;
			for (ItemStack stack : inventory.field_70462_a) {
				if (seedPredicate.test(stack)) {
					matching = stack.func_77973_b();
					break;
				}
			}
			if (matching != null) {
				// This copy exists because the lambda needs an effectively final variable, and
				// matching is assigned inside the loop.
				Item finalMatching = matching;
				Predicate<ItemStack> stackPredicate = (candidate) -> candidate.func_77973_b() == finalMatching;
				int toPlant = player.field_71071_by.func_234564_a_(stackPredicate, 0, player.field_71069_bz.func_234641_j_());
				// Example: a result of 20 becomes 6, a result of 4 stays 4, and a result of 0
				// skips the area pass.
				toPlant = Math.min(toPlant, 6);

				if (toPlant > 0) {
					List<BlockPos> blockPosList = AOEToolUtil.locateAOEBlocks(player);
					int actuallyPlanted = 0;
					for (BlockPos pos : blockPosList) {
						// Positions whose block above fails func_196958_f() are skipped before any
						// use is tried.
						if(!world.func_180495_p(pos.func_177984_a()).func_196958_f())
							continue;
						// A new ItemStack(matching) is passed, so the use runs on a separate stack
						// and the player's own stacks change only through the later func_234564_a_
						// call; the hit comes from Helpers.traceDown limited by the player's
						// REACH_DISTANCE attribute.
						ItemUseContext plantContext = new ModItemUseContext(world, player, context.func_221531_n(),
								new ItemStack(matching),
								Helpers.traceDown(player, pos, player.func_233637_b_(ForgeMod.REACH_DISTANCE.get()), false));
						ActionResultType actionResultType = matching.func_195939_a(plantContext);
						// Only results that pass func_226246_a_() count. The loop ends once
						// actuallyPlanted reaches toPlant, so at most toPlant uses are counted.
						if (actionResultType.func_226246_a_()) {
							actuallyPlanted++;
							if (actuallyPlanted == toPlant) {
								break;
							}
						}
					}
					// Passes actuallyPlanted; when no use succeeded, this is 0, the same argument
					// as the earlier call.
					player.field_71071_by.func_234564_a_(stackPredicate, actuallyPlanted, player.field_71069_bz.func_234641_j_());
				}
			}
		}

		// SUCCESS is returned whether the world check passed and whether or not anything was used.
		return ActionResultType.SUCCESS;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// Registers one controller named "null" with 0 as its transition argument, driven by
		// predicate.
		data.addAnimationController(new AnimationController(this, "null", 0, this::predicate));
	}

	/**
	 * Always returns PlayState.STOP, whatever the event.
	 */
	protected <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		return PlayState.STOP;
	}

	@Override
	public software.bernie.geckolib3.core.manager.AnimationFactory getFactory() {
		return factory;
	}
}
