/*
 * Holds the attack target in place while the squid sits on it and bites it. func_75250_a starts a
 * grab when the target is alive, in water, not a spectator or creative player, within distance
 * squared 4 of parts.get(2), and the grab timer has passed. func_75249_e records the target, the
 * squid's health and the target's position in the static forcedPlayerPos map. Each func_75246_d
 * call moves the squid one block above the target and attacks every 20 calls. The grab ends
 * through releaseTarget (called from func_75253_b) or through func_75251_c; both clear the map
 * entry that onPlayerTick uses to pin players.
 */
package com.evravan.nightmarecraft.entities.goals.killer_squid;

import com.evravan.nightmarecraft.entities.hostile.KillerSquidEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SquidGrabGoal extends Goal
{

    /**
     * Compared against originalHealth: if the squid starts the grab at 40 health, the grab breaks
     * once its health is 25 or lower.
     */
    private static final double DAMAGE_THRESHOLD = 15.0D;

    private static final int INTERVAL = 100;

    protected final KillerSquidEntity attacker;

    private int attackCooldown;

    private final int attackInterval = 20;

    private LivingEntity bitTarget;

    private double originalHealth;

    private int timer;

    public SquidGrabGoal(KillerSquidEntity creature)
    {
        this.attacker = creature;

        func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));

        this.bitTarget = null;

        resetTimer();
    }

    private void resetTimer()
    {
        this.timer = this.attacker.field_70173_aa + INTERVAL;
    }

    private boolean timerDone()
    {
        return this.attacker.field_70173_aa > this.timer;
    }

    @Override
    public boolean func_75250_a()
    {
        LivingEntity target = this.attacker.func_70638_az();

        if (target == null || !target.func_70089_S() || !target.func_70090_H())
        {
            return false;
        }

        // Spectators and creative players can't be grabbed.
        if (target instanceof PlayerEntity
                && (((PlayerEntity) target).func_175149_v() || ((PlayerEntity) target).func_184812_l_()))
        {
            return false;
        }
        else
        {
            // Distance is measured from parts.get(2), not from the squid's own position, so parts
            // must hold at least three entries.
            double distSq = this.attacker.parts.get(2).func_70068_e(target);

            return distSq <= 4.0D && timerDone();
        }
    }

    @Override
    public boolean func_75253_b()
    {
        LivingEntity target = this.attacker.func_70638_az();

        boolean untargetablePlayer = false;

        if (target instanceof PlayerEntity)
        {
            untargetablePlayer = ((PlayerEntity) target).func_175149_v()
                    || ((PlayerEntity) target).func_184812_l_();
        }

        boolean flag = (target != null) && target.func_70089_S() && target.func_70090_H()
                && !untargetablePlayer;

        // A dead squid, or one that has taken DAMAGE_THRESHOLD damage since the grab began, ends
        // the grab even if the target is still valid.
        if (!this.attacker.func_70089_S() || this.attacker.func_110143_aJ() <= (this.originalHealth
                - DAMAGE_THRESHOLD))
        {
            flag = false;
        }

        if (!flag)
        {
            // This path is what applies random movement, chaseGoal's long cooldown and the grab
            // timer reset; func_75251_c on its own does none of these.
            releaseTarget();
        }

        return flag;
    }

    public void releaseTarget()
    {
        if (this.bitTarget == null)
        {
            return;
        }

        // Remove the restriction on player movement
        forcedPlayerPos.put(bitTarget.func_110124_au(), null);

        this.attacker.func_70624_b(null);

        this.bitTarget = null;

        this.attacker.setIsGrabbing(false);

        this.attacker.startRandomMovement();

        // Delays chaseGoal's next push to 50 instead of 10, so the squid does not rush straight
        // back at the target it just let go.
        this.attacker.chaseGoal.triggerLongCooldown();

        // After a release, a new grab needs field_70173_aa to move more than 100 past its current
        // value.
        resetTimer();

    }

    @Override
    public void func_75249_e()
    {
        this.attacker.func_213395_q(true);
        // Starting at 0 lets the first bite land on the first func_75246_d call.
        this.attackCooldown = 0;

        this.bitTarget = this.attacker.func_70638_az();

        this.attacker.faceUpwards();
        this.attacker.setIsGrabbing(true);

        // Snapshot used by the DAMAGE_THRESHOLD check in func_75253_b.
        this.originalHealth = this.attacker.func_110143_aJ();

        // freeze them
        forcedPlayerPos.put(bitTarget.func_110124_au(), bitTarget.func_213303_ch());
    }

    @Override
    public void func_75251_c()
    {
        LivingEntity target = this.attacker.func_70638_az();

        if (!EntityPredicates.field_188444_d.test(target))
        {
            this.attacker.func_70624_b(null);
        }

        this.attacker.func_213395_q(false);

        if (this.bitTarget != null)
        {
            // Remove the restriction on player movement
            forcedPlayerPos.remove(this.bitTarget.func_110124_au());
        }

        this.bitTarget = null;

        this.attacker.setIsGrabbing(false);
    }

    @Override
    public void func_75246_d()
    {
        // Counts down once per call and never goes below 0.
        this.attackCooldown = Math.max(this.attackCooldown - 1, 0);

        // Keeps the squid one block above the target on every call, so it follows a player who is
        // sinking through onPlayerTick.
        this.attacker.func_70107_b(this.bitTarget.func_226277_ct_(),
                this.bitTarget.func_226278_cu_() + 1.0D, this.bitTarget.func_226281_cx_());

        this.attacker.faceUpwards();

        checkAndPerformAttack(this.bitTarget);
    }

    protected void checkAndPerformAttack(LivingEntity enemy)
    {
        if (this.attackCooldown <= 0)
        {
            // Example: a bite on call 1 sets the cooldown to 20, it reaches 0 on call 21, and the
            // next bite lands then, so bites come every 20 calls.
            resetAttackCooldown();

            this.attacker.func_70652_k(enemy);

            this.attacker.func_184185_a(SoundInit.soundMap.get("killersquid_grab_eat"),
                    1.0F, Helpers.getRandomPitch());
        }
    }

    protected void resetAttackCooldown()
    {
        this.attackCooldown = this.attackInterval;
    }

    // Helper for keeping the player still while this is being used on them
    static HashMap<UUID, Vector3d> forcedPlayerPos = new HashMap<>();

    /**
     * Runs for every PlayerTickEvent it receives; only players with a non-null stored position are
     * moved.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        UUID id = event.player.func_110124_au();
        Vector3d pos = forcedPlayerPos.get(id);

        if (pos != null)
        {
            // set the player's position
            event.player.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
            // account for landing: sink until standing on a solid block
            if (!event.player.func_130014_f_()
                    .func_180495_p(event.player.func_233580_cy_().func_177977_b())
                    .func_200132_m())
            {
                // Each event lowers the stored position by 0.05 while the block below is not
                // solid, so 20 such events move the player down one block.
                forcedPlayerPos.put(id, pos.func_72441_c(0.0D, -0.05D, 0.0D));
            }
        }
    }
}
