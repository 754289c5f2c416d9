// Stand-in for Minecraft 1.16.5: AdvancementProgress (which criteria of an advancement a player has).
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvancementProgress implements Comparable<AdvancementProgress> {
	/** criteria: name -> obtained */
	private final Map<String, Boolean> criteria = new LinkedHashMap<>();
	private String[][] requirements = new String[0][];

	/** update: the criteria and requirements of the advancement */
	public void func_192099_a(Map<String, Criterion> criteriaIn, String[][] requirements) {
		this.criteria.keySet().retainAll(criteriaIn.keySet());
		for (String name : criteriaIn.keySet()) {
			this.criteria.putIfAbsent(name, Boolean.FALSE);
		}
		this.requirements = requirements;
	}

	/** isDone: every requirement has an obtained criterion */
	public boolean func_192105_a() {
		if (this.requirements.length == 0) {
			return false;
		}
		for (String[] requirement : this.requirements) {
			boolean met = false;
			for (String name : requirement) {
				if (Boolean.TRUE.equals(this.criteria.get(name))) {
					met = true;
					break;
				}
			}
			if (!met) {
				return false;
			}
		}
		return true;
	}

	/** hasProgress */
	public boolean func_192108_b() {
		return this.criteria.containsValue(Boolean.TRUE);
	}

	/** grantCriterion */
	public boolean func_192109_a(String criterionIn) {
		if (this.criteria.containsKey(criterionIn) && !this.criteria.get(criterionIn)) {
			this.criteria.put(criterionIn, Boolean.TRUE);
			return true;
		}
		return false;
	}

	/** revokeCriterion */
	public boolean func_192101_b(String criterionIn) {
		if (Boolean.TRUE.equals(this.criteria.get(criterionIn))) {
			this.criteria.put(criterionIn, Boolean.FALSE);
			return true;
		}
		return false;
	}

	/** getRemaningCriteria */
	public Iterable<String> func_192107_d() {
		List<String> list = new ArrayList<>();
		for (Map.Entry<String, Boolean> entry : this.criteria.entrySet()) {
			if (!entry.getValue()) {
				list.add(entry.getKey());
			}
		}
		return list;
	}

	/** getCompletedCriteria */
	public Iterable<String> func_192102_e() {
		List<String> list = new ArrayList<>();
		for (Map.Entry<String, Boolean> entry : this.criteria.entrySet()) {
			if (entry.getValue()) {
				list.add(entry.getKey());
			}
		}
		return list;
	}

	/** getPercent */
	public float func_192103_c() {
		if (this.criteria.isEmpty()) {
			return 0.0F;
		}
		int done = 0;
		for (Boolean b : this.criteria.values()) {
			if (b) {
				++done;
			}
		}
		// This counts obtained criteria over all criteria. Minecraft divides completed requirement
		// groups by the number of groups. With requirements [[a, b]] and only a obtained, this
		// gives 0.5 and Minecraft gives 1.0.
		return (float) done / (float) this.criteria.size();
	}

	@Override
	public int compareTo(AdvancementProgress other) {
		// Orders by this stub's percentage. Minecraft orders progress by the date a criterion was
		// first obtained.
		return Float.compare(this.func_192103_c(), other.func_192103_c());
	}

	@Override
	public String toString() {
		return "AdvancementProgress{criteria=" + this.criteria + "}";
	}
}
