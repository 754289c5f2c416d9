/*
 * Abstract water mob base with a random, synced and saved size factor and a static spawn rule. The
 * SIZE_PERCENT parameter starts at 1, is randomized on initial spawn, written under percentSize on
 * save and restored on load. Every change reaches updateSize through the data-change hook, so the
 * hitbox follows the factor. canSpawnHere is static and takes the entity type, world, reason,
 * position and random source.
 */
package com.evravan.nightmarecraft.entities;

import java.util.Random;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public abstract class NCWaterEntity extends WaterMobEntity implements IAnimatable, INCEntity {

    protected static final DataParameter<Float> SIZE_PERCENT = EntityDataManager.func_187226_a(NCWaterEntity.class,
            DataSerializers.field_187193_c);

    protected NCWaterEntity(EntityType<? extends WaterMobEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(SIZE_PERCENT, Float.valueOf(1F));
        super.func_70088_a();
    }

    private void updateSize() {
        this.func_213323_x_();
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason,
            ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
        // The factor lands between 0.85 and 1.14, from nextInt(30) minus 15, divided by 100.
        float percent = ((field_70146_Z.nextInt(30) - 15) / 100f);
        float size = 1f + percent;
        this.setPercentSize(size);
        updateSize();

        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void func_184206_a(DataParameter<?> key) {
        if (SIZE_PERCENT.equals(key)) {
            updateSize();
        }

        super.func_184206_a(key);
    }

    @Override
    public void func_70020_e(CompoundNBT compound) {
        // The key is read without a presence check; getFloat returns 0 for a missing key, so such
        // a compound sets the factor to 0.
        this.setPercentSize(compound.func_74760_g("percentSize"));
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
        // A factor of 1.1 with a func_213355_cm() of 1 makes the hitbox 10% larger than the
        // parent's.
        return super.func_213305_a(poseIn).func_220313_a(this.func_213355_cm() * this.getPercentSize());
    }

    public static boolean canSpawnHere(EntityType<? extends NCWaterEntity> entity, IWorld world, SpawnReason reason, BlockPos pos, Random rand) {
        // Needs a non-peaceful difficulty, then either a 1 in 20 roll or a position that fails the
        // sky check, and finally either a spawner reason or water at the position.
        return world.func_175659_aa() != Difficulty.PEACEFUL && (rand.nextInt(20) == 0 || !world.func_175710_j(pos))
                && (reason == SpawnReason.SPAWNER
                        || world.func_204610_c(pos).func_206884_a(FluidTags.field_206959_a));
    }
}
