/*
 * Concrete standing creature that is made invulnerable at construction, refuses despawning and
 * loops a walk or idle animation depending on movement.
 */
package com.evravan.nightmarecraft.entities;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class NCStandingCreatureEntityNoDespawn extends NCStandingCreatureEntity {

    public NCStandingCreatureEntityNoDespawn(EntityType<? extends NCStandingCreatureEntityNoDespawn> type, World worldIn) {
        super(type, worldIn);
        this.func_184224_h(true);
    }

    @Override
    public boolean func_213397_c(double distanceToClosestPlayer) {
        // Despawning is refused whatever the distance to the nearest player.
        return false;
    }

    @Override
    public boolean func_213392_I() {
        return true;
    }

    @Override
    protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // EntityHelper.isMoving judges movement from the limb swing amount; both animations loop,
        // and CONTINUE keeps the controller playing.
        event.getController().setAnimation(new AnimationBuilder().addAnimation(EntityHelper.isMoving(event.getLimbSwingAmount()) ? "walk" : "idle", true));

        return PlayState.CONTINUE;
    }
}
