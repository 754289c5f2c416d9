/*
 * Abstract monster base with the same random, synced and saved size factor as the other entity
 * bases, plus extra look goals, a custom ground navigator and an optional look-only mode. The
 * look-only flag is stored with the entity and applied only when it is loaded. At that point the
 * mob's AI is cleared through Helpers and a goal is added that watches nearby players without
 * moving. Size changes from spawn, load or sync all end in updateSize.
 */
package com.evravan.nightmarecraft.entities;

import com.evravan.nightmarecraft.entities.controller.BetterGroundPathNavigator;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookAtWithoutMovingGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public abstract class NCMonsterEntity extends MonsterEntity implements IAnimatable, INCEntity {

    /**
     * Read only in the load method, so setting it changes behaviour after a save and reload.
     */
    private boolean hasOnlyLookAtPlayerAI = false;
    protected static final DataParameter<Float> SIZE_PERCENT = EntityDataManager.func_187226_a(NCMonsterEntity.class,
            DataSerializers.field_187193_c);

    /**
     * Same text as the literal percentSize key used elsewhere in this class, so both refer to one
     * entry.
     */
    private static final String PCTKEY = "percentSize";

    protected NCMonsterEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(SIZE_PERCENT, Float.valueOf(1F));
        super.func_70088_a();
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Added after the parent's goals at priorities 6 and 7: players within 6 blocks are
        // watched, otherwise the mob looks around at random.
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
    }

    protected void updateSize() {
        this.func_213323_x_();
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason,
                                           ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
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
    public void func_70037_a(CompoundNBT compound) {
        if (compound.func_74764_b(PCTKEY)) {
            this.setPercentSize(compound.func_74760_g(PCTKEY));
        }

        super.func_70037_a(compound);
        // A missing key reads as false, leaving the normal AI in place.
        this.hasOnlyLookAtPlayerAI = compound.func_74767_n("hasOnlyLookAtPlayerAI");
        if (this.hasOnlyLookAtPlayerAI) {
            // Clearing comes first so the look-only goal added next is not removed by it.
            Helpers.clearMobAI(this);
            this.field_70714_bg
                    .func_75776_a(9, new LookAtWithoutMovingGoal(this, PlayerEntity.class, 8.0F, 1.0F));
        }
        // Re-reads the key after super has run, then updateSize applies the factor to the hitbox
        // right away.
        if (compound.func_74764_b("percentSize")) {
            this.setPercentSize(compound.func_74760_g("percentSize"));
        }
        updateSize();
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        // The unconditional write below stores the current factor whether or not this branch runs.
        if (compound.func_74764_b(PCTKEY)) {
            compound.func_74776_a(PCTKEY, this.getPercentSize());
        }
        compound.func_74757_a("hasOnlyLookAtPlayerAI", this.hasOnlyLookAtPlayerAI);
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
        return super.func_213305_a(poseIn).func_220313_a(this.func_213355_cm() * this.getPercentSize());
    }

    @Override
    protected PathNavigator func_175447_b(World worldIn) {
        // Path finding for this mob uses BetterGroundPathNavigator.
        return new BetterGroundPathNavigator(this, worldIn);
    }

    public void setHasOnlyLookAtPlayerAI(boolean onlyLookAt) {
        this.hasOnlyLookAtPlayerAI = onlyLookAt;
    }
}
