package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCAnimalEntity;
import com.evravan.nightmarecraft.entities.NCCreatureEntity;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.NCWaterEntity;
import com.evravan.nightmarecraft.entities.hostile.KillerSquidEntity;
import com.evravan.nightmarecraft.entities.hostile.crocodile.CrocodileEntity;
import com.evravan.nightmarecraft.util.IComplexHitboxEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/* This class is the base livingentity class used for Complex Multi box configurations */
public class SubHitboxEntity extends LivingEntity
{

    public LivingEntity owner;

    protected static final DataParameter<Float> SIZE_PERCENT = EntityDataManager.func_187226_a(SubHitboxEntity.class, DataSerializers.field_187193_c);

    public SubHitboxEntity(EntityType<SubHitboxEntity> type, World world)
    {
        super(type, world);
        func_82142_c(true);
        func_189654_d(true);
    }

    public void linkToOwner(LivingEntity in)
    {
        this.owner = in;
        // Only these four parent types pass on their size. With any other owner the box keeps its
        // current percent size, which starts at 1.0.
        if (in instanceof NCWaterEntity)
        {
            NCWaterEntity entity = (NCWaterEntity) in;
            this.setPercentSize(entity.getPercentSize()); // Try to get the percentSize from parent, to be able to keep the mob size consistent
            this.updateSize();
        }
        else if (in instanceof NCAnimalEntity)
        {
            NCAnimalEntity entity = (NCAnimalEntity) in;
            this.setPercentSize(entity.getPercentSize()); // Try to get the percentSize from parent, to be able to keep the mob size consistent
            this.updateSize();
        }
        else if (in instanceof NCCreatureEntity)
        {
            NCCreatureEntity entity = (NCCreatureEntity) in;
            this.setPercentSize(entity.getPercentSize()); // Try to get the percentSize from parent, to be able to keep the mob size consistent
            this.updateSize();
        }
        else if (in instanceof NCMonsterEntity)
        {
            NCMonsterEntity entity = (NCMonsterEntity) in;
            this.setPercentSize(entity.getPercentSize()); // Try to get the percentSize from parent, to be able to keep the mob size consistent
            this.updateSize();
        }
    }

    public LivingEntity getOwner()
    {
        return this.owner;
    }

    @Override
    public boolean func_195064_c(EffectInstance effectInstanceIn)
    {
        // Effects are accepted only when the owner would accept them. Without an owner, none are
        // accepted.
        if (this.getOwner() == null)
        {
            return false;
        }
        return this.getOwner().func_195064_c(effectInstanceIn);
    }

    public boolean func_230279_az_()
    {
        return true;
    }

    @Override
    public void func_70636_d()
    {
        super.func_70636_d();
        // remove a subhitbox that exists in the world without an owner
        if (!this.field_70170_p.func_201670_d() && owner == null && this.isAddedToWorld())
        {
            this.func_70106_y();
        }
        if (owner != null && !this.owner.func_70089_S())
        {
            this.func_70106_y();
        }
        // keep them close in case they get lagged away
        if (owner != null && owner.func_70089_S() && this.func_70032_d(owner) > 25.0F)
        {
            setPosVec(owner.func_213303_ch());
        }

        // engage entity look
        if (!this.field_70170_p.func_201670_d() && owner != null) {
            // Server side only, the box faces a point 15 blocks along the owner's look vector,
            // measured from the box's own position, so it turns with its owner.
            this.func_200602_a(EntityAnchorArgument.Type.EYES, this.func_213303_ch().func_178787_e(owner.func_70040_Z().func_186678_a(15.0)));
        }
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes()
    {
        // Damage goes to the owner, so this health is not what the owner loses.
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 999.0D) // MAX_HEALTH
                .func_233815_a_(Attributes.field_233823_f_, 0.0D) // ATTACK_DAMAGE
                .func_233815_a_(Attributes.field_233819_b_, 24D); // FOLLOW_RANGE
    }

    /**
     * Returns true if the entity can breathe underwater
     */
    public boolean func_70648_aU()
    {
        return true;
    }

    /**
     * Get the Entity's HandSide
     */
    public HandSide func_184591_cq()
    {
        return HandSide.LEFT;
    }

    /**
     * Passes the damage on to the owner.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Without an owner, any hit removes the box on the server and still counts as a hit.
        if (this.owner == null)
        {
            if (!this.field_70170_p.func_201670_d())
            {
                this.func_70106_y();
            }
            return true;
        }
        // This damage source is ignored rather than passed on, so a box sitting inside blocks or
        // inside its owner does not hurt the owner.
        if (source == DamageSource.field_76368_d)
        {
            return false;
        }

        // All other damage goes to the owner, so the box's own health never drops from these hits.
        return this.owner.func_70097_a(source, amount);
    }

    /**
     * Sets the position of the entity
     * 
     * @param pos vector3d
     */
    public void setPosVec(Vector3d pos)
    {
        this.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
    }

