/*
 * Copies the world's cloud-rendering capability to the client as NBT. On the server side the
 * constructor serializes the capability with write(), and the compound is sent as is. On the
 * client, Handler reads it back into the client world's own capability. Handling is queued on the
 * main thread and goes through DistExecutor, so the client-only Handler is only built on the
 * client dist.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.capabilities.world_cloud.CloudRenderingCapability;
import com.evravan.nightmarecraft.capabilities.world_cloud.ICloudRendering;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CSyncCapPacket implements SimplePacket {

	private CompoundNBT compound;

	public S2CSyncCapPacket() {
	}

	/**
	 * If the world lacks the capability, compound stays null and encode writes that null.
	 */
	public S2CSyncCapPacket(World world) {
		LazyOptional<ICloudRendering> optional = world
				.getCapability(CloudRenderingCapability.CLOUD_RENDER_CAPABILITY);
		if (optional.isPresent()) {
			// orElseThrow only unwraps here, because presence was checked just above.
			this.compound = optional
					.orElseThrow(NullPointerException::new)
					.write();
		}
	}

	public S2CSyncCapPacket(CompoundNBT compound) {
		this.compound = compound;
	}
	
	@Override
	public void encode(PacketBuffer buffer) {
		buffer.func_150786_a(compound);
	}

	@Override
	public void decode(PacketBuffer buffer) {
		compound = buffer.func_150793_b();
	}
	
	@Override
    public void consume(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        context.get().setPacketHandled(true);
    }
	
    /**
     * Client-only, so its Minecraft client references are not loaded on a dedicated server.
     */
    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2CSyncCapPacket> {

        public Handler(S2CSyncCapPacket packet) {
            super(packet);
        }

        @Override
        public void handle(S2CSyncCapPacket packet) {
        	World world = Minecraft.func_71410_x().field_71441_e;
            // With no client world loaded, or no capability on it, the received compound is
            // dropped.
            if (world != null)
                world.getCapability(CloudRenderingCapability.CLOUD_RENDER_CAPABILITY)
                		.ifPresent(cap -> cap.read(packet.compound));
        }
    }

}
