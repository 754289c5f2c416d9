// Stand-in for Minecraft 1.16.5: ModelRenderer, a model part: pivot, angles, boxes and child parts (boxes are kept and emitted as quads).
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;

public class ModelRenderer {
	/** textureWidth */
	private float field_78801_a = 64.0F;
	/** textureHeight */
	private float field_78799_b = 32.0F;
	/** textureOffsetX */
	private int field_78803_o;
	/** textureOffsetY */
	private int field_78813_p;
	/** rotationPointX */
	public float field_78800_c;
	/** rotationPointY */
	public float field_78797_d;
	/** rotationPointZ */
	public float field_78798_e;
	/** rotateAngleX */
	public float field_78795_f;
	/** rotateAngleY */
	public float field_78796_g;
	/** rotateAngleZ */
	public float field_78808_h;
	/** mirror */
	public boolean field_78809_i;
	/** showModel */
	public boolean field_78806_j = true;
	/** cubeList */
	private final List<ModelBox> field_78804_l = new ArrayList<>();
	/** childModels */
	private final List<ModelRenderer> field_78805_m = new ArrayList<>();

	public ModelRenderer(Model model) {
		model.accept(this);
		this.func_78787_b(model.field_78090_t, model.field_78089_u);
	}

	public ModelRenderer(Model model, int texOffX, int texOffY) {
		this(model.field_78090_t, model.field_78089_u, texOffX, texOffY);
		model.accept(this);
	}

	public ModelRenderer(int textureWidthIn, int textureHeightIn, int textureOffsetXIn, int textureOffsetYIn) {
		this.func_78787_b(textureWidthIn, textureHeightIn);
		this.func_78784_a(textureOffsetXIn, textureOffsetYIn);
	}

	/** copyModelAngles */
	public void func_217177_a(ModelRenderer modelRendererIn) {
		this.field_78795_f = modelRendererIn.field_78795_f;
		this.field_78796_g = modelRendererIn.field_78796_g;
		this.field_78808_h = modelRendererIn.field_78808_h;
		this.field_78800_c = modelRendererIn.field_78800_c;
		this.field_78797_d = modelRendererIn.field_78797_d;
		this.field_78798_e = modelRendererIn.field_78798_e;
	}

	/** addChild */
	public void func_78792_a(ModelRenderer renderer) {
		this.field_78805_m.add(renderer);
	}

	/** setTextureOffset */
	public ModelRenderer func_78784_a(int x, int y) {
		this.field_78803_o = x;
		this.field_78813_p = y;
		return this;
	}

	/** setTextureSize */
	public ModelRenderer func_78787_b(int textureWidthIn, int textureHeightIn) {
		this.field_78801_a = (float) textureWidthIn;
		this.field_78799_b = (float) textureHeightIn;
		return this;
	}

	/** addBox (named) */
	public ModelRenderer func_217178_a(String partName, float x, float y, float z, int width, int height, int depth, float delta, int texX, int texY) {
		this.func_78784_a(texX, texY);
		this.addBox(this.field_78803_o, this.field_78813_p, x, y, z, (float) width, (float) height, (float) depth, delta, delta, delta, this.field_78809_i);
		return this;
	}

	/** addBox */
	public ModelRenderer func_228300_a_(float x, float y, float z, float width, float height, float depth) {
		this.addBox(this.field_78803_o, this.field_78813_p, x, y, z, width, height, depth, 0.0F, 0.0F, 0.0F, this.field_78809_i);
		return this;
	}

	/** addBox (mirror) */
	public ModelRenderer func_228304_a_(float x, float y, float z, float width, float height, float depth, boolean mirrorIn) {
		this.addBox(this.field_78803_o, this.field_78813_p, x, y, z, width, height, depth, 0.0F, 0.0F, 0.0F, mirrorIn);
		return this;
	}

	/** addBox (delta) */
	public void func_228301_a_(float x, float y, float z, float width, float height, float depth, float delta) {
		this.addBox(this.field_78803_o, this.field_78813_p, x, y, z, width, height, depth, delta, delta, delta, this.field_78809_i);
	}

	/** addBox (per-axis delta) */
	public void func_228302_a_(float x, float y, float z, float width, float height, float depth, float deltaX, float deltaY, float deltaZ) {
		this.addBox(this.field_78803_o, this.field_78813_p, x, y, z, width, height, depth, deltaX, deltaY, deltaZ, this.field_78809_i);
	}

	/** addBox (delta, mirror) */
	public ModelRenderer func_228303_a_(float x, float y, float z, float width, float height, float depth, float delta, boolean mirrorIn) {
		this.addBox(this.field_78803_o, this.field_78813_p, x, y, z, width, height, depth, delta, delta, delta, mirrorIn);
		return this;
	}

	private void addBox(int texOffX, int texOffY, float x, float y, float z, float width, float height, float depth, float deltaX, float deltaY, float deltaZ, boolean mirror) {
		this.field_78804_l.add(new ModelBox(texOffX, texOffY, x, y, z, width, height, depth, deltaX, deltaY, deltaZ, mirror, this.field_78801_a, this.field_78799_b));
	}

	/** setRotationPoint */
	public void func_78793_a(float rotationPointXIn, float rotationPointYIn, float rotationPointZIn) {
		this.field_78800_c = rotationPointXIn;
		this.field_78797_d = rotationPointYIn;
		this.field_78798_e = rotationPointZIn;
	}

