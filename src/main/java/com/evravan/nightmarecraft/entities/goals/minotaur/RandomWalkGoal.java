/*
 * Wanders when the minotaur has no target. func_75250_a, on a 1-in-probability roll, picks a
 * random column within 10, finds its surface with getSurface and accepts it only if a path to it
 * can be made. func_75249_e sets the direction and the WALK animation. func_75246_d then steers
 * toward toGo each tick, hopping over solid blocks when stalled and stopping near the goal, when
 * stuck or once a target appears.
 */
package com.evravan.nightmarecraft.entities.goals.minotaur;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.MinotaurEntity;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;

public class RandomWalkGoal extends MinotaurBaseGoal {

	private Boolean shouldContinue = false;
	private double motionX = 0, motionZ = 0, dist = 0;
	private BlockPos toGo;
	/**
	 * Used as the bound of rand.nextInt, so it must be positive; with 20 the roll passes about one
	 * call in 20.
	 */
	private int probability;
	
	public RandomWalkGoal(MinotaurEntity entity, int probability) {
		super(entity);
		this.probability = probability;
	}
	
	public boolean func_75250_a() {
		if (minotaur.func_70638_az() == null && rand.nextInt(probability) == 0) {

			if (minotaur.func_70090_H() || !minotaur.func_233570_aj_())
				return false;

			// nextInt(21) - 10 gives -10 to 10, and the int cast truncates toward zero, so 3.7
			// becomes 3 and -3.7 becomes -3.
			int x = (int) (rand.nextInt(21) - 10 + minotaur.func_226277_ct_());
			int z = (int) (rand.nextInt(21) - 10 + minotaur.func_226281_cx_());
			
			int y = getSurface(x, z);
			
			if (y == 0) {
				return false;
			}
			
			toGo = new BlockPos(x, y, z);

			if (minotaur.func_70661_as().func_179680_a(toGo, 1) == null) {
				return false;
			}
			minotaur.func_70661_as().func_75499_g();
			return true;
		}
		return false;
	}

	//height above the topmost solid block, or 0 if water comes first or nothing is found
	private int getSurface(int x, int z) {
		for (int i = 255; i > 0; i--){
			if(world.func_180495_p(new BlockPos(x, i, z)).func_200132_m()) {
				// Solid is checked before water at each height; a solid block found first at 63
				// yields 64.
				return i + 1;
			}
			if(world.func_180495_p(new BlockPos(x, i, z)) == Blocks.field_150355_j.func_176223_P())
				return 0;
		}
		return 0;
	}
	
	public void func_75249_e() {
		dist = minotaur.func_70092_e(toGo.func_177958_n() + 0.5f, toGo.func_177956_o(), toGo.func_177952_p() + 0.5f);
		motionX = ((toGo.func_177958_n()+0.5) - minotaur.func_226277_ct_())/(dist);
		motionZ = ((toGo.func_177952_p()+0.5) - minotaur.func_226281_cx_())/(dist);
		
		shouldContinue = true;
		EntityHelper.setEntityMotion(minotaur, motionX, minotaur.func_213322_ci().field_72448_b, motionZ);
		minotaur.resetTimer();
		minotaur.setAnimation(MinotaurEntity.Animation.WALK);
	}
	
	public void func_75246_d() {
		minotaur.field_70177_z = EntityHelper.rotateFromPos(minotaur, toGo.func_177958_n() + 0.5f, toGo.func_177952_p() + 0.5f);
		dist = minotaur.func_70092_e(toGo.func_177958_n() + 0.5f, minotaur.func_226278_cu_(), toGo.func_177952_p() + 0.5f);
		if (dist < 6) {
			shouldContinue = false;
		}
		
		if (minotaur.func_70638_az() != null) {
			shouldContinue = false;
		}
		
		// A horizontal velocity of exactly 0 on an axis the walk wants to move along counts as
		// stalled; a solid block one step ahead diagonally gives an upward 0.4, otherwise the walk
		// ends.
		if((minotaur.func_213322_ci().field_72450_a == 0 && motionX != 0) ||
				(minotaur.func_213322_ci().field_72449_c == 0 && motionZ != 0)){
			int prevX = (motionX < 0 ? -1 : 1);
			int prevZ = (motionZ < 0 ? -1 : 1);
			if(world.func_180495_p(new BlockPos(minotaur.func_226277_ct_() + prevX, minotaur.func_226278_cu_(), 
					minotaur.func_226281_cx_() + prevZ)).func_200132_m()) {
				EntityHelper.setEntityMotion(minotaur, minotaur.func_213322_ci().field_72450_a, 0.4f, minotaur.func_213322_ci().field_72449_c);
			}
			else
				shouldContinue = false;
		}
		
		// This reads the vertical velocity after the hop may have set it, so the 0.4 survives
		// while horizontal motion is reapplied.
		EntityHelper.setEntityMotion(minotaur, motionX, minotaur.func_213322_ci().field_72448_b, motionZ);
	}

	public boolean func_75253_b() {
		return shouldContinue;
	}
}
