/*
 * Defines, for each firearm, one base set of FirearmItem.Properties plus optional overrides for
 * each game Variant. Every static field is built by props(), which records the new map in ALL, and
 * then by a chain of put() calls. Each put() builds a fresh Properties from the BASE properties
 * and runs a Consumer that changes only the values it lists. get() later resolves a variant to its
 * override or, when none was put, to the base. Static initialisers run in textual order, so ALL
 * holds every firearm declared here by the time class initialisation finishes.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.google.common.collect.Maps;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public class FirearmPropertiesMap {
    /**
     * Must stay above the firearm fields: static initialisers run top to bottom, and props() would
     * find this set still null if it were declared after them. No equals or hashCode is defined in
     * this class, so members are distinct by identity, and HashSet iteration follows no
     * declaration order.
     */
    public static final Set< FirearmPropertiesMap> ALL = new HashSet<>();

    /**
     * Pattern used by every entry: base properties first, then one put() per variant. Each
     * override is built from the base and not from an earlier variant, so the ZOMBIE_APOCALYPSE
     * recoil of 0.45f does not reach DEATHMATCH, which starts from the base's 0.35f instead.
     */
    public static FirearmPropertiesMap AK47 = props(new FirearmItem.Properties()
            .inaccuracy(0.02f).recoil(0.35f).damage(1000f).distance(100)
            .fireRate(2f).maxAmmo(30).reloadTime(30)
            .movementSpeedReduction(0.01f).meleeDamage(16f)
            .twoHanded()
            .ammoType(AmmoType.ASSAULT_RIFLE)
            .setColorName(FirearmItem.ColorName.green))
            .put(Variant.ZOMBIE_APOCALYPSE, p -> p.recoil(0.45f))
            .put(Variant.DEATHMATCH, p -> p.tier(1).damage(10f).meleeDamage(25f)
                    .infiniteAmmo());

    public static FirearmPropertiesMap BENELLI_M4 = props(new FirearmItem.Properties()
            .inaccuracy(0.475f).recoil(1.35f).damage(1000f).distance(23)
            .fireRate(6f).maxAmmo(8).reloadTime(20)
            .movementSpeedReduction(0.0125f).meleeDamage(6f)
            .ammoType(AmmoType.SHOTGUN)
            .twoHanded()
            .manual()
            .setColorName(FirearmItem.ColorName.purple))
            .put(Variant.ZOMBIE_APOCALYPSE, p -> p.inaccuracy(0.825f).distance(10))
            .put(Variant.DEATHMATCH, p -> p.tier(3).damage(12.143f).meleeDamage(25f)
                    .infiniteAmmo());

    /**
     * Only a DEATHMATCH override is put, so get(ZOMBIE_APOCALYPSE) falls back to the base
     * properties with their damage of 1325. The same fallback applies to GLOCK, M110, M4A1,
     * MINIGUN, MODEL95, MP5, RPG_7, SIX_SHOOTER and UZI.
     */
    public static FirearmPropertiesMap DESERT_EAGLE = props(new FirearmItem.Properties()
            .inaccuracy(0.0125f).recoil(1.5f).damage(1325).distance(60)
            .fireRate(2f).maxAmmo(9).reloadTime(30)
            .movementSpeedReduction(0.00775f).meleeDamage(3.5f)
            .ammoType(AmmoType.PISTOL)
            .dualWield(FirearmItem.Properties.DualWieldType.PISTOL)
            .manual()
            .setColorName((FirearmItem.ColorName.purple)))
            .put(Variant.DEATHMATCH, p -> p.tier(3).damage(80).meleeDamage(25f)
                    .infiniteAmmo());

    public static FirearmPropertiesMap DOUBLE_BARREL = props(new FirearmItem.Properties()
            .inaccuracy(0.495f).recoil(1.6f).damage(1.75f).distance(25)
            .fireRate(3f).maxAmmo(2).reloadTime(30)
            .movementSpeedReduction(0.012f).meleeDamage(6f)
            .ammoType(AmmoType.SHOTGUN)
            .twoHanded()
            .manual()
            .setColorName(FirearmItem.ColorName.green))
            .put(Variant.ZOMBIE_APOCALYPSE, p -> p.inaccuracy(0.71f).damage(6f).distance(40))
            .put(Variant.DEATHMATCH, p -> p.tier(1).damage(5.714f).meleeDamage(25f)
                    .infiniteAmmo());

    /**
     * The DEATHMATCH override sets no tier(), and neither do those of LORD_OF_LIGHT, MODEL95 and
     * MP5, so these entries keep whatever tier the Properties built from the base carries.
     */
    public static FirearmPropertiesMap ENFORCER = props(new FirearmItem.Properties()
            .inaccuracy(0.0135f).recoil(1.4f).damage(445f).distance(55)
            .fireRate(2f).maxAmmo(8).reloadTime(30)
            .movementSpeedReduction(0.0075f).meleeDamage(3.5f)
            .ammoType(AmmoType.PISTOL)
            .dualWield(FirearmItem.Properties.DualWieldType.PISTOL)
            .manual())
            .put(Variant.ZOMBIE_APOCALYPSE, p -> p.damage(100).meleeDamage(50))
            .put(Variant.DEATHMATCH, p -> p.meleeDamage(25f).damage(15)
                    .infiniteAmmo());

    public static FirearmPropertiesMap FAMAS = props(new FirearmItem.Properties()
            .inaccuracy(0.0225f).recoil(0.55f).damage(188).distance(85)
            .fireRate(1f).maxAmmo(25).reloadTime(33)
            .movementSpeedReduction(0.015f).meleeDamage(5f)
            .twoHanded()
            .ammoType(AmmoType.ASSAULT_RIFLE)
            .setColorName(FirearmItem.ColorName.blue))
            .put(Variant.ZOMBIE_APOCALYPSE, p -> p.damage(28).meleeDamage(50f))
            .put(Variant.DEATHMATCH, p -> p.tier(2).meleeDamage(25f).damage(12)
                    .infiniteAmmo());

    /**
     * No put() follows, so propertiesMap stays empty and get() returns the very same base object
     * for all three variants.
     */
    public static FirearmPropertiesMap FGM_148_JAVELIN = props(new FirearmItem.Properties()
            .inaccuracy(0).recoil(3.75f).damage(-1).distance(200)
            .fireRate(50f).maxAmmo(1).reloadTime(50)
            .movementSpeedReduction(0.02f)
            .ammoType(AmmoType.EMPTY)
            .cannotMelee()
            .twoHanded()
            .manual());

    /**
     * Base fireRate is 0f and only ZOMBIE_APOCALYPSE raises it to 1. The DEATHMATCH entry, built
     * from the base, does not touch fireRate and changes just tier and damage.
     */
    public static FirearmPropertiesMap FLAMETHROWER = props(new FirearmItem.Properties()
            .damage(80000).distance(60).cantAim().inaccuracy(0.001f).recoil(0).fireRate(0f).maxAmmo(100).reloadTime(60).movementSpeedReduction(0.015f)
            .ammoType(AmmoType.EMPTY).twoHanded().cannotMelee()
            .setColorName(FirearmItem.ColorName.red))
            .put(Variant.ZOMBIE_APOCALYPSE, p -> p.fireRate(1))
            .put(Variant.DEATHMATCH, p -> p.tier(4).damage(25f));

    public static FirearmPropertiesMap GLOCK = props(new FirearmItem.Properties()
            .inaccuracy(0.015f).recoil(1.35f).damage(8).distance(50)
            .fireRate(2f).maxAmmo(17).reloadTime(30)
            .movementSpeedReduction(0.0075f).meleeDamage(3.5f)
            .ammoType(AmmoType.PISTOL)
            .dualWield(FirearmItem.Properties.DualWieldType.PISTOL)
            .manual()
            .setColorName(FirearmItem.ColorName.green))
            .put(Variant.DEATHMATCH, p -> p.tier(1).damage(12).meleeDamage(25f)
                    .infiniteAmmo());

    public static FirearmPropertiesMap LORD_OF_LIGHT = props(new FirearmItem.Properties()
            .inaccuracy(0.485f).recoil(1.3f).damage(17500).distance(22)
            .fireRate(7f).maxAmmo(12).reloadTime(35)
            .movementSpeedReduction(0.013f).meleeDamage(6f)
            .ammoType(AmmoType.SHOTGUN)
            .twoHanded()
            .manual())
            .put(Variant.ZOMBIE_APOCALYPSE, p -> p.inaccuracy(0.835f).distance(10))
            .put(Variant.DEATHMATCH, p -> p.meleeDamage(25f).damage(8).infiniteAmmo()
            );

    public static FirearmPropertiesMap M110 = props(new FirearmItem.Properties()
            .inaccuracy(0.015f).recoil(1.75f).damage(2300f).distance(325)
            .fireRate(8f).maxAmmo(6).reloadTime(30)
            .movementSpeedReduction(0.015f).meleeDamage(7f)
            .twoHanded()
            .ammoType(AmmoType.SNIPER)
            .setColorName(FirearmItem.ColorName.purple))
            .put(Variant.DEATHMATCH, p -> p.tier(3).damage(135).meleeDamage(25f)
                    .infiniteAmmo());

    public static FirearmPropertiesMap M4A1 = props(new FirearmItem.Properties()
            .inaccuracy(0.02f).recoil(0.45f).damage(15000f).distance(110)
            .fireRate(1.5f).maxAmmo(30).reloadTime(29)
            .movementSpeedReduction(0.01f).meleeDamage(7f)
            .twoHanded()
            .ammoType(AmmoType.ASSAULT_RIFLE)
            .setColorName((FirearmItem.ColorName.purple)))
            .put(Variant.DEATHMATCH, p -> p.tier(3).damage(28f).meleeDamage(25f)
                    .infiniteAmmo());

    public static FirearmPropertiesMap MINIGUN = props(new FirearmItem.Properties()
            .inaccuracy(0.02f).recoil(0.9f).damage(20).distance(100)
            .fireRate(0).maxAmmo(1280).reloadTime(60)
            .movementSpeedReduction(0.0225f)
            .ammoType(AmmoType.EMPTY).cannotMelee()
            .twoHanded().cantAim()
            .setColorName(FirearmItem.ColorName.red))
            .put(Variant.DEATHMATCH, p -> p.tier(4).damage(20));

    /**
     * The DEATHMATCH override does not call infiniteAmmo(), and neither do those of FLAMETHROWER,
     * MINIGUN and RPG_7; every other DEATHMATCH entry does.
     */
    public static FirearmPropertiesMap MODEL95 = props(new FirearmItem.Properties()
            .inaccuracy(0.01f).recoil(1.95f).damage(258000f).distance(350)
            .fireRate(20f).maxAmmo(1).reloadTime(20)
            .movementSpeedReduction(0.02f).meleeDamage(7f)
            .twoHanded()
            .ammoType(AmmoType.SNIPER)
            .setColorName(FirearmItem.ColorName.red))
            .put(Variant.DEATHMATCH, p -> p.meleeDamage(25f).damage(300));

    public static FirearmPropertiesMap MP5 = props(new FirearmItem.Properties()
            .inaccuracy(0.0225f).recoil(0.535f).damage(8900).distance(67)
            .fireRate(1.5f).maxAmmo(45).reloadTime(25)
            .movementSpeedReduction(0.01f).meleeDamage(4f)
            .ammoType(AmmoType.SMG)
            .dualWield(FirearmItem.Properties.DualWieldType.SMG)
            .setColorName(FirearmItem.ColorName.blue))
            .put(Variant.DEATHMATCH, p -> p.meleeDamage(25f).damage(13)
                    .infiniteAmmo());

    /**
     * Base is twoHanded(); only the DEATHMATCH override switches to oneHanded() with SMG dual
     * wielding, so handedness depends on the variant passed to get().
     */
    public static FirearmPropertiesMap P90 = props(new FirearmItem.Properties()
            .inaccuracy(0.0245f).recoil(0.64f).damage(750).distance(77)
            .fireRate(1f).maxAmmo(45).reloadTime(30)
            .movementSpeedReduction(0.009f).meleeDamage(4f)
            .ammoType(AmmoType.SMG)
            .setColorName(FirearmItem.ColorName.purple)
            .twoHanded())
            .put(Variant.ZOMBIE_APOCALYPSE, p -> p.damage(10).distance(67).meleeDamage(50))
            .put(Variant.DEATHMATCH, p -> p.tier(3).damage(22).meleeDamage(25f)
                    .infiniteAmmo().oneHanded().dualWield(FirearmItem.Properties.DualWieldType.SMG));

    public static FirearmPropertiesMap REMINGTON = props(new FirearmItem.Properties()
            .inaccuracy(0.465f).recoil(1.4f).damage(100).distance(24)
            .fireRate(7f).maxAmmo(8).reloadTime(20)
            .movementSpeedReduction(0.013f).meleeDamage(6f)
            .ammoType(AmmoType.SHOTGUN)
            .setColorName(FirearmItem.ColorName.blue)
            .twoHanded()
            .manual())
            .put(Variant.ZOMBIE_APOCALYPSE, p -> p.inaccuracy(0.815f).damage(18).distance(10).meleeDamage(50))
            .put(Variant.DEATHMATCH, p -> p.tier(2).damage(7.143f).meleeDamage(25f)
                    .infiniteAmmo());

    public static FirearmPropertiesMap RPG_7 = props(new FirearmItem.Properties()
            .inaccuracy(0).recoil(3.75f).damage(-1f).distance(150)
            .fireRate(50f).maxAmmo(1).reloadTime(50)
            .movementSpeedReduction(0.02f)
            .ammoType(AmmoType.EMPTY)
            .cannotMelee()
            .twoHanded()
            .manual()
            .setColorName(FirearmItem.ColorName.red))
            .put(Variant.DEATHMATCH, p -> p.tier(4));

    public static FirearmPropertiesMap SIX_SHOOTER = props(new FirearmItem.Properties()
            .inaccuracy(0.011f).recoil(1.65f).damage(38000).distance(65)
            .fireRate(2f).maxAmmo(6).reloadTime(30)
            .movementSpeedReduction(0.008f).meleeDamage(3.5f)
            .ammoType(AmmoType.PISTOL)
            .dualWield(FirearmItem.Properties.DualWieldType.PISTOL)
            .manual()
            .setColorName(FirearmItem.ColorName.blue))
            .put(Variant.DEATHMATCH, p -> p.tier(2).damage(40).meleeDamage(25f)
                    .infiniteAmmo());

    public static FirearmPropertiesMap UZI = props(new FirearmItem.Properties()
            .inaccuracy(0.0265f).recoil(0.635f).damage(7).distance(60)
            .fireRate(0.75f).maxAmmo(60).reloadTime(25).movementSpeedReduction(0.0085f)
            .meleeDamage(4f)
            .ammoType(AmmoType.SMG)
            .dualWield(FirearmItem.Properties.DualWieldType.SMG)
            .setColorName(FirearmItem.ColorName.green))
            .put(Variant.DEATHMATCH, p -> p.tier(1).damage(4f).meleeDamage(25f)
                    .infiniteAmmo());

    /**
     * The only path that creates instances, since the constructor is private. Adding to ALL here
     * is what makes every firearm declared above reachable by iterating that set.
     */
    private static FirearmPropertiesMap props(FirearmItem.Properties baseProperties) {
        FirearmPropertiesMap props = new FirearmPropertiesMap(baseProperties);
        ALL.add(props);
        return props;
    }

    /**
     * Holds only the variants given to put(); a variant absent here resolves to base in get().
     * EnumMap keeps its keys in Variant declaration order.
     */
    private final EnumMap< Variant, FirearmItem.Properties> propertiesMap =
            Maps.newEnumMap(Variant.class);
    /**
     * Returned as is for BASE and for any variant without an override, so one Properties object
     * can be shared by several variants.
     */
    private final FirearmItem.Properties base;

    private FirearmPropertiesMap(FirearmItem.Properties baseProperties) {
        this.base = baseProperties;
    }

    /**
     * Shorthand that always derives the override from BASE; every firearm above uses this form.
     */
    private FirearmPropertiesMap put(Variant variant, Consumer<FirearmItem.Properties> propertiesOverride) {
        return put(Variant.BASE, variant, propertiesOverride);
    }

    /**
     * Returns this so calls chain after props(). Order matters when baseVariant is not BASE:
     * get(baseVariant) falls back to the base if that variant has not been put yet. A second put
     * for the same variant replaces the earlier entry.
     */
    private FirearmPropertiesMap put(Variant baseVariant, Variant variant, Consumer<FirearmItem.Properties> propertiesOverride) {
        // The Consumer receives this newly constructed object, not the object that get() returned.
        FirearmItem.Properties properties = new FirearmItem.Properties(get(baseVariant));
        propertiesOverride.accept(properties);
        propertiesMap.put(variant, properties);
        return this;
    }

    /**
     * Gives the same object as get(Variant.BASE).
     */
    public FirearmItem.Properties getBase() {
        return base;
    }

    public FirearmItem.Properties get(Variant variant) {
        // BASE is answered from the field directly, so an entry stored under BASE in propertiesMap
        // would never be read.
        return variant == Variant.BASE ? base : propertiesMap.getOrDefault(variant, base);
    }

    /**
     * BASE names the unmodified properties; the other constants are the keys that put() stores
     * overrides under.
     */
    public enum Variant {
        BASE,
        ZOMBIE_APOCALYPSE,
        DEATHMATCH
    }
}
