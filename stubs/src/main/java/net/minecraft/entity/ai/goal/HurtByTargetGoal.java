// Stand-in for Minecraft 1.16.5: HurtByTargetGoal (targets whoever hurt the mob).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class HurtByTargetGoal extends TargetGoal {
	private final Class<?>[] excludedReinforcementTypes;
	private boolean entityCallsForHelp;
	private int revengeTimerOld;

	public HurtByTargetGoal(CreatureEntity creatureIn, Class<?>... excludeReinforcementTypes) {
		super(creatureIn, true);
		this.excludedReinforcementTypes = excludeReinforcementTypes;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean func_75250_a() {
		return this.shouldExecute();
	}

	@Override
	public boolean shouldExecute() {
		LivingEntity attacker = this.field_75299_d.func_70643_av();
		if (this.field_75299_d.func_142015_aE() == this.revengeTimerOld || attacker == null) return false;
		// Vanilla also refuses a player attacker when the universal anger game rule is on, and
		// this stub has no such check.
		for (Class<?> c : this.excludedReinforcementTypes) if (c.isAssignableFrom(attacker.getClass())) return false;
		return this.func_220777_a(attacker, new EntityPredicate().func_221014_c().func_221010_e());
	}

	/**
	 * The types are ignored here, while vanilla keeps them so that alerting skips mobs of exactly
	 * those classes.
	 */
	public HurtByTargetGoal func_220794_a(Class<?>... reinforcementTypes) {
		this.entityCallsForHelp = true;
		return this;
	}

	@Override
	public void func_75249_e() {
		this.field_75299_d.func_70624_b(this.field_75299_d.func_70643_av());
		this.field_188509_g = this.field_75299_d.func_70638_az();
		this.revengeTimerOld = this.field_75299_d.func_142015_aE();
		if (this.entityCallsForHelp) this.func_190105_f();
		super.func_75249_e();
	}

	/** alertOthers: mobs of the same class nearby that have no target take the attacker as theirs. */
	protected void func_190105_f() {
		LivingEntity attacker = this.field_75299_d.func_70643_av();
		if (attacker == null || this.field_75299_d.field_70170_p == null) return;
		double d = this.func_111175_f();
		AxisAlignedBB box = this.field_75299_d.func_174813_aQ().func_72314_b(d, 10.0D, d);
		for (MobEntity other : this.field_75299_d.field_70170_p.func_217357_a(this.field_75299_d.getClass(), box)) {
			if (other != this.field_75299_d && other.func_70638_az() == null && !other.func_184191_r(attacker)) {
				this.func_220793_a(other, attacker);
			}
		}
	}

	/** setAttackTarget: makes the alerted mob target the attacker. */
	protected void func_220793_a(MobEntity mobIn, LivingEntity targetIn) {
		mobIn.func_70624_b(targetIn);
	}
}
