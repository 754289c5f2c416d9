/*
 * Runs the boss's latch-and-feed attack, and update is called once per tick. While the boss is not
 * feeding, update counts down a cooldown and calls tryFeeding, which teleports the boss onto a
 * target that is on the ground and turns feeding on. While feeding, update pins the target with
 * immobility, strikes on two keyframes of a 38-tick cycle and keeps moving the boss in front of
 * the target. After 400 feeding ticks, canUnfeed opens a window in which onHit counts hits and
 * unFeedSuccess rolls whether the latch breaks. The fight manager's hit handling calls canUnfeed
 * and unFeedSuccess. Only the cooldown is kept through save and load.
 */
package com.evravan.nightmarecraft.entities.boss.zombieboss.manager;

import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;

public class ZombieBossFeedingFrenzyManager extends ZombieBossManager
{
    private int cooldown = 0;
    private Vector3d feedingPos;
    private int attackTimer = 0;
    /**
     * Keyframe ticks within the 38-tick cycle at which a strike lands. attackTimer is raised
     * before it is checked, so strikes fall on counts 5, 13, 43, 51 and so on.
     */
    private static final int ATTACK_KEY1 = 5;
    private static final int ATTACK_KEY2 = 13;
    private static final int ANIMATION_DURATION = 38;
    /**
     * Feeding ticks that must pass before the latch can be broken. canUnfeed needs more than this,
     * so the 401st tick is the earliest.
     */
    private static final int FEED_TIME = 400;
    private int feedTimer = 0;
    private int hitCount = 0;

    /**
     * Per-strike damage by difficulty, used at both keyframes. Only EASY, NORMAL and HARD have
     * entries.
     */
    private static final Map<Difficulty, Float> HIGHER_DMG = Helpers.make(
            new HashMap<>(), map -> {
                map.put(Difficulty.EASY, 10f);
                map.put(Difficulty.NORMAL, 12f);
                map.put(Difficulty.HARD, 17f);
            }
    );

    /**
     * Weaker damage that may replace the higher value on the second keyframe. The finisher also
     * uses it through getLowerDamage.
     */
    private static final Map<Difficulty, Float> LOWER_DMG = Helpers.make(
            new HashMap<>(), map -> {
                map.put(Difficulty.EASY, 3f);
                map.put(Difficulty.NORMAL, 5f);
                map.put(Difficulty.HARD, 10f);
            }
    );

    public static float getHigherDamage(Difficulty difficulty)
    {
        return HIGHER_DMG.get(difficulty);
    }

    public static float getLowerDamage(Difficulty difficulty)
    {
        return LOWER_DMG.get(difficulty);
    }

    /**
     * True until the first successful latch, and true again after reset. While it is true, update
     * forces the cooldown to zero, so the first latch is tried at once.
     */
    private boolean firstAttack = true;

    public ZombieBossFeedingFrenzyManager(ZombieBossEntity boss, World world)
    {
        super(boss, world);
    }

    /**
     * Only cooldown is written, so feeding state, timers and hit count start fresh after load.
     */
    @Override
    public void save(CompoundNBT compound)
    {
        compound.func_74768_a("cooldown", cooldown);
    }

    @Override
    public void load(CompoundNBT compound)
    {
        cooldown = compound.func_74762_e("cooldown");
    }

    private void resetCooldown()
    {
        cooldown = 300; // 15 secs
    }

    public boolean canUnfeed()
    {
        return feedTimer > FEED_TIME;
    }

    /**
     * Counts hits only inside the unfeed window, so hits during the first 400 feeding ticks don't
     * raise the break chance.
     */
    public void onHit()
    {
        if (canUnfeed())
        {
            hitCount++;
        }
    }

    public boolean unFeedSuccess()
    {
        // The break chance is 1 in (3 - hitCount): 0 hits gives 1 in 3, 1 hit gives 1 in 2, and 2
        // or more hits clamp to 1, which always succeeds. The second test also always succeeds
        // while func_110143_aJ is below 50.
        int chance = 3 - hitCount;
        if (chance <= 0)
        {
            chance = 1;
        }
        return rand.nextInt(chance) == 0 || boss.func_110143_aJ() < 50;
    }

