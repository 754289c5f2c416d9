// Stand-in for Minecraft 1.16.5: IHasArm, a model that can place a held item at its hand.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.HandSide;

public interface IHasArm {
	/** translateHand */
	void func_225599_a_(HandSide sideIn, MatrixStack matrixStackIn);
}
