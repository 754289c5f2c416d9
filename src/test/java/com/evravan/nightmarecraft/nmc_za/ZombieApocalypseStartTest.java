/*
 * Runs server-side checks of starting the zombie apocalypse with the debug command: where Dev
 * lands, what he holds, his game mode and movement rules, what a respawn does, and whether an
 * armour health boost survives saving and loading. Each test first runs WriteTemplate, which
 * writes the template's map type and gives Dev a treasury key for the start to clear. It then
 * issues the command and runs its checks. In finally it runs BackHome, preceded by TakeOffTheSet
 * when armour was put on, to send Dev back to the overworld in survival. The restarted helper
 * writes Dev's data and reads it into a new player in the same world, the way a restart loads him.
 */
package com.evravan.nightmarecraft.nmc_za;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.DynamicDimensionHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.world.data.MapType;

import host.boot.Game;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** /debug start_za copies the zombie apocalypse template into its dimension and sends the player there with the starting kit; its rules apply. */
class ZombieApocalypseStartTest {

	@Test
	void startingTheApocalypseSendsThePlayerInWithTheKitAndItsRules() {
		Game game = GameStart.game();
		game.run(WriteTemplate.class.getName());
		try {
			game.command("/nightmarecraft debug start_za");
			game.run(InTheApocalypse.class.getName());
		} finally {
			game.run(BackHome.class.getName());
		}
	}

	/**
	 * Each call looks Dev up by name again, so code that runs after a respawn gets the player the
	 * list holds now.
	 */
	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	/** The player as a restart reads him back: a new player in his world, given his saved data. */
	static ServerPlayerEntity restarted(ServerPlayerEntity dev) {
		ServerWorld world = dev.func_71121_q();
		ServerPlayerEntity restarted = new ServerPlayerEntity(dev.field_71133_b, world, dev.func_146103_bH(), new PlayerInteractionManager(world));
		// The compound written from dev is read into the new player, so only what the player's
		// saved data holds carries over.
		restarted.func_70020_e(dev.func_189511_e(new CompoundNBT()));
		return restarted;
	}

	static boolean holds(net.minecraft.item.Item item) {
		// Walks every slot index up to the size the inventory reports.
		for (int i = 0; i < dev().field_71071_by.func_70302_i_(); i++) {
			if (dev().field_71071_by.func_70301_a(i).func_77973_b() == item) return true;
		}
		return false;
	}

	/** Runs inside the game: the map's template dimension, whose world data says it is a zombie apocalypse world. */
	public static class WriteTemplate implements Runnable {
		@Override
		public void run() {
			File destination = DynamicDimensionHelper.ANVIL_CONVERTER_FOR_ANVIL_FILE_FIELD.apply(ServerLifecycleHooks.getCurrentServer())
					.func_237291_a_(NMCZAEventHandler.ZA_WORLD_KEY);
			// The template folder sits beside the dimension's own folder, under the same parent,
			// and is given the ZOMBIE_APOCALYPSE map type that InTheApocalypse reads back from the
			// world.
			GameStart.writeMapType(new File(new File(destination.getParentFile(), "zombie_apocalypse_template"), "data"), MapType.ZOMBIE_APOCALYPSE.name());
			// The key gives the start something to clear: InTheApocalypse expects it to be gone,
			// while RespawnWithAKey expects a key given later to stay.
			dev().field_71071_by.func_70441_a(new ItemStack(ModItems.TREASURY_KEY.get()));
		}
	}

	/** Runs inside the game. */
	public static class InTheApocalypse implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			ServerWorld world = dev.func_71121_q();
			assertEquals(NMCZAEventHandler.ZA_WORLD_KEY, world.func_234923_W_());
			assertEquals(MapType.ZOMBIE_APOCALYPSE, Helpers.getMapType(world));
			// 18000 is the fixed time the assert message calls always night.
			assertEquals(18000L, world.func_72820_D(), "always night");

			assertTrue(holds(ModItems.GLOCK.get()), "a Glock to start with");
			assertTrue(holds(Items.field_151041_m));
			assertTrue(!holds(ModItems.TREASURY_KEY.get()), "the inventory is cleared first");
			// 187 pistol rounds are expected in the kit; if the capability is missing, orElse
			// gives -1 and the check fails.
			assertEquals(187, dev.getCapability(ModCapabilities.AMMO).map(ammo -> ammo.getAmmo(AmmoType.PISTOL)).orElse(-1));
			assertEquals(GameType.ADVENTURE, dev.field_71134_c.func_73081_b());
			ServerPlayerEntity restarted = restarted(dev);
			assertEquals(GameType.ADVENTURE, restarted.field_71134_c.func_73081_b(), "kept in the player's data across a restart");

