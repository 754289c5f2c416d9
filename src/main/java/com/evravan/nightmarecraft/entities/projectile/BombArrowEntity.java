/*
 * An arrow that explodes on its first hit result and is then removed, leaving a particle trail on
 * the side where field_72995_K is true. explode() acts only where that flag is false, so the
 * explosion and removal happen on one side and the particles on the other. When Helpers.getMapType
 * reports DEATHMATCH, the explosion is a DeathmatchExplosion with a fixed strength of 5.0F.
 * Elsewhere it is the world's explosion sized by explosionRadius. The radius is saved to NBT, so a
 * reloaded arrow keeps it.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.explosions.DeathmatchExplosion;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BombArrowEntity extends AbstractArrowEntity implements IAnimatable {
    /**
     * Holds 0 until setExplosionRadius or a load sets it, and only the non-deathmatch explosion
     * reads it.
     */
    protected float explosionRadius;

    public BombArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public BombArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World worldIn) {
        super(type, x, y, z, worldIn);
    }

    public BombArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World worldIn) {
        super(type, shooter, worldIn);
    }

    public BombArrowEntity(World worldIn, LivingEntity shooter) {
        super(ModEntityTypes.BOMB_ARROW.get(), shooter, worldIn);
    }

    /**
     * Same as the (type, shooter, world) constructor with the last two arguments in the other
     * order.
     */
    public BombArrowEntity(EntityType<? extends AbstractArrowEntity> type, World worldIn, LivingEntity shooter) {
        super(type, shooter, worldIn);
    }

    public BombArrowEntity(World worldIn, double x, double y, double z) {
        this(ModEntityTypes.BOMB_ARROW.get(), x, y, z, worldIn);
    }

    @Override
    protected ItemStack func_184550_j() {
        // Builds a new BOMB_ARROW stack on each call.
        return new ItemStack(ModItems.BOMB_ARROW.get());
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // field_70254_i must also be false, so the trail stops once that flag is set.
        if (this.field_70170_p.field_72995_K && !field_70254_i) {
            this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);

        // Every result passed here triggers explode(), whatever its type, after the arrow's
        // default handling.
        explode();
    }

    protected void explode() {
        if (!field_70170_p.field_72995_K) {
            if (Helpers.getMapType(field_70170_p) == MapType.DEATHMATCH) {
                // Deathmatch explosions ignore explosionRadius and use 5.0F with the ARROW type.
                // func_77278_a() is called before func_77279_a(true) on the same instance.
                Explosion explosion = new DeathmatchExplosion(field_70170_p, this.func_234616_v_(), null, this.func_233580_cy_(), 5.0F, Explosion.Mode.BREAK, DeathmatchExplosion.DM_EXPLOSION_TYPE.ARROW);
                explosion.func_77278_a();
                explosion.func_77279_a(true);
            } else {
                // The y coordinate comes from func_226283_e_(0.0625D), while x and z use the raw
                // position.
                field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226283_e_(0.0625D), this.func_226281_cx_(), this.explosionRadius, Explosion.Mode.BREAK);
            }

            // Removal sits inside the flag check, so only the side that explodes removes the
            // arrow.
            func_70106_y();
        }
    }

    public void setExplosionRadius(float radius) {
        explosionRadius = radius;
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // Reads the same explosion_radius key that func_213281_b writes; if the two keys drift
        // apart, saved radii load as 0.
        explosionRadius = compound.func_74760_g("explosion_radius");
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74776_a("explosion_radius", explosionRadius);
    }

    // The arrow registers no animation controllers
    @Override
    public void registerControllers(AnimationData data) {
    }

    /**
     * One factory per arrow, handed back by getFactory.
     */
    private final AnimationFactory factory = new AnimationFactory(this);

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
