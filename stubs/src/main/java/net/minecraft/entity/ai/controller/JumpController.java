// Stand-in for Minecraft 1.16.5: JumpController (whether a mob wants to jump).
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class JumpController {
	private final MobEntity mob;
	protected boolean field_75662_b;

	public JumpController(MobEntity mob) {
		this.mob = mob;
	}

	public void func_75660_a() {
		this.field_75662_b = true;
	}

	public void setJumping() {
		func_75660_a();
	}

	public void func_75661_b() {
		this.mob.func_70637_d(this.field_75662_b);
		this.field_75662_b = false;
	}

	public void tick() {
		func_75661_b();
	}
}
