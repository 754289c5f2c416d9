/*
 * Checks the mod's loot rules on the running server: that the global loot modifiers loaded, and
 * the drops of super wheat, the dire werewolf, a gem ore, the diamond obsidian ore and young super
 * melon and pumpkin stems. Most block checks call Block.func_220077_a for a block that is placed
 * but left standing, at fixed positions apart from one another. Entity drops are gathered by
 * killWerewolf from a box around the kill spot, and mined diamonds by breakOre from a box around
 * the ore, and the item entities are then removed.
 */
package com.evravan.nightmarecraft.loot_modifiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.effect.MinersFrenzyLootModifier;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * The global loot modifiers load from the data on the class path at server start, and a ripe super wheat
 * harvested on fertilized farmland drops 10 wheat.
 */
class LootModifiersTest {

	@Test
	void modifiersLoadAndARipeCropOnFertilizedFarmlandDropsTen() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			// The count must equal the 14 modifiers loaded; adding or removing an entry changes
			// it.
			assertEquals(14, LootModifierManager.getAllLootMods().size(), "every entry of global_loot_modifiers.json was read");
			assertTrue(LootModifierManager.getAllLootMods().stream().anyMatch(m -> m instanceof MinersFrenzyLootModifier));

			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
			ServerWorld world = player.func_71121_q();
			BlockPos pos = new BlockPos(40, 70, 40);
			CropsBlock wheat = ModBlocks.SUPER_WHEAT.get();
			BlockState ripe = wheat.func_185528_e(wheat.func_185526_g());
			world.func_175656_a(pos, ripe);

			// The block below the crop decides the count: fertilized farmland must give exactly
			// 10.
			world.func_175656_a(pos.func_177977_b(), ModBlocks.FERTILIZED_FARMLAND.get().func_176223_P());
			assertEquals(10, wheatCount(Block.func_220077_a(ripe, world, pos, null, player, ItemStack.field_190927_a)));

