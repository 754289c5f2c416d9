// Stand-in for Minecraft 1.16.5: RenderType, a named render layer (vertex format, draw mode, states); one object per kind.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;

public abstract class RenderType extends RenderState {
	private static final Map<String, RenderType> CACHE = new HashMap<>();

	/**
	 * Vanilla also turns on smooth shading and the lightmap for these block layers and sorts the
	 * translucent ones; here the builder keeps its defaults for those, and makeType leaves sorting
	 * off.
	 */
	private static final RenderType SOLID = func_228632_a_("solid", DefaultVertexFormats.field_176600_a, 7, 2097152, State.func_228694_a_().func_228724_a_(field_228521_m_).func_228728_a_(true));
	private static final RenderType CUTOUT_MIPPED = func_228632_a_("cutout_mipped", DefaultVertexFormats.field_176600_a, 7, 131072, State.func_228694_a_().func_228724_a_(field_228521_m_).func_228728_a_(true));
	private static final RenderType CUTOUT = func_228632_a_("cutout", DefaultVertexFormats.field_176600_a, 7, 131072, State.func_228694_a_().func_228724_a_(field_228522_n_).func_228728_a_(true));
	private static final RenderType TRANSLUCENT = func_228632_a_("translucent", DefaultVertexFormats.field_176600_a, 7, 262144, State.func_228694_a_().func_228724_a_(field_228521_m_).func_228726_a_(field_228515_g_).func_228728_a_(true));
	private static final RenderType TRANSLUCENT_MOVING_BLOCK = func_228632_a_("translucent_moving_block", DefaultVertexFormats.field_176600_a, 7, 262144, State.func_228694_a_().func_228724_a_(field_228521_m_).func_228726_a_(field_228515_g_).func_228728_a_(false));
	private static final RenderType TRANSLUCENT_NO_CRUMBLING = func_228632_a_("translucent_no_crumbling", DefaultVertexFormats.field_176600_a, 7, 262144, State.func_228694_a_().func_228724_a_(field_228521_m_).func_228726_a_(field_228515_g_).func_228728_a_(false));
	private static final RenderType LEASH = func_228632_a_("leash", DefaultVertexFormats.field_227851_o_, 7, 256, State.func_228694_a_().func_228724_a_(field_228523_o_).func_228728_a_(false));
	private static final RenderType WATER_MASK = func_228632_a_("water_mask", DefaultVertexFormats.field_181705_e, 7, 256, State.func_228694_a_().func_228724_a_(field_228523_o_).func_228728_a_(false));
	private static final RenderType ENTITY_GLINT = func_228632_a_("entity_glint", DefaultVertexFormats.field_181707_g, 7, 256, State.func_228694_a_().func_228726_a_(field_228513_e_).func_228728_a_(false));
	private static final RenderType LIGHTNING = func_228632_a_("lightning", DefaultVertexFormats.field_181706_f, 7, 256, State.func_228694_a_().func_228726_a_(field_228512_d_).func_228728_a_(false));
	private static final RenderType TRIPWIRE = func_228632_a_("tripwire", DefaultVertexFormats.field_176600_a, 7, 262144, State.func_228694_a_().func_228724_a_(field_228521_m_).func_228726_a_(field_228515_g_).func_228728_a_(true));
	private static final RenderType LINES = func_228632_a_("lines", DefaultVertexFormats.field_181706_f, 1, 256, State.func_228694_a_().func_228726_a_(field_228515_g_).func_228728_a_(false));

	private final VertexFormat vertexFormat;
	private final int drawMode;
	private final int bufferSize;
	private final boolean useDelegate;
	private final boolean needsSorting;

	public RenderType(String nameIn, VertexFormat formatIn, int drawModeIn, int bufferSizeIn, boolean useDelegateIn, boolean needsSortingIn, Runnable setupTaskIn, Runnable clearTaskIn) {
		super(nameIn, setupTaskIn, clearTaskIn);
		this.vertexFormat = formatIn;
		this.drawMode = drawModeIn;
		this.bufferSize = bufferSizeIn;
		this.useDelegate = useDelegateIn;
		this.needsSorting = needsSortingIn;
	}

	/** getSolid */
	public static RenderType func_228639_c_() {
		return SOLID;
	}

	/** getCutoutMipped */
	public static RenderType func_228641_d_() {
		return CUTOUT_MIPPED;
	}

	/** getCutout */
	public static RenderType func_228643_e_() {
		return CUTOUT;
	}

	/** getTranslucent */
	public static RenderType func_228645_f_() {
		return TRANSLUCENT;
	}

