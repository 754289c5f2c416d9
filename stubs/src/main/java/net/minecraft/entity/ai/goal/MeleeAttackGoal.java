// Stand-in for Minecraft 1.16.5: MeleeAttackGoal (walks to the attack target and hits it).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.EntityPredicates;

public class MeleeAttackGoal extends Goal {
	protected final CreatureEntity field_75441_b;
	private final double field_75440_e;
	private final boolean field_75437_f;
	protected int field_234037_i_;
	private int delayCounter;
	private long lastCheck;
	private Path path;

	public MeleeAttackGoal(CreatureEntity creature, double speedIn, boolean useLongMemory) {
		this.field_75441_b = creature;
		this.field_75440_e = speedIn;
		this.field_75437_f = useLongMemory;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	/** shouldExecute: at most once a second, a mob with a living target finds a path to it (or has it in reach). */
	@Override
	public boolean func_75250_a() {
		long time = this.field_75441_b.field_70170_p.func_82737_E();
		if (time - this.lastCheck < 20L) return false;
		this.lastCheck = time;
		LivingEntity target = this.field_75441_b.func_70638_az();
		if (target == null || !target.func_70089_S()) return false;
		this.path = this.field_75441_b.func_70661_as().func_75494_a(target, 0);
		return this.path != null || this.func_179512_a(target) >= this.field_75441_b.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
	}

	/** shouldContinueExecuting: while the target lives, and (with a short memory) while there is a path, (with a long one) while it is near home and no creative or spectating player. */
	@Override
	public boolean func_75253_b() {
		LivingEntity target = this.field_75441_b.func_70638_az();
		if (target == null || !target.func_70089_S()) return false;
		if (!this.field_75437_f) return !this.field_75441_b.func_70661_as().func_75500_f();
		if (!this.field_75441_b.func_213389_a(target.func_233580_cy_())) return false;
		return !(target instanceof PlayerEntity) || !target.func_175149_v() && !((PlayerEntity) target).func_184812_l_();
	}

	@Override
	public void func_75249_e() {
		this.field_75441_b.func_70661_as().func_75484_a(this.path, this.field_75440_e);
		this.field_75441_b.func_213395_q(true);
		this.delayCounter = 0;
		this.field_234037_i_ = 0;
	}

	/** resetTask: a target that may not be the AI's (a creative or spectating player) is dropped. */
	@Override
	public void func_75251_c() {
		if (!EntityPredicates.field_188444_d.test(this.field_75441_b.func_70638_az())) this.field_75441_b.func_70624_b(null);
		this.field_75441_b.func_213395_q(false);
		this.field_75441_b.func_70661_as().func_75499_g();
	}

	/** tick: the mob looks at its target, walks to it again every few ticks (more seldom when far), and hits it in reach. */
	@Override
	public void func_75246_d() {
		LivingEntity target = this.field_75441_b.func_70638_az();
		if (target == null) return;
		this.field_75441_b.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
		double distance = this.field_75441_b.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
		this.delayCounter = Math.max(this.delayCounter - 1, 0);
		if ((this.field_75437_f || this.field_75441_b.func_70635_at().func_75522_a(target)) && this.delayCounter <= 0) {
			this.delayCounter = 4 + this.field_75441_b.func_70681_au().nextInt(7) + (distance > 1024.0D ? 10 : distance > 256.0D ? 5 : 0);
			if (!this.field_75441_b.func_70661_as().func_75497_a(target, this.field_75440_e)) this.delayCounter += 15;
		}
		this.field_234037_i_ = Math.max(this.field_234037_i_ - 1, 0);
		this.func_190102_a(target, distance);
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
