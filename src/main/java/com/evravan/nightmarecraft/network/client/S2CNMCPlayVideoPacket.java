/*
 * Tells the client to play an intro video bundled in the mod's assets and reports back when it
 * ends. The enum round-trips through the buffer, and consume queues a Handler on the client main
 * thread. For INTRO_VIDEO, the Handler opens a VideoScreen on the mp4 stream, but only when no
 * other screen is open. When playback completes, the screen's callback sends C2SNMCMessagePacket
 * FINISH_INTRO_VIDEO to the server, closing the round trip.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.client.gui.screen.VideoScreen;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.network.server.C2SNMCMessagePacket;
import com.evravan.nightmarecraft.util.PacketUtil;

import java.io.InputStream;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CNMCPlayVideoPacket implements SimplePacket {

    private VideoType video;
    
    public S2CNMCPlayVideoPacket() { }

    public S2CNMCPlayVideoPacket(VideoType message) {
        video = message;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.func_179249_a(video);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        video = buffer.func_179257_a(VideoType.class);
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2CNMCPlayVideoPacket> {
        public Handler(S2CNMCPlayVideoPacket packet) {
            super(packet);
        }
        
        @Override
        public void handle(S2CNMCPlayVideoPacket packet) {
            switch(packet.video) {
                case INTRO_VIDEO:
                	final Minecraft mc = Minecraft.func_71410_x();
                	
                	// The path goes through the class loader, so it is relative to the classpath
                	// root and has no leading slash.
                	final InputStream stream = mc.getClass().getClassLoader().getResourceAsStream("assets/nightmarecraft/video/gameintro.mp4");
                	
                	// This is the currently open screen. If any GUI is already showing, the video
                	// is skipped for this packet and nothing retries it.
                	if (mc.field_71462_r == null) {
	                	// The runnable is called by VideoScreen when playback finishes. It is the
	                	// only place the server learns the intro is done.
	                	mc.func_147108_a(new VideoScreen(stream, () -> {
	                		PacketUtil.sendToServer(new C2SNMCMessagePacket(C2SNMCMessagePacket.MessageType.FINISH_INTRO_VIDEO));
	                	}));		
                	}
                    break;
                default:
                    break;
            }
        }
    }

    public enum VideoType {
        INTRO_VIDEO
    }
}
