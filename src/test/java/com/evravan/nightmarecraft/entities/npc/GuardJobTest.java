package com.evravan.nightmarecraft.entities.npc;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A guard with a crossbow draws it, loads it when it lets go, and shoots its target, a zombie 6 blocks away, dead. */
class GuardJobTest {

	@Test
	void aCrossbowGuardShootsItsTargetDead() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			BlockPos at = new BlockPos(400, 64, 300);
			for (BlockPos pos : BlockPos.func_218278_a(at.func_177982_a(-1, -1, -1), at.func_177982_a(1, -1, 7))) world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
			long time = world.func_241851_ab();
			world.func_241114_a_(18000); // at night, so that the zombie does not burn
			GuardEntity guard = ModEntityTypes.GUARD.get().func_200721_a(world);
			guard.func_70107_b(at.func_177958_n() + 0.5, at.func_177956_o(), at.func_177952_p() + 0.5);
			guard.setOriginalPosition(at);
			guard.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_222114_py));
			world.func_217376_c(guard);
			ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(world);
			zombie.func_70107_b(guard.func_226277_ct_(), guard.func_226278_cu_(), guard.func_226281_cx_() + 6);
			zombie.func_94061_f(true); // no AI: it stays on the strip, where it would now and then wander off and fall away
			world.func_217376_c(zombie);
			guard.func_70624_b(zombie);

			boolean alive = !GameStart.tickUntil(GameStart.game(), 100, () -> !zombie.func_70089_S());
			world.func_241114_a_(time);
			guard.func_70106_y();
			zombie.func_70106_y();
			for (Entity e : world.func_175674_a(null, new AxisAlignedBB(at).func_186662_g(12), e -> !(e instanceof net.minecraft.entity.player.PlayerEntity))) e.func_70106_y();
			assertFalse(alive, "the zombie is shot dead in 100 ticks");
		}
	}
}
