/*
 * Replaces World's entity lookup within a box with a scan over chunk columns. The box is widened
 * by two blocks on X and Z and turned into a half-open range of chunk coordinates. Each chunk the
 * chunk provider returns in that range gets the class, the box, one shared result list and the
 * optional filter. Coordinates where the provider gives no chunk are skipped, so entities there
 * are not found.
 */
package com.evravan.nightmarecraft.mixin;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.profiler.IProfiler;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.chunk.AbstractChunkProvider;
import net.minecraft.world.chunk.Chunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(World.class)
public abstract class WorldMixin implements IWorld {
    @Shadow public abstract IProfiler func_217381_Z();

    @Overwrite
    public <T extends Entity> List<T> func_225316_b(Class<? extends T> clazz, AxisAlignedBB aabb, @Nullable Predicate<? super T> filter) {
        this.func_217381_Z().func_230035_c_("getLoadedEntities-Mixin");
        // Chunk range is floor((min-2)/16) up to ceil((max+2)/16), exclusive. For example, minX -1
        // and maxX 17 give i = -1 and j = 2, so chunks -1, 0 and 1 are scanned.
        int i = MathHelper.func_76128_c((aabb.field_72340_a - 2.0D) / 16.0D);
        int j = MathHelper.func_76143_f((aabb.field_72336_d + 2.0D) / 16.0D);
        int k = MathHelper.func_76128_c((aabb.field_72339_c - 2.0D) / 16.0D);
        int l = MathHelper.func_76143_f((aabb.field_72334_f + 2.0D) / 16.0D);
        List<T> list = Lists.newArrayList();
        // The box's Y bounds play no part in choosing chunks; only X and Z pick the columns, and
        // the box itself is passed on for finer matching.
        AbstractChunkProvider abstractchunkprovider = this.func_72863_F();

        // X is the outer loop and Z the inner, so results accumulate chunk by chunk in that order.
        for (int i1 = i; i1 < j; ++i1) {
            for (int j1 = k; j1 < l; ++j1) {
                Chunk chunk = abstractchunkprovider.func_225313_a(i1, j1);
                // A null chunk is skipped without error, so the list can come back empty.
                if (chunk != null) {
                        // Each chunk appends its matches straight into the single list, which is
                        // why no merging step follows.
                        chunk.func_177430_a(clazz, aabb, list, filter);
                }
            }
        }

        return list;
    }
}
