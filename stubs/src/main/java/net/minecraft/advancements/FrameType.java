// Stand-in for Minecraft 1.16.5: FrameType (task, challenge or goal).
package net.minecraft.advancements;

public enum FrameType {
	TASK("task"),
	CHALLENGE("challenge"),
	GOAL("goal");

	/**
	 * Unlike Minecraft, no icon index or text format is kept.
	 */
	private final String name;

	FrameType(String nameIn) {
		this.name = nameIn;
	}

	/** getName */
	public String func_192307_a() {
		return this.name;
	}

	/** byName */
	public static FrameType func_192308_a(String nameIn) {
		for (FrameType frame : values()) {
			if (frame.name.equals(nameIn)) {
				return frame;
			}
		}
		throw new IllegalArgumentException("Unknown frame type '" + nameIn + "'");
	}
}
