/*
 * Builds the loot tables that data generation writes for nightmarecraft entity types. addTables
 * binds one LootTable.Builder to each entity type through func_218582_a, and to each fixed sheep
 * colour location through func_218585_a. The builders come from the private static helpers further
 * down, which stack counts, Looting bonuses, conditional smelting and sword-only head drops onto
 * single-entry pools. The sheep colour tables reach the per-tier base sheep tables by reference
 * rather than by copying them. getKnownEntities narrows the entity types the base class checks to
 * those whose registry name carries the nightmarecraft namespace.
 */
package com.evravan.nightmarecraft.datagen.data.loottables;

import com.evravan.nightmarecraft.datagen.data.loottables.conditions.MatchItemClass;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;

import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.data.loot.EntityLootTables;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.StandaloneLootEntry;
import net.minecraft.loot.TableLootEntry;
import net.minecraft.loot.conditions.EntityHasProperty;
import net.minecraft.loot.conditions.KilledByPlayer;
import net.minecraft.loot.conditions.RandomChance;
import net.minecraft.loot.functions.LootingEnchantBonus;
import net.minecraft.loot.functions.SetCount;
import net.minecraft.loot.functions.Smelt;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Keeps no state of its own: whatever addTables registers is held and written out by the base loot
 * generator, which also calls getKnownEntities.
 */
public class ModEntityLootTables extends EntityLootTables
{
	/**
	 * Accepts an untyped RegistryObject and casts its value to EntityType before registering it. A
	 * registry object that holds anything other than an entity type fails here with a
	 * ClassCastException rather than when the call is made.
	 */
	protected void registerLootTable(RegistryObject type, LootTable.Builder table)
	{
		this.func_218582_a((EntityType<?>) type.get(), table);
	}

