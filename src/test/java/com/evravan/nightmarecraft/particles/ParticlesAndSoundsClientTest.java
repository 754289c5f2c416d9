package com.evravan.nightmarecraft.particles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.SoundInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J83 from the client: the client's day time is the server's at each tick, so the werewolf howls once as the day passes 12400. */
class ParticlesAndSoundsClientTest {

	@Test
	void theWerewolfHowlsOnceAsTheClientsDayTimePasses12400() {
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
			long time = world.func_72820_D();
			long before = howls();
			world.func_241114_a_(12360);
			try {
				// The server sends its time within 20 ticks.
				GameStart.client().tick(20);
				for (int i = 0; i < 40; i++) {
					GameStart.client().tick(1);
					assertEquals(world.func_72820_D(), Minecraft.func_71410_x().field_71441_e.func_72820_D(), "tick " + i);
				}
				assertEquals(before + 1, howls(), "one howl at 12400");
			} finally {
				world.func_241114_a_(time);
				GameStart.client().tick(20);
			}
		}
	}
}
