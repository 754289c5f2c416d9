/*
 * Sends a creature toward a random nearby flower. On every 30th value of func_82737_E, and only
 * while func_70643_av is null, the start check scans the cube around the creature, picks one
 * flower at random and issues the move itself. The continue check always returns false, so the
 * goal ends right after starting, and the single move request is all it does.
 */
package com.evravan.nightmarecraft.entities.goals.flying;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.FlowerBlock;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class HoverAroundFlowerGoal extends Goal {
    private CreatureEntity creature;
    private World world;
    private Random rand;

    private List<BlockPos> flowers = new ArrayList<>();

    private double speed;

    public HoverAroundFlowerGoal(CreatureEntity creature, double speed) {
        this.creature = creature;
        this.world = creature.field_70170_p;
        this.rand = world.field_73012_v;
        this.speed = speed;
    }

    // Fills the flower list with nearby flower positions; the return value is always null
    private BlockPos foundFlower(){
        flowers.clear();
        // Offsets -5 through 5 on each axis cover 11 cubed, or 1331 blocks, on every check that
        // passes the timing test.
        for(int i = -5; i < 6; i ++)
            for(int j = -5; j < 6; j ++)
                for(int k = -5; k < 6; k ++){
                    BlockPos p = new BlockPos(creature.func_226277_ct_() + i, creature.func_226278_cu_() + j, creature.func_226281_cx_() + k);

                    if(world.func_180495_p(p).func_177230_c() instanceof FlowerBlock)
                        flowers.add(p);
                }

        return null;
    }

    public boolean func_75250_a() {
        if((world.func_82737_E() % 30 == 0) && creature.func_70643_av() == null){
            foundFlower();

            // With no flower in range, the goal neither starts nor moves the creature.
            if(flowers.size() == 0)
                return false;

            BlockPos flower = flowers.get(rand.nextInt(flowers.size()));

            // The creature aims at the middle of the block above the flower: x and z plus 0.5, y
            // plus 1.
            creature.func_70661_as().func_75492_a(flower.func_177958_n() + 0.5f, flower.func_177956_o() + 1, flower.func_177952_p() + 0.5f, speed);
            return true;
        }
        return false;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }
}
