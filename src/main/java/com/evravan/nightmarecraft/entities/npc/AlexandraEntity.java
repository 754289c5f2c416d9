/*
 * A stationary character that can only swim and turn toward nearby players, with two fixed
 * attribute values and one looping idle animation played through GeckoLib. It stays in the world
 * because it extends NCStandingCreatureEntityNoDespawn.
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

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

public class AlexandraEntity extends NCStandingCreatureEntityNoDespawn {

    public AlexandraEntity(EntityType<? extends NCStandingCreatureEntityNoDespawn> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Swimming is added at number 0, ahead of looking at players at 9. LookAtWithoutMovingGoal
     * looks at players within 8.0 blocks, with a chance of 1.0 each time it checks.
     */
    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(0, new SwimGoal(this));
        field_70714_bg.func_75776_a(9, new LookAtWithoutMovingGoal(this, PlayerEntity.class, 8.0F, 1.0F));
    }

    /**
     * Starts from the base mob attribute set and overrides two entries, with 50.0 and 0.25.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 50.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.25D);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A single controller with a transition length of 0, so animation changes are not blended.
        // It asks predicate which animation to play.
        animationData.addAnimationController(
                new AnimationController<AlexandraEntity>(this, "movementController", 0, this::predicate));
    }

    @Override
    public <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

        // The event is ignored, so the idle animation is always chosen, and true makes it loop.
        // Returning CONTINUE keeps it playing.
        event.getController()
                .setAnimation(new AnimationBuilder().addAnimation("animation.model.idle", Boolean.valueOf(true)));

        return PlayState.CONTINUE;

    }

}
