// Stand-in for Minecraft 1.16.5: Attributes (the vanilla attributes).
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class Attributes {
	/** Every vanilla attribute by registry path, in registration order. */
	public static final Map<String, Attribute> VANILLA = new LinkedHashMap<String, Attribute>();

	public static final Attribute field_233818_a_ = register("generic.max_health", (new RangedAttribute("attribute.name.generic.max_health", 20.0D, 1.0D, 1024.0D)).func_233753_a_(true));
	public static final Attribute field_233819_b_ = register("generic.follow_range", new RangedAttribute("attribute.name.generic.follow_range", 32.0D, 0.0D, 2048.0D));
	public static final Attribute field_233820_c_ = register("generic.knockback_resistance", new RangedAttribute("attribute.name.generic.knockback_resistance", 0.0D, 0.0D, 1.0D));
	/**
	 * Minecraft passes (double) 0.7F as the movement speed default, a value just under 0.7, and
	 * (double) 0.4F for flying speed; this stub uses exactly 0.7 and 0.4.
	 */
	public static final Attribute field_233821_d_ = register("generic.movement_speed", (new RangedAttribute("attribute.name.generic.movement_speed", 0.7D, 0.0D, 1024.0D)).func_233753_a_(true));
	public static final Attribute field_233822_e_ = register("generic.flying_speed", (new RangedAttribute("attribute.name.generic.flying_speed", 0.4D, 0.0D, 1024.0D)).func_233753_a_(true));
	public static final Attribute field_233823_f_ = register("generic.attack_damage", new RangedAttribute("attribute.name.generic.attack_damage", 2.0D, 0.0D, 2048.0D));
	public static final Attribute field_233824_g_ = register("generic.attack_knockback", new RangedAttribute("attribute.name.generic.attack_knockback", 0.0D, 0.0D, 5.0D));
	public static final Attribute field_233825_h_ = register("generic.attack_speed", (new RangedAttribute("attribute.name.generic.attack_speed", 4.0D, 0.0D, 1024.0D)).func_233753_a_(true));
	public static final Attribute field_233826_i_ = register("generic.armor", (new RangedAttribute("attribute.name.generic.armor", 0.0D, 0.0D, 30.0D)).func_233753_a_(true));
	public static final Attribute field_233827_j_ = register("generic.armor_toughness", (new RangedAttribute("attribute.name.generic.armor_toughness", 0.0D, 0.0D, 20.0D)).func_233753_a_(true));
	public static final Attribute field_233828_k_ = register("generic.luck", (new RangedAttribute("attribute.name.generic.luck", 0.0D, -1024.0D, 1024.0D)).func_233753_a_(true));
	public static final Attribute field_233829_l_ = register("zombie.spawn_reinforcements", new RangedAttribute("attribute.name.zombie.spawn_reinforcements", 0.0D, 0.0D, 1.0D));
	public static final Attribute field_233830_m_ = register("horse.jump_strength", (new RangedAttribute("attribute.name.horse.jump_strength", 0.7D, 0.0D, 2.0D)).func_233753_a_(true));

	public static final Attribute MAX_HEALTH = field_233818_a_;
	public static final Attribute FOLLOW_RANGE = field_233819_b_;
	public static final Attribute KNOCKBACK_RESISTANCE = field_233820_c_;
	public static final Attribute MOVEMENT_SPEED = field_233821_d_;
	public static final Attribute FLYING_SPEED = field_233822_e_;
	public static final Attribute ATTACK_DAMAGE = field_233823_f_;
	public static final Attribute ATTACK_KNOCKBACK = field_233824_g_;
	public static final Attribute ATTACK_SPEED = field_233825_h_;
	public static final Attribute ARMOR = field_233826_i_;
	public static final Attribute ARMOR_TOUGHNESS = field_233827_j_;
	public static final Attribute LUCK = field_233828_k_;

	private static Attribute register(String id, Attribute attribute) {
		VANILLA.put(id, attribute);
		attribute.setRegistryName("minecraft", id);
		net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES.register(attribute);
		return attribute;
	}

	/** The registry name of a vanilla attribute ("minecraft:" + id). */
	public static ResourceLocation vanillaKey(Attribute attribute) {
		for (Map.Entry<String, Attribute> e : VANILLA.entrySet()) {
			if (e.getValue() == attribute) return new ResourceLocation("minecraft", e.getKey());
		}
		return null;
	}
}
