/*
 * Models a named, axis-aligned rectangle of block columns in one dimension, with a colour and a
 * map of boolean flags keyed by name. Both constructors sort the corners so pos1 holds the minimum
 * and pos2 the maximum on each axis, and every containment test relies on that order. Static
 * helpers search a set of regions for those containing a block or an exact position. A matching
 * pair converts a collection to and from NBT grouped by dimension string, skipping regions whose
 * names start with temp_. Drawing is handed to RenderHelper.
 */
package com.evravan.nightmarecraft.anti_grief_regions;

import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.Vector2i;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Region {

	/**
	 * Resolved only when the constructor runs server side; elsewhere it stays null.
	 */
	public World world;
	public final ResourceLocation dimResLoc;
	public final String name;
	public final double midX, midZ;
	private final Vector2i pos1, pos2;
	private int color = 0x00FF00FF;
	/**
	 * Computed once from the field's initial value, because color is declared and initialised
	 * first, so later setColor calls never change it.
	 */
	public final float randomTextOffset = (color % 30) / 10f; // Offset for rendered text, derived from the initial color

	/**
	 * Filled with every Property default in the constructor, then overwritten by setProperty,
	 * baseRegion or NBT loading.
	 */
	private final Map<String, Boolean> properties = new HashMap<>();

	public Region(ResourceLocation dimResLoc, String name, Vector2i pos1, Vector2i pos2) {
		if (ServerHelper.isServerSide())
			world = ServerHelper.getWorld(dimResLoc);

		this.dimResLoc = dimResLoc;
		this.name = name;
		// Sorting each axis separately lets callers pass any two opposite corners: (5,-2) and
		// (1,7) become pos1 (1,-2) and pos2 (5,7).
		this.pos1 = new Vector2i(Math.min(pos1.getX(), pos2.getX()), Math.min(pos1.getZ(), pos2.getZ()));
		this.pos2 = new Vector2i(Math.max(pos1.getX(), pos2.getX()), Math.max(pos1.getZ(), pos2.getZ()));

		// Midpoint of the sorted integer bounds; x from 0 to 3 gives midX 1.5.
		midX = (getX2() + getX1()) / 2d;
		midZ = (getZ2() + getZ1()) / 2d;

		// Seeds a default for each Property so that getProperty finds an entry for it before
		// callers or NBT loading override it.
		initProperties();
	}

	/**
	 * Coordinates are floored to the containing block, so -0.5 becomes -1, not 0.
	 */
	public Region(ResourceLocation dimResLoc, String name, Vector3d pos1, Vector3d pos2) {
		// Only x and z are used; the y of both vectors is ignored.
		this(dimResLoc, name,
				new Vector2i((int) Math.floor(Math.min(pos1.func_82615_a(), pos2.func_82615_a())),
						(int) Math.floor(Math.min(pos1.func_82616_c(), pos2.func_82616_c()))),
				new Vector2i((int) Math.floor(Math.max(pos1.func_82615_a(), pos2.func_82615_a())),
						(int) Math.floor(Math.max(pos1.func_82616_c(), pos2.func_82616_c()))));
	}

	public static Region baseRegion(ResourceLocation dimResLoc, String name, Vector2i pos1, Vector2i pos2) {
		// Overlays the map from Property.getVisualOnlyProperties() on the defaults, so any
		// property absent from that map keeps its default.
		return new Region(dimResLoc, name, pos1, pos2).setProperties(Property.getVisualOnlyProperties());
	}

	private void initProperties() {
		for (Property p : Property.values())
			setProperty(p, p.defaultValue);
	}

	public Vector2i getPos1() {
		return pos1;
	}

	public Vector2i getPos2() {
		return pos2;
	}

	public double getMidX() {
		return midX;
	}

	public double getMidZ() {
		return midZ;
	}

	public int getX1() {
		return pos1.getX();
	}

	public int getX2() {
		return pos2.getX();
	}

	public int getZ1() {
		return pos1.getZ();
	}

	public int getZ2() {
		return pos2.getZ();
	}

	/**
	 * Uses the entity's exact position, so the fractional bounds check applies rather than the
	 * block check.
	 */
	public boolean isInside(Entity entity) {
		return isInside(entity.func_213303_ch());
	}

	/**
	 * Bounds are inclusive on both ends, so a region from x 0 to 2 contains blocks 0, 1 and 2;
	 * height is never checked.
	 */
	public boolean isInside(BlockPos pos) {
		return (pos.func_177958_n() >= getX1() && pos.func_177958_n() <= getX2()
				&& pos.func_177952_p() >= getZ1() && pos.func_177952_p() <= getZ2());
	}

	/**
	 * The +1 moves the upper bound to the far face of the last block: for x from 0 to 2, any x
	 * from 0.0 through 3.0 counts as inside.
	 */
	public boolean isInside(Vector3d pos) {
		return (pos.func_82615_a()      >= getX1()     && pos.func_82615_a()      <= getX2() + 1
				&& pos.func_82616_c() >= getZ1()     && pos.func_82616_c() <= getZ2() + 1);
	}

	public String getName() {
		return name;
	}

	public ResourceLocation getDimResLoc() {
		return dimResLoc;
	}

	@Override
	public String toString() {
		return "[Region:" + getName() + " dim:" + getDimResLoc().toString()
				+ "  minX:" + getX1() + " minZ:" + getZ1() + " maxX:" + getX2()
				+ " maxZ:" + getZ2() + "]";
	}

	public Region setColor(int color) {
		this.color = color;
		return this;
	}

	public int getColor() {
		return color;
	}

	public float getRandomTextOffset() {
		return randomTextOffset;
	}

	public boolean getProperty(Property property) {
		return getProperty(property.toString());
	}

	/**
	 * Looks the name up in lowercase form.
	 */
	public boolean getProperty(String propertyName) {
		return properties.get(propertyName.toLowerCase());
	}

	public Region setProperty(Property property, boolean value) {
		return setProperty(property.toString(), value);
	}

	/**
	 * Stores the name exactly as given; names outside Property are accepted and saved to NBT like
	 * the others.
	 */
	public Region setProperty(String propertyName, boolean value) {
		properties.put(propertyName, value);

		return this;
	}

	public Region setProperties(Map<Property, Boolean> properties) {
		for (Map.Entry<Property, Boolean> entry : properties.entrySet()) {
			setProperty(entry.getKey(), entry.getValue());
		}

		return this;
	}

	public void render(MatrixStack stack) {
		RenderHelper.renderRegion(stack, this);
	}

	/**
	 * Returns the first match in the set's iteration order, so with overlapping regions in a
	 * HashSet the winner is not fixed; null when no region contains the block.
	 */
	public static Region getRegionFromSet(Set<Region> set, BlockPos pos) {
		for (Region region : set) {
			if (region.isInside(pos))
				return region;
		}

		return null;
	}

	public static Region getRegionFromSet(Set<Region> set, Vector3d vec) {
		for (Region region : set) {
			if (region.isInside(vec))
				return region;
		}

		return null;
	}
	
	/**
	 * Collects every containing region, so overlaps are all reported; an empty set means no match.
	 */
	public static Set<Region> getRegionsFromSet(Set<Region> set, BlockPos pos) {
		Set<Region> metRegions = new HashSet<>();
		
		for (Region region : set) {
			if (region.isInside(pos))
				metRegions.add(region);
		}

		return metRegions;
	}
	
	public static Set<Region> getRegionsFromSet(Set<Region> set, Vector3d vec) {
		Set<Region> metRegions = new HashSet<>();
		
		for (Region region : set) {
			if (region.isInside(vec))
				metRegions.add(region);
		}

		return metRegions;
	}

	/**
	 * One list per dimension string; each entry is a compound holding name, color, x1, z1, x2, z2
	 * and a properties compound of booleans.
	 */
	public static CompoundNBT regionsToNBT(Collection<Region> regions) {
		CompoundNBT nbtRegions = new CompoundNBT();

		for (Region region : regions) {
			// The prefix check ignores case here, so TEMP_a is skipped as well.
			if (region.getName().toLowerCase().startsWith("temp_")) // Do not store temp regions
				continue;

			String dimResLocString = region.getDimResLoc().toString();

			// Creates the dimension's list on first use, then reads it back so later regions of
			// the same dimension append to the same list.
			if (!nbtRegions.func_74764_b(dimResLocString))
				nbtRegions.func_218657_a(dimResLocString, new ListNBT());

			ListNBT dimRegionsList = (ListNBT) nbtRegions.func_74781_a(dimResLocString);

			CompoundNBT regionData = new CompoundNBT();

			regionData.func_74778_a("name", region.getName());
			regionData.func_74768_a("color", region.getColor());

			regionData.func_74768_a("x1", region.getX1());
			regionData.func_74768_a("z1", region.getZ1());
			regionData.func_74768_a("x2", region.getX2());
			regionData.func_74768_a("z2", region.getZ2());

			CompoundNBT regionProperties = new CompoundNBT();

			for (Map.Entry<String, Boolean> propertyEntry : region.properties.entrySet()) {
				regionProperties.func_74757_a(propertyEntry.getKey(), propertyEntry.getValue());
			}

			regionData.func_218657_a("properties", regionProperties);

			dimRegionsList.add(regionData);
		}

		return nbtRegions;
	}

	public static Set<Region> regionsFromNBT(CompoundNBT nbt) {
		Set<Region> regions = new HashSet<>();

		for (String dimResLocString : nbt.func_150296_c()) {
			ListNBT dimRegions = nbt.func_150295_c(dimResLocString, 10);
			for (INBT regionData : dimRegions) {
				CompoundNBT regionNBT = (CompoundNBT) regionData;
				// Entries whose stored name starts with temp_ are dropped.
				if (regionNBT.func_74779_i("name").startsWith("temp_")) // Do not load temp regions
					continue;
				
				// Goes through the normal constructor, so the world is resolved server side, the
				// corners are sorted again and defaults are seeded before the saved colour and
				// flags apply.
				Region region = new Region(new ResourceLocation(dimResLocString), regionNBT.func_74779_i("name"), new Vector2i(regionNBT.func_74762_e("x1"), regionNBT.func_74762_e("z1")), new Vector2i(regionNBT.func_74762_e("x2"), regionNBT.func_74762_e("z2"))).setColor(regionNBT.func_74762_e("color"));

				CompoundNBT regionProperties = regionNBT.func_74775_l("properties");

				// Flags missing from the saved compound keep their defaults.
				for (String propertyString : regionProperties.func_150296_c()) {
					region.setProperty(propertyString, regionProperties.func_74767_n(propertyString));
				}

				regions.add(region);
			}
		}

		return regions;
	}

}
