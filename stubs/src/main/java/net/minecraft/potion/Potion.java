// Stand-in for Minecraft 1.16.5: Potion (a named list of effect instances).
package net.minecraft.potion;

import java.util.List;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Potion extends ForgeRegistryEntry<Potion> {
	@Nullable
	private final String baseName;
	private final ImmutableList<EffectInstance> effects;

	public Potion(EffectInstance... effectsIn) {
		this(null, effectsIn);
	}

	public Potion(@Nullable String baseNameIn, EffectInstance... effectsIn) {
		this.baseName = baseNameIn;
		this.effects = ImmutableList.copyOf(effectsIn);
	}

	/** getPotionTypeForName */
	public static Potion func_185168_a(String name) {
		Potion potion = net.minecraftforge.registries.ForgeRegistries.POTION_TYPES.getValue(net.minecraft.util.ResourceLocation.func_208304_a(name));
		return potion == null ? Potions.field_185229_a : potion;
	}

	/** getNamePrefixed */
	public String func_185174_b(String prefix) {
		return prefix + (this.baseName == null ? String.valueOf(this.getRegistryName() == null ? "empty" : this.getRegistryName().func_110623_a()) : this.baseName);
	}

	/** getEffects */
	public List<EffectInstance> func_185170_a() {
		return this.effects;
	}

	/** hasInstantEffect */
	public boolean func_185172_c() {
		for (EffectInstance effect : this.effects) {
			if (effect.func_188419_a().func_76403_b()) {
				return true;
			}
		}
		return false;
	}
}
