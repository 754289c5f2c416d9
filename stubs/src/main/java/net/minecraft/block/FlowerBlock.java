// Stand-in for Minecraft 1.16.5: FlowerBlock (a flower with its stew effect).
package net.minecraft.block;

import net.minecraft.potion.Effect;

public class FlowerBlock extends BushBlock {
	private final Effect stewEffect;
	private final int stewEffectDuration;

	public FlowerBlock(Effect effect, int effectDuration, AbstractBlock.Properties properties) {
		super(properties);
		this.stewEffect = effect;
		this.stewEffectDuration = effectDuration;
	}

	/** getStewEffect */
	public Effect func_220094_d() {
		return this.stewEffect;
	}

	/** getStewEffectDuration */
	public int func_220095_e() {
		return this.stewEffectDuration;
	}
}
