/*
 * Strikes the dragon's current target with one lightning bolt when that target looks toward a
 * point directly behind itself, on the side away from the dragon. The start check makes a
 * 1-in-chance roll. It then mirrors the offset from the dragon to the target past the target and
 * asks EntityHelper.isFacingBlock, using the tolerance marge, whether the target faces that point.
 * The start step spawns the bolt once, and the continue check always answers false, so each
 * activation gives a single strike.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.thunderdragon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class DontTurnYourBackGoal extends Goal {
    private ThunderDragonEntity dragon;
    private World world;
    private Random random;

    /**
     * Tolerance that is passed unchanged to EntityHelper.isFacingBlock.
     */
    private float marge;
    /**
     * Odds denominator for random.nextInt. It must be positive or nextInt throws, and a value of 1
     * makes the roll always pass.
     */
    private int chance;

    public DontTurnYourBackGoal(ThunderDragonEntity dragon, float marge, int chance) {
        this.dragon = dragon;
        this.world = dragon.field_70170_p;
        this.random = world.field_73012_v;

        this.marge = marge;
        this.chance = chance;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity entity = dragon.func_70638_az();
        // Short-circuit order means the roll is only drawn when an entity exists, and the facing
        // test runs only after every cheaper check has passed.
        if (entity != null
                && random.nextInt(this.chance) == 0
                && !dragon.isDoingStuff()
                && dragon.cake == null) {
            // Point mirrored on the far side of the target, away from the dragon
            int pX = (int) (entity.func_226277_ct_() - dragon.func_226277_ct_());
            // The int cast truncates each offset toward zero: dragon x 10.0 and target x 14.7 give
            // pX 4, so the tested point lies at x 18.7, which BlockPos floors to 18.
            int pZ = (int) (entity.func_226281_cx_() - dragon.func_226281_cx_());
            BlockPos pos = new BlockPos(entity.func_226277_ct_() + pX, entity.func_226278_cu_(), entity.func_226281_cx_() + pZ);
            if (EntityHelper.isFacingBlock(entity, pos, marge)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void func_75249_e() {
        // Reads the entity from func_70638_az again instead of keeping it from the start check,
        // which only passes when that entity is non-null.
        LivingEntity entity = dragon.func_70638_az();
        LightningBoltEntity thunder = EntityType.field_200728_aG.func_200721_a(this.world);
        thunder.func_225653_b_(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        thunder.func_233623_a_(false);
        world.func_217376_c(thunder);
        // Only players get the taunt, and only on a 1-in-10 roll made after the bolt is spawned.
        if (entity instanceof PlayerEntity && random.nextInt(10) == 0) {
            entity.func_145747_a(new StringTextComponent("Never turn your back to a dragon..."), entity.func_110124_au());
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
    public boolean func_75253_b() {
        return false;
    }
}
