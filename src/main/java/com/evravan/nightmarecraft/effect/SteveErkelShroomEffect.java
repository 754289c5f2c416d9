/*
 * Every 20 ticks, for a living entity on the server, it looks for a nearby air spot resting on the
 * ground. It sets a block there and records the spot under the entity's UUID. When the effect
 * finishes for that entity, each recorded spot is written three times and gets a FakeTNTEntity and
 * a sound. The fake entity falls, slows and bounces with a randomised fuse. When the fuse runs out
 * it removes itself with a sound and one particle, and its tick contains no explosion.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnObjectPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class SteveErkelShroomEffect extends ShroomEffect {
    private Random rand = new Random();
    /**
     * There is one map per effect object. Positions placed for any entity that ticks through this
     * object collect here under the placing entity's id, and each finish handles only that entity's positions.
     */
    private Map<UUID, List<BlockPos>> tnts = new HashMap<>();

    public SteveErkelShroomEffect(int liquidColorIn) {
        super(liquidColorIn);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // The amplifier is ignored; at 20 ticks per second this places at most one block per
        // second.
        return duration % 20 == 0;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        // Dead entities and client-side ticks place nothing, so only the server writes blocks and
        // fills the map.
        if (!entity.func_70089_S()) return;
        if (entity.func_130014_f_().func_201670_d()) return;

        BlockPos pos = findValidPos(entity);

        if (pos != null) {
            entity.func_130014_f_().func_175656_a(pos, Blocks.field_150335_W.func_176223_P());
            this.tnts.computeIfAbsent(entity.func_110124_au(), id -> new ArrayList<>()).add(pos);
        }
    }

    // Tries 3 random spots nearby, each searching up to 5 blocks upward for air, then drops down to the ground
    @Nullable
    private BlockPos findValidPos(LivingEntity entity) {
        for (int j = 0; j < 3; j++) {
            // nextInt(10) - 5 spans -5 to 4, e.g. x 100.5 picks 95.5 to 104.5 before flooring; y
            // starts at the entity's feet.
            BlockPos pos = new BlockPos(entity.func_226277_ct_() + rand.nextInt(10) - 5, entity.func_226278_cu_(), entity.func_226281_cx_() + rand.nextInt(10) - 5);
            // Checks the start height and up to four blocks above it; the first air found ends the
            // search.
            for (int i = 0; i < 5; i++) {
                if (entity.func_130014_f_().func_180495_p(pos).func_196958_f()) {
                    // Steps down while the block below is air and y is above 0, e.g. air found at
                    // 66 over solid ground at 64 returns 65.
                    while (pos.func_177956_o() > 0 && entity.func_130014_f_().func_180495_p(pos.func_177977_b()).func_196958_f()) {
                        pos = pos.func_177977_b();
                    }
                    return pos;
                }
                pos = pos.func_177984_a();
            }
        }
        return null;
    }

    @Override
    public void finish(LivingEntity entity) {
        // The entity's positions are removed, so the next finish does not replay them.
        List<BlockPos> placed = this.tnts.remove(entity.func_110124_au());
        // Null when this entity placed nothing or its list was already taken.
        if (placed == null) return;
        for (BlockPos pos : placed) {
            entity.func_130014_f_().func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
            entity.func_130014_f_().func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
            entity.func_130014_f_().func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
            FakeTNTEntity tnt = new FakeTNTEntity(entity.func_130014_f_(), pos);
            entity.func_130014_f_().func_217376_c(tnt);
            entity.func_130014_f_().func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187904_gd, SoundCategory.BLOCKS, 1.0F, Helpers.getRandomPitch());
        }
    }

    static class FakeTNTEntity extends TNTEntity {

        public FakeTNTEntity(World worldIn, BlockPos pos) {
            super(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), null);
            // With TNT's default fuse of 80 ticks, the offset of -15 to 14 gives 65 to 94 ticks.
            this.func_184534_a(this.func_184536_l() + field_70146_Z.nextInt(30) - 15); // randomize the fuse length
        }

        /**
         * Builds the spawn packet from this entity, so clients are told to create it.
         */
        public IPacket<?> func_213297_N() {
            return new SSpawnObjectPacket(this);
        }

        public void func_70071_h_() {
            if (!this.func_189652_ae()) {
                // Pulls down by 0.04 per tick, skipped when func_189652_ae returns true.
                this.func_213317_d(this.func_213322_ci().func_72441_c((double) 0.0F, -0.04, (double) 0.0F));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98));
            if (this.field_70122_E) {
                // On the ground, horizontal speed drops to 70% and vertical speed reverses at
                // half, e.g. -0.4 becomes 0.2.
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7, -0.5, 0.7));
            }

            this.func_184534_a(this.func_184536_l() - 1);
            // The fuse counts down one per tick; the cast below requires the entity to be in a
            // server world.
            if (this.func_184536_l() <= 0) {
                this.func_70106_y();
                this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 1.0F, Helpers.getRandomPitch());
                ((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_197626_s, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), 1, (double) 1.0F, (double) 0.0F, (double) 0.0F, (double) 0.0F);
            }

        }
    }
}
