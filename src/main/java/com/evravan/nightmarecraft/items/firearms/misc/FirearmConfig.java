/*
 * Holds tunable numbers for seventeen firearm sections, each with four values: inaccuracy, recoil,
 * damage and a range stored under the key "distance". The public static fields start out null and
 * are filled only when build is called with a ConfigHelper.ConfigBuilderWrapper, so that call has
 * to happen before any code reads them. build walks the sections in a fixed order. For each one it
 * pushes a named section, defines the four keys with a default and a lower and upper number, then
 * pops before the next section.
 */
package com.evravan.nightmarecraft.items.firearms.misc;

import com.evravan.nightmarecraft.config.ConfigHelper;

import net.minecraftforge.common.ForgeConfigSpec;

public class FirearmConfig
{
    /**
     * Every section has these same four fields. Each holds the DoubleValue handle from build
     * rather than a plain number, so readers get the current value through the handle, and the
     * field stays null until build assigns it.
     */
    public static ForgeConfigSpec.DoubleValue AK47_INACCURACY;
    public static ForgeConfigSpec.DoubleValue AK47_RECOIL;
    public static ForgeConfigSpec.DoubleValue AK47_DAMAGE;
    /**
     * Each RANGE field is bound to the key "distance", not "range", so the field name alone does
     * not tell which key feeds it.
     */
    public static ForgeConfigSpec.DoubleValue AK47_RANGE;

    public static ForgeConfigSpec.DoubleValue M4A1_INACCURACY;
    public static ForgeConfigSpec.DoubleValue M4A1_RECOIL;
    public static ForgeConfigSpec.DoubleValue M4A1_DAMAGE;
    public static ForgeConfigSpec.DoubleValue M4A1_RANGE;

    public static ForgeConfigSpec.DoubleValue FAMAS_INACCURACY;
    public static ForgeConfigSpec.DoubleValue FAMAS_RECOIL;
    public static ForgeConfigSpec.DoubleValue FAMAS_DAMAGE;
    public static ForgeConfigSpec.DoubleValue FAMAS_RANGE;

    public static ForgeConfigSpec.DoubleValue GLOCK_INACCURACY;
    public static ForgeConfigSpec.DoubleValue GLOCK_RECOIL;
    public static ForgeConfigSpec.DoubleValue GLOCK_DAMAGE;
    public static ForgeConfigSpec.DoubleValue GLOCK_RANGE;

    public static ForgeConfigSpec.DoubleValue ENFORCER_INACCURACY;
    public static ForgeConfigSpec.DoubleValue ENFORCER_RECOIL;
    public static ForgeConfigSpec.DoubleValue ENFORCER_DAMAGE;
    public static ForgeConfigSpec.DoubleValue ENFORCER_RANGE;

    public static ForgeConfigSpec.DoubleValue DEAGLE_INACCURACY;
    public static ForgeConfigSpec.DoubleValue DEAGLE_RECOIL;
    public static ForgeConfigSpec.DoubleValue DEAGLE_DAMAGE;
    public static ForgeConfigSpec.DoubleValue DEAGLE_RANGE;

    public static ForgeConfigSpec.DoubleValue SIX_SHOOTER_INACCURACY;
    public static ForgeConfigSpec.DoubleValue SIX_SHOOTER_RECOIL;
    public static ForgeConfigSpec.DoubleValue SIX_SHOOTER_DAMAGE;
    public static ForgeConfigSpec.DoubleValue SIX_SHOOTER_RANGE;

    public static ForgeConfigSpec.DoubleValue P90_INACCURACY;
    public static ForgeConfigSpec.DoubleValue P90_RECOIL;
    public static ForgeConfigSpec.DoubleValue P90_DAMAGE;
    public static ForgeConfigSpec.DoubleValue P90_RANGE;

    public static ForgeConfigSpec.DoubleValue MP5_INACCURACY;
    public static ForgeConfigSpec.DoubleValue MP5_RECOIL;
    public static ForgeConfigSpec.DoubleValue MP5_DAMAGE;
    public static ForgeConfigSpec.DoubleValue MP5_RANGE;