	/** render */
	public void func_228308_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn) {
		this.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, 1.0F, 1.0F, 1.0F, 1.0F);
	}

	/** render with colour: writes each box's six faces, then the children */
	public void func_228309_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		if (this.field_78806_j && (!this.field_78804_l.isEmpty() || !this.field_78805_m.isEmpty())) {
			matrixStackIn.func_227860_a_();
			this.func_228307_a_(matrixStackIn);
			for (ModelBox box : this.field_78804_l) {
				box.emit(matrixStackIn.func_227866_c_(), bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			}
			for (ModelRenderer child : this.field_78805_m) {
				child.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			}
			matrixStackIn.func_227865_b_();
		}
	}

	/** translateRotate: to the pivot, then the Z, Y and X angles */
	public void func_228307_a_(MatrixStack matrixStackIn) {
		matrixStackIn.func_227861_a_((double) (this.field_78800_c / 16.0F), (double) (this.field_78797_d / 16.0F), (double) (this.field_78798_e / 16.0F));
		if (this.field_78808_h != 0.0F) {
			matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, this.field_78808_h, false));
		}
		if (this.field_78796_g != 0.0F) {
			matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229181_d_, this.field_78796_g, false));
		}
		if (this.field_78795_f != 0.0F) {
			matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, this.field_78795_f, false));
		}
	}

	public List<ModelBox> getBoxes() {
		return java.util.Collections.unmodifiableList(this.field_78804_l);
	}

	public List<ModelRenderer> getChildren() {
		return java.util.Collections.unmodifiableList(this.field_78805_m);
	}

	/** ModelBox: one cuboid of a part */
	public static class ModelBox {
		/** posX1 .. posZ2 */
		public final float field_78252_a;
		public final float field_78250_b;
		public final float field_78251_c;
		public final float field_78248_d;
		public final float field_78249_e;
		public final float field_78246_f;
		private final float minU;
		private final float minV;
		private final float maxU;
		private final float maxV;

		public ModelBox(int texOffX, int texOffY, float x, float y, float z, float width, float height, float depth, float deltaX, float deltaY, float deltaZ, boolean mirror, float texWidth, float texHeight) {
			float x2 = x + width;
			float y2 = y + height;
			float z2 = z + depth;
			x -= deltaX;
			y -= deltaY;
			z -= deltaZ;
			x2 += deltaX;
			y2 += deltaY;
			z2 += deltaZ;
			if (mirror) {
				float t = x2;
				x2 = x;
				x = t;
			}
			// These hold the corners after inflating by delta and, when mirrored, after swapping
			// x; the 1.16.5 ModelBox stores the unexpanded x, y, z and x + width, y + height, z +
			// depth in these fields.
			this.field_78252_a = x;
			this.field_78250_b = y;
			this.field_78251_c = z;
			this.field_78248_d = x2;
			this.field_78249_e = y2;
			this.field_78246_f = z2;
			// Every face maps one UV rectangle spanning 2*(depth+width) by depth+height from the
			// texture offset, with U and V picked per vertex from its x and y corner index; the
			// game's ModelBox cuts a separate rectangle for each face. For example, a 4x12x4 leg
			// at offset (0,16) on a 64x32 texture gets U from 0 to 16/64 = 0.25 and V from 16/32 =
			// 0.5 to 32/32 = 1.0 on all six faces.
			this.minU = texOffX / texWidth;
			this.minV = texOffY / texHeight;
			this.maxU = (texOffX + 2 * (depth + width)) / texWidth;
			this.maxV = (texOffY + depth + height) / texHeight;
		}

		void emit(MatrixStack.Entry pose, IVertexBuilder buffer, int light, int overlay, float red, float green, float blue, float alpha) {
			float[] xs = {field_78252_a / 16.0F, field_78248_d / 16.0F};
			float[] ys = {field_78250_b / 16.0F, field_78249_e / 16.0F};
			float[] zs = {field_78251_c / 16.0F, field_78246_f / 16.0F};
			int[][][] faces = {
					{{0, 0, 0}, {1, 0, 0}, {1, 0, 1}, {0, 0, 1}}, {{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}},
					{{0, 0, 0}, {0, 1, 0}, {1, 1, 0}, {1, 0, 0}}, {{0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1}},
					{{0, 0, 0}, {0, 0, 1}, {0, 1, 1}, {0, 1, 0}}, {{1, 0, 0}, {1, 1, 0}, {1, 1, 1}, {1, 0, 1}}};
			float[][] normals = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
			for (int f = 0; f < 6; f++) {
				Vector3f normal = new Vector3f(normals[f][0], normals[f][1], normals[f][2]);
				normal.func_229188_a_(pose.func_227872_b_());
				for (int[] corner : faces[f]) {
					Vector4f pos = new Vector4f(xs[corner[0]], ys[corner[1]], zs[corner[2]], 1.0F);
					pos.func_229372_a_(pose.func_227870_a_());
					buffer.func_225588_a_(pos.func_195910_a(), pos.func_195913_b(), pos.func_195914_c(), red, green, blue, alpha, corner[0] == 0 ? minU : maxU, corner[1] == 0 ? minV : maxV, overlay, light, normal.func_195899_a(), normal.func_195900_b(), normal.func_195902_c());
				}
			}
		}
	}
}
