// Stand-in for Minecraft 1.16.5: SoundEvents (the vanilla sounds the mod plays; named by field where the vanilla name is not known).
package net.minecraft.util;

public class SoundEvents {
	public static final SoundEvent field_187511_aA = register("field_187511_aA");
	public static final SoundEvent field_187531_aU = register("field_187531_aU");
	public static final SoundEvent field_187534_aX = register("field_187534_aX");
	public static final SoundEvent field_187537_bA = register("field_187537_bA");
	public static final SoundEvent field_187539_bB = register("field_187539_bB");
	public static final SoundEvent field_187561_bM = register("field_187561_bM");
	public static final SoundEvent field_187595_bc = register("field_187595_bc");
	public static final SoundEvent field_187604_bf = register("field_187604_bf");
	public static final SoundEvent field_187627_L = register("field_187627_L");
	public static final SoundEvent field_187632_cP = register("field_187632_cP");
	public static final SoundEvent field_187633_N = register("field_187633_N");
	public static final SoundEvent field_187636_O = register("field_187636_O");
	public static final SoundEvent field_187638_cR = register("field_187638_cR");
	public static final SoundEvent field_187645_R = register("field_187645_R");
	public static final SoundEvent field_187648_S = register("field_187648_S");
	public static final SoundEvent field_187651_T = register("field_187651_T");
	public static final SoundEvent field_187652_bv = register("field_187652_bv");
	public static final SoundEvent field_187654_U = register("field_187654_U");
	public static final SoundEvent field_187657_V = register("field_187657_V");
	public static final SoundEvent field_187686_e = register("field_187686_e");
	public static final SoundEvent field_187697_dL = register("field_187697_dL");
	public static final SoundEvent field_187700_dM = register("field_187700_dM");
	public static final SoundEvent field_187703_dN = register("field_187703_dN");
	public static final SoundEvent field_187709_dP = register("field_187709_dP");
	public static final SoundEvent field_187737_v = register("field_187737_v");
	public static final SoundEvent field_187739_dZ = register("field_187739_dZ");
	public static final SoundEvent field_187752_dd = register("field_187752_dd");
	public static final SoundEvent field_187754_de = register("entity.lightning_bolt.thunder");
	public static final SoundEvent field_187792_dx = register("field_187792_dx");
	public static final SoundEvent field_187797_fA = register("field_187797_fA");
	public static final SoundEvent field_187802_ec = register("field_187802_ec");
	public static final SoundEvent field_187805_fE = register("field_187805_fE");
	public static final SoundEvent field_187817_fK = register("field_187817_fK");
	public static final SoundEvent field_187819_fL = register("field_187819_fL");
	public static final SoundEvent field_187835_fT = register("field_187835_fT");
	public static final SoundEvent field_187849_gA = register("field_187849_gA");
	public static final SoundEvent field_187855_gD = register("field_187855_gD");
	public static final SoundEvent field_187873_gM = register("field_187873_gM");
	public static final SoundEvent field_187899_gZ = register("field_187899_gZ");
	public static final SoundEvent field_187904_gd = register("field_187904_gd");
	public static final SoundEvent field_187930_hd = register("field_187930_hd");
	public static final SoundEvent field_187934_hh = register("field_187934_hh");
	public static final SoundEvent field_187939_hm = register("field_187939_hm");
	public static final SoundEvent field_203818_az = register("field_203818_az");
	public static final SoundEvent field_219606_aE = register("field_219606_aE");
	public static final SoundEvent field_219608_aI = register("field_219608_aI");
	public static final SoundEvent field_219609_bA = register("field_219609_bA");
	public static final SoundEvent field_219616_bH = register("field_219616_bH");
	public static final SoundEvent field_232687_ie_ = register("field_232687_ie_");
	public static final SoundEvent field_232759_io_ = register("field_232759_io_");

	/**
	 * Unlike the game, which adds each sound to its sound-event registry under the sound's own id,
	 * this stub only builds the event and sets its registry name. Ids here are the field names
	 * lowercased, so most read minecraft:field_..., and only the thunder entry carries a dotted
	 * sound name.
	 */
	private static SoundEvent register(String name) {
		ResourceLocation rl = new ResourceLocation("minecraft", name.toLowerCase(java.util.Locale.ROOT));
		return new SoundEvent(rl).setRegistryName(rl);
	}
}
