// Stand-in for Minecraft Forge 1.16.5: PacketDistributor, names whom a packet goes to (a player, everyone, a dimension, near a point, the server...).
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>("PLAYER", NetworkDirection.PLAY_TO_CLIENT);
	public static final PacketDistributor<RegistryKey<World>> DIMENSION = new PacketDistributor<>("DIMENSION", NetworkDirection.PLAY_TO_CLIENT);
	public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>("NEAR", NetworkDirection.PLAY_TO_CLIENT);
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>("ALL", NetworkDirection.PLAY_TO_CLIENT);
	public static final PacketDistributor<Void> SERVER = new PacketDistributor<>("SERVER", NetworkDirection.PLAY_TO_SERVER);
	public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>("TRACKING_ENTITY", NetworkDirection.PLAY_TO_CLIENT);
	public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>("TRACKING_ENTITY_AND_SELF", NetworkDirection.PLAY_TO_CLIENT);

	private final String name;
	private final NetworkDirection direction;

	private PacketDistributor(String name, NetworkDirection direction) {
		this.name = name;
		this.direction = direction;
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
