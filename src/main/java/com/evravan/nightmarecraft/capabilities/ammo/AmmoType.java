/*
 * Defines the ammo kinds, each with two maximum amounts and a supplier for its item. It also
 * derives a lowercase name used for the translation key, the GUI icon path and toString. The item
 * is resolved through the supplier only when asked for, by the IItemProvider method.
 */
package com.evravan.nightmarecraft.capabilities.ammo;

import com.evravan.nightmarecraft.init.ModItems;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

public enum AmmoType implements IItemProvider
{
    /* Name | Normal max | Patreon max | Item */
    /* Pistol ammo */ PISTOL(5000, 10000, () -> ModItems.AMMO_PISTOL.get()),

    /* SMG ammo */ SMG(20000, 40000, () -> ModItems.AMMO_SMG.get()),

    /* Assault Rifle ammo */ ASSAULT_RIFLE(10000, 20000, () -> ModItems.AMMO_ASSAULT_RIFLE.get()),

    /* Sniper ammo */ SNIPER(1200, 2400, () -> ModItems.AMMO_SNIPER.get()),

    /* Shotgun ammo */ SHOTGUN(2500, 5000, () -> ModItems.AMMO_SHOTGUN.get()),

	/* Dummy type */ EMPTY(-1, -1, () -> Items.field_190931_a);

    /**
     * ALL leaves out EMPTY and lists the types in a different order from their declaration.
     */
    public static final List<AmmoType> ALL = Lists.newArrayList(PISTOL, ASSAULT_RIFLE, SNIPER, SHOTGUN, SMG);

    /**
     * Instance fields initialise in textual order. nameLower must stay above langKey and icon, or
     * they would be built from null. SNIPER, for example, yields "ammotype.nightmarecraft.sniper"
     * and "textures/gui/ammo_types/sniper.png".
     */
    private final String nameLower = name().toLowerCase(Locale.ROOT);
    private final String langKey = "ammotype.nightmarecraft." + nameLower;
    public final ResourceLocation icon = new ResourceLocation("nightmarecraft", "textures/gui/ammo_types/" + nameLower + ".png");

    public final int normalMax;
    public final int patreonMax;
    public final Supplier<Item> item;

    AmmoType(int normalMax, int patreonMax, Supplier<Item> ammoItem)
    {
        this.normalMax = normalMax;
        this.patreonMax = patreonMax;
        this.item = ammoItem;
    }

    public String localised()
    {
        // This depends on the client-side I18n class.
        return I18n.func_135052_a(langKey);
    }

    @Override
    public Item func_199767_j()
    {
        return item.get();
    }

    @Override
    public String toString()
    {
        // The lowercase name is returned, so string concatenation prints "pistol" rather than
        // "PISTOL".
        return nameLower;
    }
}
