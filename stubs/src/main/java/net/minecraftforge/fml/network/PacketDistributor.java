// Stand-in for Minecraft Forge 1.16.5: PacketDistributor, names whom a packet goes to (a player, everyone, a dimension, near a point, the server...).
package net.minecraftforge.fml.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Supplier;

import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>("PLAYER", NetworkDirection.PLAY_TO_CLIENT, (player, p) -> p.field_71135_a == player.field_71135_a);
	public static final PacketDistributor<RegistryKey<World>> DIMENSION = new PacketDistributor<>("DIMENSION", NetworkDirection.PLAY_TO_CLIENT, (dim, p) -> p.func_71121_q().func_234923_W_().equals(dim));
	public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>("NEAR", NetworkDirection.PLAY_TO_CLIENT, (tp, p) -> p != tp.excluded && p.func_71121_q().func_234923_W_().equals(tp.dim) && p.func_70092_e(tp.x, tp.y, tp.z) < tp.r2 * tp.r2);
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>("ALL", NetworkDirection.PLAY_TO_CLIENT, (v, p) -> true);
	public static final PacketDistributor<Void> SERVER = new PacketDistributor<>("SERVER", NetworkDirection.PLAY_TO_SERVER, (v, p) -> false);
	public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>("TRACKING_ENTITY", NetworkDirection.PLAY_TO_CLIENT, (e, p) -> ClientPlayNetHandler.tracks(p, e));
	public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>("TRACKING_ENTITY_AND_SELF", NetworkDirection.PLAY_TO_CLIENT, (e, p) -> p == e || ClientPlayNetHandler.tracks(p, e));

	private final String name;
	private final NetworkDirection direction;
	/** Whether a send with this argument goes to that player (the host's consumer of each distributor). */
	private final BiPredicate<T, ServerPlayerEntity> names;

	private PacketDistributor(String name, NetworkDirection direction, BiPredicate<T, ServerPlayerEntity> names) {
		this.name = name;
		this.direction = direction;
		this.names = names;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(this, input);
	}

	public PacketTarget noArg() {
		return new PacketTarget(this, null);
	}

	public String getName() {
		return name;
	}

	/** A distributor with its argument: where one send goes. */
	public static class PacketTarget {
		private final PacketDistributor<?> distributor;
		private final Supplier<?> argument;

		PacketTarget(PacketDistributor<?> distributor, Supplier<?> argument) {
			this.distributor = distributor;
			this.argument = argument;
		}

		public NetworkDirection getDirection() {
			return distributor.direction;
		}

		public PacketDistributor<?> getDistributor() {
			return distributor;
		}

		/** The argument given to with(...), or null for noArg(). */
		public Object getArgument() {
			return argument == null ? null : argument.get();
		}

		/** The connections the host sends to: those of the server's players the distributor names (none for SERVER). */
		@SuppressWarnings("unchecked")
		public List<NetworkManager> connections() {
			Object arg = getArgument();
			List<NetworkManager> out = new ArrayList<>();
			for (ServerPlayerEntity p : ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v()) {
				if (((PacketDistributor<Object>) distributor).names.test(arg, p)) out.add(p.field_71135_a.field_147371_a);
			}
			return out;
		}
	}

	/** A point in a dimension with a radius (for NEAR), optionally leaving one player out. */
	public static final class TargetPoint {
		public final ServerPlayerEntity excluded;
		public final double x;
		public final double y;
		public final double z;
		public final double r2;
		public final RegistryKey<World> dim;

		public TargetPoint(ServerPlayerEntity excluded, double x, double y, double z, double r2, RegistryKey<World> dim) {
			this.excluded = excluded;
			this.x = x;
			this.y = y;
			this.z = z;
			this.r2 = r2;
			this.dim = dim;
		}

		public TargetPoint(double x, double y, double z, double r2, RegistryKey<World> dim) {
			this(null, x, y, z, r2, dim);
		}

		public static Supplier<TargetPoint> p(double x, double y, double z, double r2, RegistryKey<World> dim) {
			TargetPoint tp = new TargetPoint(x, y, z, r2, dim);
			return () -> tp;
		}
	}
}
