/*
 * Runs on the client. It builds an EntityDataSound on a data manager with no entity and wraps a
 * looping sound in an EntitySyncSound. It then drives the sync on, off and on again, ticking the
 * client between steps and checking isSoundPlaying each time. The final forceStopSoundClient stops
 * the sound whether or not the last assertion held.
 */
package com.evravan.nightmarecraft.entities.sounds.wip;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.other.EntityDataSound;
import com.evravan.nightmarecraft.init.SoundInit;

import net.minecraft.entity.Entity;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.SoundCategory;

/** A synced sound turned off, finished, then turned on again plays again. */
class EntitySyncSoundClientTest {

	@Test
	void aSoundTurnedOffAndFinishedPlaysAgainWhenTurnedOn() {
		GameStart.client().run(OnOffOn.class.getName());
	}

	public static class OnOffOn implements Runnable {
		@Override
		public void run() {
			EntityDataSound data = new EntityDataSound(Entity.class);
			data.registerData(new EntityDataManager(null));
			LoopingSoundWIP sound = new LoopingSoundWIP(SoundInit.soundMap.get("werewolf_howl"), SoundCategory.HOSTILE);
			EntitySyncSound sync = new EntitySyncSound(data, sound);

			sync.shouldSoundPlay(true);
			sync.updateClient();
			GameStart.client().tick(1);
			assertTrue(sync.isSoundPlaying());

			sync.shouldSoundPlay(false);
			sound.setShouldFinish(true); // as the update does for the off state; the sound's next tick finishes it
			GameStart.client().tick(1);
			assertFalse(sync.isSoundPlaying());
			// The off state is pushed only after the sound has finished, so the next on meets a
			// sound that has already stopped.
			sync.updateClient();

			sync.shouldSoundPlay(true);
			sync.updateClient();
			// Two ticks here, against one at the first start, before the restarted sound is
			// checked.
			GameStart.client().tick(2);
			assertTrue(sync.isSoundPlaying(), "turned on again, the sound plays");
			sync.forceStopSoundClient();
		}
	}
}
