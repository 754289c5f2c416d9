// Stand-in for Minecraft Forge 1.16.5: PotionEvent, the events about an effect on a living entity (applicable, added, expired, removed).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class PotionEvent extends LivingEvent {
	protected final EffectInstance effect;

	public PotionEvent(LivingEntity living, EffectInstance effect) {
		super(living);
		this.effect = effect;
	}

	public EffectInstance getPotionEffect() {
		return effect;
	}

	/** Asked before an effect is applied: DENY stops it, ALLOW forces it. */
	@Event.HasResult
	public static class PotionApplicableEvent extends PotionEvent {
		public PotionApplicableEvent(LivingEntity living, EffectInstance effect) {
			super(living, effect);
		}
	}

	public static class PotionAddedEvent extends PotionEvent {
		private final EffectInstance oldEffect;

		public PotionAddedEvent(LivingEntity living, EffectInstance oldEffect, EffectInstance newEffect, Entity source) {
			super(living, newEffect);
			this.oldEffect = oldEffect;
		}

		public EffectInstance getOldPotionEffect() {
			return oldEffect;
		}
	}

	public static class PotionExpiryEvent extends PotionEvent {
		public PotionExpiryEvent(LivingEntity living, EffectInstance effect) {
			super(living, effect);
		}
	}

	@Cancelable
	public static class PotionRemoveEvent extends PotionEvent {
		private final Effect potion;

		public PotionRemoveEvent(LivingEntity living, Effect potion, EffectInstance effect) {
			super(living, effect);
			this.potion = potion;
		}

		public Effect getPotion() {
			return potion;
		}
	}
}
