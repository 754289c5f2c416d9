// Stand-in for Minecraft 1.16.5: LookAtGoal (looks at the nearest entity of a class).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LookAtGoal extends Goal {
	protected final MobEntity field_75332_b;
	protected Entity field_75334_a;
	protected final float field_75333_c;
	private final float chance;
	protected final Class<? extends LivingEntity> field_75329_f;

	public LookAtGoal(MobEntity entityIn, Class<? extends LivingEntity> watchTargetClass, float maxDistance) {
		this(entityIn, watchTargetClass, maxDistance, 0.02F);
	}

	public LookAtGoal(MobEntity entityIn, Class<? extends LivingEntity> watchTargetClass, float maxDistance, float chanceIn) {
		this.field_75332_b = entityIn;
		this.field_75329_f = watchTargetClass;
		this.field_75333_c = maxDistance;
		this.chance = chanceIn;
		this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
	}

	@Override
	public boolean func_75250_a() {
		if (this.field_75332_b.func_70681_au().nextFloat() >= this.chance) return false;
		java.util.List<? extends LivingEntity> list = this.field_75332_b.field_70170_p.func_217357_a(this.field_75329_f, this.field_75332_b.func_174813_aQ().func_72314_b(this.field_75333_c, 3.0D, this.field_75333_c));
		this.field_75334_a = null;
		// Takes the first entity in the box other than the mob, not the nearest one as vanilla
		// does.
		for (LivingEntity e : list) if (e != this.field_75332_b) {
			this.field_75334_a = e;
			break;
		}
		return this.field_75334_a != null;
	}
}
