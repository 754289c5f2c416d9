/*
 * Checks from the client side that the baked models for the AK-47 and the dragon longbow are the
 * mod's Model wrappers, and that their first-person draws change with reload, aiming, the Sherpa
 * effect and the held item. Draw runs inside the game client and swaps each baked model in the
 * registry for a Seen wrapper. Each first-person draw through a wrapper adds one line to the
 * shared SEEN list. frame() ticks one frame and returns that single line, so poses are compared as
 * strings of the pose matrix. Two event listeners capture which texture is bound once the main
 * hand has drawn, and the finally block puts back everything that was swapped or set.
 */
package com.evravan.nightmarecraft.items.firearms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.ModSettings;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Model;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.world.GameType;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * From the client: the model bake gives the AK-47 and the dragon longbow the mod's wrappers; each frame draws Dev's
 * AK-47 in first person through the mod's AK47Model, whose pose moves while R reloads it and while use aims it; under the
 * Sherpa effect nothing is drawn in first person; the dragon longbow still draws through its GeckoLib renderer.
 */
class GunModelClientTest {

	@Test
	void theHeldAk47IsDrawnEachFrameThroughTheModsModelWithItsReloadAndAimPoses() {
		GameStart.client().run(Draw.class.getName());
	}

	/** what the frames asked of the watched models in first person: the view, the model picked for the stack, the pose it pushed */
	static final List<String> SEEN = new ArrayList<>();

