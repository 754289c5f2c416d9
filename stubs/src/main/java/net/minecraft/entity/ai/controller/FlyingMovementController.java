// Stand-in for Minecraft 1.16.5: FlyingMovementController (movement control for flying mobs).
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class FlyingMovementController extends MovementController {
	private final int maxRotChange;
	private final boolean noGravity;

	public FlyingMovementController(MobEntity mob, int maxRotChange, boolean noGravity) {
		super(mob);
		this.maxRotChange = maxRotChange;
		this.noGravity = noGravity;
	}

	@Override
	public void func_75641_c() {
		if (this.field_188491_h == MovementController.Action.MOVE_TO) {
			this.field_188491_h = MovementController.Action.WAIT;
			this.field_75648_a.func_189654_d(true);
		} else {
			if (!this.noGravity) this.field_75648_a.func_189654_d(false);
			this.field_75648_a.func_70657_f(0.0F);
			this.field_75648_a.func_191989_p(0.0F);
		}
	}
}
