/*
 * Lowers or changes a sound category's volume in the game settings for a set number of game ticks
 * and then puts it back. A temporary call records an expiry time in tempExpirationTimes and, on
 * the first overlapping change only, the original level in cacheLevels. tick must run regularly to
 * restore and forget expired categories; init wipes both maps without restoring anything.
 */
package com.evravan.nightmarecraft.client;

import com.evravan.nightmarecraft.util.ClientHelper;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.SoundCategory;

public class SoundHelper {
    public static Minecraft mc = Minecraft.func_71410_x();
    public static Map<SoundCategory, Long> tempExpirationTimes = new HashMap<>();
    public static Map<SoundCategory, Float> cacheLevels = new HashMap<SoundCategory, Float>();

    public static void init() {
        tempExpirationTimes.clear();
        cacheLevels.clear();
    }

    public static void tick() {
        tempExpirationTimes.entrySet().removeIf(x -> {
            // Strictly less than, so an expiry at time T is restored on the first tick whose game
            // time is past T.
            if (x.getValue() < ClientHelper.getGameTime()) {
                setSoundLevel(x.getKey(), cacheLevels.get(x.getKey()));
                cacheLevels.remove(x.getKey());
                return true;
            }
            return false;
        });
    }

    public static void setSoundLevel(SoundCategory category, float volume) {
        mc.field_71474_y.func_186712_a(category, volume);
    }

    public static void setSoundLevelTemp(SoundCategory category, float volume, long time) {
        // put overwrites, so a later call for the same category moves the expiry instead of
        // stacking it.
        tempExpirationTimes.put(category, ClientHelper.getGameTime() + time);
        // computeIfAbsent keeps the level from before the first temporary change, so overlapping
        // changes still restore the user's original volume.
        cacheLevels.computeIfAbsent(category, x -> mc.field_71474_y.func_186711_a(category));
        setSoundLevel(category, volume);
    }

    public static void setSoundPercentageTemp(SoundCategory category, float volumeFactor, long time) {
        tempExpirationTimes.put(category, ClientHelper.getGameTime() + time);
        cacheLevels.computeIfAbsent(category, x -> mc.field_71474_y.func_186711_a(category));
        // The factor applies to the cached original, not the current level: original 0.8 with
        // factor 0.5 gives 0.4 even if an earlier temporary call set 0.2.
        setSoundLevel(category, cacheLevels.get(category) * volumeFactor);
    }
}
