/*
 * Reports a player's tier for each cake. A manually set bypass takes precedence; otherwise the
 * result is the highest tier whose eat advancement the player holds. Bypasses live in a static map
 * keyed by player UUID, shared by every caller and emptied by init. A player with neither gets
 * tier 0, as does a null player.
 */
package com.evravan.nightmarecraft.util;

import com.evravan.nightmarecraft.story.ModAdvancements;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerCakeHelper {

	public enum CAKE {
		FORTITUDE, SUPREMACY, UNBREAKABLE, UNDYING_LEGACY, HOLY_SHIELD, MAGNETOSPHERE, HOME;

		/**
		 * Set from the overridden toString, so it holds the lowercase constant, such as
		 * undying_legacy.
		 */
		public final String name = this.toString();

		@Override
		public String toString() {
			return super.toString().toLowerCase();
		}

	}

	public static final String EAT_PREFIX = "nightmarecraft:cakes/eat_";

	public static final Map<UUID, Map<String, Integer>> cakeBypasses = new HashMap<>();

	public static void init() {
		cakeBypasses.clear();
	}

	public static int getFortitudeSideSafe(PlayerEntity player) {
		return getCakeValue(player, CAKE.FORTITUDE.toString(), 3);
	}

	public static int getSupremacySideSafe(PlayerEntity player) {
		return getCakeValue(player, CAKE.SUPREMACY.toString());
	}

	public static boolean hasBoughtCake(PlayerEntity player, String cake, int tier) {
		return Helpers.hasAdvancement(player, ModAdvancements.cakeTrade(cake, tier));
	}

	public static int getCakeValue(PlayerEntity player, String cake) {
		return getCakeValue(player, cake, 4);
	}

	public static int getCakeValue(PlayerEntity player, String cake, int max) {
		if (player != null) {
			int cakeBypass = getCakeBypass(player, cake);
			if (cakeBypass >= 0) {
				return cakeBypass;
			} else {
				// Scans downward so the highest earned tier wins. With max 3 and advancements for
				// tiers 1 and 2, it checks 3 and returns 2.
				for (int i = max; i > 0; i--) {
					if (Helpers.hasAdvancement(player, ModAdvancements.cakeEat(cake, i))) {
						return i;
					}
				}
			}
		}

		return 0;
	}

	public static int getCakeBypass(PlayerEntity player, String cake) {
		return getPlayerCakeBypasses(player).getOrDefault(cake, -1);
	}

	public static void setCakeBypass(PlayerEntity player, String cake, int value) {
		Map<String, Integer> playerBypasses = getPlayerCakeBypasses(player);
		// A negative value removes the entry, so getCakeBypass returns -1 and advancement lookup
		// applies again.
		if (value < 0) {
			playerBypasses.remove(cake);
		} else {
			playerBypasses.put(cake, value);
		}
	}

	public static Map<String, Integer> getPlayerCakeBypasses(PlayerEntity player) {
		return cakeBypasses.computeIfAbsent(player.func_110124_au(), key -> new HashMap<>());
	}
}
