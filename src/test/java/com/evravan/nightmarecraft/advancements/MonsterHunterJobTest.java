/*
 * Checks that Dev killing a werewolf grants NMC_MONSTER_HUNTER. The JUnit method only passes the
 * nested Kill class's name to the game, which runs it. Kill revokes the advancement first, so the
 * final check can pass only through this kill. Its finally block then removes the wolf and its
 * drops, revokes the advancement again and gives Dev back his held stack, even when an assertion
 * fails.
 */
package com.evravan.nightmarecraft.advancements;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The mob advancements: a werewolf Dev kills counts for mobs/nmc_monster_hunter (its player_killed_entity criterion). */
class MonsterHunterJobTest {

	@Test
	void aWerewolfDevKillsEarnsTheMonsterHunter() {
		GameStart.game().run(Kill.class.getName());
	}

	public static class Kill implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_152612_a("Dev");
			ServerWorld world = dev.func_71121_q();
			Helpers.revokeAdvancement(dev, ModAdvancements.NMC_MONSTER_HUNTER);
			WereWolfEntity wolf = ModEntityTypes.WEREWOLF.get().func_200721_a(world);
			// The wolf stands one block along x from Dev, within reach of the attack below.
			wolf.func_70107_b(dev.func_226277_ct_() + 1, dev.func_226278_cu_(), dev.func_226281_cx_());
			world.func_217376_c(wolf);
			// Kept so the finally block can hand the same stack back.
			ItemStack held = dev.func_184614_ca();
			dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l)); // the mod takes no bare-handed hits
			try {
				// Set to 1.0 so that a single attack from Dev has to end in the death asserted
				// next.
				wolf.func_70606_j(1.0F);
				dev.func_71059_n(wolf);
				assertFalse(wolf.func_70089_S());
				assertTrue(Helpers.hasAdvancement(dev, ModAdvancements.NMC_MONSTER_HUNTER));
			} finally {
				wolf.func_70106_y();
				world.func_217357_a(ItemEntity.class, wolf.func_174813_aQ().func_186662_g(4)).forEach(ItemEntity::func_70106_y);
				Helpers.revokeAdvancement(dev, ModAdvancements.NMC_MONSTER_HUNTER);
				dev.func_184611_a(Hand.MAIN_HAND, held);
			}
		}
	}
}
