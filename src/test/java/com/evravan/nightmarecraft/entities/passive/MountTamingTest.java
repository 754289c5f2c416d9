package com.evravan.nightmarecraft.entities.passive;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.passive.mountables.HippoEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J78: feeding a hippo carrots tames it in the end (each feeding sends its tame effect to the clients only). */
class MountTamingTest {

	@Test
	void feedingAHippoTamesIt() {
		GameStart.game().run(Feed.class.getName());
	}

	public static class Feed implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			HippoEntity hippo = ModEntityTypes.HIPPO.get().func_200721_a(world);
			hippo.func_70012_b(player.func_226277_ct_() + 2, player.func_226278_cu_(), player.func_226281_cx_(), 0.0F, 0.0F);
			world.func_217376_c(hippo);
			for (int i = 0; i < 3000 && !hippo.isTamed(); i++) {
				player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151172_bF));
				hippo.func_184230_a(player, Hand.MAIN_HAND);
			}
			assertTrue(hippo.isTamed());
			hippo.func_70106_y();
			player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		}
	}
}
