package com.evravan.nightmarecraft.missions.conditions;

import com.evravan.nightmarecraft.missions.Condition;

import java.util.Collections;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * Check if certain amount of blocks is found inside a space similar to a
 * bounding box, relative to the tracked entity's block position
 * 
 */
public class NearbyBlockCondition extends Condition {

    private final LivingEntity trackedEntity;
    /**
     * Offsets from the tracked entity's block position, not world coordinates. The box is rebuilt
     * around its current position on every check.
     */
    private final Vector3d pos1, pos2;
    private final Set<Block> blocks;
    private final boolean checkType;
    private final int matchReq;

    /**
     * Constructor
     * 
     * @param trackedEntity Entity that it will track
     * @param pos1          matching field start position
     * @param pos2          matching field stop position
     * @param blocks        block types to match
     * @param checkType     Contains or not contains
     * @param matchReq      Min or max matches so that it can trigger
     */
    public NearbyBlockCondition(LivingEntity trackedEntity, Vector3d pos1, Vector3d pos2, Set<Block> blocks,
            boolean checkType, int matchReq) {
        this.trackedEntity = trackedEntity;
        this.pos1 = pos1;
        this.pos2 = pos2;
        this.blocks = blocks;
        this.checkType = checkType;
        this.matchReq = matchReq;
    }

    /**
     * Constructor
     * 
     * @param trackedEntity Entity that it will track
     * @param pos1          matching field start position
     * @param pos2          matching field stop position
     * @param block         block type to match
     * @param checkType     Contains or not contains
     * @param matchReq      Min or max matches so that it can trigger
     */
    public NearbyBlockCondition(LivingEntity trackedEntity, Vector3d pos1, Vector3d pos2, Block block, boolean checkType,
            int matchReq) {
        this.trackedEntity = trackedEntity;
        this.pos1 = pos1;
        this.pos2 = pos2;
        this.blocks = Collections.singleton(block);
        this.checkType = checkType;
        this.matchReq = matchReq;
    }

    /**
     * Constructor
     * 
     * @param trackedEntity Entity that it will track
     * @param distance      matching field distance (from center to every direction)
     * @param blocks        block types to match
     * @param checkType     Contains or not contains
     * @param matchReq      Min or max matches so that it can trigger
     */
    public NearbyBlockCondition(LivingEntity trackedEntity, double distance, Set<Block> blocks, boolean checkType,
            int matchReq) {
        this.trackedEntity = trackedEntity;
        // A cube with a side of 2*distance+1 blocks, so distance 5 looks up 1331 blocks on every
        // check.
        this.pos1 = new Vector3d(-distance, -distance, -distance);
        this.pos2 = new Vector3d(distance, distance, distance);
        this.blocks = blocks;
        this.checkType = checkType;
        this.matchReq = matchReq;
    }

    /**
     * Constructor
     * 
     * @param trackedEntity Entity that it will track
     * @param distance      matching field distance (from center to every direction)
     * @param block         block type to match
     * @param checkType     Contains or not contains
     * @param matchReq      Min or max matches so that it can trigger
     */
    public NearbyBlockCondition(LivingEntity trackedEntity, double distance, Block block, boolean checkType,
            int matchReq) {
        this.trackedEntity = trackedEntity;
        this.pos1 = new Vector3d(-distance, -distance, -distance);
        this.pos2 = new Vector3d(distance, distance, distance);
        this.blocks = Collections.singleton(block);
        this.checkType = checkType;
        this.matchReq = matchReq;
    }

    @Override
    public boolean isTrue() {
        int matches = 0;
        World world = this.trackedEntity.field_70170_p;
        BlockPos trackedPos = this.trackedEntity.func_233580_cy_();

        // The (int) cast truncates toward zero, so fractional offsets shrink the box: 2.9 becomes
        // 2 and -2.9 becomes -2.
        int x1 = trackedPos.func_177958_n() + (int) this.pos1.field_72450_a;
        int y1 = trackedPos.func_177956_o() + (int) this.pos1.field_72448_b;
        int z1 = trackedPos.func_177952_p() + (int) this.pos1.field_72449_c;
        int x2 = trackedPos.func_177958_n() + (int) this.pos2.field_72450_a;
        int y2 = trackedPos.func_177956_o() + (int) this.pos2.field_72448_b;
        int z2 = trackedPos.func_177952_p() + (int) this.pos2.field_72449_c;

        // Bounds are inclusive. If a pos1 component exceeds the matching pos2 component, that loop
        // is empty and nothing matches.
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    Block worldBlock = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();

                    if (this.blocks.contains(worldBlock)) {
                        matches++;
                        // Contains mode returns once matchReq is reached. The check runs only
                        // after a match, so true always needs at least one matching block, even
                        // when matchReq is 0.
                        if (this.checkType && matches >= matchReq)
                            return true;
                    }
                }
            }
        }

        // Not-contains mode must scan the whole box before deciding. It is true when fewer than
        // matchReq blocks match, so matchReq 0 can never pass.
        if (!this.checkType && matches < matchReq)
            return true;

        return false;
    }
}
