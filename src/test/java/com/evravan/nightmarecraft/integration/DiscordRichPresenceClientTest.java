package com.evravan.nightmarecraft.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import de.jcm.discordgamesdk.Core;

/**
 * Client setup starts Discord rich presence on its own thread: it finds the SDK library on the class path (an
 * empty placeholder here), creates the core, sets the activity and pumps the core's callbacks.
 */
class DiscordRichPresenceClientTest {

	@Test
	void richPresenceCreatesTheCoreSetsTheActivityAndPumpsCallbacks() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			try {
				ScheduledExecutorService executor = (ScheduledExecutorService) field("EXECUTOR");
				// The executor has one thread: a task queued now runs after the start-up, one 100 ms later after some callbacks.
				executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
				executor.schedule(() -> { }, 100, TimeUnit.MILLISECONDS).get(10, TimeUnit.SECONDS);
				Core core = (Core) field("CORE");
				assertEquals("Experimental RPG Survival Mod for Minecraft.", core.activityManager().getCurrentActivity().getDetails());
				assertTrue(core.getCallbackRuns() > 0, "callbacks are pumped");
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		}

		static Object field(String name) throws ReflectiveOperationException {
			Field f = DiscordRichPresence.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		}
	}
}
