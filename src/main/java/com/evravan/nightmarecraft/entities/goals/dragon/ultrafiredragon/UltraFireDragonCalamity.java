/*
 * A two-phase area attack. On start it sets the calamity flag, resets both timers and fixes a
 * 64-block cube centred on the dragon. During the charge phase it queues lava-flow effects. During
 * the attack phase it rains meteors, sometimes fires a ring of fireballs, places fire blocks and
 * applies func_70015_d to players inside the cube. Every tick, in both phases, it updates the
 * queued lava effects. On reset it clears the flag and removes FireballEntity instances within 320
 * blocks.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.ultrafiredragon;

import com.evravan.nightmarecraft.entities.effects.BlockPickEffect;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;
import com.evravan.nightmarecraft.entities.projectile.MeteorEntity;
import com.evravan.nightmarecraft.entities.projectile.UltraFireballEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;

public class UltraFireDragonCalamity extends Goal {

    private UltraFireDragonEntity dragonEntity;
    private World world;
    private Random rand;

    /**
     * chargingTimer counts the 200-tick charge phase down first; attackTimer only starts falling
     * once charging reaches 0.
     */
    private int chargingTimer = 0;
    private int attackTimer = 0;
    private final int ATTACK_RADIUS = 32;

    /**
     * The box is captured once at start, so it stays at the dragon's starting position even if the
     * dragon moves away.
     */
    private AxisAlignedBB box;
    /**
     * These are the lava effects created during charging; they keep being updated through the
     * attack phase and are cleared only when the goal starts again.
     */
    private List<BlockPickEffect> lavaFlowEffects = new ArrayList<>();

    public UltraFireDragonCalamity(UltraFireDragonEntity dragon) {
        this.dragonEntity = dragon;
        this.world = dragon.field_70170_p;
        this.rand = world.field_73012_v;
    }

    // Can we do
    @Override
    public boolean func_75250_a() {
        // No eat cake?
        if (dragonEntity.cake != null) {
            return false;
        }

        // No land?
        if (dragonEntity.shouldLand()) {
            return false;
        }

        // Need target
        if (dragonEntity.func_70638_az() != null) {

            // No running if other attacks going
            if (dragonEntity.isDoingStuff()) {
                return false;
            }

            if (dragonEntity.canCalamity()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void func_75249_e() {
        // Start the summons
        dragonEntity.setCalamity(true);
        lavaFlowEffects.clear();
        // With both timers at these values, the goal runs for about 200 charge ticks plus 400
        // attack ticks.
        chargingTimer = 200;
        attackTimer = 400;
        // Base AABB
        box = new AxisAlignedBB(dragonEntity.func_226277_ct_() - ATTACK_RADIUS, dragonEntity.func_226278_cu_() - ATTACK_RADIUS, dragonEntity.func_226281_cx_() - ATTACK_RADIUS,
                dragonEntity.func_226277_ct_() + ATTACK_RADIUS, dragonEntity.func_226278_cu_() + ATTACK_RADIUS, dragonEntity.func_226281_cx_() + ATTACK_RADIUS);
    }

    @Override
    public void func_75251_c() {
        dragonEntity.setCalamity(false);
        // The sweep uses ten times the attack radius, so it removes fireballs up to 320 blocks
        // away on each axis, not only the ones this goal spawned.
        AxisAlignedBB b = new AxisAlignedBB(dragonEntity.func_226277_ct_() - 10 * ATTACK_RADIUS, dragonEntity.func_226278_cu_() - 10 * ATTACK_RADIUS, dragonEntity.func_226281_cx_() - 10 * ATTACK_RADIUS, dragonEntity.func_226277_ct_() + 10 * ATTACK_RADIUS,
                dragonEntity.func_226278_cu_() + 10 * ATTACK_RADIUS, dragonEntity.func_226281_cx_() + 10 * ATTACK_RADIUS);
        List<FireballEntity> balls = world.func_217357_a(FireballEntity.class, b);
        for (FireballEntity ball : balls) {
            ball.func_70106_y();
        }
    }

    @Override
    public void func_75246_d() {
        // We are currently charging up lava flow effects
        if (chargingTimer > 0) {
            chargingTimer--;

            // The timer is decremented before this test, so the values 195 down to 0 trigger
            // lavaFlow, giving 40 calls over the charge.
            if (chargingTimer % 5 == 0) {
                lavaFlow();
            }
        } else {
            // Something is about to be on fire here
            attackTimer--;

            // A meteor falls on every even attackTimer value, so about 200 meteors drop over the
            // 400 ticks.
            if (attackTimer % 2 == 0) {
                summonMeteor();
            }

            // Every tenth tick has a 50% chance, so fireCircle gets 40 chances and fires about 20
            // times on average.
            if (attackTimer % 10 == 0 && rand.nextBoolean()) {
                fireCircle();
            }

            fireCalamity();

            // Players are found in the box fixed at start, not around the dragon's current
            // position, and they are reapplied every tick.
            List<PlayerEntity> near = world.func_217357_a(PlayerEntity.class, box);

            for (PlayerEntity player : near) {
                player.func_70015_d(2);
            }
        }

        // Update the effects
        for (BlockPickEffect lavas : lavaFlowEffects) {
            lavas.update();
        }
    }

    @Override
    public boolean func_75253_b() {
        // While charging, attackTimer stays at 400, so the goal only ends after the attack phase
        // counts it down to 0.
        return attackTimer > 0;
    }

    private void summonMeteor() {
        BlockPos pos = EntityHelper.getRandomPos(world, rand, dragonEntity.func_233580_cy_(), 32, 255);

        MeteorEntity meteor = new MeteorEntity(ModEntityTypes.METEOR.get(), world);
        meteor.func_213293_j(0, -2 * rand.nextFloat(), 0);
        meteor.func_70634_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        world.func_217376_c(meteor);
    }

    private void lavaFlow() {
        // When the game rule read here is off, the tick still runs but no lava effect is queued,
        // so the charge phase produces nothing.
        if (!world.func_82736_K().func_223586_b(GameRules.field_223599_b)) {
            return;
        }

        BlockPos start = EntityHelper.getRandomPosSurface(world, rand, dragonEntity.func_233580_cy_(), 32).func_177977_b();

        // Each effect starts one block below a random surface point within 32 blocks, with a first
        // argument of 10 to 24 from rand.nextInt(15) + 10.
        BlockPickEffect lava = new BlockPickEffect(world, start, rand.nextInt(15) + 10, 4, Blocks.field_150353_l.func_176223_P());
        lavaFlowEffects.add(lava);
    }

    private void fireCalamity() {
        // The height limit passed is the dragon's current Y, cast to an int, whereas summonMeteor
        // passes a fixed 255.
        BlockPos pos = EntityHelper.getRandomPos(world, rand, dragonEntity.func_233580_cy_(), 32, (int) dragonEntity.func_226278_cu_());
        world.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
    }

    private void fireCircle() {
        for (int i = -10; i < 10; i += 2) {
            for (int j = -10; j < 10; j += 2) {
                // Only even offsets from -10 to 8 are tried, and the only sums in (81, 100] are
                // 100: (-10,0), (0,-10), (±8,±6) and (±6,±8), so each circle spawns 10 fireballs.
                if (i * i + j * j <= 100 && i * i + j * j > 81) {
                    UltraFireballEntity fireballEntity = new UltraFireballEntity(ModEntityTypes.ULTRAFIRE_BALL.get(), world);
                    double x = this.dragonEntity.func_226277_ct_();
                    double y = this.dragonEntity.func_226278_cu_();
                    double z = this.dragonEntity.func_226281_cx_();
                    fireballEntity.func_70634_a(x + i, y, z + j);

                    // For offset (8,6) the direction (8, -40r, 6) is normalised and scaled to
                    // speed 4, sending the ball outward from its spawn and downward by a random
                    // amount.
                    Vector3d vec = new Vector3d(i, -40 * rand.nextDouble(), j).func_72432_b().func_186678_a(4.0);
                    fireballEntity.func_213317_d(vec);

                    fireballEntity.setShooter(dragonEntity);

                    world.func_217376_c(fireballEntity);
                }
            }
        }
    }

}
