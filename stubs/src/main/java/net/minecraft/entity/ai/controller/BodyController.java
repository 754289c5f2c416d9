// Stand-in for Minecraft 1.16.5: BodyController (turns a mob body towards its head).
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class BodyController {
	private final MobEntity mob;

	public BodyController(MobEntity mob) {
		this.mob = mob;
	}

	public void func_75664_a() {
		this.mob.field_70761_aq = this.mob.field_70759_as;
	}
}