	/**
	 * Registers everything in one pass. Each helper call starts from a new
	 * LootTable.func_216119_b() builder, so no builder is shared between two entity types, even
	 * where the drops are the same.
	 */
	@Override
	protected void addTables()
	{
		/** DEER **/
		this.func_218582_a(ModEntityTypes.STAG.get(), itemLootTable(ModItems.DEER_HOOVES.get()));
		// Doe and fawn use the same table shape as the stag. itemLootTable adds no count function,
		// so each of the three drops exactly one DEER_HOOVES per kill.
		this.func_218582_a(ModEntityTypes.DOE.get(), itemLootTable(ModItems.DEER_HOOVES.get()));
		this.func_218582_a(ModEntityTypes.FAWN.get(), itemLootTable(ModItems.DEER_HOOVES.get()));
		
		/** BEAR **/
		this.func_218582_a(ModEntityTypes.BEAR.get(), itemLootTable(ModItems.BEAR_CLAW.get()));
		
		/** MOUNTAIN GOAT **/
		this.func_218582_a(ModEntityTypes.MOUNTAINGOAT.get(), itemLootTable(ModItems.GOAT_HORN.get()));
		
		/** RAM **/
		this.func_218582_a(ModEntityTypes.RAM.get(), itemLootTable(ModItems.RAM_HORN.get()));
		
		/** GIRAFFE **/
		this.func_218582_a(ModEntityTypes.GIRAFFE.get(), itemLootTable(ModItems.GIRAFFE_NECK.get()));
		
		/** RHYNOCEROS **/
		this.func_218582_a(ModEntityTypes.RHYNO.get(), itemLootTable(ModItems.RHINO_HORNS.get()));
		
		/** BLUE WHALE **/
		this.func_218582_a(ModEntityTypes.BLUE_WHALE.get(), itemLootTable(ModItems.BLUE_WHALE_LARD.get()));
		
		/** GRYPHON **/
		this.func_218582_a(ModEntityTypes.GRYPHON.get(), itemLootTable(ModItems.GRYPHON_BEAK.get()));
		
		/** PEGASUS **/
		this.func_218582_a(ModEntityTypes.PEGASUS.get(), itemLootTable(ModItems.PEGASUS_WING.get()));
		
		/** ZEBRA **/
		this.func_218582_a(ModEntityTypes.ZEBRA.get(), itemLootTable(ModItems.ZEBRA_HIDE.get()));
		
		/** HIPPOS **/
		this.func_218582_a(ModEntityTypes.HIPPO.get(), itemLootTable(ModItems.HIPPO_FANG.get()));
		
		/** OSTRICH **/
		this.func_218582_a(ModEntityTypes.OSTRICH.get(), itemLootTable(ModItems.OSTRICH_FEATHER.get()));
		
		/** FARIES **/
		this.func_218582_a(ModEntityTypes.FAIRY.get(), itemLootTable(ModItems.FAIRY_DUST.get()));
		// SPRITE shares FAIRY's drop, so both give one FAIRY_DUST.
		this.func_218582_a(ModEntityTypes.SPRITE.get(), itemLootTable(ModItems.FAIRY_DUST.get()));
		
		/** MERPEOPLE **/
		this.func_218582_a(ModEntityTypes.MERPEOPLE.get(), itemLootTable(ModItems.MERFOLK_BEADS.get()));
		// All merfolk variants except the kiss entity drop a single MERFOLK_BEADS.
		this.func_218582_a(ModEntityTypes.CRYING_MERMAID.get(), itemLootTable(ModItems.MERFOLK_BEADS.get()));
		this.func_218582_a(ModEntityTypes.MERMAN_SOLDIER.get(), itemLootTable(ModItems.MERFOLK_BEADS.get()));
		// A builder with no pools still gives this type a table entry, but that table produces
		// nothing when rolled.
		this.func_218582_a(ModEntityTypes.MER_PEOPLE_KISS.get(), LootTable.func_216119_b());
		
		/** SHARK **/
		this.func_218582_a(ModEntityTypes.SHARK.get(), itemLootTable(ModItems.SHARK_TOOTH.get()));
		
		/** CROCODILE **/
		this.func_218582_a(ModEntityTypes.CROCODILE.get(), itemLootTable(ModItems.CROCODILE_TOOTH.get()));
		
		/** CHICKEN **/
		this.func_218582_a(ModEntityTypes.CHICKEN2.get(), chickenLootTable(1, 2));
		// Only the first pool of chickenLootTable scales with these arguments. The second pool is
		// fixed at 3 to 4 for every chicken tier, so CHICKEN2 and CHICKEN4 differ only in the
		// first item.
		this.func_218582_a(ModEntityTypes.CHICKEN3.get(), chickenLootTable(2, 3));
		this.func_218582_a(ModEntityTypes.CHICKEN4.get(), chickenLootTable(3, 4));
		
		/** COW **/
		this.func_218582_a(ModEntityTypes.COW2.get(), cowLootTable(1, 2));
		// cowLootTable feeds the same range to both of its pools, so COW3 drops 2 to 3 of each
		// item before Looting adds more.
		this.func_218582_a(ModEntityTypes.COW3.get(), cowLootTable(2, 3));
		this.func_218582_a(ModEntityTypes.COW4.get(), cowLootTable(3, 4));
		
		/** PIG **/
		this.func_218582_a(ModEntityTypes.PIG2.get(), pigLootTable(2, 4));
		// The upper bound stays at 4 across the pig tiers. PIG4's (4, 4) range fixes the base
		// count at exactly four, and only Looting can raise it.
		this.func_218582_a(ModEntityTypes.PIG3.get(), pigLootTable(3, 4));
		this.func_218582_a(ModEntityTypes.PIG4.get(), pigLootTable(4, 4));
		
		/** SHEEP **/
		// Base.
		this.func_218582_a(ModEntityTypes.SHEEP2.get(), sheepBaseLootTable(2, 3));
		// These base ranges match the wool ranges used in sheep2LootTable, sheep3LootTable and
		// sheep4LootTable: 2 to 3, 3 to 4 and 4 to 5.
		this.func_218582_a(ModEntityTypes.SHEEP3.get(), sheepBaseLootTable(3, 4));
		this.func_218582_a(ModEntityTypes.SHEEP4.get(), sheepBaseLootTable(4, 5));
		
		// Sheep 2.
		this.func_218585_a(ENTITIES_SHEEP2_BLACK, sheep2LootTable(Blocks.field_196602_ba));
		// Colour tables are keyed by ResourceLocation rather than by entity type. Each colour
		// constant is paired with the same Blocks field in all three tiers, so changing a colour's
		// block means editing three lines.
		this.func_218585_a(ENTITIES_SHEEP2_BLUE, sheep2LootTable(Blocks.field_196567_aW));
		this.func_218585_a(ENTITIES_SHEEP2_BROWN, sheep2LootTable(Blocks.field_196568_aX));
		this.func_218585_a(ENTITIES_SHEEP2_CYAN, sheep2LootTable(Blocks.field_196565_aU));
		this.func_218585_a(ENTITIES_SHEEP2_GRAY, sheep2LootTable(Blocks.field_196563_aS));
		this.func_218585_a(ENTITIES_SHEEP2_GREEN, sheep2LootTable(Blocks.field_196569_aY));
		this.func_218585_a(ENTITIES_SHEEP2_LIGHT_BLUE, sheep2LootTable(Blocks.field_196559_aO));
		this.func_218585_a(ENTITIES_SHEEP2_LIGHT_GRAY, sheep2LootTable(Blocks.field_196564_aT));
		this.func_218585_a(ENTITIES_SHEEP2_LIME, sheep2LootTable(Blocks.field_196561_aQ));
		this.func_218585_a(ENTITIES_SHEEP2_MAGENTA, sheep2LootTable(Blocks.field_196558_aN));
		this.func_218585_a(ENTITIES_SHEEP2_ORANGE, sheep2LootTable(Blocks.field_196557_aM));
		this.func_218585_a(ENTITIES_SHEEP2_PINK, sheep2LootTable(Blocks.field_196562_aR));
		this.func_218585_a(ENTITIES_SHEEP2_PURPLE, sheep2LootTable(Blocks.field_196566_aV));
		this.func_218585_a(ENTITIES_SHEEP2_RED, sheep2LootTable(Blocks.field_196570_aZ));
		this.func_218585_a(ENTITIES_SHEEP2_WHITE, sheep2LootTable(Blocks.field_196556_aL));
		this.func_218585_a(ENTITIES_SHEEP2_YELLOW, sheep2LootTable(Blocks.field_196560_aP));
		
		// Sheep 3.
		this.func_218585_a(ENTITIES_SHEEP3_BLACK, sheep3LootTable(Blocks.field_196602_ba));
		// Same colour-to-block pairing as tier 2, but built through sheep3LootTable, so wool comes
		// 3 to 4 at a time and the nested base table is SHEEP3's.
		this.func_218585_a(ENTITIES_SHEEP3_BLUE, sheep3LootTable(Blocks.field_196567_aW));
		this.func_218585_a(ENTITIES_SHEEP3_BROWN, sheep3LootTable(Blocks.field_196568_aX));
		this.func_218585_a(ENTITIES_SHEEP3_CYAN, sheep3LootTable(Blocks.field_196565_aU));
		this.func_218585_a(ENTITIES_SHEEP3_GRAY, sheep3LootTable(Blocks.field_196563_aS));
		this.func_218585_a(ENTITIES_SHEEP3_GREEN, sheep3LootTable(Blocks.field_196569_aY));
		this.func_218585_a(ENTITIES_SHEEP3_LIGHT_BLUE, sheep3LootTable(Blocks.field_196559_aO));
		this.func_218585_a(ENTITIES_SHEEP3_LIGHT_GRAY, sheep3LootTable(Blocks.field_196564_aT));
		this.func_218585_a(ENTITIES_SHEEP3_LIME, sheep3LootTable(Blocks.field_196561_aQ));
		this.func_218585_a(ENTITIES_SHEEP3_MAGENTA, sheep3LootTable(Blocks.field_196558_aN));
		this.func_218585_a(ENTITIES_SHEEP3_ORANGE, sheep3LootTable(Blocks.field_196557_aM));
		this.func_218585_a(ENTITIES_SHEEP3_PINK, sheep3LootTable(Blocks.field_196562_aR));
		this.func_218585_a(ENTITIES_SHEEP3_PURPLE, sheep3LootTable(Blocks.field_196566_aV));
		this.func_218585_a(ENTITIES_SHEEP3_RED, sheep3LootTable(Blocks.field_196570_aZ));
		this.func_218585_a(ENTITIES_SHEEP3_WHITE, sheep3LootTable(Blocks.field_196556_aL));
		this.func_218585_a(ENTITIES_SHEEP3_YELLOW, sheep3LootTable(Blocks.field_196560_aP));
		
		// Sheep 4.
		this.func_218585_a(ENTITIES_SHEEP4_BLACK, sheep4LootTable(Blocks.field_196602_ba));
		// Same pairing again, now through sheep4LootTable: 4 to 5 wool plus SHEEP4's base table.
		this.func_218585_a(ENTITIES_SHEEP4_BLUE, sheep4LootTable(Blocks.field_196567_aW));
		this.func_218585_a(ENTITIES_SHEEP4_BROWN, sheep4LootTable(Blocks.field_196568_aX));
		this.func_218585_a(ENTITIES_SHEEP4_CYAN, sheep4LootTable(Blocks.field_196565_aU));
		this.func_218585_a(ENTITIES_SHEEP4_GRAY, sheep4LootTable(Blocks.field_196563_aS));
		this.func_218585_a(ENTITIES_SHEEP4_GREEN, sheep4LootTable(Blocks.field_196569_aY));
		this.func_218585_a(ENTITIES_SHEEP4_LIGHT_BLUE, sheep4LootTable(Blocks.field_196559_aO));
		this.func_218585_a(ENTITIES_SHEEP4_LIGHT_GRAY, sheep4LootTable(Blocks.field_196564_aT));
		this.func_218585_a(ENTITIES_SHEEP4_LIME, sheep4LootTable(Blocks.field_196561_aQ));
		this.func_218585_a(ENTITIES_SHEEP4_MAGENTA, sheep4LootTable(Blocks.field_196558_aN));
		this.func_218585_a(ENTITIES_SHEEP4_ORANGE, sheep4LootTable(Blocks.field_196557_aM));
		this.func_218585_a(ENTITIES_SHEEP4_PINK, sheep4LootTable(Blocks.field_196562_aR));
		this.func_218585_a(ENTITIES_SHEEP4_PURPLE, sheep4LootTable(Blocks.field_196566_aV));
		this.func_218585_a(ENTITIES_SHEEP4_RED, sheep4LootTable(Blocks.field_196570_aZ));
		this.func_218585_a(ENTITIES_SHEEP4_WHITE, sheep4LootTable(Blocks.field_196556_aL));
		this.func_218585_a(ENTITIES_SHEEP4_YELLOW, sheep4LootTable(Blocks.field_196560_aP));
		
		/** PIRANHAS **/
		this.func_218582_a(ModEntityTypes.BIG_PIRANHA.get(), itemLootTable(ModItems.PIRANHA_TOOTH.get()));
		// Both piranha sizes drop a single PIRANHA_TOOTH; size does not change the drop.
		this.func_218582_a(ModEntityTypes.SMALL_PIRANHA.get(), itemLootTable(ModItems.PIRANHA_TOOTH.get()));
		
		/** KRAKEN **/
		this.func_218582_a(ModEntityTypes.KILLER_SQUID.get(), itemLootTable(ModItems.SQUID_EYE.get()));
		
		/** DEATH KNIGHTS **/
		this.func_218582_a(ModEntityTypes.DARK_KNIGHTS.get(), itemLootTable(ModItems.DARK_GLOBE.get()));
		// Death knights get their own globe item instead of sharing the dark knights' drop.
		this.func_218582_a(ModEntityTypes.DEATH_KNIGHTS.get(), itemLootTable(ModItems.DEATH_GLOBE.get()));
		
		/** ENDERMEN **/
		this.func_218582_a(ModEntityTypes.ENDERMAN_T1.get(), itemLootTable(ModItems.MAGIC_ENDER_PEARL.get()));
		
		/** YETI **/
		this.func_218582_a(ModEntityTypes.YETI.get(), itemLootTable(ModItems.YETI_HORN.get()));
		
		/** UNDERLING **/
		this.func_218582_a(ModEntityTypes.UNDERLING.get(), itemLootTable(ModItems.RAIDER_TALISMAN.get()));
		
		/** CHIEFTAN **/
		this.func_218582_a(ModEntityTypes.CHIEFTAN.get(), itemLootTable(ModItems.RAIDER_TALISMAN.get()));
		
		/** VAMPIRE PIRATE **/
		this.func_218582_a(ModEntityTypes.VAMPIRE_PIRATE.get(), itemLootTable(ModItems.DROWNED_VAMPIRE_FANG.get()));

		/** GIANTS **/
		this.func_218582_a(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(), itemLootTable(ModItems.LARGE_BONE.get()));
		// All three giant skeleton shapes share the single LARGE_BONE table shape.
		this.func_218582_a(ModEntityTypes.DOG_SKELETON_ENTITY.get(), itemLootTable(ModItems.LARGE_BONE.get()));
		this.func_218582_a(ModEntityTypes.TALL_SKELETON_ENTITY.get(), itemLootTable(ModItems.LARGE_BONE.get()));
		
		/** AVARI'S SIMULACRUMS **/
		this.func_218582_a(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get(), itemLootTable(ModItems.LARGE_CORRUPTED_BONE.get()));
		// The corrupted skeleton variants mirror the giants above but drop LARGE_CORRUPTED_BONE
		// instead.
		this.func_218582_a(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), itemLootTable(ModItems.LARGE_CORRUPTED_BONE.get()));
		this.func_218582_a(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get(), itemLootTable(ModItems.LARGE_CORRUPTED_BONE.get()));
		
