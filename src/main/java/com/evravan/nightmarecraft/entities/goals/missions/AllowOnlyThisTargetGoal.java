/*
 * Locks a mob onto the one entity whose UUID was captured at construction. The start check drops
 * any other attack target and returns false, so the goal never actually runs. The target check
 * accepts only that UUID.
 */
package com.evravan.nightmarecraft.entities.goals.missions;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.TargetGoal;

public class AllowOnlyThisTargetGoal extends TargetGoal {

    private LivingEntity target;
    private final UUID uuid;

    public AllowOnlyThisTargetGoal(MobEntity mobIn, LivingEntity target) {
        super(mobIn, true);
        this.target = target;
        this.uuid = target.func_110124_au();
        // Only this constructor claims the TARGET flag.
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    public AllowOnlyThisTargetGoal(MobEntity mobIn, LivingEntity target, boolean checkSight) {
        super(mobIn, checkSight);
        this.target = target;
        this.uuid = target.func_110124_au();
    }

    /**
     * Called on each poll of the goal selector, so a foreign target is cleared almost as soon as
     * it is set.
     */
    @Override
    public boolean func_75250_a() {
        // The target is compared by UUID here, as in the predicate below.
        if(this.field_75299_d.func_70638_az() != null &&
           !this.field_75299_d.func_70638_az().func_110124_au().equals(this.uuid)) {
               this.field_75299_d.func_70624_b(null);
        }
        return false;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    /**
     * Null or any other UUID is rejected whatever the predicate says.
     */
    @Override
    protected boolean func_220777_a(@Nullable LivingEntity potentialTarget, EntityPredicate targetPredicate) {
        return potentialTarget != null && potentialTarget.func_110124_au().equals(uuid);
    }
}
