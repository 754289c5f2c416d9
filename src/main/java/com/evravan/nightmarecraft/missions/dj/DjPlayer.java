/*
 * Plays mission music on the client through static state shared by the whole client. play and stop
 * set or clear the current DjMusic, and tick, called repeatedly, restarts the music ticker with
 * the current selection whenever the ticker reports it is not playing it. The volume written to
 * the game's MUSIC category is a user setting multiplied by a mission volume. The mission volume
 * either jumps to a value or moves toward a goal at a rate per second, timed by the wall clock
 * between ticks. Volume-setting changes are saved to config lazily on the next tick.
 */
package com.evravan.nightmarecraft.missions.dj;

import com.evravan.nightmarecraft.config.ClientConfig;
import com.evravan.nightmarecraft.util.Helpers;

import javax.annotation.Nullable;

import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public class DjPlayer {

    private static final GameSettings settings = Minecraft.func_71410_x().field_71474_y;
    /**
     * Read from config once, when the class loads.
     */
    private static float volumeSetting = ClientConfig.DJ_MUSIC_VOLUME.get().floatValue();

    private static float musicVolume = 1f;
    private static float musicVolumeGoal = musicVolume;
    /**
     * In volume units per second; scaled by seconds elapsed in updateVolume.
     */
    private static float musicVolumeRate = 0.1f;

    /**
     * Reset at the end of every tick, so getDelta measures the time since the previous tick.
     */
    private static long lastUpdateTime = System.nanoTime();
    private static boolean dirty = false;
    public static final Minecraft mc = Minecraft.func_71410_x();
    public static final MusicTicker musicTicker = mc.func_181535_r();
    @Nullable private static DjMusic currentMusic;

    public static void init() {
        currentMusic = null;
    }

    public static void tick() {
        saveIfDirty();
        if(currentMusic != null && !musicTicker.func_239540_b_(currentMusic.getMusic())) {
            musicTicker.func_209200_a(); // stop previous music
            musicTicker.func_239539_a_(currentMusic.getMusic()); // play new music
        }
        updateVolume();
        lastUpdateTime = System.nanoTime();
    }

    private static void saveIfDirty() {
        if(dirty) {
            saveVolumeSetting();
            dirty = false;
        }
    }

    private static void updateVolume() {
        float delta = getDelta();
        if(musicVolume != musicVolumeGoal) {
            // The step is rate times elapsed seconds: rate 0.5 over a 0.05 s tick passes 0.025 to
            // approachValue.
            musicVolume = (float) Helpers.approachValue(musicVolume, musicVolumeGoal, musicVolumeRate * delta);
            updateMusicVolume();
        }
    }

    public static float getDelta() {
        // Converts nanoseconds to seconds, for example 50,000,000 ns gives 0.05.
        return (System.nanoTime() - lastUpdateTime) / 1000000000f;
    }

    public static boolean isPlaying() {
        return currentMusic != null;
    }

    public static void updateMusicVolume() {
        DjPlayer.settings.func_186712_a(SoundCategory.MUSIC, DjPlayer.getVolume());
        DjPlayer.settings.func_74303_b();
    }

    public static float getVolume() {
        // Setting 0.8 with mission volume 0.5 gives 0.4.
        return DjPlayer.volumeSetting * musicVolume;
    }

    /**
     * Applies at once, but only marks the config dirty; the write happens on the next tick or on
     * slider release.
     */
    protected static void setVolumeSetting(float volumeSetting) {
        DjPlayer.volumeSetting = volumeSetting;
        dirty = true;
        DjPlayer.updateMusicVolume();
    }

    protected static void saveVolumeSetting() {
        // Clamps to 0..1 only when saving; the in-memory setting is stored as given.
        ClientConfig.DJ_MUSIC_VOLUME.set(Helpers.limitWithinRange(volumeSetting, 0.0, 1.0));
    }

    /**
     * Sets both value and goal, so updateVolume has nothing left to move.
     */
    public static void setMusicVolume(float musicVolume) {
        musicVolume = (float)Helpers.limitWithinRange(musicVolume, 0.0, 1.0);
        DjPlayer.musicVolume = musicVolume;
        DjPlayer.musicVolumeGoal = musicVolume;
        DjPlayer.updateMusicVolume();
    }

    /**
     * Only sets goal and rate; the audible volume changes over following ticks.
     */
    public static void setMusicVolume(float musicVolume, float ratePerS) {
        musicVolume = (float)Helpers.limitWithinRange(musicVolume, 0.0, 1.0);
        DjPlayer.musicVolumeGoal = musicVolume;
        DjPlayer.musicVolumeRate = ratePerS;
    }

    public static void play(ResourceLocation key) {
        // Only records the music; the ticker starts it on the next tick.
        currentMusic = new DjMusic(key);
    }

    public static void stop() {
        currentMusic = null;
        // Clearing currentMusic first keeps the next tick from restarting it.
        musicTicker.func_209200_a(); // stop the music
    }
}
