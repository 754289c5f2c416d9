// Stand-in for Minecraft Forge 1.16.5: TransformationHelper, rotation helpers for model transforms.
package net.minecraftforge.common.model;

import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;

public final class TransformationHelper {
	private TransformationHelper() {
	}

	/** The rotation by xyz's x, y and z angles (degrees when degrees is true, else radians). */
	public static Quaternion quatFromXYZ(Vector3f xyz, boolean degrees) {
		return new Quaternion(xyz.func_195899_a(), xyz.func_195900_b(), xyz.func_195902_c(), degrees);
	}

	public static Quaternion quatFromXYZ(float[] xyz, boolean degrees) {
		return new Quaternion(xyz[0], xyz[1], xyz[2], degrees);
	}
}
