// Stand-in for Minecraft 1.16.5: EntityAnchorArgument, the anchor (feet or eyes) an entity looks from.
package net.minecraft.command.arguments;

public class EntityAnchorArgument {
	public enum Type {
		FEET("feet"),
		EYES("eyes");

		private final String name;

		Type(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		/** getByName */
		public static Type func_201016_a(String name) {
			for (Type type : values()) {
				if (type.name.equals(name)) {
					return type;
				}
			}
			return null;
		}
	}
}
