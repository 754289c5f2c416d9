/*
 * Handles taming a gryphon with a cake and, once tamed, keeping it near a nest. While the gryphon
 * is untamed and eating, each update runs a taming check and counts calls; after 600 it removes
 * the cake block and sends the gryphon flying. The check climbs a Range ladder. A player inside
 * the current radius must pass func_225608_bj_, hold the stick item and win the Range's chance
 * roll to move one step, and any failure resets to TOO_FAR. A tamed gryphon searches for a nest
 * block and wanders around it; a found nest also becomes spawnPos, which bounds flight wandering.
 */
package com.evravan.nightmarecraft.entities.passive.gryphon;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class GryphonTamedManager
{
	private GryphonEntity gryphon;
	private World world;
	private Random random;
	
	/**
	 * Taming progress persists across update calls and drops back to TOO_FAR on every failure.
	 */
	private Range currentRange = Range.TOO_FAR;
	
	private static final int radiusAroundNest = 10;
	private static final int radiusPlayerSneaking = 15;
	
	private int eatTimer = 0;
	private int eatMaxTimer = 600; // 30 seconds
	
	public GryphonTamedManager(GryphonEntity gryphon) {
		this.gryphon = gryphon;
		this.world = gryphon.field_70170_p;
		random = world.field_73012_v;
	}
	
	public void update() {
		if (!gryphon.isTamed()) {
			if (gryphon.isEating()) {
				updateTameAction();
				// This counts update calls while eating. It returns to 0 on the first call with
				// eating off, including right after a timeout.
				eatTimer++;
				if (eatTimer > eatMaxTimer) {
					gryphon.setEating(false);
					gryphon.resetCake();
					
					// despawn cake
					this.world.func_175655_b(gryphon.cake, false);
					gryphon.setFlying(true);
				}
			} else {
				eatTimer = 0;
			}
			
		} else {
			updateTamedBehaviour();
		}
		
		
	}
	
	private void updateTamedBehaviour() {
		if (gryphon.nest != null) {
			Block b = world.func_180495_p(gryphon.nest).func_177230_c();
			
			double nestX = gryphon.nest.func_177958_n() + 0.5D;
			double nestY = gryphon.nest.func_177956_o() + 0.5D;
			double nestZ = gryphon.nest.func_177952_p() + 0.5D;
			
			if (b == ModBlocks.GRYPHON_NEST.get() || b == ModBlocks.GRYPHON_STICK.get()) {
				// radius around nests
				double x = nestX + 0.5D + random.nextInt(radiusAroundNest + 1) - (radiusAroundNest / 2);
				double y = nestY + 0.5D;
				double z = nestZ + 0.5D + random.nextInt(radiusAroundNest + 1) - (radiusAroundNest / 2);
				// A new path starts only when the point is over 100 away by func_70092_e and
				// func_226337_n_ is false, so a running path is not replaced.
				if (gryphon.func_70092_e(x, y, z) > 100D && !gryphon.func_70661_as().func_226337_n_()) {
					gryphon.func_70661_as().func_75492_a(x, y, z, 1);
				}
			} else {
				gryphon.nest = null;
			}
			
			if (b == ModBlocks.GRYPHON_STICK.get() && gryphon.func_184207_aI() 
					&& gryphon.func_70092_e(nestX, nestY, nestZ) > 16D) {
				
				// ridden away from a stick nest: remove the stick
				world.func_175655_b(gryphon.nest, false);
			}
			
			// Beyond 400 by func_70092_e the nest is forgotten; the periodic scan can find it
			// again later.
			if (gryphon.func_70092_e(nestX, nestY, nestZ) > 20L * 20L) {
				gryphon.nest = null;
			}
		} else {
			// Scans run only when func_82737_E is a multiple of 100, since checkForNest tests up
			// to 9261 blocks.
			if (world.func_82737_E() % 100L == 0L) {
				gryphon.nest = checkForNest();
				
				if (gryphon.nest != null) {
					gryphon.spawnPos = gryphon.nest;
				}
			}
		}
	}
	
	private BlockPos checkForNest() {
		// The scan walks the 21-block cube in x, then y, then z offset order and returns the first
		// stick or nest block, not the nearest. The (int) casts truncate toward zero.
		for (int i = -radiusAroundNest; i <= radiusAroundNest; i++) {
			for (int j = -radiusAroundNest; j <= radiusAroundNest; j++) {
				for (int k = -radiusAroundNest; k <= radiusAroundNest; k++) {
					int x = (int) (i + gryphon.func_226277_ct_());
					int y = (int) (j + gryphon.func_226278_cu_());
					int z = (int) (k + gryphon.func_226281_cx_());
					
					BlockPos pos = new BlockPos(x, y, z);
					
					if (world.func_180495_p(pos).func_177230_c() == ModBlocks.GRYPHON_STICK.get()
							|| world.func_180495_p(pos).func_177230_c() == ModBlocks.GRYPHON_NEST.get()) {
						return pos;
					}
				}
			}
		}
		
		return null;
	}
	
	private void updateTameAction() {
		BlockPos cakePos = gryphon.cake;
		if (cakePos != null && !gryphon.isTamed() && gryphon.isEating()) {
			// The inner box shrinks as progress climbs: 6, 5, 4, then 3 blocks. The outer box
			// stays at 15.
			int radius = currentRange.getRange();
			
			Vector3d offset = gryphon.func_213303_ch();
			
			AxisAlignedBB box = new AxisAlignedBB(offset.field_72450_a - radius, offset.field_72448_b - radius, offset.field_72449_c - radius, 
					offset.field_72450_a + radius, offset.field_72448_b + radius, offset.field_72449_c + radius);
			
			AxisAlignedBB playerSneaking = new AxisAlignedBB(offset.field_72450_a - radiusPlayerSneaking, offset.field_72448_b - radiusPlayerSneaking, 
					offset.field_72449_c - radiusPlayerSneaking, offset.field_72450_a + radiusPlayerSneaking, offset.field_72448_b + radiusPlayerSneaking, 
					offset.field_72449_c + radiusPlayerSneaking);
			
			List<PlayerEntity> players = world.func_217357_a(PlayerEntity.class, box);
			List<PlayerEntity> playersSneak = world.func_217357_a(PlayerEntity.class, playerSneaking);
			
			for (PlayerEntity player : players) {
				// Every player in the inner box is tested, and a single failure ends the attempt.
				if (!player.func_225608_bj_() || !currentRange.isGood(random) || !asStick(player)) {
					gryphon.func_70604_c(player);
					currentRange = Range.TOO_FAR;
					
					// despawn cake
					this.world.func_175655_b(cakePos, false);
					
					// message
					player.func_145747_a(new StringTextComponent("Arggg he flew away..."), player.func_110124_au());
					
					gryphon.resetCake();
					gryphon.func_184185_a(SoundInit.soundMap.get("gryphon_tame_unsuccessful"), 1, Helpers.getRandomPitch());
					break;
				}
				
				
				
				// A passing player moves progress one step, and later players in the same call can
				// move it again. From TOO_FAR, taming takes four passes: TOO_FAR (chance 1.0),
				// VERY_FAR (0.9), FAR (0.8), then CLOSE (0.7), which tames.
				if (currentRange != Range.CLOSE) {
					currentRange = currentRange.getNext();
					player.func_145747_a(new StringTextComponent(currentRange.getMessage()), player.func_110124_au());
				} else {
					gryphon.setTamed();
					player.func_145747_a(new StringTextComponent("You successfully tamed it !"), player.func_110124_au());
					gryphon.setEating(false);
					gryphon.cake = null;
					break;
				}
			}
			
			// Anyone within 15 who fails func_225608_bj_ also ends the attempt, even if they are
			// outside the inner box.
			for (PlayerEntity player : playersSneak) {
				if (!player.func_225608_bj_()) {
					gryphon.func_70604_c(player);
					currentRange = Range.TOO_FAR;
					
					// despawn cake
					this.world.func_175655_b(cakePos, false);
					
					// message
					player.func_145747_a(new StringTextComponent("You are making too much noise..."), player.func_110124_au());
					
					gryphon.resetCake();
					gryphon.func_184185_a(SoundInit.soundMap.get("gryphon_tame_unsuccessful"), 1, Helpers.getRandomPitch());
					return;
				}
			}					
		}
	}
	
	private boolean asStick(PlayerEntity player) {
		return player.func_184586_b(Hand.MAIN_HAND).func_77973_b() == ModBlocks.GRYPHON_STICK.get().func_199767_j();
	}
	
	/**
	 * Taming steps, each with a box radius, a pass chance and the message sent on reaching it.
	 */
	private enum Range {
		VERY_CLOSE(2, 0.7F, "One last step"),
		CLOSE(3, 0.7F, "You almost there !"),
		FAR(4, 0.8F, "you are on the good way"), 
		VERY_FAR(5, 0.9F, "Get closer !"),
		TOO_FAR(6, 1.0F, "");
		
		private float chance = 0.0F;
		private int radius = 0;
		private String message;
		
		private Range(int radius, float chance, String message) {
			this.radius = radius;
			this.chance = chance;
			this.message = message;
		}
		
		/**
		 * Passes when nextFloat is at most chance, so TOO_FAR at 1.0 always passes.
		 */
		public boolean isGood(Random random) {
			return (random.nextFloat() <= chance);
		}
		
		public int getRange() {
			return radius;
		}
		
		/**
		 * Moves one Range closer; VERY_CLOSE falls to the default and gives null.
		 */
		public Range getNext() {
			switch(this) {
			case TOO_FAR:
				return VERY_FAR;
			case VERY_FAR:
				return FAR;
			case FAR:
				return CLOSE;
			case CLOSE:
				return VERY_CLOSE;
			default:
				return null;
			}
		}
		
		public String getMessage() {
			return message;
		}
	}
}
