// Stand-in for Minecraft Forge 1.16.5: EntityViewRenderEvent, camera and fog hooks (camera angles, fog colour and density, field of view).
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityViewRenderEvent extends Event {
	private final GameRenderer renderer;
	private final ActiveRenderInfo info;
	private final double renderPartialTicks;

	public EntityViewRenderEvent(GameRenderer renderer, ActiveRenderInfo info, double renderPartialTicks) {
		this.renderer = renderer;
		this.info = info;
		this.renderPartialTicks = renderPartialTicks;
	}

	public GameRenderer getRenderer() {
		return renderer;
	}

	public ActiveRenderInfo getInfo() {
		return info;
	}

	public double getRenderPartialTicks() {
		return renderPartialTicks;
	}

	private static class FogEvent extends EntityViewRenderEvent {
		private final FogRenderer.FogType type;

		protected FogEvent(FogRenderer.FogType type, ActiveRenderInfo info, double renderPartialTicks) {
			// Fog events get a null renderer here, so getRenderer() returns null, whereas Forge
			// passes the client's game renderer.
			super(null, info, renderPartialTicks);
			this.type = type;
		}

		public FogRenderer.FogType getType() {
			return type;
		}
	}

	@Cancelable
	public static class FogDensity extends FogEvent {
		private float density;

		public FogDensity(FogRenderer.FogType type, ActiveRenderInfo info, float partialTicks, float density) {
			super(type, info, partialTicks);
			this.density = density;
		}

		public float getDensity() {
			return density;
		}

		public void setDensity(float density) {
			this.density = density;
		}
	}

	public static class RenderFogEvent extends FogEvent {
		private final float farPlaneDistance;

		public RenderFogEvent(FogRenderer.FogType type, ActiveRenderInfo info, float partialTicks, float distance) {
			super(type, info, partialTicks);
			this.farPlaneDistance = distance;
		}

		public float getFarPlaneDistance() {
			return farPlaneDistance;
		}
	}

	public static class FogColors extends EntityViewRenderEvent {
		private float red;
		private float green;
		private float blue;

		public FogColors(ActiveRenderInfo info, float partialTicks, float red, float green, float blue) {
			// As with the fog events, getRenderer() returns null here, whereas Forge passes the
			// client's game renderer.
			super(null, info, partialTicks);
			this.red = red;
			this.green = green;
			this.blue = blue;
		}

		public float getRed() {
			return red;
		}

		public float getGreen() {
			return green;
		}

		public float getBlue() {
			return blue;
		}

		public void setRed(float red) {
			this.red = red;
		}

		public void setGreen(float green) {
			this.green = green;
		}

		public void setBlue(float blue) {
			this.blue = blue;
		}
	}

	public static class CameraSetup extends EntityViewRenderEvent {
		private float yaw;
		private float pitch;
		private float roll;

		public CameraSetup(GameRenderer renderer, ActiveRenderInfo info, double renderPartialTicks, float yaw, float pitch, float roll) {
			super(renderer, info, renderPartialTicks);
			this.yaw = yaw;
			this.pitch = pitch;
			this.roll = roll;
		}

		public float getYaw() {
			return yaw;
		}

		public void setYaw(float yaw) {
			this.yaw = yaw;
		}

		public float getPitch() {
			return pitch;
		}

		public void setPitch(float pitch) {
			this.pitch = pitch;
		}

		public float getRoll() {
			return roll;
		}

		public void setRoll(float roll) {
			this.roll = roll;
		}
	}

	public static class FOVModifier extends EntityViewRenderEvent {
		private double fov;

		public FOVModifier(GameRenderer renderer, ActiveRenderInfo info, double renderPartialTicks, double fov) {
			super(renderer, info, renderPartialTicks);
			this.fov = fov;
		}

		public double getFOV() {
			return fov;
		}

		public void setFOV(double fov) {
			this.fov = fov;
		}
	}
}
