/*
 * Item that, used on either half of a bed on the server, removes the bed, drops it as an item at
 * the head position and uses up one item from the stack. getBedHead finds the head from the
 * clicked half using the bed's facing, and getDirectionToOther gives the step from one half to the
 * other. The use goes through onItemUseFirst and reports SUCCESS on both sides, whether or not a
 * bed was clicked.
 */
package com.evravan.nightmarecraft.items;

import java.util.List;

import net.minecraft.block.BedBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.properties.BedPart;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class BedMoverItem extends Item {
    public BedMoverItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext ctx) {
        World world = ctx.func_195991_k();
        BlockPos originalPos = ctx.func_195995_a();

        BlockState originalState = world.func_180495_p(originalPos);

        if (!world.field_72995_K && originalState.func_177230_c() instanceof BedBlock) {
            // Foot and head clicks both resolve to the head, so the same removal steps follow
            // either way.
            BlockPos pos = getBedHead(originalState, originalPos);
            BlockState state = world.func_180495_p(pos);
            Block block = state.func_177230_c();

            BedBlock bed = (BedBlock)block;

			// The drop spawns at the centre of the head block, offset by 0.5 on each axis.
			world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5d, pos.func_177956_o() + 0.5d, pos.func_177952_p() + 0.5d, new ItemStack(bed.func_199767_j())));
			bed.func_176208_a(world, pos, state, ctx.func_195999_j());
			// getDirectionToOther with HEAD gives the opposite of the facing, so this targets the
			// foot half and sets it to Blocks.field_150350_a's default state.
			world.func_180501_a(pos.func_177972_a(getDirectionToOther(BedPart.HEAD, state.func_177229_b(BedBlock.field_185512_D))), Blocks.field_150350_a.func_176223_P(), 19);
			// The head is handled only after the foot half has been replaced.
			world.func_175655_b(pos, false);
			world.func_175713_t(pos);
			// One item is used up per bed moved.
			stack.func_190918_g(1);
            System.out.println("HAAADAHUSKDJ");
        }

        // Returned on both sides and for any block, including non-beds.
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        ITextComponent tip = new TranslationTextComponent("tooltip.nightmarecraft.bed_mover");
        tooltip.add(tip);

        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * A FOOT position steps one block in the facing direction, and a HEAD position is returned
     * unchanged. Example: a foot at (0, 64, 0) facing north gives the head at (0, 64, -1).
     */
    public BlockPos getBedHead(BlockState state, BlockPos pos) {
        BedPart part = state.func_177229_b(BedBlock.field_176472_a);
        return part == BedPart.FOOT ? pos.func_177972_a(getDirectionToOther(part, state.func_177229_b(BedBlock.field_185512_D))) : pos;
    }

    private static Direction getDirectionToOther(BedPart part, Direction direction) {
        // From the foot the other half lies along the facing; from the head it lies in the
        // opposite direction.
        return part == BedPart.FOOT ? direction : direction.func_176734_d();
    }
}
