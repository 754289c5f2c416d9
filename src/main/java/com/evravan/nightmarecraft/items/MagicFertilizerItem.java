/*
 * Right-clicking farmland whose moisture is 7 or more turns it into the mod's fertilized farmland
 * and uses up one item from the held stack. Any other block, or drier farmland, fails. The item
 * also shows a gray description line in its tooltip.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.init.ModBlocks;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FarmlandBlock;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

/**
 * #Nightmarecraft - MagicFertilizerItem
 * <p>
 * Turns fully moistened farmland (moisture 7) into fertilized farmland. One item is used up per application.
 */
public class MagicFertilizerItem extends Item {

    /**
     * @param properties ItemProperties for item.
     */
    public MagicFertilizerItem(Properties properties){
        super(properties);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        // Only the server-side world is changed. The client branch reports SUCCESS without reading
        // the block, so the use still counts there while the server decides the outcome.
        if (!world.field_72995_K) {
            BlockPos blockpos = context.func_195995_a();
            BlockState state = world.func_180495_p(blockpos);
            // Moisture tops out at 7, so only fully wet farmland passes. For example, moisture 6
            // falls through to FAIL and the item is kept.
            if (state.func_177230_c() == Blocks.field_150458_ak && state.func_177229_b(FarmlandBlock.field_176531_a) >= 7 ) {
                // Flag 3 updates neighbors and sends the new state to clients.
                world.func_180501_a(blockpos, ModBlocks.FERTILIZED_FARMLAND.get().func_176223_P(), 3);
                context.func_195996_i().func_190918_g(1);

                return ActionResultType.SUCCESS;
            } else {
                return ActionResultType.FAIL;
            }
        } else {
            return ActionResultType.SUCCESS;
        }
    }


    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // The key is built as "description." plus the registry namespace and path, so each item
        // using this class needs that entry in the language files.
        tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", this.getRegistryName())).func_240699_a_(TextFormatting.GRAY));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
}
