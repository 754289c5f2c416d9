/*
 * Tests the dialogue controller from inside a running game. ThreeLines and ClickedAgain
 * right-click the castle guard NPC and step through its lines with ADVANCE_DIALOGUE packets, each
 * followed by one tick. PlanksDropped and TablePlaced check that tutorial lines follow earned
 * advancements. TwoPlayers checks that one sequence given to two players is tracked per player.
 * The static mode and at fields carry Dev's game mode and position from PlanksDropped to
 * TablePlaced, so the latter can restore them.
 */
package com.evravan.nightmarecraft.dialogue;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entity_interactions.Npc;
import com.evravan.nightmarecraft.missions.SurvivalMap;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.C2SNMCMessagePacket;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;

class DialogueTest {

	/**
	 * Set by each test and passed to SurvivalMap.leave after it; TwoPlayers sets it to the plain
	 * GameStart game.
	 */
	private Game game;

	@AfterEach
	void leave() {
		SurvivalMap.leave(game);
	}

	@Test
	void theCastleGuardsThreeLinesEndAfterThePlayerAdvancesThreeTimes() {
		game = SurvivalMap.start();
		game.run(ThreeLines.class.getName());
	}

	@Test
	void aSecondClickMidDialogueDoesNotStartItAgain() {
		game = SurvivalMap.start();
		game.run(ClickedAgain.class.getName());
	}

	/** The tutorial lines follow the advancements Dev earns by play: planks picked up (obtain_wood), a crafting table placed. */
	@Test
	void theTutorialLinesFollowPlanksPickedUpAndACraftingTablePlaced() {
		game = SurvivalMap.start();
		game.run(PlanksDropped.class.getName());
		// The one tick between the two runnables is when the dropped planks can be picked up and
		// obtain_wood granted, before TablePlaced checks for it.
		game.tick(1);
		game.run(TablePlaced.class.getName());
	}

	@Test
	void oneSequenceGivenToTwoPlayersKeepsEachPlayersOwnPlace() {
		game = GameStart.game();
		game.run(TwoPlayers.class.getName());
	}

	/**
	 * Sends the advance request as the client would, then ticks once so the server has handled the
	 * packet before the caller checks the result.
	 */
	static void advance() {
		PacketHandler.INSTANCE.sendToServer(new C2SNMCMessagePacket(C2SNMCMessagePacket.MessageType.ADVANCE_DIALOGUE));
		GameStart.game().tick(1);
	}

