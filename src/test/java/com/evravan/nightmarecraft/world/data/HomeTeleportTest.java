/*
 * Exercises the home and castle teleport keys end to end. Each scenario runs inside a GameStart
 * game, sends the key's C2S packet through PacketHandler, and ticks once so the server handles it.
 * It then checks the player's position and the cooldowns kept in HomeCakeData. The home key needs
 * the tp flag that the home cake sets, and each player tick counts its cooldown down. The castle
 * key does nothing outside the Castle anti-grief region.
 */
package com.evravan.nightmarecraft.world.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.C2SCastleTpPressedPackage;
import com.evravan.nightmarecraft.network.server.C2SHomeTpPressedPackage;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class HomeTeleportTest {

	/**
	 * The home key's target; the asserts compare exact positions, so this must equal where the
	 * server sends the player.
	 */
	private static final Vector3d HOME = new Vector3d(-117.0, 75.0, 1775.0);

	@Test
	void theHomeKeyTeleportsOnlyAfterTheHomeCakeAndThenWaitsForTheCooldown() {
		GameStart.game().run(Home.class.getName());
	}

	@Test
	void theCastleUnstuckTeleportWorksInsideTheCastleOnceUntilItsCooldownRunsOut() {
		GameStart.game().run(Castle.class.getName());
	}

	/**
	 * Takes the first player on the server and puts them in survival, so each scenario runs under
	 * survival rules whatever the world's mode.
	 */
	static ServerPlayerEntity survivalPlayer() {
		ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
		player.func_71033_a(GameType.SURVIVAL);
		return player;
	}

	public static class Home implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = survivalPlayer();
			ServerWorld world = player.func_71121_q();
			HomeCakeData data = HomeCakeData.getDefaultInstance(world);
			// Clears the flag and the cooldown first, so the first press is a real negative case
			// even if an earlier run left them set.
			data.setTp(player, false);
			data.setCooldown(player, 0);
			player.func_70634_a(10, 70, 10);

			PacketHandler.INSTANCE.sendToServer(new C2SHomeTpPressedPackage());
			GameStart.game().tick(1);
			assertEquals(new Vector3d(10, 70, 10), player.func_213303_ch(), "no home cake eaten: no teleport");

			ItemStack cake = new ItemStack(ModItems.HOME_CAKE.get());
			// Applies the cake item's effect to the player directly; the next assert requires it
			// to set the tp flag.
			cake.func_77973_b().func_77654_b(cake, world, player);
			assertTrue(data.isTp(player));
			PacketHandler.INSTANCE.sendToServer(new C2SHomeTpPressedPackage());
			GameStart.game().tick(1);
			assertEquals(HOME, player.func_213303_ch());
			// The teleport sets 72000, and the same tick's player update already counted one off,
			// leaving 71999.
			assertEquals(71999, data.getCooldown(player), "72000, and the player tick counts the cooldown down");

			player.func_70634_a(10, 70, 10);
			PacketHandler.INSTANCE.sendToServer(new C2SHomeTpPressedPackage());
			GameStart.game().tick(1);
			assertEquals(new Vector3d(10, 70, 10), player.func_213303_ch(), "cooling down: no teleport");

			// A cooldown of 1 plus one posted server-side START player tick runs the countdown
			// once to 0, so the next press may teleport.
			data.setCooldown(player, 1);
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, player));
			PacketHandler.INSTANCE.sendToServer(new C2SHomeTpPressedPackage());
			GameStart.game().tick(1);
			assertEquals(HOME, player.func_213303_ch(), "cooldown over: teleports again");
			data.setTp(player, false);
			data.setCooldown(player, 0);
		}
	}

	public static class Castle implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = survivalPlayer();
			HomeCakeData data = HomeCakeData.getDefaultInstance(player.func_71121_q());
			// A survival map's start adds its anti-grief regions, the Castle among them.
			AntiGriefSavedData regions = AntiGriefSavedData.get(player.func_71121_q());
			// Snapshot of the region names, so finally removes only the regions this test added
			// and keeps the world's own.
			Set<String> before = new HashSet<>(regions.getRegionsByName().keySet());
			AntiGriefSavedData.addSurvivalRegions();
			try {
				castleTeleport(player, data);
			} finally {
				// A copy of the names is streamed, so removeRegion does not change the set being
				// walked.
				new HashSet<>(regions.getRegionsByName().keySet()).stream().filter(n -> !before.contains(n)).forEach(regions::removeRegion);
			}
		}

		private static void castleTeleport(ServerPlayerEntity player, HomeCakeData data) {
			// Clears any castle cooldown and lets one player tick run on it before the first
			// press.
			data.setCastleCooldown(player, 0);
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, player));

			player.func_70634_a(500, 70, 500); // outside the Castle region
			PacketHandler.INSTANCE.sendToServer(new C2SCastleTpPressedPackage());
			GameStart.game().tick(1);
			assertEquals(new Vector3d(500, 70, 500), player.func_213303_ch());

			player.func_70634_a(-100, 70, 500); // inside it
			PacketHandler.INSTANCE.sendToServer(new C2SCastleTpPressedPackage());
			GameStart.game().tick(1);
			// Inside the region, the player lands on the fixed castle point rather than near where
			// they stood.
			assertEquals(new Vector3d(-117.0, 67.0, 699.0), player.func_213303_ch());

			player.func_70634_a(-100, 70, 500);
			PacketHandler.INSTANCE.sendToServer(new C2SCastleTpPressedPackage());
			GameStart.game().tick(1);
			assertEquals(new Vector3d(-100, 70, 500), player.func_213303_ch(), "cooling down: no teleport");
			// Resets the cooldown the teleport started, so a later run starts with the key ready.
			data.setCastleCooldown(player, 0);
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, player));
		}
	}

	@Test
	void aSecondPlayerOnlineDoesNotSpeedUpTheHomeCooldown() {
		GameStart.game().run(TwoPlayers.class.getName());
	}

	public static class TwoPlayers implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = survivalPlayer();
			HomeCakeData data = HomeCakeData.getDefaultInstance(player.func_71121_q());
			// A second player joins 2 blocks along x, so that two players are online during the
			// tick.
			ServerPlayerEntity alpha = GameStart.joinAlpha(player.func_71121_q(), player.func_226277_ct_() + 2.0D, player.func_226278_cu_(), player.func_226281_cx_(), 90.0F);
			try {
				data.setCooldown(player, 100);
				GameStart.game().tick(1);
				// Starting from 100, one game tick must give 99; 98 would mean the countdown ran
				// once per online player.
				assertEquals(99, data.getCooldown(player), "one tick counts Dev's cooldown down once, not once per player online");
			} finally {
				data.setCooldown(player, 0);
				Helpers.wipeAdvancements(alpha);
				ServerLifecycleHooks.getCurrentServer().func_184103_al().func_72367_e(alpha);
			}
		}
	}
}
