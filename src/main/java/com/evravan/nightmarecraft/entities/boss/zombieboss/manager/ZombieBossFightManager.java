/*
 * Drives the boss fight as a phase machine that update advances once per tick. DIALOGUE only turns
 * the boss toward its target, and endDialogue moves the fight to WAITING. WAITING becomes HORDES
 * once a target is held, HORDES becomes ENRAGE when the hordes manager reports done, and ENRAGE
 * becomes FINISHER when health falls to a fifth of its maximum. Each phase hands its work to one
 * of the sub-managers built in the constructor, all sharing the same boss and world. onHit and
 * isInvulnerable decide how each phase treats damage, and shouldReset can send the boss back to
 * its spawn point at full health.
 */
package com.evravan.nightmarecraft.entities.boss.zombieboss.manager;

import com.evravan.nightmarecraft.entities.boss.BossTextHelper;
import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ZombieBossFightManager extends ZombieBossManager
{
    public final ZombieBossSpawnManager spawnManager;
    public final ZombieBossHordesManager hordesManager;
    public final ZombieBossFeedingFrenzyManager feedingManager;
    public final ZombieBossFinisherManager finisherManager;

    private PHASE phase = PHASE.DIALOGUE;

    /**
     * Ticks without a target before the fight resets. It is also the value reset leaves behind,
     * which keeps WAITING from moving on until a target is seen.
     */
    private final static int TARGET_TIME = 200; // 10 secs
    private int targetTimer = 0;

    private int splitTimer = 0;
    /**
     * Ticks between spit volleys. In ENRAGE the timer advances twice per tick, so volleys come
     * every 40 ticks instead of 80.
     */
    private final static int SPLIT_TIME = 20 * 4;
    /**
     * Counts the wind-up of a volley; shots are only timed once it reaches 9.
     */
    private int animationSpitTimer = 0;

    private int splitShotTimer = 0;
    /**
     * Ticks between shots within a volley. The next constant caps the number of shots per volley.
     */
    private final static int SPLIT_SHOT_TIME = 20;

    private int splitShot = 0;
    private final static int SPLIT_MAX_SHOT = 4;

    public ZombieBossFightManager(ZombieBossEntity boss, World world)
    {
        super(boss,world);
        spawnManager = new ZombieBossSpawnManager(boss,world);
        hordesManager = new ZombieBossHordesManager(boss, world);
        feedingManager = new ZombieBossFeedingFrenzyManager(boss,  world);
        finisherManager = new ZombieBossFinisherManager(boss, world);
    }

    @Override
    public void update() {
        // A dead boss does nothing, and that includes no reset.
        if (!boss.func_70089_S())
        {
            return;
        }

        // DIALOGUE returns early, so reset checks and spitting never run during it.
        if (phase == PHASE.DIALOGUE)
        {
            faceTarget();
            return;
        }
        if (phase == PHASE.HORDES)
        {
            hordesManager.update();
            // The vulnerable flag is pushed to the boss every tick. The 20-tick effect is
            // reapplied each tick, so it lasts exactly as long as the window.
            boss.setVulnerable(isVulnerable());
            if (isVulnerable()){
                boss.func_195064_c(new EffectInstance(Effects.field_188423_x, 20, 0));
            }

            if (hordesManager.isDone())
            {
                setPhase(PHASE.ENRAGE);
                hordesManager.reset();
            }
        }
        else if (phase == PHASE.ENRAGE)
        {
            feedingManager.update();
            // Once func_110143_aJ reaches a fifth of func_110138_aP (60 of 300, for example), the
            // fight moves to FINISHER and the latch is released.
            if (boss.func_110143_aJ() <= boss.func_110138_aP() * 0.2)
            {
                setPhase(PHASE.FINISHER);
                feedingManager.reset();
            }
        }
        else if (phase == PHASE.FINISHER)
        {
            finisherManager.update();
        }

        if (phase == PHASE.ENRAGE || phase == PHASE.HORDES)
        {
            faceTarget();
            updateSpit();
        }

        // Checked after the phase work in every phase except DIALOGUE. In WAITING, targetTimer is
        // 0 only when shouldReset has just seen a target within the zone radius, and that starts
        // HORDES.
        if (shouldReset())
        {
            reset();
        }
        else if (phase == PHASE.WAITING && targetTimer == 0)
        {
            setPhase(PHASE.HORDES);
        }
    }

    public void startDialogue()
    {
        setPhase(PHASE.DIALOGUE);
    }

    public void endDialogue()
    {
        setPhase(PHASE.WAITING);
    }

    /**
     * Always false while world.func_201670_d() is true. Otherwise DIALOGUE, WAITING and SPAWNING
     * block every source except DamageSource.field_76380_i.
     */
    public boolean isInvulnerable(DamageSource source)
    {
        if (world.func_201670_d())
        {
            return false;
        }

        return  (phase == PHASE.DIALOGUE ||
                phase == PHASE.WAITING ||
                phase == PHASE.SPAWNING)  &&
                source != DamageSource.field_76380_i;
    }

    public boolean isVulnerable()
    {
        if (phase == PHASE.HORDES)
        {
            return !hordesManager.isOnGoingHordes() && !hordesManager.isDialogueInbetweenWaves();
        }

        return false;
    }

    public ITextComponent getBossInfoName()
    {
        if (phase == PHASE.HORDES)
        {
            return hordesManager.getBossInfoName();
        }

        if (phase == PHASE.ENRAGE)
        {
            return new TranslationTextComponent(BossTextHelper.ZOMBIE_ENRAGE).func_240702_b_(" ").func_230529_a_(boss.func_145748_c_());
        }

        if (phase == PHASE.FINISHER)
        {
            return new TranslationTextComponent(BossTextHelper.ZOMBIE_FINISHER).func_240702_b_(" ").func_230529_a_(boss.func_145748_c_());
        }

        return boss.func_145748_c_();
    }

    /**
     * Returns true for every FINISHER or ENRAGE hit and false for every HORDES hit or hit that
     * isInvulnerable blocks. Any remaining hit returns true.
     */
    public boolean onHit(DamageSource source, float amount)
    {
        if (phase == PHASE.FINISHER)
        {
            ((ServerWorld)world).func_195598_a(ParticleTypes.field_197631_x, boss.func_226277_ct_(), boss.func_226278_cu_() + 1.0D, boss.func_226281_cx_(), 5, 0.25D, 1.0D, 0.25D, 0.02D);
            ((ServerWorld)world).func_195598_a(ParticleTypes.field_197622_o, boss.func_226277_ct_(), boss.func_226278_cu_() + 1.0D, boss.func_226281_cx_(), 5, 0.25D, 1.0D, 0.25D, 0.02D);
            ((ServerWorld)world).func_195598_a(ParticleTypes.field_197614_g, boss.func_226277_ct_(), boss.func_226278_cu_() + 1.0D, boss.func_226281_cx_(), 5, 0.25D, 1.0D, 0.25D, 0.02D);
            ((ServerWorld)world).func_195598_a(ParticleTypes.field_197613_f, boss.func_226277_ct_(), boss.func_226278_cu_() + 1.0D, boss.func_226281_cx_(), 5, 0.25D, 1.0D, 0.25D, 0.02D);
            return true;
        }

        if (isInvulnerable(source))
        {
            return false;
        }

        if (phase == PHASE.HORDES)
        {
            if (hordesManager.isDialogueInbetweenWaves())
            {
                return false;
            }

            if (hordesManager.isPhaseDone())
            {
                return false;
            }

            if (hordesManager.isOnGoingHordes())
            {
                return false;
            }

            // A hit in the gap between hordes, with no dialogue running and the phase not done,
            // calls the next horde at once instead of waiting.
            hordesManager.forceNextHordes();
            return false;
        }

        if (phase == PHASE.ENRAGE)
        {
            // The latch breaks only when all four checks hold. unFeedSuccess is tested last, so
            // its roll happens only for hits that could break the latch.
            if (feedingManager.canUnfeed() && boss.isFeeding() && !boss.func_180431_b(source) && feedingManager.unFeedSuccess())
            {
                boss.setFeeding(false);
                // The position is captured now, so the delayed throw uses where the boss stood
                // when hit rather than where it is after the 0.5 delay.
                final Vector3d bossPos = boss.func_213303_ch();
                Scheduler.schedule(0.5, s -> MissionHelper.throwEntityTowardsTarget(boss.getNearbyPlayers(), bossPos, -8, 1D, false));
            }
            return true;
        }
        return true;
    }

    /**
     * Returns true whenever world.func_72935_r() is true, after 200 ticks in a row without a
     * target, or in WAITING when the target is farther than getZoneRadius(). Seeing a target
     * zeroes targetTimer.
     */
    private boolean shouldReset()
    {
        if (world.func_72935_r())
        {
            return true;
        }

        LivingEntity target = boss.func_70638_az();
        if (target == null)
        {
            targetTimer++;
            if (targetTimer >= TARGET_TIME)
            {
                // Clamped so the count stops growing. Because reset leaves the count at 200, a
                // single tick without a target already returns true, so an idle boss is reset
                // every tick.
                targetTimer = TARGET_TIME;
                return true;
            }
        }
        else
        {
            targetTimer = 0;
            if (phase == PHASE.WAITING)
            {
                if (boss.func_70032_d(target) > getZoneRadius())
                {
                    return true;
                }
            }
        }

        return false;
    }

    private void faceTarget()
    {
        LivingEntity target = boss.func_70638_az();
        // The boss never turns while in WAITING.
        if (phase != PHASE.WAITING && target != null)
        {
            EntityHelper.faceEntity(boss, target, 40f, 40f);
        }
    }

    private void updateSpit()
    {
        if (boss.shouldSpit())
        {
            LivingEntity target = boss.func_70638_az();
            animationSpitTimer++;
            if (animationSpitTimer >= 9)
            {

                if (phase == PHASE.HORDES || phase == PHASE.ENRAGE)
                {
                    splitShotTimer++;
                }

                if (target == null)
                {
                    boss.setShouldSpit(false);
                    return;
                }

                // A shot needs 20 ticks since the last one and the boss facing the target within
                // 5. Traced from the start of a volley, the shot timer begins counting on tick 9,
                // so the earliest shot comes on tick 28.
                if (splitShotTimer >= SPLIT_SHOT_TIME && EntityHelper.isFacingEntity(boss, target, 5))
                {
                    boss.shootAcidTowardTarget(target, 6f);
                    if (splitShot == 0)
                    {
                        // The sound plays only on the first shot of each volley.
                        boss.func_184185_a(SoundInit.soundMap.get("zombie_lord_spit"), boss.getVolume(), Helpers.getRandomPitch());
                    }
                    splitShot++;
                    splitShotTimer = 0;

                    if (splitShot >= SPLIT_MAX_SHOT)
                    {
                        boss.setShouldSpit(false);
                    }
                }
            }
        }
        else
        {
            splitTimer++;
            animationSpitTimer = 0;

            if (phase == PHASE.ENRAGE)
            {
                splitTimer++;
            }

            // While the boss is vulnerable or feeding, the timer keeps climbing, so a volley
            // starts on the first tick that both conditions have ended.
            if (splitTimer >= SPLIT_TIME && !isVulnerable() && !boss.isFeeding())
            {
                boss.setShouldSpit(true);
                splitTimer = 0;
                splitShotTimer = 0;
                splitShot = 0;
            }
        }
    }

    public void setPhase(PHASE phase)
    {
        this.phase = phase;
    }

    public PHASE getPhase() {
        return phase;
    }

    @Override
    public void save(CompoundNBT compound)
    {
        // Phase is stored by its ordinal, so the order of the PHASE constants must stay fixed for
        // saved bosses. The sub-managers write into the same compound, so their keys must not
        // collide. finisherManager is not saved.
        compound.func_74768_a("phase", phase.ordinal());
        compound.func_74768_a("targetTimer", targetTimer);

        compound.func_74768_a("splitTimer",splitTimer);
        compound.func_74768_a("animationSpitTimer", animationSpitTimer);
        compound.func_74768_a("splitShotTimer", splitShotTimer);
        compound.func_74768_a("splitShot", splitShot);

        spawnManager.save(compound);
        hordesManager.save(compound);
        feedingManager.save(compound);
    }

    @Override
    public void load(CompoundNBT compound)
    {
        setPhase(PHASE.values()[compound.func_74762_e("phase")]);
        targetTimer = compound.func_74762_e("targetTimer");

        splitTimer = compound.func_74762_e("splitTimer");
        animationSpitTimer = compound.func_74762_e("animationSpitTimer");

        splitShotTimer = compound.func_74762_e("splitShotTimer");
        splitShot = compound.func_74762_e("splitShot");
        spawnManager.load(compound);
        hordesManager.load(compound);
        feedingManager.load(compound);
    }

    /**
     * Moves the boss to its spawn point, returns the fight to WAITING, sets func_70606_j to
     * func_110138_aP, and clears the sub-managers and boss flags. targetTimer is set to
     * TARGET_TIME, so HORDES starts only after a target is seen. Of the spit timers, only the
     * wind-up count is cleared.
     */
    public void reset()
    {
        Vector3d spawnPos = boss.getSpawnPos();
        boss.func_70107_b(spawnPos.field_72450_a,spawnPos.field_72448_b, spawnPos.field_72449_c);
        setPhase(PHASE.WAITING);
        spawnManager.reset();
        hordesManager.reset();
        feedingManager.reset();
        boss.func_70606_j(boss.func_110138_aP());
        targetTimer = TARGET_TIME;
        boss.setBoosted(false);
        boss.setInvocation(false);
        boss.setFeeding(false);
        animationSpitTimer = 0;
    }

    public enum PHASE
    {
        DIALOGUE,
        WAITING,
        SPAWNING,
        HORDES,
        ENRAGE,
        FINISHER
    }

    /**
     * During an active horde the value shows horde progress. Otherwise it is func_110143_aJ over
     * func_110138_aP, so 150 of 300 gives 0.5.
     */
    public float getPercentComplete()
    {
        if (phase == PHASE.HORDES && hordesManager.isOnGoingHordes())
        {
            return hordesManager.getCompletePercentage();
        }

        return boss.func_110143_aJ() / boss.func_110138_aP();
    }

    public ZombieBossHordesManager getHordesManager()
    {
        return hordesManager;
    }
}
