package com.evravan.nightmarecraft.datagen.assets;
import net.minecraftforge.common.data.LanguageProvider;

/**
 * Builds the mod's language file from these key and text pairs. Each key becomes one entry in the
 * output JSON. Forge's LanguageProvider throws IllegalStateException when a key is added twice,
 * which fails the whole data run instead of keeping either value.
 */
public class ModLanguageProvider extends LanguageProvider {

    /**
     * Text for the mobs advancement tab. Each key must match, character for character, the
     * translation key the advancement uses. If they differ, the game shows the raw key instead of
     * this text.
     */
    private void mobs() {
        add("advancements.nightmarecraft.mobs.root.title", "Nightmare Craft Survival");
        add("advancements.nightmarecraft.mobs.root.description", "Survival, adventure and monsters in the Nightmare Craft land.");
        add("advancements.nightmarecraft.mobs.nmc_monster_hunter.title", "Nightmare Craft Monster Hunter");
        add("advancements.nightmarecraft.mobs.nmc_monster_hunter.description", "Defeat a Nightmare Craft monster.");
        add("advancements.nightmarecraft.mobs.dragon_slayer.title", "Dragon Slayer");
        add("advancements.nightmarecraft.mobs.dragon_slayer.description", "Get a Dragon Head.");
    }

    /**
     * The descriptions state thresholds of 1000, 1,000,000, 10,000,000, 100,000,000 and
     * 1,000,000,000 coins; from the million onward each is ten times the last. The strings only
     * describe these limits and do not set them, so changing a number here changes only what the
     * player reads.
     */
    private void money() {
        add("advancements.nightmarecraft.money.cash.title", "Got some cash");
        add("advancements.nightmarecraft.money.cash.description", "Gather 1000 coins of any one kind in inventory.");
        // The key segment must stay spelled exactly as the advancement spells it. Changing it only
        // here breaks the lookup, while the displayed title can change freely.
        add("advancements.nightmarecraft.money.millionare.title", "Millionare");
        add("advancements.nightmarecraft.money.millionare.description", "Gather 1 Million coins of any one kind in inventory.");
        add("advancements.nightmarecraft.money.club8.title", "10 Millions");
        add("advancements.nightmarecraft.money.club8.description", "Gather 10 Millions coins of any one kind in inventory.");
        add("advancements.nightmarecraft.money.club9.title", "100 Millions");
        add("advancements.nightmarecraft.money.club9.description", "Gather 100 Millions coins of any one kind in inventory.");
        add("advancements.nightmarecraft.money.billionare.title", "What is wrong with you? Go make money IRL, punk!");
        add("advancements.nightmarecraft.money.billionare.description", "Gather 1 Billion coins of any one kind in inventory.");
    }