			// The motion has y 0.42 before the jump event; the handler must set only y to 0 and
			// leave x 0.2 and z 0.1 as they were.
			dev.func_213317_d(new Vector3d(0.2, 0.42, 0.1));
			MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(dev));
			assertEquals(new Vector3d(0.2, 0.0, 0.1), dev.func_213322_ci(), "no jumping");
			// Knockback is expected to set y to -0.75, pushing Dev down instead of up.
			MinecraftForge.EVENT_BUS.post(new LivingKnockBackEvent(dev, 0.4F, 1.0, 0.0));
			assertEquals(-0.75, dev.func_213322_ci().field_72448_b, "knockback pushes down");
		}
	}

	/** Runs inside the game. */
	public static class BackHome implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			// Dev is teleported to 0, 64, 0 in the overworld first, so the resets that follow act
			// on him outside the apocalypse dimension.
			ServerHelper.teleport(dev, ServerHelper.overworld, 0, 64, 0, 0, 0);
			dev.func_71033_a(GameType.SURVIVAL);
			dev.field_71071_by.func_174888_l();
			dev.func_213317_d(Vector3d.field_186680_a);
			dev.func_184197_b("nmcza_newgame_started");
		}
	}

	@Test
	void aRespawnedPlayerIsNotGivenTheStartAgain() {
		Game game = GameStart.game();
		game.run(WriteTemplate.class.getName());
		try {
			game.command("/nightmarecraft debug start_za");
			game.run(RespawnWithAKey.class.getName());
		} finally {
			game.run(BackHome.class.getName());
		}
	}

	@Test
	void theFullArmourSetBoostIsKeptAcrossARestart() {
		Game game = GameStart.game();
		game.run(WriteTemplate.class.getName());
		try {
			game.command("/nightmarecraft debug start_za");
			game.run(FullDiamondSet.class.getName());
		} finally {
			game.run(TakeOffTheSet.class.getName());
			game.run(BackHome.class.getName());
		}
	}

	/** Runs inside the game: Dev's data is written and read back into a new player, as a restart does. */
	public static class FullDiamondSet implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			// Slots 36 to 39 take the four diamond pieces, the slots TakeOffTheSet empties again.
			dev.field_71071_by.func_70299_a(36, new ItemStack(Items.field_151175_af));
			dev.field_71071_by.func_70299_a(37, new ItemStack(Items.field_151173_ae));
			dev.field_71071_by.func_70299_a(38, new ItemStack(Items.field_151163_ad));
			dev.field_71071_by.func_70299_a(39, new ItemStack(Items.field_151161_ac));
			// Health is set to the maximum so that the assert sees the boosted 40.
			dev.func_70606_j(dev.func_110138_aP());
			assertEquals(40.0F, dev.func_110143_aJ(), "the diamond set's boost");

			// The reloaded player must show 40 for both maximum and current health; if the boost
			// were lost, the saved health would be cut down to the default maximum.
			ServerPlayerEntity restarted = restarted(dev);
			assertEquals(40.0F, restarted.func_110138_aP(), "the boost is kept in the player's data");
			assertEquals(40.0F, restarted.func_110143_aJ(), "the saved health is not cut to the default maximum");
		}
	}

	/** Runs inside the game: the armour slots are emptied as a player does, so the mod takes its boost off. */
	public static class TakeOffTheSet implements Runnable {
		@Override
		public void run() {
			// Emptying the four slots lets the mod take the boost off; health is then set to the
			// new maximum.
			for (int slot = 36; slot < 40; slot++) dev().field_71071_by.func_70299_a(slot, ItemStack.field_190927_a);
			dev().func_70606_j(dev().func_110138_aP());
		}
	}

	/** Runs inside the game: the respawn the death screen's button asks the server for. */
	public static class RespawnWithAKey implements Runnable {
		@Override
		public void run() {
			// The key is given just before the respawn. It is still held afterwards, so the
			// first-join reset, which clears the inventory, did not run again, and Dev is still in
			// the apocalypse dimension.
			dev().field_71071_by.func_70441_a(new ItemStack(ModItems.TREASURY_KEY.get()));
			ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232644_a_(dev(), false);
			assertEquals(NMCZAEventHandler.ZA_WORLD_KEY, dev().field_70170_p.func_234923_W_());
			assertTrue(holds(ModItems.TREASURY_KEY.get()), "the first-join reset does not run again");
		}
	}
}
