/*
 * Runs the game's data generation into a JUnit temporary directory. It then reads two of the
 * generated files as UTF-8 text and checks each for one expected JSON entry: the UZI item's
 * English name and the citrine ore block's loot table name.
 */
package com.evravan.nightmarecraft.datagen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.evravan.nightmarecraft.GameStart;

class DataRunTest {

	@Test
	void theDataRunWritesTranslationsAndLootTables(@TempDir Path out) throws Exception {
		GameStart.game().runData(out);
		String lang = new String(Files.readAllBytes(out.resolve("assets/nightmarecraft/lang/en_us.json")), StandardCharsets.UTF_8);
		assertTrue(lang.contains("\"item.nightmarecraft.uzi\": \"UZI\""), "the merged ModLanguageProvider names the UZI");
		String loot = new String(Files.readAllBytes(out.resolve("data/nightmarecraft/loot_tables/blocks/citrine_ore.json")), StandardCharsets.UTF_8);
		// The loot file's whole text is the failure message, so a mismatch shows what was actually
		// written.
		assertTrue(loot.contains("\"name\": \"nightmarecraft:citrine_ore\""), loot);
	}
}
