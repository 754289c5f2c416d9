/*
 * Static client-side wrappers that fetch the Minecraft instance, log at debug level and give up
 * when it is null, and otherwise query, start or stop a LoopingSoundWIP through its sound handler
 * while keeping the sound's shouldFinish flag in step.
 */
package com.evravan.nightmarecraft.entities.sounds.wip;

import com.evravan.nightmarecraft.NightmareCraft;

import net.minecraft.client.Minecraft;

public class EntitySoundHelpers {

    public static boolean isSoundPlaying(LoopingSoundWIP sound) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) {
            NightmareCraft.LOGGER.debug("Error check sound playing -> Mc instance null");
            return false;
        }

        return mc.func_147118_V().func_215294_c(sound);
    }

    public static void playSound(LoopingSoundWIP sound) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) {
            NightmareCraft.LOGGER.debug("Error sound start play -> Mc instance null");
            return;
        }

        Minecraft.func_71410_x().func_147118_V().func_147682_a(sound);
        // Cleared after starting so the sound is not reported done while it should keep playing.
        sound.setShouldFinish(false);
    }

    public static void stopSound(LoopingSoundWIP sound) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) {
            NightmareCraft.LOGGER.debug("Error sound stop -> Mc instance null");
            return;
        }

        Minecraft.func_71410_x().func_147118_V().func_147683_b(sound);
        sound.setShouldFinish(true);
    }
}
