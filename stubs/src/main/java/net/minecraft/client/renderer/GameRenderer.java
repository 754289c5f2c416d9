// Stand-in for Minecraft 1.16.5 with Forge: GameRenderer, holds the camera, the loaded post shader and the first person renderer; a frame finds what the crosshair is on, posts Forge's render events and draws the hands in first person.
package net.minecraft.client.renderer;

import java.util.Optional;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemFrameEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
	/** mc */
	private final Minecraft field_78531_r;
	private final ActiveRenderInfo activeRender = new ActiveRenderInfo();
	private final FirstPersonRenderer itemRenderer;
	private ResourceLocation shaderLocation;
	private boolean shaderEnabled;
	private int frames;
	private int handRenders;

	public GameRenderer(Minecraft mcIn) {
		this.field_78531_r = mcIn;
		this.itemRenderer = new FirstPersonRenderer(mcIn);
	}

	/** getActiveRenderInfo */
	public ActiveRenderInfo func_215316_n() {
		return this.activeRender;
	}

	/** getItemInHandRenderer */
	public FirstPersonRenderer func_228385_a_() {
		return this.itemRenderer;
	}

	/** loadShader */
	public void func_175069_a(ResourceLocation resourceLocationIn) {
		this.shaderLocation = resourceLocationIn;
		this.shaderEnabled = true;
	}

	/** loadEntityShader */
	public void func_175066_a(Entity entityIn) {
		this.loadEntityShader(entityIn);
	}

	/** loadEntityShader (MCP name; mixin target) */
	public void loadEntityShader(Entity entityIn) {
		this.shaderLocation = null;
		this.shaderEnabled = false;
	}

	/** stopUseShader */
	public void func_181022_b() {
		this.shaderLocation = null;
		this.shaderEnabled = false;
	}

	/** getShaderGroup location (null when none) */
	public ResourceLocation getShaderLocation() {
		return this.shaderLocation;
	}

	public boolean isShaderEnabled() {
		return this.shaderEnabled;
	}

	/** updateCameraAndRender: one frame (the camera follows the view entity; the hand is drawn when in first person) */
	public void func_195458_a(float partialTicks, long nanoTime, boolean renderWorldIn) {
		this.updateCameraAndRender(partialTicks, nanoTime, renderWorldIn);
	}

	/**
	 * updateCameraAndRender (MCP name; mixin target, calls RenderSystem.popMatrix): the world with RenderWorldLastEvent
	 * and the hands, then the HUD's overlay events and the open screen with its draw events, each with a plain matrix stack
	 */
	public void updateCameraAndRender(float partialTicks, long nanoTime, boolean renderWorldIn) {
		this.frames++;
		RenderSystem.pushMatrix();
		Minecraft mc = this.field_78531_r;
		if (renderWorldIn && mc.field_71441_e != null) {
			this.func_78473_a(partialTicks);
			net.minecraft.entity.Entity view = mc.func_175606_aa();
			this.activeRender.func_216772_a(view, !mc.field_71474_y.func_243230_g().func_243192_a(), false, partialTicks);
			MatrixStack stack = new MatrixStack();
			mc.field_71438_f.func_228426_a_(stack, partialTicks, nanoTime, true, this.activeRender, this, null, null);
			MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(mc.field_71438_f, stack, partialTicks, new Matrix4f(), nanoTime));
			this.func_228381_a_(stack, this.activeRender, partialTicks);
		}
		if (mc.field_71441_e != null && !mc.field_71474_y.field_74319_N) {
			mc.field_71456_v.func_238445_a_(new MatrixStack(), partialTicks);
		}
		if (mc.field_71462_r != null) {
			MatrixStack stack = new MatrixStack();
			if (!MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Pre(mc.field_71462_r, stack, 0, 0, partialTicks))) {
				mc.field_71462_r.func_230430_a_(stack, 0, 0, partialTicks);
				MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(mc.field_71462_r, stack, 0, 0, partialTicks));
			}
		}
		RenderSystem.popMatrix();
	}

	/**
	 * getMouseOver: what the crosshair is on (objectMouseOver), from the view entity's eyes along its look: the nearest entity
	 * that can be hit, nearer than the block looked at within the block reach (the reach attribute, less 0.5 out of creative)
	 * and, out of creative, within 3 blocks; else that block, else a miss at the reach's end. That entity is the pointed one when
	 * it is living or an item frame.
	 */
	public void func_78473_a(float partialTicks) {
		Minecraft mc = this.field_78531_r;
		Entity view = mc.func_175606_aa();
		if (view == null || mc.field_71441_e == null || mc.field_71442_b == null) return;
		boolean creative = mc.field_71442_b.func_178889_l().func_77145_d();
		double reach = mc.field_71439_g.func_233637_b_(ForgeMod.REACH_DISTANCE.get()) - (creative ? 0.0D : 0.5D);
		mc.field_147125_j = null;
		mc.field_71476_x = view.func_213324_a(reach, partialTicks, false);
		Vector3d eye = view.func_174824_e(partialTicks);
		Vector3d look = view.func_70676_i(1.0F).func_186678_a(reach);
		double nearest = Math.min(eye.func_72436_e(mc.field_71476_x.func_216347_e()), creative ? Double.MAX_VALUE : 9.0D);
		for (Entity entity : mc.field_71441_e.func_175674_a(view, view.func_174813_aQ().func_216361_a(look).func_186662_g(1.0D), e -> !e.func_175149_v() && e.func_70067_L())) {
			Optional<Vector3d> at = entity.func_174813_aQ().func_216365_b(eye, eye.func_178787_e(look));
			if (at.isPresent() && eye.func_72436_e(at.get()) < nearest) {
				nearest = eye.func_72436_e(at.get());
				mc.field_71476_x = new EntityRayTraceResult(entity, at.get());
				mc.field_147125_j = entity instanceof LivingEntity || entity instanceof ItemFrameEntity ? entity : null;
			}
		}
	}

	/** renderHand */
	private void func_228381_a_(MatrixStack matrixStackIn, ActiveRenderInfo activeRenderInfoIn, float partialTicks) {
		this.renderHand(matrixStackIn, activeRenderInfoIn, partialTicks);
	}

	/**
	 * renderHand (MCP name; mixin target): in first person, unless the view entity sleeps, the GUI is hidden or the player
	 * spectates, the first person renderer draws the hands
	 */
	private void renderHand(MatrixStack matrixStackIn, ActiveRenderInfo activeRenderInfoIn, float partialTicks) {
		this.handRenders++;
		Minecraft mc = this.field_78531_r;
		boolean sleeping = mc.func_175606_aa() instanceof LivingEntity && ((LivingEntity) mc.func_175606_aa()).func_70608_bn();
		if (mc.field_71439_g != null && mc.field_71474_y.func_243230_g().func_243192_a() && !sleeping && !mc.field_71474_y.field_74319_N && mc.field_71442_b.func_178889_l() != GameType.SPECTATOR) {
			matrixStackIn.func_227860_a_();
			this.itemRenderer.func_228396_a_(partialTicks, matrixStackIn, mc.func_228019_au_().func_228487_b_(), mc.field_71439_g, 15728880);
			matrixStackIn.func_227865_b_();
		}
	}

	public int getFrames() {
		return frames;
	}

	public int getHandRenders() {
		return handRenders;
	}
}
