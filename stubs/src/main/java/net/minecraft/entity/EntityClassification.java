// Stand-in for Minecraft 1.16.5: EntityClassification (spawn categories with their caps).
package net.minecraft.entity;

public enum EntityClassification {
	MONSTER("monster", 70, false, false, 128),
	CREATURE("creature", 10, true, true, 128),
	AMBIENT("ambient", 15, true, false, 128),
	WATER_CREATURE("water_creature", 5, true, false, 128),
	WATER_AMBIENT("water_ambient", 20, true, false, 64),
	MISC("misc", -1, true, true, 128);

	private final String name;
	private final int maxNumberOfCreature;
	private final boolean isPeacefulCreature;
	private final boolean isAnimal;
	private final int despawnDistance;

	EntityClassification(String name, int max, boolean peaceful, boolean animal, int despawnDistance) {
		this.name = name;
		this.maxNumberOfCreature = max;
		this.isPeacefulCreature = peaceful;
		this.isAnimal = animal;
		this.despawnDistance = despawnDistance;
	}

	public String func_220363_a() {
		return this.name;
	}

	public String getName() {
		return this.name;
	}

	public int func_75601_b() {
		return this.maxNumberOfCreature;
	}

	public int getMaxNumberOfCreature() {
		return this.maxNumberOfCreature;
	}

	public boolean func_75599_d() {
		return this.isPeacefulCreature;
	}

	public boolean func_75598_a() {
		return this.isAnimal;
	}

	public int func_233670_f_() {
		return this.despawnDistance;
	}

	public static EntityClassification func_220362_a(String name) {
		for (EntityClassification c : values()) if (c.name.equals(name)) return c;
		return null;
	}

	public static EntityClassification create(String enumName, String name, int max, boolean peaceful, boolean animal, int despawnDistance) {
		throw new IllegalStateException("Enum not extended");
	}
}
