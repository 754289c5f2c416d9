/*
 * Builds message keys for boss text while the class initializes and records each key's display
 * name in TEXTS. It also prebuilds bottom-aligned Dialogues for the zombie lord waves. Java runs
 * static initializers from top to bottom, so TEXTS and both identifiers must stay above the fields
 * that call initMsg. Moved below, the identifier would concatenate as "null" and TEXTS.put would
 * throw.
 */
package com.evravan.nightmarecraft.entities.boss;

import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.Dialogues;

import java.util.HashMap;
import java.util.Map;

public class BossTextHelper {
    /**
     * Maps each generated key back to the name it was built from; for example "zombie.boss.horde"
     * maps to "Horde".
     */
    public static Map<String, String> TEXTS = new HashMap<>();

    private static String ZOMBIE_IDENTIFIER = "zombie.boss.";
    private static String SKELETON_IDENTIFIER = "skeleton.boss.";

    public static String ZOMBIE_HORDES = initZombieBossMsg("Horde");
    public static String ZOMBIE_ENRAGE = initZombieBossMsg("Enraged");
    public static String ZOMBIE_FINISHER = initZombieBossMsg("Finisher");
    /**
     * The first wave message holds two script lines, and waves two to five hold one each.
     */
    public static Dialogues ZOMBIE_WAVE_MSG_1 = newBottomAlignedDialogues().add("script.nightmarecraft.zombie_lord.zombie_lord_64").add("script.nightmarecraft.zombie_lord.zombie_lord_65").setAllVoMusicPercent(1);
    public static Dialogues ZOMBIE_WAVE_MSG_2 = newBottomAlignedDialogues().add("script.nightmarecraft.zombie_lord.zombie_lord_66").setAllVoMusicPercent(1);
    public static Dialogues ZOMBIE_WAVE_MSG_3 = newBottomAlignedDialogues().add("script.nightmarecraft.zombie_lord.zombie_lord_67").setAllVoMusicPercent(1);
    public static Dialogues ZOMBIE_WAVE_MSG_4 = newBottomAlignedDialogues().add("script.nightmarecraft.zombie_lord.zombie_lord_68").setAllVoMusicPercent(1);
    public static Dialogues ZOMBIE_WAVE_MSG_5 = newBottomAlignedDialogues().add("script.nightmarecraft.zombie_lord.zombie_lord_69").setAllVoMusicPercent(1);

    public static String SKELETON_DIALOGUE_1 = initSkeletonBossMsg("1");
    public static String SKELETON_DIALOGUE_2 = initSkeletonBossMsg("2");
    public static String SKELETON_DIALOGUE_3 = initSkeletonBossMsg("3");
    public static String SKELETON_DIALOGUE_4 = initSkeletonBossMsg("4");
    public static String SKELETON_DIALOGUE_5 = initSkeletonBossMsg("5");

    private static Dialogues newBottomAlignedDialogues() {
        return new Dialogues().setAllYAlign(DialogueAlignment.BOTTOM);
    }


    private static String initZombieBossMsg(String name) {
        return initMsg(ZOMBIE_IDENTIFIER, name);
    }

    private static String initSkeletonBossMsg(String name) {
        return initMsg(SKELETON_IDENTIFIER, name);
    }

    private static String initMsg(String identifier, String name) {
        // Spaces become dots before lower-casing, so "Horde" gives "zombie.boss.horde" and "1"
        // gives "skeleton.boss.1"; a repeated name overwrites the same TEXTS entry.
        String key = identifier + name.replace(' ', '.').toLowerCase();
        TEXTS.put(key, name);
        return key;
    }

}
