// Stand-in for Minecraft 1.16.5: AvoidEntityGoal (runs away from nearby entities of a class).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	protected final CreatureEntity field_75380_a;
	private final double farSpeed;
	private final double nearSpeed;
	protected T field_75376_d;
	protected final float field_179508_f;
	protected final Class<T> field_181064_i;
	protected final Predicate<LivingEntity> field_179510_i;

	public AvoidEntityGoal(CreatureEntity entityIn, Class<T> classToAvoidIn, float avoidDistanceIn, double farSpeedIn, double nearSpeedIn) {
		this(entityIn, classToAvoidIn, e -> true, avoidDistanceIn, farSpeedIn, nearSpeedIn, e -> true);
	}

	/**
	 * The last predicate is dropped here, while vanilla also applies it when searching for an
	 * entity to avoid.
	 */
	public AvoidEntityGoal(CreatureEntity entityIn, Class<T> avoidClass, Predicate<LivingEntity> targetPredicate, float distance, double nearSpeedIn, double farSpeedIn, Predicate<LivingEntity> predicate) {
		this.field_75380_a = entityIn;
		this.field_181064_i = avoidClass;
		this.field_179510_i = targetPredicate;
		this.field_179508_f = distance;
		this.farSpeed = farSpeedIn;
		this.nearSpeed = nearSpeedIn;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	public AvoidEntityGoal(CreatureEntity entityIn, Class<T> avoidClass, float distance, double nearSpeedIn, double farSpeedIn, Predicate<LivingEntity> targetPredicate) {
		this(entityIn, avoidClass, e -> true, distance, nearSpeedIn, farSpeedIn, targetPredicate);
	}

	@Override
	public boolean func_75250_a() {
		// Takes the first match rather than the nearest one, and vanilla also needs an escape
		// position before starting.
		java.util.List<T> list = this.field_75380_a.field_70170_p.func_175647_a(this.field_181064_i, this.field_75380_a.func_174813_aQ().func_72314_b(this.field_179508_f, 3.0D, this.field_179508_f), e -> this.field_179510_i.test(e));
		this.field_75376_d = list.isEmpty() ? null : list.get(0);
		return this.field_75376_d != null;
	}

	@Override
	public boolean func_75253_b() {
		return false;
	}

	@Override
	public void func_75249_e() {
	}

	@Override
	public void func_75251_c() {
		this.field_75376_d = null;
	}
}
