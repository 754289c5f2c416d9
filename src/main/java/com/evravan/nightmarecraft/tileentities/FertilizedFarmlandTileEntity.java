/*
 * Each server tick, watches the block directly above this farmland and remembers the crop or stem
 * block it finds there. Once something is remembered, the farmland replants it whenever the space
 * above becomes empty, for example after a harvest. Stems are replanted at the last growth age
 * that was seen. If the remembered block can no longer be placed, it is forgotten, so the next
 * tick captures whatever is planted there next.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.block.BlockState;
import net.minecraft.block.CropsBlock;
import net.minecraft.block.StemBlock;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.server.ServerWorld;

public class FertilizedFarmlandTileEntity extends TileEntity implements ITickableTileEntity {
    /**
     * A block is either a crop or a stem, so capture sets at most one of these two fields; both
     * null means nothing is remembered yet.
     */
    private CropsBlock seeds;
    private StemBlock stem;

    /**
     * The age given to a replanted stem: reset to 1 on capture, then kept in step with the
     * standing stem's age.
     */
    private int stem_age = 0;

    public FertilizedFarmlandTileEntity() {
        this(ModTileEntityTypes.FERTILIZED_FARMLAND.get());
    }

    public FertilizedFarmlandTileEntity(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    private BlockState getAboveBlock() {
        return this.field_145850_b.func_180495_p(this.field_174879_c.func_177984_a());
    }

    @Override
    public void func_73660_a() {
        // Client copies skip all of this, so only the server replants.
        if (!(this.field_145850_b instanceof ServerWorld)) {
            return;
        }

        BlockState above = getAboveBlock();
        // Capture phase: if the block above is neither kind, both fields stay null and capture
        // runs again next tick.
        if (seeds == null && stem == null) {
            if (above.func_177230_c() instanceof CropsBlock) {
                seeds = (CropsBlock) above.func_177230_c();
            }

            if (above.func_177230_c() instanceof StemBlock) {
                stem = (StemBlock) above.func_177230_c();
            }

            stem_age = 1;
        } else {
            if (above.func_196958_f()) {
                if (seeds != null) {
                    // The placement check runs against the current position above; a failed check
                    // drops the memory instead of retrying every tick.
                    if (seeds.func_196260_a(above, field_145850_b, field_174879_c.func_177984_a())) {
                        field_145850_b.func_180501_a(field_174879_c.func_177984_a(), seeds.func_176223_P(), 3);
                    } else {
                        seeds = null;
                    }
                } else if (stem != null) {
                    if (stem.func_196260_a(above, field_145850_b, field_174879_c.func_177984_a())) {
                        // Restoring the saved age means a stem harvested at age 5 comes back at
                        // age 5 rather than starting over.
                        field_145850_b.func_180501_a(field_174879_c.func_177984_a(), stem.func_176223_P().func_206870_a(
                                BlockStateProperties.field_208170_W, stem_age), 3);
                    } else {
                        stem = null;
                    }
                }
            } else {
                // While a stem stands above, its age is copied every tick so that a later replant
                // resumes from that stage.
                if (above.func_177230_c() instanceof StemBlock) {
                    stem_age = above.func_177229_b(BlockStateProperties.field_208170_W);
                }
            }
        }
    }
}
