/*
 * Holds one revert task per chapter, indexed from zero, and runs the task for a given chapter
 * number on a server player.
 */
package com.evravan.nightmarecraft.story;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.StorylineData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.entity.player.ServerPlayerEntity;

public class Chapters {

    /**
     * The index is the chapter number. Task 0 revokes every CHAPTER_1 id and reverts the slept
     * state in StorylineData, task 1 revokes the CHAPTER_2 ids, and tasks 2 to 4 have empty
     * bodies.
     */
    private static final List<Consumer<ServerPlayerEntity>> reverseChapterTasks = new ArrayList<>();
    static {
        reverseChapterTasks.add( p -> {
            ModAdvancements.CHAPTER_1.forEach( rl -> Helpers.revokeAdvancement(p, rl));
            StorylineData data = StorylineData.getDefaultInstance(p.func_71121_q());
            data.revertSlept(p);
        });
        reverseChapterTasks.add(p -> {
            ModAdvancements.CHAPTER_2.forEach( rl -> Helpers.revokeAdvancement(p, rl));
        });
        reverseChapterTasks.add(p -> {

        });
        reverseChapterTasks.add(p -> {

        });
        reverseChapterTasks.add(p -> {

        });
    }

    /**
     * With five tasks, revert(1, p) runs task 1 and revert(5, p) only logs a warning. A negative
     * chapter passes the size check, so get throws.
     */
    public static void revert(int chapter, ServerPlayerEntity player){
        if(chapter < reverseChapterTasks.size()) reverseChapterTasks.get(chapter).accept(player);
        else NightmareCraft.LOGGER.warn("Chapter "+ chapter +" cannot be reverted");
    }

    public static int count(){
        return reverseChapterTasks.size();
    }
}