	/** getTranslucentMovingBlock */
	public static RenderType func_228647_g_() {
		return TRANSLUCENT_MOVING_BLOCK;
	}

	/** getTranslucentNoCrumbling */
	public static RenderType func_228649_h_() {
		return TRANSLUCENT_NO_CRUMBLING;
	}

	/** getLeash */
	public static RenderType func_228651_i_() {
		return LEASH;
	}

	/** getWaterMask */
	public static RenderType func_228653_j_() {
		return WATER_MASK;
	}

	/** getEntityGlint */
	public static RenderType func_228655_k_() {
		return ENTITY_GLINT;
	}

	/** getLightning */
	public static RenderType func_228657_l_() {
		return LIGHTNING;
	}

	/** getTripwire */
	public static RenderType func_241715_r_() {
		return TRIPWIRE;
	}

	/** getLines */
	public static RenderType func_228659_m_() {
		return LINES;
	}

	/** getBlockRenderTypes */
	public static List<RenderType> func_228661_n_() {
		return Collections.unmodifiableList(Arrays.asList(SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT, TRIPWIRE));
	}

	/**
	 * Vanilla gives each kind its own mix of states (alpha test, cull, lightmap, overlay, diffuse
	 * lighting and more); here each kind gets only its texture, translucent blending when asked
	 * and the builder's defaults, and is always built with outline on.
	 */
	private static RenderType textured(String kind, ResourceLocation texture, boolean translucent) {
		String key = kind + "[" + texture + "]";
		RenderType type = CACHE.get(key);
		if (type == null) {
			State.Builder builder = State.func_228694_a_().func_228724_a_(new TextureState(texture, false, false));
			if (translucent) {
				builder = builder.func_228726_a_(field_228515_g_);
			}
			type = func_228632_a_(key, DefaultVertexFormats.field_227849_i_, 7, 256, builder.func_228728_a_(true));
			CACHE.put(key, type);
		}
		return type;
	}

	/** getArmorCutoutNoCull */
	public static RenderType func_228634_a_(ResourceLocation location) {
		return textured("armor_cutout_no_cull", location, false);
	}

	/** getEntitySolid */
	public static RenderType func_228638_b_(ResourceLocation location) {
		return textured("entity_solid", location, false);
	}

	/** getEntityCutout */
	public static RenderType func_228640_c_(ResourceLocation location) {
		return textured("entity_cutout", location, false);
	}

	/** getEntityCutoutNoCull(location, outline) */
	public static RenderType func_230167_a_(ResourceLocation location, boolean outline) {
		// The outline flag is ignored, as in the z-offset variant below; vanilla builds the type
		// with the flag given.
		return textured("entity_cutout_no_cull", location, false);
	}

	/** getEntityCutoutNoCull */
	public static RenderType func_228644_e_(ResourceLocation location) {
		return func_230167_a_(location, true);
	}

	/** getEntityCutoutNoCullZOffset(location, outline) */
	public static RenderType func_230168_b_(ResourceLocation location, boolean outline) {
		return textured("entity_cutout_no_cull_z_offset", location, false);
	}

	/** getEntityCutoutNoCullZOffset */
	public static RenderType func_239263_a_(ResourceLocation location) {
		return func_230168_b_(location, true);
	}

	/** getItemEntityTranslucentCull */
	public static RenderType func_239268_f_(ResourceLocation location) {
		return textured("item_entity_translucent_cull", location, true);
	}

	/** getEntityTranslucentCull */
	public static RenderType func_228647_g_(ResourceLocation location) {
		return textured("entity_translucent_cull", location, true);
	}

	/** getEntityTranslucent(location, outline) */
	public static RenderType func_230166_a_(ResourceLocation location, boolean outline) {
		return textured("entity_translucent", location, true);
	}

	/** getEntitySmoothCutout */
	public static RenderType func_228646_f_(ResourceLocation location) {
		return textured("entity_smooth_cutout", location, false);
	}

	/** getBeaconBeam */
	public static RenderType func_228637_a_(ResourceLocation location, boolean colorFlag) {
		return textured(colorFlag ? "beacon_beam_translucent" : "beacon_beam", location, colorFlag);
	}

	/** getEntityDecal */
	public static RenderType func_228648_g_(ResourceLocation location) {
		return textured("entity_decal", location, false);
	}

	/** getEntityNoOutline */
	public static RenderType func_228650_h_(ResourceLocation location) {
		return textured("entity_no_outline", location, true);
	}

	/** getEntityShadow */
	public static RenderType func_228652_i_(ResourceLocation location) {
		return textured("entity_shadow", location, true);
	}

