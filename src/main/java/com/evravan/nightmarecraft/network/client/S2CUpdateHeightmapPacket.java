/*
 * Passes two x/z coordinate pairs to the client, where FixRainCommand.update runs against the
 * client world. Four ints are sent in the order x, z, x2, z2. The client-only Handler is reached
 * through DistExecutor on the main thread.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.commands.FixRainCommand;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CUpdateHeightmapPacket implements SimplePacket {

	private int x;
	private int z;
	private int x2;
	private int z2;
	
	public S2CUpdateHeightmapPacket() {
	}
	
	/**
	 * Coordinates are stored as given; nothing here orders the corners, so which pair is smaller
	 * is left to FixRainCommand.update.
	 */
	public S2CUpdateHeightmapPacket(int x, int z, int x2, int z2) {
		this.x = x;
		this.z = z;
		this.x2 = x2;
		this.z2 = z2;
	}
	
	@Override
	public void encode(PacketBuffer buffer) {
		buffer.writeInt(x).writeInt(z).writeInt(x2).writeInt(z2);
	}

	@Override
	public void decode(PacketBuffer buffer) {
		// Reads mirror encode's chained writes; swapping any two would exchange coordinates
		// without error.
		this.x = buffer.readInt();
		this.z = buffer.readInt();
		this.x2 = buffer.readInt();
		this.z2 = buffer.readInt();
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
		context.get().setPacketHandled(true);
	}

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2CUpdateHeightmapPacket> {

        public Handler(S2CUpdateHeightmapPacket packet) {
            super(packet);
        }

        @Override
        public void handle(S2CUpdateHeightmapPacket packet) {
        	World world = Minecraft.func_71410_x().field_71441_e;
            // With no client world loaded, the update is skipped and nothing is logged.
            if (world != null) {
                FixRainCommand.update(world, packet.x, packet.z, packet.x2, packet.z2);
            }
        }
    }

}
