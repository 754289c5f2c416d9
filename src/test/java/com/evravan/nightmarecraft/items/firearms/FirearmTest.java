/*
 * Tests the mod's firearms on the server, with packets sent as the client would. The main test
 * chains Arm, Reload and Shoot with ticks between them: ammo items in the inventory go into the
 * player's ammo capability, a reload packet fills the Glock's magazine from it, and a shoot packet
 * fires at a pig placed five blocks ahead. Refused checks three shots that must not fire, Bayonet
 * fits an attachment through the attachments container, and FireRpg with RocketHit follow a rocket
 * to a pig 24 blocks away. Static fields carry values between runnables, because each one is
 * created and run by class name.
 */
package com.evravan.nightmarecraft.items.firearms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem.AttachmentTypes;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentsContainer;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.network.PacketReload;
import com.evravan.nightmarecraft.items.firearms.network.PacketShoot;
import com.evravan.nightmarecraft.network.PacketHandler;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** Ammo items are absorbed, R reloads the held gun from that ammo, a left click fires it at a target. */
class FirearmTest {

	@Test
	void ammoIsAbsorbedThenTheGlockReloadsAndShootsAPig() {
		// Arm, then 10 ticks for the ammo stack to be absorbed, then Reload, then 30 ticks for the
		// reload to finish, then Shoot.
		Game game = GameStart.game();
		game.run(Arm.class.getName());
		game.tick(10);
		game.run(Reload.class.getName());
		game.tick(30);
		game.run(Shoot.class.getName());
	}

	@Test
	void noShotDuringTheCooldownWithAnEmptyMagazineOrWithATwoHandedGunAndAFullOffHand() {
		GameStart.game().run(Refused.class.getName());
	}

	/**
	 * The first player on the server; every runnable here acts on that player.
	 */
	static ServerPlayerEntity player() {
		return ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
	}

	/** The pistol rounds Dev carried before the test (other tests may have given some). */
	static int carriedBefore;

	/**
	 * Reads the capability's count for one ammo type; resolve().get() throws if the player has no
	 * ammo capability.
	 */
	static int carried(AmmoType type) {
		return player().getCapability(ModCapabilities.AMMO).resolve().get().getAmmo(type);
	}

