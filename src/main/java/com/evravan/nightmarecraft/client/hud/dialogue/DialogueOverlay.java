/*
 * Client-side static holder for one current dialogue plus a queue of scrolling texts. setDialogue
 * queues scrolling texts and makes anything else current, starting its voice-over when the
 * translation key maps to a sound. The overlay render event calls draw(): a non-null current
 * dialogue is drawn instead of the scrolling texts, which then neither move nor draw. Scrolling
 * texts move by wall-clock time and are dropped after leaving the top, and
 * DialogueController.finishPlayerScrollingText runs when the last one goes.
 */
package com.evravan.nightmarecraft.client.hud.dialogue;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.DialogueType;
import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.init.VoiceOvers;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.group_missions.ZLA_ZombieLordMission;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/**
 * Overlay which manages dialogue position, visibility and OnTick
 */
public class DialogueOverlay {

	private static final Minecraft mc = Minecraft.func_71410_x();
	private static final MainWindow sr = mc.func_228018_at_();
	
	/**
	 * Stays set after the dialogue ends, until clear() or another setDialogue.
	 */
	private static DialogueInstance dialogue;
	private static List<DialogueInstance> scrollDialogues = new ArrayList<>();
	/**
	 * Collects off-screen texts during one frame; they are removed at the start of the next draw,
	 * so the list is never changed while it is being iterated.
	 */
	private static List<DialogueInstance> scrollDialoguesToRemove = new ArrayList<>();

	/**
	 * Refreshed while a current dialogue is shown, so scrolling does not jump by the time spent
	 * hidden.
	 */
	private static long lastTime = System.currentTimeMillis();
	private static long time = lastTime;
	
	private static boolean NPCvoiceOverStopsMusic = true;

	/**
	 * Setter for the current dialogue. Scrolling text dialogues are queued
	 * instead of replacing the current one.
	 * 
	 * @param dialogue instance to add
	 */
	public static void setDialogue(DialogueInstance dialogue) {
		if (dialogue.getType().equals(DialogueType.SCROLLING_TEXT)) {
			queueVerticalScrollDialogue(dialogue);
		}  else {
			DialogueOverlay.dialogue = dialogue;
			processVoiceOver(dialogue);
		}
	}

	private static final String KEY_PREFIX = "script.nightmarecraft.";

	/**
	 * Adjust <code>dialogue</code> to utilize a VoiceOver, NPC or otherwise
	 * @param dialogue
	 */
	public static void processVoiceOver(DialogueInstance dialogue) {
		// For a key such as "script.nightmarecraft.a.b", the sound map is looked up with "a.b".
		if (dialogue.getText() instanceof TranslationTextComponent) {
			TranslationTextComponent translation = (TranslationTextComponent) dialogue.getText();
			String fullKey = translation.func_150268_i();
			if (fullKey.startsWith(KEY_PREFIX)) {
				String audioKey = fullKey.substring(KEY_PREFIX.length());
				SoundEvent voiceOver = VoiceOvers.SOUND_MAP.get(audioKey);
				if (voiceOver != null) {
					
					if (dialogue.getType() == DialogueType.NPC_INTERACTION && NPCvoiceOverStopsMusic) {
						mc.func_181535_r().func_209200_a();
					}
					ISound vo;
					Vector3d pos = dialogue.getPos();
					// Without a position the voice-over is a VoiceOverSound. With one, it is a
					// positional sound using the dialogue's volume and pitch.
					if (pos == null) {
						vo = new VoiceOverSound(voiceOver);		
					} else {
						vo = new SimpleSound(voiceOver, SoundCategory.VOICE, dialogue.getVolume(), dialogue.getPitch(), pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c());
					}
					dialogue.setSound(vo);
					mc.func_147118_V().func_147682_a(vo);

					// Looks for a zombie boss within 8 blocks of the position, using the mission
					// spawn point when there is none. The first boss found is flagged and stored
					// as voOrigin, so end() can clear the flag.
					if (fullKey.contains("zombie_lord.zombie_lord")) {
						if (pos == null) {
							pos = ZLA_ZombieLordMission.zombieBossSpawnPos;
						}
						List<ZombieBossEntity> zombieBosses = 
								mc.field_71441_e.func_175647_a(
										ZombieBossEntity.class,
										new AxisAlignedBB(new BlockPos(pos)).func_186662_g(8.0)
										, null);
						if (!zombieBosses.isEmpty()) {
							ZombieBossEntity zombieBoss = zombieBosses.get(0);
							zombieBoss.setDialogue(true);
							dialogue.setVoOrigin(zombieBoss);
						}
					}

				}
			}
		}
	}

