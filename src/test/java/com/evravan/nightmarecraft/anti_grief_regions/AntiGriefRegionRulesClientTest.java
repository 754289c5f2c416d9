/*
 * Drives a real client through two ten-block falls: one onto a floor inside a region created by
 * command, one onto a floor outside it. After each fall it checks Dev's landing height and
 * remaining health. For each entry in Fall.FLOORS the test runs Fall, waits 40 ticks for the
 * client to carry Dev down, then runs Landed. The steps share state only through Fall's static
 * fields: floor selects the current floor and Landed's expectation, while before and mode hold
 * what PutBack restores before resetting floor to -1.
 */
package com.evravan.nightmarecraft.anti_grief_regions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** From the client: Dev, put 10 blocks up, falls as his client moves him and is hurt on landing, but not in a region without fall damage. */
class AntiGriefRegionRulesClientTest {

	@Test
	void devFallingOutsideARegionIsHurtAndInsideOneWithoutFallDamageIsNot() {
		Game game = GameStart.client();
		game.command("/nightmarecraft anti_grief create ag_fall_client 900 60 900 910 90 910");
		try {
			for (int i = 0; i < Fall.FLOORS.length; i++) {
				game.run(Fall.class.getName());
				game.tick(40);
				game.run(Landed.class.getName());
			}
		} finally {
			game.run(PutBack.class.getName());
			game.command("/nightmarecraft anti_grief remove ag_fall_client");
		}
	}

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	/** Puts Dev 10 blocks above the next floor: inside the region, then outside it. */
	public static class Fall implements Runnable {
		/**
		 * The first floor lies inside the region's x and z span of 900 to 910; the second, at x
		 * 920, lies outside it.
		 */
		static final BlockPos[] FLOORS = { new BlockPos(905, 63, 905), new BlockPos(920, 63, 905) };
		static int floor = -1;
		static Vector3d before;
		static GameType mode;

		@Override
		public void run() {
			// floor starts at -1, so only the first call reaches 0 and saves Dev's position and
			// game mode before anything is changed.
			if (++floor == 0) {
				before = dev().func_213303_ch();
				mode = dev().field_71134_c.func_73081_b();
				dev().func_71033_a(GameType.SURVIVAL);
			}
			dev().func_70606_j(20.0F);
			dev().func_71121_q().func_175656_a(FLOORS[floor], Blocks.field_150348_b.func_176223_P());
			// Dev's feet start at y 74 and the floor's top is at 64 (stone at 63), a fall of 10
			// blocks.
			dev().func_70634_a(FLOORS[floor].func_177958_n() + 0.5, 74, FLOORS[floor].func_177952_p() + 0.5);
		}
	}

	public static class Landed implements Runnable {
		@Override
		public void run() {
			assertEquals(64.0, dev().func_226278_cu_(), 1e-6, "landed on the floor");
			// Outside the region, 10 blocks less the 3 free ones costs 7 points, so 20 becomes 13;
			// inside, health stays at the 20 set in Fall.
			assertEquals(Fall.floor == 0 ? 20.0F : 13.0F, dev().func_110143_aJ(), 1e-4, Fall.floor == 0 ? "fall_dmg defaults to false" : "10 blocks fallen, 3 of them free");
		}
	}

	public static class PutBack implements Runnable {
		@Override
		public void run() {
			for (BlockPos floor : Fall.FLOORS) dev().func_71121_q().func_175656_a(floor, Blocks.field_150350_a.func_176223_P());
			dev().func_70606_j(20.0F);
			dev().func_71033_a(Fall.mode);
			dev().func_70634_a(Fall.before.field_72450_a, Fall.before.field_72448_b, Fall.before.field_72449_c);
			Fall.floor = -1;
		}
	}
}
