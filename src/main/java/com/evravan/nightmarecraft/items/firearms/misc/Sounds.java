package com.evravan.nightmarecraft.items.firearms.misc;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The firearms' sound events, all under the "nightmarecraft" namespace: the shared ones below and
 * a "<gun>_shoot" and "<gun>_reload" sound for every gun, named after the gun's registry path (the
 * same names FirearmItem.getSound looks up). SOUNDS must be attached to the mod event bus.
 * setSounds gives each registered gun its fire and reload tracks.
 */
public class Sounds {
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "nightmarecraft");

	public static final RegistryObject<SoundEvent> SHOOT_EMPTY = register("shoot_empty");
	public static final RegistryObject<SoundEvent> PISTOL_COCK = register("pistol_cock");
	public static final RegistryObject<SoundEvent> BULLET_HIT = register("bullet_hit");
	public static final RegistryObject<SoundEvent> MINIGUN_WIND_UP = register("minigun_wind_up");
	public static final RegistryObject<SoundEvent> MINIGUN_SHOOT = register("minigun_shoot");
	public static final RegistryObject<SoundEvent> MINIGUN_SHELLS = register("minigun_shells");

	/**
	 * Registry paths of every gun in ModItems.
	 */
	private static final String[] GUNS = {"ak47", "m4a1", "famas", "glock", "enforcer", "deagle", "six_shooter", "rpg_7",
			"fgm_148_javelin", "p90", "mp5", "uzi", "m110", "model95", "minigun", "double_barrel", "remington",
			"benelli_m4", "lord_of_light", "flamethrower"};

	private static final Map<String, RegistryObject<SoundEvent>> SHOOT = new HashMap<>();
	private static final Map<String, RegistryObject<SoundEvent>> RELOAD = new HashMap<>();

	static {
		for (String gun : GUNS) {
			// minigun_shoot is already one of the shared sounds above.
			SHOOT.put(gun, gun.equals("minigun") ? MINIGUN_SHOOT : register(gun + "_shoot"));
			RELOAD.put(gun, register(gun + "_reload"));
		}
	}

	private static RegistryObject<SoundEvent> register(String name) {
		return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation("nightmarecraft", name)));
	}

	/**
	 * Gives every gun of ModItems that is built already its shoot sound as fire track 0 and its
	 * reload sound as reload track 0. Guns not built yet are skipped, so it may be called again.
	 */
	public static void setSounds() {
		for (RegistryObject<Item> entry : ModItems.ITEMS.getEntries()) {
			if (!entry.isPresent() || !(entry.get() instanceof FirearmItem)) {
				continue;
			}
			FirearmItem gun = (FirearmItem) entry.get();
			String path = entry.getId().func_110623_a();
			if (SHOOT.containsKey(path)) {
				gun.setFireSound(new SoundTrack(SHOOT.get(path), 1.0F, 1.0F));
				gun.setReloadSound(new SoundTrack(RELOAD.get(path), 1.0F, 1.0F));
			}
		}
	}

	/**
	 * One sound of a fire or reload sequence: what plays, and at which volume and pitch. The sound
	 * is read only when it plays.
	 */
	public static class SoundTrack {
		public final Supplier<SoundEvent> sound;
		public final float volume;
		public final float pitch;

		public SoundTrack(Supplier<SoundEvent> sound, float volume, float pitch) {
			this.sound = sound;
			this.volume = volume;
			this.pitch = pitch;
		}
	}
}