	/** getEntityAlpha */
	public static RenderType func_228635_a_(ResourceLocation location, float refIn) {
		// refIn is ignored; vanilla uses it as the alpha test cutoff.
		return textured("entity_alpha", location, false);
	}

	/** getEyes */
	public static RenderType func_228654_j_(ResourceLocation location) {
		return textured("eyes", location, true);
	}

	/** getEnergySwirl */
	public static RenderType func_228636_a_(ResourceLocation location, float u, float v) {
		// u and v are ignored; vanilla offsets the texture by them.
		return textured("energy_swirl", location, true);
	}

	/** getOutline */
	public static RenderType func_228642_d_(ResourceLocation location) {
		return textured("outline", location, false);
	}

	/** getText */
	public static RenderType func_228658_l_(ResourceLocation location) {
		return textured("text", location, true);
	}

	/** makeType */
	public static Type func_228632_a_(String name, VertexFormat vertexFormat, int drawMode, int bufferSize, State renderState) {
		return func_228633_a_(name, vertexFormat, drawMode, bufferSize, false, false, renderState);
	}

	/** makeType (delegate, sorting) */
	public static Type func_228633_a_(String name, VertexFormat vertexFormat, int drawMode, int bufferSize, boolean useDelegate, boolean needsSorting, State renderState) {
		// Vanilla hands back an equal type it already made; this stub builds a new one on each
		// call, so only textured reuses types, through its cache.
		return new Type(name, vertexFormat, drawMode, bufferSize, useDelegate, needsSorting, renderState);
	}

	/** getVertexFormat */
	public VertexFormat func_228663_p_() {
		return this.vertexFormat;
	}

	/** getDrawMode */
	public int func_228664_q_() {
		return this.drawMode;
	}

	/** getBufferSize */
	public int func_228662_o_() {
		return this.bufferSize;
	}

	/** isUseDelegate */
	public boolean func_230041_s_() {
		return this.useDelegate;
	}

	/** getOutline */
	public Optional<RenderType> func_225612_r_() {
		// Always empty here; vanilla gives the outline type of textured types built to affect
		// outlines.
		return Optional.empty();
	}

	public static final class Type extends RenderType {
		private final State renderState;

		private Type(String name, VertexFormat format, int drawMode, int bufferSize, boolean useDelegate, boolean needsSorting, State renderState) {
			super(name, format, drawMode, bufferSize, useDelegate, needsSorting, () -> renderState.states.forEach(RenderState::func_228547_a_), () -> renderState.states.forEach(RenderState::func_228549_b_));
			this.renderState = renderState;
		}

		public State getState() {
			return renderState;
		}
	}

	public static final class State {
		final List<RenderState> states;
		private final boolean outline;

		private State(List<RenderState> states, boolean outline) {
			this.states = states;
			this.outline = outline;
		}

		/** getBuilder */
		public static Builder func_228694_a_() {
			return new Builder();
		}

		public List<RenderState> getStates() {
			return Collections.unmodifiableList(states);
		}

		public boolean isOutline() {
			return outline;
		}

		/**
		 * Vanilla's builder also holds alpha, depth, diffuse lighting, overlay, fog, layering,
		 * target, texturing, write mask and line states; this one has only these five plus any
		 * added through other.
		 */
		public static class Builder {
			private TextureState texture = field_228523_o_;
			private TransparencyState transparency = field_228510_b_;
			private ShadeModelState shadeModel = field_228519_k_;
			private LightmapState lightmap = field_228529_u_;
			private CullState cull = field_228534_z_;
			private final List<RenderState> others = new ArrayList<>();

			/** texture */
			public Builder func_228724_a_(TextureState state) {
				this.texture = state;
				return this;
			}

			/** transparency */
			public Builder func_228726_a_(TransparencyState state) {
				this.transparency = state;
				return this;
			}

			/** shadeModel */
			public Builder func_228723_a_(ShadeModelState state) {
				this.shadeModel = state;
				return this;
			}

			/** lightmap */
			public Builder func_228719_a_(LightmapState state) {
				this.lightmap = state;
				return this;
			}

			/** cull */
			public Builder func_228714_a_(CullState state) {
				this.cull = state;
				return this;
			}

			public Builder other(RenderState state) {
				this.others.add(state);
				return this;
			}

			/** build */
			public State func_228728_a_(boolean outline) {
				List<RenderState> list = new ArrayList<>(Arrays.asList(texture, transparency, shadeModel, lightmap, cull));
				list.addAll(others);
				return new State(list, outline);
			}
		}
	}
}