		/** WEREWOLVES **/
		this.func_218582_a(ModEntityTypes.WEREWOLF.get(), itemLootTable(ModItems.WEREWOLF_FANG.get()));
		
		/** MINOTAUR **/
		this.func_218582_a(ModEntityTypes.MINOTAUR.get(), itemLootTable(Items.field_190931_a));
		
		/** THUNDERDRAGON **/
		this.func_218582_a(ModEntityTypes.THUNDERDRAGON.get(), headLootTable(ModBlocks.THUNDER_DRAGON_HEAD.get().func_199767_j()));
		
		/** PIRATES **/
		this.func_218582_a(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get(), itemLootTable(ModItems.YOHOHOHO_BOTTLE.get()));
		// Every pirate skeleton variant drops one YOHOHOHO_BOTTLE.
		this.func_218582_a(ModEntityTypes.CAPE_PIRATE_SKELETON.get(), itemLootTable(ModItems.YOHOHOHO_BOTTLE.get()));
		this.func_218582_a(ModEntityTypes.SMALL_PIRATE_SKELETON.get(), itemLootTable(ModItems.YOHOHOHO_BOTTLE.get()));
		this.func_218582_a(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get(), itemLootTable(ModItems.YOHOHOHO_BOTTLE.get()));
		
		/** HOG BROTHER **/
		this.func_218582_a(ModEntityTypes.ANGRY_HOG.get(), itemLootTable(ModItems.HOG_HIDE.get()));
		
