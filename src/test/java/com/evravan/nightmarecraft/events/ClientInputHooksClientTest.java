/*
 * Two client-side tests. The first posts Forge input events straight to the event bus while the
 * client player has an effect. It reads back how the handlers rewrote a MovementInput, or whether
 * a mouse-scroll event was cancelled. The second switches to the survival map type and, at night,
 * drives real key bindings: Dev raises a shield with the use key and presses attack at a zombie.
 * The zombie's server-side health shows whether each press landed, with and without the
 * shield-voucher advancement. Both restore what they changed in finally blocks.
 */
package com.evravan.nightmarecraft.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.ducks.PlayerEntityDuck;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.MovementInput;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** Shroom effects (given on the server, synced to the client) rewrite the movement input (inverted, frozen) and Lardo blocks the mouse wheel. */
class ClientInputHooksClientTest {

	@Test
	void effectsInvertOrFreezeMovementAndLardoCancelsScrolling() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		/**
		 * The client player, set at the start of run; move posts its input events for this player.
		 */
		ClientPlayerEntity player;

		/** The effect is given on the server; the client's player has it once the server's effect packet arrives. */
		MovementInput move(Effect effect) {
			// The effect goes on the first server player; the client learns of it only through the
			// following tick.
			ServerPlayerEntity server = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			server.func_195064_c(new EffectInstance(effect, 200));
			// One tick lets the effect reach the client before the input event is posted.
			GameStart.client().tick(1);
			// Every field starts non-neutral (1.0, 0.5, true, true), so each rewrite shows:
			// inversion turns 1.0 into -1.0 and 0.5 into -0.5, and freezing sets both to 0.
			MovementInput in = new MovementInput();
			in.field_192832_b = 1.0F;
			in.field_78902_a = 0.5F;
			in.field_78901_c = true;
			in.field_187255_c = true;
			MinecraftForge.EVENT_BUS.post(new InputUpdateEvent(player, in));
			// The effect is removed and the client ticks again, so the next call starts with no
			// effect left over.
			server.func_195063_d(effect);
			GameStart.client().tick(1);
			return in;
		}

		boolean scrollCancelled() {
			// A synthetic scroll event posted straight to the bus; the result is true when any
			// handler cancelled it.
			InputEvent.MouseScrollEvent e = new InputEvent.MouseScrollEvent(1.0, false, false, false, 0, 0);
			MinecraftForge.EVENT_BUS.post(e);
			return e.isCanceled();
		}

