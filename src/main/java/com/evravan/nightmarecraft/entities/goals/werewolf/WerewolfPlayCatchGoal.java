/*
 * Has two werewolves take turns throwing a nearby sheep to each other, with a shared `Holder`
 * naming the current thrower. Only the werewolf stored in that `Holder` may run this goal. After
 * `LOOK_FOR_TICKS` checks it picks the closest sheep within 4 blocks, walking toward it if needed,
 * and passes the turn on if none is found. Once close, it attaches the sheep through
 * `AttachController` and holds it while the claw animation plays. It then detaches the sheep,
 * throws it along an upward-tilted look direction, and writes `otherWereWolf` into the `Holder` to
 * pass the turn.
 */
package com.evravan.nightmarecraft.entities.goals.werewolf;

import com.evravan.nightmarecraft.entities.attachment.AttachController;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;

import java.util.List;

import javax.xml.ws.Holder;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.passive.SheepEntity;

public class WerewolfPlayCatchGoal extends Goal {
    private static final int LOOK_FOR_TICKS = 40;
    private static final int WAIT_TICKS = 30;
    private static final int ATTACK_TICK = 24;
    private static final int THROW_ANGLE = 40;
    private static final double THROW_FORCE = 2.0d;
    private static final int ANIMATION_TICKS = 21;
    private static final float MOVE_AMOUNT = 0.01f;

    private final WereWolfEntity wereWolf;
    private final WereWolfEntity otherWereWolf;
    private final Holder<WereWolfEntity> thrower;
    private SheepEntity throwingSheep = null;
    private int lookForTime = 0;
    private int heldTime = 0;
    private int animationTime = 0;

    public WerewolfPlayCatchGoal(WereWolfEntity wereWolf, WereWolfEntity otherWereWolf, Holder<WereWolfEntity> thrower) {
        this.wereWolf = wereWolf;
        this.otherWereWolf = otherWereWolf;
        this.thrower = thrower;
    }

    @Override
    public boolean func_75250_a() {
        // `lookForTime++` runs only while this werewolf holds the turn, counting each refused
        // check. `findSheep` is reached once the old value is 40, which is the 41st such check.
        return thrower.value == wereWolf &&
                lookForTime++ >= LOOK_FOR_TICKS &&
                findSheep();
    }

    @Override
    public boolean func_75253_b() {
        // The goal keeps running while the turn is unchanged, so the hand-offs written into the
        // `Holder` are what end it.
        return thrower.value == wereWolf;
    }

    @Override
    public void func_75251_c() {
        if (throwingSheep != null) {
            AttachController.detach(throwingSheep);
        }

        // A positive `animationTime` means the claw flag is still on, so it is turned off here
        // instead of being left set.
        if (animationTime > 0) {
            this.wereWolf.setClaw(false);
        }
    }

    @Override
    public void func_75246_d() {
        if (animationTime > 0) {
            animationTime--;
            if (animationTime <= 0) {
                this.wereWolf.setClaw(false);
            }
        }

        // With no sheep chosen, the turn passes straight to the other werewolf.
        if (throwingSheep == null) {
            thrower.value = otherWereWolf;
            return;
        }

        boolean areAttached = AttachController.areAttached(throwingSheep, wereWolf);

        // Attachment happens once the sheep is within 4 blocks. Until then, the path set in
        // `findSheep` moves the werewolf closer. Both the sheep and the werewolf are then turned,
        // from their eyes, toward the other werewolf.
        if (!areAttached && throwingSheep.func_70032_d(wereWolf) <= 4.0f) {
            AttachController.attach(throwingSheep, wereWolf);
            throwingSheep.func_200602_a(EntityAnchorArgument.Type.EYES, otherWereWolf.func_174824_e(0.0f));
            wereWolf.func_200602_a(EntityAnchorArgument.Type.EYES, otherWereWolf.func_174824_e(0.0f));
        } else if (areAttached) {
            heldTime++;

            // The animation starts at held tick 24 and is set to 21 ticks, longer than the 7 ticks
            // left before the throw at held tick 31. About 14 ticks remain when the turn passes,
            // and the stop method clears the claw flag instead.
            if (heldTime == ATTACK_TICK) {
                this.wereWolf.setClaw(true);
                this.animationTime = ANIMATION_TICKS;
            }

            if (heldTime > WAIT_TICKS) {
                heldTime = 0;

                AttachController.detach(throwingSheep);
                // Tilt the look vector upward for the throw, then restore the pitch
                wereWolf.field_70125_A -= THROW_ANGLE;
                // Throw speed is 2.0 plus Gaussian jitter with a standard deviation of 0.1,
                // applied along the look vector with pitch lowered by 40. The pitch is restored
                // right after, so only the throw sees the tilt.
                throwingSheep.func_213317_d(wereWolf.func_70040_Z().func_186678_a(THROW_FORCE + wereWolf.func_70681_au().nextGaussian() * 0.1d));
                wereWolf.field_70125_A += THROW_ANGLE;

                thrower.value = otherWereWolf;
                throwingSheep = null;
                // Resetting `lookForTime` makes this werewolf wait another 40 checks when the turn
                // comes back to it.
                lookForTime = 0;
            }
        }
    }

    private boolean findSheep() {
        // Collects sheep whose boxes meet the werewolf's bounding box grown by 4.0.
        List<SheepEntity> list = this.wereWolf.func_130014_f_().func_217357_a(SheepEntity.class, this.wereWolf.func_174813_aQ().func_186662_g(4.0d));

        if (list.isEmpty()) {
            thrower.value = otherWereWolf;
            return false;
        }

        SheepEntity closestSheep = list.get(0);
        // 10000 is the starting bound on squared distance. Any sheep inside the 4-block box sits
        // far below it, so the loop replaces `list.get(0)` with the true closest sheep.
        double closestDist = 10000.0d;

        for (SheepEntity entity : list) {
            double dist = entity.func_70068_e(wereWolf);
            if (dist < closestDist) {
                closestSheep = entity;
                closestDist = dist;
            }
        }

        this.throwingSheep = closestSheep;

        // `closestDist` is a squared distance, so a path is set only when the sheep is 2 blocks or
        // more away.
        if (closestDist >= 4.0d) {
            this.wereWolf.func_70661_as().func_75492_a(throwingSheep.func_226277_ct_(),
                    throwingSheep.func_226278_cu_(),
                    throwingSheep.func_226281_cx_(),
                    wereWolf.func_70689_ay());
        }

        this.wereWolf.func_200602_a(EntityAnchorArgument.Type.EYES, otherWereWolf.func_174824_e(0.0f));

        return true;
    }
}
