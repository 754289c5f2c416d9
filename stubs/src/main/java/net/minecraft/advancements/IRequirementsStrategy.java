// Stand-in for Minecraft 1.16.5: IRequirementsStrategy (how criteria combine into requirements).
package net.minecraft.advancements;

import java.util.Collection;

public interface IRequirementsStrategy {
	/** AND: every criterion is its own requirement */
	IRequirementsStrategy field_223214_a_ = (criteria) -> {
		String[][] requirements = new String[criteria.size()][];
		int i = 0;
		for (String name : criteria) {
			requirements[i++] = new String[]{name};
		}
		return requirements;
	};
	/** OR: one requirement met by any criterion */
	IRequirementsStrategy field_223215_b_ = (criteria) -> new String[][]{criteria.toArray(new String[0])};

	String[][] createRequirements(Collection<String> criteria);
}
