/*
 * Drives the skeleton boss encounter as a state machine through WAITING, DIALOGUE, SUMMON, AWAKE
 * and FIGHT, handing each tick to that stage's sub-manager and moving on when its isDone turns
 * true. A finished stage falls straight into the next one within the same update. Before FIGHT,
 * every tick also pins the boss at the throne and clears stray minions, and a null func_70638_az
 * on the boss sends everything back to WAITING.
 */
package com.evravan.nightmarecraft.entities.boss.skeletonboss.manager;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionMaceEntity;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionScytheEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SkeletonBossFightManager extends SkeletonBossManager {
    protected final SkeletonBossEntity owner;
    protected PHASE phase = PHASE.WAITING;
    protected SkeletonBossDialogueManager dialogueManager;
    protected SkeletonBossSummonManager summonManager;
    protected SkeletonBossAwakeManager awakeManager;
    /**
     * When true, update returns after the WAITING check, so DIALOGUE, SUMMON and AWAKE stop
     * advancing.
     */
    protected boolean pausePhases = false;

    public enum PHASE {
        WAITING,
        DIALOGUE,
        SUMMON,
        AWAKE,
        FIGHT
    }

    public SkeletonBossFightManager(SkeletonBossEntity boss, World world) {
        super(boss, world);
        owner = boss;

        dialogueManager = new SkeletonBossDialogueManager(boss, world);
        summonManager = new SkeletonBossSummonManager(boss, world);
        awakeManager = new SkeletonBossAwakeManager(boss, world);
    }

    public PHASE getPhase() {
        return phase;
    }

    @Override
    public void save(CompoundNBT compound) {
        compound.func_74768_a("phase", phase.ordinal());
        // The sub-managers write into the same compound as the phase, so their keys must stay
        // distinct from "phase" and from each other; the awake manager's count is not stored.
        dialogueManager.save(compound);
        summonManager.save(compound);
    }

    @Override
    public void load(CompoundNBT compound) {
        // The stored ordinal indexes PHASE.values(), so reordering the enum changes what saved
        // data means, and an out-of-range value throws.
        phase = PHASE.values()[compound.func_74762_e("phase")];
        dialogueManager.load(compound);
        summonManager.load(compound);
    }

    @Override
    public void update() {
        if(phase != PHASE.FIGHT)
            updateWaiting();

        // Only WAITING and DIALOGUE are below SUMMON, so the soldiers are respawned and put back
        // at their posts here until the summon manager takes them over.
        if(phase.ordinal() < PHASE.SUMMON.ordinal())
            summonManager.initSoldier();
            
        // If there is no player/target, we reset the boss
        if (owner.func_70638_az() == null) {
            reset();
            return;
        }

        if (phase == PHASE.WAITING) {
            boss.setWaiting(true);
            // If a player is in front of the throne, we start the boss fight sequence
            if (!isPlayerInFrontOfThrone())
                return;

            // The same tick goes on into the dialogue stage unless phases are paused.
            phase = PHASE.DIALOGUE;
            boss.setWaiting(false);
        }

        if(isPausePhases())
            return;

        if (phase == PHASE.DIALOGUE) {
            dialogueManager.update();
            if (!dialogueManager.isDone())
                return;

            dialogueManager.reset();
            phase = PHASE.SUMMON;
        }

        if (phase == PHASE.SUMMON) {
            summonManager.update();
            if (!summonManager.isDone())
                return;

            summonManager.reset();
            // The phase stays SUMMON and later ticks return at the pause check, so reaching AWAKE
            // needs setPhase from outside this class.
            pausePhases = true;
        }

        if (phase == PHASE.AWAKE)
        {
            awakeManager.update();
            if(!awakeManager.isDone())
                return;
            
            awakeManager.reset();
            phase = PHASE.FIGHT;
        }
    }

    private void updateWaiting() {
        boss.func_70634_a(thronePos.field_72450_a, thronePos.field_72448_b, thronePos.field_72449_c);

        EntityHelper.faceVec(boss, new Vector3d(2246.0, 158.0, -716.0), 9000.0F * 100.0F, 9000.0F * 100.0F);

        // Each scythe or mace minion in the room other than the boss's current soldier1 or
        // soldier2 gets func_70106_y.
        for (SkeletonMinionScytheEntity entity : world.func_217357_a(SkeletonMinionScytheEntity.class, getRoomAABB()))
            if (!entity.equals(boss.getSoldier1())) entity.func_70106_y();

        for (SkeletonMinionMaceEntity entity : world.func_217357_a(SkeletonMinionMaceEntity.class, getRoomAABB()))
            if (!entity.equals(boss.getSoldier2())) entity.func_70106_y();

        boss.func_70661_as().func_75499_g();
    }

    private void reset() {
        boss.setWaiting(true);
        phase = PHASE.WAITING;
        dialogueManager.reset();
        summonManager.reset();
    }

    public void setPausePhases(boolean pausePhases) {
        this.pausePhases = pausePhases;
    }

    public boolean isPausePhases() {
        return pausePhases;
    }

    public void setPhase(PHASE phase) {
        this.phase = phase;
    }
}
