/*
 * Tests the full set of the mod's holy armour: a 6-point zombie hit must cost the wearer 1.2
 * health and wear the chestplate by 1. The test method runs three runnables in order, with ticks
 * between them: PutOn dresses the first player in survival, Hit deals the damage and checks it,
 * and TakeOff undoes both in a finally block. The runnables are separate instances started by
 * class name, so the saved game mode passes between them through a static field.
 */
package com.evravan.nightmarecraft.items.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;

import host.boot.Game;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The holy armour, with the armour (25,400) and toughness (32) the mod gives the full set: Dev in it takes a fifth of a zombie's hit, and the chestplate wears. */
class HolyArmorJobTest {

	/**
	 * The four armour slots, in the order TakeOff empties them.
	 */
	static final EquipmentSlotType[] ARMOR = {EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};
	/**
	 * Set by PutOn and restored by TakeOff, so the player's original mode survives the test.
	 */
	static GameType devMode;

	@Test
	void devInTheFullSetTakesAFifthOfAZombiesHitAndTheArmourWears() {
		Game game = GameStart.game();
		game.run(PutOn.class.getName());
		try {
			// Both waits need these ticks before Hit: the armour's modifiers take effect, and the
			// join-time protection runs out.
			game.tick(60); // the worn pieces' modifiers apply on the tick; Dev, who may have just joined, is spared most hits for his first 60
			game.run(Hit.class.getName());
		} finally {
			// In finally, so a failing assertion in Hit still strips the armour and restores the
			// mode.
			game.run(TakeOff.class.getName());
		}
	}

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
	}

	public static class PutOn implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			devMode = dev.field_71134_c.func_73081_b();
			dev.func_71033_a(GameType.SURVIVAL);
			dev.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(ModItems.HOLY_HELMET.get()));
			dev.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(ModItems.HOLY_CHESTPLATE.get()));
			dev.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(ModItems.HOLY_GREAVES.get()));
			dev.func_184201_a(EquipmentSlotType.FEET, new ItemStack(ModItems.HOLY_BOOTS.get()));
		}
	}

	public static class Hit implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			// Full health of 20 and a zeroed field, so the single hit below lands in full and the
			// health it leaves is exact.
			dev.func_70606_j(20);
			dev.field_70172_ad = 0;
			dev.func_70097_a(DamageSource.func_76358_a(new ZombieEntity(EntityType.field_200725_aD, dev.field_70170_p)), 6);
			// A fifth of 6 is 1.2, and 20 - 1.2 = 18.8; the tolerance covers float rounding.
			assertEquals(18.8F, dev.func_110143_aJ(), 1e-4F, "a fifth of the 6");
			// A quarter of 6 is 1.5, which rounds down to a damage value of 1.
			assertEquals(1, dev.func_184582_a(EquipmentSlotType.CHEST).func_77952_i(), "a quarter of the hit, rounded down");
		}
	}

	public static class TakeOff implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			for (EquipmentSlotType slot : ARMOR) dev.func_184201_a(slot, ItemStack.field_190927_a);
			dev.func_70606_j(20);
			dev.field_70172_ad = 0;
			dev.func_71033_a(devMode);
		}
	}
}
