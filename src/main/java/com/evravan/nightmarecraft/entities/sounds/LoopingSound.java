/*
 * Plays an optional intro sound, a repeated loop sound and an optional outro sound as one effect,
 * driven by calling update once per step. The phase moves NONE to IN to LOOP to OUT and back to
 * NONE, skipping IN or OUT when that sound is null, and each entry into a phase starts its sound
 * through setPhase. Sound.isPlaying decides when to advance, so transitions follow the sounds'
 * fixed lengths, not real playback. After one full pass the instance stays done unless repeat is
 * enabled or reset is called.
 */
package com.evravan.nightmarecraft.entities.sounds;

import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class LoopingSound {

    public enum SOUND_PHASE {
        NONE, IN, LOOP, OUT
    }

    private Sound soundIn;
    private Sound soundLoop;
    private Sound soundOut;

    private LoopingSound.SOUND_PHASE phase = LoopingSound.SOUND_PHASE.NONE;

    private Vector3d pos;

    /**
     * Minimum number of update calls spent in LOOP before the outro may begin; the current loop
     * play is finished first.
     */
    private int loopDuration = 0;
    private int loopTimer = 0;

    private float volume = 1;
    private float pitch = 1;

    private int globalTime = 0;

    private boolean isDone = false;
    private boolean shouldLoopInf = false;
    private boolean shouldRepeat = false;
    /**
     * Set by the first init, so a second pass is refused unless shouldRepeat is true or reset
     * clears it.
     */
    private boolean hasPlayed = false;

    public LoopingSound(Sound in, Sound loop, Sound out) {
        this.soundIn = in;
        this.soundLoop = loop;
        this.soundOut = out;
    }

    public LoopingSound(Sound in, Sound loop, Sound out, int duration) {
        this(in, loop, out);
        this.setDuration(duration);
    }

    public void setDuration(int duration) {
        this.loopDuration = duration;
    }

    /*
     * Method to completely reset the looping sound
     */
    public void reset() {
        this.loopTimer = 0;
        this.globalTime = 0;
        this.phase = SOUND_PHASE.NONE;
        this.isDone = false;
        this.hasPlayed = false;
    }

    private void init(World world) {
        this.loopTimer = 0;
        this.globalTime = 0;
        // A finished, non-repeating sound stays in NONE, and because update calls init again on
        // every such step, globalTime is also kept at 0.
        this.isDone = !shouldRepeat && this.hasPlayed;

        if (this.isDone) {
            return;
        }

        this.hasPlayed = true;

        if (this.soundIn == null) {
            this.setPhase(world, LoopingSound.SOUND_PHASE.LOOP);
        } else {
            this.setPhase(world, LoopingSound.SOUND_PHASE.IN);
        }
    }

    private void initLoop(World world) {
        if (!this.soundIn.isPlaying(world)) {
            this.setPhase(world, LoopingSound.SOUND_PHASE.LOOP);
        }
    }

    private void initEnd(World world) {
        this.loopTimer++;
        if (!this.soundLoop.isPlaying(world)) {
            // loopTimer counts updates spent in LOOP, e.g. with loopDuration 100 a loop play that
            // ends when loopTimer is 95 is restarted, while one that ends at 135 hands over to OUT
            // or NONE.
            if (this.loopTimer > this.loopDuration && !this.shouldLoopInf) {
                if (this.soundOut == null) {
                    this.setPhase(world, LoopingSound.SOUND_PHASE.NONE);
                } else {
                    this.setPhase(world, LoopingSound.SOUND_PHASE.OUT);
                }
            } else {
                this.soundLoop.start(world, this.pos, this.volume, this.pitch);
            }
        }
    }

    private void reset(World world) {
        if (!this.soundOut.isPlaying(world)) {
            this.setPhase(world, LoopingSound.SOUND_PHASE.NONE);
        }
    }

    /**
     * Separate ifs rather than else-if let one call cross several phases, e.g. NONE to IN and then
     * the IN check in the same call.
     */
    public void update(World world) {
        this.globalTime++;

        if (this.phase == LoopingSound.SOUND_PHASE.NONE) {
            this.init(world);
        }

        if (this.phase == LoopingSound.SOUND_PHASE.IN) {
            this.initLoop(world);
        }

        if (this.phase == LoopingSound.SOUND_PHASE.LOOP) {
            this.initEnd(world);
        }

        if (this.phase == LoopingSound.SOUND_PHASE.OUT) {
            this.reset(world);
        }
    }

    public void shouldLoopInf(boolean flag) {
        this.shouldLoopInf = flag;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setPos(Vector3d pos) {
        this.pos = pos;
    }

    /**
     * Public, so callers can jump phases; entering IN, LOOP or OUT starts that sound at pos, which
     * must be set first, and entering NONE marks the instance done.
     */
    public void setPhase(World world, LoopingSound.SOUND_PHASE phase) {
        this.phase = phase;
        if (phase == LoopingSound.SOUND_PHASE.IN) {
            this.soundIn.start(world, this.pos, this.volume, this.pitch);
        } else if (phase == LoopingSound.SOUND_PHASE.LOOP) {
            this.soundLoop.start(world, this.pos, this.volume, this.pitch);
        } else if (phase == LoopingSound.SOUND_PHASE.OUT) {
            this.soundOut.start(world, this.pos, this.volume, this.pitch);
        } else if (phase == LoopingSound.SOUND_PHASE.NONE) {
            this.isDone = true;
        }
    }

    // Check if the minimum duration of the looping sound can fit into a given time
    public boolean hasTimeToPlay(int time) {
        int minLoopTime = this.soundLoop.getSoundLength();
        if (this.soundIn != null) {
            minLoopTime += this.soundIn.getSoundLength();
        }

        if (this.soundOut != null) {
            minLoopTime += this.soundOut.getSoundLength();
        }

        // Sums the lengths of the sounds that are present, e.g. intro 20, loop 40 and outro 15
        // give 75, which fits only a time of 76 or more.
        return minLoopTime < time;
    }

    // Check if the sound is not done playing and can fit into a given time
    public boolean shouldContinueToPlay(int time) {
        return !this.isDone() && hasTimeToPlay(time);
    }

    // If the entire looping sound should repeat once it is done playing
    public void setShouldRepeat(boolean shouldRepeat) {
        this.shouldRepeat = shouldRepeat;
    }

    public LoopingSound.SOUND_PHASE getPhase() {
        return this.phase;
    }

    public Sound getSoundLoop() {
        return soundLoop;
    }

    public Sound getSoundIn() {
        return soundIn;
    }

    public Sound getSoundOut() {
        return soundOut;
    }

    public int getLoopDuration() {
        return loopDuration;
    }

    public boolean isDone() {
        return this.isDone;
    }

    // Get the passed time of the looping sound
    public int getPassedTime() {
        return this.globalTime;
    }

}
