/*
 * Moves the giant spider toward its attack target, but not while it is biting or holding a grabbed
 * entity; the goal starts only if a path could be set.
 */
package com.evravan.nightmarecraft.entities.goals.giantspider;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.GiantSpiderEntity;

import net.minecraft.entity.LivingEntity;

public class GiantSpiderGoCloseGoal extends GoCloseGoal {

	protected GiantSpiderEntity creature;

	public GiantSpiderGoCloseGoal(GiantSpiderEntity spider, double speed) {
		super(spider,speed);
		this.creature = spider;
	}

	@Override
	public boolean func_75250_a() { //shouldExecute()
        if (this.creature.func_70661_as().func_226337_n_())
			return false;
		else if (this.creature.func_70638_az() != null && !creature.isBiting() && !this.creature.hasGrapped()) {
            LivingEntity target = this.creature.func_70638_az();
            // The goal's success is the result of setting the path, so a target with no path never
            // starts the chase.
            return this.creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), this.speed);
		}
		return false;
	}

}
