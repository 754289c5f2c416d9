/*
 * Spits a projectile at a visible target 10 or more blocks away. The goal is picked on a 1 in 5
 * roll each check, and never while an entity is grabbed. It runs for 20 ticks with the spit flag
 * raised, launches the projectile on tick 14, and turns the spider toward the target whenever the
 * navigator's func_226337_n_ check is false. Unlike the grab and bite goals, it neither clears the
 * spider's path nor zeroes its motion.
 */
package com.evravan.nightmarecraft.entities.goals.giantspider;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.laser.RayTraceHelper;
import com.evravan.nightmarecraft.entities.hostile.GiantSpiderEntity;
import com.evravan.nightmarecraft.entities.projectile.GiantSpiderSpitEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class GiantSpiderSpitGoal extends Goal {

    private GiantSpiderEntity spider;
    private World world;
    private Random rand;

    private int timer = 0;
    private int animDuration = 20;

    public GiantSpiderSpitGoal(GiantSpiderEntity spider) {
        this.spider = spider;
        this.world = spider.field_70170_p;
        this.rand = this.world.field_73012_v;
    }

    public boolean func_75250_a() {
        LivingEntity target = this.spider.func_70638_az();
        if (target != null && rand.nextInt(5) == 0) {
        	if( this.spider.getGraped() != null ) return false;
        	
        	List<Vector3d> ray = RayTraceHelper.getRayTracePoints(this.world, this.spider.func_213303_ch().func_72441_c(0, this.spider.func_70047_e(), 0), target.func_213303_ch().func_72441_c(0, target.func_70047_e(), 0), 15, false);
            if( RayTraceHelper.isBlockBlocking(this.world, ray) ) {
            	return false;
            }
            // A squared distance of 100 or more means at least 10 blocks, so this goal and the
            // grab goal split the range at 100 with no overlap.
            return this.spider.func_70068_e(target) >= 100 && !this.spider.isDoingThing();
        }
        return false;
    }

    public void func_75246_d() {
        LivingEntity target = this.spider.func_70638_az();
        this.timer++;
        if (target != null) {
            if (this.timer == 14) {
                // The launch velocity is the direction from EntityHelper.normalizeDist scaled by
                // 3, aimed at the target's position on this tick rather than at a stored one.
                Vector3d vec1 = EntityHelper.normalizeDist(this.spider.func_213303_ch(), target.func_213303_ch()).func_186678_a(3.0D);
                // The spawn offset is 4 blocks along the spider's facing, built from pitch and
                // yaw; only x and z are used. Facing level puts the spit 4 blocks ahead and 1.75
                // up, while looking up or down shrinks the forward offset.
                Vector3d vec2 = Vector3d.func_189986_a(this.spider.field_70125_A, this.spider.field_70177_z).func_186678_a(4.0D);

                GiantSpiderSpitEntity spit = new GiantSpiderSpitEntity(ModEntityTypes.GIANT_SPIDER_SPIT.get(), this.world);
                spit.func_70107_b(this.spider.func_226277_ct_() + vec2.field_72450_a, this.spider.func_226278_cu_() + 1.75D, this.spider.func_226281_cx_() + vec2.field_72449_c);
                spit.func_213317_d(vec1);

                spit.setShooter(spider);

                this.world.func_217376_c(spit);
                this.world.func_184133_a(null, spider.func_233580_cy_(), SoundInit.soundMap.get("giant_spider_spit"), this.spider.func_184176_by(), this.spider.func_70599_aP(), Helpers.getRandomPitch());
            }
            if (!this.spider.func_70661_as().func_226337_n_()) {
                EntityHelper.faceEntity(this.spider, target, 180, 180);
            }
        }
    }

    @Override
    public void func_75251_c() {
        spider.setSpit(false);
    }

    @Override
    public void func_75249_e() {
        spider.setSpit(true);
        // The counter must be reset because the same goal object is reused; otherwise it would
        // start past 20 and the != test would never end the goal.
        this.timer = 0;
    }

    @Override
    public boolean func_75253_b() {
        // The goal ends exactly when the count hits 20, because it climbs by one each tick from 0.
        return this.timer != this.animDuration;
    }

}
