// Stand-in for Minecraft 1.16.5: TargetGoal (a goal that picks and keeps an attack target).
package net.minecraft.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;

public abstract class TargetGoal extends Goal {
	protected final MobEntity field_75299_d;
	protected final boolean field_75297_f;
	private final boolean nearbyOnly;
	/** the target */
	protected LivingEntity field_188509_g;
	/** unseenMemoryTicks */
	protected int field_188510_h = 60;

	public TargetGoal(MobEntity mobIn, boolean checkSight) {
		this(mobIn, checkSight, false);
	}

	public TargetGoal(MobEntity mobIn, boolean checkSight, boolean nearbyOnlyIn) {
		this.field_75299_d = mobIn;
		this.field_75297_f = checkSight;
		this.nearbyOnly = nearbyOnlyIn;
	}

	@Override
	public boolean func_75253_b() {
		LivingEntity target = this.field_75299_d.func_70638_az();
		if (target == null) target = this.field_188509_g;
		if (target == null || !target.func_70089_S()) return false;
		double d = this.func_111175_f();
		// The game also drops a target on the same team and, with sight checking, one unseen for
		// longer than unseenMemoryTicks; neither check happens here.
		if (this.field_75299_d.func_70068_e(target) > d * d) return false;
		if (target instanceof PlayerEntity && ((PlayerEntity) target).field_71075_bZ.field_75102_a) return false;
		this.field_75299_d.func_70624_b(target);
		return true;
	}

	protected double func_111175_f() {
		return this.getTargetDistance();
	}

	protected double getTargetDistance() {
		return this.field_75299_d.func_233637_b_(Attributes.field_233819_b_);
	}

	@Override
	public void func_75249_e() {
	}

	@Override
	public void func_75251_c() {
		this.field_75299_d.func_70624_b(null);
		this.field_188509_g = null;
	}

	protected boolean func_220777_a(@Nullable LivingEntity potentialTarget, EntityPredicate targetPredicate) {
		if (potentialTarget == null) return false;
		if (!targetPredicate.func_221015_a(this.field_75299_d, potentialTarget)) return false;
		// With nearbyOnly set, the game also requires a reachable path to the target; that flag is
		// ignored here.
		return this.field_75299_d.func_213389_a(potentialTarget.func_233580_cy_());
	}

	public TargetGoal func_190882_b(int unseenMemoryTicks) {
		this.field_188510_h = unseenMemoryTicks;
		return this;
	}
}
