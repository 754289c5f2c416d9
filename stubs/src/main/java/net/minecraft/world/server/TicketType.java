// Stand-in for Minecraft 1.16.5: TicketType (a kind of chunk ticket).
package net.minecraft.world.server;

import java.util.Comparator;

import net.minecraft.util.Unit;
import net.minecraft.util.math.ChunkPos;

/**
 * Types carry no lifespan here, so none expire; the game's post_teleport tickets time out after a
 * few ticks.
 */
public class TicketType<T> {
	public static final TicketType<Unit> field_219488_a = func_219484_a("start", (a, b) -> 0);
	public static final TicketType<Unit> field_219489_b = func_219484_a("dragon", (a, b) -> 0);
	public static final TicketType<ChunkPos> field_219490_c = func_219484_a("player", (a, b) -> Long.compare(a.func_201841_a(), b.func_201841_a()));
	public static final TicketType<ChunkPos> field_219491_d = func_219484_a("forced", (a, b) -> Long.compare(a.func_201841_a(), b.func_201841_a()));
	public static final TicketType<Integer> field_223185_g = func_219484_a("post_teleport", Integer::compareTo);
	private final String name;
	private final Comparator<T> typeComparator;

	public TicketType(String name, Comparator<T> typeComparator) {
		this.name = name;
		this.typeComparator = typeComparator;
	}

	public static <T> TicketType<T> func_219484_a(String name, Comparator<T> comparator) {
		return new TicketType<T>(name, comparator);
	}

	public Comparator<T> func_219479_a() {
		return this.typeComparator;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
