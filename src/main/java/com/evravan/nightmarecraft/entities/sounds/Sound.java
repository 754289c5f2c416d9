/*
 * Wraps a sound event with a fixed length and records the world time at which start last played
 * it, so isPlaying is a clock comparison rather than a query of actual audio.
 */
package com.evravan.nightmarecraft.entities.sounds;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Sound {
    private int DURATION;
    private SoundEvent sound;
    private SoundCategory category;
    private long soundPlayStart = Long.MIN_VALUE;

    public Sound(int duration, SoundEvent sound, SoundCategory category) {
        // The stored length is five less than the one given, e.g. 60 becomes 55, so a sound
        // started at world time 1000 counts as playing through 1054.
        this.DURATION = duration - 5;
        this.sound = sound;
        this.category = category;
    }

    public int getSoundLength() {
        return DURATION;
    }

    public SoundCategory getCategory() {
        return this.category;
    }

    public long getSoundTime(World world) {
        return world.func_82737_E() - this.soundPlayStart;
    }

    public boolean isPlaying(World world) {
        return world.func_82737_E() - this.soundPlayStart < this.getSoundLength();
    }

    /*
     * Start the specified sound
     */
    public void start(World world, Vector3d pos, float volume, float pitch) {
        world.func_184148_a(null, pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c(), this.sound, this.getCategory(), volume, pitch);
        this.soundPlayStart = world.func_82737_E();
    }

    public String getSoundName() {
        return this.sound.getRegistryName().func_110623_a();
    }
}
