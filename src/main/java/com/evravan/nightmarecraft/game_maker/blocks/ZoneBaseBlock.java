/*
 * Base for invisible zone blocks that always carry a tile entity, which can be tagged with up to
 * two blocks forming a zone id. handleBlockActivated is shared with the chest, start-marker chest
 * and door blocks: on the server, when a player for whom func_195070_dx is true clicks while
 * holding a full-cube block, that block is appended to the tile entity's id and the tile entity is
 * registered with ZoneManager. Breaking the block removes its tile entity from ZoneManager, and
 * picking it yields the tagged block when there is exactly one.
 */
package com.evravan.nightmarecraft.game_maker.blocks;

import com.evravan.nightmarecraft.game_maker.ZoneManager;
import com.evravan.nightmarecraft.game_maker.capabilities.IZoneEntity;
import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;

import java.util.List;

import net.minecraft.block.AbstractGlassBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.LazyOptional;

public abstract class ZoneBaseBlock extends AbstractGlassBlock {
    /**
     * Constant-false predicates whose argument lists match the properties builder calls in the
     * constructor.
     */
    private static boolean false4(Object state, Object world, Object pos, Object entity) {
        return false;
    }

    private static boolean false3(Object state, Object world, Object pos) {
        return false;
    }

    protected ZoneBaseBlock() {
        super(Properties.func_200945_a(Material.field_151592_s).func_200946_b().func_200947_a(SoundType.field_185853_f)
                .func_226896_b_()
                .func_235827_a_(ZoneBaseBlock::false4)
                .func_235828_a_(ZoneBaseBlock::false3)
                .func_235842_b_(ZoneBaseBlock::false3)
                .func_235847_c_(ZoneBaseBlock::false3)
                .func_200942_a()
        );
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        return BlockRenderType.INVISIBLE;
    }

    @Override
    @Deprecated
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Full cube only when the querying entity is a player and func_195070_dx is true,
        // otherwise an empty shape.
        Entity entity = context.getEntity();

        return entity instanceof PlayerEntity && ((PlayerEntity)entity).func_195070_dx()
            ? VoxelShapes.func_197868_b()
            : VoxelShapes.func_197880_a();
    }

    @Override
    @Deprecated
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
       return handleBlockActivated(state, worldIn, pos, player, handIn, hit);
    }

    public static ActionResultType handleBlockActivated(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // The client returns SUCCESS at once and changes nothing; all id edits happen on the
        // server.
        if(worldIn.field_72995_K)
            return ActionResultType.SUCCESS;

        ItemStack heldStack = player.func_184586_b(handIn);

        if(player.func_195070_dx() && heldStack != null && !heldStack.func_190926_b() && heldStack.func_77973_b() != null) {
            Block heldBlock = Block.func_149634_a(heldStack.func_77973_b());

            // The held block must not be air, a tile-entity provider or another zone block, and
            // its default shape's bounding box must equal a full cube's: stone passes, while a
            // slab's half-height box does not.
            if(heldBlock != null && heldBlock != Blocks.field_150350_a && !(heldBlock instanceof ITileEntityProvider) && !(heldBlock instanceof ZoneBaseBlock)
                && heldBlock.func_176223_P().func_196954_c(player.field_70170_p, pos).func_197752_a().equals(VoxelShapes.func_197868_b().func_197752_a())) {
                // A tile entity is expected at pos; ZoneDoorBlock sends upper-half clicks to the
                // lower half first, since only that half has one.
                TileEntity te = worldIn.func_175625_s(pos);

                LazyOptional<IZoneEntity> zoneCap = te.getCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY);

                // Without the capability the lazyMap result is empty and the click passes.
                return zoneCap.lazyMap(zoneEntity -> {
                    List<Block> zoneId = zoneEntity.getZoneId();

                    // The id grows to at most two blocks, from [] to [A] to [A, B]; a third try
                    // returns PASS, so callers fall back to their own click handling.
                    if(zoneId.size() < 2) {
                        zoneId.add(heldBlock);
                        zoneEntity.setZoneId(zoneId);
                        // Registration follows setZoneId, so the manager is handed the tile entity
                        // with its new id.
                        ZoneManager.getForWorld((ServerWorld)worldIn).registerTileEntity(te);

                        te.func_70296_d();
                        worldIn.func_184138_a(pos, state, state, 0x03);
                        // CONSUME tells the chest and door callers the click was used, so they
                        // skip their own behaviour.
                        return ActionResultType.CONSUME;
                    }

                    return ActionResultType.PASS;
                }).orElse(ActionResultType.PASS);
            }
        }

        return ActionResultType.PASS;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        TileEntity te = world.func_175625_s(pos);

        List<Block> zoneId = ZoneEntityCapability.getZoneId(te);

        // Exactly one block gives its item; an untagged or two-block zone gives an
        // Items.field_190931_a stack.
        if(zoneId != null && zoneId.size() == 1) {
            return new ItemStack(zoneId.get(0));
        } else {
            return new ItemStack(Items.field_190931_a);
        }
    }

    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        TileEntity te = worldIn.func_175625_s(pos);

        // The tile entity is fetched before super runs, and only a server world updates the
        // manager.
        if(worldIn instanceof ServerWorld)
            ZoneManager.getForWorld((ServerWorld)worldIn).removeTileEntity(te);

        super.func_176208_a(worldIn, pos, state, player);
    }
}
