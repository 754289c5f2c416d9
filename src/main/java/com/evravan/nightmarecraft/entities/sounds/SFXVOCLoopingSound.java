/*
 * Drives the voc and sfx LoopingSound instances together: each reset, update and setter is
 * forwarded to both, voc first. Their phases advance independently, so one can become done while
 * the other is still playing, and no pitch or repeat setting is forwarded.
 */
package com.evravan.nightmarecraft.entities.sounds;

import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SFXVOCLoopingSound {
    private LoopingSound voc;
    private LoopingSound sfx;

    public SFXVOCLoopingSound(LoopingSound sfx, LoopingSound voc) {
        this.voc = voc;
        this.sfx = sfx;
    }

    public void reset() {
        this.voc.reset();
        this.sfx.reset();
    }

    /**
     * Both are updated on the same steps so that their timers stay aligned.
     */
    public void update(World world) {
        this.voc.update(world);
        this.sfx.update(world);
    }

    public void shouldLoopInf(boolean flag) {
        this.voc.shouldLoopInf(flag);
        this.sfx.shouldLoopInf(flag);
    }

    public void setVolume(float soundVolume) {
        this.voc.setVolume(soundVolume);
        this.sfx.setVolume(soundVolume);
    }

    public void setPos(Vector3d positionVec) {
        this.voc.setPos(positionVec);
        this.sfx.setPos(positionVec);
    }

    public void setDuration(int duration) {
        this.voc.setDuration(duration);
        this.sfx.setDuration(duration);
    }
}
