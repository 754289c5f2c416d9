// Stand-in for Minecraft 1.16.5: DefaultVertexFormats, the stock vertex layouts.
package net.minecraft.client.renderer.vertex;

/**
 * Each format here holds only a name and a byte size, with no list of vertex elements as the real
 * formats have.
 */
public class DefaultVertexFormats {
	/** BLOCK */
	public static final VertexFormat field_176600_a = new VertexFormat("BLOCK", 32);
	/** ENTITY */
	public static final VertexFormat field_227849_i_ = new VertexFormat("ENTITY", 36);
	/** PARTICLE_POSITION_TEX_COLOR_LMAP */
	public static final VertexFormat field_181704_d = new VertexFormat("PARTICLE_POSITION_TEX_COLOR_LMAP", 28);
	/** POSITION */
	public static final VertexFormat field_181705_e = new VertexFormat("POSITION", 12);
	/** POSITION_COLOR */
	public static final VertexFormat field_181706_f = new VertexFormat("POSITION_COLOR", 16);
	/** POSITION_COLOR_LIGHTMAP */
	public static final VertexFormat field_227851_o_ = new VertexFormat("POSITION_COLOR_LIGHTMAP", 20);
	/** POSITION_TEX */
	public static final VertexFormat field_181707_g = new VertexFormat("POSITION_TEX", 20);
	/** POSITION_COLOR_TEX */
	public static final VertexFormat field_181709_i = new VertexFormat("POSITION_COLOR_TEX", 24);
	/** POSITION_TEX_COLOR */
	public static final VertexFormat field_181709_j = new VertexFormat("POSITION_TEX_COLOR", 24);
	/** POSITION_COLOR_TEX_LIGHTMAP */
	public static final VertexFormat field_227852_q_ = new VertexFormat("POSITION_COLOR_TEX_LIGHTMAP", 28);
	/** POSITION_TEX_LIGHTMAP_COLOR */
	public static final VertexFormat field_227853_r_ = new VertexFormat("POSITION_TEX_LIGHTMAP_COLOR", 28);
	/** POSITION_TEX_COLOR_NORMAL */
	public static final VertexFormat field_181712_l = new VertexFormat("POSITION_TEX_COLOR_NORMAL", 28);
}
