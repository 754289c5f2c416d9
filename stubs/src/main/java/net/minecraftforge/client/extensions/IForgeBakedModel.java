// Stand-in for Minecraft Forge 1.16.5: IForgeBakedModel, Forge's additions to baked models.
package net.minecraftforge.client.extensions;

import java.util.List;
import java.util.Random;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraftforge.client.model.data.IModelData;

public interface IForgeBakedModel {
	default IBakedModel getBakedModel() {
		return (IBakedModel) this;
	}

	default List<BakedQuad> getQuads(BlockState state, Direction side, Random rand, IModelData extraData) {
		return getBakedModel().func_200117_a(state, side, rand);
	}

	default boolean isAmbientOcclusion(BlockState state) {
		return getBakedModel().func_177555_b();
	}

	default boolean doesHandlePerspectives() {
		return false;
	}

	/**
	 * This stub ignores the matrix stack and returns the model as it is, while Forge's default
	 * also applies the model's camera transform for that perspective to the stack.
	 */
	default IBakedModel handlePerspective(ItemCameraTransforms.TransformType cameraTransformType, MatrixStack mat) {
		return getBakedModel();
	}

	default TextureAtlasSprite getParticleTexture(IModelData data) {
		return getBakedModel().func_177554_e();
	}

	default boolean isLayered() {
		return false;
	}
}
