// Stand-in for Minecraft Forge 1.16.5: SimpleChannel, an in-process packet channel: each message is encoded into a PacketBuffer, decoded and handled on the receiving side.
package net.minecraftforge.fml.network.simple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
	private static final Logger LOGGER = LogManager.getLogger();

	private static final class MessageType<M> {
		final int index;
		final Class<M> type;
		final BiConsumer<M, PacketBuffer> encoder;
		final Function<PacketBuffer, M> decoder;
		final BiConsumer<M, Supplier<NetworkEvent.Context>> handler;
		final Optional<NetworkDirection> direction;

		MessageType(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
			this.index = index;
			this.type = type;
			this.encoder = encoder;
			this.decoder = decoder;
			this.handler = handler;
			this.direction = direction;
		}
	}

	/** The server-side player who stands for this process's client; the sender of server-bound packets. */
	private static Supplier<ServerPlayerEntity> clientPlayer = () -> null;

	private final ResourceLocation name;
	private final List<MessageType<?>> types = new ArrayList<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	/** The launcher names the server-side player that packets from the (in-process) client come from. */
	public static void setClientPlayer(Supplier<ServerPlayerEntity> player) {
		clientPlayer = player;
	}

	public ResourceLocation getName() {
		return name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.<NetworkDirection>empty());
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> networkDirection) {
		for (MessageType<?> t : types) {
			if (t.index == index || t.type == messageType) {
				throw new IllegalArgumentException("Channel " + name + ": " + messageType.getName() + " (" + index + ") clashes with " + t.type.getName() + " (" + t.index + ")");
			}
		}
		types.add(new MessageType<>(index, messageType, encoder, decoder, messageConsumer, networkDirection));
	}

	@SuppressWarnings("unchecked")
	private <M> MessageType<M> typeOf(M message) {
		for (MessageType<?> t : types) {
			if (t.type == message.getClass()) {
				return (MessageType<M>) t;
			}
		}
		throw new IllegalArgumentException("Channel " + name + ": unregistered message " + message.getClass().getName());
	}

	public <M> void sendToServer(M message) {
		deliver(message, NetworkDirection.PLAY_TO_SERVER, Collections.emptyList());
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		deliver(message, target.getDirection(), target.connections());
	}

	public <M> void sendTo(M message, NetworkManager manager, NetworkDirection direction) {
		deliver(message, direction, Collections.singletonList(manager));
	}

	public <M> void reply(M message, NetworkEvent.Context context) {
		NetworkDirection back = context.getDirection() == NetworkDirection.PLAY_TO_SERVER ? NetworkDirection.PLAY_TO_CLIENT : NetworkDirection.PLAY_TO_SERVER;
		deliver(message, back, Collections.singletonList(context.getNetworkManager()));
	}

	/**
	 * Encodes (index byte, then the message), decodes on the other side and runs the handler there; its enqueued work
	 * waits for that side's next tick. The server is in this process; of the clients, only the one on this process's
	 * client's connection is, and a dedicated server has none: what goes to another client is only encoded.
	 */
	private <M> void deliver(M message, NetworkDirection direction, List<NetworkManager> connections) {
		MessageType<M> type = typeOf(message);
		if (type.direction.isPresent() && type.direction.get() != direction) {
			throw new IllegalStateException("Message " + type.type.getName() + " may only go " + type.direction.get() + ", not " + direction);
		}
		ByteBuf wire = Unpooled.buffer();
		wire.writeByte(type.index);
		type.encoder.accept(message, newBuffer(wire));
		ByteBuf arrived = Unpooled.copiedBuffer(wire);
		wire.release();
		int index = arrived.readUnsignedByte();
		MessageType<?> received = null;
		for (MessageType<?> t : types) {
			if ((t.index & 0xFF) == index) {
				received = t;
			}
		}
		NetworkManager manager = null;
		if (direction == NetworkDirection.PLAY_TO_CLIENT) {
			ServerPlayerEntity client = net.minecraftforge.fml.loading.FMLEnvironment.dist == net.minecraftforge.api.distmarker.Dist.CLIENT ? clientPlayer.get() : null;
			manager = client == null ? null : client.field_71135_a.field_147371_a;
			if (manager == null || !connections.contains(manager)) return;
		}
		PacketBuffer in = newBuffer(arrived);
		handle(received, in, direction, manager);
	}

	private static PacketBuffer newBuffer(ByteBuf buf) {
		return new PacketBuffer(buf);
	}

	private <M> void handle(MessageType<M> type, PacketBuffer in, NetworkDirection direction, NetworkManager manager) {
		ServerPlayerEntity sender = direction == NetworkDirection.PLAY_TO_SERVER ? clientPlayer.get() : null;
		if (sender != null) {
			// After a respawn the player list holds the client's new server player.
			ServerPlayerEntity current = sender.field_71133_b.func_184103_al().func_177451_a(sender.func_110124_au());
			if (current != null) sender = current;
			// The server side's connection is the sender's, so a reply goes back to his client.
			manager = sender.field_71135_a.field_147371_a;
		}
		final NetworkEvent.Context context = new NetworkEvent.Context(direction, sender, manager);
		try {
			M decoded = type.decoder.apply(in);
			type.handler.accept(decoded, () -> context);
		} catch (RuntimeException e) {
			LOGGER.error("Channel {}: handling {} ({}) failed", name, type.type.getName(), direction, e);
		}
	}
}
