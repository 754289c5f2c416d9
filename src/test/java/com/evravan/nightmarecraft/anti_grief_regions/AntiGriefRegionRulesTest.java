package com.evravan.nightmarecraft.anti_grief_regions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J50: breaking and placing inside a region follow its flags (ForgeEventHandler.breakBlock / placeBlock). */
class AntiGriefRegionRulesTest {

	static final BlockPos INSIDE = new BlockPos(205, 65, 205);
	static final BlockPos OUTSIDE = new BlockPos(230, 65, 230);

	@Test
	void aRegionRefusesBreakingAndPlacingUntilItsFlagAllowsIt() {
		Game game = GameStart.game();
		game.command("/nightmarecraft anti_grief create ag_rules_test 200 60 200 210 70 210");
		try {
			game.run(Refused.class.getName());
			game.command("/nightmarecraft anti_grief edit ag_rules_test block_break true");
			game.run(BreakAllowed.class.getName());
		} finally {
			game.command("/nightmarecraft anti_grief remove ag_rules_test");
		}
	}

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	static boolean breakCancelled(BlockPos pos, BlockState state) {
		ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
		world.func_175656_a(pos, state);
		return MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, dev()));
	}

	static boolean placeCancelled(BlockPos pos, BlockState state) {
		ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
		return MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(
				BlockSnapshot.create(World.field_234918_g_, world, pos, Blocks.field_150350_a.func_176223_P(), state), Blocks.field_150348_b.func_176223_P(), dev()));
	}

	/** Runs inside the game. */
	public static class Refused implements Runnable {
		@Override
		public void run() {
			BlockState stone = Blocks.field_150348_b.func_176223_P();
			dev().func_71033_a(GameType.SURVIVAL);
			assertTrue(breakCancelled(INSIDE, stone), "block_break defaults to false");
			assertTrue(placeCancelled(INSIDE, stone), "block_place defaults to false");
			assertFalse(breakCancelled(OUTSIDE, stone), "no region, no rule");
			assertFalse(placeCancelled(OUTSIDE, stone));
			assertFalse(breakCancelled(INSIDE, Blocks.field_190977_dl.func_176223_P()), "whitelisted blocks may be broken anywhere");
			dev().func_71033_a(GameType.CREATIVE);
			try {
				assertFalse(breakCancelled(INSIDE, stone), "creative players skip the region check");
				assertFalse(placeCancelled(INSIDE, stone));
			} finally {
				dev().func_71033_a(GameType.SURVIVAL);
			}
		}
	}

	/** Runs inside the game. */
	public static class BreakAllowed implements Runnable {
		@Override
		public void run() {
			BlockState stone = Blocks.field_150348_b.func_176223_P();
			assertFalse(breakCancelled(INSIDE, stone), "block_break set to true");
			assertTrue(placeCancelled(INSIDE, stone), "block_place still false");
		}
	}
}
