/*
 * Bites the entity the spider has grabbed, which the grab goal stores through setGraped. While the
 * goal runs, that entity is made to ride the spider, and the spider stands still facing it. When
 * the goal stops, the bite's damage and effects are dealt and the grab is released. The tick count
 * is copied to the spider through setBittingTimer.
 */
package com.evravan.nightmarecraft.entities.goals.giantspider;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.GiantSpiderEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * This is the goal that get run when the spider bite the entity
 *
 */
public class GiantSpiderBiteGoal extends Goal{

	private GiantSpiderEntity spider;
	private World world;
	private Random rand;

    private int timer = 0;
    /**
     * The goal ends when the timer reaches this value; since the count starts at 0 and rises by
     * one per tick, a bite lasts 30 ticks.
     */
    private int animDuration = 30;

    public GiantSpiderBiteGoal(GiantSpiderEntity spider){
        this.spider = spider;
        this.world = spider.field_70170_p;
        this.rand = this.world.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {
    	LivingEntity target = this.spider.getGraped();
    	return target != null;
    }

    @Override
    public void func_75249_e() {
    	this.spider.func_70661_as().func_75499_g();
    	spider.setBiting(true);
        this.timer = 0;
        // Sends the zeroed count to the spider straight away instead of waiting for the first
        // tick.
        this.spider.setBittingTimer(this.timer);
    }

    @Override
    public void func_75251_c() {
    	spider.setBiting(false);

        // Reset runs whenever the goal stops, so the release and the bite effects happen at the
        // end. The target takes 7 damage, a 50% chance of poison for 200 ticks at amplifier 2,
        // knock-back and a bite sound.
        LivingEntity target = this.spider.getGraped();
        if (target != null) {
        	target.func_233575_bb_();
        	this.spider.setGraped(null);
            target.func_70097_a(DamageSource.func_76358_a(spider), 7.0F);
            
            if( this.rand.nextBoolean() ) {
            	target.func_195064_c(new EffectInstance(Effects.field_76436_u, 200, 2));
            }
            
            EntityHelper.knockBackEntityFromOtherEntity(this.spider, target, 2, 0.2F);
            this.world.func_184133_a(null, spider.func_233580_cy_(), SoundInit.soundMap.get("giant_spider_bite"), this.spider.func_184176_by(), this.spider.func_70599_aP(), Helpers.getRandomPitch());
        }
    }

    @Override
    public void func_75246_d() {
        this.timer++;
        this.spider.setBittingTimer(this.timer);
        LivingEntity target = this.spider.getGraped();
        this.spider.func_70661_as().func_75499_g();
        if (target != null) {
        	// Mounting is forced only while the spider carries no passenger, so the grabbed entity
        	// is put back if it gets off, and nothing is stacked on top of it.
        	if( this.spider.func_184188_bt().isEmpty() )
        		target.func_184205_a(this.spider, true);
            // The very large turn limits make the spider face the target fully in a single tick.
            this.spider.func_70625_a(target, 900000.0F, 900000.0F);
        }
        // Horizontal motion is zeroed and vertical speed is kept, so the spider can still fall
        // while biting.
        EntityHelper.setEntityMotion(this.spider, 0, this.spider.func_213322_ci().field_72448_b, 0);
    }

    @Override
    public boolean func_75253_b() {
        return this.timer != this.animDuration;
    }

}
