/*
 * Adds auto-harvest and item clearing to the fertilized farmland's replanting. Once every 20 game
 * ticks on the server, it breaks each pumpkin, melon or MultiCrop block in the 17 by 17 square one
 * level above. Every server tick it pushes listed fruit items near the block outward, away from
 * its centre, and draws a particle line out to each one.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.blocks.crops.MultiCrop;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.MelonBlock;
import net.minecraft.block.PumpkinBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class NanoBotFarmlandTileEntity extends FertilizedFarmlandTileEntity {

    /**
     * Items the push loop moves; resolved once, when the class is loaded.
     */
    private static final List<Item> PUSHABLES = new ImmutableList.Builder<Item>()
            .add(Items.field_221687_cF)
            .add(Items.field_221794_dg)
            .add(ModBlocks.SUPER_PUMPKIN.get().func_199767_j())
            .add(ModBlocks.SUPER_MELON.get().func_199767_j())
            .add(ModBlocks.PUMPKINZILLA.get().func_199767_j())
            .add(ModBlocks.MELONZILLA.get().func_199767_j())
            .add(ModBlocks.FRANKEN_PUMPKIN.get().func_199767_j())
            .add(ModBlocks.FRANKEN_MELON.get().func_199767_j())
            .build();

    /**
     * Both x and z run from position minus 8 to plus 8 inclusive, 17 blocks each.
     */
    private static final int RADIUS = 8;

    public NanoBotFarmlandTileEntity() {
        super(ModTileEntityTypes.NANO_BOT_FERTILIZED_FARMLAND.get());
    }

    @Override
    public void func_73660_a() {
        // The parent's replanting runs first, so a harvested spot above can be refilled by the
        // same tick logic.
        super.func_73660_a();
        boolean remote = !(this.field_145850_b instanceof ServerWorld);

        if (this.field_145850_b == null || remote) {
            return;
        }

        // Game time divisible by 20, about once per second.
        if (this.field_145850_b.func_82737_E() % 20 == 0) {
            int y = this.func_174877_v().func_177956_o() + 1;
            for (int x = this.func_174877_v().func_177958_n() - RADIUS; x <= this.func_174877_v().func_177958_n() + RADIUS; x++) {
                for (int z = this.func_174877_v().func_177952_p() - RADIUS; z <= this.func_174877_v().func_177952_p() + RADIUS; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = this.field_145850_b.func_180495_p(pos);
                    Block block = state.func_177230_c();
                    if (block instanceof PumpkinBlock || block instanceof MelonBlock || block instanceof MultiCrop) {
                        // The block is broken with drops on, then removedByPlayer is called with a
                        // null player.
                        this.field_145850_b.func_175655_b(pos, true);
                        state.removedByPlayer(this.field_145850_b, pos, null, true, this.field_145850_b.func_204610_c(pos));
                    }
                }
            }
        }

        // Move items.
        List<ItemEntity> items = this.field_145850_b.func_225316_b(
                ItemEntity.class,
                new AxisAlignedBB(
                        this.field_174879_c.func_177982_a(-RADIUS, 0, -RADIUS),
                        this.field_174879_c.func_177982_a(RADIUS, 2, RADIUS)
                ),
                itemEntity -> PUSHABLES.contains(itemEntity.func_92059_d().func_77973_b()));

        for (ItemEntity entity : items) {
            Vector3d vec = new Vector3d(this.field_174879_c.func_177958_n() + 0.5F, this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p() + 0.5F);
            Vector3d entityVec = entity.func_213303_ch();
            // The vector points from the block's centre to the item, so the motion pushes items
            // away from the farmland, not toward it.
            Vector3d normalized = entityVec.func_178788_d(vec).func_72432_b();
            // Vertical motion is zeroed and horizontal speed is scaled to 0.1 along the direction.
            Vector3d motion = normalized.func_216372_d(0.1F, 0, 0.1F);

            if (entity.func_233570_aj_()) {
                // Items resting on the ground also get a 0.125 lift.
                motion = motion.func_72441_c(0, 125 * 0.001, 0);
            }

            entity.func_213317_d(motion);
            // Dividing the x offset by the unit x component gives the full distance; an item 3
            // east and 4 south gives 3 / 0.6 = 5 particle points. Directly north or south, 0/0 is
            // NaN, which casts to 0 points.
            int counts = (int) Math.abs((entityVec.func_82615_a() - vec.func_82615_a()) / normalized.func_82615_a());
            for (int i = 0; i < counts; i++) {
                // One point per block step along the line from the centre, raised 0.25; each point
                // emits 5 particles at speed 0.05.
                final Vector3d particalVec = vec.func_178787_e(normalized.func_186678_a(i)).func_72441_c(0, .25, 0);
                ((ServerWorld) this.field_145850_b).func_195598_a(
                        new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_235397_ng_.func_176223_P()),
                        particalVec.field_72450_a,
                        particalVec.field_72448_b,
                        particalVec.field_72449_c,
                        5,
                        0., 0., 0., 0.05F);
            }
        }
    }
}
