// Stand-in for Minecraft 1.16.5: Biome (category, generation and spawn settings).
package net.minecraft.world.biome;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Biome extends ForgeRegistryEntry<Biome> {
	private final Biome.Category category;
	private final BiomeGenerationSettings generationSettings;
	private final MobSpawnInfo mobSpawnInfo;

	public Biome(Biome.Category category) {
		this(category, null, null);
	}

	public Biome(Biome.Category category, BiomeGenerationSettings generationSettings, MobSpawnInfo mobSpawnInfo) {
		this.category = category;
		this.generationSettings = generationSettings;
		this.mobSpawnInfo = mobSpawnInfo;
	}

	public float func_225486_c(net.minecraft.util.math.BlockPos pos) {
		// Starts from a fixed 0.8 with no noise, while Minecraft starts from the biome's own base
		// temperature and adds a position noise above y 64.
		return pos.func_177956_o() > 64 ? 0.8F - (pos.func_177956_o() - 64) * 0.0016666667F : 0.8F;
	}

	public Biome.Category func_201856_r() {
		return this.category;
	}

	public Biome.Category getCategory() {
		return func_201856_r();
	}

	public BiomeGenerationSettings func_242440_e() {
		return this.generationSettings;
	}

	public MobSpawnInfo func_242433_b() {
		return this.mobSpawnInfo;
	}

	public static enum Category {
		NONE("none"), TAIGA("taiga"), EXTREME_HILLS("extreme_hills"), JUNGLE("jungle"), MESA("mesa"), PLAINS("plains"), SAVANNA("savanna"), ICY("icy"), THEEND("the_end"), BEACH("beach"), FOREST("forest"), OCEAN("ocean"), DESERT("desert"), RIVER("river"), SWAMP("swamp"), MUSHROOM("mushroom"), NETHER("nether");

		private final String name;

		private Category(String name) {
			this.name = name;
		}

		public String func_222352_a() {
			return this.name;
		}
	}
}
