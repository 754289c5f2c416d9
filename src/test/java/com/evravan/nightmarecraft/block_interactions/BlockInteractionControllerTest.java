/*
 * Checks position-based block rules by posting Forge break and right-click events straight onto
 * the event bus and reading whether a handler cancelled them. All checks run as Dev in one nested
 * InGame step. First comes a door whose rule needs advancements he lacks, then a position with no
 * rule, then a chest whose refusal depends on a Garbage entity being near it.
 */
package com.evravan.nightmarecraft.block_interactions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.entities.hostile.GarbageEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.data.mission_builders.intro.solo_missions.Intro_UnicornMission;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The per-position rules registered at server start refuse breaking and using blocks. */
class BlockInteractionControllerTest {

	@Test
	void aPositionsRequirementRefusesBreakAndUseWhileItIsUnmet() {
		GameStart.game().run(InGame.class.getName());
	}

	/**
	 * Builds a main-hand right-click with an empty stack on the top face of pos, aimed at the
	 * block's centre, and returns true when a handler cancelled it.
	 */
	static boolean useCancelled(ServerPlayerEntity dev, BlockPos pos) {
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(dev, dev.field_70170_p, Hand.MAIN_HAND, ItemStack.field_190927_a,
				pos, Direction.UP, new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false)));
	}

	/** Runs inside the game. */
	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			ServerWorld world = dev.func_71121_q();

			// Mike's mission door needs three cake advancements Dev does not have.
			Helpers.wipeAdvancements(dev);
			// Advancements were wiped just before this, so the door's requirement is unmet
			// whatever Dev earned earlier.
			BlockPos door = new BlockPos(-81, 68, 532);
			assertTrue(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, door, Blocks.field_150348_b.func_176223_P(), dev)));
			assertTrue(useCancelled(dev, door));
			assertFalse(useCancelled(dev, new BlockPos(20000, 68, 20000)), "a position without a rule (and outside every region) is allowed");

			// The garbage chest is refused only while a Garbage is in the box around it.
			BlockPos chest = Intro_UnicornMission.garbageChestPos;
			// Checked before any Garbage is spawned, so the later refusal is down to that entity
			// alone.
			assertFalse(useCancelled(dev, chest));
			GarbageEntity garbage = ModEntityTypes.GARBAGE.get().func_200721_a(world);
			// These coordinates put the Garbage inside the box the chest rule watches, so the same
			// click is now refused.
			garbage.func_70107_b(-94, 110, 1775);
			world.func_217376_c(garbage);
			try {
				assertTrue(useCancelled(dev, chest));
			} finally {
				garbage.func_70106_y();
				// The refusal told Dev so in a dialogue.
				DialogueController.clearDialogues(dev);
			}
		}
	}
}
