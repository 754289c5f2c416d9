/*
 * Invisible zone block in start and end variants, chosen by IS_ZONE_START, each building its own
 * tile entity type. When a player for whom func_195070_dx is false triggers func_196262_a on the
 * server, the marker passes its zone id to ZoneManager.startZone or endZone. Players for whom it
 * is true instead tag the marker through ZoneBaseBlock.
 */
package com.evravan.nightmarecraft.game_maker.blocks;

import com.evravan.nightmarecraft.game_maker.ZoneBaseTileEntity;
import com.evravan.nightmarecraft.game_maker.ZoneManager;
import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ZoneMarkerBlock extends ZoneBaseBlock {
    public static final BooleanProperty IS_ZONE_START = BooleanProperty.func_177716_a("is_zone_start");

    public ZoneMarkerBlock(boolean isZoneStart) {
        super();
        // The default state is set after super and carries the variant, so each marker block
        // places with its own start or end value.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(IS_ZONE_START, isZoneStart));
    }

    @Override
    public void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);

        // IS_ZONE_START must be added here, or the constructor could not set it on the default
        // state.
        builder.func_206894_a(IS_ZONE_START);
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return state.func_177229_b(IS_ZONE_START) ?
            ModTileEntityTypes.ZONE_MARKER_START.get().func_200968_a() : ModTileEntityTypes.ZONE_MARKER_END.get().func_200968_a();
    }

    @Override
    @Deprecated
    public void func_196262_a(BlockState state, World worldIn, BlockPos pos, Entity entityIn) {
        if(!worldIn.field_72995_K && entityIn instanceof PlayerEntity && !((PlayerEntity)entityIn).func_195070_dx()) {
            ZoneBaseTileEntity zbte = (ZoneBaseTileEntity) worldIn.func_175625_s(pos);

            List<Block> zoneId = ZoneEntityCapability.getZoneId(zbte);

            // A marker with no assigned block does nothing.
            if(zoneId == null || zoneId.isEmpty())
                return;

            if(state.func_177229_b(IS_ZONE_START)) {
                ZoneManager.getForWorld((ServerWorld)worldIn).startZone(zoneId);
            } else {
                ZoneManager.getForWorld((ServerWorld)worldIn).endZone(zoneId);
            }
        }
    }
}