	public static class Arm implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			// A world with no map type leaves the joined player a spectator, who cannot shoot or reload.
			player.func_71033_a(GameType.SURVIVAL);
			carriedBefore = carried(AmmoType.PISTOL);
			// Selects hotbar slot 0, so the Glock placed there is the held item that Reload and
			// Shoot read.
			player.field_71071_by.field_70461_c = 0;
			player.field_71071_by.field_70462_a.set(0, new ItemStack(ModItems.GLOCK.get()));
			// Slot 5 holds the 20 pistol rounds that should be absorbed during the 10 ticks that
			// follow.
			player.field_71071_by.field_70462_a.set(5, ModItems.AMMO_PISTOL.get().createStack(20));
		}
	}

	public static class Reload implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			// The check is relative to the saved count, so ammo left by other tests doesn't break
			// it.
			assertEquals(carriedBefore + 20, carried(AmmoType.PISTOL), "the ammo stack went into the ammo capability");
			assertTrue(player.field_71071_by.field_70462_a.get(5).func_190926_b(), "the ammo stack is used up");
			PacketHandler.INSTANCE.sendToServer(new PacketReload());
			GameStart.game().tick(1);
			// The RELOAD tag is set to 1 when the packet is handled and raised to 2 by the held
			// gun's tick.
			assertEquals(2, player.func_184614_ca().func_196082_o().func_74762_e(FirearmItem.RELOAD), "reload started (1), then counted by the held gun's tick");
		}
	}

	public static class Shoot implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			ItemStack glock = player.func_184614_ca();
			assertEquals(17, FirearmItem.getAmmo(glock), "a full magazine after reloadTime ticks");
			// The magazine holds 17, so of the 20 rounds absorbed, 3 are still carried.
			assertEquals(carriedBefore + 3, carried(AmmoType.PISTOL), "17 of 20 rounds were taken");

			ServerWorld world = player.func_71121_q();
			// At (0.5, 100, 0.5) with yaw and pitch at 0, the player looks along +z toward the pig
			// at (0.5, 101, 5.5), 5 blocks ahead.
			player.func_70107_b(0.5, 100, 0.5);
			player.field_70177_z = 0;
			player.field_70125_A = 0;
			PigEntity pig = new PigEntity(net.minecraft.entity.EntityType.field_200784_X, world);
			pig.func_70107_b(0.5, 101.0, 5.5);
			world.func_217376_c(pig);
			float before = pig.func_110143_aJ();
			PacketHandler.INSTANCE.sendToServer(new PacketShoot(false));
			GameStart.game().tick(1);
			// One shot drops the magazine from 17 to 16.
			assertEquals(16, FirearmItem.getAmmo(glock), "one round fired");
			assertEquals(before - 8, pig.func_110143_aJ(), 0.001, "the glock's 8 damage reached the pig");
			assertEquals("nightmarecraft:glock_shoot", ((FirearmItem) glock.func_77973_b()).fireSoundTracks.get(0).sound.get().getRegistryName().toString(),
					"the shot's sound, given to each gun at item registration");
			pig.func_70106_y();
		}
	}

	public static class Refused implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			player.func_71033_a(GameType.SURVIVAL);
			player.field_71071_by.field_70461_c = 0;
			ItemStack glock = new ItemStack(ModItems.GLOCK.get());
			// A full Glock magazine holds 17, so one shot leaves 16.
			FirearmItem.setFullyLoaded(glock);
			player.field_71071_by.field_70462_a.set(0, glock);
			PacketHandler.INSTANCE.sendToServer(new PacketShoot(false));
			// Two shoot packets handled in the same tick; only the first may fire.
			PacketHandler.INSTANCE.sendToServer(new PacketShoot(false));
			GameStart.game().tick(1);
			assertEquals(16, FirearmItem.getAmmo(glock), "the second click falls in the fire-rate cooldown");

			// A new Glock starts with no rounds.
			ItemStack empty = new ItemStack(ModItems.GLOCK.get());
			player.field_71071_by.field_70462_a.set(0, empty);
			PacketHandler.INSTANCE.sendToServer(new PacketShoot(false));
			GameStart.game().tick(1);
			assertEquals(0, FirearmItem.getAmmo(empty));
			// FIRE_COUNTER stays 0 because the shot was refused, not just left unrecorded.
			assertEquals(0, empty.func_196082_o().func_74762_e(FirearmItem.FIRE_COUNTER), "an empty gun does not fire");

			ItemStack ak = new ItemStack(ModItems.AK47.get());
			// A full AK47 holds 30 rounds.
			FirearmItem.setFullyLoaded(ak);
			player.field_71071_by.field_70462_a.set(0, ak);
			// An item in off-hand slot 0 must stop the two-handed AK47 from firing.
			player.field_71071_by.field_184439_c.set(0, new ItemStack(net.minecraft.item.Items.field_151055_y));
			PacketHandler.INSTANCE.sendToServer(new PacketShoot(false));
			GameStart.game().tick(1);
			assertEquals(30, FirearmItem.getAmmo(ak), "a two-handed gun needs an empty off hand");
			player.field_71071_by.field_184439_c.set(0, ItemStack.field_190927_a);
			PacketHandler.INSTANCE.sendToServer(new PacketShoot(false));
			GameStart.game().tick(1);
			// With the off hand empty, the same packet fires: 30 becomes 29.
			assertEquals(29, FirearmItem.getAmmo(ak));
			player.field_71071_by.field_70462_a.set(0, ItemStack.field_190927_a);
		}
	}

	/** A bayonet shift-clicked into the AK47's attachments screen is found on the gun as its bayonet, not as a flashlight. */
	@Test
	void aBayonetPutOnTheAk47IsEquippedAsItsBayonet() {
		GameStart.game().run(Bayonet.class.getName());
	}

	public static class Bayonet implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			ItemStack ak = new ItemStack(ModItems.AK47.get());
			// The container is built on the same ItemStack, so whatever it attaches is seen on ak
			// itself.
			AttachmentsContainer menu = new AttachmentsContainer(0, player.field_71071_by, ak);
			// Main inventory index 9 is the first slot past the hotbar, which the screen shows as
			// its slot 0.
			player.field_71071_by.field_70462_a.set(9, new ItemStack(ModItems.AK47_BAYONET.get()));
			menu.func_82846_b(player, 0); // the first main-inventory slot of the screen
			assertTrue(player.field_71071_by.field_70462_a.get(9).func_190926_b(), "the bayonet went onto the gun");
			assertTrue(AttachmentItem.equippedAttachment(ak, AttachmentTypes.BAYONET));
			assertTrue(AttachmentItem.hasType(ak, AttachmentTypes.BAYONET));
			// The bayonet must not be registered under the flashlight type as well.
			assertFalse(AttachmentItem.equippedAttachment(ak, AttachmentTypes.TACTICAL_FLASHLIGHT));
		}
	}

	/**
	 * Set by FireRpg and read by RocketHit after the 40-tick flight.
	 */
	static PigEntity target;
	/**
	 * The shooter's health just before firing, compared with RocketHit's value afterward.
	 */
	static float playerHealth;

	/** An RPG-7 rocket flies from the shooter to the pig ahead and explodes there, sparing the shooter. */
	@Test
	void theRpgRocketFliesToItsTarget() {
		Game game = GameStart.game();
		game.run(FireRpg.class.getName());
		game.tick(40);
		game.run(RocketHit.class.getName());
	}

	public static class FireRpg implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			player.func_71033_a(GameType.SURVIVAL);
			// Full health first, so any blast damage would show as a drop.
			player.func_70606_j(player.func_110138_aP());
			playerHealth = player.func_110143_aJ();
			player.func_70107_b(0.5, 100, 0.5);
			player.field_70177_z = 0;
			player.field_70125_A = 0;
			target = new PigEntity(net.minecraft.entity.EntityType.field_200784_X, player.func_71121_q());
			// A block at (0, 99, 24) gives the pig something to stand on at (0.5, 100, 24.5), 24
			// blocks ahead along +z.
			player.func_71121_q().func_175656_a(new BlockPos(0, 99, 24), Blocks.field_150348_b.func_176223_P());
			target.func_70107_b(0.5, 100.0, 24.5);
			player.func_71121_q().func_217376_c(target);
			ItemStack rpg = new ItemStack(ModItems.RPG_7.get());
			FirearmItem.setFullyLoaded(rpg);
			player.field_71071_by.field_70461_c = 0;
			player.field_71071_by.field_70462_a.set(0, rpg);
			// Fires the rocket; the test method then waits 40 ticks before RocketHit checks the
			// result.
			PacketHandler.INSTANCE.sendToServer(new PacketShoot(false));
		}
	}

	public static class RocketHit implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			// Any health lost means the blast reached the pig.
			assertTrue(target.func_110143_aJ() < target.func_110138_aP(), "the rocket's blast reached the pig");
			// Unchanged health shows the shooter took no damage, 24 blocks from the blast.
			assertEquals(playerHealth, player.func_110143_aJ(), "the shooter is spared");
			target.func_70106_y();
			// Removes the support block that FireRpg placed.
			player.func_71121_q().func_217377_a(new BlockPos(0, 99, 24), false);
			player.field_71071_by.field_70462_a.set(0, ItemStack.field_190927_a);
		}
	}
}
