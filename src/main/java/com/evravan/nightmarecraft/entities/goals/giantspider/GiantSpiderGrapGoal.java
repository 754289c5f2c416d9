/*
 * Grabs the spider's attack target. A rare random roll, a clear line of sight, a distance under 10
 * blocks and a zero bite cooldown start a 20-tick grab, during which the spider stands still
 * facing the target. When the goal stops, a target still within range is stored with setGraped and
 * takes 2 damage, which is what lets the bite goal start.
 */
package com.evravan.nightmarecraft.entities.goals.giantspider;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.laser.RayTraceHelper;
import com.evravan.nightmarecraft.entities.hostile.GiantSpiderEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class GiantSpiderGrapGoal extends Goal {

    private GiantSpiderEntity spider;
    private World world;
    private Random rand;

    private int timer = 0;
    private int animDuration = 20;

    public GiantSpiderGrapGoal(GiantSpiderEntity spider) {
        this.spider = spider;
        this.world = spider.field_70170_p;
        this.rand = this.world.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = this.spider.func_70638_az();
        // The roll succeeds one time in 100 per check, so a grab is seldom tried even when every
        // other condition holds.
        if (target != null && rand.nextInt(100) == 0) {
        	if( this.spider.getGraped() != null ) return false;
        	
        	// These are points on the line from the spider's eye height to the target's eye
        	// height; a block among them cancels the grab.
        	List<Vector3d> ray = RayTraceHelper.getRayTracePoints(this.world, this.spider.func_213303_ch().func_72441_c(0, this.spider.func_70047_e(), 0), target.func_213303_ch().func_72441_c(0, target.func_70047_e(), 0), 15, false);
            if( RayTraceHelper.isBlockBlocking(this.world, ray) ) {
            	return false;
            }
            if( this.spider.biteCD > 0 ) return false;
            // A squared distance under 100 means closer than 10 blocks, which is the range the
            // spit goal leaves out.
            return this.spider.func_70068_e(target) < 100 && !this.spider.isDoingThing();
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        this.spider.func_70661_as().func_75499_g();
        spider.setGrap(true);
        this.timer = 0;
        // The cooldown is set when the grab starts, not when it succeeds, so a grab that ends with
        // the target out of range still blocks new tries while biteCD stays above zero.
        this.spider.biteCD = 1200;
    }

    @Override
    public void func_75251_c() {
        // The range is checked again because the target may have moved during the 20 ticks, and
        // the attack target at this moment is the one grabbed.
        LivingEntity target = this.spider.func_70638_az();
        if (target != null) {
        	if( this.spider.func_70068_e(target) < 100 ) {
        		this.spider.setGraped(target);
        		target.func_70097_a(DamageSource.func_76358_a(spider), 2.0F);
        	}
        }
        spider.setGrap(false);
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = this.spider.func_70638_az();
        this.timer++;
        this.spider.func_70661_as().func_75499_g();
        if (target != null) {
            this.spider.func_70625_a(target, 900000.0F, 900000.0F);
        }
        EntityHelper.setEntityMotion(this.spider, 0, this.spider.func_213322_ci().field_72448_b, 0);
    }

    @Override
    public boolean func_75253_b() {
        return this.timer != this.animDuration;
    }

}
