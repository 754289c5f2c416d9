// Stand-in for Minecraft 1.16.5: MatrixApplyingVertexBuilder, passes vertices on to another builder.
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;

/**
 * Ignores both matrices and forwards every call unchanged to the delegate, unlike Minecraft's
 * class, which uses the matrices to derive what it writes.
 */
public class MatrixApplyingVertexBuilder extends DefaultColorVertexBuilder {
	private final IVertexBuilder delegate;

	public MatrixApplyingVertexBuilder(IVertexBuilder delegate, Matrix4f matrix, Matrix3f normal) {
		this.delegate = delegate;
	}

	@Override
	public IVertexBuilder func_225582_a_(double x, double y, double z) {
		delegate.func_225582_a_(x, y, z);
		return this;
	}

	@Override
	public IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha) {
		delegate.func_225586_a_(red, green, blue, alpha);
		return this;
	}

	@Override
	public IVertexBuilder func_225583_a_(float u, float v) {
		delegate.func_225583_a_(u, v);
		return this;
	}

	@Override
	public IVertexBuilder func_225585_a_(int u, int v) {
		delegate.func_225585_a_(u, v);
		return this;
	}

	@Override
	public IVertexBuilder func_225587_b_(int u, int v) {
		delegate.func_225587_b_(u, v);
		return this;
	}

	@Override
	public IVertexBuilder func_225584_a_(float x, float y, float z) {
		delegate.func_225584_a_(x, y, z);
		return this;
	}

	@Override
	public void func_181675_d() {
		delegate.func_181675_d();
	}
}
