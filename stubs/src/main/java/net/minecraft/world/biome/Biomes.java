// Stand-in for Minecraft 1.16.5: Biomes (registry keys of the vanilla biomes the mod names).
package net.minecraft.world.biome;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public abstract class Biomes {
	public static final RegistryKey<Biome> field_76771_b = key("ocean");
	public static final RegistryKey<Biome> field_76772_c = key("plains");
	public static final RegistryKey<Biome> field_76769_d = key("desert");
	public static final RegistryKey<Biome> field_76770_e = key("mountains");
	public static final RegistryKey<Biome> field_76767_f = key("forest");
	public static final RegistryKey<Biome> field_76768_g = key("taiga");
	public static final RegistryKey<Biome> field_76780_h = key("swamp");
	public static final RegistryKey<Biome> field_76781_i = key("river");
	public static final RegistryKey<Biome> field_76779_k = key("the_end");
	public static final RegistryKey<Biome> field_76775_o = key("snowy_mountains");
	public static final RegistryKey<Biome> field_76783_v = key("wooded_hills");
	public static final RegistryKey<Biome> field_76782_w = key("jungle");
	public static final RegistryKey<Biome> field_150599_m = key("wooded_badlands_plateau");
	public static final RegistryKey<Biome> field_150588_X = key("savanna_plateau");
	public static final RegistryKey<Biome> field_150587_Y = key("savanna");
	public static final RegistryKey<Biome> field_185444_T = key("modified_jungle");

	private static final Biome DEFAULT = new Biome(Biome.Category.PLAINS);
	private static final java.util.Map<RegistryKey<Biome>, Biome> LOADED = new java.util.LinkedHashMap<RegistryKey<Biome>, Biome>();

	private static RegistryKey<Biome> key(String name) {
		return RegistryKey.func_240903_a_(Registry.field_239720_u_, new ResourceLocation(name));
	}

	/** The biome every stand-in world reports: the loaded plains once biomes are loaded. */
	public static Biome defaultBiome() {
		Biome plains = LOADED.get(field_76772_c);
		return plains != null ? plains : DEFAULT;
	}

	/** The loaded biomes by key, in load order. */
	public static java.util.Map<RegistryKey<Biome>, Biome> loaded() {
		return java.util.Collections.unmodifiableMap(LOADED);
	}

	/**
	 * Minecraft's Biomes holds only registry keys. This lookup, like defaultBiome, loaded and
	 * loadAll, exists only here, and a key that is not loaded gives the plains placeholder, whose
	 * generation and spawn settings are null.
	 */
	public static Biome byKey(RegistryKey<Biome> key) {
		Biome b = LOADED.get(key);
		return b != null ? b : DEFAULT;
	}

	/** Builds each vanilla biome the stand-in knows, letting BiomeLoadingEvent listeners change its features and spawns (once). */
	public static synchronized void loadAll() {
		if (!LOADED.isEmpty()) return;
		Object[][] table = {
			{field_76771_b, Biome.Category.OCEAN}, {field_76772_c, Biome.Category.PLAINS}, {field_76769_d, Biome.Category.DESERT},
			{field_76770_e, Biome.Category.EXTREME_HILLS}, {field_76767_f, Biome.Category.FOREST}, {field_76768_g, Biome.Category.TAIGA},
			{field_76780_h, Biome.Category.SWAMP}, {field_76781_i, Biome.Category.RIVER}, {field_76779_k, Biome.Category.THEEND},
			{field_76775_o, Biome.Category.ICY}, {field_76783_v, Biome.Category.FOREST}, {field_76782_w, Biome.Category.JUNGLE},
			{field_150599_m, Biome.Category.MESA}, {field_150588_X, Biome.Category.SAVANNA}, {field_150587_Y, Biome.Category.SAVANNA},
			{field_185444_T, Biome.Category.JUNGLE}};
		for (Object[] row : table) {
			@SuppressWarnings("unchecked")
			RegistryKey<Biome> k = (RegistryKey<Biome>) row[0];
			Biome.Category category = (Biome.Category) row[1];
			// Each biome starts from empty builders, so it gets only what listeners add. Forge
			// fills these builders with the biome's vanilla features and spawns before it posts
			// the event.
			net.minecraftforge.common.world.BiomeGenerationSettingsBuilder gen = new net.minecraftforge.common.world.BiomeGenerationSettingsBuilder();
			net.minecraftforge.common.world.MobSpawnInfoBuilder spawns = new net.minecraftforge.common.world.MobSpawnInfoBuilder();
			net.minecraftforge.event.world.BiomeLoadingEvent event = new net.minecraftforge.event.world.BiomeLoadingEvent(k.func_240901_a_(), category, gen, spawns);
			net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
			Biome biome = new Biome(event.getCategory(), event.getGeneration().func_242508_a(), event.getSpawns().func_242577_b());
			biome.setRegistryName(k.func_240901_a_());
			LOADED.put(k, biome);
		}
	}
}
