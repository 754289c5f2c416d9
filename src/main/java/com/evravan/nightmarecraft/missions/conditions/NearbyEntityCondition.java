package com.evravan.nightmarecraft.missions.conditions;

import com.evravan.nightmarecraft.missions.Condition;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.HashSet;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Check if certain amount of entities exists within the radius, works similar to a bounding box
 * 
 */
public class NearbyEntityCondition extends Condition {

    private final Collection<LivingEntity> trackedEntities;
    private final Vector3d pos1, pos2;
    private final Collection<String> trackedEntitiesKeys = new HashSet<>();
    /**
     * Keys of mission entities to count, resolved again on every check. The caller's collection is
     * stored as given.
     */
    private final Collection<String> targetEntitiesKeys;
    private final boolean checkType;
    /**
     * Defaults to 1: in contains mode one keyed entity nearby is enough, and in not-contains mode
     * none may be nearby.
     */
    private int matchReq = 1;
    
    /**
     * Constructor
     * @param trackedEntities  Tracked entities 
     * @param distance       Matching field distance (from center to every direction)
     * @param entitiesKeys        Entities to match
     * @param checkType      Contains or not contains
     */
    public NearbyEntityCondition(Collection<LivingEntity> trackedEntities, double distance, Collection<String> entitiesKeys, boolean checkType) {
        this.trackedEntities = trackedEntities;
        this.pos1 = new Vector3d(-distance, -distance, -distance);
        this.pos2 = new Vector3d(distance, distance, distance);
        this.targetEntitiesKeys = entitiesKeys;
        this.checkType = checkType;
    }

    /**
     * Constructor
     * @param trackedEntities  Tracked entities 
     * @param distance       Matching field distance (from center to every direction)
     * @param targetEntityKey      Entity to match
     * @param checkType      Contains or not contains
     */
    public NearbyEntityCondition(Collection<LivingEntity> trackedEntities, double distance, String targetEntityKey, boolean checkType) {
        this.trackedEntities = trackedEntities;
        this.pos1 = new Vector3d(-distance, -distance, -distance);
        this.pos2 = new Vector3d(distance, distance, distance);
        this.targetEntitiesKeys = Sets.newHashSet(targetEntityKey);
        this.checkType = checkType;
    }

    /**
     * Constructor
     * @param trackedEntity  Tracked entity 
     * @param distance       Matching field distance (from center to every direction)
     * @param entitiesKeys        Entities to match
     * @param checkType      Contains or not contains
     */
    public NearbyEntityCondition(LivingEntity trackedEntity, double distance, Collection<String> entitiesKeys, boolean checkType) {
        this.trackedEntities = Sets.newHashSet(trackedEntity);
        this.pos1 = new Vector3d(-distance, -distance, -distance);
        this.pos2 = new Vector3d(distance, distance, distance);
        this.targetEntitiesKeys = entitiesKeys;
        this.checkType = checkType;
    }

    /**
     * Constructor
     * @param trackedEntity  Tracked entity 
     * @param distance       Matching field distance (from center to every direction)
     * @param targetEntityKey      Entity to match
     * @param checkType      Contains or not contains
     */
    public NearbyEntityCondition(LivingEntity trackedEntity, double distance, String targetEntityKey, boolean checkType) {
        this.trackedEntities = Sets.newHashSet(trackedEntity);
        this.pos1 = new Vector3d(-distance, -distance, -distance);
        this.pos2 = new Vector3d(distance, distance, distance);
        this.targetEntitiesKeys = Sets.newHashSet(targetEntityKey);
        this.checkType = checkType;
    }

    /**
     * Constructor
     * @param trackedEntityKey Key of tracked entity assigned to a mission creature
     * @param distance           Matching field distance (from center to every direction)
     * @param targetEntityKey          Entity to match
     * @param checkType          Contains or not contains
     */
    public NearbyEntityCondition(String trackedEntityKey, double distance, String targetEntityKey, boolean checkType) {
        this.trackedEntities = Sets.newHashSet();
        // The tracked entity is resolved by key on each check rather than once; trackedEntities
        // stays empty for this constructor.
        this.trackedEntitiesKeys.add(trackedEntityKey);
        this.pos1 = new Vector3d(-distance, -distance, -distance);
        this.pos2 = new Vector3d(distance, distance, distance);
        this.targetEntitiesKeys = Sets.newHashSet(targetEntityKey);
        this.checkType = checkType;
    }
    
    @Override
    public boolean isTrue() {
        // Key-resolved tracked entities are tried first. Null or non-living results are skipped.
        for (String trackedEntityKey: this.trackedEntitiesKeys) {
        	Entity trackedEntity = this.getMission().getMissionEntity(trackedEntityKey);
        	if (trackedEntity instanceof LivingEntity) {
            // Each tracked entity is judged on its own. Matches are not summed across tracked
            // entities, and the first one that passes wins.
            if (this.processEntity(trackedEntity)) return true;
        	}
        }

        for (LivingEntity trackedEntity: this.trackedEntities) {
            if (this.processEntity(trackedEntity)) return true;
        }

        return false;
    }

    /**
     * Set match req
     * @param matchReq Min or max number
     * @return NearbyEntityCondition
     */
    public NearbyEntityCondition setMatchReq(int matchReq) {
        this.matchReq = matchReq;
        return this;
    }

    /**
     * Process a tracked entity
     * @param trackedEntity Tracked entity
     * @return boolean
     */
    public boolean processEntity(Entity trackedEntity) {
        int matches = 0;
        BlockPos trackedPos = trackedEntity.func_233580_cy_();

        // Box from truncated integer offsets around the tracked block position, for example
        // distance 3 at x 10 spans x 7 to 13.
        Collection<LivingEntity> nearbyLivingEntities = trackedEntity.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(
            trackedPos.func_177958_n() + (int) this.pos1.field_72450_a,
            trackedPos.func_177956_o() + (int) this.pos1.field_72448_b,
            trackedPos.func_177952_p() + (int) this.pos1.field_72449_c,
            trackedPos.func_177958_n() + (int) this.pos2.field_72450_a,
            trackedPos.func_177956_o() + (int) this.pos2.field_72448_b,
            trackedPos.func_177952_p() + (int) this.pos2.field_72449_c));

        for (LivingEntity entity : nearbyLivingEntities) {
        	for (String targetEntityKey: targetEntitiesKeys) {
        		// Looked up once for every nearby entity and key pair, so the cost grows with both
        		// counts.
        		Entity taggedEntity = this.getMission().getMissionEntity(targetEntityKey);
        		// An unresolved key contributes no match.
        		if(taggedEntity == null) continue;
        		
            if (taggedEntity == entity)
                matches++;

            // Checked after every key, not only after a match. With matchReq 0, the first resolved
            // key already returns true in contains mode.
            if (this.checkType && matches >= matchReq)
                return true;
        	}
        }

        // Not-contains mode is true when fewer than matchReq keyed entities were found, including
        // when nothing is nearby or no key resolves.
        if (!this.checkType && matches < matchReq)
            return true;

        return false;
    }
}
