package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.entity_interactions.Requirement;

import host.boot.Game;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class DebugCommandTest {

	@Test
	void whatIsMyDimNamesThePlayersWorldAndItsMapType() {
		Game game = GameStart.game();
		String mapType = game.command("/nightmarecraft MapType query");
		assertEquals("ResourceKey[minecraft:dimension / minecraft:overworld]\n" + mapType, game.command("/nightmarecraft debug what_is_my_dim"));
	}

	@Test
	void printBlockPosLogsThePlayersPosition() {
		GameStart.game().run(PrintBlockPos.class.getName());
	}

	/** Typed again in one session, the command hands out the Kennedy gear again and does not throw. */
	@Test
	void armPlayerKenedyGearGivesTheFullGearEachTime() {
		GameStart.game().run(ArmKennedyGearThrice.class.getName());
	}

	/** The gear that lies on the ground is read back from its saved tags, as a restart's chunk load does, with each stack and its count. */
	@Test
	void kennedyGearOnTheGroundIsReadBackWithItsStacks() {
		GameStart.game().run(GearReadBack.class.getName());
	}

	/** Runs inside the game: the command drops the gear at Dev (no tick picks it up); each drop read back holds the same stack; the drops go. */
	public static class GearReadBack implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			dev.field_71133_b.func_195571_aL().handleCommand(dev.func_195051_bN(), "/nightmarecraft debug arm_player_kenedy_gear");
			List<ItemEntity> drops = dev.func_71121_q().func_217357_a(ItemEntity.class, dev.func_174813_aQ().func_186662_g(2));
			assertFalse(drops.isEmpty(), "the gear lies at Dev");
			for (ItemEntity drop : drops) {
				CompoundNBT saved = new CompoundNBT();
				drop.func_70039_c(saved);
				ItemEntity back = (ItemEntity) EntityType.func_220330_a(saved, dev.func_71121_q()).get();
				assertTrue(ItemStack.func_77989_b(drop.func_92059_d(), back.func_92059_d()) && back.func_70089_S(), drop.func_92059_d() + " read back as " + back.func_92059_d());
				drop.func_70106_y();
			}
		}
	}

	/** Runs inside the game: three times, Dev (in survival, inventory emptied) picks up the command's drops and then holds each Kennedy gear requirement's item, enchanted as required, at least as many as its sample. */
	public static class ArmKennedyGearThrice implements Runnable {
		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ServerPlayerEntity dev = server.func_184103_al().func_152612_a("Dev");
			PlayerInventory inv = dev.field_71071_by;
			GameType mode = dev.field_71134_c.func_73081_b();
			Vector3d at = dev.func_213303_ch();
			dev.func_71033_a(GameType.SURVIVAL); // spectators pick nothing up
			try {
				for (int i = 1; i <= 3; i++) {
					inv.func_174888_l();
					assertEquals(1, server.func_195571_aL().handleCommand(dev.func_195051_bN(), "/nightmarecraft debug arm_player_kenedy_gear"), "call " + i);
					GameStart.game().tick(1);
					for (Requirement req : EntityInteractionHandler.getKennedyGear()) {
						// Held stacks of the item with the enchantments, counted together (two glocks take two slots).
						int held = Stream.of(inv.field_70462_a, inv.field_70460_b, inv.field_184439_c).flatMap(List::stream).filter(s -> {
							ItemStack all = s.func_77946_l();
							all.func_190920_e(64);
							return req.test(all);
						}).mapToInt(ItemStack::func_190916_E).sum();
						assertTrue(held >= req.getItem().func_190916_E(), "call " + i + ": " + req.name + " " + inv.field_70462_a);
					}
				}
			} finally {
				inv.func_174888_l();
				dev.func_71033_a(mode);
				dev.func_70634_a(at.field_72450_a, at.field_72448_b, at.field_72449_c);
			}
		}
	}

	/** Runs inside the game: the command logs Dev's block position at INFO, which the server's log shows. */
	public static class PrintBlockPos implements Runnable {
		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ServerPlayerEntity dev = server.func_184103_al().func_152612_a("Dev");
			Vector3d before = dev.func_213303_ch();
			PrintStream out = System.out;
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			System.setOut(new PrintStream(printed, true));
			try {
				dev.func_70634_a(123.7D, 70.0D, -45.2D);
				server.func_195571_aL().handleCommand(dev.func_195051_bN(), "/nightmarecraft debug print block_pos");
			} finally {
				System.setOut(out);
				dev.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
			}
			assertTrue(printed.toString().contains("123, 70, -46"), printed.toString());
		}
	}
}
