/*
 * Detonates an EMP bomb. On the server side, each living entity within RANGE blocks of the bomb
 * gets a bolt drawn to it by PointToPointLightning and takes 40 damage from a fixed DamageSource.
 * The block is then removed and a sound plays at a pitch chosen by Helpers. Rendering and
 * animation come from the attached EMPTileEntity. The trigger flags set in the constructor let
 * ExplosiveBlock decide when explode is called.
 */
package com.evravan.nightmarecraft.blocks.bombs.emp;

import com.evravan.nightmarecraft.blocks.bombs.ExplosiveBlock;
import com.evravan.nightmarecraft.blocks.bombs.emp.tile.EMPTileEntity;
import com.evravan.nightmarecraft.client.PointToPointLightning;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class EMPBlock extends ExplosiveBlock {
    private static final int RANGE = 10;
    /**
     * Squared so the per-entity check in explode can compare squared distances without a square
     * root: a RANGE of 10 gives 100.
     */
    private static final int RANGE_SQ = RANGE * RANGE;

    public EMPBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.triggeredByFire = true;
        this.triggeredByRedstone = true;
        this.triggeredByDetonator = true;
    }

    @Override
    public void explode(World world, BlockPos pos, BlockState state,
                        @Nullable LivingEntity igniter) {
        // Damage, block removal and the sound all happen only on the server-side world; the client
        // side does nothing here.
        if (!world.func_201670_d()) {
            // The query box is the block's cube grown by RANGE on every side, 21 blocks wide. Its
            // corners reach past RANGE, so the distance check below trims the hits to a sphere.
            List<LivingEntity> entities = world.func_175647_a(LivingEntity.class,
                    new AxisAlignedBB(pos).func_186662_g(RANGE), null);

            for (LivingEntity e : entities) {
                // Distance is measured from the block's integer corner coordinates, not its
                // centre: an entity 10 blocks away (100) is hit, one 11 blocks away (121) is not.
                if (e.func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) <= RANGE_SQ) {
                    PointToPointLightning.renderLightningBolt(pos, e);
                    e.func_70097_a(DamageSource.field_180137_b, 40.0F);
                }
            }

            world.func_217377_a(pos, false);
            world.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187752_dd,
                    SoundCategory.BLOCKS, 1.0F, Helpers.getRandomPitch());
        }

    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        return BlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new EMPTileEntity();
    }
}
