/*
 * Replaces the base body-rotation step: each func_75664_a call copies the mob's field_70177_z
 * directly into field_70761_aq.
 */
package com.evravan.nightmarecraft.entities.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.controller.BodyController;

public class RotationBodyController extends BodyController {

	protected MobEntity entity;
	
	public RotationBodyController(MobEntity mob) {
		super(mob);
		this.entity = mob;
	}
	
	@Override
	public void func_75664_a() {
		this.entity.field_70761_aq = this.entity.field_70177_z;
	}
}
