package com.evravan.nightmarecraft.items.equipment;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J75: a battle axe charged for 20 ticks hits the cow in front of the player, within the player's reach, on release. */
class BattleAxeJobTest {

	@Test
	void aChargedBattleAxeHitsWhatThePlayerLooksAtOnRelease() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			Vector3d at = player.func_213303_ch();
			player.func_70012_b(at.field_72450_a, at.field_72448_b, at.field_72449_c, 0.0F, 0.0F); // looking south, along +z
			CowEntity cow = EntityType.field_200796_j.func_200721_a(world);
			cow.func_70107_b(at.field_72450_a, at.field_72448_b + 0.5, at.field_72449_c + 3);
			world.func_217376_c(cow);
			ItemStack axe = new ItemStack(ModItems.IRON_BATTLEAXE.get());
			player.func_184611_a(Hand.MAIN_HAND, axe);
			try {
				axe.func_77957_a(world, player, Hand.MAIN_HAND);
				axe.func_77974_b(world, player, axe.func_77988_m() - 20);
				player.func_184602_cy();
				assertTrue(cow.func_110143_aJ() < cow.func_110138_aP(), "the released axe hit the cow");
			} finally {
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				cow.func_70106_y();
			}
		}
	}
}
