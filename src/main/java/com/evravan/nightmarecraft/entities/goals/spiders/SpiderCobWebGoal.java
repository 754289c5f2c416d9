/*
 * Lets a spider with no target spin frozen cobwebs around itself. With no target and a 1-in-100
 * roll the goal starts, runs its tick, and func_75253_b returning false ends it. The tick scans a
 * small sphere around the spider and gathers candidate positions into cobPos. placeRandCob then
 * writes up to MAX_COB of them, chosen at random. cobPos is cleared after every tick, so
 * candidates never carry over to the next run.
 */
package com.evravan.nightmarecraft.entities.goals.spiders;

import com.evravan.nightmarecraft.entities.hostile.SpiderBaseEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SpiderCobWebGoal extends Goal {

    /**
     * Caps how many positions are written per tick; it is also the count of webs and candidates at
     * which the scan starts breaking out early.
     */
    private static final int MAX_COB = 10;

    private SpiderBaseEntity spiderEntity;
    private Random rand;
    private World world;
    private List<BlockPos> cobPos = new ArrayList<BlockPos>();

    public SpiderCobWebGoal(SpiderBaseEntity spiderEntity) {
        this.spiderEntity = spiderEntity;
        this.world = spiderEntity.func_130014_f_();
        this.rand = world.func_201674_k();
    }

    @Override
    public boolean func_75250_a() {
        if (spiderEntity.func_70638_az() == null && rand.nextInt(100) == 0) {
            return true;
        }

        return false;
    }

    private void placeRandCob() {
        // Each pass removes its pick from cobPos, so no position is written twice. With 14
        // candidates, 10 are written and the other 4 are dropped by the clear in func_75246_d.
        for (int i = 0; i < MAX_COB && cobPos.size() != 0; i++) {
            int pos = rand.nextInt(cobPos.size());
            BlockPos toPlace = cobPos.get(pos);
            
            cobPos.remove(pos);

            world.func_175656_a(toPlace, ModBlocks.FROZEN_COBWEB.get().func_176223_P());
        }
    }

    @Override
    public void func_75246_d() {
        int amount = 0;
        BlockPos origin = spiderEntity.func_233580_cy_();

        // Offsets run from -2 to 3 on each axis, but the sum-of-squares test below admits only
        // points within radius 2, so an offset of 3 never passes (9 > 4).
        for (int i = -2; i < 4; i++) {
            for (int j = -2; j < 4; j++) {
                for (int k = -2; k < 4; k++) {
                    if (i * i + j * j + k * k <= 4) {
                        BlockState state = world.func_180495_p(origin.func_177982_a(i, j, k));
                        
                        // Only the exact default state of the frozen cobweb matches here; existing
                        // webs add to amount but are not added to cobPos again.
                        if (state == ModBlocks.FROZEN_COBWEB.get().func_176223_P()) {
                            amount++;
                        } else if (!state.func_215686_e(world, origin.func_177982_a(i, j, k)) && world.func_180495_p(origin.func_177982_a(i, j - 1, k)).func_200132_m() && rand.nextInt(3) == 0) {
                            cobPos.add(origin.func_177982_a(i, j, k));
                            amount++;
                        }
                    }
                    
                    // This break exits only the innermost k loop. The outer loops go on, and each
                    // new k loop runs at least one step before it breaks again.
                    if (amount > MAX_COB) break;
                }
            }
        }

        // Creating the cob
        if (!cobPos.isEmpty()) {
            // The sound plays only when at least one candidate was gathered, at volume 0.25.
            world.func_184133_a((PlayerEntity)null, spiderEntity.func_233580_cy_(), SoundInit.soundMap.get("spider_frozen_web"), spiderEntity.func_184176_by(), 0.25f, Helpers.getRandomPitch());
            placeRandCob();
        }

        cobPos.clear();
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }
    
}
