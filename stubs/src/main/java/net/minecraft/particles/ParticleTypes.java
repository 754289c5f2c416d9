// Stand-in for Minecraft 1.16.5: ParticleTypes (the vanilla particle types the mod spawns, registered with Forge; named by field where the vanilla name is not known).
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
	public static final ParticleType<ItemParticleData> field_197591_B = register("item", new ParticleType<ItemParticleData>(false, ItemParticleData.field_197557_a));
	public static final BasicParticleType field_197593_D = register("field_197593_d", new BasicParticleType(false));
	public static final BasicParticleType field_197594_E = register("large_smoke", new BasicParticleType(false));
	public static final BasicParticleType field_197595_F = register("lava", new BasicParticleType(false));
	public static final BasicParticleType field_197597_H = register("note", new BasicParticleType(false));
	public static final BasicParticleType field_197598_I = register("poof", new BasicParticleType(false));
	public static final BasicParticleType field_197599_J = register("portal", new BasicParticleType(false));
	public static final BasicParticleType field_197601_L = register("smoke", new BasicParticleType(false));
	public static final BasicParticleType field_197607_R = register("field_197607_r", new BasicParticleType(false));
	public static final BasicParticleType field_197610_c = register("barrier", new BasicParticleType(false));
	public static final ParticleType<BlockParticleData> field_197611_d = register("block", new ParticleType<BlockParticleData>(false, BlockParticleData.field_197585_a));
	public static final BasicParticleType field_197612_e = register("bubble", new BasicParticleType(false));
	public static final BasicParticleType field_197613_f = register("cloud", new BasicParticleType(false));
	public static final BasicParticleType field_197614_g = register("crit", new BasicParticleType(false));
	public static final BasicParticleType field_197616_i = register("dragon_breath", new BasicParticleType(false));
	public static final ParticleType<RedstoneParticleData> field_197619_l = register("dust", new ParticleType<RedstoneParticleData>(false, RedstoneParticleData.field_197565_b));
	public static final BasicParticleType field_197622_o = register("enchanted_hit", new BasicParticleType(false));
	public static final BasicParticleType field_197623_p = register("enchant", new BasicParticleType(false));
	public static final BasicParticleType field_197624_q = register("end_rod", new BasicParticleType(false));
	/**
	 * Both explosion types are registered with alwaysShow false here; vanilla registers them with
	 * true.
	 */
	public static final BasicParticleType field_197626_s = register("explosion_emitter", new BasicParticleType(false));
	public static final BasicParticleType field_197627_t = register("explosion", new BasicParticleType(false));
	public static final BasicParticleType field_197629_v = register("firework", new BasicParticleType(false));
	public static final BasicParticleType field_197631_x = register("flame", new BasicParticleType(false));
	public static final BasicParticleType field_197632_y = register("flash", new BasicParticleType(false));
	public static final BasicParticleType field_197633_z = register("happy_villager", new BasicParticleType(false));
	public static final BasicParticleType field_203219_V = register("field_203219_v", new BasicParticleType(false));
	public static final BasicParticleType field_205167_W = register("field_205167_w", new BasicParticleType(false));
	public static final BasicParticleType field_218417_ae = register("field_218417_ae", new BasicParticleType(false));
	public static final BasicParticleType field_239811_B_ = register("soul_fire_flame", new BasicParticleType(false));
	public static final BasicParticleType field_239812_C_ = register("soul", new BasicParticleType(false));

	private static <T extends ParticleType<?>> T register(String name, T type) {
		type.setRegistryName(new ResourceLocation("minecraft", name));
		ForgeRegistries.PARTICLE_TYPES.register(type);
		return type;
	}
}
