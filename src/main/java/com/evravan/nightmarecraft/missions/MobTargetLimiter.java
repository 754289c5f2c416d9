/*
 * Holds a static set of entity UUIDs that mobs should not keep as a target. Protecting a
 * LivingEntity adds its UUID and then clears the target of every mob in its server world that is
 * aiming at any protected UUID. The UUID overloads only change the set, with no world sweep.
 * Entries stay until they are unprotected or resetNonTargetables runs, which
 * MissionsController.init calls, and the HashSet has no synchronisation.
 */
package com.evravan.nightmarecraft.missions;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.server.ServerWorld;

/**
 * Only the set is kept here; mobs that target protected UUIDs are cleared only in
 * protectCreatureFromTargeting(LivingEntity).
 */
public class MobTargetLimiter {

    //entities that mobs are not allowed to target
    private static final Set<UUID> nonTargetableEntitiesUUID = new HashSet<>();

    public static void resetNonTargetables()
    {
        nonTargetableEntitiesUUID.clear();
    }

    /**
     * The UUID is added before the sweep, so mobs aiming at this entity are cleared along with
     * those aiming at any other protected UUID.
     */
    public static void protectCreatureFromTargeting(LivingEntity entity)
    {
        protectCreatureFromTargeting(entity.func_110124_au());
        //clean up the entity immediately so that aggro changes to other mobs
        ((ServerWorld)entity.func_130014_f_()).func_217482_a(null, theEntity -> theEntity instanceof MobEntity)
                .forEach(mobEntity -> {
                    MobEntity mob = (MobEntity)mobEntity;
                    // Mobs with no current target (func_70638_az null) are skipped; the rest are
                    // checked against the whole set.
                    if((mob).func_70638_az() != null && nonTargetableEntitiesUUID.contains((mob).func_70638_az().func_110124_au()))
                        (mob).func_70624_b(null);
                });

    }

    /**
     * Only records the UUID; mobs already aiming at the entity keep that target until something
     * else clears it.
     */
    public static void protectCreatureFromTargeting(UUID uuid)
    {
        nonTargetableEntitiesUUID.add(uuid);
    }

    public static void unprotectCreatureFromTargeting(LivingEntity entity)
    {
        unprotectCreatureFromTargeting(entity.func_110124_au());
    }

    public static void unprotectCreatureFromTargeting(UUID uuid)
    {
        // Removing a UUID that was never added has no effect.
        nonTargetableEntitiesUUID.remove(uuid);
    }

    public static boolean isCreatureProtectedFromTargeting(LivingEntity entity)
    {
        return isCreatureProtectedFromTargeting(entity.func_110124_au());
    }
    public static boolean isCreatureProtectedFromTargeting(UUID uuid)
    {
        return nonTargetableEntitiesUUID.contains(uuid);
    }

    public static void setCreatureProtectedFromTargeting(LivingEntity entity, boolean value)
    {
        setCreatureProtectedFromTargeting(entity.func_110124_au(), value);
    }

    public static void setCreatureProtectedFromTargeting(UUID uuid, boolean value)
    {
        // true protects, false unprotects; neither path runs the world sweep.
        if(value)
            protectCreatureFromTargeting(uuid);
        else
            unprotectCreatureFromTargeting(uuid);
    }



}
