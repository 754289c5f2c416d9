/*
 * Rewrites the drops of one crop block; each Serializer instance sets up the modifier from a fixed
 * block name. For a harvest that has a position, the first stack of each item gets a new count: 10
 * when the block at pos.func_177977_b() is a FertilizedFarmlandBlock, otherwise 1 to 10 from the
 * context's random. Any later stack of an item already seen is set to 0. For crops in
 * SEEDED_CROPS, the first stack matching the crop's own item keeps its original count.
 */
package com.evravan.nightmarecraft.loot_modifiers;

import com.evravan.nightmarecraft.blocks.FertilizedFarmlandBlock;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.google.common.collect.ImmutableList;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class ModCropsLootModifier extends LootModifier {
    private final CropsBlock crop;

    public ModCropsLootModifier(ILootCondition[] conditionsIn, CropsBlock reward) {
        super(conditionsIn);
        this.crop = reward;
    }

    @Nonnull
    @Override
    public List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        // Without this position the loot is returned unchanged.
        Vector3d vec = context.func_216031_c(LootParameters.field_237457_g_);
        if (vec != null) {
            World world = context.func_202879_g();
            BlockPos pos = new BlockPos(vec);
            final List<Item> dropped = new ArrayList<>();
            boolean seeded = seeded(crop);
            // cropItem comes from func_185473_a on the crop at the harvest position; below, it is
            // only compared by identity.
            Item cropItem = crop.func_185473_a(world, pos, world.func_180495_p(pos)).func_77973_b();
            generatedLoot.forEach(stack -> {
                Item item = stack.func_77973_b();
                if (!dropped.contains(item)) {
                    if(item != cropItem || !seeded) {
                        // nextInt(10) gives 0 to 9, so adding 1 makes the range 1 to 10; for
                        // example, a draw of 4 sets the count to 5.
                        stack.func_190920_e((world.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof FertilizedFarmlandBlock) ? 10 : context.func_216032_b().nextInt(10) + 1);
                    }
                    dropped.add(item);
                } else {
                    // Later stacks of an item already seen get count 0 rather than being removed
                    // from the list. An item whose count was kept because it matched cropItem
                    // still counts as seen.
                    stack.func_190920_e(0);
                }
            });
        }
        return generatedLoot;
    }

    private static final List<Block> SEEDED_CROPS = ImmutableList.<Block>builder()
            .add(
            Blocks.field_150464_aj,
            Blocks.field_185773_cZ,
            ModBlocks.SUPER_WHEAT.get(),
            ModBlocks.SUPER_BEET.get(),
            ModBlocks.HOLY_WHEAT.get(),
            ModBlocks.HOLY_BEET.get()).build();

    /**
     * Plain list membership test on the block the modifier was built with.
     */
    private static boolean seeded(Block block) {
        return SEEDED_CROPS.contains(block);
    }

    public static class Serializer extends GlobalLootModifierSerializer<ModCropsLootModifier> {
        private final String crop;

        public Serializer(String cropName) {
            crop = cropName;
        }

        @SuppressWarnings("deprecation")
        @Override
        public ModCropsLootModifier read(ResourceLocation name, JsonObject object, ILootCondition[] conditionsIn) {
            System.out.println("reading crop loot modifier for crop name " + crop);
            Block crop = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(this.crop));
            return new ModCropsLootModifier(conditionsIn, (CropsBlock) crop);
        }

        @Override
        public JsonObject write(ModCropsLootModifier instance) {
            // Only the conditions are written; the crop is not, since read takes it from the
            // serializer's own name.
            return makeConditions(instance.conditions);
        }
    }
}
