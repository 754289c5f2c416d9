/*
 * Reshapes each biome as it loads. Every biome outside the End and Nether categories gets a new
 * surface builder and loses its default lakes, ores, underground decoration, underground
 * structures and both carver stages, then gets the mod's ores. Forest biomes also gain a mushroom
 * feature. Mod mob spawn entries are then added by biome category or by exact biome name. Both
 * steps change the builders held by the one event. The spawn checks are independent, so a biome
 * that matches several checks gets every matching entry.
 */
package com.evravan.nightmarecraft.world.gen;

import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.entity.EntityClassification;
import net.minecraft.world.biome.Biome.Category;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.GenerationStage;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class WorldGenerationHandler {
    /**
     * All members are static, and the private constructor means no instances are ever made.
     */
    private WorldGenerationHandler() {
    }

    /**
     * Runs once for each biome load event: world generation edits first, then spawn entries, both
     * on the same event object.
     */
    @SubscribeEvent
    public static void loadBiome(final BiomeLoadingEvent event) {
        handleWorldgen(event);
        handleSpawns(event);
    }

    private static void handleWorldgen(final BiomeLoadingEvent event) {
        // The builder is changed in place, so the method returns nothing and the event carries the
        // result.
        BiomeGenerationSettingsBuilder builder = event.getGeneration();

        // Any category except these two qualifies, including FOREST, so forest biomes pass both
        // checks in this method.
        if (event.getCategory() != Category.THEEND && event.getCategory() != Category.NETHER) {
            // SURFACE BUILDER
            builder.func_242517_a(ModWorldgenData.CONFIG_CONFIGURED_SURFACE_BUILDER);

            // LAKE GENERATOR
            builder.getFeatures(GenerationStage.Decoration.LAKES).clear();

            // ORE GENERATOR
            builder.getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).clear();

            // DECORATORS
            builder.getFeatures(GenerationStage.Decoration.UNDERGROUND_DECORATION).clear();

            // STRUCTURE
            builder.getFeatures(GenerationStage.Decoration.UNDERGROUND_STRUCTURES).clear();

            // AIR CARVERS
            builder.getCarvers(GenerationStage.Carving.AIR).clear();

            // LIQUID CARVERS
            builder.getCarvers(GenerationStage.Carving.LIQUID).clear();

            // This must run after the clears above, because addOres writes into UNDERGROUND_ORES;
            // if the two were swapped, the ore clear would wipe the mod ores just added.
            WorldgenHelper.addOres(builder);
        }

        // FOREST is never END or NETHER, so forests always get the stripped, re-ored setup above
        // as well as this extra vegetation feature.
        if (event.getCategory() == Category.FOREST) {
            //VEGETATION
            builder.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION,
                    ConfiguredFoilageFeatures.MUSHROOM_GEN);
        }
    }

    /**
     * Each Spawners entry is (entity type, weight, minimum group size, maximum group size), and
     * the weight counts against the other entries of the same classification in the biome. Entries
     * pile up across checks. For example, an OCEAN biome gets both piranhas from the first block
     * plus five more from the second, while a FOREST biome gets BOAR, GRYPHON, FAIRY, SPRITE,
     * CENTAUR, STAG, BEARCUB, BEAR, UNICORN, PHOENIX, PEGASUS and BUTTERFLY.
     */
    private static void handleSpawns(final BiomeLoadingEvent event) {
        // RIVER biomes get only these two water entries. Between the two, SMALL_PIRANHA at weight
        // 15 is drawn fifteen times as often as BIG_PIRANHA at weight 1.
        if (event.getCategory() == Category.OCEAN || event.getCategory() == Category.RIVER) {
            // WATER
            event.getSpawns()
                    .func_242575_a(EntityClassification.WATER_CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.BIG_PIRANHA.get(), 1, 4, 7))
                    .func_242575_a(EntityClassification.WATER_CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.SMALL_PIRANHA.get(), 15, 4, 7));
        }

        // func_242575_a returns the spawn builder, which is what lets the additions chain.
        if (event.getCategory() == Category.OCEAN) {
            // WATER
            event.getSpawns()
                    .func_242575_a(EntityClassification.WATER_CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.MERPEOPLE.get(), 1, 4, 15))
                    .func_242575_a(EntityClassification.WATER_CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.SHARK.get(), 1, 4, 15))
                    .func_242575_a(EntityClassification.WATER_CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.KILLER_SQUID.get(), 2, 1, 1))
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.BLUE_WHALE.get(), 10, 1, 2))
                    .func_242575_a(EntityClassification.WATER_CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.KILLER_WHALE.get(), 8, 1, 2));
        }

        if (event.getCategory() == Category.FOREST) {
            // MONSTER
            event.getSpawns()
                    .func_242575_a(EntityClassification.MONSTER,
                            new MobSpawnInfo.Spawners(ModEntityTypes.BOAR.get(), 1, 5, 15));

            // AMBIENT
            event.getSpawns()
                    .func_242575_a(EntityClassification.AMBIENT,
                            new MobSpawnInfo.Spawners(ModEntityTypes.GRYPHON.get(), 1, 1, 1));

            // CREATURES
            event.getSpawns()
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.FAIRY.get(), 1, 2, 4))
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.SPRITE.get(), 1, 2, 4))
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.CENTAUR.get(), 1, 2, 4));
        }

        // Extreme hills share the GRYPHON ambient entry with forests but get none of the other
        // forest-only spawns.
        if (event.getCategory() == Category.EXTREME_HILLS) {
            // AMBIENT
            event.getSpawns()
                    .func_242575_a(EntityClassification.AMBIENT,
                            new MobSpawnInfo.Spawners(ModEntityTypes.GRYPHON.get(), 1, 1, 1));
        }

        // These three weights add up to 20 + 30 + 15 = 65, so BEARCUB is drawn 30 times for every
        // 20 STAG and 15 BEAR, before the biome's other CREATURE entries are counted.
        if (event.getCategory() == Category.FOREST || event.getCategory() == Category.TAIGA
                || event.getCategory() == Category.EXTREME_HILLS || event.getCategory() == Category.PLAINS) {
            event.getSpawns()
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.STAG.get(), 20, 1, 1))
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.BEARCUB.get(), 30, 1, 1))
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.BEAR.get(), 15, 1, 1));

        }

        if (event.getCategory() == Category.JUNGLE) {
            // MONSTER
            event.getSpawns()
                    .func_242575_a(EntityClassification.MONSTER,
                            new MobSpawnInfo.Spawners(ModEntityTypes.CHIEFTAN.get(), 1, 1, 1))
                    .func_242575_a(EntityClassification.MONSTER,
                            new MobSpawnInfo.Spawners(ModEntityTypes.VAMPIRE_PIRATE.get(), 1, 8, 10));
        }

        // Only OCEAN is left out, so RIVER, NETHER, THEEND and every other category get these
        // three creature entries.
        if (event.getCategory() != Category.OCEAN) {
            event.getSpawns()
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.UNICORN.get(), 1, 1, 2))
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.PHOENIX.get(), 1, 1, 2))
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.PEGASUS.get(), 1, 1, 2));
        }

        if (event.getCategory() == Category.JUNGLE || event.getCategory() == Category.PLAINS
                || event.getCategory() == Category.EXTREME_HILLS || event.getCategory() == Category.FOREST
                || event.getCategory() == Category.MUSHROOM) {
            // Ambient
            event.getSpawns().func_242575_a(EntityClassification.AMBIENT,
                    new MobSpawnInfo.Spawners(ModEntityTypes.BUTTERFLY.get(), 1, 4, 15));
        }

        // This matches one biome by its key rather than by category. If that biome's category is
        // also in the list above, it ends up with two BUTTERFLY entries, and this second one is
        // much larger (weight 10, groups of 10 to 25).
        if (Biomes.field_185444_T.func_240901_a_().equals(event.getName())) {
            // Ambient
            event.getSpawns().func_242575_a(EntityClassification.AMBIENT,
                    new MobSpawnInfo.Spawners(ModEntityTypes.BUTTERFLY.get(), 10, 10, 25));
        }

        // RHYNO is added as a MONSTER, so it competes with that classification's entries rather
        // than with passive creatures.
        if (event.getCategory() == Category.SAVANNA) {
            event.getSpawns().func_242575_a(EntityClassification.MONSTER,
                    new MobSpawnInfo.Spawners(ModEntityTypes.RHYNO.get(), 1, 3, 5));
        }

        // Name checks compare the event's biome name with the location of each Biomes key, so they
        // pick single biomes whatever their category.
        if (event.getName().equals(Biomes.field_150588_X.func_240901_a_())
                || event.getName().equals(Biomes.field_150587_Y.func_240901_a_())) {
            event.getSpawns().func_242575_a(EntityClassification.CREATURE,
                    new MobSpawnInfo.Spawners(ModEntityTypes.GIRAFFE.get(), 10, 1, 2))
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.OSTRICH.get(), 10, 1, 3))
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.ZEBRA.get(), 10, 4, 8));
        }

        if (event.getCategory() == Category.DESERT) {
            event.getSpawns()
                    .func_242575_a(EntityClassification.MONSTER,
                            new MobSpawnInfo.Spawners(ModEntityTypes.ENDERMAN_T1.get(), 1, 1, 1))
                    .func_242575_a(EntityClassification.MONSTER,
                            new MobSpawnInfo.Spawners(ModEntityTypes.DESERT_SPIDER.get(), 1, 1, 4));
        }

        // Three named biomes get both mountain animals; ZEBRA-style herds are not added here, only
        // small groups of one to three.
        if (event.getName().equals(Biomes.field_76783_v.func_240901_a_())
                || event.getName().equals(Biomes.field_76770_e.func_240901_a_())
                || event.getName().equals(Biomes.field_76775_o.func_240901_a_())) {
            event.getSpawns().func_242575_a(EntityClassification.CREATURE,
                    new MobSpawnInfo.Spawners(ModEntityTypes.MOUNTAINGOAT.get(), 10, 1, 3))
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.RAM.get(), 10, 1, 2));
        }

        // CROCODILE here has weight 14 with groups of 2 to 3, while the next check gives another
        // biome a lighter entry for the same type.
        if (event.getName().equals(Biomes.field_76780_h.func_240901_a_())
                || event.getName().equals(Biomes.field_150599_m.func_240901_a_())) {
            event.getSpawns().func_242575_a(EntityClassification.CREATURE,
                    new MobSpawnInfo.Spawners(ModEntityTypes.HIPPO.get(), 10, 1, 3))
                    .func_242575_a(EntityClassification.CREATURE,
                            new MobSpawnInfo.Spawners(ModEntityTypes.CROCODILE.get(), 14, 2, 3));
        }

        // This biome gets only the smaller crocodile entry: weight 8, always a single animal.
        if (event.getName().equals(Biomes.field_76781_i.func_240901_a_())) {
            event.getSpawns().func_242575_a(EntityClassification.CREATURE,
                    new MobSpawnInfo.Spawners(ModEntityTypes.CROCODILE.get(), 8, 1, 1));
        }

        // FROZEN_SPIDER packs of 4 to 10 are added to every ICY-category biome as monsters.
        if (event.getCategory() == Category.ICY) {
            event.getSpawns().func_242575_a(EntityClassification.MONSTER,
                    new MobSpawnInfo.Spawners(ModEntityTypes.FROZEN_SPIDER.get(), 1, 4, 10));
        }
    }
}
