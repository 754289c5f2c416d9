// Stand-in for Minecraft 1.16.5: Fluids (the vanilla fluids).
package net.minecraft.fluid;

/**
 * Registers through the Forge fluid registry here; the game uses the vanilla registry.
 */
public class Fluids {
	/** EMPTY */
	public static final Fluid field_204541_a = register("empty", new EmptyFluid());
	/** FLOWING_WATER */
	public static final FlowingFluid field_207212_b = register("flowing_water", new WaterFluid.Flowing());
	/** WATER */
	public static final FlowingFluid field_204546_a = register("water", new WaterFluid.Source());
	/** FLOWING_LAVA */
	public static final FlowingFluid field_207213_d = register("flowing_lava", new LavaFluid.Flowing());
	/** LAVA */
	public static final FlowingFluid field_204547_b = register("lava", new LavaFluid.Source());

	private static <T extends Fluid> T register(String key, T fluid) {
		fluid.setRegistryName("minecraft", key);
		net.minecraftforge.registries.ForgeRegistries.FLUIDS.register(fluid);
		return fluid;
	}
}
