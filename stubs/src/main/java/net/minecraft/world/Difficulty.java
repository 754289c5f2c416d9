// Stand-in for Minecraft 1.16.5: Difficulty (peaceful, easy, normal, hard).
package net.minecraft.world;

public enum Difficulty {
	PEACEFUL(0, "peaceful"), EASY(1, "easy"), NORMAL(2, "normal"), HARD(3, "hard");

	private final int id;
	private final String translationKey;

	private Difficulty(int id, String key) {
		this.id = id;
		this.translationKey = key;
	}

	public int func_151525_a() {
		return this.id;
	}

	public int getId() {
		return this.id;
	}

	public String func_151526_b() {
		return this.translationKey;
	}

	public static Difficulty func_151523_a(int id) {
		return values()[id % values().length];
	}

	public static Difficulty byId(int id) {
		return func_151523_a(id);
	}
}
