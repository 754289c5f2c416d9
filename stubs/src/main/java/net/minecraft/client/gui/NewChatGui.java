// Stand-in for Minecraft 1.16.5: NewChatGui, the chat lines shown on screen (kept in a list).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public class NewChatGui extends AbstractGui {
	private final Minecraft mc;
	private final List<ITextComponent> chatLines = new ArrayList<>();
	private final List<String> sentMessages = new ArrayList<>();

	public NewChatGui(Minecraft mcIn) {
		this.mc = mcIn;
	}

	/** printChatMessage */
	public void func_146227_a(ITextComponent chatComponent) {
		// Lines are kept with no cap here; Minecraft keeps 100.
		this.chatLines.add(0, chatComponent);
	}

	/** clearChatMessages */
	public void func_146231_a(boolean clearSentMsgHistory) {
		this.chatLines.clear();
		if (clearSentMsgHistory) {
			this.sentMessages.clear();
		}
	}

	/** addToSentMessages */
	public void func_146239_a(String message) {
		// Repeats are stored here; Minecraft skips one equal to the last.
		this.sentMessages.add(message);
	}

	/** getSentMessages */
	public List<String> func_146238_c() {
		return this.sentMessages;
	}

	public List<ITextComponent> getChatLines() {
		return new ArrayList<>(chatLines);
	}
}
