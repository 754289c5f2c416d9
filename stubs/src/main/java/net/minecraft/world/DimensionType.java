// Stand-in for Minecraft 1.16.5: DimensionType (properties of a kind of dimension; the vanilla keys and the overworld type).
package net.minecraft.world;

import java.io.File;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class DimensionType {
	public static final RegistryKey<DimensionType> field_235999_c_ = RegistryKey.func_240903_a_(Registry.field_239698_ad_, new ResourceLocation("overworld"));
	public static final RegistryKey<DimensionType> field_236000_d_ = RegistryKey.func_240903_a_(Registry.field_239698_ad_, new ResourceLocation("the_nether"));
	public static final RegistryKey<DimensionType> field_236001_e_ = RegistryKey.func_240903_a_(Registry.field_239698_ad_, new ResourceLocation("the_end"));
	public static final DimensionType field_236004_h_ = new DimensionType(true, false, false, 256, 0.0D);
	public static final DimensionType field_236005_i_ = new DimensionType(false, true, true, 128, 8.0D);
	public static final DimensionType field_236006_j_ = new DimensionType(false, false, false, 256, 1.0D);

	private final boolean hasSkyLight;
	private final boolean hasCeiling;
	private final boolean ultrawarm;
	private final int logicalHeight;
	private final double coordinateScale;

	public DimensionType(boolean hasSkyLight, boolean hasCeiling, boolean ultrawarm, int logicalHeight, double coordinateScale) {
		this.hasSkyLight = hasSkyLight;
		this.hasCeiling = hasCeiling;
		this.ultrawarm = ultrawarm;
		this.logicalHeight = logicalHeight;
		// A scale of 0 is stored as 1 in this stub, while Minecraft's DimensionType keeps the
		// scale it is given.
		this.coordinateScale = coordinateScale == 0.0D ? 1.0D : coordinateScale;
	}

	/** The host's full form (NMCCloudRenderHandler extends DimensionType through it); the stand-in keeps the sky, ceiling, heat, height and scale. */
	protected DimensionType(java.util.OptionalLong fixedTime, boolean hasSkyLight, boolean hasCeiling, boolean ultrawarm, boolean natural, double coordinateScale, boolean piglinSafe, boolean bedWorks, boolean respawnAnchorWorks, boolean hasRaids, int logicalHeight, ResourceLocation infiniburn, ResourceLocation effects, float ambientLight) {
		// A logical height of 0 becomes 256 in this stub, unlike Minecraft, which stores the
		// height as given.
		this(hasSkyLight, hasCeiling, ultrawarm, logicalHeight == 0 ? 256 : logicalHeight, coordinateScale);
	}

	public static File func_236031_a_(RegistryKey<World> dimensionKey, File worldFolder) {
		if (dimensionKey == World.field_234918_g_) return worldFolder;
		if (dimensionKey == World.field_234920_i_) return new File(worldFolder, "DIM1");
		if (dimensionKey == World.field_234919_h_) return new File(worldFolder, "DIM-1");
		ResourceLocation loc = dimensionKey.func_240901_a_();
		return new File(worldFolder, "dimensions/" + loc.func_110624_b() + "/" + loc.func_110623_a());
	}

	public boolean func_218272_d() {
		return this.hasSkyLight;
	}

	public boolean func_236037_d_() {
		return this.hasCeiling;
	}

	public boolean func_236040_e_() {
		return this.ultrawarm;
	}

	public boolean func_236043_f_() {
		return !this.ultrawarm && this.hasSkyLight;
	}

	public int func_241513_m_() {
		return this.logicalHeight;
	}

	public double func_242724_f() {
		return this.coordinateScale;
	}
}
