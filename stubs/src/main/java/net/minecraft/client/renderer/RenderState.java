// Stand-in for Minecraft 1.16.5: RenderState, a named GL state with its setup and clear actions.
package net.minecraft.client.renderer;

import java.util.Optional;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.util.ResourceLocation;

/**
 * The transparency states here only switch blending on and off, whereas vanilla also sets each
 * one's blend function.
 */
public abstract class RenderState {
	/** NO_TRANSPARENCY */
	public static final TransparencyState field_228510_b_ = new TransparencyState("no_transparency", RenderSystem::disableBlend, () -> {
	});
	/** ADDITIVE_TRANSPARENCY */
	public static final TransparencyState field_228511_c_ = new TransparencyState("additive_transparency", RenderSystem::enableBlend, RenderSystem::disableBlend);
	/** LIGHTNING_TRANSPARENCY */
	public static final TransparencyState field_228512_d_ = new TransparencyState("lightning_transparency", RenderSystem::enableBlend, RenderSystem::disableBlend);
	/** GLINT_TRANSPARENCY */
	public static final TransparencyState field_228513_e_ = new TransparencyState("glint_transparency", RenderSystem::enableBlend, RenderSystem::disableBlend);
	/** CRUMBLING_TRANSPARENCY */
	public static final TransparencyState field_228514_f_ = new TransparencyState("crumbling_transparency", RenderSystem::enableBlend, RenderSystem::disableBlend);
	/** TRANSLUCENT_TRANSPARENCY */
	public static final TransparencyState field_228515_g_ = new TransparencyState("translucent_transparency", RenderSystem::enableBlend, RenderSystem::disableBlend);
	/** SHADE_DISABLED */
	public static final ShadeModelState field_228519_k_ = new ShadeModelState(false);
	/** SHADE_ENABLED */
	public static final ShadeModelState field_228520_l_ = new ShadeModelState(true);
	/** BLOCK_SHEET_MIPPED */
	public static final TextureState field_228521_m_ = new TextureState(new ResourceLocation("textures/atlas/blocks.png"), false, true);
	/** BLOCK_SHEET */
	public static final TextureState field_228522_n_ = new TextureState(new ResourceLocation("textures/atlas/blocks.png"), false, false);
	/** NO_TEXTURE */
	public static final TextureState field_228523_o_ = new TextureState();
	/** LIGHTMAP_ENABLED */
	public static final LightmapState field_228528_t_ = new LightmapState(true);
	/** LIGHTMAP_DISABLED */
	public static final LightmapState field_228529_u_ = new LightmapState(false);
	/** CULL_DISABLED */
	public static final CullState field_228491_A_ = new CullState(false);
	/** CULL_ENABLED */
	public static final CullState field_228534_z_ = new CullState(true);

	/** name */
	protected final String field_228509_a_;
	private final Runnable setupTask;
	private final Runnable clearTask;

	public RenderState(String nameIn, Runnable setupTaskIn, Runnable clearTaskIn) {
		this.field_228509_a_ = nameIn;
		this.setupTask = setupTaskIn;
		this.clearTask = clearTaskIn;
	}

	/** setupRenderState */
	public void func_228547_a_() {
		this.setupTask.run();
	}

	/** clearRenderState */
	public void func_228549_b_() {
		this.clearTask.run();
	}

	@Override
	public String toString() {
		return this.field_228509_a_;
	}

	public static class TransparencyState extends RenderState {
		public TransparencyState(String name, Runnable setup, Runnable clear) {
			super(name, setup, clear);
		}
	}

	public static class BooleanState extends RenderState {
		protected final boolean enabled;

		public BooleanState(String name, Runnable setup, Runnable clear, boolean enabled) {
			super(name, setup, clear);
			this.enabled = enabled;
		}
	}

	public static class ShadeModelState extends RenderState {
		private final boolean smooth;

		/**
		 * Vanilla switches the GL shade model to smooth or flat; here both tasks are empty.
		 */
		public ShadeModelState(boolean smooth) {
			super("shade_model", () -> {
			}, () -> {
			});
			this.smooth = smooth;
		}

		public boolean isSmooth() {
			return smooth;
		}
	}

	public static class TextureState extends RenderState {
		private final Optional<ResourceLocation> texture;
		private final boolean blur;
		private final boolean mipmap;

		/**
		 * Vanilla binds the texture and applies blur and mipmap on setup, and the empty state
		 * turns texturing off; here all tasks are empty, so blur and mipmap are only stored.
		 */
		public TextureState(ResourceLocation resourceLocation, boolean blur, boolean mipmap) {
			super("texture", () -> {
			}, () -> {
			});
			this.texture = Optional.of(resourceLocation);
			this.blur = blur;
			this.mipmap = mipmap;
		}

		public TextureState() {
			super("texture", () -> {
			}, () -> {
			});
			this.texture = Optional.empty();
			this.blur = false;
			this.mipmap = false;
		}

		/** texture */
		protected Optional<ResourceLocation> func_228602_a_() {
			return this.texture;
		}
	}

	public static class LightmapState extends BooleanState {
		/**
		 * Vanilla turns the lightmap on or off; here both tasks are empty.
		 */
		public LightmapState(boolean enabled) {
			super("lightmap", () -> {
			}, () -> {
			}, enabled);
		}
	}

	public static class CullState extends BooleanState {
		public CullState(boolean enabled) {
			super("cull", enabled ? RenderSystem::enableCull : RenderSystem::disableCull, RenderSystem::enableCull, enabled);
		}
	}
}
