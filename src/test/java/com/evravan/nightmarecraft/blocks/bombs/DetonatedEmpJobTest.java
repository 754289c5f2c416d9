/*
 * Two game jobs, each setting an EMP block in the overworld with zombies at measured distances.
 * One binds a remote detonator to the EMP by using it on the block, then fires it with a sneaking
 * use. The other flips a lever placed beside the EMP. Both check that the EMP block is gone and
 * that a zombie 5 blocks away lost all 20 health, and the first also checks that one 15 blocks
 * away kept it.
 */
package com.evravan.nightmarecraft.blocks.bombs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A remote detonator bound to an EMP sets it off: 40 damage to the living within 10 blocks, none beyond. */
class DetonatedEmpJobTest {

	@Test
	void aBoundDetonatorSetsOffTheEmpWhichStrikesOnlyWithinItsRange() {
		GameStart.game().run(InGame.class.getName());
	}

	/**
	 * Spawns a zombie at exact coordinates; a fresh zombie's 20 health is what the assertions
	 * start from.
	 */
	static ZombieEntity zombieAt(ServerWorld world, double x, double y, double z) {
		ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, world);
		zombie.func_70107_b(x, y, z);
		world.func_217376_c(zombie);
		return zombie;
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			BlockPos emp = new BlockPos(300, 64, 300);
			world.func_175656_a(emp, ModBlocks.EMP_BLOCK.get().func_176223_P());
			ZombieEntity near = zombieAt(world, 305, 64, 300);
			ZombieEntity far = zombieAt(world, 315, 64, 300);

			ItemStack detonator = new ItemStack(ModItems.REMOTE_DETONATOR.get());
			player.func_184611_a(Hand.MAIN_HAND, detonator);
			// Clears earlier messages so the first one read below is the bind confirmation.
			player.receivedMessages().clear();
			// Using the detonator on the EMP block binds it; the glint checked next marks the
			// detonator as bound.
			detonator.func_196084_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(emp), Direction.UP, emp, false)));
			assertTrue(player.receivedMessages().get(0).getString().startsWith("Detonator bound to"), player.receivedMessages().toString());
			assertTrue(ModItems.REMOTE_DETONATOR.get().func_77636_d(detonator));
			assertEquals(20, near.func_110143_aJ(), "binding alone sets nothing off");

			// Firing is a right-click while sneaking; sneaking is switched off and the hand
			// emptied right after.
			player.func_226284_e_(true);
			ModItems.REMOTE_DETONATOR.get().func_77659_a(world, player, Hand.MAIN_HAND);
			player.func_226284_e_(false);
			player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);

			assertTrue(world.func_180495_p(emp).func_196958_f(), "the EMP is used up");
			// 40 damage exceeds the zombie's 20 health, leaving 0.
			assertEquals(0, near.func_110143_aJ(), "40 damage to a zombie 5 blocks away");
			assertEquals(20, far.func_110143_aJ(), "nothing for a zombie 15 blocks away");
			assertFalse(ModItems.REMOTE_DETONATOR.get().func_77636_d(detonator), "firing clears the binds");
		}
	}

	/** Flipping a lever beside an EMP powers it, and the EMP goes off. */
	@Test
	void aLeverFlippedBesideTheEmpSetsItOff() {
		GameStart.game().run(ByLever.class.getName());
	}

	public static class ByLever implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			BlockPos emp = new BlockPos(340, 64, 340);
			BlockPos lever = emp.func_177974_f();
			world.func_175656_a(emp, ModBlocks.EMP_BLOCK.get().func_176223_P());
			// The lever faces east on the block east of the EMP, so it hangs on the EMP's east
			// side.
			world.func_175656_a(lever, Blocks.field_150442_at.func_176223_P().func_206870_a(HorizontalBlock.field_185512_D, Direction.EAST));
			ZombieEntity near = zombieAt(world, 345, 64, 340);
			assertEquals(20, near.func_110143_aJ(), "an unpowered EMP waits");

			// Using the lever flips it on, powering the EMP beside it.
			world.func_180495_p(lever).func_227031_a_(world, player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(lever), Direction.EAST, lever, false));

			assertTrue(world.func_180495_p(emp).func_196958_f(), "the EMP is used up");
			assertEquals(0, near.func_110143_aJ(), "40 damage to a zombie 5 blocks away");
			// Only the lever needs removing, since the EMP block is already gone.
			world.func_217377_a(lever, false);
		}
	}
}
