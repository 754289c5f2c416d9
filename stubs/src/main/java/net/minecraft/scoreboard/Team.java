// Stand-in for Minecraft 1.16.5: Team (a named group of entities).
package net.minecraft.scoreboard;

import java.util.Collection;

import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

public abstract class Team {
	public boolean func_142054_a(Team other) {
		return other != null && this == other;
	}

	public abstract String func_96661_b();

	public abstract IFormattableTextComponent func_230427_d_(ITextComponent component);

	public abstract boolean func_96665_g();

	public abstract Collection<String> func_96670_d();

	public abstract TextFormatting func_178775_l();
}
