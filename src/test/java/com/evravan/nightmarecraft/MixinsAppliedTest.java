/*
 * Checks, in the shared game started by GameStart.game(), behaviour the mod changes in vanilla
 * code: sword damage, daylight burning of zombies, half speed in a cobweb or berry bush on EASY,
 * armor stand reach, a bash flag that survives death, and command rights. Each test hands the game
 * the class name of a nested Runnable, which runs inside the game. The movement and armor stand
 * checks use the Dev player and put back what they change in finally blocks.
 */
package com.evravan.nightmarecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.ducks.PlayerEntityDuck;
import com.evravan.nightmarecraft.init.ModItems;
import com.mojang.authlib.GameProfile;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class MixinsAppliedTest {

	@Test
	void commonSetupSetsSwordDamageThroughTheAccessorAndZombiesDoNotBurn() {
		GameStart.game().run(InGame.class.getName());
	}

	/** Runs inside the game, where the mixins are applied to the stand-in's classes. */
	public static class InGame implements Runnable {
		@Override
		public void run() {
			// ModEventHandler.tweakVanillaItemProperties casts the diamond sword to SwordItemAccess during common setup.
			assertEquals(70.0F, ((SwordItem) Items.field_151048_u).func_200894_d());
			ZombieEntity zombie = new ZombieEntity(ServerLifecycleHooks.getCurrentServer().func_241755_D_());
			try {
				// The method is reached by reflection: getDeclaredMethod finds it only when
				// ZombieEntity itself declares it, and setAccessible allows the call whatever its
				// access.
				Method burns = ZombieEntity.class.getDeclaredMethod("shouldBurnInDay");
				burns.setAccessible(true);
				assertFalse((Boolean) burns.invoke(zombie), "ZombieShouldBurnInDayMixin cancels daylight burning");
			} catch (ReflectiveOperationException e) {
				// Runnable.run cannot throw the checked reflection exceptions, so they are
				// rethrown as a failure of the test.
				throw new AssertionError(e);
			}
		}
	}

	@Test
	void onEasyAPlayerInACobwebMovesAtHalfSpeed() {
		GameStart.game().run(Cobweb.class.getName());
	}

	@Test
	void onEasyAPlayerInASweetBerryBushMovesAtHalfSpeed() {
		GameStart.game().run(BerryBush.class.getName());
	}

	/** Runs inside the game: EntityMixin gives a player on EASY in a cobweb the motion multiplier 0.5 (the web's is 0.25). */
	public static class Cobweb implements Runnable {
		@Override
		public void run() {
			halfSpeedIn(Blocks.field_196553_aF);
		}
	}

	/** Runs inside the game: the same 0.5 in a sweet berry bush (the bush's is 0.8). */
	public static class BerryBush implements Runnable {
		@Override
		public void run() {
			halfSpeedIn(Blocks.field_222434_lW);
		}
	}

	@Test
	void aCreativePlayersInteractAtGivesArmsToAnArmorStandSixPointOneBlocksAway() {
		GameStart.game().run(ArmorStandArms.class.getName());
	}

	/**
	 * Runs inside the game: the client's interact-at on an armor stand 6.1 blocks away reaches it through
	 * ServerPlayNetHandlerMixin's bounding-box reach, and the arms upgrade gives it arms.
	 */
	public static class ArmorStandArms implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			ArmorStandEntity stand = EntityType.field_200789_c.func_200721_a(dev.func_71121_q());
			stand.func_70107_b(dev.func_226277_ct_() + 6.1D, dev.func_226278_cu_(), dev.func_226281_cx_());
			dev.func_71121_q().func_217376_c(stand);
			// Game mode and held item are saved first, so the finally block can give Dev back both
			// after the switch to creative and the upgrade item.
			GameType mode = dev.field_71134_c.func_73081_b();
			ItemStack held = dev.func_184614_ca();
			dev.func_71033_a(GameType.CREATIVE);
			dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.ARMOR_STAND_ARMS_UPGRADE.get()));
			try {
				// The handler method is called directly on the server with a hit vector of (0, 1,
				// 0), in place of the client's interact-at packet.
				dev.field_71135_a.processUseEntity(stand, false, Hand.MAIN_HAND, new Vector3d(0.0D, 1.0D, 0.0D));
				assertTrue(stand.func_175402_q(), "the stand has arms");
			} finally {
				stand.func_70106_y();
				dev.func_71033_a(mode);
				dev.func_184611_a(Hand.MAIN_HAND, held);
			}
		}
	}

	@Test
	void aPlayerWhoEarnedTheShieldVoucherCanBashAndStillCanAfterADeath() {
		GameStart.game().run(BashFlag.class.getName());
	}

	/** Runs inside the game: PlayerEntityMixin's bash flag goes on when a picked-up voucher earns its advancement, and stays on after a death. */
	public static class BashFlag implements Runnable {
		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ServerWorld world = server.func_241755_D_();
			// A fresh player with a random id joins, so the check starts from a player other than
			// Dev.
			ServerPlayerEntity player = new ServerPlayerEntity(server, world, new GameProfile(UUID.randomUUID(), "player_delta"), new PlayerInteractionManager(world));
			new ServerPlayNetHandler(server, new NetworkManager(), player);
			server.func_184103_al().func_72355_a(null, player);
			player.field_71071_by.func_70441_a(new ItemStack(ModItems.SHIELD_VOUCHER.get()));
			// The flag is read only after one game tick, which gives the game a tick to act on the
			// voucher in the inventory.
			GameStart.game().tick(1);
			assertTrue(((PlayerEntityDuck) player).canBash(), "the voucher's advancement turns bashing on");
			player.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
			// Respawning returns a new player object, so the flag must have been carried over to
			// it for the second check to pass.
			ServerPlayerEntity respawned = server.func_184103_al().func_232644_a_(player, false);
			server.func_184103_al().func_72367_e(respawned);
			assertTrue(((PlayerEntityDuck) respawned).canBash(), "and it is back after the death");
		}
	}

	/**
	 * Puts the block at (760, 64, 760) on EASY, moves Dev to its centre and moves him 0.2 along x
	 * twice. Only the second move is measured, since in vanilla a block's motion multiplier is
	 * picked up during one move and applied to the next. Expected: 0.2 × 0.5 = 0.1, where the
	 * cobweb's own 0.25 would give 0.05 and the bush's 0.8 would give 0.16.
	 */
	private static void halfSpeedIn(Block block) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		ServerPlayerEntity dev = server.func_184103_al().func_152612_a("Dev");
		Vector3d before = dev.func_213303_ch();
		Difficulty difficulty = server.func_241755_D_().func_175659_aa();
		BlockPos at = new BlockPos(760, 64, 760);
		server.func_147139_a(Difficulty.EASY, true);
		server.func_241755_D_().func_175656_a(at, block.func_176223_P());
		// Block, difficulty and Dev's position are put back whatever the outcome, because the game
		// and Dev are shared with the other tests.
		try {
			dev.func_70634_a(at.func_177958_n() + 0.5, at.func_177956_o(), at.func_177952_p() + 0.5);
			dev.func_213315_a(MoverType.SELF, new Vector3d(0.2D, 0.0D, 0.0D));
			double x = dev.func_226277_ct_();
			dev.func_213315_a(MoverType.SELF, new Vector3d(0.2D, 0.0D, 0.0D));
			assertEquals(0.1D, dev.func_226277_ct_() - x, 1.0E-6D, "half of the move, in the " + block.getRegistryName());
		} finally {
			server.func_241755_D_().func_175656_a(at, Blocks.field_150350_a.func_176223_P());
			server.func_147139_a(difficulty, true);
			dev.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
		}
	}

	@Test
	void onlyAnOperatorNamedAsADeveloperCanSendCommands() {
		GameStart.game().run(DevNames.class.getName());
	}

	/** Runs inside the game (production): PlayerListMixin gives a developer name no command rights of its own. */
	public static class DevNames implements Runnable {
		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			// Dev must pass as an operator, while a profile named player_alpha with a random id
			// must not, so command rights come from operator status and not from the name.
			assertTrue(server.func_184103_al().canSendCommands(server.func_184103_al().func_152612_a("Dev").func_146103_bH()), "Dev is an operator");
			assertFalse(server.func_184103_al().canSendCommands(new GameProfile(UUID.randomUUID(), "player_alpha")), "player_alpha is not");
		}
	}
}
