// Stand-in for Minecraft 1.16.5: TicketManager (the chunk tickets of a world (which chunks are forced to tick)).
package net.minecraft.world.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.math.ChunkPos;

/**
 * Records tickets without loading any chunk; distance is ignored, while the game uses it to set
 * the ticket level.
 */
public class TicketManager {
	private final Map<Long, Set<Object>> tickets = new HashMap<Long, Set<Object>>();
	private final Set<Long> forcedTicks = new HashSet<Long>();

	public <T> void func_219331_c(TicketType<T> type, ChunkPos pos, int distance, T value) {
		Set<Object> set = this.tickets.get(pos.func_201841_a());
		if (set == null) {
			set = new HashSet<Object>();
			this.tickets.put(pos.func_201841_a(), set);
		}
		set.add(type + ":" + value);
	}

	public <T> void func_219345_b(TicketType<T> type, ChunkPos pos, int distance, T value) {
		Set<Object> set = this.tickets.get(pos.func_201841_a());
		if (set != null) set.remove(type + ":" + value);
	}

	public void func_219364_a(ChunkPos pos, boolean add, boolean forceTicks) {
		if (forceTicks && add) this.forcedTicks.add(pos.func_201841_a());
		else if (forceTicks) this.forcedTicks.remove(pos.func_201841_a());
	}

	public boolean shouldForceTicks(long chunkPos) {
		return this.forcedTicks.contains(chunkPos);
	}

	public boolean hasTicket(long chunkPos) {
		Set<Object> set = this.tickets.get(chunkPos);
		return set != null && !set.isEmpty();
	}
}
