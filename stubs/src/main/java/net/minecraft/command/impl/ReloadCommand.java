// Stand-in for Minecraft 1.16.5: ReloadCommand, the /reload helper that re-enables a list of data packs.
package net.minecraft.command.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.util.text.TranslationTextComponent;

public class ReloadCommand {
	private static List<String> lastSelectedPacks = Collections.emptyList();

	/**
	 * reloadPacks: tells the source the reload started and keeps the pack order it was given (the
	 * stand-in has no data-pack reloading; getLastSelectedPacks() shows what was asked for).
	 */
	public static void func_241062_a_(Collection<String> selectedPacks, CommandSource source) {
		source.func_197030_a(new TranslationTextComponent("commands.reload.success"), true);
		lastSelectedPacks = Collections.unmodifiableList(new ArrayList<>(selectedPacks));
	}

	public static List<String> getLastSelectedPacks() {
		return lastSelectedPacks;
	}
}
