/*
 * Keeps the mod's voice-over lines as named SoundEvents and plays them on either side of the game.
 * The static block builds one SoundEvent per key into SOUND_MAP, then queues every map entry on
 * the SOUND deferred register under the nightmarecraft namespace. On the client, playSound(String)
 * looks a key up in SOUND_MAP, and playSound(SoundEvent) wraps the event in a VoiceOverSound and
 * hands it to the object held in mc. On the server, the ServerPlayerEntity overloads send each
 * target player an S2CPlayVoiceOverPacket built from the key instead of playing anything locally.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.client.hud.dialogue.VoiceOverSound;
import com.evravan.nightmarecraft.network.client.S2CPlayVoiceOverPacket;
import com.evravan.nightmarecraft.util.PacketUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static state: mc, SOUND and SOUND_MAP are all set during class initialization, in the
 * order they appear, and none of them is reassigned afterward. There are no instance members, so
 * every caller works through the static methods.
 */
public class VoiceOvers {
	
	/**
	 * This is assigned once, when VoiceOvers is first loaded. The client call is made only on the
	 * client distribution; on a dedicated server this stays null.
	 */
	public static final Minecraft mc = FMLEnvironment.dist == Dist.CLIENT ? Minecraft.func_71410_x() : null;
	
	/**
	 * Collects sound-event suppliers for the game's sound registry under the nightmarecraft
	 * namespace. Java runs static initializers top to bottom, so this field already exists when
	 * the static block's last line calls SOUND.register. If this declaration moved below the
	 * block, SOUND would still be null there, and class loading would fail with a
	 * NullPointerException wrapped in ExceptionInInitializerError.
	 */
	public static final DeferredRegister<SoundEvent> SOUND = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "nightmarecraft");
	
	/**
	 * Only builds the SoundEvent and adds nothing to any registry; registration happens later
	 * through SOUND. The name becomes the path of the location, so "intro_1" yields
	 * nightmarecraft:intro_1 and "unicorn.hey.1" yields nightmarecraft:unicorn.hey.1, with the
	 * dots kept inside the path. ResourceLocation rejects paths that use anything outside
	 * lowercase letters, digits, '/', '.', '_' and '-'. A key with an uppercase letter or a space
	 * would therefore throw here and abort class initialization.
	 */
	public static SoundEvent register(String name) {
		return new SoundEvent(new ResourceLocation("nightmarecraft", name));
    }
	
	/**
	 * Maps each key, exactly as it was passed to addSound, to its SoundEvent, and serves as the
	 * lookup table for playSound(String). The reference is final, but the HashMap itself stays
	 * mutable. Its iteration order, which drives the order of the SOUND.register calls, follows
	 * hashing rather than the order of the addSound calls.
	 */
	public final static Map<String, SoundEvent> SOUND_MAP;
	
	/**
	 * Creates a fresh SoundEvent and stores it under name. Because put replaces, adding the same
	 * name twice leaves only the second SoundEvent in the map. Registration walks the map, so only
	 * that one is queued on SOUND, and the first instance is dropped without an error.
	 */
	private static void addSound(String name) {
		SOUND_MAP.put(name, VoiceOvers.register(name));
	}
	
	static {
		// Must be assigned before the first addSound call, which writes into this map; the field
		// has no initializer of its own, so it is null until this line runs.
		SOUND_MAP = new HashMap<>();
		// Each call below adds one playable key, and only listed keys resolve. For example,
		// "intro_5" is not added, so playSound("intro_5") finds null in SOUND_MAP and plays
		// nothing. To add a line of dialogue, add its key here; the final forEach then queues it
		// for registration with no other change in this class.
		addSound("intro_1");
		addSound("intro_2");
		addSound("intro_3");
		addSound("intro_4");
		addSound("intro_6");
		addSound("intro_7");
		addSound("intro_8");
		addSound("intro_9");
		addSound("intro_10");
		addSound("intro_11");
		addSound("intro_12");
		addSound("intro_13");
		addSound("intro_14");
		addSound("intro_15");
		addSound("intro_16");
		addSound("intro_18");
		addSound("intro_19");
		addSound("intro_20");
		addSound("intro_21");
		addSound("intro_22");
		addSound("intro_23");
		// Dotted keys such as "unicorn.hey.1" are single map keys and single registry paths.
		// Nothing splits them at the dots, so callers must pass the whole string.
		addSound("unicorn.hey.1");
		addSound("unicorn.hey.2");
		addSound("unicorn.wake_up");
		addSound("unicorn.run");
		addSound("unicorn.keep_going");
		addSound("unicorn.catch_you");
		addSound("unicorn.gaining");
		addSound("unicorn.hide");
		addSound("unicorn.turn_right");
		addSound("unicorn.hide_inside");
		addSound("unicorn.shhh");
		addSound("unicorn.seek_the_light");
		addSound("unicorn.follow_the_light");
		addSound("unicorn.go_inside");
		addSound("unicorn.get_rest");
		addSound("unicorn.sticks");
		addSound("unicorn.sticks_1");
		addSound("unicorn.sticks_2");
		addSound("unicorn.sticks_3");		
		addSound("unicorn.food");
		addSound("unicorn.food_1");
		addSound("progress.wood");
		addSound("progress.crafting");
		addSound("progress.stone");
		addSound("progress.stone_1");
		addSound("progress.iron");
		addSound("progress.divine_dish");
		addSound("progress.divine_dish_1");
		addSound("progress.divine_dish_2");
		addSound("progress.divine_dish_3");
		addSound("guard_1");
		addSound("guard_2");
		addSound("guard_3");
		addSound("guard_4");
		addSound("guard_5");
		addSound("guard_6");
		addSound("guard_7");
		addSound("guard_8");
		addSound("faerie_adventure.fairy_1");
		addSound("faerie_adventure.fairy_2");
		addSound("faerie_adventure.fairy_3");
		addSound("faerie_adventure.fairy_4");
		addSound("faerie_adventure.fairy_5");
		addSound("faerie_adventure.fairy_6");
		addSound("faerie_adventure.fairy_7");
		addSound("faerie_adventure.fairy_8");
		addSound("faerie_adventure.fairy_9");
		addSound("faerie_adventure.fairy_10");
		addSound("faerie_adventure.fairy_11");
		addSound("faerie_adventure.fairy_12");
		addSound("faerie_adventure.fairy_13");
		addSound("faerie_adventure.fairy_14");
		addSound("faerie_adventure.fairy_15");
		addSound("faerie_adventure.fairy_16");
		addSound("faerie_adventure.fairy_17");
		addSound("faerie_adventure.fairy_18");
		addSound("faerie_adventure.fairy_19");
		addSound("faerie_adventure.fairy_20");
		addSound("kennedy_1");
		addSound("kennedy_1_1");
		addSound("kennedy_2");
		addSound("kennedy_3");
		addSound("kennedy_4");
		addSound("kennedy_5");
		addSound("kennedy_6");
		addSound("kennedy_7");
		addSound("kennedy_8");
		addSound("kennedy_9");
		addSound("kennedy_10");
		addSound("kennedy_11");
		addSound("kennedy_11_1");
		addSound("kennedy_12");
		addSound("kennedy_13");
		addSound("kennedy_14");
		addSound("kennedy_15");
		addSound("kennedy_15_1");
		addSound("kennedy_15_2");
		addSound("kennedy_15_3");
		addSound("kennedy_16");
		addSound("kennedy_16_1");
		addSound("kennedy_16_2");
		addSound("kennedy_16_3");
		addSound("kennedy_17");
		addSound("kennedy_18");
		addSound("kennedy_18_1");
		addSound("kennedy_18_2");
		addSound("kennedy_19");
		addSound("kennedy_19_1");
		addSound("kennedy_20");
		addSound("kennedy_20_1");
		addSound("kennedy_20_2");
		addSound("kennedy_21");
		addSound("kennedy_21_1");
		addSound("kennedy_21_2");
		addSound("kennedy_22");
		addSound("kennedy_23");
		addSound("kennedy_23_1");
		addSound("kennedy_23_2");
		addSound("kennedy_23_3");
		addSound("kennedy_23_4");
		addSound("kennedy_24");
		addSound("kennedy_24_1");
		addSound("kennedy_24_2");
		addSound("kennedy_24_3");
		addSound("kennedy_24_4");
		addSound("kennedy_24_5");
		addSound("kevin_1");
		addSound("kevin_1_1");
		addSound("kevin_1_2");
		addSound("kevin_1_3");
		addSound("kevin_1_4");
		addSound("potions.master_1");
		addSound("potions.master_2");
		addSound("potions.master_3");
		addSound("potions.master_4");
		addSound("potions.master_5");
		// A call's position in this list has no effect. This key sits after the potions entries
		// rather than with the other kennedy keys, yet lookups go by string and registration order
		// follows the HashMap, so the grouping only aids reading.
		addSound("kennedy_25");
		addSound("kennedy_26");
		addSound("kennedy_26_1");
		addSound("kennedy_26_2");
		addSound("kennedy_26_3");
		addSound("kennedy_27");
		addSound("kennedy_27_1");
		addSound("kennedy_28");
		addSound("kennedy_28_1");
		addSound("kennedy_28_2");
		addSound("kennedy_28_3");
		addSound("kennedy_28_4");
		addSound("kennedy_29");
		addSound("kennedy_29_1");
		addSound("kennedy_29_2");
		addSound("mansion_guard.no");
		addSound("mansion_guard.yes");
		addSound("mansion.voice_1");
		addSound("mansion.voice_2");
		addSound("mansion.alexandra_3");
		addSound("mansion.alexandra_3_1");
		addSound("mansion.alexandra_4");
		addSound("mansion.lau_5");
		addSound("mansion.lau_5_1");
		addSound("mansion.lau_5_2");
		addSound("mansion.lau_5_3");
		addSound("mansion.alexandra_6");
		addSound("mansion.alexandra_6_1");
		addSound("mansion.lau_7");
		addSound("mansion.alexandra_8");
		addSound("mansion.alexandra_8_1");
		addSound("mansion.alexandra_8_2");
		addSound("mansion.alexandra_8_3");
		addSound("mansion.lau_9");
		addSound("mansion.alexandra_11");
		addSound("mansion.lau_12");
		addSound("mansion.alexandra_14");
		addSound("mansion.lau_15");
		addSound("mansion.lau_15_1");
		addSound("mansion.alexandra_16");
		addSound("mansion.lau_17");
		addSound("mansion.alexandra_18");
		addSound("mansion.alexandra_18_1");
		addSound("mansion.alexandra_18_2");
		addSound("mansion.lau_19");
		addSound("mansion.lau_19_1");
		addSound("mansion.alexandra_20");
		addSound("mansion.lau_22");
		addSound("mansion.lau_22_1");
		addSound("mansion.lau_22_2");
		addSound("mansion.alexandra_23");
		addSound("mansion.alexandra_23_1");
		addSound("mansion.lau_24");
		addSound("mansion.lau_24_1");
		addSound("mansion.alexandra_25");
		addSound("mansion.alexandra_25_1");
		addSound("mansion.alexandra_25_2");
		addSound("mansion.lau_26");
		addSound("mansion.lau_26_1");
		addSound("mansion.lau_26_2");
		addSound("mansion.alexandra_29");
		addSound("mansion.lau_30");
		addSound("mansion.lau_30_1");
		addSound("mansion.lau_30_2");
		addSound("mansion.lau_32");
		addSound("mansion.alexandra_33");
		addSound("mansion.lau_33");
		addSound("mansion.alexandra_34");
		addSound("mansion.lau_34");
		addSound("mansion.lau_35");
		addSound("mansion.lau_36");
		addSound("mansion.alexandra_35");
		addSound("mansion.alexandra_36");
		addSound("mansion.alexandra_37");
		addSound("mansion.alexandra_38");
		addSound("mansion.lau_37");
		addSound("mansion.lau_38");
		addSound("mansion.lau_39");
		addSound("mansion.lau_40");
		addSound("mansion.alexandra_39");
		addSound("kevin_2");
		addSound("kevin_2_1");
		addSound("kevin_2_2");
		addSound("kevin_2_3");
		addSound("kevin_3");
		addSound("kevin_3_1");
		addSound("kevin_4");
		addSound("kevin_4_1");
		addSound("kevin_4_2");
		addSound("kevin_5");
		addSound("kevin_5_1");
		addSound("kevin_5_2");
		addSound("captain.marty_1");
		addSound("captain.marty_2");
		addSound("captain.marty_3");
		addSound("captain.marty_4");
		addSound("captain.marty_4_1");
		addSound("captain.marty_4_2");
		addSound("captain.marty_4_3");
		addSound("captain.marty_4_4");
		addSound("captain.marty_4_5");
		addSound("captain.marty_5");
		addSound("captain.marty_5_1");
		addSound("captain.marty_5_2");
		addSound("captain.marty_6");
		addSound("captain.marty_6_1");
		addSound("jade_1");
		addSound("jade_2");
		addSound("jade_3");
		addSound("jade_4");
		addSound("jade_5");
		addSound("jade_6");
		addSound("jade_7");
		addSound("jade_8");
		addSound("jade_9");
		addSound("jade_10");
		addSound("jade_11");
		addSound("jade_12");
		addSound("goat_lady.goat_lady_0");
		addSound("goat_lady.goat_lady_1");
		addSound("goat_lady.goat_lady_2");
		addSound("goat_lady.goat_lady_3");
		addSound("goat_lady.goat_lady_4");
		addSound("goat_lady.goat_lady_5");
		addSound("goat_lady.goat_lady_5_5");
		addSound("goat_lady.goat_lady_6");
		addSound("goat_lady.goat_lady_7");
		addSound("goat_lady.goat_lady_8");
		addSound("goat_lady.goat_lady_9");
		addSound("goat_lady.goat_lady_10");
		addSound("goat_lady.goat_lady_11");
		addSound("goat_lady.goat_lady_12");
		addSound("goat_lady.goat_lady_13");
		addSound("goat_lady.goat_lady_14");
		addSound("goat_lady.goat_lady_15");
		addSound("goat_lady.goat_lady_16");
		addSound("goat_lady.goat_lady_18");
		addSound("goat_lady.goat_lady_19");
		addSound("goat_lady.goat_lady_20");
		addSound("goat_lady.goat_lady_21");
		addSound("goat_lady.goat_lady_22");
		addSound("goat_lady.goat_lady_23");
		addSound("goat_lady.goat_lady_24");
		addSound("goat_lady.goat_lady_25");
		addSound("goat_lady.goat_lady_26");
		addSound("goat_lady.goat_lady_27");
		addSound("goat_lady.goat_lady_28");
		addSound("goat_lady.goat_lady_29");
		addSound("goat_lady.goat_lady_30");
		addSound("goat_lady.goat_lady_31");
		addSound("goat_lady.goat_lady_32");
		addSound("goat_lady.goat_lady_33");
		addSound("goat_lady.goat_lady_34");
		addSound("goat_lady.goat_lady_35");
		addSound("goat_lady.goat_lady_36");
		addSound("goat_lady.goat_lady_37");
		addSound("goat_lady.goat_lady_38");
		addSound("zombie_lord.zombie_lord_1");
		addSound("zombie_lord.zombie_lord_2");
		addSound("zombie_lord.zombie_lord_3");
		addSound("zombie_lord.zombie_lord_4");
		addSound("zombie_lord.zombie_lord_4_1");
		addSound("zombie_lord.zombie_lord_5");
		addSound("zombie_lord.zombie_lord_6");
		addSound("zombie_lord.zombie_lord_6_1");
		addSound("zombie_lord.zombie_lord_7");
		addSound("zombie_lord.zombie_lord_8");
		addSound("zombie_lord.zombie_lord_9");
		addSound("zombie_lord.zombie_lord_10");
		addSound("zombie_lord.zombie_lord_11");
		addSound("zombie_lord.zombie_lord_12");
		addSound("zombie_lord.zombie_lord_13");
		addSound("zombie_lord.zombie_lord_14");
		addSound("zombie_lord.zombie_lord_15");
		addSound("zombie_lord.zombie_lord_16");
		addSound("zombie_lord.zombie_lord_17");
		addSound("zombie_lord.zombie_lord_18");
		addSound("zombie_lord.zombie_lord_19");
		addSound("zombie_lord.zombie_lord_20");
		addSound("zombie_lord.zombie_lord_21");
		addSound("zombie_lord.zombie_lord_22");
		addSound("zombie_lord.zombie_lord_23");
		addSound("zombie_lord.zombie_lord_24");
		addSound("zombie_lord.zombie_lord_25");
		addSound("zombie_lord.zombie_lord_26");
		addSound("zombie_lord.zombie_lord_27");
		addSound("zombie_lord.zombie_lord_28");
		addSound("zombie_lord.zombie_lord_29");
		addSound("zombie_lord.zombie_lord_30");
		addSound("zombie_lord.zombie_lord_31");
		addSound("zombie_lord.zombie_lord_32");
		addSound("zombie_lord.zombie_lord_33");
		addSound("zombie_lord.zombie_lord_34");
		addSound("zombie_lord.zombie_lord_35");
		addSound("zombie_lord.zombie_lord_36");
		addSound("zombie_lord.zombie_lord_37");
		addSound("zombie_lord.zombie_lord_38");
		addSound("zombie_lord.zombie_lord_39");
		addSound("zombie_lord.zombie_lord_40");
		addSound("zombie_lord.zombie_lord_41");
		addSound("zombie_lord.zombie_lord_42");
		addSound("zombie_lord.zombie_lord_43");
		addSound("zombie_lord.zombie_lord_44");
		addSound("zombie_lord.zombie_lord_45");
		addSound("zombie_lord.zombie_lord_46");
		addSound("zombie_lord.zombie_lord_47");
		addSound("zombie_lord.zombie_lord_48");
		addSound("zombie_lord.zombie_lord_49");
		addSound("zombie_lord.zombie_lord_50");
		addSound("zombie_lord.zombie_lord_51");
		addSound("zombie_lord.zombie_lord_52");
		addSound("zombie_lord.zombie_lord_53");
		addSound("zombie_lord.zombie_lord_54");
		addSound("zombie_lord.zombie_lord_55");
		addSound("zombie_lord.zombie_lord_56");
		addSound("zombie_lord.zombie_lord_57");
		addSound("zombie_lord.zombie_lord_58");
		addSound("zombie_lord.zombie_lord_59");
		addSound("zombie_lord.zombie_lord_60");
		addSound("zombie_lord.zombie_lord_61");
		addSound("zombie_lord.zombie_lord_62");
		addSound("zombie_lord.zombie_lord_63");
		addSound("zombie_lord.zombie_lord_64");
		addSound("zombie_lord.zombie_lord_65");
		addSound("zombie_lord.zombie_lord_66");
		addSound("zombie_lord.zombie_lord_67");
		addSound("zombie_lord.zombie_lord_68");
		addSound("zombie_lord.zombie_lord_69");
		addSound("zombie_lord.zombie_lord_70");
		addSound("zombie_lord.zombie_lord_71");
		addSound("zombie_lord.zombie_lord_72");
		addSound("skeleton_king.totem_1");
		addSound("skeleton_king.totem_2");
		addSound("skeleton_king.totem_3");
		addSound("skeleton_king.totem_4_1");
		addSound("skeleton_king.totem_4_2");
		addSound("skeleton_king.totem_5_1");
		addSound("skeleton_king.totem_5_2");
		addSound("skeleton_king.skeleton_king_1");
		addSound("skeleton_king.skeleton_king_2");
		addSound("skeleton_king.skeleton_king_3");
		addSound("skeleton_king.skeleton_king_4");
		addSound("skeleton_king.skeleton_king_5");
		addSound("skeleton_king.skeleton_king_6");
		addSound("skeleton_king.skeleton_king_7");
		addSound("skeleton_king.skeleton_king_8");
		addSound("skeleton_king.skeleton_king_9");
		addSound("skeleton_king.skeleton_king_10_1");
		addSound("skeleton_king.skeleton_king_10_2");
		addSound("skeleton_king.skeleton_king_11");
		addSound("skeleton_king.skeleton_king_12");
		addSound("skeleton_king.skeleton_king_13");
		addSound("skeleton_king.skeleton_king_14");
		addSound("skeleton_king.skeleton_king_15");
		addSound("skeleton_king.skeleton_king_16");
		addSound("skeleton_king.skeleton_king_17");
		addSound("skeleton_king.skeleton_king_18");
		addSound("skeleton_king.skeleton_king_19");
		addSound("skeleton_king.skeleton_king_20");
		addSound("skeleton_king.skeleton_king_21");
		addSound("skeleton_king.skeleton_king_22");
		addSound("skeleton_king.skeleton_king_23_1");
		addSound("skeleton_king.skeleton_king_23_2");
		addSound("skeleton_king.skeleton_king_23_3");
		addSound("skeleton_king.skeleton_king_24");
		addSound("skeleton_king.skeleton_king_25");
		addSound("skeleton_king.skeleton_king_26");
		addSound("skeleton_king.skeleton_king_27");
		addSound("skeleton_king.skeleton_king_28");
		addSound("skeleton_king.skeleton_king_29");
		addSound("skeleton_king.skeleton_king_30");
		addSound("skeleton_king.skeleton_king_31");
		addSound("skeleton_king.skeleton_king_32");
		addSound("skeleton_king.skeleton_king_33");
		addSound("skeleton_king.skeleton_king_34");
		addSound("skeleton_king.skeleton_king_35");
		// The chapter_2 keys run from general_duncan_1 to general_duncan_113 without a gap, each
		// number being its own key. A key built from a counter must match this exact form, e.g.
		// "chapter_2.general_duncan_7".
		addSound("chapter_2.general_duncan_1");
		addSound("chapter_2.general_duncan_2");
		addSound("chapter_2.general_duncan_3");
		addSound("chapter_2.general_duncan_4");
		addSound("chapter_2.general_duncan_5");
		addSound("chapter_2.general_duncan_6");
		addSound("chapter_2.general_duncan_7");
		addSound("chapter_2.general_duncan_8");
		addSound("chapter_2.general_duncan_9");
		addSound("chapter_2.general_duncan_10");
		addSound("chapter_2.general_duncan_11");
		addSound("chapter_2.general_duncan_12");
		addSound("chapter_2.general_duncan_13");
		addSound("chapter_2.general_duncan_14");
		addSound("chapter_2.general_duncan_15");
		addSound("chapter_2.general_duncan_16");
		addSound("chapter_2.general_duncan_17");
		addSound("chapter_2.general_duncan_18");
		addSound("chapter_2.general_duncan_19");
		addSound("chapter_2.general_duncan_20");
		addSound("chapter_2.general_duncan_21");
		addSound("chapter_2.general_duncan_22");
		addSound("chapter_2.general_duncan_23");
		addSound("chapter_2.general_duncan_24");
		addSound("chapter_2.general_duncan_25");
		addSound("chapter_2.general_duncan_26");
		addSound("chapter_2.general_duncan_27");
		addSound("chapter_2.general_duncan_28");
		addSound("chapter_2.general_duncan_29");
		addSound("chapter_2.general_duncan_30");
		addSound("chapter_2.general_duncan_31");
		addSound("chapter_2.general_duncan_32");
		addSound("chapter_2.general_duncan_33");
		addSound("chapter_2.general_duncan_34");
		addSound("chapter_2.general_duncan_35");
		addSound("chapter_2.general_duncan_36");
		addSound("chapter_2.general_duncan_37");
		addSound("chapter_2.general_duncan_38");
		addSound("chapter_2.general_duncan_39");
		addSound("chapter_2.general_duncan_40");
		addSound("chapter_2.general_duncan_41");
		addSound("chapter_2.general_duncan_42");
		addSound("chapter_2.general_duncan_43");
		addSound("chapter_2.general_duncan_44");
		addSound("chapter_2.general_duncan_45");
		addSound("chapter_2.general_duncan_46");
		addSound("chapter_2.general_duncan_47");
		addSound("chapter_2.general_duncan_48");
		addSound("chapter_2.general_duncan_49");
		addSound("chapter_2.general_duncan_50");
		addSound("chapter_2.general_duncan_51");
		addSound("chapter_2.general_duncan_52");
		addSound("chapter_2.general_duncan_53");
		addSound("chapter_2.general_duncan_54");
		addSound("chapter_2.general_duncan_55");
		addSound("chapter_2.general_duncan_56");
		addSound("chapter_2.general_duncan_57");
		addSound("chapter_2.general_duncan_58");
		addSound("chapter_2.general_duncan_59");
		addSound("chapter_2.general_duncan_60");
		addSound("chapter_2.general_duncan_61");
		addSound("chapter_2.general_duncan_62");
		addSound("chapter_2.general_duncan_63");
		addSound("chapter_2.general_duncan_64");
		addSound("chapter_2.general_duncan_65");
		addSound("chapter_2.general_duncan_66");
		addSound("chapter_2.general_duncan_67");
		addSound("chapter_2.general_duncan_68");		
		addSound("chapter_2.general_duncan_69");
		addSound("chapter_2.general_duncan_70");
		addSound("chapter_2.general_duncan_71");
		addSound("chapter_2.general_duncan_72");
		addSound("chapter_2.general_duncan_73");
		addSound("chapter_2.general_duncan_74");
		addSound("chapter_2.general_duncan_75");
		addSound("chapter_2.general_duncan_76");
		addSound("chapter_2.general_duncan_77");
		addSound("chapter_2.general_duncan_78");
		addSound("chapter_2.general_duncan_79");
		addSound("chapter_2.general_duncan_80");
		addSound("chapter_2.general_duncan_81");
		addSound("chapter_2.general_duncan_82");
		addSound("chapter_2.general_duncan_83");
		addSound("chapter_2.general_duncan_84");
		addSound("chapter_2.general_duncan_85");
		addSound("chapter_2.general_duncan_86");
		addSound("chapter_2.general_duncan_87");
		addSound("chapter_2.general_duncan_88");
		addSound("chapter_2.general_duncan_89");
		addSound("chapter_2.general_duncan_90");
		addSound("chapter_2.general_duncan_91");
		addSound("chapter_2.general_duncan_92");
		addSound("chapter_2.general_duncan_93");
		addSound("chapter_2.general_duncan_94");
		addSound("chapter_2.general_duncan_95");
		addSound("chapter_2.general_duncan_96");
		addSound("chapter_2.general_duncan_97");
		addSound("chapter_2.general_duncan_98");
		addSound("chapter_2.general_duncan_99");
		addSound("chapter_2.general_duncan_100");
		addSound("chapter_2.general_duncan_101");
		addSound("chapter_2.general_duncan_102");
		addSound("chapter_2.general_duncan_103");
		addSound("chapter_2.general_duncan_104");
		addSound("chapter_2.general_duncan_105");
		addSound("chapter_2.general_duncan_106");
		addSound("chapter_2.general_duncan_107");
		addSound("chapter_2.general_duncan_108");
		addSound("chapter_2.general_duncan_109");
		addSound("chapter_2.general_duncan_110");
		addSound("chapter_2.general_duncan_111");
		addSound("chapter_2.general_duncan_112");
		addSound("chapter_2.general_duncan_113");
		// Queues every map entry on SOUND, with the map key as the registry name. The supplier
		// returns the captured v rather than building a new event, so the instance in SOUND_MAP is
		// the one the registry holds. DeferredRegister only calls these suppliers when the sound
		// registry event fires on the bus it is attached to, and register throws if called after
		// that event. This class must therefore be initialized before the event. Map keys are
		// unique, so no name is queued twice.
		SOUND_MAP.forEach((k, v) -> SOUND.register(k, () -> v));
	}
	
	/**
	 * Client-side entry point by key. A key absent from SOUND_MAP is ignored without error, and so
	 * is a null key, since HashMap.get(null) finds no entry here; a misspelled key therefore fails
	 * silently. A found key goes to playSound(SoundEvent), so it carries that method's client-only
	 * requirement.
	 */
	public static void playSound(String audioKey) {
		SoundEvent voiceOver = SOUND_MAP.get(audioKey);
		if (voiceOver != null) {
			playSound(voiceOver);
		}
	}
	
	/**
	 * Wraps the event in a new VoiceOverSound on each call and passes it to
	 * mc.func_147118_V().func_147682_a. This works only on the client distribution: on a dedicated
	 * server mc is null, and the call on mc would throw NullPointerException. Two calls create two
	 * separate VoiceOverSound objects.
	 */
	public static void playSound(SoundEvent voiceOver) {
		ISound vo = new VoiceOverSound(voiceOver);
		mc.func_147118_V().func_147682_a(vo);
	}
	
	/**
	 * Server-side broadcast: sends one packet per player, in the collection's iteration order,
	 * each through playSound(ServerPlayerEntity, String). An empty collection sends nothing, and
	 * nothing plays on the server itself.
	 */
	public static void playSound(Collection<ServerPlayerEntity> players, String audioKey) {
		for (ServerPlayerEntity player : players) {
			playSound(player, audioKey);
		}
	}
	
	/**
	 * Sends the key to one player's client inside a new S2CPlayVoiceOverPacket via
	 * PacketUtil.sendToClient. The key is not checked against SOUND_MAP on this side, so any
	 * string goes out unchanged, including one that was never added.
	 */
	public static void playSound(ServerPlayerEntity player, String audioKey) {
		PacketUtil.sendToClient(player, new S2CPlayVoiceOverPacket(audioKey));
	}
	
}
