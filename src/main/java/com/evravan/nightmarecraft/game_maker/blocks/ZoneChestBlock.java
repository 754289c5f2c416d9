/*
 * Chest whose tile entity is a ZoneChestTileEntity built with this block's tier. A click first
 * goes through ZoneBaseBlock.handleBlockActivated. Only when that passes does the block try to
 * unlock a chest the player can't open yet, and then hand over to normal chest handling.
 */
package com.evravan.nightmarecraft.game_maker.blocks;

import com.evravan.nightmarecraft.game_maker.ZoneChestTileEntity;
import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.block.BlockState;
import net.minecraft.block.ChestBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class ZoneChestBlock extends ChestBlock {
    /**
     * Fixed per block instance and given to every tile entity this block creates.
     */
    private final int tier;

    public ZoneChestBlock(int tier) {
        super(Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.5f).func_200947_a(SoundType.field_185848_a)
            , () -> ModTileEntityTypes.ZONE_CHEST.get());

        this.tier = tier;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader worldIn) {
        return new ZoneChestTileEntity(tier);
    }

    @Override
    @Deprecated
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        ActionResultType result = ZoneBaseBlock.handleBlockActivated(state, worldIn, pos, player, handIn, hit);

        if(result == ActionResultType.PASS) {
            ChestTileEntity cte = (ChestTileEntity) worldIn.func_175625_s(pos);

            // If the player can't open it yet, try to unlock it.
            if (!cte.func_213904_e(player) && ZoneEntityCapability.tryToUnlock(player, handIn, cte)) {
                player.func_146105_b(new TranslationTextComponent("message.nightmarecraft.zone_chest.unlocked"), true);
            }

            // Super runs whether or not the unlock worked, so the chest's own check decides
            // whether it opens.
            return super.func_225533_a_(state, worldIn, pos, player, handIn, hit);
        }

        // SUCCESS on the client, or CONSUME after a zone block was assigned, returns without
        // touching the chest.
        return result;
    }
}
