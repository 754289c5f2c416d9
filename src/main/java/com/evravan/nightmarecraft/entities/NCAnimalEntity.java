/*
 * Abstract animal base that gives each spawned entity a random size factor, syncs and saves it,
 * and scales its hitbox and rider placement by it. The factor lives in the SIZE_PERCENT data
 * parameter. Registration seeds it with 1, initial spawn randomizes it, and loading restores it
 * from the percentSize key. Any change to it triggers a size recalculation through the data-change
 * hook. Subclasses supply rider offsets through the two offset getters.
 */
package com.evravan.nightmarecraft.entities;

import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public abstract class NCAnimalEntity extends AnimalEntity implements IAnimatable, INCEntity {

    /**
     * Float data parameter holding the size factor, so a value set on the server is synced to
     * clients and resizes them too.
     */
    protected static final DataParameter<Float> SIZE_PERCENT = EntityDataManager.func_187226_a(NCAnimalEntity.class,
            DataSerializers.field_187193_c);

    public NCAnimalEntity(EntityType<? extends AnimalEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void func_70088_a() {
        // A default factor of 1 means unscaled until spawn or load sets another value.
        this.field_70180_af.func_187214_a(SIZE_PERCENT, Float.valueOf(1F));
        super.func_70088_a();
    }

    private void updateSize() {
        this.func_213323_x_();
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason,
                                           ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
        // nextInt(30) gives 0 to 29, so percent runs from -0.15 to 0.14 and the factor from 0.85
        // to 1.14.
        float percent = ((field_70146_Z.nextInt(30) - 15) / 100f);
        float size = 1f + percent;
        this.setPercentSize(size);
        updateSize();

        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void func_184206_a(DataParameter<?> key) {
        // Recomputing here covers both local set calls and values received through sync.
        if (SIZE_PERCENT.equals(key)) {
            updateSize();
        }

        super.func_184206_a(key);
    }

    @Override
    public void func_70020_e(CompoundNBT compound) {
        // The key is read only when present; otherwise the default factor is kept.
        if (compound.func_74764_b("percentSize")) {
            this.setPercentSize(compound.func_74760_g("percentSize"));
        }
        super.func_70020_e(compound);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        compound.func_74776_a("percentSize", this.getPercentSize());
        super.func_213281_b(compound);

    }

    public void setPercentSize(float size) {
        this.field_70180_af.func_187227_b(SIZE_PERCENT, size);
    }

    public float getPercentSize() {
        return this.field_70180_af.func_187225_a(SIZE_PERCENT);
    }

    @Override
    public EntitySize func_213305_a(Pose poseIn) {
        // A factor of 0.85 gives 85% of the size from the parent, which already applies func_213355_cm().
        return super.func_213305_a(poseIn).func_220313_a(this.getPercentSize());
    }

    public void func_226266_a_(Entity entity, Entity.IMoveCallback callback) {
        // Y uses the mount height; the X and Z offsets are merged into one distance below.
        Vector3d offset = new Vector3d(this.getMountedXOffset(), this.func_70042_X(), this.getMountedZOffset());
        double distance = Helpers.getDistance(0, offset.func_82615_a(), 0, offset.func_82616_c());
        // Adding 270 degrees to the yaw sets the direction along which that distance is laid out,
        // so only the offsets' length counts, not their own direction.
        double rads = Math.toRadians(this.field_70177_z + 270F);

        // Only entities riding this one are repositioned.
        if (this.func_184196_w(entity)) {
            callback.accept(entity,
                    this.func_226277_ct_() + (distance * Math.cos(rads)), this.func_226278_cu_() + this.func_70042_X()
                            + entity.func_70033_W(), this.func_226281_cx_() + (distance * Math.sin(rads)));
        }
    }

    public double getMountedZOffset() {
        return 0d;
    }

    public double getMountedXOffset() {
        return 0d;
    }
}
