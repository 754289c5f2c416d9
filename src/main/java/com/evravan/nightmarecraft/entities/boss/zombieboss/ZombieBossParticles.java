/*
 * Produces client-side particles for the boss, called from its living tick only on the remote
 * side. While the SPAWNING flag is set it emits a burst of several particle kinds each tick.
 * During the ENRAGE phase it adds one drifting particle per tick, and both effects can run in the
 * same tick.
 */
package com.evravan.nightmarecraft.entities.boss.zombieboss;

import com.evravan.nightmarecraft.entities.boss.zombieboss.manager.ZombieBossFightManager;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import java.util.Random;

import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;

public class ZombieBossParticles {

    protected ZombieBossEntity boss;
    protected World world;
    protected Random rand;
    protected int zoneRadius = 80;

    public ZombieBossParticles(ZombieBossEntity boss, World world) {
        this.boss = boss;
        this.world = world;
        // Shares the world's random generator instead of creating its own.
        this.rand = world.field_73012_v;
    }

    public void update() {
        if (boss.isSpawning()) {
            updateSpawning();
        }

        if (boss.getManager().getPhase() == ZombieBossFightManager.PHASE.ENRAGE) {
            // Each velocity component is uniform in [-0.05, 0.05): for example, a draw of 0.8
            // gives (0.8 - 0.5) / 10 = 0.03.
            double vx = (rand.nextDouble() - .5) / 10;
            double vy = (rand.nextDouble() - .5) / 10;
            double vz = (rand.nextDouble() - .5) / 10;
            EntityHelper.summonParticlesAroundEntity(boss, ParticleTypes.field_197631_x, 1, vx, vy, vz);
        }

    }

    private void updateSpawning() {
        EntityHelper.summonParticlesAroundEntity(boss, ParticleTypes.field_197601_L, 10, 0, .1, 0);
        EntityHelper.summonParticlesAroundEntity(boss, ParticleTypes.field_197613_f, 1, rand.nextDouble() - .5, .1,
                rand.nextDouble() - .5);
        // Ten extra particles per spawning tick, each with a fresh random drift in the same range
        // as the enrage particle.
        for (int i = 0; i < 10; ++i) {
            double vx = (rand.nextDouble() - .5) / 10;
            double vy = (rand.nextDouble() - .5) / 10;
            double vz = (rand.nextDouble() - .5) / 10;
            EntityHelper.summonParticlesAroundEntity(boss, ParticleTypes.field_197631_x, 1, vx, vy, vz);
        }
    }
}
