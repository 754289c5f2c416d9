package com.evravan.nightmarecraft.missions.req_checker;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import net.minecraft.util.text.ITextComponent;

/** With the client's language, which colours some item names: in the requirements book such an item's line, dash included, takes its colour. */
class ReqCheckerBookClientTest {

	@Test
	void aColouredItemsLineInTheBookStartsWithItsColour() {
		GameStart.client().run(Book.class.getName());
	}

	public static class Book implements Runnable {
		@Override
		public void run() {
			String pages = ReqChecker.getReqChecker("general_duncan").toBookPages().stream().map(ITextComponent::getString).collect(Collectors.joining());
			assertTrue(pages.contains("\u00a79 - \u00a79Diamond Shield"), pages);
		}
	}
}
