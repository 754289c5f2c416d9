/*
 * Checks from the client that the mod's iron shield, raised by holding the use key, blocks two
 * zombie hits in a row while staying raised on both the server player and the client player, and
 * that it lowers on both once the key is released. Block spawns a zombie 1.5 blocks east of the
 * player, faces the client player toward it, and checks health, shield wear and the raised state
 * on each hit. The finally block releases the key, removes the zombie and the shield, and restores
 * the saved game mode.
 */
package com.evravan.nightmarecraft.items.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** From the client: the mod's iron shield, held up with use, stays up on the client through a zombie's blocked hits, and comes down on both sides when use is let go. */
class ModShieldJobClientTest {

	@Test
	void theRaisedIronShieldStaysUpOnTheClientThroughBlockedHits() {
		// These ticks happen before Block starts, so the first hit is not skipped by join-time
		// protection.
		GameStart.client().tick(60); // Dev, who may have just joined, is spared most hits for his first 60 ticks
		GameStart.client().run(Block.class.getName());
	}

	public static class Block implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			GameType mode = dev.field_71134_c.func_73081_b();
			KeyBinding use = mc.field_71474_y.field_74313_G;
			dev.func_71033_a(GameType.SURVIVAL);
			ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(dev.field_70170_p);
			zombie.func_94061_f(true);
			// 1.5 blocks along +x, which is the direction the client player faces after yaw is set
			// to -90.
			zombie.func_70107_b(dev.func_226277_ct_() + 1.5, dev.func_226278_cu_(), dev.func_226281_cx_());
			dev.field_70170_p.func_217376_c(zombie);
			dev.func_184611_a(Hand.OFF_HAND, new ItemStack(ModItems.IRON_SHIELD.get()));
			// One tick lets the client see the off-hand shield before its own player object is
			// read.
			GameStart.client().tick(1);
			mc.func_147108_a(null);
			ClientPlayerEntity me = mc.field_71439_g;
			try {
				me.field_70177_z = -90.0F; // looking east, at the zombie
				me.field_70125_A = 0.0F;
				KeyBinding.func_197980_a(use.getKey(), true);
				// Six ticks is at least the five a shield must be up before it blocks.
				GameStart.client().tick(6);
				// Each hit resets health and the same field as the server tests, so each block is
				// judged from 20.
				for (int hit = 1; hit <= 2; hit++) {
					dev.field_70172_ad = 0;
					dev.func_70606_j(20);
					zombie.func_70652_k(dev);
					GameStart.client().tick(2);
					assertEquals(20, dev.func_110143_aJ(), "hit " + hit + " is blocked");
					// The client's copy of the shield must follow the server's wear: 4 after the
					// first hit and 8 after the second, 4 each time.
					assertEquals(4 * hit, me.func_184592_cb().func_77952_i(), "the client has the worn shield");
					assertTrue(dev.func_184585_cz() && me.func_184585_cz(), "the shield stays up on both sides after hit " + hit);
				}
				KeyBinding.func_197980_a(use.getKey(), false);
				GameStart.client().tick(2);
				// Two ticks after release give both sides time to lower the shield.
				assertFalse(dev.func_184587_cr() || me.func_184587_cr(), "let go, the shield is down on both sides");
			} finally {
				// Released here again so a failed assertion inside the loop doesn't leave the key
				// held for later tests.
				KeyBinding.func_197980_a(use.getKey(), false);
				zombie.func_70106_y();
				dev.func_184602_cy();
				dev.func_184611_a(Hand.OFF_HAND, ItemStack.field_190927_a);
				dev.func_71033_a(mode);
				// One tick sends the restored state to the client before the next test.
				GameStart.client().tick(1);
			}
		}
	}
}
