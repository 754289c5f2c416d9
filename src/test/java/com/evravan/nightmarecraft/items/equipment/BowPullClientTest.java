/*
 * Checks from the client that holding the use key with the mod's diamond crossbow in the main hand
 * and two arrows in the off hand steps the first-person texture through four pull stages in order.
 * Draw saves the player's game mode and position, then moves the player onto a single placed block
 * far from the usual spawn area. It holds the key for 26 ticks, renders the held item after each
 * tick and records each change in the bound texture's name. The finally block undoes all of this
 * before the recorded list is compared.
 */
package com.evravan.nightmarecraft.items.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** From the client: a diamond crossbow held drawn by the use key shows its pull textures in turn, _pull_1 to _pull_4. */
class BowPullClientTest {

	@Test
	void aDrawnDiamondCrossbowShowsEachPullTextureInTurn() {
		// The runnable is passed by class name, so any state it needs is created inside run().
		GameStart.client().run(Draw.class.getName());
	}

	public static class Draw implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.DIAMOND_CROSSBOW.get()));
			dev.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_151032_g, 2));
			GameType mode = dev.field_71134_c.func_73081_b();
			Vector3d before = dev.func_213303_ch();
			// The player is placed at (320.5, 61, -319.5) below, which is the centre of the top
			// face of this block, so the player stands still while drawing.
			BlockPos floor = new BlockPos(320, 60, -320);
			dev.func_71121_q().func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
			dev.func_71033_a(GameType.SURVIVAL);
			dev.func_70634_a(320.5D, 61, -319.5D);
			// Two ticks let the client see the new items, game mode and position before the key is
			// pressed.
			GameStart.client().tick(2);
			mc.func_147108_a(null);
			List<String> textures = new ArrayList<>();
			try {
				KeyBinding.func_197980_a(mc.field_71474_y.field_74313_G.getKey(), true);
				// 26 ticks leaves room for the last pull stage to appear and hold.
				for (int tick = 0; tick < 26; tick++) {
					GameStart.client().tick(1);
					// Rendering the first-person item each tick binds the texture that the model
					// picks for the current draw progress, which the next line reads.
					mc.func_175597_ag().func_228397_a_(mc.field_71439_g, mc.field_71439_g.func_184614_ca(), ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND, false, new MatrixStack(), mc.func_228019_au_().func_228487_b_(), 15728880);
					String texture = mc.field_71446_o.getBoundTexture().func_110623_a();
					// This keeps the text from the last "_pull_" onward, minus the leading
					// underscore: "..._pull_2.png" gives "pull_2.png". A name with no "_pull_"
					// gives lastIndexOf -1, so the whole name is kept and the comparison fails.
					String pull = texture.substring(texture.lastIndexOf("_pull_") + 1);
					// Only changes are recorded, so a stage shown for several ticks counts once
					// and the list reads in the order the stages appeared.
					if (textures.isEmpty() || !textures.get(textures.size() - 1).equals(pull)) textures.add(pull);
				}
			} finally {
				KeyBinding.func_197980_a(mc.field_71474_y.field_74313_G.getKey(), false);
				dev.field_71071_by.func_174888_l();
				dev.func_71033_a(mode);
				dev.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
				dev.func_71121_q().func_175656_a(floor, Blocks.field_150350_a.func_176223_P());
				// The assertion runs after these ticks, so the world is restored whether or not
				// the textures match.
				GameStart.client().tick(2);
			}
			assertEquals(Arrays.asList("pull_1.png", "pull_2.png", "pull_3.png", "pull_4.png"), textures);
		}
	}
}