		/** CYCLOPS **/
		this.func_218582_a(ModEntityTypes.SKELETON_CYCLOPS.get(), headLootTable(ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get().func_199767_j()));
		
		/** SABERTOOTH TIGER **/
		this.func_218582_a(ModEntityTypes.SABERTOOTH_TIGER.get(), itemLootTable(ModItems.SABERTOOTH_HIDE.get()));
		
		/** RED ENDERMAN **/
		this.func_218582_a(ModEntityTypes.ENDERMAN_T2.get(), itemLootTable(ModItems.MAGIC_ENDER_PEARL.get()));
		
		/** DEATH WORM **/
		this.func_218582_a(ModEntityTypes.WORM_HEAD.get(), headLootTable(ModBlocks.SANDWORM_HEAD.get().func_199767_j()));
		
		/** LASER SHARK **/
		this.func_218582_a(ModEntityTypes.LASER_SHARK.get(), headLootTable(ModBlocks.SHARK_LASER_HEAD.get().func_199767_j()));
		
		/** CENTAUR **/
		this.func_218582_a(ModEntityTypes.CENTAUR.get(), itemLootTable(ModItems.CENTAUR_BLOOD_VIAL.get()));
		
		/** UNICORN **/
		this.func_218582_a(ModEntityTypes.UNICORN.get(), itemLootTable(ModItems.UNICORN_HORN.get()));
		
		/** DIRE WEREWOLVES **/
		this.func_218582_a(ModEntityTypes.DIRE_WEREWOLF.get(), itemLootTable(ModItems.DIRE_WEREWOLF_FANG.get()));
		
		/** BOARS **/
		this.func_218582_a(ModEntityTypes.BOAR.get(), itemLootTable(ModItems.HOG_HIDE.get()));
		
