/*
 * Sends one dialogue line to the client DialogueOverlay. The line holds text, a DialogueType sent
 * as its int value, a vertical alignment, fade timings, scale, sound settings, an optional
 * position and skip/rolling flags. encode and decode walk the fields in the same fixed order.
 * consume queues the client-only Handler through DistExecutor. If scale is above zero, the Handler
 * builds a DialogueInstance and installs it with DialogueOverlay.setDialogue; otherwise it clears
 * the overlay.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.client.hud.dialogue.DialogueInstance;
import com.evravan.nightmarecraft.client.hud.dialogue.DialogueOverlay;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueType;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Dialogue overlay
 */

public class S2CDialoguePacket implements SimplePacket
{
    /**
     * Holds DialogueType.value() rather than the enum; the Handler turns it back into a type with
     * DialogueType.get.
     */
    int type;
    int fadeInTimeT, fadeOutDelayT, fadeOutTimeT;
    DialogueAlignment yAlign;
    float scale, volume, pitch, voMusicPercent;
    Vector3d pos;
    ITextComponent text;
    boolean skippable, rollingText;

    public S2CDialoguePacket() {}

    public S2CDialoguePacket(DialogueType type, DialogueAlignment yAlign, int fadeInTimeT, int fadeOutDelayT, int fadeOutTimeT, float scale, float volume, float pitch, float voMusicPercent, @Nullable Vector3d pos, ITextComponent text, boolean skippable, boolean rollingText)
    {
        this.type = type.value();
        this.fadeInTimeT = fadeInTimeT;
        this.fadeOutDelayT = fadeOutDelayT;
        this.fadeOutTimeT = fadeOutTimeT;
        this.yAlign = yAlign;
        this.scale = scale;
        this.volume = volume;
        this.pitch = pitch;
        this.voMusicPercent = voMusicPercent;
        this.pos = pos;
        this.text = text;
        this.skippable = skippable;
        this.rollingText = rollingText;
    }

    @Override
    public void encode(final PacketBuffer buffer)
    {
        buffer.writeInt(type).writeInt(fadeInTimeT).writeInt(fadeOutDelayT).writeInt(fadeOutTimeT);
        buffer.func_179249_a(yAlign).writeFloat(scale).writeFloat(volume).writeFloat(pitch).writeFloat(voMusicPercent);
        // A null position is sent as a single NaN double in place of x, and no y or z follows it.
        // A missing position therefore takes 8 bytes on the wire, while a set position takes 24.
        if (pos == null)
        {
            buffer.writeDouble(Double.NaN);
        }
        else
        {
            buffer.writeDouble(pos.func_82615_a()).writeDouble(pos.func_82617_b()).writeDouble(pos.func_82616_c());
        }
        buffer.func_179256_a(text).writeBoolean(skippable).writeBoolean(rollingText);
    }

    @Override
    public void decode(final PacketBuffer buffer)
    {
        type           = buffer.readInt();
        fadeInTimeT    = buffer.readInt();
        fadeOutDelayT  = buffer.readInt();
        fadeOutTimeT   = buffer.readInt();
        yAlign         = buffer.func_179257_a(DialogueAlignment.class);
        scale          = buffer.readFloat();
        volume         = buffer.readFloat();
        pitch          = buffer.readFloat();
        voMusicPercent = buffer.readFloat();
        double x       = buffer.readDouble();
        // Only when x is a number does decode read y and z; otherwise pos keeps its null default.
        // A position whose x is NaN therefore arrives as null.
        if (!Double.isNaN(x))
        {
            // Java evaluates arguments left to right, so y is read from the buffer before z,
            // matching the order encode wrote them.
            pos = new Vector3d(x, buffer.readDouble(), buffer.readDouble());
        }
        text           = buffer.func_179258_d();
        skippable      = buffer.readBoolean();
        rollingText    = buffer.readBoolean();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2CDialoguePacket>
    {
        public Handler(S2CDialoguePacket packet) { super(packet); }

        @Override
        public void handle(S2CDialoguePacket packet)
        {
            // Scale doubles as a switch. With scale 0F or below, every other field is ignored and
            // DialogueOverlay.clear runs instead.
            if (packet.scale > 0F)
                DialogueOverlay.setDialogue((DialogueInstance) new DialogueInstance(packet.text, DialogueType.get(packet.type))
                        .setFadeInTimeT(packet.fadeInTimeT)
                        .setFadeOutDelayT(packet.fadeOutDelayT)
                        .setFadeOutTimeT(packet.fadeOutTimeT)
                        .setyAlign(packet.yAlign).setScale(packet.scale)
                        .setSkippable(packet.skippable)
                        .setRollingText(packet.rollingText)
                        .setVolume(packet.volume)
                        .setPitch(packet.pitch)
                        .setVoMusicPercent(packet.voMusicPercent)
                        .setPos(packet.pos)
                );
            else
                DialogueOverlay.clear();
        }
    }
}