			// On plain farmland the count varies but stays between 1 and 10.
			world.func_175656_a(pos.func_177977_b(), Blocks.field_150458_ak.func_176223_P());
			int plain = wheatCount(Block.func_220077_a(ripe, world, pos, null, player, ItemStack.field_190927_a));
			assertTrue(plain >= 1 && plain <= 10, "plain farmland gives 1 to 10, got " + plain);
		}

		/**
		 * Fails if the drops hold no super wheat or more than one stack of it.
		 */
		private static int wheatCount(List<ItemStack> drops) {
			List<ItemStack> wheat = drops.stream().filter(s -> s.func_77973_b() == ModItems.SUPER_WHEAT.get()).collect(Collectors.toList());
			assertEquals(1, wheat.size(), "one wheat stack in " + drops);
			return wheat.get(0).func_190916_E();
		}
	}

	/** A dire werewolf the player kills drops its loot in the world: a book that enchant_multiple_randomly made an enchanted book. */
	@Test
	void theDireWerewolfDropsAnEnchantedBook() {
		GameStart.game().run(DireWerewolfLoot.class.getName());
	}

	public static class DireWerewolfLoot implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
			// The held stack is saved and put back even if the kill throws.
			ItemStack held = player.func_184614_ca();
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
			List<ItemEntity> drops;
			try {
				// The player attacks the werewolf, so the death counts as a player kill.
				drops = killWerewolf(player.func_71121_q(), wolf -> player.func_71059_n(wolf));
			} finally {
				player.func_184611_a(Hand.MAIN_HAND, held);
			}
			// The book must carry exactly one enchantment.
			assertTrue(drops.stream().anyMatch(e -> e.func_92059_d().func_77973_b() == Items.field_151134_bR && EnchantedBookItem.func_92110_g(e.func_92059_d()).size() == 1), "an enchanted book in " + drops);
		}
	}

	/** A dire werewolf (weak now) spawned at 60 80 60 and killed; the item entities its death left there (removed, with the werewolf). */
	static List<ItemEntity> killWerewolf(ServerWorld world, Consumer<DireWereWolfEntity> kill) {
		DireWereWolfEntity wolf = ModEntityTypes.DIRE_WEREWOLF.get().func_200721_a(world);
		wolf.func_70107_b(60.5, 80, 60.5);
		world.func_217376_c(wolf);
		AxisAlignedBB around = new AxisAlignedBB(new BlockPos(60, 80, 60)).func_186662_g(4);
		try {
			wolf.func_70606_j(1.0F);
			kill.accept(wolf);
			return world.func_217357_a(ItemEntity.class, around);
		} finally {
			for (ItemEntity item : world.func_217357_a(ItemEntity.class, around)) item.func_70106_y();
			wolf.func_70106_y();
		}
	}

	/** A gem ore mined with a plain pickaxe drops its gem (which Miner's Frenzy and fortune act on); with silk touch, the ore itself. */
	@Test
	void aGemOreDropsItsGemUnlessMinedWithSilkTouch() {
		GameStart.game().run(MineGemOre.class.getName());
	}

	public static class MineGemOre implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
			ServerWorld world = player.func_71121_q();
			BlockPos pos = new BlockPos(44, 70, 40);
			BlockState ore = ModBlocks.EMERALD_ENDSTONE_ORE.get().func_176223_P();
			world.func_175656_a(pos, ore);
			ItemStack pickaxe = new ItemStack(Items.field_151046_w);
			// With a plain pickaxe, the first drop is the gem item.
			assertSame(Items.field_151166_bC, Block.func_220077_a(ore, world, pos, null, player, pickaxe).get(0).func_77973_b());
			// Silk touch at level 1 then makes the ore block's own item the first drop.
			pickaxe.func_77966_a(Enchantments.field_185306_r, 1);
			assertSame(ore.func_177230_c().func_199767_j(), Block.func_220077_a(ore, world, pos, null, player, pickaxe).get(0).func_77973_b());
			world.func_217377_a(pos, false);
		}
	}

	/** The mod's drops rule: a monster that no player killed drops nothing. */
	@Test
	void aWerewolfNoPlayerKilledDropsNothing() {
		GameStart.game().run(NoPlayerKill.class.getName());
	}

	public static class NoPlayerKill implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			// The werewolf dies from damage with no player behind it, and the box must then hold
			// no item entity.
			assertEquals(Collections.emptyList(), killWerewolf(world, wolf -> wolf.func_70097_a(DamageSource.field_76377_j, 10.0F)));
		}
	}

	/** A survival player's diamond pickaxe harvests the diamond obsidian ore: one diamond a break without Miner's Frenzy, more with Miner's Frenzy 4. */
	@Test
	void aSurvivalPlayerMinesOneDiamondABreakAndMoreWithMinersFrenzy() {
		GameStart.game().run(MineDiamonds.class.getName());
	}

	public static class MineDiamonds implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
			ItemStack held = player.func_184614_ca();
			GameType mode = player.field_71134_c.func_73081_b();
			player.func_71033_a(GameType.SURVIVAL);
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151046_w));
			try {
				// Without the effect, each break must yield exactly one diamond: 20 breaks give 20
				// diamonds.
				assertEquals(20, breakOre(player, 20), "20 breaks without the effect");
				player.func_195064_c(new EffectInstance(ModEffects.MINERS_FRENZY_4.get(), 600));
				// With Miner's Frenzy 4, the same 20 breaks must yield 21 or more.
				assertTrue(breakOre(player, 20) > 20, "Miner's Frenzy 4 gives more");
			} finally {
				player.func_195063_d(ModEffects.MINERS_FRENZY_4.get());
				player.func_184611_a(Hand.MAIN_HAND, held);
				player.func_71033_a(mode);
			}
		}

		/** The diamonds that a number of breaks of the ore at 48 70 40 (tryHarvestBlock) leave there (removed). */
		private static int breakOre(ServerPlayerEntity player, int breaks) {
			ServerWorld world = player.func_71121_q();
			BlockPos pos = new BlockPos(48, 70, 40);
			for (int i = 0; i < breaks; i++) {
				world.func_175656_a(pos, ModBlocks.DIAMOND_OBSIDIAN_ORE.get().func_176223_P());
				player.field_71134_c.func_180237_b(pos);
			}
			int diamonds = 0;
			for (ItemEntity item : world.func_217357_a(ItemEntity.class, new AxisAlignedBB(pos).func_186662_g(2))) {
				if (item.func_92059_d().func_77973_b() == Items.field_151045_i) diamonds += item.func_92059_d().func_190916_E();
				item.func_70106_y();
			}
			return diamonds;
		}
	}

	/** Breaking a freshly planted super melon or super pumpkin stem a hundred times gives back fewer than a hundred seeds. */
	@Test
	void aYoungStemGivesBackFewerSeedsThanPlanted() {
		GameStart.game().run(YoungStems.class.getName());
	}

	public static class YoungStems implements Runnable {
		@Override
		public void run() {
			// Fewer than 100 seeds over 100 breaks means an average of less than one seed a break.
			int melonSeeds = seedsFromYoungStem(ModBlocks.SUPER_MELON_STEM.get(), ModItems.SUPER_MELON_SEEDS.get());
			assertTrue(melonSeeds < 100, "100 melon stem breaks gave " + melonSeeds + " seeds");
			int pumpkinSeeds = seedsFromYoungStem(ModBlocks.SUPER_PUMPKIN_STEM.get(), ModItems.SUPER_PUMPKIN_SEEDS.get());
			assertTrue(pumpkinSeeds < 100, "100 pumpkin stem breaks gave " + pumpkinSeeds + " seeds");
		}
	}

	/** The seeds that a hundred breaks of the stem, at age 0 at 52 70 40, drop. */
	static int seedsFromYoungStem(Block stem, Item seeds) {
		ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
		ServerWorld world = player.func_71121_q();
		BlockPos pos = new BlockPos(52, 70, 40);
		BlockState young = stem.func_176223_P();
		world.func_175656_a(pos.func_177977_b(), Blocks.field_150458_ak.func_176223_P());
		world.func_175656_a(pos, young);
		int count = 0;
		try {
			for (int i = 0; i < 100; i++) {
				for (ItemStack drop : Block.func_220077_a(young, world, pos, null, player, ItemStack.field_190927_a)) {
					if (drop.func_77973_b() == seeds) count += drop.func_190916_E();
				}
			}
		} finally {
			world.func_217377_a(pos, false);
			world.func_217377_a(pos.func_177977_b(), false);
		}
		return count;
	}
}
