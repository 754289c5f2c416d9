/*
 * Door whose lock lives in a tile entity on its lower half and is read through
 * ZoneEntityCapability.isLocked. Clicks on the upper half are redirected to the lower half. There
 * a click can first assign a zone block, then try to unlock with the held item; a door that is
 * still locked shows a message and plays a sound instead of opening. Neighbour updates that would
 * toggle a locked door are also stopped.
 */
package com.evravan.nightmarecraft.game_maker.blocks;

import com.evravan.nightmarecraft.game_maker.ZoneManager;
import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ZoneDoorBlock extends DoorBlock {
    public ZoneDoorBlock(Material material, MaterialColor color, SoundType sound) {
        super(Properties.func_200949_a(material, color)
            .func_235861_h_()
            .func_200943_b(5.0F)
            .func_200947_a(sound)
            .func_226896_b_()
        );
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // We only need one tile entity shared across the two blocks of the door so only allow the one for the lower half.
        return state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader worldIn) {
        // Only reached for the lower half, since hasTileEntity is false for the upper.
        return ModTileEntityTypes.ZONE_DOOR.get().func_200968_a();
    }

    @Override
    @Deprecated
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        if(worldIn.field_72995_K)
            return ActionResultType.CONSUME;

        if(state.func_177229_b(field_176523_O) == DoubleBlockHalf.UPPER) {
            // The hit result is moved to the lower position so the lower half handles the click as
            // if it were clicked directly.
            BlockState lowerHalf = worldIn.func_180495_p(pos.func_177977_b());

            return lowerHalf.func_227031_a_(worldIn, player, handIn, hit.func_237485_a_(pos.func_177977_b()));
        }

        ActionResultType result = ZoneBaseBlock.handleBlockActivated(state, worldIn, pos, player, handIn, hit);
        if (result != ActionResultType.PASS) {
            return result;
        }

        // canOpen is checked twice: first to decide whether to try unlocking, then to see whether
        // that try worked.
        if (!canOpen(worldIn, pos)) {
            TileEntity te = worldIn.func_175625_s(pos);

            if (ZoneEntityCapability.tryToUnlock(player, handIn, te)) {
                player.func_146105_b(new TranslationTextComponent("message.nightmarecraft.zone_door.unlocked"), true);
            }
        }

        if (!canOpen(worldIn, pos)) {
            player.func_146105_b(new TranslationTextComponent("message.nightmarecraft.zone_door.isLocked"), true);
            worldIn.func_184133_a(null, pos, SoundEvents.field_187654_U, SoundCategory.BLOCKS, 1, 1);
            // The argument is always false here because the client returned earlier.
            return ActionResultType.func_233537_a_(worldIn.field_72995_K);
        }

        return super.func_225533_a_(state, worldIn, pos, null, handIn, hit);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void func_220069_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        DoubleBlockHalf half = state.func_177229_b(field_176523_O);
        if (half != null) {
            // Handle redstone from either half.
            BlockPos tePos = (half == DoubleBlockHalf.UPPER ? pos.func_177977_b() : pos);
            // Power is checked at this half and the other one: a lower half at y=64 checks 64 and
            // 65, and an upper half at y=65 checks 65 and 64.
            boolean flag = worldIn.func_175640_z(pos) || worldIn.func_175640_z(half == DoubleBlockHalf.UPPER ? pos.func_177977_b() : pos.func_177984_a());

            // Updates caused by this block itself, or whose power matches the current
            // field_176522_N value, still go to super; only a change on a locked door is
            // swallowed.
            if (blockIn != this && flag != state.func_177229_b(field_176522_N) && !canOpen(worldIn, tePos)) {
                worldIn.func_184133_a(null, pos, SoundEvents.field_187654_U, SoundCategory.BLOCKS, 1, 1);
                return;
            }
        }

        super.func_220069_a(state, worldIn, pos, blockIn, fromPos, isMoving);
    }

    private boolean canOpen(World world, BlockPos pos) {
        TileEntity te = world.func_175625_s(pos);

        return !ZoneEntityCapability.isLocked(te);
    }

    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        TileEntity te = worldIn.func_175625_s(pos);

        // Same manager cleanup as in ZoneBaseBlock, done before super.
        if(worldIn instanceof ServerWorld)
            ZoneManager.getForWorld((ServerWorld)worldIn).removeTileEntity(te);

        super.func_176208_a(worldIn, pos, state, player);
    }
}
