// Stand-in for Minecraft Forge 1.16.5: LivingKnockBackEvent, fired when a living entity is knocked back; listeners may change strength and direction or cancel.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingKnockBackEvent extends LivingEvent {
	protected float strength;
	protected double ratioX;
	protected double ratioZ;
	protected final float originalStrength;
	protected final double originalRatioX;
	protected final double originalRatioZ;

	public LivingKnockBackEvent(LivingEntity target, float strength, double ratioX, double ratioZ) {
		super(target);
		this.strength = this.originalStrength = strength;
		this.ratioX = this.originalRatioX = ratioX;
		this.ratioZ = this.originalRatioZ = ratioZ;
	}

	public float getStrength() {
		return strength;
	}

	public double getRatioX() {
		return ratioX;
	}

	public double getRatioZ() {
		return ratioZ;
	}

	public void setStrength(float strength) {
		this.strength = strength;
	}

	public void setRatioX(double ratioX) {
		this.ratioX = ratioX;
	}

	public void setRatioZ(double ratioZ) {
		this.ratioZ = ratioZ;
	}

	public float getOriginalStrength() {
		return originalStrength;
	}

	public double getOriginalRatioX() {
		return originalRatioX;
	}

	public double getOriginalRatioZ() {
		return originalRatioZ;
	}
}
