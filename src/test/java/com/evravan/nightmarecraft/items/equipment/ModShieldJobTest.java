package com.evravan.nightmarecraft.items.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The mod's iron shield, raised with a right-click, takes a zombie's hit from in front: the player's health stays, the shield wears. */
class ModShieldJobTest {

	@Test
	void aRaisedIronShieldBlocksAZombiesHitFromInFront() {
		GameStart.game().tick(60); // Dev, who may have just joined, is spared most hits for his first 60 ticks
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			GameType mode = player.field_71134_c.func_73081_b();
			player.func_71033_a(GameType.SURVIVAL);
			player.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 0.0F, 0.0F); // looking south, along +z
			ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, player.field_70170_p);
			zombie.func_70107_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_() + 1.5);
			ItemStack shield = new ItemStack(ModItems.IRON_SHIELD.get());
			player.func_184611_a(Hand.OFF_HAND, shield);
			try {
				assertEquals(ActionResultType.CONSUME, shield.func_77957_a(player.field_70170_p, player, Hand.OFF_HAND).func_188397_a(), "the right-click raises the shield");
				GameStart.game().tick(5); // a shield blocks once it has been up for 5 ticks
				player.func_70606_j(20);
				player.field_70172_ad = 0;
				zombie.func_70652_k(player);
				assertEquals(20, player.func_110143_aJ(), "the zombie's hit is blocked");
				assertEquals(4, shield.func_77952_i(), "the shield wears by 1 and the hit's 3");
			} finally {
				player.func_184602_cy();
				player.func_184611_a(Hand.OFF_HAND, ItemStack.field_190927_a);
				player.func_71033_a(mode);
			}
		}
	}
}
