/*
 * Holds the boss in its awake state for animationTime ticks (100), flagging it awake and not
 * waiting on each update, then clears the awake flag; isDone reports that point and reset restarts
 * the count.
 */
package com.evravan.nightmarecraft.entities.boss.skeletonboss.manager;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public class SkeletonBossAwakeManager extends SkeletonBossManager {
    private int animationTimer = 0;
    private int animationTime = 100;

    public SkeletonBossAwakeManager(SkeletonBossEntity boss, World world) {
        super(boss, world);
    }

	/**
	 * Save and load store nothing, so the tick count is never written with the boss.
	 */
	@Override
	public void save(CompoundNBT compound) {

	}

	@Override
	public void load(CompoundNBT compound) {		
	}

	@Override
	public void update() {
	    animationTimer++;
	    boss.setWaiting(false);
	    boss.setAwake(true);
	    
	    if(animationTimer >= animationTime)
	    {
	        boss.setAwake(false);
	        boss.func_70661_as().func_75499_g();
	    }
	}

	public boolean isDone() {
        return animationTimer >= animationTime;
    }

    public void reset() {
        animationTimer = 0;
    }
}
