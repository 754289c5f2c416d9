/*
 * Describes one mob to spawn: its EntityType, a PosAndRotation, an optional spawn condition tested
 * with a player and this info, an optional action run on the spawned mob, and three flags. Setters
 * return this, so a description can be built in one chained expression. This class only stores
 * these values and acts on none of them.
 */
package com.evravan.nightmarecraft.triggers;

import com.evravan.nightmarecraft.util.PosAndRotation;

import java.util.function.BiConsumer;
import java.util.function.BiPredicate;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class EntityInfo {
    public PosAndRotation posAndRot;
    public final EntityType<? extends MobEntity> entityType;
    /**
     * afterSpawnAction and spawnCondition start null. Like posAndRot, they are public, so they can
     * also be set directly without the setters.
     */
    public BiConsumer<MobEntity, EntityInfo> afterSpawnAction;
    public BiPredicate<ServerPlayerEntity, EntityInfo> spawnCondition;
    /**
     * The flags default to no despawn, invulnerable, and pushed out on spawn.
     */
    private boolean despawnsIfConditionNotMet = false;
    private boolean isInvulnerable = true;
    private boolean pushOutOnSpawn = true;

    public EntityInfo(EntityType<? extends MobEntity> entityType, PosAndRotation posAndRot) {
        this.posAndRot = posAndRot;
        this.entityType = entityType;
    }

    public EntityInfo(EntityType<? extends MobEntity> entityType, Vector3d pos) {
        // A bare position is wrapped in a new PosAndRotation.
        this(entityType, new PosAndRotation(pos));
    }

    public BiConsumer<MobEntity, EntityInfo> getAfterSpawnAction() {
        return afterSpawnAction;
    }

    public EntityInfo setAfterSpawnAction(BiConsumer<MobEntity, EntityInfo> afterSpawnAction) {
        this.afterSpawnAction = afterSpawnAction; return this;
    }

    public BiPredicate<ServerPlayerEntity, EntityInfo> getSpawnCondition() {
        return spawnCondition;
    }

    public EntityInfo setSpawnCondition(BiPredicate<ServerPlayerEntity, EntityInfo> spawnCondition) {
        this.spawnCondition = spawnCondition; return this;
    }

    /**
     * Only switches the flag on; nothing in this class turns it back off.
     */
    public EntityInfo despawnsIfConditionsNotMet() {
        this.despawnsIfConditionNotMet = true;
        return this;
    }

    public PosAndRotation getPosAndRot() {
        return posAndRot;
    }

    public EntityType<? extends MobEntity> getEntityType() {
        return entityType;
    }

    public boolean despawnIfConditionNotMet() {
        return despawnsIfConditionNotMet;
    }

    public boolean isInvulnerable() {
        return isInvulnerable;
    }

    public EntityInfo setInvulnerable(boolean invulnerable) {
        isInvulnerable = invulnerable; return this;
    }

    public boolean isPushOutOnSpawn() {
        return pushOutOnSpawn;
    }

    public EntityInfo setPushOutOnSpawn(boolean pushOutOnSpawn) {
        this.pushOutOnSpawn = pushOutOnSpawn;
        return this;
    }
}
