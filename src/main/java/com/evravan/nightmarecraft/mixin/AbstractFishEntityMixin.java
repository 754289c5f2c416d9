/*
 * Replaces AbstractFishEntity's static predicate func_223363_b with a test that looks only at the
 * fluid in two stacked blocks.
 */
package com.evravan.nightmarecraft.mixin;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.passive.fish.AbstractFishEntity;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(AbstractFishEntity.class)
public class AbstractFishEntityMixin {
    @Overwrite
    public static boolean func_223363_b(EntityType<? extends AbstractFishEntity> type,
                                   IWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
        // Returns true only when the fluid states at pos and at pos.func_177984_a() both satisfy
        // func_206884_a with FluidTags.field_206959_a; type, reason and randomIn are ignored, so
        // the answer depends on position alone.
        return worldIn.func_204610_c(pos).func_206884_a(FluidTags.field_206959_a)
                && worldIn.func_204610_c(pos.func_177984_a()).func_206884_a(FluidTags.field_206959_a);

    }
}
