/*
 * Makes a unicorn flee from living players within 20, sparing its owner and any player holding the
 * exempting item in either hand. While it flees, its running flag is set, and the flag is cleared
 * again when the goal ends.
 */
package com.evravan.nightmarecraft.entities.goals.unicorn;

import com.evravan.nightmarecraft.entities.passive.mountables.UnicornEntity;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.EntityPredicates;

public class UnicornAvoidPlayerGoal extends AvoidEntityGoal<PlayerEntity> {

	private final UnicornEntity unicorn;

	public UnicornAvoidPlayerGoal(UnicornEntity unicorn) {
		super(unicorn, PlayerEntity.class, player -> {
			if (player != null && player.func_70089_S()) {
				if (player == unicorn.getOwner()) {
					return false;
				} else {
					// When func_70631_g_ is true the exempting item is FAIRY_DUST, otherwise it is
					// Items.field_151150_bK.
					Item tempItem = unicorn.func_70631_g_() ? ModItems.FAIRY_DUST.get() : Items.field_151150_bK;

					if (player.func_184614_ca().func_77973_b() == tempItem) {
						return false;
					}

					if (player.func_184592_cb().func_77973_b() == tempItem) {
						return false;
					}

					return true;
				}
			}
			// Null or not-live players are never avoided.
			return false;
		}, 20.0F, 1.4F, 1.4F, EntityPredicates.field_188444_d::test);
		this.unicorn = unicorn;
	}

	@Override
	public void func_75249_e() {
		super.func_75249_e();
		this.unicorn.setRunning(true);
	}

	@Override
	public void func_75251_c() {
		super.func_75251_c();
		this.unicorn.setRunning(false);
	}

}