    @Override
    public void func_70106_y()
    {
        this.remove(false);
    }

    /**
     * Returns an Iterable of the Items the entity currently has equiped.
     */
    public Iterable<ItemStack> func_184193_aE()
    {
        // The box always reports a single empty stack as its equipment and ignores attempts to
        // equip it.
        final List<ItemStack> list = new ArrayList<>(0);
        list.add(ItemStack.field_190927_a);
        return list;
    }

    /**
     * Return the item that the entity is holding.
     */
    @Override
    public ItemStack func_184582_a(EquipmentSlotType slotIn)
    {
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack armor)
    {

    }

    public boolean func_70028_i(Entity entityIn)
    {
        // Both the box itself and its owner count as this entity.
        return this == entityIn || owner == entityIn;
    }

    // ANCHOR Pushing

    private boolean isMultiboxEntity(Entity entity) {
        // Parts of multi-box creatures never collide with or push each other, which keeps the
        // boxes of one body from shoving apart.
        return entity instanceof KillerSquidEntity
                || entity instanceof IComplexHitboxEntity
                || entity instanceof BabySealEntity
                || entity instanceof CrocodileEntity;
    }

    @Override
    public boolean func_241849_j(final Entity entityIn) {
        if (isMultiboxEntity(entityIn)) {
            return false;
        }
        return super.func_241849_j(entityIn);
    }

    /**
     * Applies a velocity to each of the entities pushing them away from each other.
     * Args: entity
     */
    @Override
    protected void func_82167_n(Entity entityIn) {
        if (isMultiboxEntity(entityIn)) {
            return;
        }
        super.func_82167_n(entityIn);
    }

    @Override
    public void func_70108_f(Entity entityIn) {
        if (isMultiboxEntity(entityIn)) {
            return;
        }
        super.func_70108_f(entityIn);
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public static Vector3d calcDirection(Entity entity) {
        // Converts pitch and yaw from degrees to a unit vector, with both angles shifted by 90
        // degrees. Example: pitch 0 and yaw 0 give t = f = 90 degrees, so x = 0, y = 0, z = 1, a
        // vector pointing along +Z.
        final double t = (entity.field_70125_A + 90) * Math.PI / 180.0f;
        final double f = (entity.field_70177_z + 90) * Math.PI / 180.0f;
        final double x = Math.sin(t) * Math.cos(f);
        final double z = Math.sin(t) * Math.sin(f);
        final double y = Math.cos(t);
        return (new Vector3d(x, y, z)).func_72432_b();
    }

    @Override
    protected void func_70088_a()
    {
        field_70180_af.func_187214_a(SIZE_PERCENT, 1.0f); // Initial percent size of the mob
        super.func_70088_a();
    }


    private void updateSize()
    {
        this.func_213323_x_();
    }

    @Override
    public void func_184206_a(DataParameter<?> key)
    {
        // A change to the synced size, including one arriving on the client, recalculates the
        // hitbox.
        if (SIZE_PERCENT.equals(key))
        {
            this.updateSize();
        }
        super.func_184206_a(key);
    }

    // Reads the saved percentage size of the subhitbox.
    @Override
    public void func_70020_e(CompoundNBT compound)
    {
        // The percent size is set before the rest is read, and setting it triggers a size update
        // through the data change callback.
        this.setPercentSize(compound.func_74760_g("percentSize"));
        super.func_70020_e(compound);
    }

    // Writes the percentage size of the subhitbox to disk so it keeps its size when loaded again.
    @Override
    public void func_213281_b(CompoundNBT compound)
    {
        compound.func_74776_a("percentSize", this.getPercentSize());
        super.func_213281_b(compound);
    }

    public void setPercentSize(float size)
    {
        this.field_70180_af.func_187227_b(SIZE_PERCENT, size);
    }

    public float getPercentSize()
    {
        return this.field_70180_af.func_187225_a(SIZE_PERCENT);
    }

    @Override
    public EntitySize func_213305_a(Pose poseIn)
    {
        // The base size is scaled by render scale times percent size. For example, a percent size
        // of 0.5 at render scale 1 halves the box.
        return super.func_213305_a(poseIn).func_220313_a(this.func_213355_cm() * this.getPercentSize());
    }

}
