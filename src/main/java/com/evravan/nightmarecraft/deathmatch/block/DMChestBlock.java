/*
 * Defines a chest block whose tile entity is a DMChestTileEntity that carries a tier. A
 * right-click on the branch where field_72995_K is false does two things, but only if canOpen
 * allows it: it opens the tile entity's GUI through NetworkHooks and plays an opening sound chosen
 * by the tile entity's item tier. Drawing is left to the tile entity, and the inventory is
 * processed before the parent's replacement logic runs.
 */
package com.evravan.nightmarecraft.deathmatch.block;

import com.evravan.nightmarecraft.deathmatch.tileentity.DMChestTileEntity;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.ChestBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class DMChestBlock extends ChestBlock {
    /**
     * Set once in the constructor and handed unchanged to every tile entity this block creates.
     */
    private final int tier;

    public DMChestBlock(int tier) {
        // All tiers share the same properties and the DM_CHEST tile entity type; only the tier
        // number differs between instances.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.5F)
                .func_200947_a(SoundType.field_185848_a), () -> ModTileEntityTypes.DM_CHEST.get());
        this.tier = tier;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader worldIn) {
        // The sound choice below reads getItemTier from the tile entity, not this field.
        return new DMChestTileEntity(this.tier);
    }

    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // This branch returns SUCCESS without opening anything; the GUI and sound happen only on
        // the other branch.
        if (worldIn.field_72995_K) {
            return ActionResultType.SUCCESS;
        } else {
            TileEntity te = worldIn.func_175625_s(pos);

            if (te instanceof DMChestTileEntity && ((DMChestTileEntity) te).canOpen()) {
                NetworkHooks.openGui(((ServerPlayerEntity) player), (DMChestTileEntity) te, pos);

                // Opening sound depends on the chest's item tier
                switch (((DMChestTileEntity) te).getItemTier()) {
                    // Pitch is nextFloat() * 0.1F + 0.9F, so it falls in [0.9, 1.0); a roll of 0.5
                    // gives 0.95. Volume is fixed at 0.5.
                    case 1:
                        worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                                SoundEvents.field_187657_V, SoundCategory.BLOCKS, 0.5F,
                                worldIn.field_73012_v.nextFloat() * 0.1F + 0.9F);
                        break;
                    // Sound keys run one behind the tier: tier 2 plays zone_chest_1 and tier 3
                    // plays zone_chest_2.
                    case 2:
                        worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                                SoundInit.soundMap.get("zone_chest_1"), SoundCategory.BLOCKS, 0.5F,
                                worldIn.field_73012_v.nextFloat() * 0.1F + 0.9F);
                        break;
                    case 3:
                        worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                                SoundInit.soundMap.get("zone_chest_2"), SoundCategory.BLOCKS, 0.5F,
                                worldIn.field_73012_v.nextFloat() * 0.1F + 0.9F);
                        break;
                    // Tier 4 plays zone_chest_3, and so does any value outside 1 to 3, including 0
                    // or negatives.
                    default:
                        worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                                SoundInit.soundMap.get("zone_chest_3"), SoundCategory.BLOCKS, 0.5F,
                                worldIn.field_73012_v.nextFloat() * 0.1F + 0.9F);
                }
            }

            // CONSUME is returned even when canOpen is false or the tile entity is missing, so a
            // refused chest still counts as handled.
            return ActionResultType.CONSUME;
        }
    }

    public BlockRenderType func_149645_b(BlockState state) {
        // ENTITYBLOCK_ANIMATED skips the static block model so the tile entity renderer draws the
        // chest.
        return BlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        TileEntity tileentity = worldIn.func_175625_s(pos);

        // When the block itself changes, any IInventory tile entity here has func_174888_l called
        // before the parent logic runs, so the parent sees the inventory afterwards.
        if (state.func_177230_c() != newState.func_177230_c() && tileentity instanceof IInventory) {
            IInventory inventory = (IInventory) tileentity;

            inventory.func_174888_l();
        }

        super.func_196243_a(state, worldIn, pos, newState, isMoving);
    }
}
