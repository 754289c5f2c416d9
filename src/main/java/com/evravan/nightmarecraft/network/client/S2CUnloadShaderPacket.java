/*
 * Carries no data of its own and defines no encode or decode here. On the client, Handler makes
 * two fixed changes. It passes a ResourceLocation named "null" to the renderer, and it replaces a
 * negative value of one game setting with its absolute value.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CUnloadShaderPacket implements SimplePacket {

	public S2CUnloadShaderPacket() { }
	
	@Override
	public void consume(Supplier<NetworkEvent.Context> ctx) {
        // Queued on the main thread and only run on the client dist, so the client-only Handler is
        // never built on a server.
        ctx.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        ctx.get().setPacketHandled(true);
	}

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2CUnloadShaderPacket> {

        public Handler(S2CUnloadShaderPacket packet) {
            super(packet);
        }

        @Override
        public void handle(S2CUnloadShaderPacket packet) {
			Minecraft mc = Minecraft.func_71410_x();
			
			mc.field_71460_t.func_175069_a(new ResourceLocation("null"));

			// Only a negative value changes: -5 becomes 5, while 0 and positive values stay as
			// they are.
			if (mc.field_71474_y.field_74334_X < 0) {
				mc.field_71474_y.field_74334_X = -mc.field_71474_y.field_74334_X;
			}
        }
    }

}
