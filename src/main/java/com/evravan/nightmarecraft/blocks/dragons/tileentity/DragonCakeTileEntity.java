/*
 * On the server, each tick looks for dragons around the cake and gives those that accept it the
 * cake's position through their cake field. It implements IAnimatable through an animation factory
 * but registers no controllers.
 */
package com.evravan.nightmarecraft.blocks.dragons.tileentity;

import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class DragonCakeTileEntity extends TileEntity implements IAnimatable, ITickableTileEntity {
    AnimationFactory factory = new AnimationFactory(this);

    public DragonCakeTileEntity() {
        super(ModTileEntityTypes.DRAGON_CAKE.get());
        func_70296_d();
    }

    public void func_73660_a() {
        // Skipped while field_72995_K is true, so the scan runs only in the server world.
        if (!this.field_145850_b.field_72995_K) {
            // The box reaches 20 blocks horizontally and 20 down but 200 up; for a cake at (0, 64,
            // 0) it spans (-20, 44, -20) to (20, 264, 20).
            final AxisAlignedBB box = new AxisAlignedBB(this.field_174879_c.func_177982_a(-20, -20, -20), this.field_174879_c.func_177982_a(20, 200, 20));

            for (DragonBaseEntity dragon : this.field_145850_b.func_217357_a(DragonBaseEntity.class, box)) {
                if (dragon.canCake()) {
                    dragon.cake = this.field_174879_c;

                }
            }
        }
    }

    @Override
    public void registerControllers(AnimationData data) {

    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
