/*
 * Declares the block form of the acid fluid, which slows and hurts entities inside it and marks
 * itself as damaging for mob pathfinding. It can spread downward into two kinds of ground, and on
 * the client it emits rising particles. Every neighbour change schedules a tick 10 ticks later.
 * That tick either rewrites a source block's level or, half the time, turns the block beneath into
 * acid.
 */
package com.evravan.nightmarecraft.blocks.fluids;

import com.evravan.nightmarecraft.init.ModFluids;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class AcidFluid extends FlowingFluidBlock {
    public AcidFluid() {
        // The light function returns 0 for every state, so the acid gives off no light.
        super(ModFluids.ACID, AbstractBlock.Properties.func_200945_a(Material.field_151587_i).func_235838_a_(x -> 0).func_200944_c().func_222380_e());
    }

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
        // Runs for each entity touching the block. The multiplier damps horizontal movement more
        // than vertical, and the 1 point of damage repeats each time the entity touches it.
        entity.func_213295_a(state, new Vector3d(0.25D, 0.5D, 0.25D));
        entity.func_70097_a(new DamageSource("Acide"), 1);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos) {
        world.func_205220_G_().func_205360_a(currentPos, this, 10);
        return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        // The default state is the level 0 source, and comparing by identity means only that exact
        // state is rewritten, to level 8, without spreading on that tick.
        if (state == this.func_176223_P()) {
            world.func_175656_a(pos, state.func_206870_a(FlowingFluidBlock.field_176367_b, 8));
        } else if (rand.nextBoolean()) {
            Material blockUnder = world.func_180495_p(pos.func_177977_b()).func_185904_a();
            // Only these two materials are converted, and the new acid is one level below this
            // block's; for example, level 8 here places level 7 below.
            if (blockUnder == Material.field_151578_c || blockUnder == Material.field_151577_b) {
                world.func_175656_a(pos.func_177977_b(), state.func_206870_a(FlowingFluidBlock.field_176367_b, Math.max(0, state.func_177229_b(field_176367_b) - 1)));
            }
        }
    }

    @Override
    public PathNodeType getAiPathNodeType(BlockState state, IBlockReader world, BlockPos pos, MobEntity entity) {
        return PathNodeType.DAMAGE_OTHER;
    }

    @Override
    public void func_180655_c(BlockState state, World world, BlockPos pos, Random rand) {
        // Each call makes ten particles, each at a random x and z inside the block, at its bottom
        // y, drifting upward at 0.1.
        for (int i = 0; i < 10; i++) {
            world.func_195594_a(ParticleTypes.field_197601_L, pos.func_177958_n() + rand.nextDouble(), pos.func_177956_o(), pos.func_177952_p() + rand.nextDouble(), 0, 0.10000000149011612D, 0);
        }
    }
}