	public static void prompt() {
		if (dialogue != null && dialogue.getType() == DialogueType.PROMPT) {
			// Only a PROMPT dialogue responds; skip() starts its fade-out.
			dialogue.skip();
		}
	}

	/**
	 * Draw the current dialogue, or the scrolling texts if there is none
	 * @param event
	 */
	public static void draw(RenderGameOverlayEvent.Pre event) {
		if (event.getType() == RenderGameOverlayEvent.ElementType.TEXT) {
			MatrixStack stack = event.getMatrixStack();
			if (dialogue != null) {
				dialogue.draw(stack);
				lastTime = System.currentTimeMillis();
			} else {
				advanceScrollingText();
				// Measured before removal, so the finish callback fires on the frame the list
				// becomes empty.
				boolean hadLeft = scrollDialogues.size() > 0;
				
				for (DialogueInstance scrollingText : scrollDialoguesToRemove) {
					scrollDialogues.remove(scrollingText);
				}
				scrollDialoguesToRemove.clear();
				
				if (hadLeft && scrollDialogues.size() == 0) {
					DialogueController.finishPlayerScrollingText(mc.field_71439_g);
					return;
				}
				
				for (DialogueInstance scrollingText : scrollDialogues) {
					// Drops a text once its top is more than its own height above the screen.
					if (scrollingText.getyPos() < -scrollingText.getMessageHeight()) {
						scrollDialoguesToRemove.add(scrollingText);
					} else {	
						scrollingText.draw(stack);
					}
				}
			}
		}
   }

	/**
	 * Calls the OnTick function of the current dialogue
	 */
	public static void tick() {
		if (dialogue != null) {
			dialogue.tick();
		}
	}

	/**
	 * Clear the current dialogue
	 */
	public static void clear() {
		dialogue = null;
		scrollDialogues.clear();
	}

	public static void skip() {
		if (dialogue != null && dialogue.isSkippable()) {
			// Ends at once, without a fade-out.
			dialogue.end();
		}
	}

	public static void queueVerticalScrollDialogue(DialogueInstance dialogue) {
		// Zero fade-in together with a long hold.
		dialogue.setFadeInTimeT(0);
		dialogue.setFadeOutDelayT(9001);
		
		float bottomOfScreen = sr.func_198087_p() + dialogue.getMessageHeight() * 0.5f;
		if (scrollDialogues.size() > 0) {
			DialogueInstance lastDialogue = scrollDialogues.get(scrollDialogues.size() - 1);
			// Starts just below the bottom edge, or 15.23 units below the previous text if that is
			// lower; a previous text at 250 with height 36 puts the new one at 301.23.
			dialogue.setyPos(Math.max(bottomOfScreen, lastDialogue.getyPos() + 15.23f + lastDialogue.getMessageHeight()));
		} else {
			dialogue.setyPos(bottomOfScreen);
		}
		
		scrollDialogues.add(dialogue);
	}

	public static void advanceScrollingText() {
		time = System.currentTimeMillis();
		if (Minecraft.func_71410_x().func_147113_T()) {
	         lastTime = System.currentTimeMillis();
        }
		
		// Elapsed milliseconds over 50 gives game ticks: 100 ms moves texts up 2 units. While the
		// game is paused lastTime was just reset, so d is 0 and nothing moves. ageInTicks rises by
		// one per frame with d > 0.
		float d = (time - lastTime) / 50.0F;
		
		if (d  > 0) {
			for (DialogueInstance dialogue : scrollDialogues) {
				dialogue.ageInTicks++;
				dialogue.advanceyPos(-d);
			}
		}
		lastTime = System.currentTimeMillis();
	}

	public static void setNPCvoiceOverStopsMusic(boolean NPCvoiceOverStopsMusic) {
		DialogueOverlay.NPCvoiceOverStopsMusic = NPCvoiceOverStopsMusic;
	}
}