	public static class ThreeLines implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			dev.func_71121_q().func_241114_a_(6000);
			Entity guard = Npc.nextToDev("castle_guard_1");
			try {
				// The first right-click must start the dialogue; of the three advances, the
				// dialogue is still open after two and gone after the third.
				assertTrue(Npc.rightClick(guard));
				assertTrue(DialogueController.hasDialogue(dev));
				advance();
				advance();
				assertTrue(DialogueController.hasDialogue(dev));
				advance();
				assertFalse(DialogueController.hasDialogue(dev));
			} finally {
				// Clears any dialogue left by a failed assertion and removes the guard, so the
				// next test gets a fresh one.
				DialogueController.clearDialogues(dev);
				guard.func_70106_y();
			}
		}
	}

	public static class ClickedAgain implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			dev.func_71121_q().func_241114_a_(6000);
			Entity guard = Npc.nextToDev("castle_guard_1");
			try {
				// Comes after one advance. If this click restarted the three-line sequence, the
				// two remaining advances would still leave a line open, so hasDialogue being false
				// proves it did not restart.
				Npc.rightClick(guard);
				advance();
				Npc.rightClick(guard);
				advance();
				advance();
				assertFalse(DialogueController.hasDialogue(dev));
			} finally {
				DialogueController.clearDialogues(dev);
				guard.func_70106_y();
			}
		}
	}

	/** Runs inside the game: Dev and player_alpha get one two-line sequence and each advances once. */
	public static class TwoPlayers implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			// Alpha joins two blocks from Dev along x, at Dev's height.
			ServerPlayerEntity alpha = GameStart.joinAlpha(dev.func_71121_q(), dev.func_226277_ct_() + 2.0D, dev.func_226278_cu_(), dev.func_226281_cx_(), 90.0F);
			try {
				// Both players are given the same two-line Dialogues object; the assertions below
				// show that each player's place in it is kept separately.
				DialogueController.setDialogues(Arrays.asList(dev, alpha), new Dialogues().add("first").add("second"));
				DialogueController.advance(dev);
				DialogueController.advance(alpha);
				assertTrue(DialogueController.hasDialogue(dev), "Dev is on his second line");
				assertTrue(DialogueController.hasDialogue(alpha), "and so is alpha");
				// Dev's second advance moves past his last line and ends his dialogue, while
				// alpha, advanced only once, stays on the second line.
				DialogueController.advance(dev);
				assertFalse(DialogueController.hasDialogue(dev));
				assertTrue(DialogueController.hasDialogue(alpha), "Dev's end leaves alpha's line");
			} finally {
				DialogueController.clearDialogues(dev);
				DialogueController.clearDialogues(alpha);
				// Wipes the advancements alpha earned here, so they do not carry into later tests.
				Helpers.wipeAdvancements(alpha);
				alpha.func_184102_h().func_184103_al().func_72367_e(alpha);
			}
		}
	}

	/**
	 * These are static so that PlanksDropped can record Dev's mode and position and TablePlaced, a
	 * separate instance run later, can restore them.
	 */
	static GameType mode;
	static Vector3d at;

	/** Runs inside the game: Dev stands in survival outside the castle (where the mod lets no one build), planks at his feet. */
	public static class PlanksDropped implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			mode = dev.field_71134_c.func_73081_b();
			at = dev.func_213303_ch();
			dev.func_71033_a(GameType.SURVIVAL); // spectators pick nothing up
			dev.func_70634_a(0.5, 64, 0.5);
			// Four planks are put at Dev's feet; picking them up during the following tick is what
			// earns obtain_wood.
			dev.func_71121_q().func_217376_c(new ItemEntity(dev.func_71121_q(), dev.func_226277_ct_(), dev.func_226278_cu_(), dev.func_226281_cx_(), new ItemStack(Blocks.field_196662_n, 4)));
		}
	}

	public static class TablePlaced implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			// The floor block for the crafting table: two blocks along x from Dev and one below
			// his feet.
			BlockPos floor = dev.func_233580_cy_().func_177982_a(2, -1, 0);
			try {
				assertTrue(Helpers.hasAdvancement(dev, ModAdvancements.OBTAIN_WOOD), "the planks picked up earn obtain_wood");
				assertTrue(DialogueController.hasDialogue(dev), "and its tutorial line");
				// Clears the obtain_wood line first, so the hasDialogue check after placing shows
				// the new advancement added lines of its own.
				DialogueController.clearDialogues(dev);
				dev.func_71121_q().func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
				dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(Blocks.field_150462_ai));
				// Uses the held stack on the top face of the floor block, the way a player places
				// a block.
				dev.func_184614_ca().func_196084_a(new ItemUseContext(dev, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(floor), Direction.UP, floor, false)));
				assertTrue(Helpers.hasAdvancement(dev, ModAdvancements.PLACE_CRAFTING_TABLE), "the placed crafting table earns place_crafting_table");
				assertTrue(DialogueController.hasDialogue(dev), "and its tutorial lines");
			} finally {
				DialogueController.clearDialogues(dev);
				dev.func_71121_q().func_175656_a(floor, Blocks.field_150350_a.func_176223_P());
				dev.func_71121_q().func_175656_a(floor.func_177984_a(), Blocks.field_150350_a.func_176223_P());
				dev.field_71071_by.func_174888_l();
				dev.func_71033_a(mode);
				dev.func_70634_a(at.field_72450_a, at.field_72448_b, at.field_72449_c);
			}
		}
	}
}
