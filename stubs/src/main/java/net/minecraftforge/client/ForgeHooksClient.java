// Stand-in for Minecraft Forge 1.16.5: ForgeHooksClient, client hooks the mod calls: render layer, camera transforms, click input, re-equip.
package net.minecraftforge.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeHooksClient {
	private static final ThreadLocal<RenderType> renderLayer = new ThreadLocal<>();

	public static void setRenderLayer(RenderType layer) {
		renderLayer.set(layer);
	}

	public static RenderType getRenderLayer() {
		return renderLayer.get();
	}

	/**
	 * lets the model pick its perspective model, pushing its transform onto a stack of its own; a transform it pushed is
	 * applied to the caller's top entry (mirrored in x for the left hand)
	 */
	public static IBakedModel handleCameraTransforms(MatrixStack matrixStack, IBakedModel model, ItemCameraTransforms.TransformType cameraTransformType, boolean leftHandHackery) {
		MatrixStack stack = new MatrixStack();
		model = model.handlePerspective(cameraTransformType, stack);
		if (!stack.func_227867_d_()) {
			if (leftHandHackery) matrixStack.func_227862_a_(-1.0F, 1.0F, 1.0F);
			matrixStack.func_227866_c_().func_227870_a_().func_226595_b_(stack.func_227866_c_().func_227870_a_());
			matrixStack.func_227866_c_().func_227872_b_().func_226118_b_(stack.func_227866_c_().func_227872_b_());
			if (leftHandHackery) matrixStack.func_227862_a_(-1.0F, 1.0F, 1.0F);
		}
		return model;
	}

	/** posts a click input event on the Forge bus and returns it */
	public static InputEvent.ClickInputEvent onClickInput(int button, KeyBinding keyBinding, Hand hand) {
		InputEvent.ClickInputEvent event = new InputEvent.ClickInputEvent(button, keyBinding, hand);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	private static int slotMainHand = 0;

	/** whether the held item changed enough to replay the equip animation: an empty stack against a full one, else the old stack's item decides (told whether the main hand's slot changed) */
	public static boolean shouldCauseReequipAnimation(ItemStack from, ItemStack to, int slot) {
		if (from.func_190926_b() || to.func_190926_b()) {
			return from.func_190926_b() != to.func_190926_b();
		}
		boolean changed = false;
		if (slot != -1) {
			changed = slot != slotMainHand;
			slotMainHand = slot;
		}
		return from.func_77973_b().shouldCauseReequipAnimation(from, to, changed);
	}
}