    public static ForgeConfigSpec.DoubleValue UZI_INACCURACY;
    public static ForgeConfigSpec.DoubleValue UZI_RECOIL;
    public static ForgeConfigSpec.DoubleValue UZI_DAMAGE;
    public static ForgeConfigSpec.DoubleValue UZI_RANGE;

    public static ForgeConfigSpec.DoubleValue M110_INACCURACY;
    public static ForgeConfigSpec.DoubleValue M110_RECOIL;
    public static ForgeConfigSpec.DoubleValue M110_DAMAGE;
    public static ForgeConfigSpec.DoubleValue M110_RANGE;

    public static ForgeConfigSpec.DoubleValue MODEL95_INACCURACY;
    public static ForgeConfigSpec.DoubleValue MODEL95_RECOIL;
    public static ForgeConfigSpec.DoubleValue MODEL95_DAMAGE;
    public static ForgeConfigSpec.DoubleValue MODEL95_RANGE;

    public static ForgeConfigSpec.DoubleValue MINIGUN_INACCURACY;
    public static ForgeConfigSpec.DoubleValue MINIGUN_RECOIL;
    public static ForgeConfigSpec.DoubleValue MINIGUN_DAMAGE;
    public static ForgeConfigSpec.DoubleValue MINIGUN_RANGE;

    public static ForgeConfigSpec.DoubleValue DOUBLE_BARREL_INACCURACY;
    public static ForgeConfigSpec.DoubleValue DOUBLE_BARREL_RECOIL;
    public static ForgeConfigSpec.DoubleValue DOUBLE_BARREL_DAMAGE;
    public static ForgeConfigSpec.DoubleValue DOUBLE_BARREL_RANGE;

    public static ForgeConfigSpec.DoubleValue REMINGTON_INACCURACY;
    public static ForgeConfigSpec.DoubleValue REMINGTON_RECOIL;
    public static ForgeConfigSpec.DoubleValue REMINGTON_DAMAGE;
    public static ForgeConfigSpec.DoubleValue REMINGTON_RANGE;

    public static ForgeConfigSpec.DoubleValue BENELLI_M4_INACCURACY;
    public static ForgeConfigSpec.DoubleValue BENELLI_M4_RECOIL;
    public static ForgeConfigSpec.DoubleValue BENELLI_M4_DAMAGE;
    public static ForgeConfigSpec.DoubleValue BENELLI_M4_RANGE;

    public static ForgeConfigSpec.DoubleValue LORD_OF_LIGHT_INACCURACY;
    public static ForgeConfigSpec.DoubleValue LORD_OF_LIGHT_RECOIL;
    public static ForgeConfigSpec.DoubleValue LORD_OF_LIGHT_DAMAGE;
    public static ForgeConfigSpec.DoubleValue LORD_OF_LIGHT_RANGE;

