// Stand-in for Minecraft 1.16.5: NearestAttackableTargetGoal (targets the nearest entity of a class).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> field_75307_b;
	protected final int field_75308_c;
	protected LivingEntity field_75309_a;
	protected EntityPredicate field_220779_d;

	public NearestAttackableTargetGoal(MobEntity goalOwnerIn, Class<T> targetClassIn, boolean checkSight) {
		this(goalOwnerIn, targetClassIn, checkSight, false);
	}

	public NearestAttackableTargetGoal(MobEntity goalOwnerIn, Class<T> targetClassIn, boolean checkSight, boolean nearbyOnlyIn) {
		this(goalOwnerIn, targetClassIn, 10, checkSight, nearbyOnlyIn, null);
	}

	public NearestAttackableTargetGoal(MobEntity goalOwnerIn, Class<T> targetClassIn, int targetChanceIn, boolean checkSight, boolean nearbyOnlyIn, @Nullable Predicate<LivingEntity> targetPredicate) {
		super(goalOwnerIn, checkSight, nearbyOnlyIn);
		this.field_75307_b = targetClassIn;
		this.field_75308_c = targetChanceIn;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
		this.field_220779_d = new EntityPredicate().func_221013_a(this.func_111175_f()).func_221012_a(targetPredicate);
	}

	@Override
	public boolean func_75250_a() {
		if (this.field_75308_c > 0 && this.field_75299_d.func_70681_au().nextInt(this.field_75308_c) != 0) return false;
		this.func_190883_f();
		return this.field_75309_a != null;
	}

	protected AxisAlignedBB func_188511_a(double targetDistance) {
		return this.field_75299_d.func_174813_aQ().func_72314_b(targetDistance, 4.0D, targetDistance);
	}

	protected void func_190883_f() {
		LivingEntity best = null;
		double bestDist = Double.MAX_VALUE;
		// For player classes vanilla searches players by distance alone rather than within this
		// box, and ranks them by distance from the owner's eye height, while this stub uses the
		// box for every class.
		for (LivingEntity e : this.field_75299_d.field_70170_p.func_175647_a(this.field_75307_b, this.func_188511_a(this.func_111175_f()), null)) {
			if (e == this.field_75299_d || !this.field_220779_d.func_221015_a(this.field_75299_d, e)) continue;
			double d = this.field_75299_d.func_70068_e(e);
			if (d < bestDist) {
				bestDist = d;
				best = e;
			}
		}
		this.field_75309_a = best;
	}

	@Override
	public void func_75249_e() {
		this.field_75299_d.func_70624_b(this.field_75309_a);
		super.func_75249_e();
	}

	public void func_234054_a_(@Nullable LivingEntity target) {
		this.field_75309_a = target;
	}
}
