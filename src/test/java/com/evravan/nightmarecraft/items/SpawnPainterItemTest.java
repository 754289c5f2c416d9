/*
 * Runs the spawn painter through its server paths in one in-game sequence: the list and mode are
 * set by sending the screen's packets and ticking once so the server handles them, block uses
 * paint, and posted left-click events clear. listAt reads the list name painted at a position from
 * its chunk's spawn-list capability, an empty string meaning unpainted and "no capability" when
 * the chunk lacks it. The main hand is emptied in finally.
 */
package com.evravan.nightmarecraft.items;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.spawning.SpawnController;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.SpawnPainterSetModePacket;
import com.evravan.nightmarecraft.network.server.SpawnPainterSetSpawnListPacket;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The painter takes one of the shipped lists and a mode from the screen's packets, then paints and clears chunk columns. */
class SpawnPainterItemTest {

	@Test
	void thePainterPaintsTheChosenListOntoColumnsAndClearsThem() {
		GameStart.game().run(InGame.class.getName());
	}

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	static String listAt(BlockPos pos) {
		// Looks up the chunk holding pos and asks its capability for that position's column.
		return dev().field_70170_p.func_175726_f(pos).getCapability(ModCapabilities.SPAWN_LISTS).map(cap -> cap.getSpawnListAtPos(pos)).orElse("no capability");
	}

	static void use(ItemStack painter, BlockPos pos) {
		// Calls onItemUseFirst on the item directly, with a click on the top face at the block's
		// centre.
		painter.func_77973_b().onItemUseFirst(painter, new ItemUseContext(dev(), Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false)));
	}

	/** Runs inside the game. */
	public static class InGame implements Runnable {
		@Override
		public void run() {
			// Compared as sorted sets, so the order getZoneNames returns does not matter.
			assertEquals(new TreeSet<>(Arrays.asList("caves", "surface")), new TreeSet<>(SpawnController.getZoneNames()), "the shipped lists");
			ItemStack painter = new ItemStack(ModItems.SPAWN_PAINTER.get());
			dev().func_184611_a(Hand.MAIN_HAND, painter);
			try {
				PacketHandler.INSTANCE.sendToServer(new SpawnPainterSetSpawnListPacket("no_such_zone", Hand.MAIN_HAND));
				// The tick gives the server the chance to handle the packet before the stack is
				// read.
				GameStart.game().tick(1);
				// An unknown name leaves the painter's list empty.
				assertEquals("", SpawnPainterItem.getSpawnList(painter), "an unknown list is refused");
				PacketHandler.INSTANCE.sendToServer(new SpawnPainterSetSpawnListPacket("caves", Hand.MAIN_HAND));
				GameStart.game().tick(1);
				assertEquals("caves", SpawnPainterItem.getSpawnList(painter));

				// The column at x 4005 and the one east of it at 4006 lie in the same chunk (4000
				// to 4015), so the second check tests SINGLE, not a chunk edge.
				BlockPos single = new BlockPos(4005, 64, 4005);
				use(painter, single);
				assertEquals("caves", listAt(single));
				assertEquals("", listAt(single.func_177974_f()), "SINGLE paints one column");
				// Left click reaches the painter through the Forge event bus.
				MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(dev(), dev().field_70170_p, painter, single, Direction.UP));
				assertEquals("", listAt(single), "left click clears the column");

				PacketHandler.INSTANCE.sendToServer(new SpawnPainterSetModePacket(SpawnPainterItem.SpawnPainterMode.RECTANGLE, Hand.MAIN_HAND));
				GameStart.game().tick(1);
				// From 4090 to 4100 crosses the chunk border at 4096 (256 * 16) on both x and z,
				// so (4095, 4097) sits on the far side in z.
				BlockPos from = new BlockPos(4090, 64, 4090);
				BlockPos to = new BlockPos(4100, 64, 4100);
				use(painter, from);
				assertEquals("", listAt(from), "the first corner only marks");
				// The use on the other corner paints everything between the two.
				use(painter, to);
				assertEquals("caves", listAt(from));
				assertEquals("caves", listAt(new BlockPos(4095, 64, 4097)), "the rectangle spans the chunk border");
				assertEquals("caves", listAt(to));
				// At x 4101, just past the corner, nothing is painted, so the rectangle includes
				// its corners and no more.
				assertEquals("", listAt(to.func_177974_f()));
				// Left-clicking both corners in turn clears the rectangle; only the inner point is
				// checked afterwards.
				for (BlockPos corner : new BlockPos[] { from, to }) {
					MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(dev(), dev().field_70170_p, painter, corner, Direction.UP));
				}
				assertEquals("", listAt(new BlockPos(4095, 64, 4097)), "a left-clicked rectangle is cleared");
			} finally {
				dev().func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			}
		}
	}
}
