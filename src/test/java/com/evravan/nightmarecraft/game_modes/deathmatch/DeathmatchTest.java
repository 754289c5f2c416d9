package com.evravan.nightmarecraft.game_modes.deathmatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.commands.DeathmatchMapPrepCommand;
import com.evravan.nightmarecraft.commands.DeathmatchMapPrepCommand.GAMEMODES;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.WorldData;

import com.mojang.authlib.GameProfile;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A new mansion game starts its own dimension; the player joins armed, drops the gun on death, gets one on respawn, and is sent to the lobby when the game ends. */
class DeathmatchTest {

	@Test
	void aPlayerJoinsAMansionGameArmedAndGoesToTheLobbyWhenItEnds() {
		Game game = GameStart.game();
		try {
			game.command("/nightmarecraft DeathmatchMap new");
			game.run(Carrying.class.getName());
			game.command("/nightmarecraft DeathmatchMap start");
			game.run(InTheGame.class.getName());
			String over = game.command("/nightmarecraft DeathmatchMap stop");
			assertTrue(over.startsWith("GAME OVER\nWinner: Dev ["), over);
			game.tick(85);
			game.run(BackInTheLobby.class.getName());
		} finally {
			game.run(CleanUp.class.getName());
		}
	}

	static final BlockPos SPAWN = new BlockPos(-150, 95, 580);

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	static int count(Item item) {
		int n = 0;
		for (int i = 0; i < dev().field_71071_by.func_70302_i_(); i++) {
			if (dev().field_71071_by.func_70301_a(i).func_77973_b() == item) n += dev().field_71071_by.func_70301_a(i).func_190916_E();
		}
		return n;
	}

	/** Glocks handed to Dev (Helpers.giveItem drops them at the player) or dropped by Dev, taken out of the world. */
	static int takeGlockDrops() {
		List<ItemEntity> drops = dev().field_70170_p.func_217357_a(ItemEntity.class, dev().func_174813_aQ().func_186662_g(3)).stream()
				.filter(item -> item.func_70089_S() && item.func_92059_d().func_77973_b() == ModItems.GLOCK.get()).collect(Collectors.toList());
		drops.forEach(ItemEntity::func_70106_y);
		return drops.size();
	}

	/** Runs inside the game. */
	public static class Carrying implements Runnable {
		@Override
		public void run() {
			ServerWorld arena = ServerLifecycleHooks.getCurrentServer().func_71218_a(DeathmatchMapPrepCommand.getWorldKey(GAMEMODES.MANSION));
			assertNotNull(arena, "the arena dimension is started");
			assertEquals(MapType.DEATHMATCH, Helpers.getMapType(arena));
			assertNotNull(AntiGriefSavedData.get(arena).getRegion("Castle"));
			// The template's spawn marker, as the map prep scan records it.
			WorldData.getForWorld(arena).getSpawnPoints().add(SPAWN);
			dev().field_71071_by.func_70441_a(new ItemStack(ModItems.TREASURY_KEY.get()));
			// Dev watches as a spectator (who picks nothing up), over a floor of the arena.
			dev().func_71033_a(GameType.SPECTATOR);
			for (BlockPos pos : BlockPos.func_218278_a(SPAWN.func_177982_a(-1, -1, -1), SPAWN.func_177982_a(1, -1, 1))) arena.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
		}
	}

	/** Runs inside the game. */
	public static class InTheGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			assertEquals(DeathmatchMapPrepCommand.getWorldKey(GAMEMODES.MANSION), dev.field_70170_p.func_234923_W_());
			assertEquals(0, count(ModItems.TREASURY_KEY.get()), "the inventory is cleared on entry");
			assertEquals(new Vector3d(-149.5, 95, 580.5), dev.func_213303_ch(), "the player starts at the arena's spawn point");
			assertEquals(100, dev.func_110138_aP(), "deathmatch health");
			// The loaded Glock handed out on entry lands at his feet: once in survival he picks it up where he stands.
			GameStart.game().tick(20);
			dev.func_71033_a(GameType.SURVIVAL);
			GameStart.game().tick(1);
			assertEquals(1, count(ModItems.GLOCK.get()), "one loaded Glock is handed out on entry");

			dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.GLOCK.get()));
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(dev, DamageSource.field_76377_j));
			assertTrue(dev.func_184614_ca().func_190926_b(), "a held gun is dropped on death");
			assertEquals(1, takeGlockDrops());
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(dev, false));
			assertEquals(1, takeGlockDrops(), "a Glock again on respawn");
		}
	}

	/** Runs inside the game. */
	public static class BackInTheLobby implements Runnable {
		@Override
		public void run() {
			assertEquals(World.field_234918_g_, dev().field_70170_p.func_234923_W_());
			assertEquals(Deathmatch.LOBBY_SPAWN, dev().func_233580_cy_());
			assertEquals(0, count(ModItems.GLOCK.get()), "players are stripped");
			assertFalse(DeathmatchMapPrepCommand.isGameRunning(GAMEMODES.MANSION), "the empty arena is stopped");
		}
	}

	/** Runs inside the game. */
	public static class CleanUp implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			if (dev.field_70170_p != ServerHelper.overworld) ServerHelper.teleport(dev, ServerHelper.overworld, 0, 64, 0, 0, 0);
			dev.field_71071_by.func_174888_l();
			dev.func_71033_a(GameType.SURVIVAL);
		}
	}

	@Test
	void theDamageFigureShowsItsColourAndNumberOnly() {
		Game game = GameStart.game();
		try {
			game.command("/nightmarecraft DeathmatchMap new");
			game.command("/nightmarecraft DeathmatchMap start");
			game.tick(60); // Dev, who may have just joined, is spared most hits for his first 60 ticks
			game.run(HurtInTheGame.class.getName());
			game.command("/nightmarecraft DeathmatchMap stop");
			game.tick(85);
		} finally {
			game.run(CleanUp.class.getName());
		}
	}

	/** Runs inside the game: Dev hits itself, and is shown the damage dealt. */
	public static class HurtInTheGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			dev.func_71033_a(GameType.SURVIVAL); // a spectator takes no hit
			dev.func_70097_a(DamageSource.func_76365_a(dev), 4.0F);
			List<ITextComponent> sent = dev.receivedMessages();
			String figure = sent.get(sent.size() - 1).getString();
			assertTrue(figure.matches("\u00a7[0-9a-f]4\\.0"), figure); // a colour code, then the damage
			dev.func_70606_j(dev.func_110138_aP());
			dev.func_213317_d(Vector3d.field_186680_a); // the hit's knockback
		}
	}

	/** A new player, joined or respawned, is spared a hit for his first 60 ticks (no attack event: the mod's freeze stays; no damage scored); after that the same hit lands. */
	@Test
	void aJoinedOrRespawnedPlayerIsSparedHitsForHisFirst60Ticks() {
		Game game = GameStart.game();
		try {
			game.command("/nightmarecraft DeathmatchMap new");
			game.command("/nightmarecraft DeathmatchMap start");
			game.run(AlphaJoinsAndIsHitAtOnce.class.getName());
			game.tick(60);
			game.run(AlphaIsHit.class.getName());
			game.run(DevRespawnsInTheArena.class.getName());
			game.tick(1);
			game.run(DevIsHitAtOnce.class.getName());
			game.tick(60);
			game.run(DevIsHit.class.getName());
		} finally {
			game.run(AlphaLeaves.class.getName());
			game.command("/nightmarecraft DeathmatchMap stop");
			game.tick(85);
			game.run(CleanUp.class.getName());
		}
	}

	static ServerPlayerEntity alpha;

	/** Health and holy shield: what a hit takes down. */
	static float hitPoints(ServerPlayerEntity player) {
		return player.func_110143_aJ() + player.getCapability(ModCapabilities.HOLY_SHIELD).map(shield -> shield.getAmount()).orElse(0.0F);
	}

	static float damageScore(ServerPlayerEntity player) {
		return WorldData.getForWorld(player.func_71121_q()).getScoreboard(player).getDamage();
	}

	/** A frozen target, hit by the attacker's 6: whether the hit landed, which takes 6 off the target, frees him (the mod's attack handler) and scores the attacker 6. */
	static boolean hit(ServerPlayerEntity target, ServerPlayerEntity attacker) {
		Helpers.getDuck(target).setFrozen(140);
		target.field_70172_ad = 0;
		float before = hitPoints(target), score = damageScore(attacker);
		boolean landed = target.func_70097_a(DamageSource.func_76365_a(attacker), 6.0F);
		assertEquals(landed ? before - 6 : before, hitPoints(target));
		assertEquals(!landed, Helpers.getDuck(target).isFrozen(), "the attack event is posted with the hit");
		assertEquals(landed ? score + 6 : score, damageScore(attacker));
		return landed;
	}

	/** Runs inside the game: player_alpha joins beside Dev in the arena, as the host joins another client's player; Dev hits him at once. */
	public static class AlphaJoinsAndIsHitAtOnce implements Runnable {
		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ServerPlayerEntity dev = dev();
			dev.func_71033_a(GameType.SURVIVAL);
			alpha = new ServerPlayerEntity(server, dev.func_71121_q(), new GameProfile(UUID.randomUUID(), "player_alpha"), new PlayerInteractionManager(dev.func_71121_q()));
			alpha.func_70107_b(dev.func_226277_ct_() + 2, dev.func_226278_cu_(), dev.func_226281_cx_());
			new ServerPlayNetHandler(server, new NetworkManager(), alpha);
			server.getPlayerList().func_72355_a(null, alpha);
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(alpha));
			assertFalse(hit(alpha, dev), "a player who has just joined is spared");
		}
	}

	/** Runs inside the game. */
	public static class AlphaIsHit implements Runnable {
		@Override
		public void run() {
			assertTrue(hit(alpha, dev()), "60 ticks after his join the hit lands");
		}
	}

	/** Runs inside the game: Dev respawns at the arena's spawn. */
	public static class DevRespawnsInTheArena implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			dev.func_242111_a(dev.field_70170_p.func_234923_W_(), SPAWN, 0.0F, true, false);
			ServerLifecycleHooks.getCurrentServer().func_184103_al().func_232644_a_(dev, false);
			assertEquals(DeathmatchMapPrepCommand.getWorldKey(GAMEMODES.MANSION), dev().field_70170_p.func_234923_W_());
		}
	}

	/** Runs inside the game. */
	public static class DevIsHitAtOnce implements Runnable {
		@Override
		public void run() {
			assertFalse(hit(dev(), alpha), "a player who has just respawned is spared");
		}
	}

	/** Runs inside the game. */
	public static class DevIsHit implements Runnable {
		@Override
		public void run() {
			assertTrue(hit(dev(), alpha), "60 ticks after his respawn the hit lands");
		}
	}

	/** Runs inside the game. */
	public static class AlphaLeaves implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			if (alpha != null) ServerLifecycleHooks.getCurrentServer().func_184103_al().func_72367_e(alpha);
			Helpers.getDuck(dev).unFreeze();
			dev.func_242111_a(World.field_234918_g_, null, 0.0F, false, false);
			dev.func_70606_j(dev.func_110138_aP());
			dev.func_213317_d(Vector3d.field_186680_a); // the hit's knockback
		}
	}

	/** On a deathmatch map a fall hurts no player, outside any region or in one whose fall_dmg is on (Deathmatch.livingAttacked); on a survival map the same fall does. */
	@Test
	void aFallHurtsNoPlayerOnADeathmatchMapButDoesOnASurvivalMap() {
		Game game = GameStart.game();
		try {
			game.command("/nightmarecraft DeathmatchMap new");
			game.command("/nightmarecraft DeathmatchMap start");
			game.command("/nightmarecraft anti_grief create dm_fall_test 100 60 570 110 120 590");
			game.command("/nightmarecraft anti_grief edit dm_fall_test fall_dmg true");
			game.run(FallsInTheArena.class.getName());
			game.command("/nightmarecraft anti_grief remove dm_fall_test");
			game.command("/nightmarecraft DeathmatchMap stop");
			game.tick(85);
			game.command("/nightmarecraft MapType set SURVIVAL");
			game.run(FallOnASurvivalMap.class.getName());
		} finally {
			game.command("/nightmarecraft MapType set NOT_SET");
			game.run(CleanUp.class.getName());
		}
	}

	/** Dev, in survival, falls 10 blocks onto stone at x, z (as his client reports it: handleFalling); the hit points he lost. */
	static float fall(double x, double z) {
		ServerPlayerEntity dev = dev();
		dev.func_71033_a(GameType.SURVIVAL);
		dev.field_70172_ad = 0;
		dev.func_70634_a(x, 95, z);
		dev.field_70170_p.func_175656_a(dev.func_233580_cy_().func_177977_b(), Blocks.field_150348_b.func_176223_P());
		float before = hitPoints(dev);
		dev.func_71122_b(-10.0D, false);
		dev.func_71122_b(0.0D, true);
		return before - hitPoints(dev);
	}

	/** Runs inside the game. */
	public static class FallsInTheArena implements Runnable {
		@Override
		public void run() {
			ServerWorld arena = dev().func_71121_q();
			assertEquals(MapType.DEATHMATCH, Helpers.getMapType(arena));
			assertNull(AntiGriefSavedData.get(arena).getRegion(new BlockPos(120, 95, 580)));
			assertEquals("dm_fall_test", AntiGriefSavedData.get(arena).getRegion(new BlockPos(105, 95, 580)).getName());
			assertEquals(0.0F, fall(120.5, 580.5), "outside any region");
			assertEquals(0.0F, fall(105.5, 580.5), "in a region whose fall_dmg is on");
		}
	}

	/** Runs inside the game. */
	public static class FallOnASurvivalMap implements Runnable {
		@Override
		public void run() {
			assertEquals(MapType.SURVIVAL, Helpers.getMapType(dev().field_70170_p));
			assertNull(AntiGriefSavedData.get(dev().func_71121_q()).getRegion(new BlockPos(120, 95, 580)));
			assertEquals(7.0F, fall(120.5, 580.5), "10 blocks fallen, 3 of them free");
			dev().field_70170_p.func_175656_a(new BlockPos(120, 94, 580), Blocks.field_150350_a.func_176223_P());
		}
	}

	/** A game whose time runs out ends as a stopped one does: the results are shown, and the players go to the lobby. */
	@Test
	void aGameWhoseTimeRunsOutEndsAndItsPlayersGoToTheLobby() {
		Game game = GameStart.game();
		try {
			game.command("/nightmarecraft DeathmatchMap new");
			game.command("/nightmarecraft DeathmatchMap start");
			game.run(TimeRunsOut.class.getName());
			game.tick(1);
			game.run(GameOverShown.class.getName());
			game.tick(85);
			game.run(BackInTheLobby.class.getName());
		} finally {
			game.run(CleanUp.class.getName());
		}
	}

	/** Runs inside the game: the arena's game started 60000 ticks ago. */
	public static class TimeRunsOut implements Runnable {
		@Override
		public void run() {
			ServerWorld arena = dev().func_71121_q();
			assertEquals(MapType.DEATHMATCH, Helpers.getMapType(arena));
			WorldData.getForWorld(arena).startGame(arena.func_82737_E() - 60000);
		}
	}

	/** Runs inside the game. */
	public static class GameOverShown implements Runnable {
		@Override
		public void run() {
			List<ITextComponent> sent = dev().receivedMessages();
			assertTrue(sent.stream().anyMatch(message -> message.getString().equals("GAME OVER")), "the game's end is shown when its time is up");
		}
	}
}
