// Stand-in for Minecraft 1.16.5: SimpleBakedModel, a baked model holding a fixed list of quads.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

public class SimpleBakedModel implements IBakedModel {
	protected final List<BakedQuad> generalQuads;
	protected final boolean ambientOcclusion;
	protected final boolean gui3d;
	protected final boolean sideLit;
	protected final TextureAtlasSprite texture;
	protected final ItemCameraTransforms cameraTransforms;
	protected final ItemOverrideList itemOverrideList;

	public SimpleBakedModel(List<BakedQuad> generalQuadsIn, boolean ambientOcclusionIn, boolean sideLitIn, boolean gui3dIn, TextureAtlasSprite textureIn, ItemCameraTransforms cameraTransformsIn, ItemOverrideList itemOverrideListIn) {
		this.generalQuads = new ArrayList<>(generalQuadsIn);
		this.ambientOcclusion = ambientOcclusionIn;
		this.gui3d = gui3dIn;
		this.sideLit = sideLitIn;
		this.texture = textureIn;
		this.cameraTransforms = cameraTransformsIn;
		this.itemOverrideList = itemOverrideListIn;
	}

	@Override
	public List<BakedQuad> func_200117_a(BlockState state, Direction side, Random rand) {
		// Any non-null side gets a new empty list, because this stub keeps no per-face quads; the
		// real SimpleBakedModel returns the quads baked for that face.
		return side == null ? this.generalQuads : new ArrayList<BakedQuad>();
	}

	@Override
	public boolean func_177555_b() {
		return this.ambientOcclusion;
	}

	@Override
	public boolean func_177556_c() {
		return this.gui3d;
	}

	@Override
	public boolean func_230044_c_() {
		return this.sideLit;
	}

	@Override
	public boolean func_188618_c() {
		return false;
	}

	@Override
	public TextureAtlasSprite func_177554_e() {
		return this.texture;
	}

	@Override
	public ItemCameraTransforms func_177552_f() {
		return this.cameraTransforms;
	}

	@Override
	public ItemOverrideList func_188617_f() {
		return this.itemOverrideList;
	}
}