		@Override
		public void run() {
			player = Minecraft.func_71410_x().field_71439_g;
			try {
				// Baseline: with no effect the 1.0 survives the post unchanged.
				MovementInput plain = new MovementInput();
				plain.field_192832_b = 1.0F;
				MinecraftForge.EVENT_BUS.post(new InputUpdateEvent(player, plain));
				assertEquals(1.0F, plain.field_192832_b, "no effect: input untouched");

				MovementInput inverted = move(ModEffects.PROBABLY_DONT_EAT_THIS_ONE.get());
				assertEquals(-1.0F, inverted.field_192832_b);
				assertEquals(-0.5F, inverted.field_78902_a);
				// The flag set true in move comes back false under the inverting effect.
				assertFalse(inverted.field_78901_c, "no jumping");

				MovementInput frozen = move(ModEffects.STEROIDS.get());
				assertEquals(0.0F, frozen.field_192832_b);
				assertEquals(0.0F, frozen.field_78902_a);
				// Under Steroids both values are zeroed and both flags that move set true are
				// cleared.
				assertFalse(frozen.field_187255_c || frozen.field_78901_c);

				// Checked before Lardo is given, so the later cancellation comes from the effect.
				assertFalse(scrollCancelled());
				// Lardo is put on the client player directly, not through the server as move does;
				// the finally removes it even after a failed assertion.
				player.func_195064_c(new EffectInstance(ModEffects.LARDO.get(), 200));
				assertTrue(scrollCancelled(), "Lardo blocks the hotbar wheel");
			} finally {
				player.func_195063_d(ModEffects.LARDO.get());
			}
		}
	}

	@Test
	void withTheShieldVouchersAdvancementAnAttackPressWithTheShieldUpHitsTheZombie() {
		// Bash needs the survival map type; the finally sets NOT_SET back whether or not Bash
		// passes.
		GameStart.client().command("/nightmarecraft MapType set SURVIVAL");
		try {
			GameStart.client().run(Bash.class.getName());
		} finally {
			GameStart.client().command("/nightmarecraft MapType set NOT_SET");
		}
	}

	/**
	 * At night, by keys and look only: Dev holds use with a shield in his off hand and presses attack at a zombie; it
	 * is hit once the shield voucher he picks up has earned its advancement, and with the shield down (a plain click).
	 */
	public static class Bash implements Runnable {
		/**
		 * Both fields are taken when the Runnable is built; dev is the first player in the
		 * server's list.
		 */
		final Minecraft mc = Minecraft.func_71410_x();
		final ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);

		/** The key pressed or let go, as the input callbacks set it. */
		static void key(KeyBinding key, boolean down) {
			KeyBinding.func_197980_a(key.getKey(), down);
		}

		/** An attack click; whether the server's zombie was hurt. */
		boolean attackHits(ZombieEntity zombie) {
			// The zombie is restored to full health before each press, so any health below the
			// maximum afterwards comes from this press alone.
			zombie.func_70606_j(zombie.func_110138_aP());
			zombie.field_70172_ad = 0;
			// Press and release both happen before any tick; the two ticks let the client send the
			// attack and the server apply it.
			key(mc.field_71474_y.field_74312_F, true);
			key(mc.field_71474_y.field_74312_F, false);
			GameStart.client().tick(2);
			return zombie.func_110143_aJ() < zombie.func_110138_aP();
		}

		@Override
		public void run() {
			ServerWorld world = dev.func_71121_q();
			// Three blocks are set at y 63, x 760 to 762, under the spots where Dev (x 760.5) and
			// the zombie (x 762.5) are placed.
			BlockPos at = new BlockPos(760, 64, 760);
			// Position, world time and game mode are saved so that the finally can restore them.
			Vector3d before = dev.func_213303_ch();
			long time = world.func_72820_D();
			GameType mode = dev.field_71134_c.func_73081_b();
			// 18000, the same value the castle-guard scenario uses for night.
			world.func_241114_a_(18000);
			for (int dx = 0; dx < 3; dx++) world.func_175656_a(at.func_177982_a(dx, -1, 0), Blocks.field_150348_b.func_176223_P());
			ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(world);
			zombie.func_94061_f(true);
			// Two blocks along +x from Dev, at the same z of 760.5; the look set below aims Dev at
			// it.
			zombie.func_70107_b(at.func_177958_n() + 2.5D, at.func_177956_o(), at.func_177952_p() + 0.5D);
			world.func_217376_c(zombie);
			dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151041_m));
			dev.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_185159_cQ));
			dev.func_71033_a(GameType.SURVIVAL);
			dev.func_70634_a(at.func_177958_n() + 0.5D, at.func_177956_o(), at.func_177952_p() + 0.5D);
			// Lets the client catch up with the teleport and the new items before any key is
			// pressed.
			GameStart.client().tick(2);
			mc.func_147108_a(null);
			try {
				mc.field_71439_g.field_70177_z = -90.0F;
				mc.field_71439_g.field_70125_A = 0.0F;
				// Use is held for six ticks so the shield is up on both sides before the first
				// attack.
				key(mc.field_71474_y.field_74313_G, true);
				GameStart.client().tick(6);
				assertTrue(dev.func_184585_cz() && mc.field_71439_g.func_184585_cz(), "the shield is up on both sides");
				// The first press comes before the voucher, so without the advancement it must not
				// hurt the zombie.
				assertFalse(attackHits(zombie), "without the advancement the press is dropped");

				// Picking up the voucher earns the advancement; two ticks let canBash turn true on
				// the client as well.
				dev.field_71071_by.func_70441_a(new ItemStack(ModItems.SHIELD_VOUCHER.get()));
				GameStart.client().tick(2);
				assertTrue(((PlayerEntityDuck) dev).canBash() && ((PlayerEntityDuck) mc.field_71439_g).canBash(), "the voucher's advancement lets him bash, on both sides");
				assertTrue(attackHits(zombie), "the bash hits");
				assertTrue(dev.func_184585_cz() && mc.field_71439_g.func_184585_cz(), "the shield stays up");

				// Releasing use lowers the shield, and the last press checks that a plain click
				// still hits.
				key(mc.field_71474_y.field_74313_G, false);
				GameStart.client().tick(2);
				assertFalse(dev.func_184587_cr() || mc.field_71439_g.func_184587_cr(), "letting go of use lowers the shield on both sides");
				assertTrue(attackHits(zombie), "a plain click hits");
			} finally {
				// Released again in case an assertion stopped the run while use was held.
				key(mc.field_71474_y.field_74313_G, false);
				zombie.func_70106_y();
				// Undoes the setup: inventory, the bash flag and the voucher advancement, then the
				// saved mode, position and time; the floor blocks are overwritten with a fixed
				// block rather than their saved states.
				dev.field_71071_by.func_174888_l();
				((PlayerEntityDuck) dev).setCanBash(false);
				Helpers.revokeAdvancement(dev, ModAdvancements.OBTAIN_SHIELD_VOUCHER);
				dev.func_71033_a(mode);
				dev.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
				for (int dx = 0; dx < 3; dx++) world.func_175656_a(at.func_177982_a(dx, -1, 0), Blocks.field_150350_a.func_176223_P());
				world.func_241114_a_(time);
				// A last tick lets the client see the restored state.
				GameStart.client().tick(1);
			}
		}
	}
}
