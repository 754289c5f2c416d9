/*
 * Drives machine behaviour inside a running game through public static Runnables that the tests
 * hand to the game by class name, so each step runs in the game while the JUnit methods only order
 * steps and ticks. The compactor tests place the block, open it, fill its slots and check them
 * after 700 ticks. A cooker test takes half of a named stack through its container, and a hopper
 * test checks that a named item lands in the chest beneath. The helpers world() and place() give
 * every step the same server world, and each test works at its own position.
 */
package com.evravan.nightmarecraft.machines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.containers.CookerContainer;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.machines.compactor.CompactorContainer;
import com.evravan.nightmarecraft.machines.compactor.CompactorTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.cooker.CookerMasterTileEntity;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The compactor opens its screen, then turns a leprechaun crate into treasure after 666 ticks with fuel. */
class CompactorJobTest {

	/**
	 * Each test keeps to its own position (x 40, 44, 48 and 56, at y 64, z 40), so blocks left by
	 * one test do not sit where another builds.
	 */
	static final BlockPos POS = new BlockPos(40, 64, 40);

	@Test
	void aFueledCompactorTurnsALeprechaunCrateIntoTreasure() {
		Game game = GameStart.game();
		game.run(Load.class.getName());
		// 700 ticks covers the 666-tick job with 34 ticks to spare, so Check sees the finished
		// result.
		game.tick(700);
		game.run(Check.class.getName());
	}

	@Test
	void withoutFuelTheCompactorStaysIdle() {
		Game game = GameStart.game();
		game.run(LoadNoFuel.class.getName());
		game.tick(700);
		game.run(CheckIdle.class.getName());
	}

	/**
	 * Looked up afresh from the running server on each call, so any step can use it once the game
	 * is up.
	 */
	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	/**
	 * The cast throws ClassCastException if the block entity at pos is not a compactor.
	 */
	static CompactorTileEntity place(BlockPos pos) {
		world().func_175656_a(pos, MachineRegistry.COMPACTOR.get().func_176223_P());
		return (CompactorTileEntity) world().func_175625_s(pos);
	}

	public static class Load implements Runnable {
		@Override
		public void run() {
			CompactorTileEntity te = place(POS);
			// The first listed player acts as the user; get(0) throws if no player has joined.
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			// The block's use handler is called directly with a hit on the top face at the block's
			// centre, so the container opens without a client click.
			MachineRegistry.COMPACTOR.get().func_225533_a_(world().func_180495_p(POS), world(), POS, player, Hand.MAIN_HAND,
					new BlockRayTraceResult(Vector3d.func_237489_a_(POS), Direction.UP, POS, false));
			assertInstanceOf(CompactorContainer.class, player.field_71070_bA, "using the block opens the compactor's container");
			// Slot 0 takes the input crate; Check reads the product from slot 1 and expects the
			// fuel in slot 2 to be gone.
			te.inventory.setStackInSlot(0, new ItemStack(ModItems.LEPRECHAUN_IN_CRATE.get()));
			// "Uses Redstone Blocks as fuel"
			te.inventory.setStackInSlot(2, new ItemStack(Blocks.field_150451_bX));
		}
	}

	public static class Check implements Runnable {
		@Override
		public void run() {
			CompactorTileEntity te = (CompactorTileEntity) world().func_175625_s(POS);
			assertEquals(ModItems.LEPRECHAUN_TREASURE.get(), te.inventory.getStackInSlot(1).func_77973_b());
			assertTrue(te.inventory.getStackInSlot(0).func_190926_b(), "the crate is used up");
			assertTrue(te.inventory.getStackInSlot(2).func_190926_b(), "one fuel item is burnt");
		}
	}

	static final BlockPos IDLE = new BlockPos(44, 64, 40);

	public static class LoadNoFuel implements Runnable {
		@Override
		public void run() {
			// Only the crate goes in and fuel slot 2 stays empty, which is the one difference from
			// Load.
			place(IDLE).inventory.setStackInSlot(0, new ItemStack(ModItems.LEPRECHAUN_IN_CRATE.get()));
		}
	}

	public static class CheckIdle implements Runnable {
		@Override
		public void run() {
			CompactorTileEntity te = (CompactorTileEntity) world().func_175625_s(IDLE);
			assertTrue(te.inventory.getStackInSlot(1).func_190926_b());
			// A count of 1 shows the crate was not consumed.
			assertEquals(1, te.inventory.getStackInSlot(0).func_190916_E());
		}
	}

	static final BlockPos COOKER = new BlockPos(48, 64, 40);

	@Test
	void halfAStackTakenFromTheCookerKeepsItsName() {
		// No ticks are needed, because the click is handled within the single step.
		GameStart.game().run(TakeHalf.class.getName());
	}

	public static class TakeHalf implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			world().func_175656_a(COOKER, ModBlocks.COOKER_MASTER.get().func_176223_P());
			CookerMasterTileEntity te = (CookerMasterTileEntity) world().func_175625_s(COOKER);
			te.func_70299_a(0, new ItemStack(Items.field_151034_e, 2).func_200302_a(new StringTextComponent("Snack")));
			try {
				// A pickup click with button 1 on container slot 36 takes half of the two-item
				// stack, one item, onto the player's cursor.
				new CookerContainer(0, player.field_71071_by, te).func_184996_a(36, 1, ClickType.PICKUP, player);
				assertEquals("Snack", player.field_71071_by.func_70445_o().func_200301_q().getString());
			} finally {
				// The finally block empties the cursor and resets the position even when the
				// assertion fails, so later steps start with a bare cursor and no cooker.
				player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
				world().func_175656_a(COOKER, Blocks.field_150350_a.func_176223_P());
			}
		}
	}

	static final BlockPos HOPPER = new BlockPos(56, 64, 40);

	/** The overflow hopper passes a named stick into the chest below whole: it keeps its name and does not join a plain stick. */
	@Test
	void anOverflowHopperPassesANamedItemOnWithItsName() {
		Game game = GameStart.game();
		game.run(LoadHopper.class.getName());
		// Two ticks give the hopper time to pass the stick down.
		game.tick(2);
		game.run(CheckHopperChest.class.getName());
	}

	public static class LoadHopper implements Runnable {
		@Override
		public void run() {
			world().func_175656_a(HOPPER.func_177977_b(), Blocks.field_150486_ae.func_176223_P());
			world().func_175656_a(HOPPER, ModBlocks.OVERFLOW_HOPPER.get().func_176223_P());
			((IInventory) world().func_175625_s(HOPPER.func_177977_b())).func_70299_a(0, new ItemStack(Items.field_151055_y));
			((IInventory) world().func_175625_s(HOPPER)).func_70299_a(0, new ItemStack(Items.field_151055_y).func_200302_a(new StringTextComponent("Named")));
		}
	}

	public static class CheckHopperChest implements Runnable {
		@Override
		public void run() {
			IInventory chest = (IInventory) world().func_175625_s(HOPPER.func_177977_b());
			try {
				// A count of 1 in slot 0 means the named stick was not merged into the plain one.
				assertEquals(1, chest.func_70301_a(0).func_190916_E(), "the plain stick is not joined");
				assertEquals("Named", chest.func_70301_a(1).func_200301_q().getString());
			} finally {
				// The chest is emptied before both blocks are reset, so nothing from this test is
				// left behind in it.
				chest.func_174888_l();
				world().func_175656_a(HOPPER, Blocks.field_150350_a.func_176223_P());
				world().func_175656_a(HOPPER.func_177977_b(), Blocks.field_150350_a.func_176223_P());
			}
		}
	}
}
