/*
 * Generates block tag data for the nightmarecraft namespace. func_200432_c defines small
 * stone-family tags and a chain of supremacy tiers in which each tier includes the one before. It
 * also defines tool-category tags for blocks broken by hand, by sword or hoe, and by shovel or
 * hoe. Last comes a light-source tag, filled by scanning every registered block state. Tags are
 * included by reference, so changing a lower tier or stone_diorite_granite also changes every tag
 * built on it.
 */
package com.evravan.nightmarecraft.datagen.data.tags;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModTags;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.data.BlockTagsProvider;
import net.minecraft.data.DataGenerator;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModBlockTagsProvider extends BlockTagsProvider {
	/**
	 * existingFileHelper may be null; it is handed to the base provider together with the
	 * namespace string.
	 */
	public ModBlockTagsProvider(DataGenerator generatorIn, @Nullable ExistingFileHelper existingFileHelper) {
		super(generatorIn, "nightmarecraft", existingFileHelper);
	}

	@Override
	protected void func_200432_c() {
		// Base stone group. Two later tags include it by reference instead of listing its three
		// blocks again.
		this.func_240522_a_(ModTags.stone_diorite_granite).func_240534_a_(Blocks.field_150348_b, Blocks.field_196654_e,
				Blocks.field_196650_c);

		// func_240531_a_ is given a tag and func_240534_a_ is given blocks. This tag therefore
		// holds the three stone_diorite_granite blocks plus Blocks.field_150346_d.
		this.func_240522_a_(ModTags.dirt_stone_diorite_granite).func_240531_a_(ModTags.stone_diorite_granite)
				.func_240534_a_(Blocks.field_150346_d);

		this.func_240522_a_(ModTags.granite_end_stone).func_240534_a_(Blocks.field_196650_c)
				.func_240534_a_(Blocks.field_150377_bs);

		// Resolves to the three stone_diorite_granite blocks plus Blocks.field_150377_bs.
		this.func_240522_a_(ModTags.stone_diorite_granite_end_stone).func_240531_a_(ModTags.stone_diorite_granite)
				.func_240534_a_(Blocks.field_150377_bs);

		// Resolves to Blocks.field_196650_c, Blocks.field_150377_bs and Blocks.field_196654_e.
		// That is stone_diorite_granite_end_stone without Blocks.field_150348_b.
		this.func_240522_a_(ModTags.diorite_granite_end_stone).func_240531_a_(ModTags.granite_end_stone)
				.func_240534_a_(Blocks.field_196654_e);

		// First tier of a nested chain. A block listed here also ends up in tiers 2 to 4 and in
		// breakable_by_hand, because each of those includes the one before.
		this.func_240522_a_(ModTags.supremacy_tier_1)
				.func_240534_a_(Blocks.field_196654_e, Blocks.field_150352_o, Blocks.field_150340_R, Blocks.field_150450_ax,
						ModBlocks.AMETHYST_ORE.get(), ModBlocks.ARMOR_DOOR.get(), ModBlocks.ZONE_CHEST_3.get(),
						Blocks.field_196705_eO, ModBlocks.TIMER.get());

		// All of tier 1 plus seven more blocks. Blocks.field_196650_c is also a member of the
		// stone-family tags.
		this.func_240522_a_(ModTags.supremacy_tier_2).func_240531_a_(ModTags.supremacy_tier_1).func_240534_a_(
				Blocks.field_196650_c, Blocks.field_150412_bA, Blocks.field_150475_bE, ModBlocks.EMERALD_GRANITE_ORE.get(),
				ModBlocks.AQUAMARINE_GRANITE_ORE.get(), ModBlocks.AQUAMARINE_ORE.get(), ModBlocks.REDSTONE_GRANITE_ORE.get());

		// Tiers 1 and 2 plus four more blocks.
		this.func_240522_a_(ModTags.supremacy_tier_3).func_240531_a_(ModTags.supremacy_tier_2).func_240534_a_(
				Blocks.field_150377_bs, Blocks.field_150482_ag, Blocks.field_150484_ah, ModBlocks.SAPPHIRE_ORE.get());

		// The widest tier. breakable_by_hand includes it in turn, so every tier member lands there
		// as well.
		this.func_240522_a_(ModTags.supremacy_tier_4)
				.func_240531_a_(ModTags.supremacy_tier_3).func_240534_a_(Blocks.field_150343_Z, Blocks.field_235398_nh_,
						Blocks.field_235397_ng_, ModBlocks.GOLD_OBSIDIAN_ORE.get(), ModBlocks.AMETHYST_OBSIDIAN_ORE.get(),
						ModBlocks.EMERALD_OBSIDIAN_ORE.get(), ModBlocks.AQUAMARINE_OBSIDIAN_ORE.get(),
						ModBlocks.DIAMOND_OBSIDIAN_ORE.get(), ModBlocks.SAPPHIRE_OBSIDIAN_ORE.get(),
						ModBlocks.RUBY_OBSIDIAN_ORE.get());

		// Holds tier 4 and, through it, tiers 1 to 3, plus BlockTags.field_206952_E and
		// BlockTags.field_226150_J_, then long lists of ModBlocks and vanilla blocks spread over
		// several func_240534_a_ calls. Blocks.field_150346_d and Blocks.field_150348_b in the
		// last call are also members of dirt_stone_diorite_granite.
		this.func_240522_a_(ModTags.breakable_by_hand).func_240531_a_(ModTags.supremacy_tier_4)
				.func_240531_a_(BlockTags.field_206952_E).func_240531_a_(BlockTags.field_226150_J_)
				.func_240534_a_(ModBlocks.DIVINE_DISH_RECIPE_BLOCK.get())
				.func_240534_a_(ModBlocks.DIVINE_DISH_RECIPE_II_BLOCK.get())
				.func_240534_a_(ModBlocks.DIVINE_DISH_RECIPE_III_BLOCK.get())
				.func_240534_a_(ModBlocks.YOUR_BRAIN_ON_DRUGS.get(), ModBlocks.HUMBLE_PIE_SHROOM.get(),
						ModBlocks.HUBBLE_SHROOM.get(), ModBlocks.LARDO_SHROOM.get(), ModBlocks.BIG_GUY.get(),
						ModBlocks.TINY_GUY.get(), ModBlocks.BAD_TRIP.get(), ModBlocks.STALKER.get(),
						ModBlocks.WHAT_HAPPENED_LAST_NIGHT.get(), ModBlocks.SLIGHTLY_ANNOYING_SHROOM.get(),
						ModBlocks.PROBABLY_DONT_EAT_THIS_ONE.get(), ModBlocks.MAGIC_SHROOM.get(),
						ModBlocks.WHY_WOULD_YOU_EAT_THIS.get(), ModBlocks.OCD_ANEURISM.get(),
						ModBlocks.YOULL_LITERALLY_REGRET_THIS.get(), ModBlocks.WHISPERS_SHROOM.get(),
						ModBlocks.NOT_A_TROLL_SHROOM.get(), ModBlocks.AGED_SHROOM.get(),
						ModBlocks.FROSTY_EARWAX_SHROOM.get(), ModBlocks.DWIGHT_SHROOTE_SHROOM.get(),
						ModBlocks.BEESWAX_SHROOM.get(), ModBlocks.FEAR_ITSELF_SHROOM.get(),
						ModBlocks.NYAN_CAT_SHROOM.get(), ModBlocks.SASSY_EGIRL_SHROOM.get(),
						ModBlocks.MOTIVATION_SHROOM.get(), ModBlocks.LOVE_SHROOM.get(),
						ModBlocks.A_MIND_OF_THEIR_OWN.get(), ModBlocks.MYSTERY_SHRUM_SHROOM.get(),
						ModBlocks.GOOD_YOGI_SPORES.get(), ModBlocks.BAD_YOGI_SPORES.get(),
						ModBlocks.NOPE.get(), ModBlocks.USEFUL.get(), ModBlocks.STEROIDS.get(),
						ModBlocks.TOAD_SHROOM.get(), ModBlocks.COW_PIE_FUNGUS.get(),
						ModBlocks.PORKICCHINI_CONFECTION_SHROOM.get(), ModBlocks.UNICORN_SHROOM.get(),
						ModBlocks.STEVE_ERKEL_SHROOM.get(), ModBlocks.THIS_IS_A_DISEASE_SHROOM.get(),
						ModBlocks.CHINA_STILL_COOL.get(), ModBlocks.LUCKY_SHROOM.get(), 
						ModBlocks.ACTUALLY_FAMOUS.get(), 
						ModBlocks.SHERPA_SHROOM.get(),
						ModBlocks.SUNRISE_ISLAND.get(),
						
						Blocks.field_150478_aa, Blocks.field_196591_bQ,
						Blocks.field_150429_aA, Blocks.field_196677_cy, Blocks.field_235339_cQ_, Blocks.field_235340_cR_,
						Blocks.field_150480_ab, Blocks.field_180399_cE, Blocks.field_150488_af, Blocks.field_150479_bC,
						Blocks.field_150359_w, Blocks.field_150410_aZ, Blocks.field_150473_bD, Blocks.field_150442_at,
						Blocks.field_196762_fd, Blocks.field_196633_cV, Blocks.field_150395_bd, Blocks.field_196807_gj,
						Blocks.field_196825_gz, Blocks.field_196808_gk, Blocks.field_196758_gA, Blocks.field_196809_gl,
						Blocks.field_196759_gB, Blocks.field_196810_gm, Blocks.field_196760_gC, Blocks.field_196811_gn,
						Blocks.field_196761_gD, Blocks.field_196812_go, Blocks.field_196763_gE, Blocks.field_196813_gp,
						Blocks.field_196764_gF, Blocks.field_196815_gq, Blocks.field_196765_gG, Blocks.field_196816_gr,
						Blocks.field_196767_gH, Blocks.field_196818_gs, Blocks.field_196768_gI, Blocks.field_196819_gt,
						Blocks.field_196769_gJ, Blocks.field_196820_gu, Blocks.field_196771_gK, Blocks.field_196821_gv,
						Blocks.field_196773_gL, Blocks.field_196822_gw, Blocks.field_196774_gM, Blocks.field_196823_gx,
						Blocks.field_196775_gN, Blocks.field_196824_gy, Blocks.field_196776_gO, Blocks.field_226907_mc_,
						Blocks.field_226908_md_, Blocks.field_203214_jx, Blocks.field_203215_jy, Blocks.field_185774_da,
						Blocks.field_203216_jz, Blocks.field_226908_md_,
						
						ModBlocks.GRYPHON_CAKE.get(), ModBlocks.GRYPHON_NEST.get(), ModBlocks.GRYPHON_STICK.get(),
						ModBlocks.DRAGON_CAKE.get(), ModBlocks.DRAGON_NEST.get(), ModBlocks.DRAGON_STICK.get())
				.func_240534_a_(Blocks.field_192441_dP, Blocks.field_192434_dI, Blocks.field_192438_dM, Blocks.field_192436_dK,
						Blocks.field_192432_dG, Blocks.field_192433_dH, Blocks.field_192440_dO, Blocks.field_192427_dB,
						Blocks.field_192428_dC, Blocks.field_192437_dL, Blocks.field_192431_dF, Blocks.field_192429_dD,
						Blocks.field_196876_iu, Blocks.field_192430_dE)
				.func_240534_a_(Blocks.field_150346_d, Blocks.field_196658_i, Blocks.field_196660_k, Blocks.field_196661_l,
						Blocks.field_150391_bh, Blocks.field_150348_b, Blocks.field_150347_e, Blocks.field_196602_ba,
						Blocks.field_196567_aW, Blocks.field_196568_aX, Blocks.field_196559_aO, Blocks.field_196565_aU,
						Blocks.field_196563_aS, Blocks.field_196569_aY, Blocks.field_196564_aT, Blocks.field_196561_aQ,
						Blocks.field_196558_aN, Blocks.field_196557_aM, Blocks.field_196562_aR, Blocks.field_196566_aV,
						Blocks.field_196570_aZ, Blocks.field_196560_aP, Blocks.field_196556_aL, Blocks.field_196724_fH,
						Blocks.field_196725_fI, Blocks.field_196727_fJ, Blocks.field_196729_fK, Blocks.field_196731_fL,
						Blocks.field_196733_fM, Blocks.field_196735_fN, Blocks.field_196737_fO, Blocks.field_196739_fP,
						Blocks.field_196741_fQ, Blocks.field_196743_fR, Blocks.field_196745_fS, Blocks.field_196747_fT,
						Blocks.field_196749_fU, Blocks.field_196751_fV, Blocks.field_196753_fW, Blocks.field_150457_bL,
						Blocks.field_196754_ew, Blocks.field_196730_ek, Blocks.field_196732_el, Blocks.field_222406_kR,
						Blocks.field_196750_eu, Blocks.field_196728_ej, Blocks.field_196757_ez, Blocks.field_196685_eC,
						Blocks.field_222398_eF, Blocks.field_235401_nk_, Blocks.field_235403_nm_, Blocks.field_235403_nm_,
						Blocks.field_196744_er, Blocks.field_196755_ex, Blocks.field_196681_eA, Blocks.field_196683_eB,
						Blocks.field_196752_ev, Blocks.field_222399_eG, Blocks.field_196746_es, Blocks.field_196736_en,
						Blocks.field_196742_eq, Blocks.field_196740_ep, Blocks.field_196726_ei, Blocks.field_196756_ey,
						Blocks.field_196734_em, Blocks.field_196748_et, Blocks.field_235402_nl_, Blocks.field_235404_nn_,
						Blocks.field_196738_eo, Blocks.field_222400_eH,
						Blocks.field_150366_p, ModBlocks.CITRINE_ORE.get(), Blocks.field_150365_q);

		// Individual vanilla blocks and the ModBlocks crop blocks first, then two vanilla
		// BlockTags, and finally Blocks.field_150434_aF in its own func_240534_a_ call.
		this.func_240522_a_(ModTags.breakable_by_sword_or_hoe)
				.func_240534_a_(Blocks.field_150349_c, Blocks.field_196804_gh, Blocks.field_196553_aF, Blocks.field_196554_aH,
						Blocks.field_196805_gi, Blocks.field_196555_aI,

						ModBlocks.SUPER_BEET.get(), ModBlocks.SUPER_CARROT.get(), ModBlocks.SUPER_MELON_STEM.get(),
						ModBlocks.SUPER_POTATO.get(), ModBlocks.SUPER_SUGARCANE.get(), ModBlocks.SUPER_WHEAT.get(),

						ModBlocks.HOLY_BEET.get(), ModBlocks.HOLY_CARROT.get(), ModBlocks.HOLY_POTATO.get(),
						ModBlocks.HOLY_WHEAT.get())
				.func_240531_a_(BlockTags.field_226149_I_).func_240531_a_(BlockTags.field_226152_ab_)
				.func_240534_a_(Blocks.field_150434_aF);

		// Holds only the two farmland blocks from ModBlocks, with no vanilla blocks or tags.
		this.func_240522_a_(ModTags.breakable_by_shovel_or_hoe).func_240534_a_(ModBlocks.FERTILIZED_FARMLAND.get())
				.func_240534_a_(ModBlocks.NANO_BOT_FERTILIZED_FARMLAND.get());

		// Blocks with a bright, breakable, dry state no more blast resistant than the reference block
		List<Block> lights = new ArrayList<>();
		// Scans the block registry while data generation runs. The tag therefore reflects whatever
		// blocks are registered at that point, in registry order, ModBlocks entries included.
		for (Block block : Registry.field_212618_g)
		{
			// A block qualifies as a whole as soon as any one of its states passes all four tests.
			for (BlockState state : block.func_176194_O().func_177619_a()) {
				// The first test is strict: a state reporting 14 or 15 passes, 13 does not. The
				// last test compares against Blocks.field_196617_K's func_149638_a value, so a
				// block with exactly that value still passes.
				if (state.func_185906_d() > 13
						&& state.func_204520_s().func_206888_e()
						&& state.func_185887_b(null, null) >= 0.0f
						&& state.func_177230_c().func_149638_a() <= Blocks.field_196617_K.func_149638_a()) {
					lights.add(block);
					// Stops at the first state that passes, so each block is added at most once
					// even when many of its states qualify.
					break;
				}
			}
		}

		// All collected blocks go in through one func_240534_a_ call; if no block matched, that
		// call gets an empty array.
		this.func_240522_a_(ModTags.breakable_light_sources).func_240534_a_(lights.toArray(new Block[0]));
	}
}
