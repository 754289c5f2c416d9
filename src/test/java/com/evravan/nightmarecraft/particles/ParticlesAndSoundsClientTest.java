package com.evravan.nightmarecraft.particles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.SoundInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * From the client: the mod's ClientWorldMixin moves the client's day only on even game ticks (the server's
 * time comes every 20 ticks), so the client's day stays at 12400 for two ticks and the werewolf howls at both.
 */
class ParticlesAndSoundsClientTest {

	@Test
	void theClientsDayMovesOnEvenTicksOnlySoTheWerewolfHowlsTwiceAt12400() {
		GameStart.client().run(Dusk.class.getName());
	}

	public static class Dusk implements Runnable {
		static long howls() {
			return Minecraft.func_71410_x().func_147118_V().getPlayed().stream().map(ISound::func_147650_b)
					.filter(SoundInit.soundMap.get("werewolf_howl").func_187503_a()::equals).count();
		}

		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			ClientWorld client = Minecraft.func_71410_x().field_71441_e;
			long time = world.func_72820_D();
			long before = howls();
			try {
				// The next tick's time update gives the client the server's 12399; its tick then reaches 12400 (an even tick).
				while (world.func_82737_E() % 20L != 19L) GameStart.client().tick(1);
				world.func_241114_a_(12399);
				GameStart.client().tick(1);
				for (int i = 0; i < 19; i++) {
					long day = client.func_72820_D();
					GameStart.client().tick(1);
					long expected = client.func_72912_H().func_82573_f() % 2L == 0L ? day + 1 : day;
					assertEquals(expected, client.func_72820_D(), "tick " + i);
				}
				assertEquals(12409, client.func_72820_D());
				assertEquals(before + 2, howls(), "two howls at 12400");
			} finally {
				world.func_241114_a_(time);
				GameStart.client().tick(20);
			}
		}
	}
}
