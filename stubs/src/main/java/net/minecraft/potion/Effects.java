// Stand-in for Minecraft 1.16.5: Effects (the vanilla status effects; speed and slowness change the movement speed, strength and weakness the attack damage, health boost the maximum health).
package net.minecraft.potion;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;

/**
 * Unlike vanilla, haste and mining fatigue lack their attack-speed modifiers, luck and unluck lack
 * their luck modifiers, absorption and saturation are plain effects rather than their special
 * subclasses, and instant health, instant damage, bad omen and hero of the village are absent.
 */
public class Effects {
	/** SPEED */
	public static final Effect field_76424_c = register("speed", new Effect(EffectType.BENEFICIAL, 8171462).func_220304_a(Attributes.field_233821_d_, "91AEAA56-376B-4498-935B-2F7F68070635", (double) 0.2F, AttributeModifier.Operation.MULTIPLY_TOTAL));
	/** SLOWNESS */
	public static final Effect field_76421_d = register("slowness", new Effect(EffectType.HARMFUL, 5926017).func_220304_a(Attributes.field_233821_d_, "7107DE5E-7CE8-4030-940E-514C1F160890", (double) -0.15F, AttributeModifier.Operation.MULTIPLY_TOTAL));
	/** HASTE */
	public static final Effect field_76422_e = register("haste", new Effect(EffectType.BENEFICIAL, 14270531));
	/** MINING_FATIGUE */
	public static final Effect field_76419_f = register("mining_fatigue", new Effect(EffectType.HARMFUL, 4866583));
	/** STRENGTH */
	public static final Effect field_76420_g = register("strength", attackDamage(EffectType.BENEFICIAL, 9643043, 3.0D).func_220304_a(Attributes.field_233823_f_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 0.0D, AttributeModifier.Operation.ADDITION));
	/** JUMP_BOOST */
	public static final Effect field_76430_j = register("jump_boost", new Effect(EffectType.BENEFICIAL, 2293580));
	/** NAUSEA */
	public static final Effect field_76431_k = register("nausea", new Effect(EffectType.HARMFUL, 5578058));
	/** REGENERATION */
	public static final Effect field_76428_l = register("regeneration", new Effect(EffectType.BENEFICIAL, 13458603));
	/** RESISTANCE */
	public static final Effect field_76429_m = register("resistance", new Effect(EffectType.BENEFICIAL, 10044730));
	/** FIRE_RESISTANCE */
	public static final Effect field_76426_n = register("fire_resistance", new Effect(EffectType.BENEFICIAL, 14981690));
	/** WATER_BREATHING */
	public static final Effect field_76427_o = register("water_breathing", new Effect(EffectType.BENEFICIAL, 3035801));
	/** INVISIBILITY */
	public static final Effect field_76441_p = register("invisibility", new Effect(EffectType.BENEFICIAL, 8356754));
	/** BLINDNESS */
	public static final Effect field_76440_q = register("blindness", new Effect(EffectType.HARMFUL, 2039587));
	/** NIGHT_VISION */
	public static final Effect field_76439_r = register("night_vision", new Effect(EffectType.BENEFICIAL, 2039713));
	/** HUNGER */
	public static final Effect field_76438_s = register("hunger", new Effect(EffectType.HARMFUL, 5797459));
	/** WEAKNESS */
	public static final Effect field_76437_t = register("weakness", attackDamage(EffectType.HARMFUL, 4738376, -4.0D).func_220304_a(Attributes.field_233823_f_, "22653B89-116E-49DC-9B6B-9971489B5BE5", 0.0D, AttributeModifier.Operation.ADDITION));
	/** POISON */
	public static final Effect field_76436_u = register("poison", new Effect(EffectType.HARMFUL, 5149489));
	/** WITHER */
	public static final Effect field_82731_v = register("wither", new Effect(EffectType.HARMFUL, 3484199));
	/** HEALTH_BOOST */
	public static final Effect field_180152_w = register("health_boost", healthBoost(EffectType.BENEFICIAL, 16284963).func_220304_a(Attributes.field_233818_a_, "5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 4.0D, AttributeModifier.Operation.ADDITION));
	/** ABSORPTION */
	public static final Effect field_76444_x = register("absorption", new Effect(EffectType.BENEFICIAL, 2445989));
	/** SATURATION */
	public static final Effect field_76443_y = register("saturation", new Effect(EffectType.BENEFICIAL, 16262179));
	/** GLOWING */
	public static final Effect field_188423_x = register("glowing", new Effect(EffectType.NEUTRAL, 9740385));
	/** LEVITATION */
	public static final Effect field_188424_y = register("levitation", new Effect(EffectType.HARMFUL, 13565951));
	/** LUCK */
	public static final Effect field_188425_z = register("luck", new Effect(EffectType.BENEFICIAL, 3381504));
	/** UNLUCK */
	public static final Effect field_189112_A = register("unluck", new Effect(EffectType.HARMFUL, 12624973));
	/** SLOW_FALLING */
	public static final Effect field_204839_B = register("slow_falling", new Effect(EffectType.BENEFICIAL, 16773073));
	/** CONDUIT_POWER */
	public static final Effect field_205136_C = register("conduit_power", new Effect(EffectType.BENEFICIAL, 1950417));
	/** DOLPHINS_GRACE */
	public static final Effect field_206827_D = register("dolphins_grace", new Effect(EffectType.BENEFICIAL, 8954814));

	/** The host's AttackDamageEffect: its modifier's amount is a set amount for each level. */
	private static Effect attackDamage(EffectType type, int liquidColor, double perLevel) {
		return new Effect(type, liquidColor) {
			@Override
			public double func_111183_a(int amplifier, AttributeModifier modifier) {
				return perLevel * (double) (amplifier + 1);
			}
		};
	}

	/** The host's HealthBoostEffect: when its modifier is removed, health above the new maximum is cut to it. */
	private static Effect healthBoost(EffectType type, int liquidColor) {
		return new Effect(type, liquidColor) {
			@Override
			public void func_111187_a(net.minecraft.entity.LivingEntity entityLivingBaseIn, net.minecraft.entity.ai.attributes.AttributeModifierManager attributeMapIn, int amplifier) {
				super.func_111187_a(entityLivingBaseIn, attributeMapIn, amplifier);
				if (entityLivingBaseIn.func_110143_aJ() > entityLivingBaseIn.func_110138_aP()) entityLivingBaseIn.func_70606_j(entityLivingBaseIn.func_110138_aP());
			}
		};
	}

	private static Effect register(String name, Effect effect) {
		effect.setRegistryName("minecraft", name);
		// Effects are registered by name only, whereas vanilla also gives each effect a fixed
		// numeric id.
		net.minecraftforge.registries.ForgeRegistries.POTIONS.register(effect);
		return effect;
	}
}
