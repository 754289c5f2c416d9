// Stand-in for Minecraft 1.16.5: TransformationMatrix (translation, rotations and scale of a model part).
package net.minecraft.util.math.vector;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

public final class TransformationMatrix {
	private static final TransformationMatrix IDENTITY = new TransformationMatrix(null, null, null, null);

	private final Vector3f translation;
	private final Quaternion rotationLeft;
	private final Vector3f scale;
	private final Quaternion rotationRight;
	private final boolean identity;

	public TransformationMatrix(@Nullable Vector3f translation, @Nullable Quaternion rotationLeft, @Nullable Vector3f scale, @Nullable Quaternion rotationRight) {
		this.translation = translation != null ? translation : new Vector3f();
		this.rotationLeft = rotationLeft != null ? rotationLeft : Quaternion.field_227060_a_.func_227068_g_();
		this.scale = scale != null ? scale : new Vector3f(1.0F, 1.0F, 1.0F);
		this.rotationRight = rotationRight != null ? rotationRight : Quaternion.field_227060_a_.func_227068_g_();
		this.identity = translation == null && rotationLeft == null && scale == null && rotationRight == null;
	}

	/** identity */
	public static TransformationMatrix func_227983_a_() {
		return IDENTITY;
	}

	public boolean isIdentity() {
		return this.identity || (this.translation.equals(new Vector3f()) && this.scale.equals(new Vector3f(1.0F, 1.0F, 1.0F))
				&& this.rotationLeft.equals(Quaternion.field_227060_a_) && this.rotationRight.equals(Quaternion.field_227060_a_));
	}

	/** getTranslation */
	public Vector3f func_227989_d_() {
		return this.translation.func_229195_e_();
	}

	/** getRotationLeft */
	public Quaternion func_227990_e_() {
		return this.rotationLeft.func_227068_g_();
	}

	/** getScale */
	public Vector3f func_227991_f_() {
		return this.scale.func_229195_e_();
	}

	/** getRightRot */
	public Quaternion func_227992_g_() {
		return this.rotationRight.func_227068_g_();
	}

	/** getMatrix: translate * left rotation * scale * right rotation */
	public Matrix4f func_227988_c_() {
		Matrix4f m = Matrix4f.func_226599_b_(this.translation.func_195899_a(), this.translation.func_195900_b(), this.translation.func_195902_c());
		m.func_226596_a_(this.rotationLeft);
		m.func_226595_b_(Matrix4f.func_226593_a_(this.scale.func_195899_a(), this.scale.func_195900_b(), this.scale.func_195902_c()));
		m.func_226596_a_(this.rotationRight);
		return m;
	}

	/** Forge: apply to a matrix stack (the stand-in stack keeps no matrices of its own yet). */
	public void push(MatrixStack stack) {
	}
}