		/** PHOENIXES **/
		this.func_218582_a(ModEntityTypes.PHOENIX.get(), itemLootTable(ModItems.PHOENIX_DUST.get()));
		
		/** TRICERATOPS **/
		this.func_218582_a(ModEntityTypes.TRICERATOPS.get(), itemLootTable(ItemStack.field_190927_a.func_77973_b()));
		
		/** TREX **/
		this.func_218582_a(ModEntityTypes.TREX.get(), LootTable.func_216119_b());
		
		/** LEPRECHAUN **/
		this.func_218582_a(ModEntityTypes.LEPRECHAUN.get(), itemLootTable(Items.field_151043_k));
		
		// Empty loot tables.
		this.func_218582_a(ModEntityTypes.AGENT.get(), LootTable.func_216119_b());
		// Registering a pool-less table still gives each of these types an entry, so the base
		// class finds a table for every type that getKnownEntities lists.
		this.func_218582_a(ModEntityTypes.GIANT.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.VELOCIRAPTOR.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.BRACHIOSAURE.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.KILLER_WHALE.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.BEARCUB.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.KITTEN.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.DESERT_SPIDER.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.FROZEN_SPIDER.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.MINI_SPIDER.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.BABYSEAL.get(), LootTable.func_216119_b());
		// BUTTERFLY is registered again in the tier 1 block, and the table from
		// butterflyLootTableBuilder takes the place of this empty one.
		this.func_218582_a(ModEntityTypes.BUTTERFLY.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.SEAGULL.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.ICEDRAGON.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.ULTRAFIREDRAGON.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.ZOMBIE_BOSS.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.SKELETON_BOSS.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.SKELETON_MINION_MACE.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.SKELETON_MINION_SCYTHE.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.SKELETON_ANVIL.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.MAGIC_CIRCLE.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.GIANT_SPIDER_SPIT.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.WORM_BODY.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.KOIFISH.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.MIKE.get(), LootTable.func_216119_b());
		
