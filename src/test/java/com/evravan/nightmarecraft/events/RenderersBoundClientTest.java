package com.evravan.nightmarecraft.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.renderer.block.DivineDishATMRenderer;
import com.evravan.nightmarecraft.entities.projectile.YetiSnowBallEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Blocks;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * J97: after client setup every mod entity type but the test rocket has a renderer, and the Divine Dish ATM's second
 * binding wins; the renderers draw without throwing.
 */
class RenderersBoundClientTest {

	@Test
	void everyModEntityHasARendererAndTheLastTileEntityBindingWins() {
		GameStart.client().run(InGame.class.getName());
	}

	@Test
	void aYetiSnowballAndAPlacedProxyMineRender() {
		GameStart.client().run(Render.class.getName());
	}

	public static class Render implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			IRenderTypeBuffer buffer = mc.func_228019_au_().func_228487_b_();
			YetiSnowBallEntity ball = ModEntityTypes.YETI_SNOWBALL.get().func_200721_a(mc.field_71441_e);
			mc.func_175598_ae().func_78713_a(ball).func_225623_a_(ball, 0, 0, new MatrixStack(), buffer, 0);

			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ServerWorld world = dev.func_71121_q();
			BlockPos floor = new BlockPos(700, 64, 700);
			world.func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
			ItemStack held = dev.func_184614_ca();
			dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModBlocks.PROXY_MINE.get()));
			try {
				dev.func_184614_ca().func_196084_a(new ItemUseContext(dev, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(floor), Direction.UP, floor, false)));
				TileEntity mine = world.func_175625_s(floor.func_177984_a());
				assertEquals(Direction.UP, mine.func_195044_w().func_177229_b(DirectionalBlock.field_176387_N), "a mine placed on a floor faces up");
				TileEntityRendererDispatcher.field_147556_a.func_147547_b(mine).func_225616_a_(mine, 0, new MatrixStack(), buffer, 0, 0);
			} finally {
				world.func_217377_a(floor.func_177984_a(), false);
				world.func_217377_a(floor, false);
				dev.func_184611_a(Hand.MAIN_HAND, held);
			}
		}
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			List<String> unbound = ForgeRegistries.ENTITIES.getValues().stream()
					.filter(t -> t.getRegistryName().func_110624_b().equals("nightmarecraft"))
					.filter(t -> Minecraft.func_71410_x().func_175598_ae().getRenderer(t) == null)
					.map(t -> t.getRegistryName().toString()).collect(Collectors.toList());
			// The dev test entity test_rocket (TestEntity) is registered but given no renderer, as written.
			assertEquals("[nightmarecraft:test_rocket]", unbound.toString());
			Object atm = TileEntityRendererDispatcher.field_147556_a.getRenderer(ModTileEntityTypes.DIVINE_DISH_ATM.get());
			assertTrue(atm instanceof DivineDishATMRenderer, String.valueOf(atm));
		}
	}
}
