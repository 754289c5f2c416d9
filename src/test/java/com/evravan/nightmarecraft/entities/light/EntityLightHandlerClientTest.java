/*
 * Drops a zone key item onto a stone block four blocks east of the first listed server player. If
 * the entity light is off, it switches it on from the client with the L key, then polls the
 * client's lit-chunk cache for the block above the stone until it holds light. The finally block
 * disables the light again, removes the item and the block and puts the player back, so later runs
 * start the same way.
 */
package com.evravan.nightmarecraft.entities.light;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.lit_chunk.ILitChunkCache;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The entity lights: a zone key lying on the ground lights its block 12 on the client once the light key is pressed. */
class EntityLightHandlerClientTest {

	@Test
	void aZoneKeyOnTheGroundLightsTwelve() {
		GameStart.client().run(ZoneKey.class.getName());
	}

	public static class ZoneKey implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity server = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			ServerWorld world = server.func_71121_q();
			Vector3d at = server.func_213303_ch();
			Screen screen = mc.field_71462_r;
			BlockPos floor = new BlockPos(2504, 70, 2500);
			world.func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
			server.func_70634_a(2500.5, 71, 2500.5);
			ItemEntity key = new ItemEntity(world, 2504.5, 71.5, 2500.5, new ItemStack(ModItems.ZONE_KEY.get()));
			key.func_213317_d(Vector3d.field_186680_a);
			world.func_217376_c(key);
			try {
				GameStart.client().tick(20);
				// Dev presses the entity-light key; the light worker relights the tracked chunks around him.
				mc.func_147108_a(null);
				// L is pressed only while the manager reports disabled, so a light that is already
				// on is left alone; the finally block disables it for the next run.
				if (EntityLightManager.isDisabled()) {
					mc.field_195559_v.func_197961_a(0L, GLFW.GLFW_KEY_L, 0, 1, 0);
					GameStart.client().tick(1);
					mc.field_195559_v.func_197961_a(0L, GLFW.GLFW_KEY_L, 0, 0, 0);
				}
				BlockPos pos = floor.func_177984_a();
				// Chunk coordinates are block coordinates shifted right by 4: x 2504 and z 2500
				// both give chunk 156.
				ILitChunkCache cache = LightUtils.getLitChunkCache(mc.field_71441_e, pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
				// The relight happens on the worker rather than on the client tick, so the level
				// is polled for up to 40 ticks with 50 ms sleeps between them, about two seconds.
				for (int i = 0; i < 40 && cache.getBlockLight(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) == 0; i++) {
					GameStart.client().tick(1);
					Thread.sleep(50);
				}
				// The cached value is shifted right by 4 before the comparison, so a stored 192
				// reads as level 12.
				assertEquals(12, cache.getBlockLight(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) >> 4, "the key's light where it lies");
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			} finally {
				EntityLightManager.disable();
				key.func_70106_y();
				world.func_175656_a(floor, Blocks.field_150350_a.func_176223_P());
				server.func_70634_a(at.field_72450_a, at.field_72448_b, at.field_72449_c);
				GameStart.client().tick(1);
				mc.func_147108_a(screen);
			}
		}
	}
}
