/*
 * Defines a piranha subtype that keeps PiranhaEntity's behaviour and changes only its attribute
 * values and the largest school it will join.
 */
package com.evravan.nightmarecraft.entities.hostile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.fish.AbstractGroupFishEntity;
import net.minecraft.world.World;

/**
 * The small piranha: the big piranha's hunting behaviour in a weaker, faster fish that swims in
 * larger schools.
 */
public class SmallPiranhaEntity extends PiranhaEntity {

	public SmallPiranhaEntity(final EntityType<? extends AbstractGroupFishEntity> type, final World worldIn) {
		super(type, worldIn);
	}

	/**
	 * Base mob attributes with max health 3, movement speed 3.0, attack damage 2.0, follow range
	 * 24 and attack knockback 0.1; registered separately for this entity type.
	 */
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 3)
				.func_233815_a_(Attributes.field_233821_d_, 3.0)
				.func_233815_a_(Attributes.field_233823_f_, 2.0)
				.func_233815_a_(Attributes.field_233819_b_, 24)
				.func_233815_a_(Attributes.field_233824_g_, 0.1);
	}

	/**
	 * Caps the school size that the group-fish logic builds at 20 fish.
	 */
	@Override
	public int func_203704_dv() {
		return 20;
	}
}
