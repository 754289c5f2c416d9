/*
 * Keeps a mob attacking the entity with a stored UUID, even after it leaves and reloads. The UUID
 * is also handed to Helpers.getDuck(mob). Every 20th poll clears any other attack target. It then
 * takes the entity from the revenge target or a nearby search and sets it as attack target. The
 * start and continue checks always return false, so the goal never runs and works only while being
 * polled.
 */
package com.evravan.nightmarecraft.entities.goals.missions;

import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.TargetGoal;

public class PersistentTargetGoal extends TargetGoal {

    private LivingEntity target;
    private final UUID uuid;
    /**
     * Counts polls so the search runs only every 20th one.
     */
    private int cooldown = 0;

    public PersistentTargetGoal(MobEntity mobIn, UUID targetUUID, boolean checkSight) {
        super(mobIn, checkSight);
        this.uuid = targetUUID;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
        Helpers.getDuck(mobIn).setPersistentTargetUUID(targetUUID);
    }

    public PersistentTargetGoal(MobEntity mobIn, UUID targetUUID) {
        this(mobIn, targetUUID, false);
    }

    public PersistentTargetGoal(MobEntity mobIn, LivingEntity target) {
        // A null target passes a null UUID. No entity matches it, and any attack target is
        // cleared.
        this(mobIn, (target == null) ? null : target.func_110124_au());
        this.target = target;
    }

    public PersistentTargetGoal(MobEntity mobIn, LivingEntity target, boolean checkSight) {
        this(mobIn, target.func_110124_au(), checkSight);
    }

    @Override
    public boolean func_75250_a() {
        // Polls 1 to 19 return at once; the 20th resets the count and goes on.
        ++this.cooldown;
        if(this.cooldown < 20) return false;
        this.cooldown = 0;
        if(this.field_75299_d.func_70638_az() != null &&
           !this.field_75299_d.func_70638_az().func_110124_au().equals(this.uuid)) {
            this.field_75299_d.func_70624_b(null);
        }
        // Takes the revenge target when it is the UUID's entity.
        if(this.field_75299_d.func_70643_av() != null &&
           this.field_75299_d.func_70643_av().func_110124_au().equals(this.uuid)) {
            this.target = this.field_75299_d.func_70643_av();
        }
        // Searches a box of radius max(64, follow range) around the mob.
        Optional<? extends LivingEntity> potentialTarget = this.field_75299_d.field_70170_p.func_217357_a(LivingEntity.class, Helpers.getExpandedFromOriginAABB(this.field_75299_d.func_213303_ch(), Math.max(64, this.field_75299_d.func_233637_b_(Attributes.field_233819_b_))))
                .stream().reduce((entity1, entity2) -> {
                    // The reduce keeps the first match once found and otherwise moves to the next
                    // entity. The result is the first match, or the last entity when none match.
                    if(entity1.func_110124_au().equals(this.uuid)) return entity1;
                    return entity2;
                });
        // target may be given a non-matching entity here, and the UUID check below skips it.
        potentialTarget.ifPresent(livingEntity -> target = livingEntity);
        // Sets the attack target only when it differs, so an unchanged target is not set again.
        if(this.target != null &&
           this.target.func_110124_au().equals(this.uuid) &&
           this.field_75299_d.func_70638_az() != this.target) {
               this.field_75299_d.func_70624_b(this.target);
        }
        return false;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    @Override
    protected boolean func_220777_a(@Nullable LivingEntity potentialTarget, EntityPredicate targetPredicate) {
        return potentialTarget != null && potentialTarget.func_110124_au().equals(this.uuid);
    }
}
