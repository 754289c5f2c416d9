/*
 * Client-side view of one tracker step: a translated step title plus the goal texts drawn beneath
 * it, both decoded from NBT by fromNbt.
 */
package com.evravan.nightmarecraft.client.hud.story_tracker;

import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class ClientTrackerStep {
	
	public static final String LANG_PREFIX = "tracker.nightmarecraft.mission.";
	public final String stepName;
	public final List<ITextComponent> steps;
	
	public ClientTrackerStep(String stepName, List<ITextComponent> steps) {
		this.stepName = stepName;
		this.steps = steps;
	}
	
	/**
	 * The title is translated immediately from LANG_PREFIX plus the "name" string. Each value in
	 * the "goals" compound becomes a TranslationTextComponent keyed LANG_PREFIX + name + "." +
	 * value, so name "intro" and goal "find_key" give
	 * "tracker.nightmarecraft.mission.intro.find_key". Goals come out in the order the compound's
	 * key set yields.
	 */
	public static ClientTrackerStep fromNbt(CompoundNBT nbt) {
		final String goalName = nbt.func_74779_i("name");
		return new ClientTrackerStep(I18n.func_135052_a(LANG_PREFIX + goalName), Helpers.make(new ArrayList<ITextComponent>(), list -> {
			final CompoundNBT goalsNbt = nbt.func_74775_l("goals");
			list.addAll(goalsNbt.func_150296_c().stream().map(key -> new TranslationTextComponent(LANG_PREFIX + goalName + "." + goalsNbt.func_74779_i(key))).collect(Collectors.toList()));
		}));
	}
}
