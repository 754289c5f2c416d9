// Stand-in for GeckoLib 3: MolangParser, keeps the named Molang variables the mod sets.
package software.bernie.geckolib3.core.molang;

import java.util.HashMap;
import java.util.Map;

public class MolangParser {
	private final Map<String, Double> variables = new HashMap<>();

	public void setValue(String name, double value) {
		variables.put(name, value);
	}

	public double getValue(String name) {
		Double value = variables.get(name);
		return value == null ? 0.0D : value;
	}

	public Map<String, Double> getVariables() {
		return java.util.Collections.unmodifiableMap(variables);
	}
}
