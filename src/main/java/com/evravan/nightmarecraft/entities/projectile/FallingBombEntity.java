/*
 * Carries a bomb block state as a moving entity that falls under gravity and bounces on the
 * ground. Once its fuse counts down, the server hands off to the block's own explode method. The
 * fuse is kept in two places: a plain field that the tick decrements, and a synced FUSE entry.
 * setFuse writes both, and func_184206_a copies the synced value back into the field when an
 * update arrives. ORIGIN and STATE_ID are synced once at construction so the client can read
 * getOrigin and getBlockState. bombState and the igniter stay in fields on the side that built the
 * entity.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.blocks.bombs.ExplosiveBlock;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.Pose;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

public class FallingBombEntity extends Entity {
    /**
     * Each key gets its default in func_70088_a; the set calls elsewhere only change that value.
     */
    private static final DataParameter<Integer> FUSE = EntityDataManager.func_187226_a(FallingBombEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<BlockPos> ORIGIN = EntityDataManager.func_187226_a(FallingBombEntity.class, DataSerializers.field_187200_j);
    private static final DataParameter<Integer> STATE_ID = EntityDataManager.func_187226_a(FallingBombEntity.class, DataSerializers.field_187192_b);

    // The block state of the bomb this entity carries.
    private BlockState bombState;

    /**
     * The entity that ignited this Thrown entity, if any.
     */
    @Nullable
    private LivingEntity tntPlacedBy;
    /**
     * Local countdown read by the tick, kept equal to the synced FUSE entry by setFuse and
     * func_184206_a.
     */
    private int fuse;

    public FallingBombEntity(EntityType<? extends FallingBombEntity> type, World worldIn) {
        super(type, worldIn);
        field_70156_m = true;
    }

    public FallingBombEntity(EntityType<? extends FallingBombEntity> type, BlockState bombStateIn, World worldIn, BlockPos posIn, @Nullable LivingEntity igniter, float fuseModifier) {
        this(type, worldIn);
        // Centres the entity on the block by adding 0.5 to x and z, then gives it an upward push
        // of 0.2 so it hops before falling.
        this.func_70107_b((double)posIn.func_177958_n() + 0.5D, (double)posIn.func_177956_o(), (double)posIn.func_177952_p() + 0.5D);
        this.func_213293_j(0.0D, 0.2D, 0.0D);
        //Multiply the default fuse by the mod, sending it float then chopping off the decimal
        this.setFuse((int) (60 * fuseModifier));
        // The previous-position fields take the uncentred block coordinates, not the centred
        // position set above.
        this.field_70169_q = (double)posIn.func_177958_n();
        this.field_70167_r = (double)posIn.func_177956_o();
        this.field_70166_s = (double)posIn.func_177952_p();
        this.tntPlacedBy = igniter;
        this.bombState = bombStateIn;
        this.field_70180_af.func_187227_b(ORIGIN, posIn);
        // The synced entry is an integer, so the state's numeric ID is stored; getBlockState turns
        // it back into a state.
        this.field_70180_af.func_187227_b(STATE_ID, Block.func_196246_j(this.bombState));

        this.field_70133_I = true;
    }

    public void onAddedToWorld() {
        super.onAddedToWorld();
        // A null player lets the sound reach every nearby player.
        this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187904_gd, SoundCategory.BLOCKS, 1.0F, 1.0F);
    }

    protected void func_70088_a() {
        // ORIGIN and STATE_ID keep the zero position and 0 unless the full constructor sets them.
        this.field_70180_af.func_187214_a(FUSE, 80);
        this.field_70180_af.func_187214_a(ORIGIN, BlockPos.field_177992_a);
        this.field_70180_af.func_187214_a(STATE_ID, 0);
    }

    protected boolean func_225502_at_() {
        return false;
    }

    public boolean func_70067_L() {
        // Collidable only while the entity has not been removed.
        return !this.field_70128_L;
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        // Gravity adds -0.04 to vertical speed each tick unless gravity is turned off for this
        // entity.
        if (!this.func_189652_ae()) {
            this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
        }

        this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        // Drag keeps 98% of velocity each tick. On the ground, horizontal speed drops to 70% and
        // vertical speed flips sign at half size, giving a damped bounce: landing at -0.4 sends it
        // up at 0.2.
        this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
        if (this.field_70122_E) {
            this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
        }

        this.fuse = this.fuse - 1;
        // The entity is removed on both sides, but only the server calls explode, so block changes
        // and damage happen once.
        if (this.fuse <= 0) {
            this.func_70106_y();
            if (!this.field_70170_p.field_72995_K) {
                this.explode();
            }
        } else {
            this.func_233566_aG_();
            if (this.field_70170_p.field_72995_K) {
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    // Damage entities and destroy blocks in range
    protected void explode() {
        // Nothing happens when the carried block is not an ExplosiveBlock. The blast is centred on
        // the entity's current block position, not ORIGIN, and passes the stored igniter, which
        // may be null.
        Block block = bombState.func_177230_c();
        if(block instanceof ExplosiveBlock) {
            ((ExplosiveBlock)block).explode(this.field_70170_p, this.func_233580_cy_(), bombState, this.tntPlacedBy);
        }
    }

    protected void func_213281_b(CompoundNBT compound) {
        // The fuse is written as a short, so values above 32767 wrap. Only the fuse and the block
        // state are saved; the igniter is not, so after a reload explode receives null.
        compound.func_74777_a("Fuse", (short)this.getFuse());
        compound.func_218657_a("BlockState", NBTUtil.func_190009_a(this.bombState));
    }

    protected void func_70037_a(CompoundNBT compound) {
        // Going through setFuse keeps the synced entry and the field in step after loading.
        this.setFuse((int)compound.func_74765_d("Fuse"));
        this.bombState = NBTUtil.func_190008_d(compound.func_74775_l("BlockState"));
    }

    protected float func_213316_a(Pose poseIn, EntitySize sizeIn) {
        // Eye height is a fixed 0.15 whatever the pose.
        return 0.15F;
    }

    /**
     * Sets the fuse timer to the provided value.
     */
    public void setFuse(int fuseIn) {
        this.field_70180_af.func_187227_b(FUSE, fuseIn);
        this.fuse = fuseIn;
    }

    /**
     * Called when an entity's data manager syncs up its piece of data for this entity.
     */
    public void func_184206_a(DataParameter<?> key) {
        if (FUSE.equals(key)) {
            // Only FUSE is mirrored into a field; the other synced entries are read straight from
            // the data manager when needed.
            this.fuse = getFuseDataManager();
        }
    }

    public int getFuseDataManager() {
        return this.field_70180_af.func_187225_a(FUSE);
    }

    /**
     * Get the delay in ticks before this throwable bomb entity should explode.
     */
    public int getFuse() {
        // Returns the local countdown, which on the client is whatever the last FUSE sync
        // delivered.
        return this.fuse;
    }

    public BlockState getBlockState() {
        return Block.func_196257_b(this.field_70180_af.func_187225_a(STATE_ID));
    }

    public BlockPos getOrigin() {
        return this.field_70180_af.func_187225_a(ORIGIN);
    }

    public IPacket<?> func_213297_N() {
        NightmareCraft.LOGGER.debug("made packet");
        // A modded entity needs the Forge spawn packet so the client creates it with the right
        // type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    // Render at any distance
    public boolean func_145770_h(double x, double y, double z) {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    public World getWorldObj() {
        NightmareCraft.LOGGER.debug("got world from renderer");
        return this.field_70170_p;
    }

}
