/*
 * Draws the story tracker HUD at the left of the screen on survival maps, from a static list of
 * ClientStoryTracker that the setters replace wholesale; the NBT overload decodes it through
 * storyTrackersFromNbt first. On each post-render ALL event the handler reads the tracker key to
 * decide visibility, then lays out every step of every tracker from top to bottom. Each step gets
 * a bold, underlined heading with an optional timer, then its name, then indented, wrapped goal
 * lines. Only the very first step uses the plain title and a "- " bullet; every later step uses
 * the optional title and "* ".
 */
package com.evravan.nightmarecraft.client.hud.story_tracker;

import com.evravan.nightmarecraft.client.GuiHelper;
import com.evravan.nightmarecraft.client.ModSettings;
import com.evravan.nightmarecraft.config.ClientConfig;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.ITextProperties;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class StoryTrackerOverlay {
	private static List<ClientStoryTracker> storyTrackers = new ArrayList<>();
	private static final int POS_X = 5;
	private static final int POS_Y = 60;
	private static final int MAX_CATEGORY_WIDTH = 180;
	private static final int MAX_STAGE_WIDTH = 150;
	private static boolean toggledOn = true;
	/**
	 * Key state from the previous frame, so a held key flips toggledOn only on the frame it goes
	 * down.
	 */
	private static boolean wasPressed = false;
	
	@SubscribeEvent
	public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
		if(event.getType() != RenderGameOverlayEvent.ElementType.ALL || ClientHelper.getMapType() != MapType.SURVIVAL) {
			return;
		}
		
		final boolean isPressed = ModSettings.MISSION_TRACKER.func_151470_d();
		// Only when TRACKER_ALWAYS_SHOW is set does a fresh press flip toggledOn; otherwise
		// toggledOn changes only through setVisible, and holding the key still shows the overlay.
		if(ClientConfig.TRACKER_ALWAYS_SHOW.get() && !wasPressed && isPressed) {
			toggledOn = !toggledOn;
		}
		
		wasPressed = isPressed;
		// Hidden unless it is toggled on or the key is held right now.
		if(!toggledOn && !isPressed)  {
			return;
		}
		
		Minecraft mc = Minecraft.func_71410_x();
		// Nothing is drawn while mc.field_71462_r is non-null or while there is no player.
		if(mc.field_71462_r != null) {
			return;
		} else {
			PlayerEntity player = mc.field_71439_g;
			if(player == null) {
				return;
			}
		}
		
		MatrixStack matrixStack = event.getMatrixStack();
    	FontRenderer font = mc.field_71466_p;
    	
    	int y = POS_Y;
    	// Each row is the font's field_78288_b plus 2 pixels of spacing.
    	int lineHeight = font.field_78288_b + 2;
    	
		// With no trackers, a single grey placeholder line is drawn instead of the list.
		if(storyTrackers.size() == 0) {
			font.func_238405_a_(matrixStack, I18n.func_135052_a("tracker.nightmarecraft.overlay.none"), POS_X, y, 0xaaaaaa);
			return;
		}
		
		// mainStep, categoryKey and linePrefix carry over from one tracker to the next, so only
		// the first step of the first tracker gets the main title.
		boolean mainStep = true;
		String categoryKey = "tracker.nightmarecraft.overlay.title";
		String linePrefix = "- ";
		for(ClientStoryTracker storyTracker : storyTrackers) {
			List<ClientTrackerStep> steps = storyTracker.steps;
			for(ClientTrackerStep step : steps) {
				IFormattableTextComponent categoryText = new TranslationTextComponent(categoryKey);
				// The remaining time is divided by 20 before formatting, so 1200 is passed to
				// Helpers.toTimestamp as 60.
				if(storyTracker.getRemainingTime() > 0) {
					categoryText.func_230529_a_(new StringTextComponent(" ")).func_230529_a_(new TranslationTextComponent("tracker.nightmarecraft.mission.timer.time_remaining", Helpers.toTimestamp(storyTracker.getRemainingTime() / 20)));
				}
				categoryText = categoryText.func_240701_a_(TextFormatting.BOLD, TextFormatting.UNDERLINE);
				final String stepName = step.stepName;
				// Splitting works on getString, which loses the styling, so BOLD and UNDERLINE are
				// applied again to each wrapped piece.
				for(StringTextComponent textComp : GuiHelper.splitString(categoryText.getString(), MAX_CATEGORY_WIDTH)) {
					font.func_243246_a(matrixStack, textComp.func_240701_a_(TextFormatting.BOLD, TextFormatting.UNDERLINE), POS_X, y, 0xffffff);
					y += lineHeight;
				}
				for(StringTextComponent textComp : GuiHelper.splitString(stepName, MAX_CATEGORY_WIDTH)) {
					font.func_243246_a(matrixStack, textComp, POS_X, y, 0xffffff);
					y += lineHeight;
				}
				
				final List<ITextComponent> stages = step.steps;
				if(stages != null) {
					for(ITextComponent stage : stages) {
				    	stage = new StringTextComponent(linePrefix).func_230529_a_(stage);
				    	// Goal lines wrap at MAX_STAGE_WIDTH and are indented 15 pixels; each
				    	// wrapped piece advances y by one row.
				    	for (ITextProperties line : font.func_238420_b_().func_238362_b_(stage, MAX_STAGE_WIDTH, Style.field_240709_b_)) {
				    		font.func_238407_a_(matrixStack, LanguageMap.func_74808_a().func_241870_a(line), POS_X + 15, y, 0xaaaaaa);
			                y += lineHeight;
			            }
					}
				}
				// Add an extra line
				y += lineHeight;
				// From the second step onward, headings use the optional title and goal lines use
				// "* ".
				if(mainStep) {
					categoryKey = "tracker.nightmarecraft.overlay.title_optional";
					linePrefix = "* ";
				}
				mainStep = false;
			}
		}
	}
	
	public static void setStoryTrackers(CompoundNBT storyTrackersNbt) {
		setStoryTrackers(storyTrackersFromNbt(storyTrackersNbt));
	}
	
	/**
	 * Keeps the given list object itself, so changes made to it later appear on the next frame.
	 */
	public static void setStoryTrackers(List<ClientStoryTracker> storyTrackers) {
		StoryTrackerOverlay.storyTrackers = storyTrackers;
	}
	
	public static void setVisible(boolean visible) {
		toggledOn = visible;
	}
	
	/**
	 * Each top-level key becomes one tracker. Its compound holds a "sets" list of step compounds,
	 * each decoded by ClientTrackerStep.fromNbt, and a "time_remaining" long. Trackers follow the
	 * compound's key iteration order.
	 */
	public static List<ClientStoryTracker> storyTrackersFromNbt(CompoundNBT nbt) {
		return Helpers.make(new ArrayList<ClientStoryTracker>(), storyTrackersList -> {
			for(String storyTrackerKey : nbt.func_150296_c()) {
				final CompoundNBT steps = nbt.func_74775_l(storyTrackerKey);
				storyTrackersList.add(new ClientStoryTracker(storyTrackerKey, Helpers.make(new ArrayList<ClientTrackerStep>(), trackerStepsList -> {
					trackerStepsList.addAll(steps.func_150295_c("sets", Constants.NBT.TAG_COMPOUND).stream().map(inbt -> ClientTrackerStep.fromNbt((CompoundNBT) inbt)).collect(Collectors.toList()));
				})).setRemainingTime(steps.func_74763_f("time_remaining")));
			}
		});
	}
}
