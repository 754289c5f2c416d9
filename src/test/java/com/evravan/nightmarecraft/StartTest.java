package com.evravan.nightmarecraft;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.GooTypes;
import com.evravan.nightmarecraft.registries.ModRegistries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Constructing the mod attaches its registers and registry listeners, so the host's registry events fill the
 * game's registries: deferred items, the NMCZA blocks and their block items from the generic listeners, the test arrow
 * of the annotation subscriber, and the mod's own goo registry.
 */
class StartTest {

	@Test
	void theRegistryEventsFillTheModsEntries() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			assertSame(ModItems.UZI.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("nightmarecraft", "uzi")));
			assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("nightmarecraft", "buy_station_tier_1")));
			assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("nightmarecraft", "buy_station_tier_1")));
			assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("test", "test_arrow")));
			assertSame(GooTypes.BLOOD1.get(), ModRegistries.GOO.getValue(new ResourceLocation("nightmarecraft", "blood1")));
		}
	}
}
