/*
 * A tickable sound whose position is copied from pos on every tick while shouldFinish is false;
 * once the flag is set, the tick calls func_239509_o_ instead and the done check can pass.
 */
package com.evravan.nightmarecraft.entities.sounds.wip;

import net.minecraft.client.audio.TickableSound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;

/*
 * Looping sound support
 */
public class LoopingSoundWIP extends TickableSound {

    private boolean shouldFinish = false;
    private Vector3d pos;

    public LoopingSoundWIP(SoundEvent soundIn, SoundCategory categoryIn) {
        super(soundIn, categoryIn);
    }

    public void setShouldFinish(boolean shouldFinish) {
        this.shouldFinish = shouldFinish;
    }

    public void setPos(Vector3d pos) {
        this.pos = pos;
    }

    public void setVolume(float volume) {
        this.field_147662_b = volume;
    }

    public void sePitch(float pitch) {
        this.field_147663_c = pitch;
    }

    /**
     * Done only while finishing: the finished flag itself is never cleared, so a sound played
     * again (which clears shouldFinish) would otherwise be dropped at once.
     */
    @Override
    public boolean func_147667_k() {
        return this.shouldFinish && super.func_147667_k();
    }

    @Override
    public void func_73660_a() {
        // Until setPos is called, ticks change nothing, so the sound keeps its initial
        // coordinates.
        if (this.pos == null) {
            return;
        }

        if (!this.shouldFinish) {
            // The double components of pos are narrowed to float on each tick, so a new pos set
            // through setPos takes effect on the next tick.
            this.field_147660_d = (float) this.pos.func_82615_a();
            this.field_147661_e = (float) this.pos.func_82617_b();
            this.field_147658_f = (float) this.pos.func_82616_c();
        } else {
            this.func_239509_o_();
        }
    }

}
