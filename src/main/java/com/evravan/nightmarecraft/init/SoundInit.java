/*
 * Builds one SoundEvent per sound name under the nightmarecraft namespace, keeps them in a
 * name-keyed map, and queues each on a deferred sound register. Everything happens in the static
 * initializer when the class is first used: addSound creates each event through register and
 * stores it, and the block's last step walks the map and queues each stored instance under its
 * key. Nothing here attaches SOUND to an event bus; the queued entries reach the game registry
 * only once that is done.
 */
package com.evravan.nightmarecraft.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundInit {
	
	/**
	 * Only queues suppliers; the SoundEvent objects already exist from class initialization and
	 * are handed to the game registry when the register is attached to the mod event bus and the
	 * registry event fires.
	 */
	public static final DeferredRegister<SoundEvent> SOUND = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"nightmarecraft");
	
	/**
	 * Maps each sound name, the path part of its id, to the SoundEvent built for it. As a HashMap
	 * it keeps no insertion order, so the queuing pass at the end of the static block visits names
	 * in hash order, and a name added twice keeps only its later SoundEvent.
	 * soundMap.get("whisper") returns the same instance that was queued on SOUND.
	 */
	public static final Map<String, SoundEvent> soundMap = new HashMap<String, SoundEvent>();

	static {
		// The static block relies on source order: SOUND and soundMap are initialized above it, so
		// neither is null when addSound and the final forEach run. A name rejected by the
		// ResourceLocation constructor would throw here and make the whole class fail to
		// initialize, so every sound, not only the bad one, would become unavailable.
		addSound("garbage_ambient");
		addSound("garbage_attack");
		addSound("garbage_dead");
		addSound("garbage_hurt");
		addSound("garbage_walking");
		addSound("grunt");

		addSound("whisper");
		// First "fart" entry; the same name is added again further down, and that later put
		// replaces this SoundEvent in the map.
		addSound("fart");
		addSound("loudpig");

		addSound("zone_chest_1");
		addSound("zone_chest_2");
		addSound("zone_chest_3");

		addSound("giant_spider_hurt");
		addSound("giant_spider_death");
		addSound("giant_spider_bite");
		addSound("giant_spider_amp");
		addSound("giant_spider_spit");
		addSound("giant_spider_footstep");

		addSound("icicle_shatter");
		addSound("spider_footstep_desert");
		addSound("spider_footstep_ice");

		addSound("spider_frozen_attack");
		addSound("spider_frozen_web");
		addSound("spider_leap");
		addSound("spider_hurt");
		addSound("spider_shoot_icicle");
		addSound("spider_spit");
		addSound("spider_summon_mini_spiders");

		addSound("werewolf_bite");
		addSound("werewolf_idle");
		addSound("werewolf_hurt");
		addSound("werewolf_howl");
		addSound("werewolf_footstep");
		addSound("werewolf_death");
		addSound("werewolf_claw");

		addSound("chieftan_ambient");
		addSound("chieftan_call_start");
		addSound("chieftan_call_loop");
		addSound("chieftan_death");
		addSound("chieftan_hurt");
		addSound("chieftan_walking");

		addSound("minotaur_ambient");
		addSound("minotaur_attack_jab");
		addSound("minotaur_attack_overhead");
		addSound("minotaur_attack_slash");
		addSound("minotaur_attack_spin");
		addSound("minotaur_charge_loop");
		addSound("minotaur_death");
		addSound("minotaur_hurt");
		addSound("minotaur_walking");

		addSound("underlings_ambient");
		addSound("underlings_death");
		addSound("underlings_hurt");
		addSound("underlings_walking");

		addSound("vampire_pirate_ambient");
		addSound("vampire_pirate_attack");
		addSound("vampire_pirate_death");
		addSound("vampire_pirate_hurt");
		addSound("vampire_pirate_walking");

		addSound("four_arms_skeleton_ambient");
		addSound("four_arms_skeleton_death");
		addSound("four_arms_skeleton_hurt");
		addSound("four_arms_skeleton_walking");
		addSound("four_arms_skeleton_attack_block");
		addSound("four_arms_skeleton_attack_stab");
		addSound("four_arms_skeleton_attack_swing");

		addSound("boar_ambient");
		addSound("boar_death");
		addSound("boar_hurt");
		addSound("boar_walking");
		addSound("boar_attack");

		addSound("dog_skeleton_ambient");
		addSound("dog_skeleton_death");
		addSound("dog_skeleton_hurt");
		addSound("dog_skeleton_walking");
		addSound("dog_skeleton_block");
		addSound("dog_skeleton_stab");
		addSound("dog_skeleton_swing");

		addSound("tall_skeleton_ambient");
		addSound("tall_skeleton_death");
		addSound("tall_skeleton_hurt");
		addSound("tall_skeleton_walking");
		addSound("tall_skeleton_block");
		addSound("tall_skeleton_stab");
		addSound("tall_skeleton_swing");

		addSound("direwerwolf_bite");
		addSound("direwerwolf_eat");
		addSound("direwerwolf_howl");
		addSound("direwerwolf_idle");
		addSound("direwerwolf_landing");
		addSound("direwerwolf_leap");
		addSound("direwerwolf_fire_growl");
		addSound("direwerwolf_on_fire");
		addSound("direwerwolf_on_fire_walk");
		addSound("direwerwolf_punch");
		addSound("direwerwolf_punch_relentless");
		addSound("direwerwolf_stomp");
		addSound("direwerwolf_stuck_lightning");
		addSound("direwerwolf_walk");
		addSound("direwerwolf_smell_blood");
		addSound("direwerwolf_swipe");
		addSound("direwerwolf_hurt");
		addSound("direwerwolf_death");
		addSound("direwerwolf_blood_lust");

		addSound("dragon_death");
		addSound("dragon_step");
		addSound("dragon_hurt");
		addSound("dragon_growl");
		addSound("dragon_bite");
		addSound("dragon_tail_swipe");
		addSound("dragon_wing_flap");
		addSound("dragon_fireball_whoosh");
		addSound("dragon_fireball_impact");

		addSound("thunder_dragon_death");
		addSound("thunder_dragon_step");

		addSound("thunder_dragon_growl");
		addSound("thunder_dragon_summon_thunder_screech");
		addSound("thunder_dragon_wing_flap");

		addSound("cake_vendor_ambient");
		addSound("cake_vendor_greet");
		addSound("cake_vendor_trade_accept");
		addSound("cake_vendor_trade_cancel");

		addSound("sheriff_greet");

		addSound("sheriff_trade_accept");
		addSound("sheriff_trade_cancel");

		// Four enchantment vendor tiers each get the same four suffixes, sixteen keys in all, e.g.
		// "enchantment_vendor_t3_greet" becomes "nightmarecraft:enchantment_vendor_t3_greet".
		addSound("enchantment_vendor_t1_ambient");
		addSound("enchantment_vendor_t1_greet");
		addSound("enchantment_vendor_t1_trade_accept");
		addSound("enchantment_vendor_t1_trade_cancel");
		addSound("enchantment_vendor_t2_ambient");
		addSound("enchantment_vendor_t2_greet");
		addSound("enchantment_vendor_t2_trade_accept");
		addSound("enchantment_vendor_t2_trade_cancel");
		addSound("enchantment_vendor_t3_ambient");
		addSound("enchantment_vendor_t3_greet");
		addSound("enchantment_vendor_t3_trade_accept");
		addSound("enchantment_vendor_t3_trade_cancel");
		addSound("enchantment_vendor_t4_ambient");
		addSound("enchantment_vendor_t4_greet");
		addSound("enchantment_vendor_t4_trade_accept");
		addSound("enchantment_vendor_t4_trade_cancel");

		addSound("map_vendor_ambient");
		addSound("map_vendor_greet");
		addSound("map_vendor_trade_accept");
		addSound("map_vendor_trade_cancel");

		addSound("plant_vendor_ambient");
		addSound("plant_vendor_greet");
		addSound("plant_vendor_trade_accept");
		addSound("plant_vendor_trade_cancel");

		addSound("potion_master_ambient");
		addSound("potion_master_greet");
		addSound("potion_master_trade_accept");
		addSound("potion_master_trade_cancel");

		addSound("weaponsmith_vendor_ambient");
		addSound("weaponsmith_vendor_greet");
		addSound("weaponsmith_vendor_trade_accept");
		addSound("weaponsmith_vendor_trade_cancel");

		addSound("gem_vendor_ambient");
		addSound("gem_vendor_greet");
		addSound("gem_vendor_trade_accept");
		addSound("gem_vendor_trade_cancel");

		addSound("gunvendor_ambient");
		addSound("gunvendor_greet");
		addSound("gunvendor_trade_accept");
		addSound("gunvendor_trade_cancel");

		addSound("ammovendor_ambient");
		addSound("ammovendor_greet");
		addSound("ammovendor_trade_accept");
		addSound("ammovendor_trade_cancel");

		addSound("toolmaker_vendor_ambient");
		addSound("toolmaker_vendor_greet");
		addSound("toolmaker_vendor_trade_accept");
		addSound("toolmaker_vendor_trade_cancel");

		addSound("armor_vendor_ambient");
		addSound("armor_vendor_greet");
		addSound("armor_vendor_trade_accept");
		addSound("armor_vendor_trade_cancel");

		addSound("shrooms_vendor_ambient");
		addSound("shrooms_vendor_greet");
		addSound("shrooms_vendor_trade_accept");
		addSound("shrooms_vendor_trade_cancel");

		addSound("zombie_boyfriend_ambient");
		addSound("zombie_boyfriend_greet");
		addSound("zombie_boyfriend_attack");

		addSound("bear_ambient");
		addSound("bear_death");
		addSound("bear_hurt");
		addSound("bear_walking");
		addSound("bear_attack_bite");
		addSound("bear_attack_claw");

		addSound("bear_cub_ambient");
		addSound("bear_cub_death");
		addSound("bear_cub_hurt");
		addSound("bear_cub_walking");

		addSound("centaur_ambient");
		addSound("centaur_death");
		addSound("centaur_hurt");
		addSound("centaur_walking");

		addSound("cyclops_block");
		addSound("cyclops_club_attack");
		addSound("cyclops_death");
		addSound("cyclops_footstep");
		addSound("cyclops_grab");
		addSound("cyclops_idle");
		addSound("cyclops_laserclub");
		addSound("cyclops_lasereye");
		addSound("cyclops_hurt");
		addSound("cyclops_punch");
		addSound("cyclops_rip");
		addSound("cyclops_slash");

		addSound("gryphon_death");
		addSound("gryphon_eat");
		addSound("gryphon_fly");
		addSound("gryphon_hurt");
		addSound("gryphon_idle");
		addSound("gryphon_jump");
		addSound("gryphon_step");
		addSound("gryphon_tame_successful");
		addSound("gryphon_tame_unsuccessful");

		addSound("killersquid_death");
		addSound("killersquid_grab_eat");
		addSound("killersquid_hurt");
		addSound("killersquid_idle");
		addSound("killersquid_inkspit");
		addSound("killersquid_swim");

		addSound("phoenix_dead");
		addSound("phoenix_eat");
		addSound("phoenix_fire_rain");
		addSound("phoenix_fireball");
		addSound("phoenix_fly");
		addSound("phoenix_footstep");
		addSound("phoenix_hurt");
		addSound("phoenix_idle");

		addSound("sprite_ambient");
		addSound("sprite_hurt");
		addSound("sprite_death");
		addSound("sprite_flying");

		addSound("fairy_ambient");
		addSound("fairy_hurt");
		addSound("fairy_death");
		addSound("fairy_flying");

		addSound("doe_death");
		addSound("doe_idle");
		addSound("doe_walking");

		addSound("stag_death");
		addSound("stag_eat");
		addSound("stag_hurt");
		addSound("stag_idle");
		addSound("stag_walking");

		addSound("pegasus_ambient");
		addSound("pegasus_death");
		addSound("pegasus_eat");
		addSound("pegasus_fall");
		addSound("pegasus_flying");
		addSound("pegasus_footstep");
		addSound("pegasus_hurt");
		addSound("pegasus_jump");
		addSound("pegasus_running");
		addSound("pegasus_tame_fail");
		addSound("pegasus_tame_success");
		
		// Second "fart": HashMap.put swaps in a fresh SoundEvent under the existing key, so the
		// map does not grow and only one "fart" entry is queued on SOUND, using this later
		// instance.
		addSound("fart");

		addSound("mountain_goat_death");
		addSound("mountain_goat_eat");
		addSound("mountain_goat_footstep");
		addSound("mountain_goat_hurt");
		addSound("mountain_goat_idle");
		addSound("mountain_goat_jump");
		addSound("mountain_goat_run");
		addSound("mountain_goat_tame_fail");
		addSound("mountain_goat_tame_success");

		addSound("ram_death");
		addSound("ram_eat");
		addSound("ram_footstep");
		addSound("ram_hurt");
		addSound("ram_idle");
		addSound("ram_jump");
		addSound("ram_run");
		addSound("ram_tame_fail");
		addSound("ram_tame_success");

		addSound("leprechaun_bottle_throw");
		addSound("leprechaun_death");
		addSound("leprechaun_footstep");
		addSound("leprechaun_hurt");
		addSound("leprechaun_idle");
		addSound("leprechaun_whistle");
		addSound("leprechaun_kidnap");
		addSound("leprechaun_run");
		addSound("leprechaun_skip");
		addSound("leprechaun_stab");

		addSound("seagull_idle");

		// "zombie_lord" and "zombie_lord_awake" are distinct keys; sharing a prefix has no effect,
		// and each becomes its own id such as "nightmarecraft:zombie_lord_awake".
		addSound("zombie_lord");
		addSound("zombie_lord_awake");
		addSound("zombie_lord_death");
		addSound("zombie_lord_hurt");
		addSound("zombie_lord_idle");
		addSound("zombie_lord_latch");
		addSound("zombie_lord_raise");
		addSound("zombie_lord_spit");
		addSound("zombie_lord_walk");

		// PIRATES!!!
		addSound("pirate_cape_death");
		addSound("pirate_cape_footstep");
		addSound("pirate_cape_hurt");
		addSound("pirate_cape_idle");
		addSound("pirate_cape_swing");
		addSound("pirate_small_death");
		addSound("pirate_small_footstep");
		addSound("pirate_small_hurt");
		addSound("pirate_small_idle");
		addSound("pirate_small_swing");
		addSound("pirate_tentacle_death");
		addSound("pirate_tentacle_footstep");
		addSound("pirate_tentacle_hurt");
		addSound("pirate_tentacle_idle");
		addSound("pirate_tentacle_swing");
		addSound("pirate_captain_bottle_break");
		addSound("pirate_captain_bottle_cap");
		addSound("pirate_captain_bottle_drink");
		addSound("pirate_captain_death");
		addSound("pirate_captain_footstep");
		addSound("pirate_captain_hurt");
		addSound("pirate_captain_idle");
		addSound("pirate_captain_swing");
		addSound("pirate_captain_vomit");
		
		// Myst sounds.
		addSound("1_intro");
	 	addSound("2_spoken_intro");
	 	addSound("3_waking_up");
	 	addSound("4_running_from_danger");
	 	addSound("5_hiding_from_danger");
	 	addSound("6_danger_is_over");
	 	addSound("7_unicorn");
	 	addSound("sweet_harp");
	 	
	 	addSound("mystical_1");
	 	addSound("mystical_2");
	 	addSound("mystical_3");
	 	addSound("mystical_4");
	 	addSound("mystical_5");
	 	
	 	// Skeleton King boss stuff.
	 	addSound("skeleton_king");
	 	addSound("skeleton_king_entity_fight");
	 	addSound("skeleton_king_entity_hurt");
		addSound("skeleton_king_entity_supercharge");
		addSound("skeleton_minion_1");
		addSound("skeleton_minion_2");
		
		//Evil Totem
		addSound("evil_totem_awake");
		addSound("evil_totem_beam_end");
		addSound("evil_totem_beam_loop");
		addSound("evil_totem_beam_start");
		addSound("evil_totem_superbeam_end");
		addSound("evil_totem_superbeam_loop");
		addSound("evil_totem_superbeam_start");
		addSound("evil_totem_wavebeam_end");
		addSound("evil_totem_wavebeam_loop");
		addSound("evil_totem_wavebeam_start");
		addSound("evil_totem_wavebeam_voc");
		addSound("evil_totem_superbeam_voc");
		addSound("evil_totem_chargeup");
		addSound("evil_totem_magiccircle");
		addSound("evil_totem_firecracking_start");
		addSound("evil_totem_firecracking_loop");
		addSound("evil_totem_firecracking_end");
		addSound("evil_totem_idle_start");
		addSound("evil_totem_idle_loop");
		addSound("evil_totem_idle_end");
		addSound("evil_totem_death");
		addSound("evil_totem_hurt");
		
		//Skeleton Minion Mace.
		
		addSound("skeleton_minion_mace_idle_sfx");
		addSound("skeleton_minion_mace_death_sfx");
		addSound("skeleton_minion_mace_smash_sfx");
		addSound("skeleton_minion_mace_smash_voc");
		addSound("skeleton_minion_mace_spinloop_sfx");
		addSound("skeleton_minion_mace_spinstart_sfx");
		addSound("skeleton_minion_mace_spinstop_sfx");
		// The spin sounds come in three numbered voice sets; each suffix _1, _2, _3 is a separate
		// key and a separate SoundEvent, e.g. "skeleton_minion_mace_spinloop_voc_2".
		addSound("skeleton_minion_mace_spinloop_voc_1");
		addSound("skeleton_minion_mace_spinstart_voc_1");
		addSound("skeleton_minion_mace_spinstop_voc_1");
		addSound("skeleton_minion_mace_spinloop_voc_2");
		addSound("skeleton_minion_mace_spinstart_voc_2");
		addSound("skeleton_minion_mace_spinstop_voc_2");
		addSound("skeleton_minion_mace_spinloop_voc_3");
		addSound("skeleton_minion_mace_spinstart_voc_3");
		addSound("skeleton_minion_mace_spinstop_voc_3");
		addSound("skeleton_minion_mace_swing_sfx");
		addSound("skeleton_minion_mace_swing_voc");
		addSound("skeleton_minion_mace_walk_sfx");
		addSound("skeleton_minion_mace_walk_voc");
		
		//Skeleton Minion Scythe
		addSound("skeleton_minion_scythe_belowaboveswing_sfx");
		addSound("skeleton_minion_scythe_push_sfx");
		addSound("skeleton_minion_scythe_swing_sfx");
		addSound("skeleton_minion_scythe_updownswing_sfx");
		addSound("skeleton_minion_scythe_walk_sfx");
		addSound("skeleton_minion_scythe_walk_voc");
		addSound("skeleton_minion_scythe_death_sfx");
		addSound("skeleton_minion_scythe_idle_sfx");

		//Skeleton King
		addSound("skeleton_king_walk");
		addSound("skeleton_king_stab_sfx");
		addSound("skeleton_king_slice_sfx");
		addSound("skeleton_king_heavy_slash_sfx");
		addSound("skeleton_king_heavy_bash_sfx");
		addSound("skeleton_king_block_sfx");
		addSound("skeleton_king_idle_sfx");
		addSound("skeleton_king_awaken_sfx");
		
		//Faerie Adventure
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

		// Runs after every addSound, so each distinct name in the map, including the overwritten
		// "fart", is queued exactly once. The supplier captures the already-built instance v
		// rather than constructing a new one, so the object registered is the one held in
		// soundMap. The RegistryObject each call returns is not kept by this class. The key
		// doubles as the registry name, matching the path given to the SoundEvent in register.
		soundMap.forEach((k, v) -> SoundInit.SOUND.register(k, () -> v));
	}

	/**
	 * Only constructs a SoundEvent whose location is "nightmarecraft:<name>", e.g. "whisper" gives
	 * "nightmarecraft:whisper"; it neither stores nor queues it. A call from outside the static
	 * block therefore returns a new instance that is neither the one in soundMap nor queued on
	 * SOUND. The name must be a valid lowercase path, otherwise the ResourceLocation constructor
	 * throws.
	 */
	public static SoundEvent register(String name) {
		return new SoundEvent(new ResourceLocation("nightmarecraft", name));
	}
	
	/**
	 * Builds the event and stores it under its own name; if the name is already present, put
	 * replaces the old value, so the map holds one entry per distinct name.
	 */
	private static void addSound(String name) {
		soundMap.put(name, register(name));
	}
}
