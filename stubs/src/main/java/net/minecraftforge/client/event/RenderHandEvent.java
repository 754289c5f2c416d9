// Stand-in for Minecraft Forge 1.16.5: RenderHandEvent, drawing one hand in first person (cancelable).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class RenderHandEvent extends Event {
	private final Hand hand;
	private final MatrixStack mat;
	private final IRenderTypeBuffer buffers;
	private final int light;
	private final float partialTicks;
	private final float interpolatedPitch;
	private final float swingProgress;
	private final float equipProgress;
	private final ItemStack stack;

	public RenderHandEvent(Hand hand, MatrixStack mat, IRenderTypeBuffer buffers, int light, float partialTicks, float interpolatedPitch, float swingProgress, float equipProgress, ItemStack stack) {
		this.hand = hand;
		this.mat = mat;
		this.buffers = buffers;
		this.light = light;
		this.partialTicks = partialTicks;
		this.interpolatedPitch = interpolatedPitch;
		this.swingProgress = swingProgress;
		this.equipProgress = equipProgress;
		this.stack = stack;
	}

	public Hand getHand() {
		return hand;
	}

	public MatrixStack getMatrixStack() {
		return mat;
	}

	public IRenderTypeBuffer getBuffers() {
		return buffers;
	}

	public int getLight() {
		return light;
	}

	public float getPartialTicks() {
		return partialTicks;
	}

	public float getInterpolatedPitch() {
		return interpolatedPitch;
	}

	public float getSwingProgress() {
		return swingProgress;
	}

	public float getEquipProgress() {
		return equipProgress;
	}

	public ItemStack getItemStack() {
		return stack;
	}
}
