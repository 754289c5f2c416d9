/*
 * Checks that an advancement block's collision follows whether the player holds its advancement.
 * The test registers an advancement whose only criterion comes from an impossible trigger, so it
 * is earned only when Earn grants that criterion by hand. It places the block and gives its block
 * entity the advancement's id. Collision is then checked before and after the grant, with 21 ticks
 * passing after each change. Each step runs in the game by name and finds the world, block and
 * player again through the static helpers.
 */
package com.evravan.nightmarecraft.blocks;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.tileentities.AdvancementBlockEntity;

import host.boot.Game;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.criterion.ImpossibleTrigger;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** An advancement block stops a player until the player has earned its advancement. */
class AdvancementBlockJobTest {

	static final BlockPos POS = new BlockPos(70, 64, 70);
	static final ResourceLocation ADV = new ResourceLocation("nightmarecraft", "storyline/making_friends_1");

	@Test
	void theBarrierOpensForAPlayerOnceTheAdvancementIsEarned() {
		Game game = GameStart.game();
		game.run(Place.class.getName());
		game.tick(21);
		game.run(Blocked.class.getName());
		game.run(Earn.class.getName());
		game.tick(21);
		game.run(Open.class.getName());
	}

	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	static ServerPlayerEntity player() {
		// Takes the first player in the server's list, so at least one player must be online.
		return ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
	}

	static boolean blocks() {
		// Asks the block for its collision shape with the player's own selection context; a
		// non-empty shape means the player is stopped.
		return !ModBlocks.ADVANCEMENT_BLOCK.get().func_220071_b(world().func_180495_p(POS), world(), POS, ISelectionContext.func_216374_a(player())).func_197766_b();
	}

	public static class Place implements Runnable {
		@Override
		public void run() {
			Advancement adv = Advancement.Builder.func_200278_a().func_200275_a("done", new ImpossibleTrigger.Instance()).func_192056_a(ADV);
			ServerLifecycleHooks.getCurrentServer().func_191949_aK().add(adv);
			world().func_175656_a(POS, ModBlocks.ADVANCEMENT_BLOCK.get().func_176223_P());
			// What placing the block from its item does with the stack's BlockEntityTag.
			CompoundNBT tag = new CompoundNBT();
			// Written as the string form of ADV, under the key the block entity reads when loaded
			// from this tag.
			tag.func_74778_a("advancement", ADV.toString());
			world().func_175625_s(POS).func_230337_a_(world().func_180495_p(POS), tag);
		}
	}

	public static class Blocked implements Runnable {
		@Override
		public void run() {
			assertTrue(world().func_175625_s(POS) instanceof AdvancementBlockEntity);
			assertTrue(blocks(), "without the advancement the player collides");
		}
	}

	public static class Earn implements Runnable {
		@Override
		public void run() {
			Advancement adv = ServerLifecycleHooks.getCurrentServer().func_191949_aK().func_192778_a(ADV);
			// Grants the single criterion "done", which completes the advancement.
			player().func_192039_O().func_192750_a(adv, "done");
		}
	}

	public static class Open implements Runnable {
		@Override
		public void run() {
			assertFalse(blocks(), "with the advancement the player walks through");
		}
	}
}
