/*
 * Defines a vendor whose idle pose sometimes switches to a floating-hat idle. The server re-rolls
 * a synced boolean every 20 ticks with a 10% chance of true. The animation controller reads that
 * flag to choose walk, floatinghatidle or idle.
 */
package com.evravan.nightmarecraft.entities.npc.vendors;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.trade_system.Vendors;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;

public class DegbertVendorEntity extends BaseVendorEntity {
	/**
	 * Synced boolean so the server's roll reaches the animation code; it starts as false.
	 */
	private static final DataParameter<Boolean> FLOATING_HAT = EntityDataManager.func_187226_a(DegbertVendorEntity.class, DataSerializers.field_187198_h);
	private static final float chanceForSecondIdle = .1f;
	private static final int idleSwitchInterval = 20;
	private int timer = 0;

	public DegbertVendorEntity(EntityType<? extends DegbertVendorEntity> type, World worldIn) {
		super(type, worldIn, Vendors.DEGBERT);
	}
	
	@Override
	protected void func_70088_a() { // registerData
		field_70180_af.func_187214_a(FLOATING_HAT, false);
		super.func_70088_a();
    }

	@Override
	public void func_70636_d() { // livingTick
		super.func_70636_d();
		
		if (field_70170_p.field_72995_K)
			return;
		
		// Counts server-side ticks. At 20, a new Random is drawn and the count restarts at 0: a
		// draw of 0.07 is below 0.1 and shows the hat, while 0.5 hides it.
		timer++;
		
		if (timer == idleSwitchInterval) {
			field_70180_af.func_187227_b(FLOATING_HAT, (new Random()).nextFloat() < chanceForSecondIdle);
			
			timer = 0;
		}
	}

	@Override
	public void registerControllers(AnimationData data) {
		// Inside this method, the data parameter hides the inherited vendor field; walking takes
		// precedence over either idle.
		data.addAnimationController(new AnimationController<DegbertVendorEntity>(this, "movementController", 0, event -> {
			event.getController().setAnimation(new AnimationBuilder().addAnimation(
				EntityHelper.isMoving(event.getLimbSwingAmount())
					? "walk"
					: field_70180_af.func_187225_a(FLOATING_HAT) ? "floatinghatidle" : "idle", true));
			
			return PlayState.CONTINUE;
		}));
	}
}
