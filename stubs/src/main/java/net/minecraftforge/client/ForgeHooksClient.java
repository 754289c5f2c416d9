// Stand-in for Minecraft Forge 1.16.5: ForgeHooksClient, client hooks the mod calls: render layer, camera transforms, click input, re-equip.
package net.minecraftforge.client;

import java.util.Objects;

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

	/** lets the model pick its perspective model */
	public static IBakedModel handleCameraTransforms(MatrixStack matrixStack, IBakedModel model, ItemCameraTransforms.TransformType cameraTransformType, boolean leftHandHackery) {
		return model.handlePerspective(cameraTransformType, matrixStack);
	}

	/** posts a click input event on the Forge bus and returns it */
	public static InputEvent.ClickInputEvent onClickInput(int button, KeyBinding keyBinding, Hand hand) {
		InputEvent.ClickInputEvent event = new InputEvent.ClickInputEvent(button, keyBinding, hand);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/** whether the held item changed enough to replay the equip animation */
	public static boolean shouldCauseReequipAnimation(ItemStack from, ItemStack to, int slot) {
		return !Objects.equals(from, to);
	}
}
