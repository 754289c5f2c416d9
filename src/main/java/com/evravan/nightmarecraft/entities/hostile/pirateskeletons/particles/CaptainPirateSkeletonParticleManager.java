/*
 * Spawns particle effects for a captain pirate skeleton, depending on what state it is in. When
 * the captain is healing, particles scatter around the captain itself. Otherwise, when it is
 * ordering, particles scatter around each PirateSkeletonBaseEntity found in a box centred on its
 * block position. The world and random source are taken from the captain at construction, and the
 * owner calls update() whenever the effects should refresh.
 */
package com.evravan.nightmarecraft.entities.hostile.pirateskeletons.particles;

import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class CaptainPirateSkeletonParticleManager {
    
    private CaptainPirateSkeletonEntity captain;
    private World world;
    private Random rand;

    /**
     * Half-size of the ordering search box in x and z. The y half-size is radius / 2 in integer
     * division, so 10 gives offsets from (-10, -5, -10) to (10, 5, 10).
     */
    private int radius = 10;

    public CaptainPirateSkeletonParticleManager(CaptainPirateSkeletonEntity captain) {
        this.captain = captain;
        this.world = captain.field_70170_p;
        this.rand = world.field_73012_v;
    }

    public void update() {
        // Healing takes precedence, so ordering particles appear only while the captain is not
        // healing.
        if (captain.isHealing()) {
            updateHeal();
        } else if (captain.isOrdering()) {
            updateOrder();
        }
    }
    
    private void updateHeal() {
        spawnRandomParticle(ParticleTypes.field_218417_ae, captain);
    }

    private void updateOrder() {
        AxisAlignedBB box = new AxisAlignedBB(captain.func_233580_cy_().func_177982_a(-radius, -radius / 2, -radius),
            captain.func_233580_cy_().func_177982_a(radius, radius / 2, radius));
        // The captain is itself passed as a PirateSkeletonBaseEntity below, so this query can
        // include the captain along with its crew.
        List<PirateSkeletonBaseEntity> pirates = world.func_225317_b(PirateSkeletonBaseEntity.class, box);

        for (PirateSkeletonBaseEntity pirate : pirates) {
            spawnRandomParticle(ParticleTypes.field_197631_x, pirate);
        }
    }

    private void spawnRandomParticle(IParticleData data, PirateSkeletonBaseEntity entity) {
        // Walks a 20 by 20 grid of offsets in 0.1 steps and keeps the roughly 314 points inside
        // the unit circle. Each point has a 1 in 200 chance, so about one or two particles appear
        // per call, at a random height fraction of func_213302_cg().
        for (float i = -1.0F; i < 1.0F; i += 0.1F) {
            for (float j = -1.0F; j < 1.0F; j += 0.1F) {
                if (((i * i) + (j * j)) <= 1.0F && rand.nextInt(200) == 0) {
                    world.func_195594_a(data, entity.func_226277_ct_() + i, entity.func_226278_cu_() + (rand.nextFloat() * entity.func_213302_cg()), entity.func_226281_cx_() + j, 0, 0.1, 0);
                }
            }
        }
    }
}
