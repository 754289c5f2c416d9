package com.evravan.nightmarecraft.items;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.gui.screen.AntiGriefRegionScreen;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J82: the wand's sneak-use on a block opens the region screen once: its client half opens it, its server half opens none. */
class AntiGriefRegionWandItemClientTest {

	@Test
	void aSneakUseOnABlockOpensOneScreen() {
		GameStart.client().run(SneakUse.class.getName());
	}

	static void use(PlayerEntity player) {
		BlockPos pos = new BlockPos(300, 60, -310);
		player.func_226284_e_(true);
		try {
			ModItems.ANTI_GRIEF_REGION_WAND.get().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false)));
		} finally {
			player.func_226284_e_(false);
		}
	}

	public static class SneakUse implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			try {
				use(mc.field_71439_g);
				Screen opened = mc.field_71462_r;
				assertTrue(opened instanceof AntiGriefRegionScreen, String.valueOf(opened));
				use(player);
				assertSame(opened, mc.field_71462_r, "the server half opens no second screen");
			} finally {
				mc.func_147108_a(null);
			}
		}
	}
}
