/*
 * Checks client-side rendering of the mod's entities and blocks, with each test passing a nested
 * Runnable's name to GameStart.client().run. InGame compares the entity registry with the render
 * manager's renderers. RenderEach draws one entity of every bound mod type, collecting each
 * failure as text so one assertion reports all of them. Render and GooAndScene build blocks and
 * entities in the first player's server world and use items on them as a click would. They undo
 * their changes in a finally block, so later tests find the world and the held stack as before.
 */
package com.evravan.nightmarecraft.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.renderer.block.DivineDishATMRenderer;
import com.evravan.nightmarecraft.entities.other.GooEntity;
import com.evravan.nightmarecraft.entities.other.SceneEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.items.GooTypes;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Blocks;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * After client setup every mod entity type but the test rocket has a renderer, and the Divine Dish ATM's second
 * binding wins; each renders an entity of its type, and a placed proxy mine renders, without throwing.
 */
class RenderersBoundClientTest {

	@Test
	void everyModEntityHasARendererAndTheLastTileEntityBindingWins() {
		GameStart.client().run(InGame.class.getName());
	}

	@Test
	void everyBoundEntityRendererRendersAnEntityOfItsType() {
		GameStart.client().run(RenderEach.class.getName());
	}

	/** Runs inside the game: an entity of each bound type, made in the client's world, drawn as the world's render draws it. */
	public static class RenderEach implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			List<String> failed = new ArrayList<>();
			// The skeleton boss throws its anvils, so an anvil has its boss near (its renderer draws the chain from the boss's bone).
			Entity boss = ModEntityTypes.SKELETON_BOSS.get().func_200721_a(mc.field_71441_e);
			boss.func_70107_b(0.5, 64, 0.5);
			// The boss is added under its own entity id and taken out again after the loop.
			mc.field_71441_e.func_217411_a(boss.func_145782_y(), boss);
			// Walking the renderer map rather than the registry means only types that have a
			// renderer are drawn.
			mc.func_175598_ae().getRenderers().forEach((type, renderer) -> {
				// Keeps the mod's namespace only; vanilla renderers are not exercised.
				if (!type.getRegistryName().func_110624_b().equals("nightmarecraft")) return;
				try {
					// A goo is made with its goo type by the goo item; the type's bare factory leaves that to the spawn packet.
					Entity entity = type == ModEntityTypes.GOO.get() ? new GooEntity(mc.field_71441_e, BlockPos.field_177992_a, Direction.NORTH) : type.func_200721_a(mc.field_71441_e);
					entity.func_70107_b(0.5, 64, 0.5);
					IRenderTypeBuffer.Impl buffer = mc.func_228019_au_().func_228487_b_();
					// Drawn at the origin with no yaw and a partial tick of 1, on a fresh matrix
					// stack.
					mc.func_175598_ae().func_229084_a_(entity, 0, 0, 0, 0, 1, new MatrixStack(), buffer, 15728880);
					// The buffer source is finished after each entity, so what one entity queued
					// is drawn before the next.
					buffer.func_228461_a_();
				} catch (RuntimeException e) {
					failed.add(type.getRegistryName() + ": " + e);
				}
			});
			mc.field_71441_e.func_217413_d(boss.func_145782_y());
			// Compared as text so a failure message lists every failing type and its exception at
			// once.
			assertEquals("[]", failed.toString());
		}
	}

	@Test
	void aPlacedProxyMineFacesTheClickedFaceAndRenders() {
		GameStart.client().run(Render.class.getName());
	}

	public static class Render implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			IRenderTypeBuffer buffer = mc.func_228019_au_().func_228487_b_();
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ServerWorld world = dev.func_71121_q();
			// The mine goes on the block above this stone.
			BlockPos floor = new BlockPos(700, 64, 700);
			world.func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
			ItemStack held = dev.func_184614_ca();
			dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModBlocks.PROXY_MINE.get()));
			try {
				// Uses the stack as a click at the centre of the stone's top face would, and that
				// face decides the mine's facing.
				dev.func_184614_ca().func_196084_a(new ItemUseContext(dev, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(floor), Direction.UP, floor, false)));
				TileEntity mine = world.func_175625_s(floor.func_177984_a());
				assertEquals(Direction.UP, mine.func_195044_w().func_177229_b(DirectionalBlock.field_176387_N), "a mine placed on a floor faces up");
				// The dispatcher's renderer for this tile entity draws it with a partial tick,
				// light and overlay of 0.
				TileEntityRendererDispatcher.field_147556_a.func_147547_b(mine).func_225616_a_(mine, 0, new MatrixStack(), buffer, 0, 0);
			} finally {
				// Both blocks are removed and the held stack restored even when an assertion above
				// failed.
				world.func_217377_a(floor.func_177984_a(), false);
				world.func_217377_a(floor, false);
				dev.func_184611_a(Hand.MAIN_HAND, held);
			}
		}
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			// Collects the names of mod entity types that have no renderer; only the test rocket
			// is expected.
			List<String> unbound = ForgeRegistries.ENTITIES.getValues().stream()
					.filter(t -> t.getRegistryName().func_110624_b().equals("nightmarecraft"))
					.filter(t -> Minecraft.func_71410_x().func_175598_ae().getRenderer(t) == null)
					.map(t -> t.getRegistryName().toString()).collect(Collectors.toList());
			// The dev test entity test_rocket (TestEntity) is registered but given no renderer, as written.
			assertEquals("[nightmarecraft:test_rocket]", unbound.toString());
			// The renderer now registered for the ATM type must be a DivineDishATMRenderer.
			Object atm = TileEntityRendererDispatcher.field_147556_a.getRenderer(ModTileEntityTypes.DIVINE_DISH_ATM.get());
			assertTrue(atm instanceof DivineDishATMRenderer, String.valueOf(atm));
		}
	}

	@Test
	void aPlacedGooAndABareSceneEntityAreMadeOnTheClientAndRenderInItsFrame() {
		GameStart.client().run(GooAndScene.class.getName());
	}

	public static class GooAndScene implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ServerWorld world = dev.func_71121_q();
			// Three blocks off in x and in z from the player.
			BlockPos wall = dev.func_233580_cy_().func_177982_a(3, 0, 3);
			world.func_175656_a(wall, Blocks.field_150348_b.func_176223_P());
			ItemStack held = dev.func_184614_ca();
			ItemStack goo = new ItemStack(ModItems.GOO.get());
			// The goo type's registry name goes under "Goo" in the stack's EntityTag, and the
			// placed goo is expected to take its type from it.
			CompoundNBT entityTag = new CompoundNBT();
			entityTag.func_74778_a("Goo", GooTypes.BLOOD3.get().getRegistryName().toString());
			goo.func_190925_c("EntityTag").func_197643_a(entityTag);
			dev.func_184611_a(Hand.MAIN_HAND, goo);
			// A click on the north face of the stone.
			goo.func_196084_a(new ItemUseContext(dev, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(wall), Direction.NORTH, wall, false)));
			// The placed goo is looked for within 2 blocks of the stone; get(0) throws if none was
			// placed.
			GooEntity placed = world.func_217357_a(GooEntity.class, new AxisAlignedBB(wall).func_186662_g(2)).get(0);
			// A scene entity plays a pig until a spawn egg gives it another mob.
			SceneEntity scene = ModEntityTypes.SCENE_ENTITY.get().func_200721_a(world);
			scene.func_70107_b(wall.func_177958_n() + 0.5, wall.func_177956_o() + 1, wall.func_177952_p() + 0.5);
			world.func_217376_c(scene);
			EntityRenderer<?> pigs = mc.func_175598_ae().getRenderer(EntityType.field_200784_X);
			// The pig renderer's count before the tick; it must grow once the client frame draws
			// the scene entity.
			int drawn = pigs.getRenderCount();
			try {
				// One client tick must both bring the new entities to the client's world and draw
				// a frame.
				GameStart.client().tick(1);
				Entity gooCopy = mc.field_71441_e.func_73045_a(placed.func_145782_y());
				assertEquals(GooTypes.BLOOD3.get(), ((GooEntity) gooCopy).goo, "the goo's spawn data made the client's goo");
				// The same bounding box on both sides means the client copy was placed where the
				// server's was.
				assertEquals(placed.func_174813_aQ(), gooCopy.func_174813_aQ());
				assertTrue(mc.field_71441_e.func_73045_a(scene.func_145782_y()) instanceof SceneEntity);
				assertTrue(pigs.getRenderCount() > drawn, "the frame drew the scene entity's pig");
			} finally {
				placed.func_70106_y();
				scene.func_70106_y();
				world.func_217377_a(wall, false);
				dev.func_184611_a(Hand.MAIN_HAND, held);
				// A last tick so the removals reach the client.
				GameStart.client().tick(1);
			}
		}
	}
}
