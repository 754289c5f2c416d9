/*
 * Keeps named EntitySyncSound entries; play, stop and setPosition only write the wanted state or
 * position into an entry's data, and updateClientSound later applies that data to client playback
 * for each entry. Unknown names are logged at debug level and ignored.
 */
package com.evravan.nightmarecraft.entities.sounds.wip;

import com.evravan.nightmarecraft.NightmareCraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.math.vector.Vector3d;

/*
* This class is to easier handle multiple sound playing and management
* The goal is to sync multiple sounds between the client and the server for a single entity.
*/
public class EntitySoundHandler {

    private Map<String, EntitySyncSound> sounds = new HashMap<>();
    private boolean isEntityDead = false;

    public void addSound(String name, EntitySyncSound sound) {
        // Adding under an existing name replaces the earlier entry.
        sounds.put(name, sound);
    }

    private EntitySyncSound getSound(String name) {
        EntitySyncSound sound = sounds.get(name);
        if (sound == null) {
            NightmareCraft.LOGGER.debug("No register sound with name : " + name);
            return null;
        }

        return sound;
    }

    public void play(String name) {
        EntitySyncSound sound = getSound(name);
        if (sound != null) {
            sound.shouldSoundPlay(true);
        }
    }

    public void stop(String name) {
        EntitySyncSound sound = getSound(name);
        if (sound != null) {
            sound.shouldSoundPlay(false);
        }
    }

    public void setPosition(String name, Vector3d pos) {
        EntitySyncSound sound = getSound(name);
        if (sound != null) {
            sound.setSoundPosition(pos);
        }
    }

    public void setEntityDead(boolean isEntityDead){
        this.isEntityDead = isEntityDead;
    }

    /**
     * Entries are visited in HashMap order, which is unspecified.
     */
    public void updateClientSound() {
        for (String key : sounds.keySet()) {
            sounds.get(key).updateClient();

            // This runs after updateClient, so a dead entity's sound may be started and then
            // stopped within the same call.
            if(isEntityDead){
                sounds.get(key).forceStopSoundClient();
            }
        }
    }

}
