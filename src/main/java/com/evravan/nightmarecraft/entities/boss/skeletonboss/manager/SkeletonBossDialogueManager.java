/*
 * Runs the dialogue stage on a fixed 160-tick clock, sending translated lines from dialogues to
 * every player in the room at even intervals. The tick and line counters are saved, so a reload
 * resumes mid-dialogue; reset clears both and the boss's dialogue flag.
 */
package com.evravan.nightmarecraft.entities.boss.skeletonboss.manager;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class SkeletonBossDialogueManager extends SkeletonBossManager {
    private int dialogueTimer = 0;
    private int dialogueTime = 160;
    private int dialogueAmount = 0;
    private int dialogueTotal = 5;

    private String[] dialogues = {};

    public SkeletonBossDialogueManager(SkeletonBossEntity boss, World world) {
        super(boss, world);
    }

	@Override
	public void save(CompoundNBT compound) {
        compound.func_74768_a("dialogueAmount", dialogueAmount);
        compound.func_74768_a("dialogueTimer", dialogueTimer);
	}

	@Override
	public void load(CompoundNBT compound) {
        dialogueAmount = compound.func_74762_e("dialogueAmount");
        dialogueTimer = compound.func_74762_e("dialogueTimer");
	}

	@Override
	public void update() {
        dialogueTimer++;
        boss.setDialogue(true);
        // Integer division gives 160 / 5 = 32, so a line is due at ticks 32, 64, 96, 128 and 160;
        // a dialogueTotal above dialogueTime would make the divisor zero.
        if(dialogueTimer % (dialogueTime/dialogueTotal) == 0)
        {
            // Once the array is used up, later intervals send nothing.
            if(dialogueAmount < dialogues.length)
            {
                for (PlayerEntity player : getAllPlayersInRoom())
                    sendMsgToPlayer(player, new TranslationTextComponent(dialogues[dialogueAmount]));
                dialogueAmount++;
            }
        }
	}

	public boolean isDone() {
        return dialogueTimer >= dialogueTime;
    }

    public void reset() {
        dialogueTimer = 0;
        dialogueAmount = 0;
        boss.setDialogue(false);
    }
}
