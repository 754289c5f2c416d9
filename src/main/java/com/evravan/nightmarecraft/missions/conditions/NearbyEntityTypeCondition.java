package com.evravan.nightmarecraft.missions.conditions;

import com.evravan.nightmarecraft.missions.Condition;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Check if certain amount of entity types exists within the radius, works similar to a bounding box
 * 
 */
public class NearbyEntityTypeCondition extends Condition {

	private final LivingEntity trackedEntity;
  private final Vector3d pos1, pos2;
  /**
   * Stored as given when a set is passed in. The single-type constructors build their own
   * one-element set.
   */
  private final Set<EntityType<?>> entityTypes;
  private final boolean checkType;
  private final int matchReq;
  
  /**
   * Constructor
   * @param trackedEntity  Tracked entity 
   * @param pos1           Matching field start position
   * @param pos2           Matching field stop position
   * @param entityTypes    Entity types to match
   * @param checkType      Contains or not contains
   * @param matchReq       Min or max matches so that it can trigger
   */
  public NearbyEntityTypeCondition(LivingEntity trackedEntity, Vector3d pos1, Vector3d pos2, Set<EntityType<?>> entityTypes, boolean checkType, int matchReq) {
      this.trackedEntity = trackedEntity;
      this.pos1 = pos1;
      this.pos2 = pos2;
      this.entityTypes = entityTypes;
      this.checkType = checkType;
      this.matchReq = matchReq;
  }

  /**
   * Constructor
   * @param trackedEntity  Tracked entity 
   * @param pos1           Matching field start position
   * @param pos2           Matching field stop position
   * @param entityType     Entity type to match
   * @param checkType      Contains or not contains
   * @param matchReq       Min or max matches so that it can trigger
   */
  public NearbyEntityTypeCondition(LivingEntity trackedEntity, Vector3d pos1, Vector3d pos2, EntityType<?> entityType, boolean checkType, int matchReq) {
      this.trackedEntity = trackedEntity;
      this.pos1 = pos1;
      this.pos2 = pos2;
      this.entityTypes = new HashSet<EntityType<?>>() {{ add(entityType); }};
      this.checkType = checkType;
      this.matchReq = matchReq;
  }

  /**
   * Constructor
   * @param trackedEntity  Tracked entity 
   * @param distance       Matching field distance (from center to every direction)
   * @param entityTypes    Entity types to match
   * @param checkType      Contains or not contains
   * @param matchReq       Min or max matches so that it can trigger
   */
  public NearbyEntityTypeCondition(LivingEntity trackedEntity, double distance, Set<EntityType<?>> entityTypes, boolean checkType, int matchReq) {
      this.trackedEntity = trackedEntity;
      // A cube centred on the tracked block position. Offsets are truncated to int when the box is
      // built.
      this.pos1 = new Vector3d(-distance, -distance, -distance);
      this.pos2 = new Vector3d(distance, distance, distance);
      this.entityTypes = entityTypes;
      this.checkType = checkType;
      this.matchReq = matchReq;
  }

  /**
   * Constructor
   * @param trackedEntity  Tracked entity 
   * @param distance       Matching field distance (from center to every direction)
   * @param entityType     Entity type to match
   * @param checkType      Contains or not contains
   * @param matchReq       Min or max matches so that it can trigger
   */
  public NearbyEntityTypeCondition(LivingEntity trackedEntity, double distance, EntityType<?> entityType, boolean checkType, int matchReq) {
      this.trackedEntity = trackedEntity;
      this.pos1 = new Vector3d(-distance, -distance, -distance);
      this.pos2 = new Vector3d(distance, distance, distance);
      this.entityTypes = new HashSet<EntityType<?>>() {{ add(entityType); }};
      this.checkType = checkType;
      this.matchReq = matchReq;
  }

  @Override
  public boolean isTrue() {
      int matches = 0;
      BlockPos trackedPos = this.trackedEntity.func_233580_cy_();
      // Corners are the tracked block position plus truncated offsets, so distance 3 at x 10 spans
      // x 7 to 13. Rebuilt on each check so it follows the entity.
      List<LivingEntity> nearbyEntities = this.trackedEntity.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(
              trackedPos.func_177958_n() + (int) this.pos1.field_72450_a,
              trackedPos.func_177956_o() + (int) this.pos1.field_72448_b,
              trackedPos.func_177952_p() + (int) this.pos1.field_72449_c,
              trackedPos.func_177958_n() + (int) this.pos2.field_72450_a,
              trackedPos.func_177956_o() + (int) this.pos2.field_72448_b,
              trackedPos.func_177952_p() + (int) this.pos2.field_72449_c));

      for (LivingEntity entity : nearbyEntities) {
          // Each returned entity counts once. The tracked entity also counts if it is returned and
          // its type matches.
          if (this.entityTypes.contains(entity.func_200600_R())) {
              matches++;

              // Contains mode exits early once matchReq entities match. At least one match is
              // always needed, even for matchReq 0.
              if (this.checkType && matches >= matchReq)
                  return true;
          }
      }

      // Not-contains mode is true when fewer than matchReq entities matched. An empty area passes
      // for any positive matchReq, and matchReq 0 never passes.
      if (!this.checkType && matches < matchReq)
          return true;

      return false;
  }
}
