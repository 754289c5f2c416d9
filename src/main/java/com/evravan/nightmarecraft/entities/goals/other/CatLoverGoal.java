/*
 * Sends a cat running toward a nearby living entity that has the CAT_LOVER effect. func_75250_a
 * searches a box reaching 20 blocks each way from the cat and stores the first match in target.
 * func_75249_e then clears the cat's path, sets the three cat flags and paths near that target
 * with a quiet sound. func_75253_b always returns false, so each start issues one pathing order.
 */
package com.evravan.nightmarecraft.entities.goals.other;

import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.passive.CatEntity;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class CatLoverGoal extends Goal {
	
	private CatEntity cat;
	private World world;
	
	private Random rand;
	
	private LivingEntity target;
	
	public CatLoverGoal(CatEntity cat) {
		this.cat = cat;
		this.world = cat.field_70170_p;
		rand = world.field_73012_v;
	}
	
	@Override
    public boolean func_75250_a() {
		if (this.cat.func_70661_as().func_226337_n_()) return false;
		
		AxisAlignedBB box = new AxisAlignedBB(this.cat.func_233580_cy_().func_177982_a(-20, -20, -20), this.cat.func_233580_cy_().func_177982_a(20, 20, 20));
		List<LivingEntity> entities = this.world.func_217357_a(LivingEntity.class, box);
		for (LivingEntity entity : entities) {
			// The first match in list order wins, not the nearest one; when nothing matches,
			// target keeps whatever value it held before.
			if (entity.func_70660_b(ModEffects.CAT_LOVER.get()) != null && entity.func_70089_S()) {
				this.target = entity;
				return true;
			}
		}
		
		return false;
    }
	
	@Override
	public boolean func_75253_b() {
		return false;
    }
	
	@Override
	public void func_75249_e() {
		this.cat.func_70661_as().func_75499_g();
		// Each offset is nextInt(5) - 2, so it lies in -2..2; rolls of 4 and 0 give +2 on x and -2
		// on z, which spreads cats around the target.
		Vector3d vec = new Vector3d(this.rand.nextInt(5) - 2, 0, this.rand.nextInt(5) - 2);
		if (target != null) {
			this.cat.func_70903_f(true);
			this.cat.func_233687_w_(false);
			this.cat.func_233686_v_(false);
			this.cat.func_70661_as().func_75492_a(target.func_226277_ct_() + vec.field_72450_a, target.func_226278_cu_(), target.func_226281_cx_() + vec.field_72449_c, 1.05F);
			this.world.func_184133_a(null, this.cat.func_233580_cy_(), SoundEvents.field_187645_R, this.cat.func_184176_by(), 0.25F, Helpers.getRandomPitch());
		}
	}
}
