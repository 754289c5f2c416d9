/*
 * Generates the mod's recipe JSON at data-generation time by handing finished recipe objects to
 * one consumer supplied by the base provider. The registration hook runs three passes in a fixed
 * order: it emits disable entries for a list of built-in recipe ids, then one replacement for a
 * built-in recipe, then every recipe the mod adds. The static helpers at the bottom cover the
 * repeated shapes (rings, 3x3 packing, single-ingredient unpacking, furnace, blasting and smoker
 * cooking). Each recipe is saved under either its result's registry id or an explicit id. No two
 * recipes may share an id, so recipes that share a result carry distinct explicit ids.
 */
package com.evravan.nightmarecraft.datagen.data;

import com.evravan.nightmarecraft.datagen.data.builders.DisabledRecipeBuilder;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;

import java.util.function.Consumer;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.data.CookingRecipeBuilder;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.IFinishedRecipe;
import net.minecraft.data.RecipeProvider;
import net.minecraft.data.ShapedRecipeBuilder;
import net.minecraft.data.ShapelessRecipeBuilder;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

/**
 * Holds no state of its own; every recipe is built fresh inside the overridden hook, and the
 * helpers are static so they only depend on their arguments.
 */
public class ModRecipeProvider extends RecipeProvider
{
  /**
   * The generator is passed straight to the base provider, which owns the output folder and the
   * loop that writes each recipe.
   */
  public ModRecipeProvider(DataGenerator generatorIn)
  {
    super(generatorIn);
  }

  /**
   * Recipe-registration hook called by the base provider with the consumer that collects every
   * recipe; anything not passed to this consumer is never written.
   */
  @Override
  protected void func_200404_a(Consumer<IFinishedRecipe> consumer)
  {
    // Disabling runs first, then replacement, then mod recipes. All three passes share the
    // consumer, so the order only decides the order in which entries reach it.
    removeVanillaRecipes(consumer);
    replaceVanillaRecipe(consumer);
    addModRecipes(consumer);
  }

  /**
   * Emits one shaped recipe that yields 4 of the built-in block: the 'X' slot accepts either of
   * two items, and the single-column pattern puts 'X' above '#'. No explicit id is given, so it is
   * saved under the block's own registry id rather than one in this mod's namespace. The condition
   * label "has_coal" is paired with an item-tag trigger, not with a single item.
   */
  private void replaceVanillaRecipe(Consumer<IFinishedRecipe> consumer)
  {
    ShapedRecipeBuilder.func_200468_a(Blocks.field_150478_aa, 4)
        .func_200462_a('#', Items.field_151055_y)
        .func_200471_a('X', Ingredient.func_199804_a(new IItemProvider[] { Items.field_151044_h, Items.field_196155_l }))
        .func_200472_a("X")
        .func_200472_a("#")
        .func_200465_a("has_coal", func_200409_a(ItemTags.field_219775_L))
        .func_200464_a(consumer);
  }

