/*
 * Extends a 3D region with a set of property names that the region is marked as bypassing. Every
 * constructor forwards its geometry to Region3d, and the set starts empty. Names are stored
 * lowercased and each query lowercases its input, so lookups ignore case. The Property overloads
 * key on the Property's toString.
 */
package com.evravan.nightmarecraft.anti_grief_regions;

import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.chunk.IChunk;

public class AGBypassRegion extends Region3d {
    private final Set<String> bypassedProperties = new HashSet<>();

    public AGBypassRegion(ResourceLocation dimResLoc, IChunk chunk) {
        super(dimResLoc, chunk);
    }

    public AGBypassRegion(ResourceLocation dimResLoc, Vector3d pos, double expandAmountX, double expandAmountY, double expandAmountZ) {
        super(dimResLoc, pos, expandAmountX, expandAmountY, expandAmountZ);
    }

    public AGBypassRegion(ResourceLocation dimResLoc, Vector3d pos, double expandAmount) {
        super(dimResLoc, pos, expandAmount);
    }

    public AGBypassRegion(ResourceLocation dimResLoc, Vector3d pos1, Vector3d pos2) {
        super(dimResLoc, pos1, pos2);
    }
    
    public AGBypassRegion(Region3d region) {
        // Copies only the dimension and the two corner positions, so bypassed names on a source
        // AGBypassRegion are not carried over.
        super(region.dimResLoc, region.getPos1(), region.getPos2());
    }
    
    public boolean bypassesProperty(Property property) {
        return this.bypassesProperty(property.toString());
    }

    public boolean bypassesProperty(String propertyName) {
        return this.bypassedProperties.contains(propertyName.toLowerCase());
    }
    
    public AGBypassRegion addBypassProperty(Property property) {
        return this.addBypassProperty(property.toString());
    }

    public AGBypassRegion addBypassProperty(String propertyName) {
        // Adding a name twice leaves one entry, and removing an absent name changes nothing. A
        // null name throws on toLowerCase. Each mutator returns this so calls can be chained.
        this.bypassedProperties.add(propertyName.toLowerCase());
        return this;
    }
    
    public AGBypassRegion addBypassProperties(Collection<Property> properties) {
        for (Property property : properties) {
            this.addBypassProperty(property);
        }

        return this;
    }

    public AGBypassRegion removeBypassProperty(Property property) {
        return this.removeBypassProperty(property.toString());
    }

    public AGBypassRegion removeBypassProperty(String propertyName) {
        this.bypassedProperties.remove(propertyName.toLowerCase());
        return this;
    }
    
}
