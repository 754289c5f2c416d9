/*
 * Tests reset_story on player Dev: the reply holds one success key per reverted chapter, and
 * reverted chapters lose their advancements. Each advancement test runs three steps in order on
 * the game: a Runnable awards every criterion of one advancement to Dev and checks it is done, the
 * command resets the story, and a second Runnable checks that the advancement is revoked. The
 * static helpers dev, sticks and chapterTwo look up the player and the advancements through the
 * current server on every call, so nothing is kept between the steps.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.story.ModAdvancements;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class ResetChapterCommandTest {

	@Test
	void resettingFromAChapterRevertsEachChapterDownToIt() {
		String reply = GameStart.game().command("/nightmarecraft reset_story Dev 4");
		// Chapters.count() is 5: chapters 5 and 4 are reverted, one message each.
		assertEquals("commands.nightmarecraft.success.reset_story\ncommands.nightmarecraft.success.reset_story", reply);
	}

	@Test
	void resettingChapterOneRevokesItsAdvancements() {
		GameStart.game().run(Earn.class.getName());
		// Counting down from the top chapter, chapter 1 as the floor reverts all five chapters, 5
		// down to 1.
		GameStart.game().command("/nightmarecraft reset_story Dev 1");
		GameStart.game().run(Revoked.class.getName());
	}

	/**
	 * Looked up by name on each call, so each Runnable sees the player the server holds at the
	 * moment it runs.
	 */
	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	static Advancement sticks() {
		return ServerLifecycleHooks.getCurrentServer().func_191949_aK().func_192778_a(ModAdvancements.GATHER_STICKS);
	}

	/** Runs inside the game. */
	public static class Earn implements Runnable {
		@Override
		public void run() {
			// Awards every criterion key of the advancement to Dev, one call per key, so the
			// advancement is complete before the reset runs.
			sticks().func_192073_f().keySet().forEach(c -> dev().func_192039_O().func_192750_a(sticks(), c));
			assertTrue(dev().func_192039_O().func_192747_a(sticks()).func_192105_a());
		}
	}

	/** Runs inside the game. */
	public static class Revoked implements Runnable {
		@Override
		public void run() {
			assertFalse(dev().func_192039_O().func_192747_a(sticks()).func_192108_b(), "a chapter-1 advancement is revoked");
		}
	}

	@Test
	void resettingChapterTwoRevokesItsRoot() {
		GameStart.game().run(EarnChapterTwo.class.getName());
		// Chapters 5 down to 2 are reverted here, so chapter 2's root is among them.
		GameStart.game().command("/nightmarecraft reset_story Dev 2");
		GameStart.game().run(ChapterTwoRevoked.class.getName());
	}

	static Advancement chapterTwo() {
		return ServerLifecycleHooks.getCurrentServer().func_191949_aK().func_192778_a(ModAdvancements.CHAPTER_2_ROOT);
	}

	/** Runs inside the game. */
	public static class EarnChapterTwo implements Runnable {
		@Override
		public void run() {
			// Same award loop as Earn, for the chapter-2 root instead of the chapter-1
			// advancement.
			chapterTwo().func_192073_f().keySet().forEach(c -> dev().func_192039_O().func_192750_a(chapterTwo(), c));
			assertTrue(dev().func_192039_O().func_192747_a(chapterTwo()).func_192105_a());
		}
	}

	/** Runs inside the game. */
	public static class ChapterTwoRevoked implements Runnable {
		@Override
		public void run() {
			assertFalse(dev().func_192039_O().func_192747_a(chapterTwo()).func_192108_b(), "the chapter-2 root is revoked");
		}
	}
}
