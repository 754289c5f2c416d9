// Stand-in for Minecraft 1.16.5: CombatTracker (the damage an entity took recently, for attackers and death messages).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class CombatTracker {
	private final List<Object[]> combatEntries = new ArrayList<Object[]>();
	private final LivingEntity fighter;
	private int lastDamageTime;
	private boolean takingDamage;
	private boolean inCombat;

	public CombatTracker(LivingEntity fighter) {
		this.fighter = fighter;
	}

	/** trackDamage: a hit (its source, the health before, the amount) is recorded; a hit from a living attacker starts a fight. */
	public void func_76122_a(DamageSource source, float healthBefore, float damage) {
		this.func_94549_h();
		this.combatEntries.add(new Object[] { source, healthBefore, damage });
		this.lastDamageTime = this.fighter.field_70173_aa;
		this.takingDamage = true;
		if (source.func_76346_g() instanceof LivingEntity && !this.inCombat && this.fighter.func_70089_S()) this.inCombat = true;
	}

	/** reset: the hits are forgotten once the fighter is dead, or has taken none for 100 ticks (300 in a fight). */
	public void func_94549_h() {
		int wait = this.inCombat ? 300 : 100;
		if (this.takingDamage && (!this.fighter.func_70089_S() || this.fighter.field_70173_aa - this.lastDamageTime > wait)) {
			this.takingDamage = false;
			this.inCombat = false;
			this.combatEntries.clear();
		}
	}

	/** getDeathMessage */
	public ITextComponent func_151521_b() {
		if (this.combatEntries.isEmpty()) {
			return new TranslationTextComponent("death.attack.generic", this.fighter.func_145748_c_());
		}
		DamageSource last = (DamageSource) this.combatEntries.get(this.combatEntries.size() - 1)[0];
		return last.func_151519_b(this.fighter);
	}

	/** getBestAttacker: the living attacker that dealt the most damage */
	@Nullable
	public LivingEntity func_94550_c() {
		Map<LivingEntity, Float> totals = new HashMap<LivingEntity, Float>();
		LivingEntity best = null;
		float bestDamage = 0.0F;
		for (Object[] e : this.combatEntries) {
			Entity src = ((DamageSource) e[0]).func_76346_g();
			if (src instanceof LivingEntity) {
				LivingEntity le = (LivingEntity) src;
				Float t = totals.get(le);
				float total = (t == null ? 0.0F : t) + (Float) e[2];
				totals.put(le, total);
				if (best == null || total > bestDamage) {
					best = le;
					bestDamage = total;
				}
			}
		}
		return best;
	}
}
