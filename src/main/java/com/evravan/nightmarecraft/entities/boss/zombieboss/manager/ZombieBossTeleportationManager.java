/*
 * Moves the zombie boss between a fixed list of pillar positions during the fight. Each update it
 * keeps the boss pinned to its current pillar and, once a cooldown has run out, jumps it to the
 * nearest pillar with a clear line of sight to its target. While the phase is not DIALOGUE,
 * WAITING or FINISHER, each update counts the cooldown down, ages the banned pillars and then
 * tries the pillar move, in that order. Pillars passed to banCurrentPos are skipped for a while.
 * tryTeleport can also be called directly; it checks that the boss fits at the new spot and puts
 * it back where it was when it does not.
 */
package com.evravan.nightmarecraft.entities.boss.zombieboss.manager;

import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.entities.boss.zombieboss.manager.ZombieBossFightManager.PHASE;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.laser.RayTraceHelper;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ZombieBossTeleportationManager extends ZombieBossManager {

    // #region Variables
    protected double teleportPosX = 0;
    /**
     * Last position tryTeleport settled on: the surface spot when the boss fits there, otherwise
     * the position it started from.
     */
    protected double teleportPosY = 0;
    protected double teleportPosZ = 0;
    protected double teleportWhenHitRadius = 15;
    protected BlockPos currentPillar;

    /**
     * Candidate pillars, searched in this order by getClosestPillar, so when two are equally close
     * the earlier entry wins.
     */
    public static final BlockPos[] towerPos = new BlockPos[]{
            new BlockPos(1495, 20, 88), new BlockPos(1502, 29, 95), new BlockPos(1498, 15, 100),
            new BlockPos(1510, 20, 103), new BlockPos(1510, 25, 83), new BlockPos(1536, 22, 101), new BlockPos(1545, 15, 97),
            new BlockPos(1533, 19, 112), new BlockPos(1530, 14, 99), new BlockPos(1513, 22, 133), new BlockPos(1516, 24, 153),
            new BlockPos(1502, 23, 158), new BlockPos(1506, 29, 145), new BlockPos(1498, 17, 145),
            new BlockPos(1481, 10, 177), new BlockPos(1480, 15, 189), new BlockPos(1475, 21, 180),
            new BlockPos(1469, 13, 186), new BlockPos(1450, 15, 147), new BlockPos(1455, 23, 141),
            new BlockPos(1462, 12, 137), new BlockPos(1452, 14, 132), new BlockPos(1414, 20, 151),
            new BlockPos(1418, 23, 166), new BlockPos(1404, 24, 172), new BlockPos(1396, 31, 153),
            new BlockPos(148, 34, 163), new BlockPos(1418, 28, 117), new BlockPos(1415, 24, 98),
            new BlockPos(1426, 28, 103), new BlockPos(1430, 22, 90), new BlockPos(1435, 20, 105),
            new BlockPos(1447, 17, 100), new BlockPos(1445, 21, 84), new BlockPos(1453, 24, 92),
            new BlockPos(1459, 17, 86), new BlockPos(1474, 16, 128), new BlockPos(1408, 34, 163)};
    /**
     * Pillars that getClosestPillar must skip; the same pillar may be added more than once, and
     * each entry expires on its own timer.
     */
    protected List<BannedBlockPos> bannedTPBlock = new ArrayList<>();
    // #endregion

    // #region Cooldowns
    private double teleportCooldown = 0;
    /**
     * Value the cooldown is reset to after a pillar move: 600 updates in the HORDES phase, where
     * it drops by 1 each update, and 200 updates elsewhere, where it drops by 3.
     */
    private double teleportTimer = 600;
    // #endregion

    // #region Constructor
    public ZombieBossTeleportationManager(ZombieBossEntity boss, World world) {
        super(boss, world);
        // Until the first pillar move, the boss is held at its spawn position.
        currentPillar = getDeafultPos();
    }
    // #endregion

    // #region Update
    @Override
    public void update() {
        PHASE phase = boss.getManager().getPhase();
        if (phase == PHASE.DIALOGUE || phase == PHASE.WAITING) return;

        // In FINISHER none of this runs, so the boss is no longer held on a pillar.
        if (phase != PHASE.FINISHER) {
            updateTeleportCooldown(phase);
            updateBannedBlock();
            teleportToClosestPillar();
        }
    }

    private void updateTeleportCooldown(PHASE phase) {
        teleportCooldown -= (phase == PHASE.HORDES ? 1 : 3);
        // Clamped at zero because canTeleport tests for exactly zero.
        if (teleportCooldown < 0) teleportCooldown = 0;
    }
    // #endregion

    // #region Position Management
    public boolean teleportRandomly(Vector3d center, int radius) {
        // Makes up to 25 attempts; a null spot uses up an attempt without moving the boss.
        for (int i = 0; i < 25; ++i) {
            Vector3d pos = getPosAroundCenter(center, radius);
            if (pos != null && tryTeleport(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c)) return true;
        }
        return false;
    }

    private boolean teleportToEntity(Entity entity) {
        tryTeleport(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        return false;
    }

    public boolean tryTeleport(double x, double y, double z) {
        double currentX = boss.func_226277_ct_();
        double currentY = boss.func_226278_cu_();
        double currentZ = boss.func_226281_cx_();
        double startY = y;
        boolean foundSpot = false;
        BlockPos target = new BlockPos(x, y, z);
        BlockPos surface = EntityHelper.getSurfaceLevel(world, target);
        // The boss is first placed one block above the surface found below the requested point, so
        // the collision and liquid checks below run at that spot.
        boss.func_70634_a(x, surface.func_177956_o() + 1, z);
        teleportPosX = x;
        teleportPosY = surface.func_177956_o() + 1;
        teleportPosZ = z;

        // The spot counts only if the boss's bounding box collides with nothing and touches no
        // liquid.
        if (world.func_226669_j_(this.boss) && !world.func_72953_d(this.boss.func_174813_aQ())) {
            foundSpot = true;
            currentX = x;
            // On success the final position uses the requested y, not the surface height that was
            // checked.
            currentY = startY;
            currentZ = z;
        }

        if (!foundSpot) {
            // On failure the boss goes back to where it stood before the call.
            teleportPosX = currentX;
            teleportPosY = currentY;
            teleportPosZ = currentZ;
        } else if (boss.getManager().getPhase() != PHASE.ENRAGE) {
            for (PlayerEntity player : boss.getNearbyPlayers())
                player.func_195064_c(new EffectInstance(ModEffects.ZOMBIE_SPAWN_EFFECT.get(), 80, 20));
        }

        // The navigation path is cleared whether or not the jump succeeded.
        boss.func_70107_b(currentX, currentY, currentZ);
        boss.func_70661_as().func_75499_g();
        return foundSpot;
    }

    public BlockPos getCurrentPillar() {
        return currentPillar;
    }

    public void banCurrentPos() {
        // Ignored while the boss is feeding; otherwise the pillar it stands on is excluded for the
        // next 300 updates.
        if (!boss.isFeeding()) bannedTPBlock.add(new BannedBlockPos(currentPillar));
    }

    private BlockPos getDeafultPos() {
        return new BlockPos(boss.getSpawnPos());
    }

    private void teleportToClosestPillar() {
        PHASE phase = boss.getManager().getPhase();
        if (phase == PHASE.SPAWNING) return;
        if (boss.isFeeding()) return;

        // Placing the boss at the centre of its pillar every update keeps it there between moves,
        // even while the cooldown blocks a new move.
        boss.func_70107_b(currentPillar.func_177958_n() + 0.5, currentPillar.func_177956_o(), currentPillar.func_177952_p() + 0.5);
        if (!canTeleport(phase)) return;

        BlockPos pos = getClosestPillar();

        // Only on the server is the chosen position dropped with
        // Helpers.getLastAirBlockInDirection and then raised one block; on the client the raw
        // tower position is used.
        if(!world.func_201670_d()) pos = Helpers.getLastAirBlockInDirection((ServerWorld) world, pos, Direction.DOWN).func_177984_a();
        // Picking the same pillar leaves the cooldown untouched, so the search repeats on the next
        // update.
        if (EntityHelper.areBlockPosTheSame(pos, currentPillar)) return;

        tryTeleport(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5);
        // The pillar and the cooldown are updated even when tryTeleport fails and the boss stays
        // where it was.
        currentPillar = pos;
        teleportCooldown = teleportTimer;
    }

    private BlockPos getClosestPillar() {
        LivingEntity target = boss.func_70638_az();
        double dist = Double.MAX_VALUE;
        BlockPos pos = getDeafultPos();

        // Without a target the spawn position is returned, and the caller then compares it with
        // the current pillar.
        if (target == null) return pos;

        for (BlockPos tower : towerPos) {
            if (isBlockBanned(tower)) continue;

            // A ray is traced from the tower, at the boss's eye height, to the target; towers with
            // a block in the way are skipped.
            List<Vector3d> ray = RayTraceHelper.getRayTracePoints(world, EntityHelper.blockPosToVec(tower)
                    .func_72441_c(0, boss.func_70047_e(), 0), target.func_213303_ch(), 20, false);
            if (RayTraceHelper.isBlockBlocking(world, ray)) continue;
            // Distance is measured from the block centre, and the strict comparison keeps the
            // first of equally close towers.
            double distance = tower.func_218140_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), true);
            if (dist > distance) {
                dist = distance;
                pos = tower;
            }
        }

        // If every tower is banned or blocked, the spawn position is returned.
        return pos;
    }

    private boolean canTeleport(PHASE phase) {
        // Example: a cooldown of 0 with a vulnerable boss outside ENRAGE gives false, so a
        // vulnerable boss stays put unless it is enraged.
        return teleportCooldown == 0 && (!boss.isVulnerable() || phase == PHASE.ENRAGE);
    }
    // #endregion

    // #region Pillar Management
    private void updateBannedBlock() {
        // Removals are collected first and applied after the loop, because removing inside the
        // for-each loop would throw a ConcurrentModificationException.
        List<BannedBlockPos> toRemove = new ArrayList<>();
        for (BannedBlockPos p : bannedTPBlock) {
            p.update();
            if (p.shouldRemove()) toRemove.add(p);
        }
        bannedTPBlock.removeAll(toRemove);
    }

    private boolean isBlockBanned(BlockPos pos) {
        for (BannedBlockPos p : bannedTPBlock)
            if (EntityHelper.areBlockPosTheSame(pos, p.getPos()))
                return true;
        return false;
    }
    // #endregion

    // #region Save/Load
    @Override
    public void save(CompoundNBT compound) {
    }

    @Override
    public void load(CompoundNBT compound) {
    }
    // #endregion

    // #region BannedBlockPos Class
    private class BannedBlockPos {
        /**
         * Counts updateBannedBlock calls; with time at 300, the entry is removed on the 301st
         * call, when timer reaches 301.
         */
        private int timer = 0;
        private int time = 300;
        private BlockPos pos;

        public BannedBlockPos(BlockPos pos) {
            this.pos = pos;
        }

        public void update() {
            timer++;
        }

        public boolean shouldRemove() {
            return timer > time;
        }

        public BlockPos getPos() {
            return pos;
        }
    }
    // #endregion
}
