/*
 * A still-standing NPC whose geo model animates from its own motion: each animation tick the
 * predicate picks the looping walk or idle clip from how far its limbs swing.
 */
package com.evravan.nightmarecraft.entities.npc;

import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.LookAtWithoutMovingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

/**
 * The zombie apocalypse NPC. It uses the garbage creature's animation file, so it plays that
 * file's "walk" and "idle".
 */
public class ZANPCEntity extends NCStandingCreatureEntityNoDespawn {

	public ZANPCEntity(EntityType<? extends NCStandingCreatureEntityNoDespawn> type, World worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void func_184651_r() { // registerGoals
		field_70714_bg.func_75776_a(0, new SwimGoal(this));
		// No goal moves it, so walk plays only when something else, such as a push or water,
		// shifts it.
		field_70714_bg.func_75776_a(9, new LookAtWithoutMovingGoal(this, PlayerEntity.class, 8.0F, 1.0F));
	}

	@Override
	protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// EntityHelper.isMoving decides from the limb swing amount; looping true keeps the clip
		// repeating until a later call picks the other one.
		event.getController().setAnimation(new AnimationBuilder().addAnimation(EntityHelper.isMoving(event.getLimbSwingAmount()) ? "walk" : "idle", true));
		// CONTINUE keeps the controller playing; overriding the parent's predicate limits it to
		// these two clips.
		return PlayState.CONTINUE;
	}
}
