/*
 * Checks kill rewards in a running game: each test passes the name of a nested Runnable to
 * GameStart.game().run, and the static helpers do the shared work. takeSword puts a diamond sword
 * in the first player's main hand, and putBack restores the stack it returned. putBack is always
 * called from a finally block, so a failed assertion still leaves the hand as it was. spawn puts
 * each mob three blocks along x from the player, devKills attacks it to death, and dropsOf sweeps
 * up and removes its items and orbs so the next kill's sweep cannot count them.
 */
package com.evravan.nightmarecraft.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.npc.GuardEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.HippoEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.entity.EntityType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** Kill credit: Dev's sword kills drop the mod's heads and their experience (an animal's 1 to 3 points), a guard's kill none; a tamed mount's death message names its killer. */
class KillCreditTest {

	@Test
	void devsSwordKillsDropTheLaserSharksHead() {
		GameStart.game().run(Heads.class.getName());
	}

	@Test
	void devsKillDropsTheSharksExperienceAnAnimals1To3AGuardsKillNone() {
		GameStart.game().run(Experience.class.getName());
	}

	@Test
	void aTamedMountKilledByAZombieTellsItsOwnerTheZombieKilledIt() {
		GameStart.game().run(MountDeath.class.getName());
	}

	static ServerPlayerEntity dev() {
		// Takes the first player in the server's list, so at least one player must be online or
		// get(0) throws.
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
	}

	static <T extends LivingEntity> T spawn(EntityType<T> type, ServerPlayerEntity dev) {
		T mob = type.func_200721_a(dev.func_71121_q());
		// Three blocks along x from the player, at his height; every mob in these tests appears at
		// this one spot.
		mob.func_70107_b(dev.func_226277_ct_() + 3, dev.func_226278_cu_(), dev.func_226281_cx_());
		dev.func_71121_q().func_217376_c(mob);
		return mob;
	}

	/** Dev takes a diamond sword in his main hand (a tick swaps in its damage); answers what he held. */
	static ItemStack takeSword(ServerPlayerEntity dev) {
		// Captured before the sword replaces it, so putBack can hand back this same stack.
		ItemStack held = dev.func_184614_ca();
		dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151048_u));
		GameStart.game().tick(1);
		return held;
	}

	static void putBack(ServerPlayerEntity dev, ItemStack held) {
		dev.func_184611_a(Hand.MAIN_HAND, held);
		GameStart.game().tick(1);
	}

	/** Dev hits it with his sword until it dies; its drops and orbs are taken out of the world and answered. */
	static List<Entity> devKills(ServerPlayerEntity dev, LivingEntity mob) {
		// At most 1000 hits; a mob that never drops to 0 health ends the loop, and its drops are
		// still swept.
		for (int i = 0; i < 1000 && mob.func_110143_aJ() > 0.0F; i++) {
			mob.field_70172_ad = 0; // the hurt resistance a tick's wait would wear off
			dev.func_71059_n(mob);
		}
		return dropsOf(mob);
	}

	static List<Entity> dropsOf(LivingEntity mob) {
		// Searches the mob's bounding box grown by 2 blocks on every side, keeping only item
		// entities and experience orbs.
		List<Entity> drops = mob.field_70170_p.func_175674_a(null, mob.func_174813_aQ().func_186662_g(2.0D), e -> e instanceof ItemEntity || e instanceof ExperienceOrbEntity);
		for (Entity e : drops) e.func_70106_y();
		mob.func_70106_y();
		return drops;
	}

	public static class Heads implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			ItemStack held = takeSword(dev);
			try {
				int heads = 0;
				// Stops at the first head or after 60 kills; at 1 in 5 a kill, all 60 miss with
				// chance 0.8^60, about 1.5 in a million.
				for (int i = 0; i < 60 && heads == 0; i++) {
					for (Entity e : devKills(dev, spawn(ModEntityTypes.LASER_SHARK.get(), dev))) {
						// Compares the dropped stack's item with the item form of the head block.
						if (e instanceof ItemEntity && ((ItemEntity) e).func_92059_d().func_77973_b() == ModBlocks.SHARK_LASER_HEAD.get().func_199767_j()) heads++;
					}
				}
				assertTrue(heads > 0, "a head in 60 sword kills (1 in 5 each)");
			} finally {
				putBack(dev, held);
			}
		}
	}

	public static class Experience implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			ItemStack held = takeSword(dev);
			// Orb values are summed because one kill's experience can come out as several orbs.
			int devsKill = 0;
			int bear = 0;
			try {
				for (Entity e : devKills(dev, spawn(ModEntityTypes.LASER_SHARK.get(), dev))) {
					if (e instanceof ExperienceOrbEntity) devsKill += ((ExperienceOrbEntity) e).func_70526_d();
				}
				for (Entity e : devKills(dev, spawn(ModEntityTypes.BEAR.get(), dev))) {
					if (e instanceof ExperienceOrbEntity) bear += ((ExperienceOrbEntity) e).func_70526_d();
				}
			} finally {
				putBack(dev, held);
			}
			assertEquals(45000, devsKill, "the laser shark's experience, in orbs");
			assertTrue(bear >= 1 && bear <= 3, "an animal's 1 to 3 points, not the bear's experienceValue 20: " + bear);
			// Runs after putBack, so the player holds his original stack again; the guard, not the
			// player, strikes the shark.
			GuardEntity guard = spawn(ModEntityTypes.GUARD.get(), dev);
			LivingEntity shark = spawn(ModEntityTypes.LASER_SHARK.get(), dev);
			guard.func_70652_k(shark);
			guard.func_70106_y();
			assertEquals(0L, dropsOf(shark).stream().filter(e -> e instanceof ExperienceOrbEntity).count(), "no orbs from a guard's kill");
		}
	}

	public static class MountDeath implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			HippoEntity hippo = spawn(ModEntityTypes.HIPPO.get(), dev);
			hippo.setTamedBy(dev);
			hippo.func_70606_j(1.0F);
			ZombieEntity zombie = spawn(EntityType.field_200725_aD, dev);
			// Message count before the attack, so get(before) is the first message the player
			// receives after it.
			int before = dev.receivedMessages().size();
			zombie.func_70652_k(hippo);
			zombie.func_70106_y();
			dropsOf(hippo);
			TranslationTextComponent message = (TranslationTextComponent) dev.receivedMessages().get(before);
			assertEquals("death.attack.mob", message.func_150268_i(), "the mob's kill");
			// Argument 1 of the death message is the killer's name, and argument 0 is the
			// victim's.
			assertEquals("entity.minecraft.zombie", ((TranslationTextComponent) message.func_150271_j()[1]).func_150268_i(), "naming the zombie");
		}
	}
}
