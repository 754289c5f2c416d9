package com.evravan.nightmarecraft.items.shrooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Util;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * J108: eating a URL shroom opens its address on the client (the stand-in only records the address, no browser starts);
 * on the server it opens nothing and uses up the one shroom eaten.
 */
class URLBlockItemClientTest {

	@Test
	void eatingTheNyanCatShroomOpensItsAddressOnTheClientOnly() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			Util.OPENED_LINKS.clear();
			ItemStack onServer = new ItemStack(ModItems.NYAN_CAT_SHROOM.get(), 3);
			ModItems.NYAN_CAT_SHROOM.get().func_77654_b(onServer, dev.field_70170_p, dev);
			assertTrue(Util.OPENED_LINKS.isEmpty(), "the server opens nothing");
			assertEquals(2, onServer.func_190916_E(), "one eat uses one shroom");

			Minecraft mc = Minecraft.func_71410_x();
			ModItems.NYAN_CAT_SHROOM.get().func_77654_b(new ItemStack(ModItems.NYAN_CAT_SHROOM.get(), 3), mc.field_71441_e, mc.field_71439_g);
			assertEquals(Collections.singletonList("http://fungi-site.example/nyancat/"), Util.OPENED_LINKS);
		}
	}
}
