/*
 * A standing NPC that never walks: its goals only keep it afloat and turn its head, and
 * setCustomAttributes is the attribute map to register for its entity type.
 */
package com.evravan.nightmarecraft.entities.npc;

import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtWithoutMovingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

/**
 * The sheriff's deputy: a standing story NPC that watches nearby players. Talking to him is
 * handled by EntityInteractionHandler (unique NPC "sheriff_deputy").
 */
public class SheriffDeputyEntity extends NCStandingCreatureEntityNoDespawn {

	public SheriffDeputyEntity(EntityType<? extends NCStandingCreatureEntityNoDespawn> type, World worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void func_184651_r() { // registerGoals
		field_70714_bg.func_75776_a(0, new SwimGoal(this));
		// Faces any player within 8 blocks; a chance of 1.0 starts the goal whenever one is in
		// range, and with no movement goal he stays put.
		field_70714_bg.func_75776_a(9, new LookAtWithoutMovingGoal(this, PlayerEntity.class, 8.0F, 1.0F));
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		// Default mob attributes with 50 max health (the general gets 100) and 0.25 movement
		// speed.
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 50.0D).func_233815_a_(Attributes.field_233821_d_, 0.25D);
	}
}
