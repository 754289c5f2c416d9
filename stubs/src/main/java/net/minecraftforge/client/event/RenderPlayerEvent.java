// Stand-in for Minecraft Forge 1.16.5: RenderPlayerEvent, before (cancelable) and after a player is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class RenderPlayerEvent extends PlayerEvent {
	private final PlayerRenderer renderer;
	private final float partialRenderTick;
	private final MatrixStack stack;
	private final IRenderTypeBuffer buffers;
	private final int light;

	public RenderPlayerEvent(PlayerEntity player, PlayerRenderer renderer, float partialRenderTick, MatrixStack stack, IRenderTypeBuffer buffers, int light) {
		super(player);
		this.renderer = renderer;
		this.partialRenderTick = partialRenderTick;
		this.stack = stack;
		this.buffers = buffers;
		this.light = light;
	}

	public PlayerRenderer getRenderer() {
		return renderer;
	}

	public float getPartialRenderTick() {
		return partialRenderTick;
	}

	public MatrixStack getMatrixStack() {
		return stack;
	}

	public IRenderTypeBuffer getBuffers() {
		return buffers;
	}

	public int getLight() {
		return light;
	}

	@Cancelable
	public static class Pre extends RenderPlayerEvent {
		public Pre(PlayerEntity player, PlayerRenderer renderer, float tick, MatrixStack stack, IRenderTypeBuffer buffers, int light) {
			super(player, renderer, tick, stack, buffers, light);
		}
	}

	public static class Post extends RenderPlayerEvent {
		public Post(PlayerEntity player, PlayerRenderer renderer, float tick, MatrixStack stack, IRenderTypeBuffer buffers, int light) {
			super(player, renderer, tick, stack, buffers, light);
		}
	}
}
