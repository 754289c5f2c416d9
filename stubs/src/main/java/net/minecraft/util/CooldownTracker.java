// Stand-in for Minecraft 1.16.5: CooldownTracker (per-item use cooldowns of a player, in ticks).
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
	private final Map<Item, int[]> cooldowns = new HashMap<Item, int[]>();
	private int ticks;

	/** tick */
	public void func_185144_a() {
		this.ticks++;
		Iterator<Map.Entry<Item, int[]>> it = this.cooldowns.entrySet().iterator();
		while (it.hasNext()) {
			if (it.next().getValue()[1] <= this.ticks) it.remove();
		}
	}

	/** hasCooldown */
	public boolean func_185141_a(Item item) {
		// A zero-tick cooldown counts here until the next tick; Minecraft reports none.
		return this.cooldowns.containsKey(item);
	}

	/** setCooldown */
	public void func_185145_a(Item item, int ticks) {
		this.cooldowns.put(item, new int[] { this.ticks, this.ticks + ticks });
	}
}
