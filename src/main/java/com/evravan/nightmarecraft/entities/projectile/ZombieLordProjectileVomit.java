/*
 * A projectile that trails dense green dust, damages only players and removes itself on touching
 * any non-air block. Damage stays zero until setDamage gives a positive value. The shooter passed
 * to the second constructor is credited with the damage, and its id is sent in the custom spawn
 * packet so the other side can link the projectile to it.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.network.client.S2CSpawnEntityPacket;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.DamagingProjectileEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ZombieLordProjectileVomit extends DamagingProjectileEntity {

    float red = 0f;
    float green = 255f;
    float blue = 0f;
    /**
     * Color is passed as 0, 255, 0 with scale 1; the same instance serves both the per-tick cloud
     * and the base trail particle.
     */
    RedstoneParticleData particle = new RedstoneParticleData(red, green, blue, 1f);
    /**
     * Zero means hits deal nothing, since func_213868_a only damages when this is positive.
     */
    private float damage   = 0.0F;

    public ZombieLordProjectileVomit(EntityType<? extends ZombieLordProjectileVomit> type, World world) {
        super(type, world);
    }

    public ZombieLordProjectileVomit(LivingEntity shooter, double x, double y, double z, double dX, double dY, double dZ, World world) {
        super(ModEntityTypes.ZOMBIE_LORD_VOMIT.get(), x, y, z, dX, dY, dZ, world);
        // The shooter is stored through func_212361_a, and its yaw and pitch are copied onto the
        // projectile.
        this.func_212361_a(shooter);
        this.func_70101_b(shooter.field_70177_z, shooter.field_70125_A);
    }

    @Override
    public void func_70071_h_() {
        if (field_70170_p.field_72995_K) {
            // Each tick on this branch spawns 30 particles offset by up to 0.25 either way on each
            // axis, each with a random speed from 0 to 1 per axis.
            for (int i = 0; i < 30; i++) {
                field_70170_p.func_195594_a(particle,
                        func_226277_ct_() + (field_70146_Z.nextFloat() / 2) - 0.25,
                        func_226278_cu_() + (field_70146_Z.nextFloat() / 2) - 0.25,
                        func_226281_cx_() + (field_70146_Z.nextFloat() / 2) - 0.25,
                        field_70146_Z.nextDouble(),
                        field_70146_Z.nextDouble(),
                        field_70146_Z.nextDouble());
            }
        }

        super.func_70071_h_();
    }

    @Override
    protected IParticleData func_195057_f() {
        return particle;
    }

    @Override
    protected boolean func_184564_k() {
        return false;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    @Override
    public boolean func_70067_L()
    {
        return false;
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult result) {
        Entity target = result.func_216348_a();
        // Only players take damage, and only once setDamage has set a positive amount; every other
        // entity hit is ignored.
        if (this.damage > 0.0F && target instanceof PlayerEntity) {
            Entity shooter = func_234616_v_();
            // Credits the shooter when it is a LivingEntity; otherwise, including when there is no
            // shooter, field_76377_j is used.
            DamageSource source = shooter instanceof LivingEntity ? DamageSource.func_76358_a( (LivingEntity) shooter) : DamageSource.field_76377_j;
            target.func_70097_a(source,this.damage);
        }
    }

    @Override
    protected void func_191955_a(BlockState state) {
        // Any non-air block removes the projectile, with no damage or effect applied.
        if (!state.func_196958_f()) {
            this.func_70106_y();
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Rejects every damage source and reports it as not taken, so the projectile cannot be
        // harmed.
        return false;
    }

    @Override
    public IPacket<?> func_213297_N()
    {
        Entity entity = this.func_234616_v_();
        // The shooter's id goes into the spawn data, or 0 when there is none, and field_70232_b,
        // field_70233_c and field_70230_d are sent as the vector.
        int i = entity == null ? 0 : entity.func_145782_y();
        return new S2CSpawnEntityPacket(this.func_145782_y(), this.func_110124_au(), this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.field_70125_A, this.field_70177_z, this.func_200600_R(), i, new Vector3d(this.field_70232_b, this.field_70233_c, this.field_70230_d));
    }
}
