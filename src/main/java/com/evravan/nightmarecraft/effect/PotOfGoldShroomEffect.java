/*
 * Each tick the effect runs on the server for a player, it walks a box around the player and may
 * spawn a leprechaun under leaves. The leprechaun is marked as undamagable and tagged with the
 * player's UUID plus a marker flag in its persistent data. How often it runs comes from
 * func_76397_a, where each amplifier level halves the interval. Once the remaining duration drops
 * under the pounce threshold, every flagged leprechaun within 20 blocks of the player's box gets
 * the player as its target.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.entities.passive.LeprechaunEntity;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.LeavesBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.math.BlockPos;

/**
 * The Pot of Gold Shroom spawns leprechauns beneath leaves around the player.
 *
 * Once the remaining duration drops below the pounce time, nearby leprechauns spawned by this effect
 * target the player.
 */
public class PotOfGoldShroomEffect extends Effect {
    private final Random rand = new Random();
    /**
     * Drawn once when this object is built, so every player ticking through this object shares one
     * threshold.
     */
    private final int pounce_time = rand.nextInt(6)+1; // 1 to 6 minutes of remaining duration before leprechauns attack

    public PotOfGoldShroomEffect() {
        super(EffectType.NEUTRAL, 16770560);
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
            int radius = 7;
            // x and z each cover 14 offsets (-7 up to +6) and y covers 10 levels upward from the
            // feet, so one tick checks 1960 positions.
            for (double x = entity.func_226277_ct_() - radius; x < entity.func_226277_ct_() + radius; ++x) {
                for (double y = entity.func_226278_cu_(); y < entity.func_226278_cu_() + 10; ++y) {
                    for (double z = entity.func_226281_cx_() - radius; z < entity.func_226281_cx_() + radius; ++z) {
                        BlockPos pos = new BlockPos(x, y, z);
                        Block block = entity.field_70170_p.func_180495_p(pos).func_177230_c();
                        if (block instanceof LeavesBlock && entity.field_70170_p.func_180495_p(pos.func_177977_b()).func_196958_f()) {
                            // A one-in-250 roll for each leaf with air below it, so 100 such
                            // leaves give about 0.4 spawns per tick.
                            if (rand.nextInt(250) == 0) {
                                LeprechaunEntity leprechaun = new LeprechaunEntity(ModEntityTypes.LEPRECHAUN.get(), entity.field_70170_p);
                                leprechaun.func_184212_Q().func_187227_b(LeprechaunEntity.UNDAMAGABLE, true);
                                // The pounce check reads this flag, so leprechauns spawned any
                                // other way are never retargeted here.
                                leprechaun.getPersistentData().func_74757_a("nc:leprechaun", true);
                                leprechaun.getPersistentData().func_186854_a("nc:target", entity.func_110124_au());
                                // y-1 is the air block under the leaves, placed at the player's
                                // fractional x and z offsets rather than a block centre.
                                leprechaun.func_70107_b(x,y-1,z);
                                entity.field_70170_p.func_217376_c(leprechaun);
                            }
                        }
                    }
                }
            }

            // 1200 ticks per minute: with a threshold of 2, retargeting runs on every tick once
            // fewer than 2400 remain.
            if (entity.func_70660_b(ModEffects.POT_OF_GOLD_SHROOM.get()).func_76459_b() < 1200*pounce_time) {
                entity.func_130014_f_().func_175674_a(entity, entity.func_174813_aQ().func_72314_b(20, 20, 20), (leprechaun) -> leprechaun instanceof LeprechaunEntity)
                        .forEach((leprechaun) -> {
                                    if (leprechaun.getPersistentData().func_74767_n("nc:leprechaun")) {
                                        ((LeprechaunEntity) leprechaun).func_70624_b(entity);
                                    }
                                });
            }
        }
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Amplifier 0 gives 20 ticks, 1 gives 10 and 4 gives 1; from 5 up the shift yields 0, so
        // it runs every tick.
        int i = 20 >> amplifier;
        if (i > 0) {
            return duration % i == 0;
        }
        else {
            return true;
        }
    }

    @Override
    public boolean func_188408_i() {
        // False, so the beneficial-only sweep in RotOfMoldEffect leaves this effect in place.
        return false;
    }
}
