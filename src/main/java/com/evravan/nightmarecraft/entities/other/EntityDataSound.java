/*
 * Bundles two synced entity data values, an on/off flag and a block position, for a sound attached
 * to an entity. The constructor defines both parameters for the given entity class. registerData
 * must then receive that entity's data manager before any getter or setter is used, because
 * manager stays null until then. Positions are stored as a BlockPos, so a Vector3d passed to
 * setPosition is reduced to its block, and getPos converts it back with
 * EntityHelper.blockPosToVec.
 */
package com.evravan.nightmarecraft.entities.other;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import net.minecraft.entity.Entity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/**
 * A class to handle sound entities that can be turned on and off.
 *
 */
public class EntityDataSound {
    /**
     * Null until registerData runs; every getter and setter reads through it.
     */
    private EntityDataManager manager;
    private DataParameter<Boolean> soundState;
    private DataParameter<BlockPos> soundPos;

    public EntityDataSound(Class<? extends Entity> entity) {
        soundState = EntityDataManager.func_187226_a(entity, DataSerializers.field_187198_h);
        soundPos   = EntityDataManager.func_187226_a(entity,  DataSerializers.field_187200_j);
    }

    /**
     * Stores the manager first, then registers the defaults: off, at block 0,0,0.
     */
    public void registerData(EntityDataManager entityDataManager) {
        this.manager = entityDataManager;

        manager.func_187214_a(soundState, false);
        manager.func_187214_a(soundPos,   new BlockPos(0, 0, 0));
    }

    public EntityDataManager getManager() {
        return manager;
    }

    public boolean getState() {
        return manager.func_187225_a(soundState);
    }

    public Vector3d getPos() {
        return EntityHelper.blockPosToVec(manager.func_187225_a(soundPos));
    }

    /**
     * Only the block survives, so (3.7, 64.2, -1.5) is stored as block 3, 64, -2.
     */
    public void setPosition(Vector3d pos) {
        manager.func_187227_b(soundPos, new BlockPos(pos));
    }

    public void setState(boolean flag) {
        manager.func_187227_b(soundState, flag); 
    }
}
