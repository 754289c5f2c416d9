/*
 * Client-side holder for the world patcher's progress: the current patch name, a completion
 * fraction, and an index out of a count. setInfo fills them from a CompoundNBT, or each can be set
 * on its own.
 */
package com.evravan.nightmarecraft.world.world_patcher;

import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.client.audio.SimpleSound;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundEvents;

public class WorldPatcherClient {
    private static String patch = "NONE";
    private static double percent = 0.0D;
    private static int patchIndex = 0;
    private static int patchCount = 0;

    /**
     * NBT keys read by setInfo.
     */
    public static final String PATCH = "patch";
    public static final String PERCENT = "percent";
    public static final String PATCH_INDEX = "patch_index";
    public static final String PATCH_COUNT = "patch_count";

    public static String getPatch() {
        return patch;
    }

    public static void setPatch(String patch) {
        WorldPatcherClient.patch = patch;
    }

    public static double getPercent() {
        return percent;
    }

    public static int getPatchIndex() {
        return patchIndex;
    }

    public static void setPatchCount(int patchCount) {
        WorldPatcherClient.patchCount = patchCount;
    }

    public static void setPatchIndex(int patchIndex) {
        WorldPatcherClient.patchIndex = patchIndex;
    }

    public static int getPatchCount() {
        return patchCount;
    }

    public static void setPercent(float percent) {
        WorldPatcherClient.percent = Helpers.limitWithinRange(percent, 0d, 1d);
    }

    public static void setInfo(CompoundNBT info) {
        patch = info.func_74779_i(PATCH);
        percent = info.func_74769_h(PERCENT);
        // The fraction is read here without clamping. Any value below 1.0 opens the patcher
        // screen, and this happens before the index and count are updated.
        if (percent < 1.0) {
            ClientHelper.openWorldPatcherScreen();
        }
        patchIndex = info.func_74762_e(PATCH_INDEX);
        patchCount = info.func_74762_e(PATCH_COUNT);
        // About one call in ten plays a sound with a pitch from Helpers.getRandomPitch.
        if (Math.random() < 0.1) {
            ClientHelper.mc.func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187686_e, Helpers.getRandomPitch()));
        }
    }
}
