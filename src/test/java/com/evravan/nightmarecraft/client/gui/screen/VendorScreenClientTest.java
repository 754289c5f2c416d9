/*
 * Exercises the vendor screen against the server's coin and deposit-box state. supremacyOnClient
 * fakes the advancement sync: it puts a supremacy cake advancement and its progress straight into
 * the client's advancement manager, and the screen uses that to let trades be picked or refuse
 * them. Buy, Blocked and DepositBox each open a vendor on the server, tick so the screen arrives,
 * and call render before every read of button flags. Coin counts are set to fixed amounts first,
 * so the results do not depend on what earlier tests spent.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.bank.DepositBoxCapability;
import com.evravan.nightmarecraft.capabilities.bank.IDepositBox;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.trade_system.Vendors;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.Criterion;
import net.minecraft.client.multiplayer.ClientAdvancementManager;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

/**
 * The vendor screen lists the vendor's tiers and trades and buys x1/x10/x64 through the server. The
 * deposit-box key bought on the screen closes it.
 */
class VendorScreenClientTest {

	@Test
	void aTierIsOpenedATradeChosenAndBoughtTenTimes() {
		GameStart.client().run(Buy.class.getName());
	}

	@Test
	void withoutTheSupremacyCakeTheTradesCannotBeChosen() {
		GameStart.client().run(Blocked.class.getName());
	}

	@Test
	void theDepositBoxKeyBoughtOnTheScreenClosesIt() {
		GameStart.client().run(DepositBox.class.getName());
	}

	/**
	 * Draws the screen once with a fresh matrix stack, the mouse at 0, 0 and a zero partial tick,
	 * so the button flags read afterwards match the screen's current state.
	 */
	static void render(VendorScreen screen) {
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
	}

	/** What the server's advancement sync gives the client: the gold supremacy cake eaten, or not. */
	static void supremacyOnClient(boolean eaten) {
		supremacyOnClient(1, eaten);
	}

	/** The same for the supremacy cake of that tier (2: emerald). */
	static void supremacyOnClient(int tier, boolean eaten) {
		// A single criterion named "eaten" is the only requirement, so the progress counts as done
		// exactly when that criterion is granted.
		Map<String, Criterion> criteria = Collections.singletonMap("eaten", new Criterion());
		String[][] requirements = { { "eaten" } };
		// The tier is appended to the id: tier 2 gives nightmarecraft:cakes/eat_supremacy_cake_2.
		Advancement cake = new Advancement(new ResourceLocation("nightmarecraft", "cakes/eat_supremacy_cake_" + tier), null, null, AdvancementRewards.field_192114_a, criteria, requirements);
		ClientAdvancementManager advancements = Ui.mc().field_71439_g.field_71174_a.func_191982_f();
		// The advancement and its progress are written on the client by the test itself, with no
		// packet from the server.
		advancements.func_194229_a().add(Collections.singleton(cake));
		AdvancementProgress progress = new AdvancementProgress();
		progress.func_192099_a(criteria, requirements);
		if (eaten) progress.func_192109_a("eaten");
		advancements.field_192803_d.put(cake, progress);
	}

	public static class Buy implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = Ui.serverPlayer();
			supremacyOnClient(true);
			// Adds 100 minus the gold held, so the player ends with exactly 100: with 40 held, 60
			// is added.
			CoinCapability.add(player, CoinCapability.Type.GOLD, 100 - CoinCapability.get(player, CoinCapability.Type.GOLD));
			Vendors.CROPS.get().openGui(player, new StringTextComponent("Plants"));
			Ui.tick();

			VendorScreen screen = (VendorScreen) Ui.screen();
			List<Button> buttons = Ui.buttons(screen);
			assertEquals(10, buttons.size(), "seven rows and the x1, x10 and x64 buttons");
			render(screen);
			assertTrue(buttons.get(2).field_230694_p_);
			assertFalse(buttons.get(3).field_230694_p_, "three tiers: rows 4 to 7 are hidden");

			Ui.click(screen, buttons.get(0)); // the "normal" tier
			render(screen);
			assertTrue(buttons.get(6).field_230694_p_, "the tier's trades fill the rows");
			Ui.click(screen, buttons.get(2)); // 7 gold for a carrot
			render(screen);
			assertTrue(buttons.get(7).field_230693_o_);
			assertTrue(buttons.get(8).field_230693_o_);
			assertFalse(buttons.get(9).field_230693_o_, "x64 costs 448 of the 100 gold");

