// Stand-in for Minecraft 1.16.5: MeleeAttackGoal (walks to the attack target and hits it).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class MeleeAttackGoal extends Goal {
	protected final CreatureEntity field_75441_b;
	private final double field_75440_e;
	private final boolean field_75437_f;
	protected int field_234037_i_;

	public MeleeAttackGoal(CreatureEntity creature, double speedIn, boolean useLongMemory) {
		this.field_75441_b = creature;
		this.field_75440_e = speedIn;
		this.field_75437_f = useLongMemory;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = this.field_75441_b.func_70638_az();
		return target != null && target.func_70089_S();
	}

	@Override
	public boolean func_75253_b() {
		LivingEntity target = this.field_75441_b.func_70638_az();
		return target != null && target.func_70089_S() && this.field_75441_b.func_213389_a(target.func_233580_cy_());
	}

	@Override
	public void func_75249_e() {
		this.field_75441_b.func_213395_q(true);
		this.field_234037_i_ = 0;
	}

	@Override
	public void func_75251_c() {
		this.field_75441_b.func_213395_q(false);
		this.field_75441_b.func_70661_as().func_75499_g();
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = this.field_75441_b.func_70638_az();
		if (target == null) return;
		this.field_75441_b.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
		this.field_234037_i_ = Math.max(this.field_234037_i_ - 1, 0);
		this.func_190102_a(target, this.field_75441_b.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()));
	}

	protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
		if (distToEnemySqr <= this.func_179512_a(enemy) && this.field_234037_i_ <= 0) {
			this.func_234039_g_();
			this.field_75441_b.func_184609_a(net.minecraft.util.Hand.MAIN_HAND);
			this.field_75441_b.func_70652_k(enemy);
		}
	}

	protected void func_234039_g_() {
		this.field_234037_i_ = 20;
	}

	protected boolean func_234040_h_() {
		return this.field_234037_i_ <= 0;
	}

	protected int func_234041_j_() {
		return this.field_234037_i_;
	}

	protected int func_234042_k_() {
		return 20;
	}

	protected double func_179512_a(LivingEntity attackTarget) {
		return this.field_75441_b.func_213311_cf() * 2.0F * this.field_75441_b.func_213311_cf() * 2.0F + attackTarget.func_213311_cf();
	}
}
