/*
 * A hanging entity whose width and height come from a GooType in the ModRegistries.GOO registry,
 * placed on a block face and turned by a synced orientation counter. func_174859_a stores the
 * facing, sets the rotation fields and calls func_174856_o, which recomputes the position and a
 * flat bounding box from the facing and the current goo's size. It must therefore run again
 * whenever goo or facing changes, which the placement constructor, NBT read and spawn-data read
 * all do. Goo and facing reach clients in the spawn data, while the orientation travels on its
 * data parameter.
 */
package com.evravan.nightmarecraft.entities.other;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.items.GooType;
import com.evravan.nightmarecraft.registries.ModRegistries;
import com.evravan.nightmarecraft.util.Helpers;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.HangingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;

import org.apache.commons.lang3.Validate;

public class GooEntity extends HangingEntity implements IEntityAdditionalSpawnData {
    /**
     * Null until placement or loading sets it; the width and height methods fall back to 1 while
     * it is null.
     */
    public GooType goo;

    private static final DataParameter<Integer> ORIENTATION = EntityDataManager.<Integer>func_187226_a(GooEntity.class, DataSerializers.field_187192_b);

    public GooEntity(EntityType<? extends GooEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Picks the goo for a new placement: each registered type is tried in turn, and only the
     * largest-area types that pass func_70518_d are kept.
     */
    public GooEntity(World world, BlockPos hangingPos, Direction side) {
        super(ModEntityTypes.GOO.get(), world, hangingPos);
        List<GooType> list = Lists.<GooType>newArrayList();
        int i = 0;

        // Assigning goo and calling func_174859_a rebuilds the bounding box for that candidate
        // before the check below.
        for (GooType gooType : ModRegistries.GOO.getValues()) {
            this.goo = gooType;
            this.func_174859_a(side);

            // func_70518_d is overridden in this class to return true, so every registered type is
            // added here.
            if (this.func_70518_d()) {
                list.add(gooType);
                int area = gooType.getWidth() * gooType.getHeight();

                if (area > i) {
                    i = area;
                }
            }
        }

        // Drops every candidate smaller than the best area. With types 1x1, 2x1 and 1x2, i is 2
        // and the 2x1 and 1x2 remain. If the registry is empty, goo stays null.
        if (!list.isEmpty()) {
            Iterator<GooType> iterator = list.iterator();

            while (iterator.hasNext()) {
                GooType gooType = iterator.next();

                if (gooType.getWidth() * gooType.getHeight() < i) {
                    iterator.remove();
                }
            }

            // Chooses one of the equally largest types at random with the entity's field_70146_Z
            // generator.
            this.goo = list.get(this.field_70146_Z.nextInt(list.size()));
        }

        // Rebuilds the box for the chosen goo, since the loop left it sized for the last type it
        // tried.
        this.func_174859_a(side);
    }

    @Override
    public boolean func_70518_d() {
        return true;
    }

    /**
     * Return the width of the entity in blocks
     */
    public int func_82329_d() {
        return this.goo == null ? 1 : this.goo.getWidth();
    }

    /**
     * Return the height of the entity in blocks
     */
    public int func_82330_g() {
        return this.goo == null ? 1 : this.goo.getHeight();
    }

    /**
     * Called when this entity is broken. Entity parameter may be null.
     */
    public void func_110128_b(@Nullable Entity brokenEntity) {
    }

    /**
     * Sets facing and rotation and then recomputes the box; a null facing makes Validate.notNull
     * throw.
     */
    protected void func_174859_a(Direction facingDirectionIn) {
        Validate.notNull(facingDirectionIn);
        this.field_174860_b = facingDirectionIn;

        // For horizontal facings, field_70125_A is 0 and field_70177_z is func_176736_b times 90
        // (2 gives 180). Vertical facings get -90 times the axis direction value in field_70125_A
        // instead.
        if (facingDirectionIn.func_176740_k().func_176722_c()) {
            this.field_70125_A = 0.0F;
            this.field_70177_z = (float)(this.field_174860_b.func_176736_b() * 90);
        } else {
            this.field_70125_A = (float)(-90 * facingDirectionIn.func_176743_c().func_179524_a());
            this.field_70177_z = 0.0F;
        }

        // Copies both angles into field_70127_C and field_70126_B so the previous values match the
        // new ones.
        this.field_70127_C = this.field_70125_A;
        this.field_70126_B = this.field_70177_z;
        this.func_174856_o();
    }

    /**
     * Does nothing until a facing is set. The centre is the hanging block's centre moved
     * 0.498046875 against the facing's step on each axis. A step of 1 on x at block x 10 gives x
     * 10.001953125.
     */
    protected void func_174856_o() {
        if (this.field_174860_b != null) {
            double t = 0.001953125D;
            double d0 = 0.498046875D;
            double d1 = (double)this.field_174861_a.func_177958_n() + 0.5D - (double)this.field_174860_b.func_82601_c() * 0.498046875D;
            double d2 = (double)this.field_174861_a.func_177956_o() + 0.5D - (double)this.field_174860_b.func_96559_d() * 0.498046875D;
            double d3 = (double)this.field_174861_a.func_177952_p() + 0.5D - (double)this.field_174860_b.func_82599_e() * 0.498046875D;
            this.func_226288_n_(d1, d2, d3);
            double d4 = (double)this.func_82329_d();
            double d5 = (double)this.func_82330_g();
            double d6 = (double)this.func_82329_d();
            Direction.Axis direction$axis = this.field_174860_b.func_176740_k();
            // The extent along the facing's axis is zeroed, so the box is flat on that axis.
            double thick = 0.0D;
            
            switch (direction$axis) {
                case X: {
                    d4 = thick;
                    break;
                }
                case Y: {
                    d5 = thick;
                    break;
                }
                case Z: {
                    d6 = thick;
                    break;
                }
            }
            
            // Half-extents are the size divided by 32. A 2-wide, 1-high goo facing along Z gets
            // 0.0625 by 0.03125 by 0.
            d4 /= 32.0D;
            d5 /= 32.0D;
            d6 /= 32.0D;
            this.func_174826_a(new AxisAlignedBB(d1 - d4, d2 - d5, d3 - d6, d1 + d4, d2 + d5, d3 + d6));
        }
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(ORIENTATION, 0);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        // Saves the goo's registry key as a string and the facing as its func_176745_a byte; the
        // superclass fields are written afterwards.
        compound.func_74778_a("Goo", ModRegistries.GOO.getKey(this.goo).toString());
        compound.func_74774_a("Facing", (byte)this.field_174860_b.func_176745_a());
        compound.func_74768_a("Orientation", this.field_70180_af.func_187225_a(ORIENTATION));
        super.func_213281_b(compound);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        // An unknown or missing key leaves goo null and calls func_70106_y, but the rest of the
        // read still runs.
        this.goo = ModRegistries.GOO.getValue(ResourceLocation.func_208304_a(compound.func_74779_i("Goo")));
        if (this.goo == null) {
            this.func_70106_y();
        }

        this.field_174860_b = Direction.func_82600_a(compound.func_74771_c("Facing"));
        this.setOrientation(compound.func_74762_e("Orientation"));
        // The superclass read comes first, so func_174859_a rebuilds position and box from the
        // restored state.
        super.func_70037_a(compound);
        this.func_174859_a(this.field_174860_b);
    }

    public void setOrientation(int orientation) {
        this.field_70180_af.func_187227_b(ORIENTATION, orientation);
    }

    public int getOrientation() {
        return this.field_70180_af.func_187225_a(ORIENTATION);
    }

    /**
     * Only on the server side (field_72995_K false), and only for a player whose field_75098_d
     * ability flag is set. It plays the sound and steps orientation 0, 1, 2, 3, then back to 0.
     */
    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        if (!this.field_70170_p.field_72995_K && player.field_71075_bZ.field_75098_d) {
            this.func_184185_a(SoundEvents.field_187632_cP, 1.0F, Helpers.getRandomPitch());
            int ori = this.getOrientation();

            // Using >= instead of == also wraps any out-of-range value loaded from NBT back to 0.
            if (ori >= 3) {
                this.setOrientation(0);
            } else {
                this.setOrientation(ori + 1);
            }
            return ActionResultType.CONSUME;
        }

        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_184523_o() {
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        // Field order here must match readSpawnData: registry id first, then the facing byte.
        buffer.writeRegistryId(this.goo);
        buffer.writeByte(this.field_174860_b.func_176745_a());
    }

    @Override
    public void readSpawnData(PacketBuffer additionalData) {
        // Reads in the same order that writeSpawnData writes, then recomputes position and box on
        // the client.
        this.goo = additionalData.readRegistryId();
        this.field_174860_b = Direction.func_82600_a(additionalData.readByte());
        this.func_174859_a(this.field_174860_b);
    }
}
