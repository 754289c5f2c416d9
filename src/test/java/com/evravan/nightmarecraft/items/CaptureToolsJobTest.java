/*
 * Drives several capture and moving tools inside the running game, each test a runnable class
 * started by name. Shared helpers give the world, the first online player, a block click from that
 * player's main hand, and removal of item entities in a box. Tests that need time to pass split
 * into a setup runnable, game ticks and a check runnable, handing state over through static fields
 * (leprechaun, playerPos, wallThickness), so one test's setup and check must not interleave with
 * another's. Each runnable removes the blocks, items and held stacks it made and puts the player
 * back where it was.
 */
package com.evravan.nightmarecraft.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.other.GooEntity;
import com.evravan.nightmarecraft.entities.passive.LeprechaunEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;

import host.boot.Game;
import net.minecraft.block.BedBlock;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.state.properties.BedPart;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The thrown net crates a leprechaun, the bed mover takes a whole mattress or vanilla bed, a goo item places its own goo, the ShulkerBot fills a carried box. */
class CaptureToolsJobTest {

	/**
	 * The server world every test here places its blocks and entities in.
	 */
	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	/**
	 * The first player on the player list; get(0) throws if nobody is online.
	 */
	static ServerPlayerEntity player() {
		return ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
	}

	/**
	 * A click from player()'s main hand at the block's centre on the given face, as a block use
	 * would report it.
	 */
	static ItemUseContext click(BlockPos pos, Direction face) {
		return new ItemUseContext(player(), Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(pos), face, pos, false));
	}

	/**
	 * Removes every item entity inside the box, the drops a test leaves behind.
	 */
	static void clearItems(AxisAlignedBB box) {
		for (ItemEntity item : world().func_217357_a(ItemEntity.class, box)) item.func_70106_y();
	}

	/**
	 * Covers the throw from z 300.5 to the leprechaun at z 304.5 around x 300.5, where the crate
	 * is searched for and cleaned up.
	 */
	static final AxisAlignedBB NET_AREA = new AxisAlignedBB(290, 60, 290, 310, 80, 320);

	@Test
	void aThrownNetCratesALeprechaunWithACrateInTheOffHand() {
		Game game = GameStart.game();
		game.run(ThrowNet.class.getName());
		// Ten ticks for the thrown net to fly the four blocks and hit.
		game.tick(10);
		game.run(NetCaught.class.getName());
	}

	/**
	 * Set by ThrowNet and read by NetCaught after the ticks in between; static because each
	 * runnable is a separate instance started by name.
	 */
	static LeprechaunEntity leprechaun;
	/**
	 * The player's position before a throw, put back by the check runnable.
	 */
	static Vector3d playerPos;

	public static class ThrowNet implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			playerPos = player.func_213303_ch();
			// Four blocks short of the leprechaun along z, facing it and looking slightly down.
			player.func_70012_b(300.5, 70, 300.5, 0.0F, 10.0F);
			player.func_213317_d(Vector3d.field_186680_a); // standing still there, as its client would have it
			leprechaun = ModEntityTypes.LEPRECHAUN.get().func_200721_a(world());
			leprechaun.func_70012_b(300.5, 70, 304.5, 0.0F, 0.0F);
			world().func_217376_c(leprechaun);
			// Two crates, so exactly one left afterwards shows that one was used.
			player.func_184611_a(Hand.OFF_HAND, new ItemStack(ModItems.EMPTY_CRATE.get(), 2));
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.THROW_NET.get()));
			// Using the held net only throws it; the hit happens during the later ticks.
			player.func_184614_ca().func_77957_a(world(), player, Hand.MAIN_HAND);
		}
	}

	public static class NetCaught implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			assertFalse(leprechaun.func_70089_S(), "the net hit the leprechaun");
			assertEquals(1, player.func_184592_cb().func_190916_E(), "one crate of the off hand is used");
			// Only leprechaun crates are counted among the items in NET_AREA, so other drops there
			// do not change the count.
			long crates = world().func_217357_a(ItemEntity.class, NET_AREA).stream().filter(e -> e.func_92059_d().func_77973_b() == ModItems.LEPRECHAUN_IN_CRATE.get()).count();
			assertEquals(1, crates, "a leprechaun in a crate lies where it was caught");
			clearItems(NET_AREA);
			player.func_184611_a(Hand.OFF_HAND, ItemStack.field_190927_a);
			player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			// Back to the position saved in ThrowNet, facing pitch and yaw 0.
			player.func_70012_b(playerPos.field_72450_a, playerPos.field_72448_b, playerPos.field_72449_c, 0.0F, 0.0F);
		}
	}

	@Test
	void theBedMoverTakesBothHalvesOfAMattress() {
		GameStart.game().run(MoveMattress.class.getName());
	}

	public static class MoveMattress implements Runnable {
		@Override
		public void run() {
			BlockPos foot = new BlockPos(320, 64, 300);
			// The head lies one block north of the foot, matching the NORTH facing set below.
			BlockPos head = foot.func_177978_c();
			// Stone under the foot, so the mattress stands on a solid block.
			world().func_175656_a(foot.func_177977_b(), Blocks.field_150348_b.func_176223_P());
			world().func_175656_a(foot, ModBlocks.CAMP_MATTRESS_TIER1.get().func_176223_P().func_206870_a(BedBlock.field_185512_D, Direction.NORTH));
			// Setting the block by hand places only the foot; this call lets the block add its
			// head half as a player's placing would, which the next assertion checks.
			ModBlocks.CAMP_MATTRESS_TIER1.get().func_180633_a(world(), foot, world().func_180495_p(foot), player(), ItemStack.field_190927_a);
			assertEquals(BedPart.HEAD, world().func_180495_p(head).func_177229_b(BedBlock.field_176472_a));

			ItemStack mover = new ItemStack(ModItems.BED_MOVER.get());
			// The foot is clicked, so the head being gone shows the mover followed the bed to its
			// other half.
			ModItems.BED_MOVER.get().onItemUseFirst(mover, click(foot, Direction.UP));
			assertTrue(world().func_180495_p(head).func_196958_f(), "the head is taken");
			assertTrue(world().func_180495_p(foot).func_196958_f(), "the foot goes with the head");
			// Removes the supporting stone again.
			world().func_217377_a(foot.func_177977_b(), false);
			// Clears the drops within three blocks of the foot.
			clearItems(new AxisAlignedBB(foot).func_186662_g(3));
		}
	}

	@Test
	void theBedMoverTakesBothHalvesOfAVanillaBedAsOneBed() {
		GameStart.game().run(MoveVanillaBed.class.getName());
	}

	public static class MoveVanillaBed implements Runnable {
		@Override
		public void run() {
			BlockPos foot = new BlockPos(325, 64, 300);
			BlockPos head = foot.func_177978_c();
			world().func_175656_a(foot, Blocks.field_196587_am.func_176223_P().func_206870_a(BedBlock.field_185512_D, Direction.NORTH));
			// The head copies the foot's state with part HEAD, so both halves carry the same
			// facing.
			world().func_175656_a(head, world().func_180495_p(foot).func_206870_a(BedBlock.field_176472_a, BedPart.HEAD));

			// This time the head is clicked, the opposite half from the mattress test.
			ModItems.BED_MOVER.get().onItemUseFirst(new ItemStack(ModItems.BED_MOVER.get()), click(head, Direction.UP));
			assertTrue(world().func_180495_p(head).func_196958_f(), "the head is taken");
			assertTrue(world().func_180495_p(foot).func_196958_f(), "the foot goes with the head");
			AxisAlignedBB around = new AxisAlignedBB(foot).func_186662_g(3);
			// Exactly one bed item: taking both halves must not drop a bed for each.
			assertEquals(1, world().func_217357_a(ItemEntity.class, around).stream().filter(e -> e.func_92059_d().func_77973_b() == Items.field_196140_bu).count(), "one bed");
			clearItems(around);
		}
	}

	@Test
	void aGooItemPlacesItsOwnGoo() {
		GameStart.game().run(PlaceGoo.class.getName());
	}

	public static class PlaceGoo implements Runnable {
		@Override
		public void run() {
			BlockPos wall = new BlockPos(330, 64, 300);
			world().func_175656_a(wall, Blocks.field_150348_b.func_176223_P());
			ItemStack goo = new ItemStack(ModItems.GOO.get());
			CompoundNBT entityTag = new CompoundNBT();
			// The goo type goes under the key Goo inside the stack's EntityTag, as its registry
			// name string.
			entityTag.func_74778_a("Goo", GooTypes.BLOOD3.get().getRegistryName().toString());
			goo.func_190925_c("EntityTag").func_197643_a(entityTag);
			player().func_184611_a(Hand.MAIN_HAND, goo);
			// Used on the stone's north face; the placed goo is then looked for within two blocks.
			goo.func_196084_a(click(wall, Direction.NORTH));
			AxisAlignedBB around = new AxisAlignedBB(wall).func_186662_g(2);
			// get(0) throws if no goo was placed, failing the test there.
			GooEntity placed = world().func_217357_a(GooEntity.class, around).get(0);
			assertEquals(GooTypes.BLOOD3.get(), placed.goo);
			placed.func_70106_y();
			world().func_217377_a(wall, false);
			player().func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		}
	}

	@Test
	void theShulkerBotPutsAPickupIntoACarriedBoxWhenTheInventoryIsFull() {
		GameStart.game().run(ShulkerBotPickup.class.getName());
	}

	public static class ShulkerBotPickup implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			ItemStack box = new ItemStack(Blocks.field_190977_dl);
			// Every main inventory slot gets a full stack, so the pickup fits nowhere but the box.
			for (int i = 0; i < player.field_71071_by.field_70462_a.size(); i++) {
				player.field_71071_by.field_70462_a.set(i, new ItemStack(Blocks.field_150346_d, 64));
			}
			player.field_71071_by.field_70462_a.set(1, new ItemStack(ModItems.SHULKER_BOT.get()));
			// Slot 2 holds the same stack object read back below, so its tag shows what went into
			// the box.
			player.field_71071_by.field_70462_a.set(2, box);
			// Five of a block not already in the inventory, at the player's position.
			ItemEntity pickup = new ItemEntity(world(), player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), new ItemStack(Blocks.field_150347_e, 5));
			// The pickup event is posted directly instead of letting the item be touched.
			MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, pickup));

			// One entry of five in the box's BlockEntityTag.Items shows the whole pickup went in
			// as one stack.
			ListNBT items = box.func_190925_c("BlockEntityTag").func_150295_c("Items", Constants.NBT.TAG_COMPOUND);
			assertEquals(1, items.size());
			assertEquals(5, ItemStack.func_199557_a(items.func_150305_b(0)).func_190916_E());
			assertEquals(Blocks.field_150347_e.func_199767_j(), ItemStack.func_199557_a(items.func_150305_b(0)).func_77973_b());
			player.field_71071_by.func_174888_l();
		}
	}


	/** The thrower's side of the wall, which starts at z 303. */
	static final AxisAlignedBB BEFORE_WALL = new AxisAlignedBB(270, 50, 280, 300, 90, 303);

	/** The thickness of the wall thrown at last (in z, from 303). */
	static int wallThickness;

	/** A thrown net stops at a one-block and at a three-block wall it hits and drops on the thrower's side as an item. */
	@Test
	void aThrownNetStopsAtAWall() {
		Game game = GameStart.game();
		// Both walls get the same throw and check in turn; each throw sets wallThickness, which
		// NetBeforeWall and wall read.
		for (Class<?> thrower : new Class<?>[] { ThrowAtWall.class, ThrowAtThickWall.class }) {
			game.run(thrower.getName());
			// Twenty ticks for the net to reach the wall and drop.
			game.tick(20);
			game.run(NetBeforeWall.class.getName());
		}
	}

	static void wall(net.minecraft.block.BlockState state) {
		// Fills x 284 to 286 and y 66 to 72, with z from 303 up to 302 + wallThickness: thickness
		// 1 gives z 303 only, thickness 3 gives z 303 to 305.
		for (BlockPos pos : BlockPos.func_218278_a(new BlockPos(284, 66, 303), new BlockPos(286, 72, 302 + wallThickness))) world().func_175656_a(pos, state);
	}

	public static class ThrowAtWall implements Runnable {
		/**
		 * Copied into wallThickness by run; ThrowAtThickWall changes it in an instance
		 * initializer.
		 */
		int thickness = 1;

		@Override
		public void run() {
			wallThickness = thickness;
			ServerPlayerEntity player = player();
			playerPos = player.func_213303_ch();
			// The wall is built before the throw, in the thickness just stored.
			wall(Blocks.field_150348_b.func_176223_P());
			// From here the net is just before the wall when it hits, and a tick later past a one-block one.
			player.func_70012_b(285.5, 70, 297.0, 0.0F, 10.0F);
			player.func_213317_d(Vector3d.field_186680_a); // standing still there, as its client would have it
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.THROW_NET.get()));
			player.func_184614_ca().func_77957_a(world(), player, Hand.MAIN_HAND);
		}
	}

	public static class ThrowAtThickWall extends ThrowAtWall {
		{
			// Runs after the field initializer, so a ThrowAtThickWall instance builds z 303 to
			// 305.
			thickness = 3;
		}
	}

	public static class NetBeforeWall implements Runnable {
		@Override
		public void run() {
			// The net must lie in BEFORE_WALL, which ends where the wall starts.
			assertTrue(world().func_217357_a(ItemEntity.class, BEFORE_WALL).stream().anyMatch(e -> e.func_92059_d().func_77973_b() == ModItems.THROW_NET.get()), "the net drops before a wall " + wallThickness + " thick");
			// A box from z 303 on covers the wall and all beyond it, where no item at all may lie.
			assertTrue(world().func_217357_a(ItemEntity.class, new AxisAlignedBB(270, 50, 303, 300, 90, 340)).isEmpty(), "nothing in or beyond the wall");
			clearItems(BEFORE_WALL);
			// Air over the same blocks, since wallThickness is still the one the wall was built
			// with.
			wall(Blocks.field_150350_a.func_176223_P());
			player().func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			player().func_70012_b(playerPos.field_72450_a, playerPos.field_72448_b, playerPos.field_72449_c, 0.0F, 0.0F);
		}
	}

	@Test
	void theBedMoverGivesOneTier2Mattress() {
		GameStart.game().run(MoveTier2Mattress.class.getName());
	}

	public static class MoveTier2Mattress implements Runnable {
		@Override
		public void run() {
			BlockPos foot = new BlockPos(335, 64, 300);
			world().func_175656_a(foot, ModBlocks.CAMP_MATTRESS_TIER2.get().func_176223_P().func_206870_a(BedBlock.field_185512_D, Direction.NORTH));
			// Completed by the block after setting the foot, so the tier-2 mattress has both
			// halves.
			ModBlocks.CAMP_MATTRESS_TIER2.get().func_180633_a(world(), foot, world().func_180495_p(foot), player(), ItemStack.field_190927_a);

			ModItems.BED_MOVER.get().onItemUseFirst(new ItemStack(ModItems.BED_MOVER.get()), click(foot, Direction.UP));
			AxisAlignedBB around = new AxisAlignedBB(foot).func_186662_g(3);
			// Counts are summed over all item stacks near the foot, so two mattresses or any extra
			// drop would exceed one.
			assertEquals(1, world().func_217357_a(ItemEntity.class, around).stream().mapToInt(e -> e.func_92059_d().func_190916_E()).sum(), "one mattress");
			clearItems(around);
		}
	}
}