    @Override
    public void update()
    {
        if (boss.isFeeding())
        {
            feedTimer++;
            if (boss.isFeeding())
            {
                attackTimer++;
            }
            // Losing the target ends feeding and restarts the strike cycle from zero.
            LivingEntity target = boss.func_70638_az();
            if (target == null)
            {
                boss.setFeeding(false);
                attackTimer = 0;
            }
            else
            {
                // Reapplied every tick with a 10-tick duration, so the effect lasts only about as
                // long as the latch.
                target.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(),10,0));
                int animationTime = attackTimer % ANIMATION_DURATION;
                if (animationTime == ATTACK_KEY1 || animationTime == ATTACK_KEY2 )
                {
                    if (!target.func_184585_cz())
                    {
                        Difficulty difficulty = world.func_175659_aa();
                        float damage = HIGHER_DMG.get(difficulty);
                        // At the second keyframe a coin flip may swap in the lower damage. The
                        // first keyframe always uses the higher value.
                        if (animationTime == ATTACK_KEY2 && Math.random() < 0.5)
                        {
                            damage = LOWER_DMG.get(difficulty);
                        }
                        if (difficulty.equals(Difficulty.HARD))
                        {
                            // HARD damage is cut to two thirds, so 17 becomes about 11.33 and 10
                            // becomes about 6.67.
                            damage *= 0.6666666666666666;
                        }
                        target.func_70097_a(DamageSource.func_76358_a(boss), damage);
                    }
                    else
                    {
                        // A blocking target takes no damage; instead, 15 points of wear go to the
                        // item it is using.
                        target.func_184607_cu().func_222118_a(15, target, playerIn -> playerIn.func_213334_d(target.func_184600_cs()));
                    }
                }

                if (feedingPos != null)
                {
                    // Flattens the target's look direction to the horizontal plane and scales it
                    // by a size value of the target plus 0.5, so each tick the boss is placed just
                    // in front of the target.
                    Vector3d lookVec = Vector3d.func_189986_a(target.field_70125_A, target.field_70177_z);
                    lookVec = new Vector3d(lookVec.field_72450_a, 0, lookVec.field_72449_c).func_72432_b().func_186678_a(target.func_213311_cf() + 0.5f);
                    // The move is skipped when either horizontal component is zero, such as when
                    // the target looks exactly along an axis.
                    if (lookVec.field_72450_a != 0 && lookVec.field_72449_c != 0)
                    {
                        Vector3d pos = target.func_213303_ch().func_178787_e(lookVec);
                        boss.getTeleportManager().tryTeleport(pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c());
                    }
                }
            }
        }
        else
        {
            // Forcing zero before the decrement makes the first check see -1, so a latch is tried
            // at once.
            if (firstAttack)
            {
                cooldown = 0;
            }

            feedTimer = 0;
            cooldown--;
            // A failed attempt leaves the cooldown below zero, so tryFeeding is retried every tick
            // until one succeeds.
            if (cooldown <= 0)
            {
                tryFeeding();
            }
        }
    }

    /**
     * Latches only onto a target standing on the ground, teleporting the boss one block above the
     * target's position. On success it starts the 300-tick cooldown, clears the hit count and feed
     * timer, and marks the first attack as used. On failure it clears feedingPos, so update skips
     * repositioning.
     */
    private boolean tryFeeding()
    {
        LivingEntity target = boss.func_70638_az();
        if (target == null)
        {
            return false;
        }

        if (!target.func_233570_aj_())
        {
            return false;
        }

        feedingPos = target.func_213303_ch();

        if (boss.getTeleportManager().tryTeleport(feedingPos.func_82615_a(), feedingPos.func_82617_b() + 1, feedingPos.func_82616_c()))
        {
            resetCooldown();
            boss.setFeeding(true);
            boss.func_184185_a(SoundInit.soundMap.get("zombie_lord_latch"), 1.0f, 1.0f);
            hitCount = 0;
            feedTimer = 0;
            if (firstAttack)
            {
                firstAttack = false;
            }
        }
        else
        {
            feedingPos = null;
        }

        return false;
    }

    /**
     * Called when the fight leaves ENRAGE or resets. Because firstAttack goes back to true, the
     * 300-tick cooldown set here is replaced by zero on the next update in which the boss is not
     * feeding.
     */
    public void reset()
    {
        resetCooldown();
        firstAttack = true;
        feedingPos = null;
        feedTimer = 0;
        hitCount = 0;
        boss.setFeeding(false);
    }
}
