// Stand-in for Minecraft Forge 1.16.5: IForgeEffectInstance, Forge's additions to EffectInstance (which implements it).
package net.minecraftforge.common.extensions;

public interface IForgeEffectInstance {
	/** Whether the effect is drawn in the inventory's effect list. */
	default boolean shouldRender() {
		return true;
	}

	/** Whether the effect is drawn on the HUD. */
	default boolean shouldRenderHUD() {
		return true;
	}
}
