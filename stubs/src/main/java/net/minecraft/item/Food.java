// Stand-in for Minecraft 1.16.5: Food (hunger, saturation, flags and effects of an edible item).
package net.minecraft.item;

import java.util.List;
import java.util.function.Supplier;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;

import net.minecraft.potion.EffectInstance;

/**
 * Holds an edible item's hunger, saturation, three flags and chance-weighted effects, all set
 * through a chained Builder. The Food keeps the builder's own effect and chance lists. Both adders
 * append one entry to each list, so the lists stay index-aligned. getEffects pairs them by index
 * and calls each supplier again.
 */
public class Food {
	private final int value;
	private final float saturation;
	private final boolean meat;
	private final boolean canEatWhenFull;
	private final boolean fastToEat;
	private final List<Supplier<EffectInstance>> effects;
	private final List<Float> chances;

	private Food(Food.Builder builder) {
		this.value = builder.value;
		this.saturation = builder.saturation;
		this.meat = builder.meat;
		this.canEatWhenFull = builder.alwaysEdible;
		this.fastToEat = builder.fastToEat;
		this.effects = builder.effects;
		this.chances = builder.chances;
	}

	/** getHealing */
	public int func_221466_a() { return value; }
	/** getSaturation */
	public float func_221469_b() { return saturation; }
	/** isMeat */
	public boolean func_221467_c() { return meat; }
	/** canEatWhenFull */
	public boolean func_221468_d() { return canEatWhenFull; }
	/** isFastEating */
	public boolean func_221465_e() { return fastToEat; }

	/** getEffects */
	public List<Pair<EffectInstance, Float>> func_221464_f() {
		List<Pair<EffectInstance, Float>> list = Lists.newArrayList();
		for (int i = 0; i < this.effects.size(); ++i) {
			list.add(Pair.of(this.effects.get(i).get(), this.chances.get(i)));
		}
		return list;
	}

	public static class Builder {
		private int value;
		private float saturation;
		private boolean meat;
		private boolean alwaysEdible;
		private boolean fastToEat;
		private final List<Supplier<EffectInstance>> effects = Lists.newArrayList();
		private final List<Float> chances = Lists.newArrayList();

		/** hunger */
		public Food.Builder func_221456_a(int hungerIn) {
			this.value = hungerIn;
			return this;
		}

		/** saturation */
		public Food.Builder func_221454_a(float saturationIn) {
			this.saturation = saturationIn;
			return this;
		}

		/** meat */
		public Food.Builder func_221451_a() {
			this.meat = true;
			return this;
		}

		/** setAlwaysEdible */
		public Food.Builder func_221455_b() {
			this.alwaysEdible = true;
			return this;
		}

		/** fastToEat */
		public Food.Builder func_221457_c() {
			this.fastToEat = true;
			return this;
		}

		/** effect */
		public Food.Builder func_221452_a(EffectInstance effectIn, float probability) {
			this.effects.add(() -> effectIn);
			this.chances.add(probability);
			return this;
		}

		public Food.Builder effect(Supplier<EffectInstance> effectIn, float probability) {
			this.effects.add(effectIn);
			this.chances.add(probability);
			return this;
		}

		/** build */
		public Food func_221453_d() {
			return new Food(this);
		}
	}
}
