/*
 * Wraps a BackgroundMusicSelector together with playback preferences: whether it loops, its
 * volume, and fade-in and fade-out amounts, each set through a setter that returns this.
 * DjPlayer.play builds one from a sound key, and DjPlayer.tick hands its selector to the game's
 * music ticker.
 */
package com.evravan.nightmarecraft.missions.dj;

import net.minecraft.client.audio.BackgroundMusicSelector;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class DjMusic {

    private final BackgroundMusicSelector music;
    private boolean loopable;
    private float volume = 1f;
    /**
     * Defaults: not loopable, volume 1, and both fade values 0.
     */
    private float fadesIn, fadesOut;

    public DjMusic(ResourceLocation key) {
        // Creates a fresh SoundEvent for the key, with both delay arguments zero.
        this(new BackgroundMusicSelector(new SoundEvent(key), 0, 0, true));
    }

    public DjMusic(BackgroundMusicSelector music) {
        this.music = music;
    }

    public BackgroundMusicSelector getMusic() {
        return this.music;
    }

    public boolean isLoopable() {
        return this.loopable;
    }

    public DjMusic setLoopable(boolean loopable) {
        this.loopable = loopable;
        return this;
    }

    public float getVolume() {
        return this.volume;
    }

    public DjMusic setVolume(float volume) {
        this.volume = volume;
        return this;
    }

    public float getFadesIn() {
        return this.fadesIn;
    }

    public DjMusic setFadesIn(float fadesIn) {
        this.fadesIn = fadesIn;
        return this;
    }

    public float getFadesOut() {
        return this.fadesOut;
    }

    public DjMusic setFadesOut(float fadesOut) {
        this.fadesOut = fadesOut;
        return this;
    }
}
