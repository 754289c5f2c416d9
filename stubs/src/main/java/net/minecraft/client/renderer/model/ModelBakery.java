// Stand-in for Minecraft 1.16.5: ModelBakery, the model locations and textures the bake knows.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;

public class ModelBakery {
	/** MODEL_MISSING */
	public static final ModelResourceLocation field_177604_a = new ModelResourceLocation("builtin/missing", "missing");
	/** LOCATION_FIRE_0 */
	public static final RenderMaterial field_207763_a = new RenderMaterial(AtlasTexture.field_110575_b, new ResourceLocation("block/fire_0"));
	/** LOCATION_FIRE_1 */
	public static final RenderMaterial field_207764_b = new RenderMaterial(AtlasTexture.field_110575_b, new ResourceLocation("block/fire_1"));
	/** LOCATION_WATER_FLOW */
	public static final RenderMaterial field_207768_f = new RenderMaterial(AtlasTexture.field_110575_b, new ResourceLocation("block/water_flow"));
	/** DESTROY_STAGES */
	public static final List<ResourceLocation> field_229321_l_;
	/** DESTROY_RENDER_TYPES */
	public static final List<RenderType> field_229320_k_;

	static {
		List<ResourceLocation> stages = new ArrayList<>();
		List<RenderType> types = new ArrayList<>();
		for (int i = 0; i < 10; ++i) {
			stages.add(new ResourceLocation("block/destroy_stage_" + i));
			types.add(RenderType.func_228640_c_(new ResourceLocation("textures/block/destroy_stage_" + i + ".png")));
		}
		field_229321_l_ = Collections.unmodifiableList(stages);
		field_229320_k_ = Collections.unmodifiableList(types);
	}
}
