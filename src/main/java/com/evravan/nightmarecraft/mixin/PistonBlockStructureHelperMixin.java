/*
 * Extends a piston's structure scan so that a blocked MultiCrop block it is set to destroy takes
 * every connected MultiCrop block with it. After canMove returns, the block at field_177260_c is
 * checked again with PistonBlock.func_185646_a. If that check fails, field_211724_c is set, the
 * block's reaction is DESTROY and the block is a MultiCrop, then getSurroundings flood-fills its
 * MultiCrop neighbours into field_177256_f. canMove's return value is left as it was.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.blocks.crops.MultiCrop;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.PistonBlock;
import net.minecraft.block.PistonBlockStructureHelper;
import net.minecraft.block.material.PushReaction;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PistonBlockStructureHelper.class)
public class PistonBlockStructureHelperMixin
{
    @Shadow
    @Final
    private World field_177261_a;

    @Shadow
    @Final
    private List<BlockPos> field_177258_e = Lists.newArrayList();

    @Shadow
    @Final
    private List<BlockPos> field_177256_f = Lists.newArrayList();

    @Shadow
    @Final
    private BlockPos field_177260_c;

    @Shadow
    @Final
    private Direction field_177257_d;

    @Shadow
    @Final
    private Direction field_211906_h;

    @Shadow
    @Final
    private boolean field_211724_c;

    /**
     * Depth-first flood fill: each position is added before its six neighbours are examined, so
     * the contains check stops revisits and cycles. Only MultiCrop neighbours are followed; for
     * example, a column of three MultiCrop blocks started from the bottom yields bottom, middle
     * and top, and a non-crop block above them is not added.
     */
    private List<BlockPos> getSurroundings(World world, BlockPos pos, List<BlockPos> positions)
    {
        positions.add(pos);

        for (Direction direction : Direction.values())
        {
            BlockPos pos2 = pos.func_177972_a(direction);

            if (!positions.contains(pos2))
            {
                BlockState state = world.func_180495_p(pos2);

                if ((Object)state.func_177230_c() instanceof MultiCrop)
                {
                    getSurroundings(world, pos2, positions);
                }
            }
        }
        return positions;
    }

    @Inject(method = "canMove", at = @At("RETURN"), cancellable = true)
    public void canMoveMultiCrop(CallbackInfoReturnable<Boolean> ci)
    {
        BlockState blockstate = this.field_177261_a.func_180495_p(this.field_177260_c);

        if (!PistonBlock.func_185646_a(blockstate, this.field_177261_a, this.field_177260_c, this.field_177257_d, false, this.field_211906_h))
        {
            if (this.field_211724_c && blockstate.func_185905_o() == PushReaction.DESTROY)
            {
                if ((Object)blockstate.func_177230_c() instanceof MultiCrop)
                {
                    getSurroundings(this.field_177261_a, this.field_177260_c, this.field_177256_f);
                }
            }
        }
    }
}
