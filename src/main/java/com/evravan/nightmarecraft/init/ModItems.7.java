package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.items.ModItemGroup;
import com.evravan.nightmarecraft.items.RpgRocket;
import com.evravan.nightmarecraft.items.firearms.AmmoItem;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.gun.RocketLauncherItem;
import com.evravan.nightmarecraft.items.firearms.misc.ScopeItem;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Item registrations for the "nightmarecraft" namespace. Each field is a RegistryObject whose
 * supplier runs only when the Forge item registry fires, not when this class loads. The string
 * passed to register becomes the saved item id, so renaming one changes the item's identity in
 * existing worlds.
 */
public class ModItems {
	/**
	 * Registering two entries under the same name makes DeferredRegister throw, so every name
	 * below must stay unique.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,
			"nightmarecraft");

	/* Mobs */
	public static final RegistryObject<SpawnEggItem> VELOCIRAPTOR_EGG = ITEMS.register("velociraptor_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.VELOCIRAPTOR, 0x2F325D, 0x2F545D, hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> BRACHIOSAURUS_EGG = ITEMS.register("brachiosaurus_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BRACHIOSAURE, 0xA49C66, 0xC14B4B, hostileEggProps()));

	/**
	 * All four pirate skeleton eggs use the same two colours, so they can only be told apart by
	 * name or model.
	 */
	public static final RegistryObject<SpawnEggItem> CAPTAIN_PIRATE_SKELETON_EGG = ITEMS.register("captain_pirate_skeleton_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CAPTAIN_PIRATE_SKELETON, 0x848481, 0x6A7271, hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> CAPE_PIRATE_SKELETON_EGG = ITEMS.register("cape_pirate_skeleton_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CAPE_PIRATE_SKELETON, 0x848481, 0x6A7271, hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> TENTACLES_PIRATE_SKELETON_EGG = ITEMS.register("tentacles_pirate_skeleton_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TENTACLES_PIRATE_SKELETON, 0x848481, 0x6A7271, hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> SMALL_PIRATE_SKELETON_EGG = ITEMS.register("small_pirate_skeleton_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SMALL_PIRATE_SKELETON, 0x848481, 0x6A7271, hostileEggProps()));

	/**
	 * A secondary colour of 0 renders the egg's spots black.
	 */
	public static final RegistryObject<SpawnEggItem> AGENT_EGG = ITEMS.register("agent_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.AGENT, 0x322D25, 0, hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> GIANT_EGG = ITEMS.register("giant_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GIANT, 0x025063, 0x0716C5, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> DIRE_WEREWOLF_EGG = ITEMS.register("dire_werewolf_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DIRE_WEREWOLF, 0xA1AEAE, 0x5B595B, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> FAIRY_EGG = ITEMS.register("fairy_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.FAIRY, 0x84A9AC, 0xD9ADAD, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> SPRITE_EGG = ITEMS.register("sprite_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SPRITE, 0x8DB596, 0xBEDBBB, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> PHOENIX_EGG = ITEMS.register("phoenix_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.PHOENIX, 0xFF7B00, 0xFFFB00, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> CENTAUR_EGG = ITEMS.register("centaur_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CENTAUR, 0xCDB086, 0x2E1F17, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> UNICORN_EGG = ITEMS.register("unicorn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.UNICORN, 0xF2E9F3, 0xD50DAF, neutralEggProps()));

	/**
	 * The garbage and leprechaun eggs reuse the centaur egg's colours, so all three eggs look the
	 * same in the inventory.
	 */
	public static final RegistryObject<SpawnEggItem> GARBAGE_SPAWN_EGG = ITEMS.register("garbage_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GARBAGE, 0xCDB086, 0x2E1F17,  hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> LEPRECHAUN_SPAWN_EGG = ITEMS.register("leprechaun_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.LEPRECHAUN, 0xCDB086, 0x2E1F17, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> DEMONGOAT_SPAWN_EGG = ITEMS.register("demongoat_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DEMON_GOAT, 0x498C6B73, 0x0716C5, hostileEggProps()));

	/* Items */

	/* Guns */

	public static final RegistryObject<AmmoItem> AMMO_PISTOL = ITEMS.register("ammo_pistol", () -> new AmmoItem(AmmoType.PISTOL, firearmProps()));
	/**
	 * Each ammo item is tied to one AmmoType. A new ammo type needs its own entry here for players
	 * to obtain it.
	 */
	public static final RegistryObject<AmmoItem> AMMO_SMG = ITEMS.register("ammo_smg", () -> new AmmoItem(AmmoType.SMG, firearmProps()));
	public static final RegistryObject<AmmoItem> AMMO_ASSAULT_RIFLE = ITEMS.register("ammo_assault_rifle", () -> new AmmoItem(AmmoType.ASSAULT_RIFLE, firearmProps()));
	public static final RegistryObject<AmmoItem> AMMO_SNIPER = ITEMS.register("ammo_sniper", () -> new AmmoItem(AmmoType.SNIPER, firearmProps()));
	public static final RegistryObject<AmmoItem> AMMO_SHOTGUN = ITEMS.register("ammo_shotgun", () -> new AmmoItem(AmmoType.SHOTGUN, firearmProps()));

	// AK47

	public static final RegistryObject<FirearmItem> AK47 = ITEMS.register("ak47", () -> new FirearmItem(FirearmPropertiesMap.AK47));

	/**
	 * AK47.get() is called inside the supplier, so it only works because DeferredRegister builds
	 * entries in the order they were added and AK47 comes first. Moving an attachment above its
	 * gun, or calling get() outside a supplier, fails because the gun is not registered yet.
	 */
	public static final RegistryObject<AttachmentItem> AK47_BAYONET = ITEMS.register("ak47_bayonet", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.BAYONET, AK47.get()));
	public static final RegistryObject<AttachmentItem> AK47_SILENCER = ITEMS.register("ak47_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, AK47.get()));
	public static final RegistryObject<AttachmentItem> AK47_TACTICAL_FLASHLIGHT = ITEMS.register("ak47_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, AK47.get()));

	/**
	 * The red dot sight uses Magnification.X1, so scope names and magnification levels do not map
	 * one to one by name.
	 */
	public static final RegistryObject<ScopeItem> AK47_SCOPE_RED_DOT = ITEMS.register("ak47_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, AK47.get()));
	public static final RegistryObject<ScopeItem> AK47_SCOPE_2X = ITEMS.register("ak47_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, AK47.get()));
	public static final RegistryObject<ScopeItem> AK47_SCOPE_3X = ITEMS.register("ak47_scope_3x", () -> new ScopeItem(ScopeItem.Magnification.X3, AK47.get()));
	public static final RegistryObject<ScopeItem> AK47_SCOPE_4X = ITEMS.register("ak47_scope_4x", () -> new ScopeItem(ScopeItem.Magnification.X4, AK47.get()));

	// M4A1

	public static final RegistryObject<FirearmItem> M4A1 = ITEMS.register("m4a1", () -> new FirearmItem(FirearmPropertiesMap.M4A1));

	/**
	 * Each gun registers only its own subset of attachments. Within this class only the AK47 has a
	 * bayonet, and M4A1 has no red dot or 3x scope.
	 */
	public static final RegistryObject<AttachmentItem> M4A1_SILENCER = ITEMS.register("m4a1_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, M4A1.get()));
	public static final RegistryObject<AttachmentItem> M4A1_TACTICAL_FLASHLIGHT = ITEMS.register("m4a1_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, M4A1.get()));

	public static final RegistryObject<ScopeItem> M4A1_SCOPE_2X = ITEMS.register("m4a1_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, M4A1.get()));
	public static final RegistryObject<ScopeItem> M4A1_SCOPE_4X = ITEMS.register("m4a1_scope_4x", () -> new ScopeItem(ScopeItem.Magnification.X4, M4A1.get()));

	// FAMAS

	public static final RegistryObject<FirearmItem> FAMAS = ITEMS.register("famas", () -> new FirearmItem(FirearmPropertiesMap.FAMAS));

	public static final RegistryObject<AttachmentItem> FAMAS_SILENCER = ITEMS.register("famas_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, FAMAS.get()));
	public static final RegistryObject<AttachmentItem> FAMAS_TACTICAL_FLASHLIGHT = ITEMS.register("famas_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, FAMAS.get()));

	public static final RegistryObject<ScopeItem> FAMAS_SCOPE_RED_DOT = ITEMS.register("famas_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, FAMAS.get()));
	public static final RegistryObject<ScopeItem> FAMAS_SCOPE_2X = ITEMS.register("famas_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, FAMAS.get()));
	public static final RegistryObject<ScopeItem> FAMAS_SCOPE_3X = ITEMS.register("famas_scope_3x", () -> new ScopeItem(ScopeItem.Magnification.X3, FAMAS.get()));
	public static final RegistryObject<ScopeItem> FAMAS_SCOPE_4X = ITEMS.register("famas_scope_4x", () -> new ScopeItem(ScopeItem.Magnification.X4, FAMAS.get()));

	// Glock

	public static final RegistryObject<Item> GLOCK_MAGAZINE = ITEMS.register("glock_magazine", () -> new Item(magProps(17)));

	/**
	 * The magazine is registered before the gun but is a plain Item. The gun does not reference it
	 * here.
	 */
	public static final RegistryObject<FirearmItem> GLOCK = ITEMS.register("glock", () -> new FirearmItem(FirearmPropertiesMap.GLOCK));

	public static final RegistryObject<AttachmentItem> GLOCK_SILENCER = ITEMS.register("glock_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, GLOCK.get()));
	public static final RegistryObject<AttachmentItem> GLOCK_TACTICAL_FLASHLIGHT = ITEMS.register("glock_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, GLOCK.get()));

	public static final RegistryObject<ScopeItem> GLOCK_SCOPE_RED_DOT = ITEMS.register("glock_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, GLOCK.get()));
	public static final RegistryObject<ScopeItem> GLOCK_SCOPE_2X = ITEMS.register("glock_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, GLOCK.get()));

	// Enforcer

	public static final RegistryObject<FirearmItem> ENFORCER = ITEMS.register("enforcer", () -> new FirearmItem(FirearmPropertiesMap.ENFORCER));

	public static final RegistryObject<AttachmentItem> ENFORCER_SILENCER = ITEMS.register("enforcer_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, ENFORCER.get()));
	public static final RegistryObject<AttachmentItem> ENFORCER_TACTICAL_FLASHLIGHT = ITEMS.register("enforcer_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, ENFORCER.get()));

	public static final RegistryObject<ScopeItem> ENFORCER_SCOPE_RED_DOT = ITEMS.register("enforcer_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, ENFORCER.get()));
	public static final RegistryObject<ScopeItem> ENFORCER_SCOPE_4X = ITEMS.register("enforcer_scope_4x", () -> new ScopeItem(ScopeItem.Magnification.X4, ENFORCER.get()));

	// Deagle

	public static final RegistryObject<FirearmItem> DEAGLE = ITEMS.register("deagle", () -> new FirearmItem(FirearmPropertiesMap.DESERT_EAGLE));

	public static final RegistryObject<AttachmentItem> DEAGLE_SILENCER = ITEMS.register("deagle_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, DEAGLE.get()));
	public static final RegistryObject<AttachmentItem> DEAGLE_TACTICAL_FLASHLIGHT = ITEMS.register("deagle_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, DEAGLE.get()));

	public static final RegistryObject<ScopeItem> DEAGLE_SCOPE_RED_DOT = ITEMS.register("deagle_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, DEAGLE.get()));
	public static final RegistryObject<ScopeItem> DEAGLE_SCOPE_2X = ITEMS.register("deagle_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, DEAGLE.get()));

	// Six shooter

	public static final RegistryObject<FirearmItem> SIX_SHOOTER = ITEMS.register("six_shooter", () -> new FirearmItem(FirearmPropertiesMap.SIX_SHOOTER));

	public static final RegistryObject<AttachmentItem> SIX_SHOOTER_SILENCER = ITEMS.register("six_shooter_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, SIX_SHOOTER.get()));
	public static final RegistryObject<AttachmentItem> SIX_SHOOTER_TACTICAL_FLASHLIGHT = ITEMS.register("six_shooter_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, SIX_SHOOTER.get()));

	public static final RegistryObject<ScopeItem> SIX_SHOOTER_SCOPE_RED_DOT = ITEMS.register("six_shooter_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, SIX_SHOOTER.get()));

	// RPG-7

	public static final RegistryObject<Item> RPG_7_ROCKET = ITEMS.register("rpg_7_rocket", RpgRocket::new);
	/**
	 * The rocket item is passed as a supplier and resolved later, while the attachments resolve
	 * their gun during construction. RPG_7_ROCKET is still registered first, so the supplier has a
	 * value once registration is done.
	 */
	public static final RegistryObject<RocketLauncherItem> RPG_7 = ITEMS.register("rpg_7", () -> new RocketLauncherItem(FirearmPropertiesMap.RPG_7, () -> RPG_7_ROCKET.get(), ModEntityTypes.RPG_7_ROCKET, 8));

	// FGM_148_Javelin

	public static final RegistryObject<Item> FGM_148_JAVELIN_ROCKET = ITEMS.register("fgm_148_javelin_rocket", () -> new Item(new Item.Properties().func_200916_a(ModItemGroup.FIREARM_TAB)));
	/**
	 * This launcher follows the same pattern as RPG_7, pairing a supplier for its ammo item with
	 * its own rocket entity type. Its rocket is a plain Item built here, whereas the RPG rocket
	 * uses RpgRocket.
	 */
	public static final RegistryObject<RocketLauncherItem> FGM_148_JAVELIN = ITEMS.register("fgm_148_javelin", () -> new RocketLauncherItem(FirearmPropertiesMap.FGM_148_JAVELIN, () -> FGM_148_JAVELIN_ROCKET.get(), ModEntityTypes.FGM_148_JAVELIN_ROCKET, 16));

	// P90

	public static final RegistryObject<FirearmItem> P90 = ITEMS.register("p90", () -> new FirearmItem(FirearmPropertiesMap.P90));

	public static final RegistryObject<AttachmentItem> P90_SILENCER = ITEMS.register("p90_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, P90.get()));
	public static final RegistryObject<AttachmentItem> P90_TACTICAL_FLASHLIGHT = ITEMS.register("p90_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, P90.get()));

	public static final RegistryObject<ScopeItem> P90_SCOPE_RED_DOT = ITEMS.register("p90_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, P90.get()));
	public static final RegistryObject<ScopeItem> P90_SCOPE_2X = ITEMS.register("p90_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, P90.get()));

	// MP5

	public static final RegistryObject<FirearmItem> MP5 = ITEMS.register("mp5", () -> new FirearmItem(FirearmPropertiesMap.MP5));

	public static final RegistryObject<AttachmentItem> MP5_SILENCER = ITEMS.register("mp5_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, MP5.get()));
	public static final RegistryObject<AttachmentItem> MP5_TACTICAL_FLASHLIGHT = ITEMS.register("mp5_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, MP5.get()));

	public static final RegistryObject<ScopeItem> MP5_SCOPE_RED_DOT = ITEMS.register("mp5_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, MP5.get()));
	public static final RegistryObject<ScopeItem> MP5_SCOPE_2X = ITEMS.register("mp5_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, MP5.get()));

	// UZI

	public static final RegistryObject<FirearmItem> UZI = ITEMS.register("uzi", () -> new FirearmItem(FirearmPropertiesMap.UZI));
}
