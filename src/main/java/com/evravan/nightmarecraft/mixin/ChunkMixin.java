/*
 * Adds a query that collects entities of a given class whose bounding boxes meet a box, scanning
 * only the entries of field_76645_j that the box's two bounds select. Each lookup goes through
 * func_219790_a, which ClassInheritanceMultiMapMixin serves from a cached per-class set.
 */
package com.evravan.nightmarecraft.mixin;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Chunk.class)
public abstract class ChunkMixin {

    @Shadow @Final private World field_76637_e;
    @Shadow @Final private ClassInheritanceMultiMap<Entity>[] field_76645_j;

    public <T extends Entity> void getEntitiesOfTypeWithinAABB(Class<? extends T> entityClass, AxisAlignedBB aabb, List<T> listToFill, @Nullable Predicate<? super T> filter) {
        // Each bound is widened by 2 and divided by 16 to pick an index into field_76645_j. For
        // example, bounds of 20 and 40 give 1.125 and 2.625 before func_76128_c.
        int i = MathHelper.func_76128_c((aabb.field_72338_b - 2.0D) / 16.0D);
        int j = MathHelper.func_76128_c((aabb.field_72337_e + 2.0D) / 16.0D);
        i = MathHelper.func_76125_a(i, 0, this.field_76645_j.length - 1);
        j = MathHelper.func_76125_a(j, 0, this.field_76645_j.length - 1);

        // If i ends above j the loop body never runs and listToFill is left as it was.
        for(int k = i; k <= j; ++k) {
            // func_219790_a throws IllegalArgumentException when entityClass is not assignable to
            // the map's base class.
            for (T t : this.field_76645_j[k].func_219790_a(entityClass)) {
                // A null filter accepts every entity whose box passes the func_72326_a test;
                // listToFill is only added to, never cleared.
                if (t.func_174813_aQ().func_72326_a(aabb) && (filter == null || filter.test(t))) {
                    listToFill.add(t);
                }
            }
        }
    }

}
