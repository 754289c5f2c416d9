// Stand-in for GeckoLib 3: RenderUtils, moves a matrix stack to a bone's or cube's pivot, rotation, position and scale.
package software.bernie.geckolib3.util;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.math.vector.Quaternion;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoCube;

public class RenderUtils {
	public static void translate(GeoBone bone, MatrixStack stack) {
		stack.func_227861_a_(-bone.getPositionX() / 16.0F, bone.getPositionY() / 16.0F, bone.getPositionZ() / 16.0F);
	}

	public static void moveToPivot(GeoBone bone, MatrixStack stack) {
		stack.func_227861_a_(bone.rotationPointX / 16.0F, bone.rotationPointY / 16.0F, bone.rotationPointZ / 16.0F);
	}

	public static void moveBackFromPivot(GeoBone bone, MatrixStack stack) {
		stack.func_227861_a_(-bone.rotationPointX / 16.0F, -bone.rotationPointY / 16.0F, -bone.rotationPointZ / 16.0F);
	}

	public static void moveToPivot(GeoCube cube, MatrixStack stack) {
		stack.func_227861_a_(cube.pivot.func_195899_a() / 16.0F, cube.pivot.func_195900_b() / 16.0F, cube.pivot.func_195902_c() / 16.0F);
	}

	public static void moveBackFromPivot(GeoCube cube, MatrixStack stack) {
		stack.func_227861_a_(-cube.pivot.func_195899_a() / 16.0F, -cube.pivot.func_195900_b() / 16.0F, -cube.pivot.func_195902_c() / 16.0F);
	}

	public static void scale(GeoBone bone, MatrixStack stack) {
		stack.func_227862_a_(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
	}

	/**
	 * This stub combines the three bone angles into one quaternion and applies it once; GeckoLib
	 * rotates about Z, then Y, then X as separate steps, skipping each zero angle.
	 */
	public static void rotate(GeoBone bone, MatrixStack stack) {
		if (bone.getRotationZ() != 0.0F || bone.getRotationY() != 0.0F || bone.getRotationX() != 0.0F) {
			stack.func_227863_a_(new Quaternion(bone.getRotationX(), bone.getRotationY(), bone.getRotationZ(), false));
		}
	}

	public static void rotate(GeoCube cube, MatrixStack stack) {
		if (cube.rotation != null) {
			stack.func_227863_a_(new Quaternion(cube.rotation.func_195899_a(), cube.rotation.func_195900_b(), cube.rotation.func_195902_c(), false));
		}
	}
}
