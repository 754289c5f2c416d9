// Stand-in for Minecraft 1.16.5: VillagerData (a villager's type, profession and level, as one immutable value).
package net.minecraft.entity.merchant.villager;

public class VillagerData {
	private final String type;
	private final String profession;
	private final int level;

	public VillagerData(String type, String profession, int level) {
		this.type = type;
		this.profession = profession;
		this.level = Math.max(1, level);
	}
}
