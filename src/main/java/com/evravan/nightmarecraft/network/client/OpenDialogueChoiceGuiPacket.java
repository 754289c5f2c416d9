/*
 * Opens a DialogueChoiceScreen on the client that shows a question and a set of choice keys. The
 * sending constructor copies the question key, the choice keys and the ESC flag out of a
 * DialogueChoice, and adds a GUI id. encode and decode move these fields in one fixed order.
 * consume queues the nested Handler, which DistExecutor runs only on the client dist, and the
 * Handler sets the new screen through Minecraft.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.client.gui.screen.DialogueChoiceScreen;
import com.evravan.nightmarecraft.dialogue.choice.DialogueChoice;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class OpenDialogueChoiceGuiPacket implements SimplePacket
{
    private String guiId, questionKey;
    private String[] choiceKeys;
    private boolean shouldCloseOnESC;

    public OpenDialogueChoiceGuiPacket() {}

    public OpenDialogueChoiceGuiPacket(String guiId, DialogueChoice dialogueChoice)
    {
        this.guiId = guiId;
        this.questionKey = dialogueChoice.questionKey;
        // The array reference is shared with the DialogueChoice, not copied, so later changes to
        // that array show up in this packet before it is encoded.
        this.choiceKeys = dialogueChoice.choiceKeys;
        this.shouldCloseOnESC = dialogueChoice.shouldCloseOnESC;
    }

    @Override
    public void encode(final PacketBuffer buffer)
    {
        // The choice count is sent as one byte and read back with the signed readByte, so it must
        // stay within 0 to 127 for decode to size the array. For example, 3 choices give the byte
        // 3 followed by three strings.
        buffer.func_180714_a(guiId).func_180714_a(questionKey).writeByte(choiceKeys.length);
        for (String choiceKey: choiceKeys)
        {
            buffer.func_180714_a(choiceKey);
        }
        buffer.writeBoolean(shouldCloseOnESC);
    }

    @Override
    public void decode(final PacketBuffer buffer)
    {
        guiId       = buffer.func_218666_n();
        questionKey = buffer.func_218666_n();
        int numChoices = buffer.readByte();
        choiceKeys = new String[numChoices];
        for (int i = 0; i < numChoices; i++)
        {
            choiceKeys[i] = buffer.func_218666_n();
        }
        shouldCloseOnESC = buffer.readBoolean();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        context.get().setPacketHandled(true);
    }

    /**
     * Client-only; consume builds it only inside the DistExecutor supplier for Dist.CLIENT, so the
     * screen classes are only touched on the client.
     */
    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<OpenDialogueChoiceGuiPacket>
    {
        public Handler(OpenDialogueChoiceGuiPacket packet) { super(packet); }

        @Override
        public void handle(OpenDialogueChoiceGuiPacket packet)
        {
            Minecraft.func_71410_x().func_147108_a(new DialogueChoiceScreen(packet.guiId, packet.questionKey, packet.choiceKeys).setShouldCloseOnESC(packet.shouldCloseOnESC));
        }
    }
}
