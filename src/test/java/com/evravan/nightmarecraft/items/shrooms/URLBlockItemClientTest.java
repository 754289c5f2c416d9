/*
 * Drives a nyan cat shroom through the client's own input: survival mode, two shrooms, looking
 * straight up and holding use for 40 ticks. It then checks that exactly one address was recorded
 * as opened, that each side used up one shroom, and that neither side is still using it. The
 * finally block releases the key, empties the inventory and restores the game mode.
 */
package com.evravan.nightmarecraft.items.shrooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.Util;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * By keys and look only: Dev, in survival with two nyan cat shrooms, looks up and holds use. The shroom is eaten on
 * both sides, and its address is opened once, by the client (the stand-in only records the address, no browser starts).
 */
class URLBlockItemClientTest {

	@Test
	void eatingTheNyanCatShroomFromTheKeysOpensItsAddressOnceOnTheClient() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			GameType mode = dev.field_71134_c.func_73081_b();
			KeyBinding use = mc.field_71474_y.field_74313_G;
			dev.func_71033_a(GameType.SURVIVAL);
			// Two shrooms, so one is left afterwards and both sides' counts can be compared at 1.
			dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.NYAN_CAT_SHROOM.get(), 2));
			GameStart.client().tick(2);
			mc.func_147108_a(null);
			// Cleared so that only links opened during this eating are compared.
			Util.OPENED_LINKS.clear();
			try {
				// Looking straight up means the use hits no block, so the item is used in the air.
				mc.field_71439_g.field_70125_A = -90.0F;
				KeyBinding.func_197980_a(use.getKey(), true);
				// Forty ticks of holding are long enough for the eating to finish; two more ticks
				// let the server and the client agree.
				GameStart.client().tick(40);
				KeyBinding.func_197980_a(use.getKey(), false);
				GameStart.client().tick(2);
				assertEquals(Collections.singletonList("http://fungi-site.example/nyancat/"), Util.OPENED_LINKS, "the client opened the address, the server did not");
				assertEquals(1, dev.func_184614_ca().func_190916_E(), "one shroom eaten on the server");
				assertEquals(1, mc.field_71439_g.func_184614_ca().func_190916_E(), "and on the client");
				assertFalse(dev.func_184587_cr() || mc.field_71439_g.func_184587_cr(), "the use is over on both sides");
			} finally {
				KeyBinding.func_197980_a(use.getKey(), false);
				dev.field_71071_by.func_174888_l();
				dev.func_71033_a(mode);
				GameStart.client().tick(1);
			}
		}
	}
}