		// Tier 1 loot tables; these replace any table registered above for the same entity.
		this.func_218582_a(ModEntityTypes.GARBAGE.get(), ModEntityTier1LootTable.garbageLootTableBuilder());
		// WEREWOLF already received a WEREWOLF_FANG table in the WEREWOLVES section; this tier 1
		// builder supersedes it.
		this.func_218582_a(ModEntityTypes.WEREWOLF.get(), ModEntityTier1LootTable.werewolfLootTableBuilder());
		this.func_218582_a(ModEntityTypes.GIANT_SPIDER.get(), ModEntityTier1LootTable.giantspiderLootTableBuilder());
		this.func_218582_a(ModEntityTypes.FIREDRAGON.get(), ModEntityTier1LootTable.firedragonLootTableBuilder());
		// DIRE_WEREWOLF's DIRE_WEREWOLF_FANG table from earlier is superseded by this builder.
		this.func_218582_a(ModEntityTypes.DIRE_WEREWOLF.get(), ModEntityTier1LootTable.direwerewolfLootTableBuilder());
		this.func_218582_a(ModEntityTypes.DEMON_GOAT.get(), ModEntityTier1LootTable.demongoatLootTableBuikder());
		// SKELETON_CYCLOPS's headLootTable from the CYCLOPS section no longer reaches output.
		// Whatever cyclopsLootTableBuilder returns decides its drops instead.
		this.func_218582_a(ModEntityTypes.SKELETON_CYCLOPS.get(), ModEntityTier1LootTable.cyclopsLootTableBuilder());
		this.func_218582_a(ModEntityTypes.EYE_EVIL_TOTEM.get(), ModEntityTier1LootTable.evileyetotemLootTableBuikder());
		this.func_218582_a(ModEntityTypes.BUTTERFLY.get(), ModEntityTier1LootTable.butterflyLootTableBuilder());
		this.func_218582_a(ModEntityTypes.INVINCIBLE_MOOSHROOM.get(), LootTable.func_216119_b());
		// SCENE_ENTITY gets a pool-less table, so it has an entry but drops nothing.
		this.func_218582_a(ModEntityTypes.SCENE_ENTITY.get(), LootTable.func_216119_b());
		this.func_218582_a(ModEntityTypes.INVINCIBLE_MOOSHROOM.get(), LootTable.func_216119_b());
	}
	
	//==========SHEEP 2 Loot Tables==========
	public static final ResourceLocation ENTITIES_SHEEP2_WHITE = new ResourceLocation("nightmarecraft","entities/sheep2/white");
	/**
	 * Each location sits in the nightmarecraft namespace at entities/sheep2/<colour>. A table
	 * exists at one of these only because addTables registers it there, so a constant left out of
	 * addTables gets no generated file.
	 */
	public static final ResourceLocation ENTITIES_SHEEP2_ORANGE = new ResourceLocation("nightmarecraft","entities/sheep2/orange");
	public static final ResourceLocation ENTITIES_SHEEP2_MAGENTA = new ResourceLocation("nightmarecraft","entities/sheep2/magenta");
	public static final ResourceLocation ENTITIES_SHEEP2_LIGHT_BLUE = new ResourceLocation("nightmarecraft","entities/sheep2/light_blue");
	public static final ResourceLocation ENTITIES_SHEEP2_YELLOW = new ResourceLocation("nightmarecraft","entities/sheep2/yellow");
	public static final ResourceLocation ENTITIES_SHEEP2_LIME = new ResourceLocation("nightmarecraft","entities/sheep2/lime");
	public static final ResourceLocation ENTITIES_SHEEP2_PINK = new ResourceLocation("nightmarecraft","entities/sheep2/pink");
	public static final ResourceLocation ENTITIES_SHEEP2_GRAY = new ResourceLocation("nightmarecraft","entities/sheep2/gray");
	public static final ResourceLocation ENTITIES_SHEEP2_LIGHT_GRAY = new ResourceLocation("nightmarecraft","entities/sheep2/light_gray");
	public static final ResourceLocation ENTITIES_SHEEP2_CYAN = new ResourceLocation("nightmarecraft","entities/sheep2/cyan");
	public static final ResourceLocation ENTITIES_SHEEP2_PURPLE = new ResourceLocation("nightmarecraft","entities/sheep2/purple");
	public static final ResourceLocation ENTITIES_SHEEP2_BLUE = new ResourceLocation("nightmarecraft","entities/sheep2/blue");
	public static final ResourceLocation ENTITIES_SHEEP2_BROWN = new ResourceLocation("nightmarecraft","entities/sheep2/brown");
	public static final ResourceLocation ENTITIES_SHEEP2_GREEN = new ResourceLocation("nightmarecraft","entities/sheep2/green");
	public static final ResourceLocation ENTITIES_SHEEP2_RED = new ResourceLocation("nightmarecraft","entities/sheep2/red");
	public static final ResourceLocation ENTITIES_SHEEP2_BLACK = new ResourceLocation("nightmarecraft","entities/sheep2/black");
	
	//==========SHEEP 3 Loot Tables==========
	public static final ResourceLocation ENTITIES_SHEEP3_WHITE = new ResourceLocation("nightmarecraft","entities/sheep3/white");
	/**
	 * Tier 3 colour locations follow the same path pattern under entities/sheep3.
	 */
	public static final ResourceLocation ENTITIES_SHEEP3_ORANGE = new ResourceLocation("nightmarecraft","entities/sheep3/orange");
	public static final ResourceLocation ENTITIES_SHEEP3_MAGENTA = new ResourceLocation("nightmarecraft","entities/sheep3/magenta");
	public static final ResourceLocation ENTITIES_SHEEP3_LIGHT_BLUE = new ResourceLocation("nightmarecraft","entities/sheep3/light_blue");
	public static final ResourceLocation ENTITIES_SHEEP3_YELLOW = new ResourceLocation("nightmarecraft","entities/sheep3/yellow");
	public static final ResourceLocation ENTITIES_SHEEP3_LIME = new ResourceLocation("nightmarecraft","entities/sheep3/lime");
	public static final ResourceLocation ENTITIES_SHEEP3_PINK = new ResourceLocation("nightmarecraft","entities/sheep3/pink");
	public static final ResourceLocation ENTITIES_SHEEP3_GRAY = new ResourceLocation("nightmarecraft","entities/sheep3/gray");
	public static final ResourceLocation ENTITIES_SHEEP3_LIGHT_GRAY = new ResourceLocation("nightmarecraft","entities/sheep3/light_gray");
	public static final ResourceLocation ENTITIES_SHEEP3_CYAN = new ResourceLocation("nightmarecraft","entities/sheep3/cyan");
	public static final ResourceLocation ENTITIES_SHEEP3_PURPLE = new ResourceLocation("nightmarecraft","entities/sheep3/purple");
	public static final ResourceLocation ENTITIES_SHEEP3_BLUE = new ResourceLocation("nightmarecraft","entities/sheep3/blue");
	public static final ResourceLocation ENTITIES_SHEEP3_BROWN = new ResourceLocation("nightmarecraft","entities/sheep3/brown");
	public static final ResourceLocation ENTITIES_SHEEP3_GREEN = new ResourceLocation("nightmarecraft","entities/sheep3/green");
	public static final ResourceLocation ENTITIES_SHEEP3_RED = new ResourceLocation("nightmarecraft","entities/sheep3/red");
	public static final ResourceLocation ENTITIES_SHEEP3_BLACK = new ResourceLocation("nightmarecraft","entities/sheep3/black");
	
	//==========SHEEP 4 Loot Tables==========
	public static final ResourceLocation ENTITIES_SHEEP4_WHITE = new ResourceLocation("nightmarecraft","entities/sheep4/white");
	/**
	 * Tier 4 colour locations follow the same pattern under entities/sheep4.
	 */
	public static final ResourceLocation ENTITIES_SHEEP4_ORANGE = new ResourceLocation("nightmarecraft","entities/sheep4/orange");
	public static final ResourceLocation ENTITIES_SHEEP4_MAGENTA = new ResourceLocation("nightmarecraft","entities/sheep4/magenta");
	public static final ResourceLocation ENTITIES_SHEEP4_LIGHT_BLUE = new ResourceLocation("nightmarecraft","entities/sheep4/light_blue");
	public static final ResourceLocation ENTITIES_SHEEP4_YELLOW = new ResourceLocation("nightmarecraft","entities/sheep4/yellow");
	public static final ResourceLocation ENTITIES_SHEEP4_LIME = new ResourceLocation("nightmarecraft","entities/sheep4/lime");
	public static final ResourceLocation ENTITIES_SHEEP4_PINK = new ResourceLocation("nightmarecraft","entities/sheep4/pink");
	public static final ResourceLocation ENTITIES_SHEEP4_GRAY = new ResourceLocation("nightmarecraft","entities/sheep4/gray");
	public static final ResourceLocation ENTITIES_SHEEP4_LIGHT_GRAY = new ResourceLocation("nightmarecraft","entities/sheep4/light_gray");
	public static final ResourceLocation ENTITIES_SHEEP4_CYAN = new ResourceLocation("nightmarecraft","entities/sheep4/cyan");
	public static final ResourceLocation ENTITIES_SHEEP4_PURPLE = new ResourceLocation("nightmarecraft","entities/sheep4/purple");
	public static final ResourceLocation ENTITIES_SHEEP4_BLUE = new ResourceLocation("nightmarecraft","entities/sheep4/blue");
	public static final ResourceLocation ENTITIES_SHEEP4_BROWN = new ResourceLocation("nightmarecraft","entities/sheep4/brown");
	public static final ResourceLocation ENTITIES_SHEEP4_GREEN = new ResourceLocation("nightmarecraft","entities/sheep4/green");
	public static final ResourceLocation ENTITIES_SHEEP4_RED = new ResourceLocation("nightmarecraft","entities/sheep4/red");
	public static final ResourceLocation ENTITIES_SHEEP4_BLACK = new ResourceLocation("nightmarecraft","entities/sheep4/black");
	
	
	/**
	 * Single-item entry whose SetCount draws a count from dropMin to dropMax, so (2, 3) yields 2
	 * or 3 items per roll. The other entry helpers chain their functions after this one. Loot
	 * functions run in order, so a count-changing function placed before SetCount would be
	 * overwritten by it.
	 */
	private static StandaloneLootEntry.Builder<?> itemLootEntry(IItemProvider item, int dropMin, int dropMax)
	{
		return ItemLootEntry.func_216168_a(item)
				.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(dropMin, dropMax)));
	}
	
	/**
	 * Appends a Looting bonus after the SetCount. Per Looting level it adds a random 1.0 to 2.0,
	 * and the total is rounded. With Looting II the bonus is round(2 × 1.0..2.0), which is 2 to 4
	 * extra items. Without Looting the base count is left unchanged.
	 */
	private static StandaloneLootEntry.Builder<?> itemLootEntryWithLooting(IItemProvider item, int dropMin, int dropMax)
	{
		return itemLootEntry(item, dropMin, dropMax)
				.func_212841_b_(LootingEnchantBonus.func_215915_a(RandomValueRange.func_215837_a(1.0f, 2.0f)));
	}
	
	/**
	 * One pool holding one counted entry, with no pool conditions and the builder's default roll
	 * count. sheepWoolLootTable uses it for the wool drop.
	 */
	public static LootPool.Builder itemLootPool(IItemProvider item, int dropMin, int dropMax)
	{
		return LootPool.func_216096_a().func_216045_a(itemLootEntry(item, dropMin, dropMax));
	}
	
	/**
	 * Same shape as itemLootPool, but the entry also carries the Looting bonus.
	 */
	private static LootPool.Builder itemLootPoolWithLooting(IItemProvider item, int dropMin, int dropMax)
	{
		return LootPool.func_216096_a().func_216045_a(itemLootEntryWithLooting(item, dropMin, dropMax));
	}
	
	/**
	 * The function order is SetCount, then Smelt, then Looting. Smelt carries its own condition:
	 * it applies only when the killed entity (LootContext.EntityTarget.THIS) matches the base
	 * class's field_218586_a predicate; otherwise the item drops unchanged. Looting comes last so
	 * it adds to the count SetCount chose instead of being replaced by it.
	 */
	private static StandaloneLootEntry.Builder<?> itemSmeltLootEntry(IItemProvider item, int dropMin, int dropMax)
	{
		return ItemLootEntry.func_216168_a(item)
				.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(dropMin, dropMax)))
				.func_212841_b_(Smelt.func_215953_b()
						.func_212840_b_(EntityHasProperty.func_215999_a(LootContext.EntityTarget.THIS, field_218586_a)))
				.func_212841_b_(LootingEnchantBonus.func_215915_a(RandomValueRange.func_215837_a(1.0f, 2.0f)));
	}
	
	/**
	 * Wraps itemSmeltLootEntry in its own pool. Callers that add a second pool roll it
	 * independently of this one.
	 */
	private static LootPool.Builder itemSmeltLootPool(IItemProvider item, int dropMin, int dropMax)
	{
		return LootPool.func_216096_a().func_216045_a(itemSmeltLootEntry(item, dropMin, dropMax));
	}
	
	/**
	 * The three conditions sit on the pool, so all must pass before the entry is rolled: a player
	 * kill, the MatchItemClass condition built for SwordItem, and a 0.2 random chance. When the
	 * first two hold, one kill in five on average drops the head. The entry has no SetCount, so
	 * the drop is always a single item.
	 */
	private static LootPool.Builder headLootPool(IItemProvider headItem)
	{
		return LootPool.func_216096_a()
				.func_216045_a(ItemLootEntry.func_216168_a(headItem))
				.func_212840_b_(KilledByPlayer.func_215994_b())
				.func_212840_b_(MatchItemClass.builder(SwordItem.class))
				.func_212840_b_(RandomChance.func_216004_a(0.2F));
	}
	
	/**
	 * Simplest table: one pool, one entry, no count function and no conditions. Every death that
	 * rolls the table drops exactly one of the item.
	 */
	private static LootTable.Builder itemLootTable(IItemProvider item)
	{
		return LootTable.func_216119_b()
				.func_216040_a(LootPool.func_216096_a().func_216045_a(ItemLootEntry.func_216168_a(item)));
	}
	
	private static LootTable.Builder spiderLootTable(int dropMin, int dropMax)
	{
		return LootTable.func_216119_b()
				.func_216040_a(itemLootPool(Items.field_151007_F, dropMin, dropMax));
	}
	
	/**
	 * Two pools rolled independently. The first drops dropMin to dropMax items with Looting. The
	 * second always uses 3 to 4 with the conditional smelt and Looting, so the arguments never
	 * reach it.
	 */
	private static LootTable.Builder chickenLootTable(int dropMin, int dropMax)
	{
		return LootTable.func_216119_b()
				.func_216040_a(itemLootPoolWithLooting(Items.field_151008_G, dropMin, dropMax))
				.func_216040_a(itemSmeltLootPool(Items.field_151076_bf, 3, 4));
	}
	
	/**
	 * Both pools take dropMin and dropMax. For (1, 2), each pool drops 1 to 2 items before
	 * Looting; the second may also be smelted.
	 */
	private static LootTable.Builder cowLootTable(int dropMin, int dropMax)
	{
		return LootTable.func_216119_b()
				.func_216040_a(itemLootPoolWithLooting(Items.field_151116_aA, dropMin, dropMax))
				.func_216040_a(itemSmeltLootPool(Items.field_151082_bd, dropMin, dropMax));
	}
	
	/**
	 * A single smelt pool, so pigs get both the fire condition and the Looting bonus from
	 * itemSmeltLootEntry.
	 */
	private static LootTable.Builder pigLootTable(int dropMin, int dropMax)
	{
		return LootTable.func_216119_b()
				.func_216040_a(itemSmeltLootPool(Items.field_151147_al, dropMin, dropMax));
	}
	
	/**
	 * One smelt pool with the tier's range. The colour tables pull this table in by reference
	 * through sheepWoolLootTable.
	 */
	private static LootTable.Builder sheepBaseLootTable(int dropMin, int dropMax)
	{
		return LootTable.func_216119_b()
				.func_216040_a(itemSmeltLootPool(Items.field_179561_bm, dropMin, dropMax));
	}
	
	/**
	 * The TableLootEntry stores only the location returned by sheepType.func_220348_g(), and that
	 * location is looked up when the table is rolled. The base drops therefore come from whatever
	 * table is registered for that sheep type in addTables. Both pools roll on every use.
	 */
	private static LootTable.Builder sheepWoolLootTable(IItemProvider wool, int woolMin, int woolMax, EntityType<? extends SheepEntity> sheepType)
	{
		// Wool pool plus the sheep type's own base table.
		return LootTable.func_216119_b()
				.func_216040_a(itemLootPool(wool, woolMin, woolMax))
				.func_216040_a(LootPool.func_216096_a().func_216045_a(TableLootEntry.func_216171_a(sheepType.func_220348_g())));
	}
	
	/**
	 * Tier 2 drops 2 to 3 wool of the given block, plus SHEEP2's table, which
	 * sheepBaseLootTable(2, 3) fills in addTables.
	 */
	private static LootTable.Builder sheep2LootTable(IItemProvider wool)
	{
		return sheepWoolLootTable(wool, 2, 3, ModEntityTypes.SHEEP2.get());
	}
	
	/**
	 * Tier 3 drops 3 to 4 wool plus SHEEP3's table, which is built with sheepBaseLootTable(3, 4).
	 */
	private static LootTable.Builder sheep3LootTable(IItemProvider wool)
	{
		return sheepWoolLootTable(wool, 3, 4, ModEntityTypes.SHEEP3.get());
	}
	
	/**
	 * Tier 4 drops 4 to 5 wool plus SHEEP4's table, which is built with sheepBaseLootTable(4, 5).
	 */
	private static LootTable.Builder sheep4LootTable(IItemProvider wool)
	{
		return sheepWoolLootTable(wool, 4, 5, ModEntityTypes.SHEEP4.get());
	}
	
	/**
	 * Wraps headLootPool as the table's only pool, so a head is the only possible drop and it
	 * follows the player, sword and 20 percent rules.
	 */
	private static LootTable.Builder headLootTable(IItemProvider headItem)
	{
		return LootTable.func_216119_b()
				.func_216040_a(headLootPool(headItem));
	}
	
	/**
	 * Keeps only entity types whose registry name's func_110624_b equals nightmarecraft, the same
	 * namespace used by the sheep locations. The base class checks registered tables against this
	 * list, which is why every nightmarecraft type needs a table in addTables and other mods'
	 * entities do not.
	 */
	protected Iterable<EntityType<?>> getKnownEntities()
	{
		return ForgeRegistries.ENTITIES.getValues().stream()
				.filter((entityType) -> entityType.getRegistryName().func_110624_b().equals("nightmarecraft"))
				.collect(Collectors.toList());
	}
}
