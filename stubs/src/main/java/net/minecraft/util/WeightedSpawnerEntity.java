// Stand-in for Minecraft 1.16.5: WeightedSpawnerEntity (one weighted spawn entry of a mob spawner).
package net.minecraft.util;

import net.minecraft.nbt.CompoundNBT;

public class WeightedSpawnerEntity extends WeightedRandom.Item {
	private final CompoundNBT nbt;

	public WeightedSpawnerEntity() {
		super(1);
		this.nbt = new CompoundNBT();
		this.nbt.func_74778_a("id", "minecraft:pig");
	}

	public WeightedSpawnerEntity(CompoundNBT nbt) {
		this(nbt.func_150297_b("Weight", 99) ? nbt.func_74762_e("Weight") : 1, nbt.func_74775_l("Entity"));
	}

	public WeightedSpawnerEntity(int weight, CompoundNBT nbt) {
		super(weight);
		// Keeps id as given; the game rewrites it to namespace:path, or minecraft:pig if invalid.
		this.nbt = nbt;
	}

	/** toCompoundTag */
	public CompoundNBT func_185278_a() {
		CompoundNBT c = new CompoundNBT();
		c.func_218657_a("Entity", this.nbt);
		c.func_74768_a("Weight", this.field_76292_a);
		return c;
	}

	/** getNbt */
	public CompoundNBT func_185277_b() {
		return this.nbt;
	}
}
