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

	public CombatTracker(LivingEntity fighter) {
		this.fighter = fighter;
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
