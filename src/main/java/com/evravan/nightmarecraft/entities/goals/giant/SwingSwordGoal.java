/*
 * Swings the giant's sword at a target closer than 4 blocks. Starting stops the giant, stores the
 * target's position and sets the swing flag. Every tick keeps navigation cleared and faces the
 * stored point. On one tick, every living entity in a box in front of the giant, other than the
 * giant itself, is struck. Reset only clears the swing flag.
 */
package com.evravan.nightmarecraft.entities.goals.giant;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.giant.GiantEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

// CanUse 4*4
public class SwingSwordGoal extends Goal {

    private GiantEntity giant;
    private World world;
    private Random rand;
    
    private Vector3d posToHit;

    private int attackTimer;
    private int maxTime;
    private int hitKey;

    public SwingSwordGoal(GiantEntity giant) {
        this.attackTimer = 0;
        // The swing lasts 62 ticks and the hit lands on tick 40.
        this.maxTime = 62;

        this.hitKey = 40;

        this.giant = giant;
        this.world = giant.field_70170_p;
        this.rand = this.world.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = this.giant.func_70638_az();

        // A squared distance under 16 means the target is closer than 4 blocks.
        return target != null && !giant.isDoingThing() && giant.func_70068_e(target) < 16;
    }

    @Override
    public void func_75249_e() { // startExecuting()
        this.attackTimer = 0;
        this.giant.func_70661_as().func_75499_g();
        
        this.posToHit = giant.func_70638_az().func_213303_ch();

        giant.setSwing(true);
    }

    @Override
    public void func_75251_c() { // Reset
        giant.setSwing(false);
    }

    @Override
    public boolean func_75253_b() { // canContinueToExecute()
        return attackTimer < maxTime;
    }

    @Override
    public void func_75246_d() { // tick()
        this.attackTimer++;
        this.giant.func_70661_as().func_75499_g();

        float headPitch = 35;
        EntityHelper.facePos(giant, posToHit.field_72450_a, posToHit.field_72448_b, posToHit.field_72449_c, 35, headPitch);

        if( this.attackTimer == hitKey ) {
            // The centre of the hit box is 4 blocks along the giant's look vector; the box height
            // comes from the giant's own y instead of this point.
            Vector3d vec = giant.func_213303_ch().func_178787_e(giant.func_70040_Z().func_186678_a(4));
            // The box is 3 by 3 blocks across and runs from 1.5 below to 5 above the giant's y;
            // for example, a giant at y=64 hits from 62.5 to 69.
            AxisAlignedBB box = new AxisAlignedBB(vec.field_72450_a - 1.5, giant.func_226278_cu_() - 1.5, vec.field_72449_c - 1.5, vec.field_72450_a + 1.5, giant.func_226278_cu_() + 5, vec.field_72449_c + 1.5);

            List<LivingEntity> entities = this.world.func_217357_a(LivingEntity.class, box);

            for( LivingEntity entity : entities ) {
                if( !entity.equals(this.giant) ) {
                	
                	// A blocking entity has its held item damaged by 200, and the break animation
                	// plays for its active hand if the item breaks. The 400 damage below is still
                	// dealt either way.
                	if( entity.func_184585_cz() )
                		entity.func_184607_cu().func_222118_a(200, entity, (playerIn) -> {playerIn.func_213334_d(entity.func_184600_cs());});
                	entity.func_70097_a(DamageSource.func_76358_a(this.giant), 400.0F);
                }
            }
        }
    }

}
