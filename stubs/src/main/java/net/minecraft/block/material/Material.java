// Stand-in for Minecraft 1.16.5: Material (kind of a block: solid, liquid, flammable, replaceable...).
package net.minecraft.block.material;

/**
 * Holds a block material's map colour, its flags and its piston reaction, all set once by the
 * constructor and only read back by the getters. Minecraft has many more materials than the ones
 * defined here. It also has a tool-needed flag that this stub lacks, so `Material` here has no
 * getter for it.
 */
public final class Material {
	/** AIR */ public static final Material field_151579_a = new Material(MaterialColor.field_151660_b, false, false, false, false, false, true, PushReaction.NORMAL);
	/** ORGANIC (grass) */ public static final Material field_151577_b = new Material(MaterialColor.field_151661_c, false, true, true, true, false, false, PushReaction.NORMAL);
	/** EARTH (dirt) */ public static final Material field_151578_c = new Material(MaterialColor.field_151664_l, false, true, true, true, false, false, PushReaction.NORMAL);
	/** WOOD */ public static final Material field_151575_d = new Material(MaterialColor.field_151663_o, false, true, true, true, true, false, PushReaction.NORMAL);
	/** ROCK */ public static final Material field_151576_e = new Material(MaterialColor.field_151665_m, false, true, true, true, false, false, PushReaction.NORMAL);
	/** IRON */ public static final Material field_151573_f = new Material(MaterialColor.field_151668_h, false, true, true, true, false, false, PushReaction.NORMAL);
	/** WATER */ public static final Material field_151586_h = new Material(MaterialColor.field_151662_n, true, false, false, false, false, true, PushReaction.DESTROY);
	/** LAVA */ public static final Material field_151587_i = new Material(MaterialColor.field_151656_f, true, false, false, false, false, true, PushReaction.DESTROY);
	/** LEAVES */ public static final Material field_151584_j = new Material(MaterialColor.field_151669_i, false, true, true, false, true, false, PushReaction.DESTROY);
	/** PLANTS */ public static final Material field_151585_k = new Material(MaterialColor.field_151669_i, false, false, false, false, false, false, PushReaction.DESTROY);
	/** TALL_PLANTS */ public static final Material field_151582_l = new Material(MaterialColor.field_151669_i, false, false, false, false, true, true, PushReaction.DESTROY);
	/** WOOL */ public static final Material field_151580_n = new Material(MaterialColor.field_151659_e, false, true, true, true, true, false, PushReaction.NORMAL);
	/** FIRE */ public static final Material field_151581_o = new Material(MaterialColor.field_151660_b, false, false, false, false, false, true, PushReaction.DESTROY);
	/** SAND */ public static final Material field_151595_p = new Material(MaterialColor.field_151658_d, false, true, true, true, false, false, PushReaction.NORMAL);
	/** MISCELLANEOUS */ public static final Material field_151594_q = new Material(MaterialColor.field_151660_b, false, false, false, false, false, false, PushReaction.DESTROY);
	/** CARPET */ public static final Material field_151593_r = new Material(MaterialColor.field_151659_e, false, false, false, false, true, false, PushReaction.NORMAL);
	/** GLASS */ public static final Material field_151592_s = new Material(MaterialColor.field_151660_b, false, true, true, false, false, false, PushReaction.NORMAL);
	/** REDSTONE_LIGHT */ public static final Material field_151591_t = new Material(MaterialColor.field_151660_b, false, true, true, true, false, false, PushReaction.NORMAL);
	/** TNT */ public static final Material field_151590_u = new Material(MaterialColor.field_151656_f, false, true, true, false, true, false, PushReaction.NORMAL);
	/** ICE */ public static final Material field_151588_w = new Material(MaterialColor.field_151657_g, false, true, true, false, false, false, PushReaction.NORMAL);
	/** SNOW */ public static final Material field_151597_y = new Material(MaterialColor.field_151666_j, false, false, false, false, false, true, PushReaction.DESTROY);
	/** CACTUS */ public static final Material field_151570_A = new Material(MaterialColor.field_151669_i, false, true, true, false, false, false, PushReaction.DESTROY);
	/** GOURD */ public static final Material field_151572_C = new Material(MaterialColor.field_151669_i, false, true, true, true, false, false, PushReaction.DESTROY);
	/** CAKE */ public static final Material field_151568_F = new Material(MaterialColor.field_151660_b, false, true, true, false, false, false, PushReaction.DESTROY);
	/** WEB */ public static final Material field_151569_G = new Material(MaterialColor.field_151659_e, false, true, false, false, false, false, PushReaction.DESTROY);
	/** PISTON */ public static final Material field_76233_E = new Material(MaterialColor.field_151665_m, false, true, true, true, false, false, PushReaction.BLOCK);
	/** BARRIER */ public static final Material field_175972_I = new Material(MaterialColor.field_151660_b, false, true, true, true, false, false, PushReaction.BLOCK);

	private final MaterialColor color;
	private final boolean liquid;
	private final boolean solid;
	private final boolean blocksMovement;
	private final boolean opaque;
	private final boolean flammable;
	private final boolean replaceable;
	private final PushReaction pushReaction;

	/**
	 * Minecraft's constructor takes nine arguments, with an extra tool-needed boolean between
	 * opaque and flammable. Positional arguments written for the real class therefore do not line
	 * up with this eight-argument form.
	 */
	public Material(MaterialColor color, boolean liquid, boolean solid, boolean blocksMovement, boolean opaque, boolean flammable, boolean replaceable, PushReaction pushReaction) {
		this.color = color;
		this.liquid = liquid;
		this.solid = solid;
		this.blocksMovement = blocksMovement;
		this.opaque = opaque;
		this.flammable = flammable;
		this.replaceable = replaceable;
		this.pushReaction = pushReaction;
	}

	/** isLiquid */
	public boolean func_76224_d() { return liquid; }
	/** isSolid */
	public boolean func_76220_a() { return solid; }
	/** blocksMovement */
	public boolean func_76230_c() { return blocksMovement; }
	/** isFlammable */
	public boolean func_76217_h() { return flammable; }
	/** isReplaceable */
	public boolean func_76222_j() { return replaceable; }
	/** isOpaque */
	public boolean func_76218_k() { return opaque; }
	/** getPushReaction */
	public PushReaction func_186274_m() { return pushReaction; }
	/** getColor */
	public MaterialColor func_151565_r() { return color; }
}
