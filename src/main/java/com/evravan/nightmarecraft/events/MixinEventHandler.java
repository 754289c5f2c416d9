/*
 * Static hooks that return or set results for mixin callers. They cover tool breakage under the
 * UNBREAKABLE cake, which items are kept under UNDYING_LEGACY, an alternative floor layer in chunk
 * generation, fluid physics under DRUGS and random skeleton weapons. The methods share no state
 * except the constant weapon table.
 */
package com.evravan.nightmarecraft.events;

import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModTags;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;
import com.evravan.nightmarecraft.world.data.PersistentData;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.AbstractSkeletonEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.NoiseChunkGenerator;
import net.minecraft.world.gen.WorldGenRegion;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class MixinEventHandler
{
    /**
     * Acts only when the incoming result is true and the UNBREAKABLE cake value (read with 4 as
     * the third argument) is above 0. If Helpers.isToolUnbreakable agrees, it tags the stack
     * "broken", sets func_196085_b to func_77958_k() - 1 and forces the result to false. Otherwise
     * it removes the tag. A false result is left as it is.
     */
    public static void handleUnbreakable(ItemStack testItemStack, int last, Random rand, ServerPlayerEntity player, CallbackInfoReturnable<Boolean> cir)
    {
        int playerCareful = PlayerCakeHelper.getCakeValue(player, PlayerCakeHelper.CAKE.UNBREAKABLE.name, 4);

        if (cir.getReturnValue() && playerCareful > 0)
        {
            if (Helpers.isToolUnbreakable(testItemStack, player))
            {
                testItemStack.func_77978_p().func_74757_a("broken", true);
                testItemStack.func_196085_b(testItemStack.func_77958_k() - 1);

                cir.setReturnValue(false);
            }
            else
                testItemStack.func_77978_p().func_82580_o("broken");

            return;
        }
    }

    /**
     * Level 3 or more keeps every item and 0 or less keeps none. Levels 1 and 2 keep items
     * matching undying_legacy_tiers[level - 1], so level 2 uses index 1. The items stored here are
     * handed back by NMCEventHandler.getUndyingLegacyInv through transferPersistentInvToPlayer.
     */
    public static List<ItemStack> setUndyingLegacyInv(ServerPlayerEntity player)
    {
        int undyingLegacyLevel = PlayerCakeHelper.getCakeValue(player, PlayerCakeHelper.CAKE.UNDYING_LEGACY.name, 3);
        PersistentData persistentInventoryData = PersistentData.getDefaultInstance();

        Predicate<ItemStack> save;

        if (undyingLegacyLevel >= 3)
            save = (itemstack) -> true;
        else if (undyingLegacyLevel <= 0)
            save = (itemstack) -> false;
        else
            save = (itemstack) -> ModTags.undying_legacy_tiers.get(undyingLegacyLevel - 1).func_230235_a_(itemstack.func_77973_b());

        return persistentInventoryData.transferPersistantInvFromPlayer(player, save);
    }

    /**
     * Builds the alternative layer and returns true unless the biome category at func_206849_h is
     * NETHER or THEEND. For those two it returns false and leaves the chunk untouched.
     */
    public static boolean generateBadrock(IChunk chunkIn, Random rand, NoiseChunkGenerator noiseChunkGenerator, WorldGenRegion region)
    {
        if (region.func_226691_t_(chunkIn.func_76632_l().func_206849_h()).func_201856_r() != Biome.Category.NETHER && region.func_226691_t_(chunkIn.func_76632_l().func_206849_h()).func_201856_r() != Biome.Category.THEEND)
        {
            buildAlternativeBadrock(chunkIn, rand, noiseChunkGenerator);

            return true;
        }
        return false;
    }

    /**
     * Visits the chunk's 16 by 16 columns at y 0 to 3, 1024 positions in all, reusing one mutable
     * position. At each position it places field_150357_h when nextDouble falls below that layer's
     * chance.
     */
    public static void buildAlternativeBadrock(IChunk chunkIn, Random rand, NoiseChunkGenerator noiseChunkGenerator)
    {
        BlockPos.Mutable mutable = new BlockPos.Mutable();

        int xStart = chunkIn.func_76632_l().func_180334_c();
        int zStart = chunkIn.func_76632_l().func_180333_d();

        for (int x = xStart; x < xStart + 16; x++)
        {
            for (int z = zStart; z < zStart + 16; z++)
            {
                for (int y = 0; y < 4; y++)
                {
                    mutable.func_181079_c(x, y, z);

                    if (rand.nextDouble() < getBadrockChance(y))
                        chunkIn.func_177436_a(mutable, Blocks.field_150357_h.func_176223_P(), false);
                }
            }
        }
    }

    /**
     * Layer 0 is always filled, since nextDouble is below 1. Layers 1 to 3 fill about 51, 26 and
     * 13 of their 256 positions. Any other y gets 0, so nothing is placed there.
     */
    public static double getBadrockChance(int y)
    {
        switch (y)
        {
            case 0:
                return 1;
            case 1:
                return 0.2;
            case 2:
                return 0.1;
            case 3:
                return 0.05;
            default:
                return 0;
        }
    }

    /**
     * True only for a living entity with DRUGS; every other entity gets false.
     */
    public static boolean cancelFluidPhysics(Entity thiz)
    {
        if (thiz instanceof LivingEntity)
        {
            LivingEntity livingEntity = (LivingEntity) thiz;

            return livingEntity.func_70644_a(ModEffects.DRUGS.get());
        }

        return false;
    }

    /**
     * Candidate main-hand items, one of which handleSkeletonEquipment picks uniformly.
     */
    private static final Item[] HELD_BY_SKELETONS = new Item[]
            {
                    Items.field_151041_m,
                    Items.field_151052_q,
                    Items.field_151040_l,
                    Items.field_151010_B,
                    Items.field_151103_aS
            };

    /**
     * Only SkeletonEntity instances are affected. A roll of 0 from nextInt(10) (10%) equips a
     * random entry and returns true. A roll of 1 to 6 (60%) returns true without equipping
     * anything. A roll of 7 to 9, or any other skeleton type, returns false.
     */
    public static boolean handleSkeletonEquipment(AbstractSkeletonEntity skeleton)
    {
        if (skeleton instanceof SkeletonEntity)
        {
            int rng = skeleton.func_70681_au().nextInt(10);

            if (rng == 0)
            {
                int sword = skeleton.func_70681_au().nextInt(HELD_BY_SKELETONS.length);

                skeleton.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(HELD_BY_SKELETONS[sword]));
                return true;
            }
            else if (rng < 7)
                return true;
        }

        return false;
    }
}
