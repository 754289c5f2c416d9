// Stand-in for Minecraft 1.16.5: CommandException, an unchecked command failure carrying a text component for the source.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public class CommandException extends RuntimeException {
	private final ITextComponent component;

	public CommandException(ITextComponent component) {
		super(component == null ? null : component.getString(), null, false, false);
		this.component = component;
	}

	/** getComponent */
	public ITextComponent func_197003_a() {
		return component;
	}

	public ITextComponent getComponent() {
		return component;
	}
}
