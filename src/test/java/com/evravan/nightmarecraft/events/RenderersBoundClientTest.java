package com.evravan.nightmarecraft.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.renderer.block.DivineDishATMRenderer;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraftforge.registries.ForgeRegistries;

/** J97: after client setup every mod entity type but the test rocket has a renderer, and the Divine Dish ATM's second binding wins. */
class RenderersBoundClientTest {

	@Test
	void everyModEntityHasARendererAndTheLastTileEntityBindingWins() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			List<String> unbound = ForgeRegistries.ENTITIES.getValues().stream()
					.filter(t -> t.getRegistryName().func_110624_b().equals("nightmarecraft"))
					.filter(t -> Minecraft.func_71410_x().func_175598_ae().getRenderer(t) == null)
					.map(t -> t.getRegistryName().toString()).collect(Collectors.toList());
			// The dev test entity test_rocket (TestEntity) is registered but given no renderer, as written.
			assertEquals("[nightmarecraft:test_rocket]", unbound.toString());
			Object atm = TileEntityRendererDispatcher.field_147556_a.getRenderer(ModTileEntityTypes.DIVINE_DISH_ATM.get());
			assertTrue(atm instanceof DivineDishATMRenderer, String.valueOf(atm));
		}
	}
}
