/*
 * Chases the gull's current target at eye height and, when close, may take one of the food items
 * it holds. Starting needs the navigator to accept a path to the target, and the goal continues
 * for as long as the navigator's func_226337_n_ check is true.
 */
package com.evravan.nightmarecraft.entities.goals.seagull;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.passive.SeagullEntity;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.events.SeagullStealFoodEvent;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.common.MinecraftForge;

/**
 * Makes the Seagull fly to its target and steal the food it is holding
 */
public class SeagullStealFoodGoal extends SeagullGoal {

	public SeagullStealFoodGoal(SeagullEntity gull) {
		super(gull);
	}

	@Override
	public boolean func_75250_a() {
		if(gull.func_70638_az() != null && !gull.func_70661_as().func_226337_n_()) {
			LivingEntity target = gull.func_70638_az();

			return gull.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_() + target.func_70047_e(), target.func_226281_cx_(), 0.5f);
		}
		
		return false;
	}
	
	@Override
	public void func_75249_e() {
		if(!gull.isFlying()) {
			// Starting always puts the gull into flight, even from the ground.
			gull.setFlying(true);
		}
	}
	
	@Override
	public void func_75246_d() {
		LivingEntity target = gull.func_70638_az();
		
		if(target == null) {
			gull.func_70661_as().func_75499_g();
		} else if(gull.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_() + target.func_70047_e(), target.func_226281_cx_()) < gull.func_213311_cf() * gull.func_213311_cf() * 8 && rand.nextFloat() < 0.01f) {
			Hand hand = Helpers.getFoodHand(target);
			ItemStack itemStack = target.func_184586_b(hand);
			// The item type is read before the stack shrinks, so the gull keeps it even when the
			// stack empties.
			Item item = itemStack.func_77973_b();
			SeagullStealFoodEvent event = new SeagullStealFoodEvent(gull, target, itemStack);

			MinecraftForge.EVENT_BUS.post(event);
			MissionsController.processEvent(event);
			
			// Forge listeners and the missions controller both see the event first; a cancel
			// leaves the target's stack and the gull's food untouched.
			if(event.isCanceled()) {
				return;
			}
			
			// take one item from the target and fly off away from it
			gull.setFood(item);
			target.func_184586_b(hand).func_190918_g(1);
			
			Vector3d vec = EntityHelper.normalizeDist(gull.func_213303_ch(), target.func_213303_ch()).func_186678_a(15);
			gull.func_70661_as().func_75492_a(gull.func_226277_ct_() + vec.field_72450_a, gull.func_226278_cu_() + 15, gull.func_226281_cx_() + vec.field_72449_c, 0.5f);
		}
	}

	@Override
	public boolean func_75253_b() {
		return gull.func_70661_as().func_226337_n_();
	}
	
}
