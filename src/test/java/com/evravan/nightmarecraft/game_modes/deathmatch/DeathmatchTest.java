package com.evravan.nightmarecraft.game_modes.deathmatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.commands.DeathmatchMapPrepCommand;
import com.evravan.nightmarecraft.commands.DeathmatchMapPrepCommand.GAMEMODES;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.WorldData;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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

/** J52: a new mansion game starts its own dimension; the player joins armed, drops the gun on death, gets one on respawn, and is sent to the lobby when the game ends. */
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
			dev.func_70097_a(DamageSource.func_76365_a(dev), 4.0F);
			List<ITextComponent> sent = dev.receivedMessages();
			String figure = sent.get(sent.size() - 1).getString();
			assertTrue(figure.matches("\u00a7[0-9a-f]4\\.0"), figure); // a colour code, then the damage
			dev.func_70606_j(dev.func_110138_aP());
			dev.func_213317_d(Vector3d.field_186680_a); // the hit's knockback
		}
	}
}