    /**
     * Chapter 2 dialogue uses two series that each count up from 1. They are general_duncan_N for
     * the General's lines and general_duncan.player_N for the player's replies. The calls follow
     * the order of the conversation, but the provider stores entries sorted by key, so
     * general_duncan_10 lands before general_duncan_2 in the output. Only the numeric suffix
     * carries the sequence. Minecraft reads % as a format marker in translated text, so a literal
     * percent sign added to any line must be written as %%.
     */
    private void chapter2() {
        add("script.nightmarecraft.chapter_2.general_duncan_1", "I've been expecting you, hero.");
        add("script.nightmarecraft.chapter_2.general_duncan_2", "Won't you please come in, make yourself comfortable.");
        add("script.nightmarecraft.chapter_2.general_duncan_3", "We have much to discuss.");
        add("script.nightmarecraft.chapter_2.general_duncan_4", "I know why you're here and what you want, gosh darn it I want it too! Bad! Real bad!");
        add("script.nightmarecraft.chapter_2.general_duncan_5", "But what you're up against next is no joke, it's SERIOUS. BUSINESS!");
        add("script.nightmarecraft.chapter_2.general_duncan_6", "Maybe you think you're hot stuff slaying the Zombie Lord and Skeleton King, but I'll tell ya they're wimp stuff compared to what's coming up next for you! WIMP STUFF!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_7", "Now I've lost a lot of men, too many men.");
        add("script.nightmarecraft.chapter_2.general_duncan_8", "WAY TOO MANY MEN, hero. Do you understand?");
        add("script.nightmarecraft.chapter_2.general_duncan_9", "I'm not about to lose you!");
        add("script.nightmarecraft.chapter_2.general_duncan_10", "That's why I'm not going to let you go see Mech T-Rex.");
        // The player's first reply falls between the General's lines 10 and 11 while keeping its
        // own count. Inserting a line anywhere means renumbering the later keys of that series or
        // using a number out of step with the conversation.
        add("script.nightmarecraft.chapter_2.general_duncan.player_1", "What?! Slaying the evil in this land is my destiny!");
        add("script.nightmarecraft.chapter_2.general_duncan_11", "Now hold on there, champ, like I said, we've got a lot to discuss.");
        add("script.nightmarecraft.chapter_2.general_duncan_12", "And you're not equipped to slay the T-Rex. At least... not yet.");
        add("script.nightmarecraft.chapter_2.general_duncan_13", "And don't think you can beat him without me anyway, you'll never find him.");
        add("script.nightmarecraft.chapter_2.general_duncan_14", "You have to summon him, and only I know how.");
        add("script.nightmarecraft.chapter_2.general_duncan_15", "I did it last time too. Barely made it out alive.");
        add("script.nightmarecraft.chapter_2.general_duncan_16", "It's a miracle I'm still here in one piece. But the others, my warriors.....");
        add("script.nightmarecraft.chapter_2.general_duncan.player_2", "I'm... sorry...");
        add("script.nightmarecraft.chapter_2.general_duncan_17", "It's a soldier's highest honor to die for their cause, and they all died with honor!");
        add("script.nightmarecraft.chapter_2.general_duncan_18", "There's nothin', not one danged thing to be sorry about!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_19", "The only thing I'm sorry about is that I can't send you in sooner, can't send you in like right now this hot minute!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_20", "..But we'll get him. Oh that's right, we're going to take him out, just you and me.");
        add("script.nightmarecraft.chapter_2.general_duncan_21", "And tell you what, I'm going to sit right here and tell you what to do, and you're going to do it, and then you're going to bring me back The Essence of Manipulation!");
        add("script.nightmarecraft.chapter_2.general_duncan.player_3", "Okay!");
        add("script.nightmarecraft.chapter_2.general_duncan_22", "It's in the spine of that evil reptilian beast!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_23", "But first you'll have to get to him, and that jungle is just CRAWLING with villains!");
        add("script.nightmarecraft.chapter_2.general_duncan_24", "It's positively chock-full of evil! Tell you what I want you to do.");
        add("script.nightmarecraft.chapter_2.general_duncan_25", "Take this, and go to the bakery, get yourself a nice hot cake, the one that lets you mine Emeralds!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_26", "And give me that Soul of Contagion and All Seeing Eye of Evil while we're doing the whole give each other stuff thing!");
        add("script.nightmarecraft.chapter_2.general_duncan_27", "There you go. You get yourself those Emeralds, and you come back to me DRIPPING in DIAMONDS!");
        add("script.nightmarecraft.chapter_2.general_duncan_28", "Positively dripping, absolutely FILTHY rich, okay?");
        add("script.nightmarecraft.chapter_2.general_duncan_29", "I want to see every piece of armor in FULL DIAMOND.");
        add("script.nightmarecraft.chapter_2.general_duncan_30", "And I wanna see you with some better weapons. Guns, even. Then you're going to need to get yourself some traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_31", "NASTY TRAPS! And LOTS OF EM! We're going to take that T-Rex down...");
        add("script.nightmarecraft.chapter_2.general_duncan_32", "We're not going to make the same mistakes like we did last time, no we're not.");
        add("script.nightmarecraft.chapter_2.general_duncan_33", "We're going to knock him dead, shock him so hard he's stone cold dead.");
        add("script.nightmarecraft.chapter_2.general_duncan_34", "Then you're going to crawl into that raggedy faced stanky breath demon's mouth, all the way down into his guts until you reach the tip of his tail.");
        // Several lines state game values: 12 Eyes of Ender here, 49 blocks in line 79 and five
        // blocks for the EMP in line 75. These strings only describe the values, so editing them
        // changes nothing in play, and the text drifts if the values change.
        add("script.nightmarecraft.chapter_2.general_duncan_35", "And you're going to YANK OUT the Essence of Manipulation right out his spine! Then he's going to fall over dead and you'll bring me back the booty.");
        add("script.nightmarecraft.chapter_2.general_duncan_36", "And don't worry, I'll keep your evil stuff safe until we're done here.");
        add("script.nightmarecraft.chapter_2.general_duncan_37", "Tell you what else I'm gonna do.");
        add("script.nightmarecraft.chapter_2.general_duncan_38", "I'm going to get you an audience with the king, you bring me that essence.");
        add("script.nightmarecraft.chapter_2.general_duncan_39", "I'm going to march right in there, face to face, and I'm gonna tell him how it is.");
        add("script.nightmarecraft.chapter_2.general_duncan_40", "And he's going to let you into his throne room and give you what you deserve...A FLIPPIN' HEROE'S WELCOME!");
        add("script.nightmarecraft.chapter_2.general_duncan_41", "How about that, hero? Would you like that?");
        add("script.nightmarecraft.chapter_2.general_duncan_42", "You bet your booty you would.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_4", "So, get decked out and get some traps, and then come back to you?");
        add("script.nightmarecraft.chapter_2.general_duncan_43", "Spoken like a true soldier, straight to business. I love it! Yes.");
        add("script.nightmarecraft.chapter_2.general_duncan_44", "You're gonna need this for prep too. Now hop to it.");
        add("script.nightmarecraft.chapter_2.general_duncan_45", "HERO! WHAT IS THIS? YOU THINK YOU CAN FACE THE T-REX WITH THIS SHABBY SET UP? GET YOURSELF THE REST, AND DON'T COME BACK TO ME UNTIL IT'S DONE!");
        add("script.nightmarecraft.chapter_2.general_duncan_46", "Sniff...sniff.... Wow, just look at you!!");
        add("script.nightmarecraft.chapter_2.general_duncan_47", "All geared up and ready for battle.");
        add("script.nightmarecraft.chapter_2.general_duncan_48", "The last time I saw someone with gear this powerful was our... aw now don't make me say it.");
        add("script.nightmarecraft.chapter_2.general_duncan_49", "Prince Benjamin was like a son to me!!");
        add("script.nightmarecraft.chapter_2.general_duncan_50", "I looked after him since he joined the service at age fifteen!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_51", "Now look at him, six feet under...");
        add("script.nightmarecraft.chapter_2.general_duncan.player_5", "But I'm here now, and I'm ready to slay the T-Rex, like we agreed.");
        add("script.nightmarecraft.chapter_2.general_duncan_52", "I know, I know. Yep, you're right.");
        add("script.nightmarecraft.chapter_2.general_duncan_53", "It's business time, not time for tears and sniffling, no sir-ee!");
        add("script.nightmarecraft.chapter_2.general_duncan_54", "Let's talk business, we have a serious operation ahead of us and you?");
        add("script.nightmarecraft.chapter_2.general_duncan_55", "You've got a lot of hurdles to overcome to get us there, so listen up real good, Hero!");
        add("script.nightmarecraft.chapter_2.general_duncan_56", "You need to slow him down, a lot.");
        // This line introduces Electrostatic Harpoon Traps. Later lines call them only EHTs, so
        // the full name should stay in this line or move to whichever line first uses the short
        // form.
        add("script.nightmarecraft.chapter_2.general_duncan_57", "Every trap stacks against his speed and makes him more vulnerable to your Electrostatic Harpoon Traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_58", "Place your traps where the valley gets thinnest, just before the second lake, and stock them with ice arrows.");
        add("script.nightmarecraft.chapter_2.general_duncan_59", "Cover all of your traps with leaves or he'll see them and torch your whole operation!*");
        add("script.nightmarecraft.chapter_2.general_duncan_60", "Mecha-T-Rex is built to annihilate armies.");
        add("script.nightmarecraft.chapter_2.general_duncan_61", "He won't see you as much of a threat and you aren't his real master, so he's just going to try to go back to sleep in the other lake across the valley as soon as you wake him.");
        add("script.nightmarecraft.chapter_2.general_duncan_62", "Set up your EHTs with trip wires about midway up his body where you expect him to hit your traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_63", "ou need enough EHTs to take down his shield.");
        add("script.nightmarecraft.chapter_2.general_duncan_64", "Your EHTs will keep zapping away his Electrostatic Shield as long as the lines remain connected to him.");
        // The count of eight appears again in line 107 for the Dark Emblems. Both lines must
        // change together.
        add("script.nightmarecraft.chapter_2.general_duncan_65", "Make sure you have enough set up that you can burn his shield down to nothing.");
        add("script.nightmarecraft.chapter_2.general_duncan_66", "When you're ready to fight him, you'll need to summon Mecha-T-Rex.");
        // Four Bunker Outposts with three dark altars each gives 4 × 3 = 12 altars, one Extra
        // Potent TNT per altar. Line 148 repeats both numbers, so keep it in agreement with this
        // line and line 102.
        add("script.nightmarecraft.chapter_2.general_duncan_67", "You'll need to put 12 Eyes of Ender in the summoning Altar.");
        add("script.nightmarecraft.chapter_2.general_duncan_68", "It's the only way. It's the price of summoning him.");
        add("script.nightmarecraft.chapter_2.general_duncan_69", "Once you place them on the altar the chest in the middle will unlock.");
        add("script.nightmarecraft.chapter_2.general_duncan_70", "Go inside and then eat the poison mushroom you find there.");
        add("script.nightmarecraft.chapter_2.general_duncan_71", "It'll weaken you...a whole lot. It's how Prince Benjamin died.");
        add("script.nightmarecraft.chapter_2.general_duncan_72", "The T-Rex got a head start on him and gobbled him right up, wholesale!");
        add("script.nightmarecraft.chapter_2.general_duncan_73", "He wasn't prepared to run. But we learned and now we got traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_74", "Lots of traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_75", "Let him wade through your sea of traps, drop his shield with your EHTs and then blow up an EMP within five blocks of his head.");
        add("script.nightmarecraft.chapter_2.general_duncan_76", "My friends over at the superweapon department engineered the EMP to absolutely CRUSH the mechanical systems of Mecha-T-Rex.");
        add("script.nightmarecraft.chapter_2.general_duncan_77", "You're best setting it up above his big ol head because he don't look up.");
        add("script.nightmarecraft.chapter_2.general_duncan_78", "Nothing is bigger than Mecha-T-Rex, he don't need to look up!");
        add("script.nightmarecraft.chapter_2.general_duncan_79", "Big boi is 49 blocks from the base of his feet to the top of his head!");
        add("script.nightmarecraft.chapter_2.general_duncan_80", "Make sure you connect the EMP to your detonator BEFORE you summon him so you're ready to go.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_6", "I got it.");
        // The numbered checklist in player_7 to player_11 repeats the General's instructions from
        // lines 57 to 80 in order: traps, harpoons, EMP, summoning, detonation. When one side
        // changes, update the other. The "1." to "5." prefixes are literal text, so reordering
        // steps means renumbering them by hand.
        add("script.nightmarecraft.chapter_2.general_duncan.player_7", "1. Ice traps and cover with leaves.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_8", "2. Electrostatic Harpoon traps with trip wires.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_9", "3. Prep the EMP above his head.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_10", "4. Summon Mecha-T-Rex at the summoning altar.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_11", "5. Let him run through the traps until his Electrostatic shield is down, then blow the EMP.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_12", "Will that kill him?");
        // The answer to player_12 depends on that question staying right before it. Moving either
        // key breaks the exchange even though both entries still resolve.
        add("script.nightmarecraft.chapter_2.general_duncan_81", "No, Hero. That'll just disable him for a short period of time.");
        add("script.nightmarecraft.chapter_2.general_duncan_82", "There's nothing in our arsenal that can even scratch him.");
        add("script.nightmarecraft.chapter_2.general_duncan_83", "You'll need to use the Rocket-Powered Grapping Hook to quickly grapple into his mouth and climb down into his throat.");
        add("script.nightmarecraft.chapter_2.general_duncan_84", "Make your way all the way to the back of him, into his tail, before the timer runs out and big boi wakes up.");
        add("script.nightmarecraft.chapter_2.general_duncan_85", "Then, blow it up with an extra-potent TNT to yank the Essence of Manipulation right out of him.");
        add("script.nightmarecraft.chapter_2.general_duncan_86", "Then bring it back to me to prove you made the kill.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_13", "Ok.");
        add("script.nightmarecraft.chapter_2.general_duncan_87", "I wrote it all down so you won't forget.");
        add("script.nightmarecraft.chapter_2.general_duncan_88", "Here's the instructions, a sack of Eyes of Ender for the summoning stone, and the EMP.");
        add("script.nightmarecraft.chapter_2.general_duncan_89", "I'm also giving you a compass to give to Kevin to get you a map to our hideout on location.");
        add("script.nightmarecraft.chapter_2.general_duncan_90", "Once there, you'll find a radio with a direct line to me.");
        add("script.nightmarecraft.chapter_2.general_duncan_91", "Call me on it when you get there and I'll help you infiltrate the valley where Mecha-T-Rex lives.");
        add("script.nightmarecraft.chapter_2.general_duncan_92", "If you lose anything, just radio me and I'll get you what you need.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_14", "Thank you, I think I know what I'm doing now.");
        add("script.nightmarecraft.chapter_2.general_duncan_93", "I think so too. Now off you go, a glorious victory awaits you!");
        // General Duncan's lines 94 onward are spoken at the hideout by radio, as set up in lines
        // 90 to 92. Player_15 answers line 94 but shares no number with it, so only the order of
        // the numbers links the two series.
        add("script.nightmarecraft.chapter_2.general_duncan_94", "Hero, you made it!");
        add("script.nightmarecraft.chapter_2.general_duncan.player_15", "Roger that, General Duncan!");
        add("script.nightmarecraft.chapter_2.general_duncan_95", "Good. Now you're going to have to go through multiple layers of security to get to Mecha-T-Rex at all.");
        add("script.nightmarecraft.chapter_2.general_duncan_96", "The Dark Shamans protect him with all their nasty black magic.");
        add("script.nightmarecraft.chapter_2.general_duncan_97", "They got themselves a shield generator protecting the whole valley.");
        add("script.nightmarecraft.chapter_2.general_duncan_98", "Once you get in there will be no resistance, but getting through the Dark Shamans barrier is going to be difficult.");
        add("script.nightmarecraft.chapter_2.general_duncan_99", "There are eight of them, Hero.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_16", "They're no match for me. I will take them out.");
        add("script.nightmarecraft.chapter_2.general_duncan_100", "Not so fast hero, they have significant defense systems with security redundancies!");
        add("script.nightmarecraft.chapter_2.general_duncan_101", "There are four Bunker Outposts generating power to the shield wall.");
        add("script.nightmarecraft.chapter_2.general_duncan_102", "Each of them has three dark altars leeching power from the Nether.");
        add("script.nightmarecraft.chapter_2.general_duncan_103", "Blow them each up with an Extra Potent TNT and get your tail out of there. Four Bunker Outposts, blow up three dark altars in each. Got it?");
        add("script.nightmarecraft.chapter_2.general_duncan.player_17", "Yes sir!");
        add("script.nightmarecraft.chapter_2.general_duncan_104", "Good. Once you knock down all four the Dark Shamans' black magic will still be strong.");
        add("script.nightmarecraft.chapter_2.general_duncan_105", "Follow the path to the southernmost part of the mountains and make your way north into their Capital structure.");
        add("script.nightmarecraft.chapter_2.general_duncan_106", "It's connected to a cave system that will lead you to every Dark Shaman's cave.");
        add("script.nightmarecraft.chapter_2.general_duncan_107", "Take them all out, take their Dark Emblem and use all eight to power up the altar in the Capitol.");
        add("script.nightmarecraft.chapter_2.general_duncan_108", "That will unlock the way into the valley where you will take out Mecha-T-Rex.");
        // The player's recap names the Capitol and the eight shamans but not the outposts or
        // altars. If the earlier instructions change, check this summary too.
        add("script.nightmarecraft.chapter_2.general_duncan.player_18", "After the shield goes down, I go to the Capitol and take out the shamans. That leads me into the valley where I kill Mecha-T-Rex. Got it!");
        add("script.nightmarecraft.chapter_2.general_duncan_109", "Hoo-rah, have at it, Hero!");
        add("script.nightmarecraft.chapter_2.general_duncan_110", "I knew you had it in you, good job!");
        add("script.nightmarecraft.chapter_2.general_duncan_111", "And I've got you an audience with the king!");
        // "All three" refers to items handed over earlier in the chapter, but no line here names
        // them. If the number of items changes, this count must change with it.
        add("script.nightmarecraft.chapter_2.general_duncan_112", "Here, take these back and show all three to his Majesty!");
        add("script.nightmarecraft.chapter_2.general_duncan_113", "Go on! The King doesn't like to be held up!!");
    }
}