  /**
   * Each call hands one entry to the consumer through the builder in this package, keyed either by
   * an item or by an id string.
   */
  protected void removeVanillaRecipes(Consumer<IFinishedRecipe> consumer)
  {
    // The item overload leaves the recipe id to the builder; the string overloads below spell the
    // id out.
    DisabledRecipeBuilder.disableRecipe(Items.field_151039_o).build(consumer);

    DisabledRecipeBuilder.disableRecipe(Items.field_185159_cQ).build(consumer);

    DisabledRecipeBuilder.disableRecipe(Items.field_221844_ef).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_221824_dv).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151056_x).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151175_af).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151163_ad).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151161_ac).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151012_L).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151173_ae).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151046_w).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151047_v).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151006_E).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151151_aj).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151171_ah).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151169_ag).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151013_M).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151149_ai).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151005_D).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151011_C).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151010_B).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_185151_aI).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_185153_aK).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_185154_aL).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_185152_aJ).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_151124_az).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_185150_aH).build(consumer);
    // The id string is built by appending to the item's ResourceLocation, whose string form is
    // "namespace:path", so an item registered as minecraft:foo yields "minecraft:foo_smithing".
    DisabledRecipeBuilder.disableRecipe(Items.field_234757_kL_.getRegistryName()+"_smithing").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_234766_lv_.getRegistryName()+"_smithing").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_234764_lt_.getRegistryName()+"_smithing").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_234763_ls_.getRegistryName()+"_smithing").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_234758_kU_.getRegistryName()+"_smithing").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_234765_lu_.getRegistryName()+"_smithing").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_234756_kK_.getRegistryName()+"_smithing").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_234755_kJ_.getRegistryName()+"_smithing").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_234754_kI_.getRegistryName()+"_smithing").build(consumer);

    // This block passes items, letting the builder derive the id from each one; the next block
    // targets recipe ids that carry a suffix.
    DisabledRecipeBuilder.disableRecipe(Items.field_196099_bJ).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196095_bF).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196096_bG).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196093_bD).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196091_bB).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196097_bH).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196146_bx).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196092_bC).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196150_bz).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196144_bw).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196142_bv).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196090_bA).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196094_bE).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196140_bu).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196148_by).build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196098_bI).build(consumer);

    // Same "namespace:path" concatenation as above, here with the "_from_white_bed" suffix, e.g.
    // minecraft:foo gives "minecraft:foo_from_white_bed".
    DisabledRecipeBuilder.disableRecipe(Items.field_196099_bJ.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196095_bF.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196096_bG.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196093_bD.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196091_bB.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196097_bH.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196146_bx.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196092_bC.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196150_bz.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196144_bw.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196142_bv.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196090_bA.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196094_bE.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196148_by.getRegistryName() + "_from_white_bed").build(consumer);
    DisabledRecipeBuilder.disableRecipe(Items.field_196098_bI.getRegistryName() + "_from_white_bed").build(consumer);
  }

  /**
   * Adds all of the mod's own recipes. Where several recipes share a result, they are saved under
   * explicit modLoc ids, because a second recipe on the default id (the result's registry name)
   * would clash with the first.
   */
  protected void addModRecipes(Consumer<IFinishedRecipe> consumer)
  {
    // Eight of the hardened dirt block's item in a ring around an empty centre. The explicit id
    // keeps the built-in item's path but moves it into this mod's namespace, so it sits beside the
    // built-in recipe instead of taking its id.
    ShapedRecipeBuilder.func_200470_a(Items.field_221585_m)
        .func_200462_a('a', ModBlocks.HARDENED_DIRT.get().func_199767_j())
        .func_200472_a("aaa")
        .func_200472_a("a a")
        .func_200472_a("aaa")
        .func_200465_a(name(ModBlocks.HARDENED_DIRT.get().func_199767_j()), func_200403_a(ModBlocks.HARDENED_DIRT.get()))
        .func_200467_a(
            consumer,
            modLoc(Items.field_221585_m.getRegistryName().func_110623_a()));

    // Eight gems around one item of a built-in block. The unlock trigger is the separate RECIPE_
    // item, not the gem, so holding gems alone does not fire it. The four power cores below repeat
    // this layout with their own gem and recipe item.
    ShapedRecipeBuilder.func_200470_a(ModItems.CITRINE_POWER_CORE.get())
        .func_200462_a('a', ModItems.CITRINE.get())
        .func_200462_a('b', Blocks.field_150451_bX.func_199767_j())
        .func_200472_a("aaa")
        .func_200472_a("aba")
        .func_200472_a("aaa")
        .func_200465_a(name(ModItems.RECIPE_CITRINE_POWER_CORE.get()), func_200403_a(ModItems.RECIPE_CITRINE_POWER_CORE.get()))
        .func_200467_a(
            consumer,
            modLoc(ModItems.CITRINE_POWER_CORE.get().getRegistryName().func_110623_a()));
    ShapedRecipeBuilder.func_200470_a(ModItems.AMETHYST_POWER_CORE.get())
        .func_200462_a('a', ModItems.AMETHYST.get())
        .func_200462_a('b', Blocks.field_150451_bX.func_199767_j())
        .func_200472_a("aaa")
        .func_200472_a("aba")
        .func_200472_a("aaa")
        .func_200465_a(name(ModItems.RECIPE_AMETHYST_POWER_CORE.get()), func_200403_a(ModItems.RECIPE_AMETHYST_POWER_CORE.get()))
        .func_200467_a(
            consumer,
            modLoc(ModItems.AMETHYST_POWER_CORE.get().getRegistryName().func_110623_a()));
    ShapedRecipeBuilder.func_200470_a(ModItems.AQUAMARINE_POWER_CORE.get())
        .func_200462_a('a', ModItems.AQUAMARINE.get())
        .func_200462_a('b', Blocks.field_150451_bX.func_199767_j())
        .func_200472_a("aaa")
        .func_200472_a("aba")
        .func_200472_a("aaa")
        .func_200465_a(name(ModItems.RECIPE_AQUAMARINE_POWER_CORE.get()), func_200403_a(ModItems.RECIPE_AQUAMARINE_POWER_CORE.get()))
        .func_200467_a(
            consumer,
            modLoc(ModItems.AQUAMARINE_POWER_CORE.get().getRegistryName().func_110623_a()));
    ShapedRecipeBuilder.func_200470_a(ModItems.SAPPHIRE_POWER_CORE.get())
        .func_200462_a('a', ModItems.SAPPHIRE.get())
        .func_200462_a('b', Blocks.field_150451_bX.func_199767_j())
        .func_200472_a("aaa")
        .func_200472_a("aba")
        .func_200472_a("aaa")
        .func_200465_a(name(ModItems.RECIPE_SAPPHIRE_POWER_CORE.get()), func_200403_a(ModItems.RECIPE_SAPPHIRE_POWER_CORE.get()))
        .func_200467_a(
            consumer,
            modLoc(ModItems.SAPPHIRE_POWER_CORE.get().getRegistryName().func_110623_a()));
    ShapedRecipeBuilder.func_200470_a(ModItems.RUBY_POWER_CORE.get())
        .func_200462_a('a', ModItems.RUBY.get())
        .func_200462_a('b', Blocks.field_150451_bX.func_199767_j())
        .func_200472_a("aaa")
        .func_200472_a("aba")
        .func_200472_a("aaa")
        .func_200465_a(name(ModItems.RECIPE_RUBY_POWER_CORE.get()), func_200403_a(ModItems.RECIPE_RUBY_POWER_CORE.get()))
        .func_200467_a(
            consumer,
            modLoc(ModItems.RUBY_POWER_CORE.get().getRegistryName().func_110623_a()));

    // Each crop gets a furnace recipe on the output's default id and a smoker recipe with its own
    // id string. Without the distinct string the two would share the output's id.
    makeCookingRecipe(Items.field_185164_cV, ModItems.COOKED_BEET.get(), consumer);
    makeSmokerRecipe(Items.field_185164_cV, ModItems.COOKED_BEET.get(), consumer, "beet_root_smoker");
    makeCookingRecipe(Items.field_151172_bF, ModItems.COOKED_CARROT.get(), consumer);
    makeSmokerRecipe(Items.field_151172_bF, ModItems.COOKED_CARROT.get(), consumer, "cooked_carrot_smoker");

    // The holy crops follow the same furnace-plus-smoker pairing, so each cooked output ends up
    // with two recipes under two ids.
    makeCookingRecipe(ModItems.HOLY_BEET.get(), ModItems.COOKED_HOLY_BEET.get(), consumer);
    makeSmokerRecipe(ModItems.HOLY_BEET.get(), ModItems.COOKED_HOLY_BEET.get(), consumer,"holy_beet_smoker");
    makeCookingRecipe(ModItems.HOLY_CARROT.get(), ModItems.COOKED_HOLY_CARROT.get(), consumer);
    makeSmokerRecipe(ModItems.HOLY_CARROT.get(), ModItems.COOKED_HOLY_CARROT.get(), consumer,"cooked_holy_carrot_smoker");
    makeCookingRecipe(ModItems.HOLY_POTATO.get(), ModItems.COOKED_HOLY_POTATO.get(), consumer);
    makeSmokerRecipe(ModItems.HOLY_POTATO.get(), ModItems.COOKED_HOLY_POTATO.get(), consumer,"holy_potato_smoker");

    // Same pairing for the super crops.
    makeCookingRecipe(ModItems.SUPER_BEET.get(), ModItems.COOKED_SUPER_BEET.get(), consumer);
    makeSmokerRecipe(ModItems.SUPER_BEET.get(), ModItems.COOKED_SUPER_BEET.get(), consumer,"super_beet_smoker");
    makeCookingRecipe(ModItems.SUPER_CARROT.get(), ModItems.COOKED_SUPER_CARROT.get(), consumer);
    makeSmokerRecipe(ModItems.SUPER_CARROT.get(), ModItems.COOKED_SUPER_CARROT.get(), consumer,"super_carrot_smoker");
    makeCookingRecipe(ModItems.SUPER_POTATO.get(), ModItems.COOKED_SUPER_POTATO.get(), consumer);
    makeSmokerRecipe(ModItems.SUPER_POTATO.get(), ModItems.COOKED_SUPER_POTATO.get(), consumer,"super_potato_smoker");

    // Ring of eight of one built-in item for another built-in item, saved under a mod-namespaced
    // copy of the result's path so it does not take the built-in id.
    ShapedRecipeBuilder.func_200470_a(Items.field_234797_rz_)
        .func_200462_a('a', Items.field_221655_bP)
        .func_200472_a("aaa")
        .func_200472_a("a a")
        .func_200472_a("aaa")
        .func_200465_a(name(Items.field_221655_bP), func_200403_a(Items.field_221655_bP))
        .func_200467_a(
            consumer,
            modLoc(Items.field_234797_rz_.getRegistryName().func_110623_a()));

    // Nine ingredients, so this shapeless recipe fills all nine slots of the 3x3 grid; a tenth
    // would not fit in the grid. Its unlock trigger is a recipe block, not any of the ingredients.
    ShapelessRecipeBuilder.func_200486_a(ModItems.DIVINE_DISH.get())
        .func_200487_b(Items.field_151083_be)
        .func_200487_b(Items.field_179557_bn)
        .func_200487_b(Items.field_151077_bg)
        .func_200487_b(Items.field_151157_am)
        .func_200487_b(ModItems.HARDBOILED_EGG.get())
        .func_200487_b(Items.field_151168_bH)
        .func_200487_b(ModItems.COOKED_BEET.get())
        .func_200487_b(Items.field_151025_P)
        .func_200487_b(ModItems.COOKED_CARROT.get())
        .func_200483_a(name(ModBlocks.DIVINE_DISH_RECIPE_BLOCK.get()), func_200403_a(ModBlocks.DIVINE_DISH_RECIPE_BLOCK.get()))
        .func_200482_a(consumer);

    // The second tier consumes the first dish plus six super-grown items, so the first recipe must
    // stay craftable for this one to be reachable. The label uses the block while the trigger uses
    // its item, and both name() and the trigger accept either form.
    ShapelessRecipeBuilder.func_200486_a(ModItems.DIVINE_DISH2.get())
        .func_200487_b(ModItems.DIVINE_DISH.get())
        .func_200487_b(ModItems.COOKED_SUPER_BEET.get())
        .func_200487_b(ModItems.COOKED_SUPER_CARROT.get())
        .func_200487_b(ModItems.COOKED_SUPER_POTATO.get())
        .func_200487_b(ModItems.SUPER_BREAD.get())
        .func_200487_b(ModBlocks.SUPER_PUMPKIN.get())
        .func_200487_b(ModBlocks.SUPER_MELON.get())
        .func_200483_a(name(ModBlocks.DIVINE_DISH_RECIPE_II_BLOCK.get()),
            func_200403_a(ModBlocks.DIVINE_DISH_RECIPE_II_BLOCK.get().func_199767_j()))
        .func_200482_a(consumer);

    // The third tier consumes the second dish, chaining the three dish recipes one into the next.
    ShapelessRecipeBuilder.func_200486_a(ModItems.DIVINE_DISH3.get())
        .func_200487_b(ModItems.DIVINE_DISH2.get())
        .func_200487_b(ModItems.COOKED_HOLY_BEET.get())
        .func_200487_b(ModItems.COOKED_HOLY_CARROT.get())
        .func_200487_b(ModItems.COOKED_HOLY_POTATO.get())
        .func_200487_b(ModItems.HOLY_BREAD.get())
        .func_200487_b(ModBlocks.FRANKEN_PUMPKIN.get())
        .func_200487_b(ModBlocks.FRANKEN_MELON.get())
        .func_200483_a(name(ModBlocks.DIVINE_DISH_RECIPE_III_BLOCK.get()),
            func_200403_a(ModBlocks.DIVINE_DISH_RECIPE_III_BLOCK.get().func_199767_j()))
        .func_200482_a(consumer);

    // One slice becomes one seed, and nine slices pack into the melon block. The two recipes are
    // saved under the seed's id and the block's id respectively, so they do not clash.
    singleIngredientShapeless(ModItems.FRANKEN_MELON_SLICE.get(), ModItems.FRANKEN_MELON_SEEDS.get(), consumer);
    make3x3Recipe(ModItems.FRANKEN_MELON_SLICE.get(), ModBlocks.FRANKEN_MELON.get().func_199767_j(), consumer);

    // One pumpkin block item yields 4 seeds, saved under the seed item's id.
    singleIngredientShapeless(ModBlocks.FRANKEN_PUMPKIN.get().func_199767_j(), ModItems.FRANKEN_PUMPKIN_SEEDS.get(), 4,
        consumer);

    // Uses the 200-tick overload, twice the 100-tick default of the three-argument version.
    makeCookingRecipe(Items.field_151110_aK, ModItems.HARDBOILED_EGG.get(), 200, consumer);

    // Cooking this built-in item yields the hardened dirt block's item; the recipe is saved under
    // that block item's registry id.
    makeCookingRecipe(Items.field_221582_j, ModBlocks.HARDENED_DIRT.get().func_199767_j(), 200, consumer);

    // The egg's smoker recipe needs its own id because the furnace recipe above already holds the
    // output's id.
    makeSmokerRecipe(Items.field_151110_aK, ModItems.HARDBOILED_EGG.get(), consumer, "hardboiled_egg_smoker");

    // One row of three holy wheat. A three-wide pattern only fits the 3x3 table, though it can sit
    // in any of its rows.
    ShapedRecipeBuilder.func_200470_a(ModItems.HOLY_BREAD.get())
        .func_200462_a('a', ModItems.HOLY_WHEAT.get())
        .func_200472_a("aaa")
        .func_200465_a(name(ModItems.HOLY_WHEAT.get()), func_200403_a(ModItems.HOLY_WHEAT.get()))
        .func_200464_a(consumer);

    // oregen recipes
    CookingRecipeBuilder.func_218633_b(
        Ingredient.func_199804_a(new IItemProvider[] { ModBlocks.IRON_DIORITE_ORE.get().func_199767_j() }),
        Items.field_151042_j, 0.7F, 100)
        .func_218628_a("has_" + name(ModBlocks.IRON_DIORITE_ORE.get()), func_200403_a(ModBlocks.IRON_DIORITE_ORE.get()))
        .func_218635_a(consumer, modLoc(name(Items.field_151042_j) + "_from_blasting_" + name(ModBlocks.IRON_DIORITE_ORE.get())));
    // Blasting (100 ticks) and smelting (200 ticks, below) each appear once per ore block, giving
    // four recipes for the same ingot. Their ids differ by the "_from_blasting_" or "_from_" infix
    // and by the ore's name, so none of them repeat.
    CookingRecipeBuilder.func_218633_b(
        Ingredient.func_199804_a(new IItemProvider[] {
            ModBlocks.IRON_ENDSTONE_ORE.get().func_199767_j() }),
        Items.field_151042_j, 0.7F, 100)
        .func_218628_a("has_" + name(ModBlocks.IRON_ENDSTONE_ORE.get()), func_200403_a(ModBlocks.IRON_ENDSTONE_ORE.get()))
        .func_218635_a(consumer, modLoc(name(Items.field_151042_j) + "_from_blasting_" + name(ModBlocks.IRON_ENDSTONE_ORE.get())));
    // Furnace version for the diorite ore, with the same 0.7 experience as blasting but double the
    // time.
    CookingRecipeBuilder.func_218629_c(
        Ingredient.func_199804_a(new IItemProvider[] {
            ModBlocks.IRON_DIORITE_ORE.get().func_199767_j() }),
        Items.field_151042_j, 0.7F, 200)
        .func_218628_a("has_" + name(ModBlocks.IRON_DIORITE_ORE.get()), func_200403_a(ModBlocks.IRON_DIORITE_ORE.get()))
        .func_218635_a(consumer, modLoc(name(Items.field_151042_j) + "_from_" + name(ModBlocks.IRON_DIORITE_ORE.get())));
    // Furnace version for the endstone ore; its id differs from the blasting one above only by the
    // infix.
    CookingRecipeBuilder.func_218629_c(
        Ingredient.func_199804_a(new IItemProvider[] {
            ModBlocks.IRON_ENDSTONE_ORE.get().func_199767_j() }),
        Items.field_151042_j, 0.7F, 200)
        .func_218628_a("has_" + name(ModBlocks.IRON_ENDSTONE_ORE.get()), func_200403_a(ModBlocks.IRON_ENDSTONE_ORE.get()))
        .func_218635_a(consumer, modLoc(name(Items.field_151042_j) + "_from_" + name(ModBlocks.IRON_ENDSTONE_ORE.get())));

    // Four of the built-in item in a 2x2 square make one large stick; saved under the large
    // stick's id.
    make2x2Recipe(Items.field_151055_y, ModItems.LARGE_STICK.get(), consumer);

    // Nine slices pack into the block, and each slice converts 1:1 into seeds.
    make3x3Recipe(ModItems.MELONZILLA_SLICE.get(), ModBlocks.MELONZILLA.get().func_199767_j(), consumer);
    singleIngredientShapeless(ModItems.MELONZILLA_SLICE.get(), ModItems.MELONZILLA_SEEDS.get(), consumer);

    // Ring of eight of one built-in item makes the mud oven; the block is passed directly, since
    // the builder accepts any item provider.
    ShapedRecipeBuilder.func_200470_a(ModBlocks.MUD_OVEN.get())
        .func_200462_a('a', Items.field_221582_j)
        .func_200472_a("aaa")
        .func_200472_a("a a")
        .func_200472_a("aaa")
        .func_200465_a(name(Items.field_221582_j), func_200403_a(Items.field_221582_j))
        .func_200464_a(consumer);

    // Three paper recipes share one result, so each id names its input. name() already adds
    // "has_", so an input with path foo gives nightmarecraft:paper_from_has_foo.
    ShapedRecipeBuilder.func_200468_a(Items.field_151121_aF, 3)
        .func_200462_a('a', ModItems.FRANKEN_SUGARCANE.get())
        .func_200472_a("aaa")
        .func_200465_a(name(ModItems.FRANKEN_SUGARCANE.get()), func_200403_a(ModItems.FRANKEN_SUGARCANE.get()))
        .func_200467_a(
            consumer,
            modLoc("paper_from_" + name(ModItems.FRANKEN_SUGARCANE.get())));
    // Second paper source; same one-row pattern and count of 3.
    ShapedRecipeBuilder.func_200468_a(Items.field_151121_aF, 3)
        .func_200462_a('a', ModItems.SUGARCANE_ZILLA.get())
        .func_200472_a("aaa")
        .func_200465_a(name(ModItems.SUGARCANE_ZILLA.get()), func_200403_a(ModItems.SUGARCANE_ZILLA.get()))
        .func_200467_a(
            consumer,
            modLoc("paper_from_" + name(ModItems.SUGARCANE_ZILLA.get())));
    // Third paper source; the "paper_from_" prefix plus input name keeps its id apart from the two
    // above.
    ShapedRecipeBuilder.func_200468_a(Items.field_151121_aF, 3)
        .func_200462_a('a', ModItems.SUPER_SUGARCANE.get())
        .func_200472_a("aaa")
        .func_200465_a(name(ModItems.SUPER_SUGARCANE.get()), func_200403_a(ModItems.SUPER_SUGARCANE.get()))
        .func_200467_a(
            consumer,
            modLoc("paper_from_" + name(ModItems.SUPER_SUGARCANE.get())));

    // Three pie recipes differ only in the pumpkin block, so each is saved under an explicit id
    // built from that block's name.
    ShapelessRecipeBuilder.func_200486_a(Items.field_151158_bO)
        .func_200487_b(Items.field_151102_aT)
        .func_200487_b(Items.field_151110_aK)
        .func_200487_b(ModBlocks.FRANKEN_PUMPKIN.get())
        .func_200483_a(name(ModBlocks.FRANKEN_PUMPKIN.get()),
            func_200403_a(ModBlocks.FRANKEN_PUMPKIN.get()))
        .func_200485_a(
            consumer,
            (modLoc("pumpkin_pie_from_" + name(ModBlocks.FRANKEN_PUMPKIN.get()))));

    // Same pie recipe with the pumpkinzilla block as the third ingredient.
    ShapelessRecipeBuilder.func_200486_a(Items.field_151158_bO)
        .func_200487_b(Items.field_151102_aT)
        .func_200487_b(Items.field_151110_aK)
        .func_200487_b(ModBlocks.PUMPKINZILLA.get())
        .func_200483_a(name(ModBlocks.PUMPKINZILLA.get()),
            func_200403_a(ModBlocks.PUMPKINZILLA.get()))
        .func_200485_a(
            consumer,
            (modLoc("pumpkin_pie_from_" + name(ModBlocks.PUMPKINZILLA.get()))));

    // Same pie recipe with the super pumpkin block.
    ShapelessRecipeBuilder.func_200486_a(Items.field_151158_bO)
        .func_200487_b(Items.field_151102_aT)
        .func_200487_b(Items.field_151110_aK)
        .func_200487_b(ModBlocks.SUPER_PUMPKIN.get())
        .func_200483_a(name(ModBlocks.SUPER_PUMPKIN.get()),
            func_200403_a(ModBlocks.SUPER_PUMPKIN.get()))
        .func_200485_a(
            consumer,
            (modLoc("pumpkin_pie_from_" + name(ModBlocks.SUPER_PUMPKIN.get()))));

    // One pumpkinzilla block item yields 4 seeds.
    singleIngredientShapeless(ModBlocks.PUMPKINZILLA.get().func_199767_j(), ModItems.PUMPKINZILLA_SEEDS.get(), 4, consumer);

    // The input is the sugarcane block's item while the id is built from the ModItems entry.
    // Explicit ids are needed because all three sugar recipes share a result.
    singleIngredientShapeless(ModBlocks.FRANKEN_SUGARCANE.get().func_199767_j(), Items.field_151102_aT, consumer,
        modLoc("sugar_from_" + name(ModItems.FRANKEN_SUGARCANE.get())));
    // Second sugar source, with its own explicit id.
    singleIngredientShapeless(ModBlocks.SUGARCANE_ZILLA.get().func_199767_j(), Items.field_151102_aT, consumer,
        modLoc("sugar_from_" + name(ModItems.SUGARCANE_ZILLA.get())));
    // Third sugar source, with its own explicit id.
    singleIngredientShapeless(ModBlocks.SUPER_SUGARCANE.get().func_199767_j(), Items.field_151102_aT, consumer,
        modLoc("sugar_from_" + name(ModItems.SUPER_SUGARCANE.get())));

    // Same one-row bread layout as the holy bread, using super wheat.
    ShapedRecipeBuilder.func_200470_a(ModItems.SUPER_BREAD.get())
        .func_200462_a('a', ModItems.SUPER_WHEAT.get())
        .func_200472_a("aaa")
        .func_200465_a(name(ModItems.SUPER_WHEAT.get()), func_200403_a(ModItems.SUPER_WHEAT.get()))
        .func_200464_a(consumer);

    // Slice-to-block packing and slice-to-seed conversion, as for the other melons.
    make3x3Recipe(ModItems.SUPER_MELON_SLICE.get(), ModBlocks.SUPER_MELON.get().func_199767_j(), consumer);
    singleIngredientShapeless(ModItems.SUPER_MELON_SLICE.get(), ModItems.SUPER_MELON_SEEDS.get(), consumer);

    // Each '#' holds one of a built-in item and each 'X' one string item. The pattern puts three
    // 'X' down the right column and '#' in a curve, so it fills all three rows.
    ShapedRecipeBuilder.func_200470_a(ModItems.IRON_SHORTBOW.get())
        .func_200462_a('#', Items.field_151042_j)
        .func_200462_a('X', Items.field_151007_F)
        .func_200472_a(" #X")
        .func_200472_a("# X")
        .func_200472_a(" #X")
        .func_200465_a("has_string", func_200403_a(Items.field_151007_F))
        .func_200464_a(consumer);

    // 'a' takes any item in the given tag, so any member of that tag works. The pattern uses six
    // 'a' and one 'b': 2+3+1 tag items around a single centre-top item.
    ShapedRecipeBuilder.func_200468_a(ModItems.IRON_SHIELD.get(), 1)
        .func_200471_a('a', Ingredient.func_199805_a(ItemTags.field_199905_b))
        .func_200462_a('b', Items.field_151042_j)
        .func_200472_a("aba")
        .func_200472_a("aaa")
        .func_200472_a(" a ")
        .func_200465_a(name(Items.field_151042_j), func_200403_a(Items.field_151042_j))
        .func_200464_a(consumer);

    // Five shards in an inverted T make one built-in item. With no explicit id the recipe is saved
    // under that item's own registry id.
    ShapedRecipeBuilder.func_200468_a(Items.field_151048_u, 1)
        .func_200462_a('a', ModItems.DIAMOND_SWORD_SHARD.get())
        .func_200472_a(" a ")
        .func_200472_a(" a ")
        .func_200472_a("aaa")
        .func_200465_a(name(ModItems.DIAMOND_SWORD_SHARD.get()), func_200403_a(ModItems.DIAMOND_SWORD_SHARD.get()))
        .func_200464_a(consumer);

    // One super pumpkin block item yields 4 seeds.
    singleIngredientShapeless(ModBlocks.SUPER_PUMPKIN.get().func_199767_j(), ModItems.SUPER_PUMPKIN_SEEDS.get(), 4, consumer);

    // Four large sticks in a 2x2 square make one of a built-in item, on a mod-namespaced copy of
    // that item's path.
    ShapedRecipeBuilder.func_200470_a(Items.field_151053_p)
        .func_200462_a('a', ModItems.LARGE_STICK.get())
        .func_200472_a("aa")
        .func_200472_a("aa")
        .func_200465_a(name(ModItems.LARGE_STICK.get()), func_200403_a(ModItems.LARGE_STICK.get()))
        .func_200467_a(
            consumer,
            modLoc(Items.field_151053_p.getRegistryName().func_110623_a()));

    // Nine ingots make the block and one block gives back nine ingots, saved under the block's id
    // and the ingot's id.
    make3x3AndBackRecipe(ModItems.NOTHERITE_INGOT.get(), ModBlocks.NOTHERITE_BLOCK.get(), consumer);

    // Here the smaller item is a built-in block, so the 9-from-1 recipe takes an explicit id
    // in this mod's namespace.
    make3x3Recipe(Blocks.field_235397_ng_, ModBlocks.DENSE_NETHERITE_BLOCK.get(), consumer);
    // Without the explicit id, the default would be the built-in block's own registry id in its
    // own namespace.
    singleIngredientShapeless(ModBlocks.DENSE_NETHERITE_BLOCK.get(), Blocks.field_235397_ng_, 9, consumer,
        modLoc(Blocks.field_235397_ng_.func_199767_j().getRegistryName().func_110623_a()));
  }

  /**
   * Three-argument shorthand that fixes the cooking time at 100 ticks.
   */
  protected static void makeCookingRecipe(Item input, Item output, Consumer<IFinishedRecipe> consumer) {
    makeCookingRecipe(input, output, 100, consumer);
  }

  /**
   * Furnace-type recipe with 0 experience, saved under the output's registry id. A second call
   * with the same output would repeat that id, so extra cooking methods for one output go through
   * the id-taking helpers.
   */
  protected static void makeCookingRecipe(Item input, Item output, int time, Consumer<IFinishedRecipe> consumer) {
    CookingRecipeBuilder
        .func_218629_c(Ingredient.func_199804_a(new IItemProvider[] { input }), output, 0, time)
        .func_218628_a(name(input), func_200403_a(input))
        .func_218630_a(consumer);
  }

  /**
   * Shorthand that fixes blasting time at 50 ticks and forwards the id string.
   */
  protected static void makeBlastingRecipe(Item input, Item output, Consumer<IFinishedRecipe> consumer, String uniqueLocName) {
    makeBlastingRecipe(input, output, 50, consumer, uniqueLocName);
  }

  /**
   * Shaped 2x2 square of four inputs making one result, saved under the result's registry id.
   */
  protected static void make2x2Recipe(Item input, Item result, Consumer<IFinishedRecipe> consumer) {
    ShapedRecipeBuilder.func_200470_a(result)
        .func_200462_a('a', input)
        .func_200472_a("aa")
        .func_200472_a("aa")
        .func_200465_a(name(input), func_200403_a(input))
        .func_200464_a(consumer);
  }

  /**
   * The pack and unpack recipes are saved under the condensed item's id and the smaller item's id,
   * so this helper suits only pairs where neither id is already used.
   */
  protected static void make3x3AndBackRecipe(IItemProvider smallerItem, IItemProvider condensedItem,
      Consumer<IFinishedRecipe> consumer) {
    make3x3Recipe(smallerItem, condensedItem, consumer);
    singleIngredientShapeless(condensedItem, smallerItem, 9, consumer);
  }

  /**
   * Nine inputs fill the grid for one result. The label reads the input's item so blocks can be
   * passed as providers, and the recipe is saved under the result's id.
   */
  protected static void make3x3Recipe(IItemProvider input, IItemProvider result, Consumer<IFinishedRecipe> consumer) {
    ShapedRecipeBuilder.func_200470_a(result)
        .func_200462_a('a', input)
        .func_200472_a("aaa")
        .func_200472_a("aaa")
        .func_200472_a("aaa")
        .func_200465_a(name(input.func_199767_j()), func_200403_a(input))
        .func_200464_a(consumer);
  }

  /**
   * The id string is parsed as a ResourceLocation; without a colon it falls into the minecraft
   * namespace. The builder rejects a string equal to the output's own id.
   */
  protected static void makeBlastingRecipe(Item input, Item output, int time, Consumer<IFinishedRecipe> consumer,
      String uniqueLocName) {
    CookingRecipeBuilder
        .func_218633_b(Ingredient.func_199804_a(new IItemProvider[] { input }), output, 0, time)
        .func_218628_a(name(input), func_200403_a(input))
        .func_218632_a(consumer, uniqueLocName);
  }

  /**
   * Same string-id rules as blasting, with 0.35 experience and 50 ticks. The serializer argument
   * picks the recipe type instead of a dedicated factory. An id such as "holy_beet_smoker" has no
   * colon, so it ends up in the minecraft namespace.
   */
  protected static void makeSmokerRecipe(Item input, Item output, Consumer<IFinishedRecipe> consumer, String uniqueLocName) {
    CookingRecipeBuilder.func_218631_a(Ingredient.func_199804_a(new IItemProvider[] { input }), output, 0.35f, 50,
        IRecipeSerializer.field_222173_q)
        .func_218628_a(name(input), func_200403_a(input))
        .func_218632_a(consumer, uniqueLocName);
  }

  /**
   * Count-1 shorthand that keeps the caller's explicit id.
   */
  protected static void singleIngredientShapeless(Item input, Item output, Consumer<IFinishedRecipe> consumer,
      ResourceLocation save) {
    singleIngredientShapeless(input, output, 1, consumer, save);
  }

  /**
   * One input gives count outputs, e.g. count 9 turns one block into nine ingots. The label is
   * taken from the input's item form, so block providers work here too.
   */
  protected static void singleIngredientShapeless(IItemProvider input, IItemProvider output, int count,
      Consumer<IFinishedRecipe> consumer, ResourceLocation save) {
    ShapelessRecipeBuilder.func_200488_a(output, count)
        .func_200487_b(input)
        .func_200483_a(name(input.func_199767_j()), func_200403_a(input))
        .func_200485_a(consumer, save);
  }

  /**
   * Saves under the output's own registry id, so two calls with the same output would clash;
   * callers that share an output use the id-taking overload.
   */
  protected static void singleIngredientShapeless(IItemProvider input, IItemProvider output, int count,
      Consumer<IFinishedRecipe> consumer) {
    singleIngredientShapeless(input, output, count, consumer, output.func_199767_j().getRegistryName());
  }

  /**
   * Count-1 shorthand with the default id, as used for slice-to-seed conversions.
   */
  protected static void singleIngredientShapeless(Item input, Item output, Consumer<IFinishedRecipe> consumer) {
    singleIngredientShapeless(input, output, 1, consumer);
  }

  /**
   * All explicit mod ids go through here. The path must follow ResourceLocation's rules, or
   * construction throws.
   */
  protected static ResourceLocation modLoc(String path) {
    return new ResourceLocation("nightmarecraft", path);
  }

  /**
   * Goes through the block's item so blocks and items share one naming scheme.
   */
  protected static String name(Block block) {
    return name(block.func_199767_j());
  }

  /**
   * Builds the condition label from the registry path, e.g. an item registered as
   * nightmarecraft:ruby gives "has_ruby". It is also reused inside several recipe ids above.
   */
  protected static String name(Item item) {
    return "has_" + item.getRegistryName().func_110623_a();
  }
}
