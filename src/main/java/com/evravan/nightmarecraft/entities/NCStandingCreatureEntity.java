/*
 * Abstract stationary NPC creature base whose goals swim, watch players and other mobs, and move
 * it back toward its original position.
 */
package com.evravan.nightmarecraft.entities;

import com.evravan.nightmarecraft.entities.goals.global.MoveToOriginalPositionGoal;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.INPC;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public abstract class NCStandingCreatureEntity extends NCCreatureEntity implements INPC {

    protected NCStandingCreatureEntity(EntityType<? extends NCStandingCreatureEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void func_184651_r() {
        // Lower numbers run first: swimming, then watching players and mobs within 12 blocks, then
        // MoveToOriginalPositionGoal at 8.
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new LookAtGoal(this, PlayerEntity.class, 12.0F));
        this.field_70714_bg.func_75776_a(2, new LookAtGoal(this, MobEntity.class, 12.0F));
        this.field_70714_bg.func_75776_a(8, new MoveToOriginalPositionGoal(this, 1D, 20));
    }

}
