/*
 * Asks the client to play or stop a sound. Every field is written and read in one fixed order. The
 * Handler branches on the category. For MUSIC, an empty path stops the music ticker, and any other
 * name becomes background music unless that same track is already playing. Every other category
 * goes to SoundUtil.playSound with the id, position, volume, pitch, repeat and fade.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.SoundUtil;

import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.BackgroundMusicSelector;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CPlayStoppableSound implements SimplePacket {
	
	/**
	 * This is static, so one value is shared by all instances. It holds the selector most recently
	 * built in handle and is written nowhere else.
	 */
	private static BackgroundMusicSelector musicSelector = null;
	
    private UUID id;
    private double x;
    private double y;
    private double z;
    private ResourceLocation name;
    private String category;
    private float volume;
    private float pitch;
    private boolean repeat = false;
    private boolean fade = false;
	
	public S2CPlayStoppableSound() {}
	public S2CPlayStoppableSound(UUID id, BlockPos pos, ResourceLocation name, String category, float v, float p) {
	    // This shorter form sends with repeat and fade both false.
	    this(id, pos, name, category, v, p, false, false);
	}
	public S2CPlayStoppableSound(@Nullable UUID id, @Nullable BlockPos pos, ResourceLocation name, String category, float v, float p, boolean repeat, boolean fade) {
		this.id = id;
        // BlockPos coordinates are ints, widened here to doubles. For example, block (3, 64, -2)
        // becomes 3.0, 64.0, -2.0, the block's corner rather than its centre.
        this.x = pos.func_177958_n();
        this.y = pos.func_177956_o();
        this.z = pos.func_177952_p();
        this.name = name;
        this.category = category;
        this.volume = v;
        this.pitch = p;
        this.repeat = repeat;
        this.fade = fade;
	}
	
	@Override
	public void encode(PacketBuffer buffer) {
		// The id goes first. The field order here must match decode exactly, or every later field
		// is misread.
		buffer.func_179252_a(this.id);
        buffer.writeDouble(this.x);
        buffer.writeDouble(this.y);
        buffer.writeDouble(this.z);
        buffer.func_192572_a(this.name);
        // The category string is capped at 100 characters, and decode reads it with the same cap.
        buffer.func_211400_a(this.category, 100);
        buffer.writeFloat(this.volume);
        buffer.writeFloat(this.pitch);
        buffer.writeBoolean(this.repeat);
        buffer.writeBoolean(this.fade);
	}
	
	@Override
	public void decode(PacketBuffer buffer) {
		this.id = buffer.func_179253_g();
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
        this.name = buffer.func_192575_l();
        this.category = buffer.func_150789_c(100);
        this.volume = buffer.readFloat();
        this.pitch = buffer.readFloat();
        this.repeat = buffer.readBoolean();
        this.fade = buffer.readBoolean();
	}
	
	@Override
	public void consume(Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
		context.get().setPacketHandled(true);
	}
	
	@OnlyIn(Dist.CLIENT)
	private static class Handler extends ClientHandler<S2CPlayStoppableSound> {
		public Handler(S2CPlayStoppableSound packet) {
			super(packet);
		}
		
	    @Override
	    public void handle(S2CPlayStoppableSound packet) {
	    	// valueOf needs an exact constant name such as "MUSIC" or "RECORDS". Any other string
	    	// throws here, before either branch runs.
	    	SoundCategory thisCategory = SoundCategory.valueOf(packet.category);
	    	
	    	if (thisCategory == SoundCategory.MUSIC) {
	    		Minecraft mc = Minecraft.func_71410_x();
	    		
	    		MusicTicker musicTicker = mc.func_181535_r();
	    		
	    		// A name with an empty path, such as "minecraft:", is the stop signal. The ticker
	    		// is halted and no new music is chosen.
	    		if (packet.name.func_110623_a().length() == 0) {
	    			musicTicker.func_209200_a();
	    			return;
	    		}
	    		
	    	    try {
	    	    	musicSelector = new BackgroundMusicSelector(new SoundEvent(packet.name), 0, 0, true);
	    	    	
					// The ticker restarts only when it isn't playing this selector or its current
					// sound's location differs from the requested name. A request for the track
					// already playing leaves it running without a restart.
					if (!musicTicker.func_239540_b_(musicSelector) || !musicTicker.field_147678_c.func_147650_b().equals(packet.name)) {
						// Stopping first keeps the old track from overlapping the new one.
						musicTicker.func_209200_a();
						musicTicker.func_239539_a_(musicSelector);
					}
				}
	    	    catch(Exception e) {
					e.printStackTrace();
				}
	    	}
	    	else {
		        SoundUtil.playSound(packet.id, packet.x, packet.y, packet.z, new SoundEvent(packet.name), thisCategory, packet.volume, packet.pitch, packet.repeat, packet.fade);
	    	}
	    }
	}
}
