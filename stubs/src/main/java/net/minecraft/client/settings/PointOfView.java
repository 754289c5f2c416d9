// Stand-in for Minecraft 1.16.5: PointOfView, the camera perspective.
package net.minecraft.client.settings;

public enum PointOfView {
	FIRST_PERSON(true, false), THIRD_PERSON_BACK(false, false), THIRD_PERSON_FRONT(false, true);

	private final boolean firstPerson;
	private final boolean swapped;

	PointOfView(boolean firstPerson, boolean swapped) {
		this.firstPerson = firstPerson;
		this.swapped = swapped;
	}

	/** func_243192_a: is first person */
	public boolean func_243192_a() {
		return firstPerson;
	}

	/** func_243193_b: is front view */
	public boolean func_243193_b() {
		return swapped;
	}

	/** func_243194_c: next perspective */
	public PointOfView func_243194_c() {
		return values()[(ordinal() + 1) % values().length];
	}
}