	/**
	 * The order of steps matters: every pose is compared with the resting line taken first, and
	 * each later stage assumes the gun has come back to rest.
	 */
	public static class Draw implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ModelResourceLocation ak47 = new ModelResourceLocation("nightmarecraft:ak47#inventory");
			ModelResourceLocation longbow = new ModelResourceLocation("nightmarecraft:dragon_longbow#inventory");
			IBakedModel ak47Model = mc.func_209506_al().func_174953_a(ak47);
			IBakedModel longbowModel = mc.func_209506_al().func_174953_a(longbow);
			// Both type checks run on the models as baked, before any Seen wrapper goes into the
			// registry.
			assertTrue(ak47Model instanceof Model, "the bake gave the AK-47 a model, which the mod wrapped: " + ak47Model);
			assertTrue(longbowModel instanceof Model, "the dragon longbow's too: " + longbowModel);
			// The game mode is kept so the finally block can give it back.
			GameType mode = dev.field_71134_c.func_73081_b();
			List<String> bound = new ArrayList<>();
			// the texture the main hand's drawing binds: another is bound as it starts, and the HUD comes after the hands
			Consumer<RenderHandEvent> beforeTheHands = e -> {
				if (e.getHand() == Hand.MAIN_HAND) mc.field_71446_o.func_110577_a(new ResourceLocation("test", "before_the_hand"));
			};
			// String.valueOf turns a null binding into the text "null" rather than failing the
			// add.
			Consumer<RenderGameOverlayEvent.Pre> afterTheHands = e -> bound.add(String.valueOf(mc.field_71446_o.getBoundTexture()));
			// LOWEST makes this listener run after every other hand listener, so the marker
			// texture is the last binding made before the main hand draws.
			MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, RenderHandEvent.class, beforeTheHands);
			// HIGHEST records the binding before any other overlay listener can bind its own
			// texture; if the main hand bound nothing, the record would still read the marker.
			MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, false, RenderGameOverlayEvent.Pre.class, afterTheHands);
			// From here on, each registry lookup of these two locations returns a Seen wrapper,
			// until the finally block puts the original models back.
			mc.func_209506_al().getModelRegistry().put(ak47, new Seen(ak47Model));
			mc.func_209506_al().getModelRegistry().put(longbow, new Seen(longbowModel));
			try {
				dev.func_71033_a(GameType.CREATIVE); // a spectator's hands are not drawn
				dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.AK47.get()));
				// Three ticks let the new main-hand stack reach the client player before a frame
				// is sampled.
				GameStart.client().tick(3);
				mc.func_147108_a(null);
				// The resting line: the AK-47's override picked AK47Model, and the line holds that
				// model's pose matrix.
				String rest = frame();
				assertTrue(rest.startsWith("FIRST_PERSON_RIGHT_HAND AK47Model"), rest);

				// One press of the reload key; eight ticks later the stack's reload counter must
				// be above 4, which the assertion takes as the middle of a reload.
				KeyBinding.func_197981_a(ModSettings.RELOAD.getKey());
				GameStart.client().tick(8);
				// The counter is read from the tag of the client player's held stack, the same
				// stack whose draw is sampled next.
				int reload = mc.field_71439_g.func_184614_ca().func_196082_o().func_74762_e("reload");
				String reloading = frame();
				assertTrue(reload > 4, "mid-reload: " + reload);
				assertNotEquals(rest, reloading, "the reload pose at " + reload);
				// Sixty more ticks end the reload, after which the frame must match the resting
				// line exactly, to three decimals.
				GameStart.client().tick(60);
				assertEquals(rest, frame(), "reloaded, the gun rests again");

				// The use key is held for two ticks, and the aiming flag is read only after
				// release, so the flag must still be set then.
				KeyBinding.func_197980_a(mc.field_71474_y.field_74313_G.getKey(), true);
				GameStart.client().tick(2);
				String aiming = frame();
				KeyBinding.func_197980_a(mc.field_71474_y.field_74313_G.getKey(), false);
				assertTrue(mc.field_71439_g.func_184614_ca().func_196082_o().func_74767_n("aiming"), "use aims the gun");
				assertNotEquals(rest, aiming, "the aiming pose");
				GameStart.client().tick(2);

				// The effect lasts 200 ticks, far longer than the ticks spent under it here, so it
				// is removed by hand below.
				dev.func_195064_c(new EffectInstance(ModEffects.SHERPA.get(), 200));
				GameStart.client().tick(2);
				// SEEN is cleared and the rendered-item counter is read only after two ticks, so
				// the effect is in force on the client for every sampled frame.
				SEEN.clear();
				int drawn = mc.func_175599_af().getRenderedItems();
				GameStart.client().tick(3);
				assertEquals(Arrays.asList(), SEEN, "under Sherpa nothing is drawn in first person");
				// An unchanged counter across three ticks means the item renderer drew nothing at
				// all, not just nothing through Seen.
				assertEquals(drawn, mc.func_175599_af().getRenderedItems(), "nor is Dev's own held item drawn in the world");
				dev.func_195063_d(ModEffects.SHERPA.get());
				GameStart.client().tick(2);
				assertEquals(rest, frame(), "Sherpa gone, the gun is drawn again");

				dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.DRAGON_LONGBOW.get()));
				GameStart.client().tick(3);
				// Clearing just before frame() means the first entry of bound is the texture
				// recorded at that frame's first overlay event.
				bound.clear();
				assertTrue(frame().startsWith("FIRST_PERSON_RIGHT_HAND DragonBowModel"), "the longbow through the mod's DragonBowModel");
				// Only the bound texture's name is checked for "dragon", as the sign that the
				// longbow's own renderer drew it.
				assertTrue(bound.get(0).contains("dragon"), "and drawn by its GeckoLib renderer: " + bound);
			} finally {
				// Later client tests need the listeners gone, the key released, and the models,
				// effect, hand and mode as they were; the last ticks carry this to the client.
				MinecraftForge.EVENT_BUS.unregister(beforeTheHands);
				MinecraftForge.EVENT_BUS.unregister(afterTheHands);
				KeyBinding.func_197980_a(mc.field_71474_y.field_74313_G.getKey(), false);
				mc.func_209506_al().getModelRegistry().put(ak47, ak47Model);
				mc.func_209506_al().getModelRegistry().put(longbow, longbowModel);
				dev.func_195063_d(ModEffects.SHERPA.get());
				dev.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				dev.func_71033_a(mode);
				GameStart.client().tick(2);
			}
		}

		/** one frame's first-person draw of a watched model */
		private static String frame() {
			SEEN.clear();
			GameStart.client().tick(1);
			assertEquals(1, SEEN.size(), "one first-person draw a frame: " + SEEN);
			return SEEN.get(0);
		}
	}

	/** watches a baked model: the model it picks for a stack is watched in turn, and each first-person transform noted */
	static class Seen implements IBakedModel {
		/**
		 * The baked model being watched; every method hands its work to it.
		 */
		private final IBakedModel model;

		Seen(IBakedModel model) {
			this.model = model;
		}

		/**
		 * The wrapped model is asked first, so the matrix read afterwards already holds any pose
		 * it pushed onto mat; its result is returned unchanged.
		 */
		@Override
		public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
			IBakedModel drawn = this.model.handlePerspective(type, mat);
			Matrix4f m = mat.func_227866_c_().func_227870_a_();
			// Only first-person types are noted, as twelve matrix fields in three groups of four,
			// each to three decimals; two poses differ in the text only if a field moves by about
			// 0.0005 or more.
			if (type.func_241716_a_()) {
				SEEN.add(type + " " + this.model.getClass().getSimpleName() + String.format(" %.3f %.3f %.3f %.3f / %.3f %.3f %.3f %.3f / %.3f %.3f %.3f %.3f",
						m.field_226575_a_, m.field_226576_b_, m.field_226577_c_, m.field_226578_d_, m.field_226579_e_, m.field_226580_f_, m.field_226581_g_, m.field_226582_h_,
						m.field_226583_i_, m.field_226584_j_, m.field_226585_k_, m.field_226586_l_));
			}
			return drawn;
		}

		/**
		 * Each call returns a new override list. Its pick asks the wrapped model's own overrides,
		 * with the wrapped model as origin, and wraps that pick too, so the line in SEEN names the
		 * per-stack model, such as AK47Model, rather than the registry wrapper.
		 */
		@Override
		public ItemOverrideList func_188617_f() {
			return new ItemOverrideList() {
				@Override
				public IBakedModel func_239290_a_(IBakedModel origin, ItemStack stack, ClientWorld world, LivingEntity entity) {
					return new Seen(model.func_188617_f().func_239290_a_(model, stack, world, entity));
				}
			};
		}

		/**
		 * The remaining methods pass straight through, so the wrapper draws exactly what the
		 * wrapped model would.
		 */
		@Override
		public List<BakedQuad> func_200117_a(BlockState state, Direction side, Random rand) {
			return this.model.func_200117_a(state, side, rand);
		}

		@Override
		public boolean func_177555_b() {
			return this.model.func_177555_b();
		}

		@Override
		public boolean func_177556_c() {
			return this.model.func_177556_c();
		}

		@Override
		public boolean func_230044_c_() {
			return this.model.func_230044_c_();
		}

		@Override
		public boolean func_188618_c() {
			return this.model.func_188618_c();
		}

		@Override
		public TextureAtlasSprite func_177554_e() {
			return this.model.func_177554_e();
		}
	}
}
