package com.evravan.nightmarecraft.integration;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

/**
 * J106: client setup starts Discord rich presence; with no Discord Game SDK library in the jar (none here) it gives up
 * on its own thread: no core and no activity, and the client carries on.
 */
class DiscordRichPresenceClientTest {

	@Test
	void withoutTheSdkItGivesUpQuietlyWithNoCoreOrActivity() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			try {
				ScheduledExecutorService executor = (ScheduledExecutorService) field("EXECUTOR");
				// The executor has one thread: a task queued now runs after the start-up attempt.
				executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
				assertNull(field("CORE"));
				assertNull(field("ACTIVITY"));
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
