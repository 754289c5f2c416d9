/*
 * Restricts fire based on the block below it and on anti-grief regions. isValidPosition reports
 * false when the block directly beneath is ModBlocks.FIREPROOF. tryCatchFire is cancelled outright
 * on ZOMBIE_APOCALYPSE maps. On other maps it is cancelled inside any region whose FIRE_TICKS
 * property is off at that position. On each fire tick, a region with BLOCK_FIRE on replaces the
 * fire with field_150350_a, and a region with FIRE_TICKS off only halts the tick. Outside any
 * region the vanilla code runs unchanged.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FireBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FireBlock.class)
public abstract class FireBlockMixin {

	@Inject(method = "isValidPosition", at = @At("HEAD"), cancellable = true)
	private void fireProof(BlockState state, IWorldReader worldIn, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
		BlockPos blockpos = pos.func_177977_b();
		// Only the block directly below counts. Setting false skips the rest of the vanilla check.
		if (worldIn.func_180495_p(blockpos).func_177230_c() == ModBlocks.FIREPROOF.get())
			cir.setReturnValue(false);
	}

	/**
	 * remap = false keeps the target name tryCatchFire as written instead of translating it
	 * through the mapping table.
	 */
	@Inject(remap = false, method = "tryCatchFire", at = @At("HEAD"), cancellable = true)
	private void onTryCatchFire(World worldIn, BlockPos pos, int chance, Random random, int age, Direction face, CallbackInfo ci)
	{
		if (Helpers.getMapType(worldIn) == MapType.ZOMBIE_APOCALYPSE) {
			ci.cancel();
		} else {
			// A null region means the position is unprotected, so spreading proceeds normally.
			AGRegion region = AntiGriefSavedData.get(worldIn).getRegion(pos);
			if (region != null && !region.getProperty(Property.FIRE_TICKS, pos)) {
				ci.cancel();
			}
		}
	}

	@Inject(remap = false, method = "tick", at = @At("HEAD"), cancellable = true)
	private void onTick(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand, CallbackInfo ci)
	{
		AGRegion region = AntiGriefSavedData.get(worldIn).getRegion(pos);
		if (region != null) {
			// BLOCK_FIRE is tested first, so it wins. For example, a region with both properties
			// on still removes the fire.
			if (region.getProperty(Property.BLOCK_FIRE, pos)) {
				// Cancelling right after replacing the block keeps the vanilla tick from acting on
				// a position that no longer holds fire.
				worldIn.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
				ci.cancel();
			} else if (!region.getProperty(Property.FIRE_TICKS, pos)) {
				ci.cancel();
			}
		}
	}
}
