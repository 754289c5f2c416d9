// Stand-in for Minecraft 1.16.5: ICommandSource, what receives the messages a command source is sent (a player, the server console).
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

import java.util.UUID;

public interface ICommandSource {
	/** sendMessage: deliver a message from the given sender. */
	void func_145747_a(ITextComponent message, UUID sender);

	/** shouldReceiveFeedback */
	default boolean func_195039_a() {
		return true;
	}

	/** shouldReceiveErrors */
	default boolean func_195040_b() {
		return true;
	}
}
