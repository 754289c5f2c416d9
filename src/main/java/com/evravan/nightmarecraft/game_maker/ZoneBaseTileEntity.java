/*
 * Base tile entity that registers itself with the ZoneManager of its server world whenever its
 * world and position are set. It also syncs its update tag to clients: the update packet carries
 * that tag, and onDataPacket passes it to handleUpdateTag with the current block state.
 */
package com.evravan.nightmarecraft.game_maker;

import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ZoneBaseTileEntity extends TileEntity {

    public ZoneBaseTileEntity(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    @Override
    public void func_226984_a_(World world, BlockPos pos) {
        super.func_226984_a_(world, pos);

        // Client worlds are skipped, so only server-side instances are registered.
        if (this.field_145850_b instanceof ServerWorld) {
            ZoneManager.getForWorld((ServerWorld) this.field_145850_b).registerTileEntity(this);
        }
    }

    public SUpdateTileEntityPacket func_189518_D_() {
        return new SUpdateTileEntityPacket(this.func_174877_v(), 0, this.func_189517_E_());
    }

    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {
        handleUpdateTag(this.func_195044_w(), packet.func_148857_g());
    }
}
