package com.evravan.nightmarecraft.entities.sounds.wip;

import com.evravan.nightmarecraft.entities.other.EntityDataSound;

import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/*
 * This class is for sound synchronization with the server
 * A sound should be either server or client based, not both
 */
public class EntitySyncSound {

    private LoopingSoundWIP sound;
    private EntityDataSound data;

    public EntitySyncSound(EntityDataSound data, LoopingSoundWIP sound) {
        this.sound = sound;
        this.data = data;
    }

    /**
     * Client only. The synced data is written through the setters below and read here.
     */
    @OnlyIn(Dist.CLIENT)
    public void updateClient() {
        // shouldFinish mirrors the synced state on every call, so the sound follows the position
        // only while the state is true.
        sound.setShouldFinish(!data.getState());

        if (data.getState()) {
            // Set sound position
            sound.setPos(data.getPos());

            // Start sound if not playing
            if (!EntitySoundHelpers.isSoundPlaying(sound)) {
                EntitySoundHelpers.playSound(sound);
            }
        } else {
            if (EntitySoundHelpers.isSoundPlaying(sound)) {
                EntitySoundHelpers.stopSound(sound);
            }
        }
    }

    public void forceStopSoundClient() {
        EntitySoundHelpers.stopSound(sound);
    }

    public void setSoundPosition(Vector3d pos) {
        data.setPosition(pos);
    }

    public void shouldSoundPlay(boolean flag) {
        data.setState(flag);
    }

    public boolean isSoundPlaying() {
        return EntitySoundHelpers.isSoundPlaying(sound);
    }

}
