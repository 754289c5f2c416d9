package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import host.boot.Game;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;

/** The skeleton-king area's captains' meeting lays a slowness cloud (amplifier 3) over the meeting, which slows Dev there more than the slowness II he had. */
class CaptainsMeetingMissionTest {

	private static final String MEETING = "ska_mountain_top_captains_meeting";

	@Test
	void theMeetingsCloudSlowsThePlayer() {
		Game game = SurvivalMap.start();
		try {
			game.run(AtTheMeeting.class.getName());
			game.command("/nightmarecraft missions start " + MEETING);
			game.tick(15); // the cloud waits its 10 ticks, then gives its slowness every 5
			game.run(Slowed.class.getName());
		} finally {
			game.run(Leave.class.getName());
			SurvivalMap.leave(game);
			game.run(Back.class.getName());
		}
	}

	static Vector3d before;

	public static class AtTheMeeting implements Runnable {
		@Override
		public void run() {
			before = SurvivalMap.dev().func_213303_ch();
			SurvivalMap.dev().func_70634_a(2434.5, 231, -1640.5); // on the meeting's floor, 10 blocks from its middle
			SurvivalMap.dev().func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 1)); // the captain's rum bottle's slowness II
		}
	}

	public static class Slowed implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			assertEquals(MEETING, SurvivalMap.activeMission());
			assertEquals(3, dev.func_70660_b(Effects.field_76421_d).func_76458_c(), "the cloud's slowness");
			assertEquals(0.1 * (1 - 0.15 * 4), dev.func_233637_b_(Attributes.field_233821_d_), 1e-6, "slowness IV takes 60% off");
		}
	}

	/** The mission leaves its captains, pirates and cloud in the world; the test takes them away. */
	public static class Leave implements Runnable {
		@Override
		public void run() {
			Mission mission = MissionsController.getActiveMissionByPlayerUUID(SurvivalMap.dev().func_110124_au());
			if (mission != null) for (Entity entity : mission.getEntities()) entity.func_70106_y();
		}
	}

	public static class Back implements Runnable {
		@Override
		public void run() {
			SurvivalMap.dev().func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
		}
	}
}
