/*
 * Stages the dragon's calamity attack in two timed phases around a region fixed where the dragon
 * stood at start. Once canCalamity and the other start checks hold, the start step forces flight
 * and sets 300 charging ticks and 400 attack ticks. It also builds a box reaching 64 blocks each
 * way horizontally over heights 0 to 512, marks the dragon with setCalamity and warns the players
 * in that box. Charging ticks tear up surface blocks near the dragon as falling blocks. Attack
 * ticks afflict every living entity in the box and spawn ThunderLineEffect instances. The reset
 * step clears the calamity flag and calls resetCalamityTimer.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.thunderdragon;

import com.evravan.nightmarecraft.entities.effects.ThunderLineEffect;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;
import com.evravan.nightmarecraft.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;
import com.evravan.nightmarecraft.init.ModEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ThunderCalamityGoal extends Goal {
    private ThunderDragonEntity dragon;
    private World world;
    private Random random;

    /**
     * Fixed at start, so it does not follow the dragon. It stays null until the first start, and
     * sendMessage needs it set.
     */
    private AxisAlignedBB box;

    /**
     * Lines spawned during the attack phase. updateEffects advances each one once per attack tick.
     */
    private List<ThunderLineEffect> lines = new ArrayList<>();

    private int chargingTime = 0;
    private int attackTime = 0;

    /**
     * Half-width of the square around the dragon where charging lifts blocks.
     */
    private static final int ATTACK_RADIUS = 32;
    /**
     * Half-width of the box used for the messages and the attack-phase effects.
     */
    private static final int MSG_RADIUS = 64;

    public ThunderCalamityGoal(ThunderDragonEntity dragon) {
        this.dragon = dragon;
        this.world = dragon.field_70170_p;
        this.random = world.field_73012_v;
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
    public boolean func_75250_a() {
        if (dragon.func_70638_az() != null && dragon.canCalamity()
                && dragon.cake == null && !dragon.shouldLand()) {
            if (dragon.isEntityFlying() && !dragon.isDoingStuff()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void func_75249_e() {
        dragon.setFlying(true);
        chargingTime = 300;
        // The continue check reads only attackTime, so it stays at 400 through charging and a full
        // run lasts 700 ticks.
        attackTime = 400;
        box = new AxisAlignedBB(
                dragon.func_226277_ct_() - MSG_RADIUS, 0, dragon.func_226281_cx_() - MSG_RADIUS,
                dragon.func_226277_ct_() + MSG_RADIUS, 512, dragon.func_226281_cx_() + MSG_RADIUS);
        dragon.setCalamity(true);
        ((ServerWorld) world).func_241113_a_(0, 1000, false, true);
        sendMessage("Something is not right... my all body is shaking and screaming at me that I need to run from here, FAST !");
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void func_75246_d() {
        if (chargingTime > 0) {
            this.chargingTime--;
            // chargingTime is decremented first, so the second warning arrives 200 ticks into
            // charging.
            if (chargingTime == 100) {
                sendMessage("It's not me who is shaking... It's the earth itself");
            }
            charging();
        } else {
            attackTime--;
            updateEffects();
            // A line appears on about one attack tick in 15. velX and velZ each fall in [-5, 5),
            // with no vertical component.
            if (random.nextInt(15) == 0) {
                double velX = (random.nextDouble() - 0.5) * 10;
                double velZ = (random.nextDouble() - 0.5) * 10;
                // Each line starts at the dragon's block position at that moment, not at the
                // center of the box.
                ThunderLineEffect effect = new ThunderLineEffect(world, dragon.func_233580_cy_(),
                        new Vector3d(velX, 0, velZ), 1, 60);
                lines.add(effect);
            }
        }
    }

    /**
     * Resets the task
     */
    @Override
    public void func_75251_c() {
        // Also runs when the goal is cut short, so the calamity flag does not outlast the goal.
        dragon.setCalamity(false);
        dragon.resetCalamityTimer();
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
    public boolean func_75253_b() {
        return attackTime > 0;
    }

    private void charging() {
        // Picks a column within [-32, 32) of the dragon, and the int cast truncates. For example,
        // x 100.7 with a draw of 40 gives 108.
        int x = (int) (dragon.func_226277_ct_() + random.nextInt(ATTACK_RADIUS * 2) - ATTACK_RADIUS);
        int z = (int) (dragon.func_226281_cx_() + random.nextInt(ATTACK_RADIUS * 2) - ATTACK_RADIUS);
        float vy = random.nextFloat() * 1.5f;
        // The coordinates and vy are drawn on every charging tick, but only a 1-in-10 roll goes on
        // to lift blocks.
        if (random.nextInt(10) != 0) return;
        // Covers the 2×2 columns from (x, z) to (x+1, z+1). Each getSurfaceLevel position and the
        // one from func_177977_b go to spawnBlock with the same vy, so a triggered tick lifts up
        // to 8 blocks.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                BlockPos pos = EntityHelper.getSurfaceLevel(world, new BlockPos(x + i, dragon.func_226278_cu_(), z + j));
                spawnBlock(pos, vy);
                spawnBlock(pos.func_177977_b(), vy);
            }
        }
    }

    private void updateEffects() {
        for (ThunderLineEffect effect : lines) {
            effect.update();
        }
        // Uses the box fixed at start, and the dragon itself is included whenever it is inside.
        List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, box);
        for (LivingEntity entity : entities) {
            entity.func_195064_c(new EffectInstance(ModEffects.AOE_ELECTRIC.get(), 1200, 0));
            entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 0));
            // Every entity gets both effects, but DragonBaseEntity instances skip func_70015_d(5).
            if (!(entity instanceof DragonBaseEntity)) {
                entity.func_70015_d(5);
            }
        }
    }

    private boolean spawnBlock(BlockPos pos, float vy) {
        // When this game rule is off, nothing is removed or spawned and false is returned.
        if (!world.func_82736_K().func_223586_b(GameRules.field_223599_b)) {
            return false;
        }
        // The state is read before the block is removed so that the falling entity carries the
        // original block.
        BlockState block = world.func_180495_p(pos);
        world.func_217377_a(pos, false);
        FallingBlockEntity e = new FallingBlockEntity(world,
                pos.func_177958_n() + 0.5f, pos.func_177956_o() + 0.1f, pos.func_177952_p() + 0.5f, block);
        e.field_145812_b = -100;
        e.func_184530_a(e.func_233580_cy_());
        // Only vertical motion, taken from charging's vy in [0, 1.5).
        e.func_70016_h(0, vy, 0);
        e.func_189654_d(true);
        world.func_217376_c(e);
        return true;
    }

    private void sendMessage(String msg) {
        // Recipients come from the box fixed at start, not from the dragon's current surroundings.
        List<PlayerEntity> players = world.func_217357_a(PlayerEntity.class, box);
        for (PlayerEntity player : players) {
            player.func_145747_a(new StringTextComponent(msg), player.func_110124_au());
        }
    }
}
