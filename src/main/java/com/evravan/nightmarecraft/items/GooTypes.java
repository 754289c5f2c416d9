/*
 * Declares ninety goo types in one Forge deferred register under the nightmarecraft namespace,
 * split by name prefix into blood, black_goo and green_goo groups of thirty entries each. Every
 * group has the same layout: sixteen numbered variants, six big scratches, five huge pools and
 * three large pools. Each entry pairs a lowercase registry path with a supplier that builds a
 * GooType from the same two arguments, 16 and 16. Nothing is constructed when this class loads.
 * The register must be attached to a mod event bus, and the suppliers run only when the GooType
 * registry event fires, after which each field holds its instance.
 */
package com.evravan.nightmarecraft.items;

import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;

public class GooTypes {
	/**
	 * The register is keyed to the GooType class, so a registry for that type has to exist when
	 * registration runs. The string is the namespace, so each path below becomes
	 * nightmarecraft:<path>; for example, blood1 becomes nightmarecraft:blood1. The fields below
	 * all call into this one, which works because static initialisers run in declaration order and
	 * this field comes first.
	 */
	public static final DeferredRegister<GooType> GOOS = DeferredRegister.create(GooType.class, "nightmarecraft");

	/**
	 * Each register call only records the path and supplier and returns a RegistryObject that
	 * stays empty until the registry event; calling get() on it before then fails. Paths must be
	 * unique within this register and contain only characters ResourceLocation accepts for a path,
	 * such as lowercase letters, digits and underscores; registering a path twice throws. The
	 * lambda builds a new GooType for every entry, so no two entries share an instance.
	 */
	public static final RegistryObject<GooType> BLOOD1 = GOOS.register("blood1", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD2 = GOOS.register("blood2", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD3 = GOOS.register("blood3", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD4 = GOOS.register("blood4", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD5 = GOOS.register("blood5", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD6 = GOOS.register("blood6", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD7 = GOOS.register("blood7", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD8 = GOOS.register("blood8", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD9 = GOOS.register("blood9", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD10 = GOOS.register("blood10", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD11 = GOOS.register("blood11", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD12 = GOOS.register("blood12", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD13 = GOOS.register("blood13", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD14 = GOOS.register("blood14", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD15 = GOOS.register("blood15", () -> new GooType(16, 16));
	/**
	 * The plain numbered run stops at 16. Nothing generates these fields in a loop, so adding a
	 * variant means adding both a new field and a new path here.
	 */
	public static final RegistryObject<GooType> BLOOD16 = GOOS.register("blood16", () -> new GooType(16, 16));
	/**
	 * Scratch variants are numbered 1 to 6 on their own, so blood_big_scratch1 and blood1 are
	 * separate registry entries with separate fields.
	 */
	public static final RegistryObject<GooType> BLOOD_BIG_SCRATCH1 = GOOS.register("blood_big_scratch1", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD_BIG_SCRATCH2 = GOOS.register("blood_big_scratch2", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD_BIG_SCRATCH3 = GOOS.register("blood_big_scratch3", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD_BIG_SCRATCH4 = GOOS.register("blood_big_scratch4", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD_BIG_SCRATCH5 = GOOS.register("blood_big_scratch5", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD_BIG_SCRATCH6 = GOOS.register("blood_big_scratch6", () -> new GooType(16, 16));
	/**
	 * Huge pools run from 1 to 5. Together with the 16 plain and 6 scratch entries above and the 3
	 * large pools below, that gives 16 + 6 + 5 + 3 = 30 entries for the blood group.
	 */
	public static final RegistryObject<GooType> BLOOD_HUGE_POOL1 = GOOS.register("blood_huge_pool1", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD_HUGE_POOL2 = GOOS.register("blood_huge_pool2", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD_HUGE_POOL3 = GOOS.register("blood_huge_pool3", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD_HUGE_POOL4 = GOOS.register("blood_huge_pool4", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD_HUGE_POOL5 = GOOS.register("blood_huge_pool5", () -> new GooType(16, 16));
	/**
	 * Large pools run from 1 to 3, which completes the blood group's thirty entries.
	 */
	public static final RegistryObject<GooType> BLOOD_LARGE_POOL1 = GOOS.register("blood_large_pool1", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD_LARGE_POOL2 = GOOS.register("blood_large_pool2", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLOOD_LARGE_POOL3 = GOOS.register("blood_large_pool3", () -> new GooType(16, 16));

	/**
	 * The black goo group repeats the blood group's thirty suffixes one for one under the
	 * black_goo prefix, and every entry again passes 16, 16. Any code that builds a path from a
	 * prefix plus one of these suffixes can count on all three prefixes having the same set.
	 */
	public static final RegistryObject<GooType> BLACK_GOO1 = GOOS.register("black_goo1", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO2 = GOOS.register("black_goo2", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO3 = GOOS.register("black_goo3", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO4 = GOOS.register("black_goo4", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO5 = GOOS.register("black_goo5", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO6 = GOOS.register("black_goo6", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO7 = GOOS.register("black_goo7", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO8 = GOOS.register("black_goo8", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO9 = GOOS.register("black_goo9", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO10 = GOOS.register("black_goo10", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO11 = GOOS.register("black_goo11", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO12 = GOOS.register("black_goo12", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO13 = GOOS.register("black_goo13", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO14 = GOOS.register("black_goo14", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO15 = GOOS.register("black_goo15", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO16 = GOOS.register("black_goo16", () -> new GooType(16, 16));
	/**
	 * Black scratches run from 1 to 6, matching the blood scratch count.
	 */
	public static final RegistryObject<GooType> BLACK_GOO_BIG_SCRATCH1 = GOOS.register("black_goo_big_scratch1", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO_BIG_SCRATCH2 = GOOS.register("black_goo_big_scratch2", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO_BIG_SCRATCH3 = GOOS.register("black_goo_big_scratch3", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO_BIG_SCRATCH4 = GOOS.register("black_goo_big_scratch4", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO_BIG_SCRATCH5 = GOOS.register("black_goo_big_scratch5", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO_BIG_SCRATCH6 = GOOS.register("black_goo_big_scratch6", () -> new GooType(16, 16));
	/**
	 * Black huge pools run from 1 to 5 and large pools from 1 to 3, again matching the blood
	 * group.
	 */
	public static final RegistryObject<GooType> BLACK_GOO_HUGE_POOL1 = GOOS.register("black_goo_huge_pool1", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO_HUGE_POOL2 = GOOS.register("black_goo_huge_pool2", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO_HUGE_POOL3 = GOOS.register("black_goo_huge_pool3", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO_HUGE_POOL4 = GOOS.register("black_goo_huge_pool4", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO_HUGE_POOL5 = GOOS.register("black_goo_huge_pool5", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO_LARGE_POOL1 = GOOS.register("black_goo_large_pool1", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO_LARGE_POOL2 = GOOS.register("black_goo_large_pool2", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> BLACK_GOO_LARGE_POOL3 = GOOS.register("black_goo_large_pool3", () -> new GooType(16, 16));

	/**
	 * The green goo group follows the same thirty-entry layout under the green_goo prefix, so all
	 * three groups stay in step; a suffix added to one group is not added to the others
	 * automatically.
	 */
	public static final RegistryObject<GooType> GREEN_GOO1 = GOOS.register("green_goo1", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO2 = GOOS.register("green_goo2", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO3 = GOOS.register("green_goo3", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO4 = GOOS.register("green_goo4", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO5 = GOOS.register("green_goo5", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO6 = GOOS.register("green_goo6", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO7 = GOOS.register("green_goo7", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO8 = GOOS.register("green_goo8", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO9 = GOOS.register("green_goo9", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO10 = GOOS.register("green_goo10", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO11 = GOOS.register("green_goo11", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO12 = GOOS.register("green_goo12", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO13 = GOOS.register("green_goo13", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO14 = GOOS.register("green_goo14", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO15 = GOOS.register("green_goo15", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO16 = GOOS.register("green_goo16", () -> new GooType(16, 16));
	/**
	 * Green scratches run from 1 to 6.
	 */
	public static final RegistryObject<GooType> GREEN_GOO_BIG_SCRATCH1 = GOOS.register("green_goo_big_scratch1", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO_BIG_SCRATCH2 = GOOS.register("green_goo_big_scratch2", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO_BIG_SCRATCH3 = GOOS.register("green_goo_big_scratch3", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO_BIG_SCRATCH4 = GOOS.register("green_goo_big_scratch4", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO_BIG_SCRATCH5 = GOOS.register("green_goo_big_scratch5", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO_BIG_SCRATCH6 = GOOS.register("green_goo_big_scratch6", () -> new GooType(16, 16));
	/**
	 * Green huge pools run from 1 to 5.
	 */
	public static final RegistryObject<GooType> GREEN_GOO_HUGE_POOL1 = GOOS.register("green_goo_huge_pool1", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO_HUGE_POOL2 = GOOS.register("green_goo_huge_pool2", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO_HUGE_POOL3 = GOOS.register("green_goo_huge_pool3", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO_HUGE_POOL4 = GOOS.register("green_goo_huge_pool4", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO_HUGE_POOL5 = GOOS.register("green_goo_huge_pool5", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO_LARGE_POOL1 = GOOS.register("green_goo_large_pool1", () -> new GooType(16, 16));
	public static final RegistryObject<GooType> GREEN_GOO_LARGE_POOL2 = GOOS.register("green_goo_large_pool2", () -> new GooType(16, 16));
	/**
	 * This is the ninetieth path, with thirty per group. Because registry paths must stay unique,
	 * any new group needs a prefix that does not collide with blood, black_goo or green_goo plus
	 * an existing suffix.
	 */
	public static final RegistryObject<GooType> GREEN_GOO_LARGE_POOL3 = GOOS.register("green_goo_large_pool3", () -> new GooType(16, 16));
}
