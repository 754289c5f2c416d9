/*
 * Lists every anti-grief flag a region can carry, each with a default value, and maps each flag to
 * and from its lowercase name. A static block builds both lookup maps, and toString returns the
 * lowercase name, which AGRegion uses as its map key. The two factory methods return fresh maps of
 * preset values for whole-region setup.
 */
package com.evravan.nightmarecraft.anti_grief_regions;

import com.evravan.nightmarecraft.util.Helpers;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public enum Property {
    ENTITY_DMG      (false),
    PLAYER_DMG      (false),
    ANIMAL_DMG      (false),
    MOB_DMG         (false),
    FALL_DMG        (false),
    BLOCK_BREAK     (false),
    BLOCK_PLACE     (false),
    BLOCK_EXPLODE   (false),
    EXPLOSIONS      (false),
    ENTITY_INTERACT (true),
    ITEM_INTERACT   (true),
    FIREARM_PERMIT  (true),
    BLOCK_INTERACT_M1 (false),
    BLOCK_INTERACT_M2 (false),
    WATER_FREEZE    (false),
    SNOW_GENERATES  (false),
    FIRE_TICKS      (false),
    FLUID_TICKS     (true),
    BLOCK_FIRE      (false),
    VISIBLE         (false),
    VISIBLE_CREATIVE (true),
    SHOW_PROPERTIES (true),
    ALLOW_ENTRY     (true),
    DIMENSIONAL_TRAVEL (false);

    /**
     * AGRegion.initProperties applies this value to each new region.
     */
    public final boolean defaultValue;

    Property(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean getDefault() {
        return defaultValue;
    }

    private static final Map<Property, String> propertyStringMap;
    private static final Map<String, Property> stringPropertyMap;

    static {
        propertyStringMap = new TreeMap<>();
        stringPropertyMap = new TreeMap<>();
        for(Property element : Property.values())
        {
            // This entry must be added before the next line, because toString reads it; the next
            // line then keys the enum by its lowercase name, for example "fire_ticks".
            propertyStringMap.put(element, element.toStringBad().toLowerCase());
            stringPropertyMap.put(element.toString(), element);
        }
    }

    public static String getName(Property property) {
        return propertyStringMap.get(property);
    }

    /**
     * The name is lowercased first, so "Fire_Ticks" finds FIRE_TICKS; an unknown name returns
     * null.
     */
    public static Property getProperty(String name) { return stringPropertyMap.get(name.toLowerCase()); }

    public String toStringBad() {
        return super.toString().toLowerCase();
    }

    @Override
    public String toString() {
        return propertyStringMap.get(this);
    }

    public static Collection<Property> getAllProperties() {
        // Returns the live values view of a TreeMap, so properties come in alphabetical order of
        // their names rather than declaration order.
        return stringPropertyMap.values();
    }

    public static Map<Property, Boolean> getBlankProperties()
    {
        // Each property starts as true, and then SHOW_PROPERTIES and VISIBLE are switched to
        // false.
        return Helpers.make(new HashMap<>(), map -> {
            for(Property property : propertyStringMap.keySet())
                map.put(property, true);
            map.put(Property.SHOW_PROPERTIES, false);
            map.put(Property.VISIBLE, false);
        });
    }

    public static Map<Property, Boolean> getVisualOnlyProperties()
    {
        // This is the blank set with VISIBLE switched back to true.
        return Helpers.make(getBlankProperties(), map -> map.put(Property.VISIBLE, true));
    }
}
