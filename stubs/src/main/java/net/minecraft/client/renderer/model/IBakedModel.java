// Stand-in for Minecraft 1.16.5: IBakedModel, a model baked into quads with its render flags.
package net.minecraft.client.renderer.model;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraftforge.client.extensions.IForgeBakedModel;

public interface IBakedModel extends IForgeBakedModel {
	/** getQuads */
	List<BakedQuad> func_200117_a(BlockState state, Direction side, Random rand);

	/** isAmbientOcclusion */
	boolean func_177555_b();

	/** isGui3d */
	boolean func_177556_c();

	/** isSideLit */
	boolean func_230044_c_();

	/** isBuiltInRenderer */
	boolean func_188618_c();

	/** getParticleTexture */
	TextureAtlasSprite func_177554_e();

	/** getItemCameraTransforms */
	default ItemCameraTransforms func_177552_f() {
		return ItemCameraTransforms.field_178357_a;
	}

	/** getOverrides */
	ItemOverrideList func_188617_f();
}
