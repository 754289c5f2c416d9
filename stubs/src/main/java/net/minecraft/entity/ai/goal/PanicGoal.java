// Stand-in for Minecraft 1.16.5: PanicGoal (runs around after being hurt).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;

public class PanicGoal extends Goal {
	protected final CreatureEntity field_190262_a;
	protected final double field_75378_b;
	protected double field_75379_c;
	protected double field_75376_d;
	protected double field_75377_e;
	protected boolean field_220750_f;

	public PanicGoal(CreatureEntity creature, double speedIn) {
		this.field_190262_a = creature;
		this.field_75378_b = speedIn;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean func_75250_a() {
		// Vanilla also needs a random position to flee to, and this stub does not look for one.
		return this.field_190262_a.func_70643_av() != null || this.field_190262_a.func_70027_ad();
	}

	public boolean func_220747_h() {
		return this.field_220750_f;
	}
}
