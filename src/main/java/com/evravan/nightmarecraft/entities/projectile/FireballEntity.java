/*
 * A fireball whose block hits and entity hits both lead to one server-side burst. The burst
 * damages and ignites living entities within 2 blocks of its box, may light fire on surfaces in a
 * 5×5×5 cube, then removes the fireball with particles and a sound. It can be batted back: a
 * living entity other than the current shooter that hits it sends it along that entity's look
 * direction and becomes the new shooter. The shooter and damage fields come from
 * ProjectileGeckoBaseEntity.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.init.SoundInit;

import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class FireballEntity extends ProjectileGeckoBaseEntity {
    public FireballEntity(EntityType<? extends FireballEntity> type, World world) {
        super(type, world);
    }

    @Override
    protected void onImpactBlock() {
        onImpact();
    }

    @Override
    protected void onImpactEntity(Entity entityIn) {
        onImpact();
    }

    protected void onImpact() {
        if (!this.field_70170_p.field_72995_K) {
            // The bounding box is grown by 2 on every side.
            List<LivingEntity> nearbyEntities = this.field_70170_p.func_217357_a(LivingEntity.class, this.func_174813_aQ().func_186662_g(2.0D));
            for (LivingEntity entity : nearbyEntities) {
                // With no shooter, the fireball itself is the damage source and every entity in
                // range is hit. With a shooter, the shooter is the source and is spared.
                if (shooter == null) {
                    entity.func_70097_a(DamageSource.func_76358_a(this), damage);
                    entity.func_70015_d(3);
                } else if (!entity.equals(shooter)) {
                    entity.func_70097_a(DamageSource.func_76358_a(shooter), damage);
                    entity.func_70015_d(3);
                }
            }
            // Offsets run from -2 to 2 on each axis, covering 125 positions around the fireball's
            // block.
            for (int x = -2; x < 3; x++) {
                for (int y = -2; y < 3; y++) {
                    for (int z = -2; z < 3; z++) {
                        BlockPos pos = this.func_233580_cy_().func_177982_a(x, y, z);
                        // A position qualifies when its material passes func_76230_c and the
                        // material above it does not. The position above each qualifying one gets
                        // fire with chance 1 in 10.
                        if (field_70170_p.func_180495_p(pos).func_185904_a().func_76230_c() && !field_70170_p.func_180495_p(pos.func_177984_a()).func_185904_a().func_76230_c()) {
                            if (field_70146_Z.nextInt(10) == 0) {
                                field_70170_p.func_175656_a(pos.func_177984_a(), Blocks.field_150480_ab.func_176223_P());
                            }
                        }
                    }
                }
            }
            this.func_70106_y();
            // Particles and sound are produced on the server, so nearby clients get them through
            // the world.
            makeParticles();
            this.func_184185_a(SoundInit.soundMap.get("dragon_fireball_impact"), 1.0F, this.func_70647_i());
        }
    }

    protected void makeParticles() {
        ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197627_t, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 3, 0.0D, 0.0D, 0.0D, 0.0D);
    }

    @Override
    public boolean func_85031_j(Entity entity) {
        if (!this.field_70170_p.field_72995_K) {
            if (entity != null && entity instanceof LivingEntity) {
                boolean flag = true;
                // A shooter hitting its own fireball does not redirect it.
                if (shooter != null && shooter.equals(entity)) {
                    flag = false;
                }
                // send it off in the direction the hitting entity is looking
                if (flag) {
                    // The look vector has length 1, so the new speed is one block per tick
                    // whatever the old speed was.
                    Vector3d dir = ((LivingEntity)entity).func_70040_Z();
                    this.func_213317_d(dir);
                    // Taking over as shooter means the hitter is spared by the impact and credited
                    // with its damage.
                    this.setShooter((LivingEntity)entity);
                    this.func_184185_a(SoundInit.soundMap.get("dragon_fireball_whoosh"), 1.0F, this.func_70647_i());
                }
            }
        }
        // The default hit handling still runs for every hitter.
        return super.func_85031_j(entity);
    }
}
