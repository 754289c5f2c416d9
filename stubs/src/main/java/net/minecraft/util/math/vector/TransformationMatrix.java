// Stand-in for Minecraft 1.16.5: TransformationMatrix (translation, rotations and scale of a model part).
package net.minecraft.util.math.vector;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

/**
 * Minecraft's TransformationMatrix also keeps a composed Matrix4f; this stub holds only the four
 * parts, which push applies to the stack one by one.
 */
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

	public boolean isIdentity() {
		return this.identity || (this.translation.equals(new Vector3f()) && this.scale.equals(new Vector3f(1.0F, 1.0F, 1.0F))
				&& this.rotationLeft.equals(Quaternion.field_227060_a_) && this.rotationRight.equals(Quaternion.field_227060_a_));
	}

	/** Forge: pushes a new entry onto the matrix stack and applies the translation, left rotation, scale and right rotation to it */
	public void push(MatrixStack stack) {
		stack.func_227860_a_();
		stack.func_227861_a_(this.translation.func_195899_a(), this.translation.func_195900_b(), this.translation.func_195902_c());
		stack.func_227863_a_(this.rotationLeft);
		stack.func_227862_a_(this.scale.func_195899_a(), this.scale.func_195900_b(), this.scale.func_195902_c());
		stack.func_227863_a_(this.rotationRight);
	}
}
