// Stand-in for Minecraft 1.16.5: EntitySize (width and height of an entity, fixed or scalable).
package net.minecraft.entity;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;

public class EntitySize {
	public final float field_220315_a;
	public final float field_220316_b;
	public final boolean field_220317_c;
	/**
	 * Each of these three repeats the value of a field above, set from the same constructor
	 * argument; the public class keeps width, height and fixed in one field each.
	 */
	public final float width;
	public final float height;
	public final boolean fixed;

	public EntitySize(float widthIn, float heightIn, boolean fixedIn) {
		this.field_220315_a = widthIn;
		this.field_220316_b = heightIn;
		this.field_220317_c = fixedIn;
		this.width = widthIn;
		this.height = heightIn;
		this.fixed = fixedIn;
	}

	public AxisAlignedBB func_242285_a(Vector3d pos) {
		return this.func_242285_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
	}

	public AxisAlignedBB func_242285_a(double x, double y, double z) {
		float half = this.field_220315_a / 2.0F;
		return new AxisAlignedBB(x - half, y, z - half, x + half, y + this.field_220316_b, z + half);
	}

	public EntitySize func_220313_a(float factor) {
		return this.func_220312_a(factor, factor);
	}

	public EntitySize scale(float factor) {
		return func_220313_a(factor);
	}

	public EntitySize func_220312_a(float widthFactor, float heightFactor) {
		return !this.field_220317_c && (widthFactor != 1.0F || heightFactor != 1.0F) ? func_220314_b(this.field_220315_a * widthFactor, this.field_220316_b * heightFactor) : this;
	}

	public static EntitySize func_220314_b(float widthIn, float heightIn) {
		return new EntitySize(widthIn, heightIn, false);
	}

	public static EntitySize flexible(float widthIn, float heightIn) {
		return func_220314_b(widthIn, heightIn);
	}

	public static EntitySize func_220311_c(float widthIn, float heightIn) {
		return new EntitySize(widthIn, heightIn, true);
	}

	public static EntitySize fixed(float widthIn, float heightIn) {
		return func_220311_c(widthIn, heightIn);
	}

	@Override
	public String toString() {
		return "EntityDimensions w=" + this.field_220315_a + ", h=" + this.field_220316_b + ", fixed=" + this.field_220317_c;
	}
}
