/*
 * Checks the anti-grief region wand end to end: an in-game runnable marks two corners with the
 * wand, then the test creates a region by command without coordinates and reads it back with the
 * check command. The corners are given crosswise (306,60,-302 then 300,66,-310), yet the expected
 * region has min 300/60/-310 and max 306/66/-302, so creation must sort each axis. A second test
 * sneak-uses the wand on a block and expects CONSUME.
 */
package com.evravan.nightmarecraft.items;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;

import host.boot.Game;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The wand marks corner 1 by left click and corner 2 by use; /anti_grief create without positions takes them. */
class AntiGriefRegionWandItemTest {

	@Test
	void theWandsMarkedCornersMakeTheCreatedRegion() {
		Game game = GameStart.game();
		// The corners have to be marked before the create command, because create without
		// positions takes the corners the wand stored.
		game.run(MarkCorners.class.getName());
		game.command("/nightmarecraft anti_grief create wand_test_region");
		try {
			assertEquals("[Region:wand_test_region dim:minecraft:overworld  minX:300.0 minY:60.0 minZ:-310.0 maxX:306.0 maxY:66.0 maxZ:-302.0]",
					game.command("/nightmarecraft anti_grief check wand_test_region"));
		} finally {
			// Removal runs even when the assertion fails, so the region does not outlive the test.
			game.command("/nightmarecraft anti_grief remove wand_test_region");
		}
	}

	/** Runs inside the game. */
	public static class MarkCorners implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			ItemStack wand = new ItemStack(ModItems.ANTI_GRIEF_REGION_WAND.get());
			dev.func_184611_a(Hand.MAIN_HAND, wand);
			try {
				// Cleared first so the message count below sees only what the wand sends.
				dev.receivedMessages().clear();
				BlockPos first = new BlockPos(306, 60, -302);
				// Left click is posted on the Forge event bus, the path by which corner 1 gets
				// marked.
				MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(dev, dev.field_70170_p, wand, first, Direction.UP));
				BlockPos second = new BlockPos(300, 66, -310);
				ItemUseContext use = new ItemUseContext(dev, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(second), Direction.UP, second, false));
				// Used twice on the same block: the second use sets an unchanged corner 2, which
				// the count of two messages below expects to stay silent.
				ModItems.ANTI_GRIEF_REGION_WAND.get().func_195939_a(use);
				ModItems.ANTI_GRIEF_REGION_WAND.get().func_195939_a(use);
				// One message per corner; marking the same corner again says nothing.
				assertEquals(2, dev.receivedMessages().size());
				// Index 1 is corner 2's message, compared against the translation key string.
				assertEquals("gui.nightmarecraft.region.pos_set", dev.receivedMessages().get(1).getString());
			} finally {
				// Empties the hand and the messages whatever the outcome, so other tests see the
				// player as before.
				dev.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				dev.receivedMessages().clear();
			}
		}
	}

	@Test
	void aSneakUseOnABlockOpensNoScreenOnADedicatedServer() {
		GameStart.game().run(SneakUse.class.getName());
	}

	/** Runs inside the game. */
	public static class SneakUse implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			BlockPos pos = new BlockPos(300, 60, -310);
			// Sneaking is turned on for this use and off again in finally, so the state does not
			// leak into other tests.
			dev.func_226284_e_(true);
			try {
				ItemUseContext use = new ItemUseContext(dev, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false));
				assertEquals(ActionResultType.CONSUME, ModItems.ANTI_GRIEF_REGION_WAND.get().func_195939_a(use));
			} finally {
				dev.func_226284_e_(false);
			}
		}
	}
}
