/*
 * Accessor returning a GoalSelector's set of PrioritizedGoal entries, reached by casting the
 * selector to this interface.
 */
package com.evravan.nightmarecraft.mixin;

import java.util.Set;

import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.PrioritizedGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(GoalSelector.class)
public interface GoalSelectorAccess {
    @Accessor
    Set<PrioritizedGoal> getGoals();
}
