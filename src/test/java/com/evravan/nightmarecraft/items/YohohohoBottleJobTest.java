package com.evravan.nightmarecraft.items;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModItems;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A Yohohoho bottle thrown at the ground flies, breaks where it lands and gives the one standing there the yohoho effect. */
class YohohohoBottleJobTest {

	static final BlockPos FLOOR = new BlockPos(1000, 63, 1000);
	static Vector3d before;
	static float yaw, pitch;

	@Test
	void aBottleThrownDownBreaksOnTheGroundAndGivesTheYohohoEffect() {
		Game game = GameStart.game();
		game.run(Throw.class.getName());
		game.tick(3);
		game.run(Broken.class.getName());
	}

	static ZombieEntity zombie;

	@Test
	void aBottleThrownAtAZombieBreaksOnIt() {
		Game game = GameStart.game();
		game.run(ThrowAtZombie.class.getName());
		game.tick(3);
		game.run(ZombieHit.class.getName());
	}

	/** Runs inside the game: a zombie stands three blocks in front of Dev, who throws the bottle straight at it. */
	public static class ThrowAtZombie implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			player.func_71121_q().func_175656_a(FLOOR.func_177970_e(3), Blocks.field_150348_b.func_176223_P());
			zombie = new ZombieEntity(player.func_71121_q());
			zombie.func_70107_b(1000.5, 64, 1003.5);
			player.func_71121_q().func_217376_c(zombie);
			throwBottle(player, 0.0F); // looking south, at the zombie
		}
	}

	/** Runs inside the game. */
	public static class ZombieHit implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			try {
				assertTrue(zombie.func_70644_a(ModEffects.YOHOHO_1.get()), "the bottle broke on the zombie");
			} finally {
				zombie.func_70106_y();
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				player.func_71121_q().func_175656_a(FLOOR.func_177970_e(3), Blocks.field_150350_a.func_176223_P());
				player.func_70012_b(before.field_72450_a, before.field_72448_b, before.field_72449_c, yaw, pitch);
			}
		}
	}

	static ServerPlayerEntity player() {
		return ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
	}

	public static class Throw implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			player.func_71121_q().func_175656_a(FLOOR, Blocks.field_150348_b.func_176223_P());
			throwBottle(player, 90.0F); // on the floor, looking straight down
		}
	}

	/** Dev, his place and look kept for the end, stands on the floor looking south at the given pitch and throws a bottle. */
	static void throwBottle(ServerPlayerEntity player, float lookPitch) {
		before = player.func_213303_ch();
		yaw = player.field_70177_z;
		pitch = player.field_70125_A;
		player.func_70012_b(1000.5, 64, 1000.5, 0.0F, lookPitch);
		ItemStack bottle = new ItemStack(ModItems.YOHOHOHO_BOTTLE.get());
		player.func_184611_a(Hand.MAIN_HAND, bottle);
		bottle.func_77957_a(player.func_71121_q(), player, Hand.MAIN_HAND);
	}

	public static class Broken implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			try {
				assertTrue(player.func_70644_a(ModEffects.YOHOHO_1.get()), "the bottle broke at the player's feet");
			} finally {
				player.func_195061_cb();
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				player.func_71121_q().func_175656_a(FLOOR, Blocks.field_150350_a.func_176223_P());
				player.func_70012_b(before.field_72450_a, before.field_72448_b, before.field_72449_c, yaw, pitch);
			}
		}
	}
}