    /**
     * This is the only place the fields are assigned, and a second call rebinds every field to the
     * handles from that call. Changing a section name, a key or the order here changes which
     * stored entry a field is bound to.
     */
    public static void build(ConfigHelper.ConfigBuilderWrapper builder)
    {
        // The push and pop calls pair up one to one, so as written no section sits inside another
        // and the four keys below are grouped under "ak47".
        builder.pushNoVisual("ak47");
        // Each call takes a key, a default, then a lower and an upper number. Every inaccuracy and
        // recoil key uses 0 and 10, every damage key 0 and 1000, and every distance key 0 and 500.
        // Each default in this method lies between its pair.
        AK47_INACCURACY = builder.defineNoVisual("inaccuracy", 0.02, 0, 10);
        AK47_RECOIL = builder.defineNoVisual("recoil", 0.35, 0, 10);
        // The D suffix writes the whole-number default as a double literal, the same type the
        // decimal defaults in this block already have.
        AK47_DAMAGE = builder.defineNoVisual("damage", 14D, 0, 1000);
        AK47_RANGE = builder.defineNoVisual("distance", 100D, 0, 500);
        builder.pop();

        builder.pushNoVisual("m4a1");
        M4A1_INACCURACY = builder.defineNoVisual("inaccuracy", 0.02, 0, 10);
        M4A1_RECOIL = builder.defineNoVisual("recoil", 0.45, 0, 10);
        M4A1_DAMAGE = builder.defineNoVisual("damage", 15D, 0, 1000);
        M4A1_RANGE = builder.defineNoVisual("distance", 110D, 0, 500);
        builder.pop();

        builder.pushNoVisual("famas");
        FAMAS_INACCURACY = builder.defineNoVisual("inaccuracy", 0.0225, 0, 10);
        FAMAS_RECOIL = builder.defineNoVisual("recoil", 0.55, 0, 10);
        FAMAS_DAMAGE = builder.defineNoVisual("damage", 28D, 0, 1000);
        FAMAS_RANGE = builder.defineNoVisual("distance", 85D, 0, 500);
        builder.pop();

        builder.pushNoVisual("glock");
        GLOCK_INACCURACY = builder.defineNoVisual("inaccuracy", 0.015, 0, 10);
        // This recoil default of 1.35 is the first above 1; recoil defaults across the method
        // range from 0.35 to 1.95, well inside the 0 to 10 allowed.
        GLOCK_RECOIL = builder.defineNoVisual("recoil", 1.35, 0, 10);
        GLOCK_DAMAGE = builder.defineNoVisual("damage", 8D, 0, 1000);
        GLOCK_RANGE = builder.defineNoVisual("distance", 50D, 0, 500);
        builder.pop();

        builder.pushNoVisual("enforcer");
        ENFORCER_INACCURACY = builder.defineNoVisual("inaccuracy", 0.0135, 0, 10);
        ENFORCER_RECOIL = builder.defineNoVisual("recoil", 1.4, 0, 10);
        // The damage default here is 100, far above the 8 and 14 of the neighbouring sections,
        // while its inaccuracy, recoil and distance stay close to theirs.
        ENFORCER_DAMAGE = builder.defineNoVisual("damage", 100D, 0, 1000);
        ENFORCER_RANGE = builder.defineNoVisual("distance", 55D, 0, 500);
        builder.pop();

        builder.pushNoVisual("deagle");
        DEAGLE_INACCURACY = builder.defineNoVisual("inaccuracy", 0.0125, 0, 10);
        DEAGLE_RECOIL = builder.defineNoVisual("recoil", 1.5, 0, 10);
        DEAGLE_DAMAGE = builder.defineNoVisual("damage", 14D, 0, 1000);
        DEAGLE_RANGE = builder.defineNoVisual("distance", 60D, 0, 500);
        builder.pop();

        builder.pushNoVisual("six_shooter");
        SIX_SHOOTER_INACCURACY = builder.defineNoVisual("inaccuracy", 0.011, 0, 10);
        SIX_SHOOTER_RECOIL = builder.defineNoVisual("recoil", 1.65, 0, 10);
        SIX_SHOOTER_DAMAGE = builder.defineNoVisual("damage", 14D, 0, 1000);
        SIX_SHOOTER_RANGE = builder.defineNoVisual("distance", 65D, 0, 500);
        builder.pop();

        builder.pushNoVisual("p90");
        P90_INACCURACY = builder.defineNoVisual("inaccuracy", 0.0245, 0, 10);
        P90_RECOIL = builder.defineNoVisual("recoil", 0.64, 0, 10);
        P90_DAMAGE = builder.defineNoVisual("damage", 18D, 0, 1000);
        P90_RANGE = builder.defineNoVisual("distance", 77D, 0, 500);
        builder.pop();

        builder.pushNoVisual("mp5");
        MP5_INACCURACY = builder.defineNoVisual("inaccuracy", 0.0225, 0, 10);
        MP5_RECOIL = builder.defineNoVisual("recoil", 0.535, 0, 10);
        MP5_DAMAGE = builder.defineNoVisual("damage", 10D, 0, 1000);
        MP5_RANGE = builder.defineNoVisual("distance", 67D, 0, 500);
        builder.pop();

        builder.pushNoVisual("uzi");
        UZI_INACCURACY = builder.defineNoVisual("inaccuracy", 0.0265, 0, 10);
        UZI_RECOIL = builder.defineNoVisual("recoil", 0.635, 0, 10);
        UZI_DAMAGE = builder.defineNoVisual("damage", 7D, 0, 1000);
        UZI_RANGE = builder.defineNoVisual("distance", 60D, 0, 500);
        builder.pop();

        builder.pushNoVisual("m110");
        M110_INACCURACY = builder.defineNoVisual("inaccuracy", 0.015, 0, 10);
        M110_RECOIL = builder.defineNoVisual("recoil", 1.75, 0, 10);
        // This section and the next carry the largest defaults. Their damage is 275 and 450,
        // against at most 100 in the sections before. Their distances of 325 and 350 are the only
        // ones above 110 and still sit under the upper number 500.
        M110_DAMAGE = builder.defineNoVisual("damage", 275D, 0, 1000);
        M110_RANGE = builder.defineNoVisual("distance", 325D, 0, 500);
        builder.pop();

        builder.pushNoVisual("model95");
        MODEL95_INACCURACY = builder.defineNoVisual("inaccuracy", 0.01, 0, 10);
        MODEL95_RECOIL = builder.defineNoVisual("recoil", 1.95, 0, 10);
        MODEL95_DAMAGE = builder.defineNoVisual("damage", 450D, 0, 1000);
        MODEL95_RANGE = builder.defineNoVisual("distance", 350D, 0, 500);
        builder.pop();

        builder.pushNoVisual("minigun");
        MINIGUN_INACCURACY = builder.defineNoVisual("inaccuracy", 0.02, 0, 10);
        MINIGUN_RECOIL = builder.defineNoVisual("recoil", 0.9, 0, 10);
        MINIGUN_DAMAGE = builder.defineNoVisual("damage", 22D, 0, 1000);
        MINIGUN_RANGE = builder.defineNoVisual("distance", 100D, 0, 500);
        builder.pop();

        builder.pushNoVisual("double_barrel");
        // From here on the defaults change pattern. Inaccuracy jumps to between 0.71 and 0.835,
        // over 25 times the largest earlier value of 0.0265, and every distance drops to 10.
        DOUBLE_BARREL_INACCURACY = builder.defineNoVisual("inaccuracy", 0.71, 0, 10);
        DOUBLE_BARREL_RECOIL = builder.defineNoVisual("recoil", 1.6, 0, 10);
        DOUBLE_BARREL_DAMAGE = builder.defineNoVisual("damage", 6D, 0, 1000);
        DOUBLE_BARREL_RANGE = builder.defineNoVisual("distance", 10D, 0, 500);
        builder.pop();

        builder.pushNoVisual("remington");
        REMINGTON_INACCURACY = builder.defineNoVisual("inaccuracy", 0.815, 0, 10);
        REMINGTON_RECOIL = builder.defineNoVisual("recoil", 1.4, 0, 10);
        REMINGTON_DAMAGE = builder.defineNoVisual("damage", 18D, 0, 1000);
        REMINGTON_RANGE = builder.defineNoVisual("distance", 10D, 0, 500);
        builder.pop();

        builder.pushNoVisual("benelli_m4");
        BENELLI_M4_INACCURACY = builder.defineNoVisual("inaccuracy", 0.825, 0, 10);
        BENELLI_M4_RECOIL = builder.defineNoVisual("recoil", 1.35, 0, 10);
        BENELLI_M4_DAMAGE = builder.defineNoVisual("damage", 6D, 0, 1000);
        BENELLI_M4_RANGE = builder.defineNoVisual("distance", 10D, 0, 500);
        builder.pop();

        builder.pushNoVisual("lord_of_light");
        LORD_OF_LIGHT_INACCURACY = builder.defineNoVisual("inaccuracy", 0.835, 0, 10);
        LORD_OF_LIGHT_RECOIL = builder.defineNoVisual("recoil", 1.3, 0, 10);
        LORD_OF_LIGHT_DAMAGE = builder.defineNoVisual("damage", 8D, 0, 1000);
        LORD_OF_LIGHT_RANGE = builder.defineNoVisual("distance", 10D, 0, 500);
        // This closing pop of the last section leaves the push and pop calls balanced, seventeen
        // of each.
        builder.pop();
    }
}