			// buttons.get(8) is x10: ten carrots at 7 gold cost 70 of the 100, which leaves the 30
			// checked next.
			Ui.click(screen, buttons.get(8));
			Ui.tick();
			assertEquals(30, CoinCapability.get(player, CoinCapability.Type.GOLD));
			int carrots = 0;
			// The bought carrots are counted among the item entities near the player, since the
			// purchase hands them over as drops.
			for (ItemEntity drop : player.field_70170_p.func_217357_a(ItemEntity.class, player.func_174813_aQ().func_186662_g(2))) {
				if (drop.func_92059_d().func_77973_b() == Items.field_151172_bF) carrots += drop.func_92059_d().func_190916_E();
			}
			assertEquals(10, carrots, "ten carrots handed to the player");
			// One more tick brings the server's new coin count to the client before x10 is checked
			// again.
			Ui.tick();
			render(screen);
			assertFalse(buttons.get(8).field_230693_o_, "30 gold no longer pays for ten");

			// Key 256 is sent twice: the first press leaves the tier and keeps the same screen,
			// and the second closes it.
			screen.func_231046_a_(256, 0, 0);
			assertSame(screen, Ui.screen(), "escape inside a tier goes back to the tier list");
			screen.func_231046_a_(256, 0, 0);
			assertNull(Ui.screen());
		}
	}

	public static class Blocked implements Runnable {
		@Override
		public void run() {
			// With the cake marked uneaten, the tier's trade rows must stay inactive while the
			// back button stays active.
			supremacyOnClient(false);
			Vendors.CROPS.get().openGui(Ui.serverPlayer(), new StringTextComponent("Plants"));
			Ui.tick();
			VendorScreen screen = (VendorScreen) Ui.screen();
			List<Button> buttons = Ui.buttons(screen);
			render(screen);
			Ui.click(screen, buttons.get(0));
			render(screen);
			assertTrue(buttons.get(0).field_230693_o_, "the way back is open");
			assertFalse(buttons.get(1).field_230693_o_, "a trade is refused");
			Ui.mc().func_147108_a(null);
		}
	}

	/** The deposit-box vendor's trade handler closes the screen on the server, so the client's closes before the refresh. */
	public static class DepositBox implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = Ui.serverPlayer();
			// The capability must be present; its bought flag is reset in finally so later tests
			// start with an unbought key.
			IDepositBox box = player.getCapability(DepositBoxCapability.DEPOSIT_BOX_CAPABILITY).orElseThrow(IllegalStateException::new);
			supremacyOnClient(2, true);
			// Sets the emeralds to exactly 700; the key costs 693 of them, leaving the 7 checked
			// after the trade.
			CoinCapability.add(player, CoinCapability.Type.EMERALD, 700 - CoinCapability.get(player, CoinCapability.Type.EMERALD));
			try {
				Vendors.DEPOSIT_BOX.get().openGui(player, new StringTextComponent("Deposit Box"));
				Ui.tick();
				VendorScreen screen = (VendorScreen) Ui.screen();
				List<Button> buttons = Ui.buttons(screen);
				render(screen);
				Ui.click(screen, buttons.get(0)); // the key, the only row
				render(screen);
				Ui.click(screen, buttons.get(7)); // Trade
				// A client whose screen stayed open loops in the refresh; stop it and fail.
				Thread tick = new Thread(Ui::tick);
				// The tick runs on a daemon thread joined for five seconds; if it is still running
				// after that, it is stopped and the test fails instead of the whole run hanging.
				tick.setDaemon(true);
				tick.start();
				tick.join(5000);
				if (tick.isAlive()) {
					tick.stop();
					fail("the client hangs in the vendor screen's refresh");
				}
				assertTrue(box.bought());
				assertEquals(7, CoinCapability.get(player, CoinCapability.Type.EMERALD));
				assertNull(Ui.screen(), "the trade closed the client's screen");
				// On each side both container fields must hold the same object, the sign used here
				// that the vendor's container was closed.
				assertSame(player.field_71069_bz, player.field_71070_bA);
				assertSame(Ui.mc().field_71439_g.field_71069_bz, Ui.mc().field_71439_g.field_71070_bA);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			} finally {
				box.setBought(false);
				supremacyOnClient(2, false);
				Ui.mc().func_147108_a(null);
			}
		}
	}
}
