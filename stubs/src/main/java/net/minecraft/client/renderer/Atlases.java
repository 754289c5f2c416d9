// Stand-in for Minecraft 1.16.5: Atlases, the atlas locations, render types and chest materials.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;

public class Atlases {
	/** SHULKER_BOX_ATLAS */
	public static final ResourceLocation field_228747_f_ = new ResourceLocation("textures/atlas/shulker_boxes.png");
	/** BED_ATLAS */
	public static final ResourceLocation field_228748_g_ = new ResourceLocation("textures/atlas/beds.png");
	/** BANNER_ATLAS */
	public static final ResourceLocation field_228744_c_ = new ResourceLocation("textures/atlas/banner_patterns.png");
	/** SIGN_ATLAS */
	public static final ResourceLocation field_228749_h_ = new ResourceLocation("textures/atlas/signs.png");
	/** CHEST_ATLAS */
	public static final ResourceLocation field_228750_i_ = new ResourceLocation("textures/atlas/chest.png");

	/** CHEST_MATERIAL */
	public static final RenderMaterial field_228760_s_ = chest("normal");
	/** ENDER_CHEST_MATERIAL */
	public static final RenderMaterial field_228761_t_ = chest("ender");
	/** CHEST_TRAPPED_MATERIAL */
	public static final RenderMaterial field_228759_r_ = chest("trapped");

	private static final RenderType SOLID_BLOCK = RenderType.func_228638_b_(AtlasTexture.field_110575_b);
	private static final RenderType CUTOUT_BLOCK = RenderType.func_228640_c_(AtlasTexture.field_110575_b);
	private static final RenderType ITEM_ENTITY_TRANSLUCENT_CULL = RenderType.func_239268_f_(AtlasTexture.field_110575_b);
	private static final RenderType TRANSLUCENT_CULL_BLOCK = RenderType.func_228647_g_(AtlasTexture.field_110575_b);

	private static RenderMaterial chest(String name) {
		return new RenderMaterial(field_228750_i_, new ResourceLocation("entity/chest/" + name));
	}

	/** getSolidBlockType */
	public static RenderType func_228768_a_() {
		return SOLID_BLOCK;
	}

	/** getCutoutBlockType */
	public static RenderType func_228769_b_() {
		return CUTOUT_BLOCK;
	}

	/** getTranslucentCullBlockType */
	public static RenderType func_228785_j_() {
		return TRANSLUCENT_CULL_BLOCK;
	}

	/** getItemEntityTranslucentCullType */
	public static RenderType func_239280_i_() {
		return ITEM_ENTITY_TRANSLUCENT_CULL;
	}

	/** getChestMaterial */
	public static RenderMaterial func_228771_a_(boolean trapped, boolean ender) {
		// The game chooses by tile entity, chest type and a Christmas flag, with left and right
		// halves; here two flags pick among three single-chest materials, and ender wins over
		// trapped.
		return ender ? field_228761_t_ : (trapped ? field_228759_r_ : field_228760_s_);
	}
}
