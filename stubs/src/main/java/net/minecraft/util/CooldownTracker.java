// Stand-in for Minecraft 1.16.5: CooldownTracker (per-item use cooldowns of a player, in ticks).
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
	private final Map<Item, int[]> cooldowns = new HashMap<Item, int[]>();
	private int ticks;

	/** hasCooldown */
	public boolean func_185141_a(Item item) {
		return this.func_185143_a(item, 0.0F) > 0.0F;
	}

	/** getCooldown: the remaining fraction */
	public float func_185143_a(Item item, float partialTicks) {
		int[] c = this.cooldowns.get(item);
		if (c == null) return 0.0F;
		float total = (float) (c[1] - c[0]);
		float left = (float) c[1] - ((float) this.ticks + partialTicks);
		return Math.max(0.0F, Math.min(1.0F, left / total));
	}

	/** tick */
	public void func_185144_a() {
		this.ticks++;
		Iterator<Map.Entry<Item, int[]>> it = this.cooldowns.entrySet().iterator();
		while (it.hasNext()) {
			if (it.next().getValue()[1] <= this.ticks) it.remove();
		}
	}

	/** setCooldown */
	public void func_185145_a(Item item, int ticks) {
		this.cooldowns.put(item, new int[] { this.ticks, this.ticks + ticks });
	}

	/** removeCooldown */
	public void func_185142_b(Item item) {
		this.cooldowns.remove(item);
	}
}
