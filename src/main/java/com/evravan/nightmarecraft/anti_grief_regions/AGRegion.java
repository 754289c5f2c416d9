/*
 * Models a named, coloured 3D box in one dimension that carries a boolean flag for each anti-grief
 * rule, plus a priority for choosing between overlapping boxes. Flags live in a string-keyed map;
 * plain lookups lowercase the name, and position-aware lookups fall back to AntiGriefSavedData
 * bypass checks when the region's own flag is false. Every flag write marks the saved data as
 * needing a sync. Static helpers find the regions containing a point and pick the one with the
 * lowest priority number. Another pair converts region collections to and from NBT, skipping names
 * that start with "temp_" unless told otherwise.
 */
package com.evravan.nightmarecraft.anti_grief_regions;

import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

/**
 * Ordering comes only from priority, so sorting or a PriorityQueue puts the smallest priority
 * number first.
 */
public class AGRegion extends Region3d implements Comparable<AGRegion>
{
    public final String name;

    private int color = 0x00ff00ff;  // 32 bit color value, first 8 bits = alpha, next 8 bits red, next 8 bits green, last 8 bits blue.
    /**
     * Color(int) reads only the low 24 bits as RGB and makes the colour opaque, so the alpha byte
     * of color is dropped here and again in setColor.
     */
    private Color colorObj = new Color(color);

    /**
     * Worked out once from the starting color and never updated by setColor: 0x00ff00ff is
     * 16711935, which mod 30 is 15, giving an offset of 1.5.
     */
    public final float randomTextOffset = (float) (color % 30) / 10f;

    /**
     * Keys are the lowercase property names produced by Property.toString, or whatever string was
     * passed to setProperty(String, boolean).
     */
    private final Map<String, Boolean> properties = new HashMap<>();

    /**
     * Regions start at 1; getRegionFromSet prefers the lowest value among overlapping regions.
     */
    private int priority = 1;

    public AGRegion(ResourceLocation dimResLoc, String name, BlockPos pos1, BlockPos pos2) {
        this(dimResLoc, name, new Vector3d(pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p()), new Vector3d(pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p()));
    }

    public AGRegion(ResourceLocation dimResLoc, String name, Vector3d pos1, Vector3d pos2)
    {
        super(dimResLoc, pos1, pos2);
        this.name = name;
        // Gives every Property its default, so later getProperty lookups find a key for each enum
        // value.
        initProperties();
    }

    public AGRegion(Region3d region, String name)
    {
        this(region.getDimResLoc(), name, region.getPos1(), region.getPos2());
    }

    public AGRegion(ResourceLocation dimResLoc, String name, Vector3d pos, double expandAmountX, double expandAmountY, double expandAmountZ)
    {
        super(dimResLoc, pos, expandAmountX, expandAmountY, expandAmountZ);
        this.name = name;
    }

    public static AGRegion baseRegion(ResourceLocation dimResLoc, String name, Vector3d pos1, Vector3d pos2)
    {
        // Every flag is true except SHOW_PROPERTIES, and VISIBLE is true; these values overwrite
        // the defaults set by the constructor.
        return new AGRegion(dimResLoc, name, pos1, pos2).setProperty(Property.getVisualOnlyProperties());
    }

    private void initProperties()
    {
        // Each default goes through setProperty, so building a region also flags the saved data
        // for sync.
        for(Property property : Property.values())
            setProperty(property, property.getDefault());
    }

    public AGRegion setProperties(Map<Property, Boolean> newProperties)
    {
        for(Map.Entry<Property, Boolean> entry : newProperties.entrySet())
            setProperty(entry.getKey(), entry.getValue());
        return this;
    }

    @Override
    public Vector3d getPos1() {
        return pos1;
    }

    @Override
    public Vector3d getPos2() {
        return pos2;
    }

    @Override
    public double getMidX() {
        return midX;
    }

    @Override
    public double getMidZ() {
        return midZ;
    }

    public double getX1() {
        return pos1.func_82615_a();
    }

    public double getX2() {
        return pos2.func_82615_a();
    }

    public double getY1() {
        return pos1.func_82617_b();
    }

    public double getY2() {
        return pos2.func_82617_b();
    }

    public double getZ1() {
        return pos1.func_82616_c();
    }

    public double getZ2() {
        return pos2.func_82616_c();
    }

    public int getPriority() {
        return priority;
    }

    public AGRegion setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public boolean isInside(Entity entity)
    {
        return isInside(entity.func_213303_ch());
    }

    @Override
    public boolean isInside(BlockPos pos)
    {
        // Both ends are inclusive, with pos1 as the lower corner and pos2 as the upper, so a point
        // exactly on a face counts as inside.
        return  pos.func_177958_n() >= getX1() && pos.func_177958_n() <= getX2() &&
                pos.func_177956_o() >= getY1() && pos.func_177956_o() <= getY2() &&
                pos.func_177952_p() >= getZ1() && pos.func_177952_p() <= getZ2();
    }

    @Override
    public boolean isInside(Vector3d pos) {
        return  pos.func_82615_a() >= getX1() && pos.func_82615_a() <= getX2() &&
                pos.func_82617_b() >= getY1() && pos.func_82617_b() <= getY2() &&
                pos.func_82616_c() >= getZ1() && pos.func_82616_c() <= getZ2();
    }

    public String getName() {
        return name;
    }

    @Override
    public ResourceLocation getDimResLoc() {
        return dimResLoc;
    }

    @Override
    public String toString(){
        return "[Region:" + getName() + " dim:" + getDimResLoc().toString() + "  minX:" + getX1() + " minY:" + getY1() + " minZ:" + getZ1() + " maxX:" + getX2() + " maxY:" + getY2() + " maxZ:" + getZ2() + "]";
    }

    public AGRegion setColor(int color) {
        this.color = color;
        colorObj = new Color(color);
        return this;
    }

    public int getColor() {
        return color;
    }

    public Color getColorObj() {
        return colorObj;
    }

    public float getRandomTextOffset()
    {
        return randomTextOffset;
    }

    public boolean getProperty(Property property)
    {
        return getProperty(property.toString());
    }

    public boolean getProperty(String propertyName)
    {
        // Only the argument is lowercased, so a flag stored under a mixed-case key is not found
        // here.
        return properties.get(propertyName.toLowerCase());
    }

    public boolean getProperty(Property property, Vector3d pos)
    {
        return getProperty(property.toString(), pos);
    }

    /**
     * A true flag on the region wins at once; otherwise the answer is whether the saved data for
     * this dimension bypasses the property at pos.
     */
    public boolean getProperty(String propertyName, Vector3d pos)
    {
        Boolean returnVal = properties.get(propertyName.toLowerCase());
        if(returnVal) {
            return true;
        }

        return AntiGriefSavedData.get(dimResLoc).propertyBypassed(pos, propertyName);
    }

    public boolean getProperty(Property property, BlockPos pos)
    {
        return getProperty(property.toString(), pos);
    }

    public boolean getProperty(String propertyName, BlockPos pos)
    {
        Boolean returnVal = properties.get(propertyName.toLowerCase());
        if(returnVal) {
            return true;
        }

        // On the server the saved data is fetched through the loaded World; if the world for this
        // dimension cannot be found, the check returns true.
        if(ServerHelper.isServerSide()) {
            World world = ServerHelper.getWorld(dimResLoc);
            if(world == null) {
                return true;
            }
            return AntiGriefSavedData.get(world).propertyBypassed(pos, propertyName);
        } 
        else {
            return AntiGriefSavedData.get(dimResLoc).propertyBypassed(pos, propertyName);
        }
    }

    public AGRegion setProperty(Property property, boolean value)
    {
        return setProperty(property.toString(), value);
    }

    public AGRegion setProperty(String propertyName, boolean value)
    {
        // The key is stored exactly as given, so callers must pass lowercase names for getProperty
        // to see it.
        properties.put(propertyName, value);

        // Every single write sets the sync flag, so bulk setters trigger it once for each entry.
        AntiGriefSavedData.get(this.getWorld()).setSyncNeeded(true);

        return this;
    }

    public AGRegion setPropertyString(Map<String, Boolean> newProperties)
    {
        for(Map.Entry<String, Boolean> entry : newProperties.entrySet())
        {
            setProperty(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public AGRegion setProperty(Map<Property, Boolean> newProperties)
    {
        for(Map.Entry<Property, Boolean> entry : newProperties.entrySet())
        {
            setProperty(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public void render(MatrixStack stack)
    {
        RenderHelper.renderRegion(stack, this);
    }

    public static AGRegion getRegionFromSet(Collection<AGRegion> regions, BlockPos pos) {
        return getRegionFromSet(regions, Helpers.vector3dFromBlockPos(pos));
    }

    public static AGRegion getRegionFromSet(Collection<AGRegion> regions, Vector3d pos)
    {
        // The queue head is the matching region with the smallest priority; with no match peek
        // returns null, and with equal priorities any of the tied regions may come out.
        Queue<AGRegion> priority = new PriorityQueue<AGRegion>();
        priority.addAll(getRegionsFromSet(regions, pos));
        return priority.peek();
    }

    public static Set<AGRegion> getRegionsFromSet(Collection<AGRegion> regions, BlockPos pos) {
        return getRegionsFromSet(regions, Helpers.vector3dFromBlockPos(pos));
    }

    public static Set<AGRegion> getRegionsFromSet(Collection<AGRegion> regions, Vector3d pos)
    {
        Set<AGRegion> metRegions = new HashSet<>();
        for(AGRegion region : regions)
        {
            if(region.isInside(pos))
            {
                metRegions.add(region);
            }
        }
        return metRegions;
    }

    public static CompoundNBT regionsToNBT(Collection<AGRegion> regions)
    {
        return regionsToNBT(regions, true);
    }

    public static CompoundNBT regionsToNBT(Collection<AGRegion> regions, boolean skipTemp)
    {
        // Writes a "regions" list in which each entry holds name, dimension, colour, both corners
        // as doubles and a nested properties compound; priority is not written.
        return Helpers.make(new CompoundNBT(), nbt -> nbt.func_218657_a("regions", Helpers.make(new ListNBT(), regionsList -> {
            for(AGRegion region : regions) {
                // This skip ignores case, so "TEMP_x" is also left out.
                if(skipTemp && region.getName().toLowerCase().startsWith("temp_")) {
                    continue;
                }

                regionsList.add(Helpers.make(new CompoundNBT(), regionNBT -> {
                    regionNBT.func_74778_a("name", region.getName());
                    regionNBT.func_74778_a("dimResLoc", region.getDimResLoc().toString());
                    regionNBT.func_74768_a("color", region.getColor());

                    regionNBT.func_74780_a("x1", region.getX1());
                    regionNBT.func_74780_a("y1", region.getY1());
                    regionNBT.func_74780_a("z1", region.getZ1());
                    regionNBT.func_74780_a("x2", region.getX2());
                    regionNBT.func_74780_a("y2", region.getY2());
                    regionNBT.func_74780_a("z2", region.getZ2());
                    regionNBT.func_218657_a("properties", Helpers.make(new CompoundNBT(), propertiesNBT -> {
                        // Flags are written under their stored keys, which regionsFromNBT passes
                        // straight back to setProperty.
                        for(Map.Entry<String, Boolean> entry : region.properties.entrySet())
                            propertiesNBT.func_74757_a(entry.getKey(), entry.getValue());
                    }));
                }));
            }
        })));
    }

    public static Set<AGRegion> regionsFromNBT(CompoundNBT regionsNBT)
    {
        return regionsFromNBT(regionsNBT, true);
    }

    public static Set<AGRegion> regionsFromNBT(CompoundNBT regionsNBT, boolean skipTemp)
    {
        // 10 is the compound tag type
        ListNBT regionsListNBT = regionsNBT.func_150295_c("regions", Constants.NBT.TAG_COMPOUND);
        Set<AGRegion> regions = new HashSet<>();
        for(INBT regionDataNBT : regionsListNBT)
        {
            CompoundNBT regionData = (CompoundNBT) regionDataNBT;
            // Entries without a dimResLoc key are skipped.
            if(regionData.func_74764_b("dimResLoc")) {
                // This prefix check is case-sensitive, unlike the one in regionsToNBT.
                if(skipTemp && regionData.func_74779_i("name").startsWith("temp_")) {
                    continue;
                }

                ResourceLocation dimResLoc = new ResourceLocation(regionData.func_74779_i("dimResLoc"));

                // When the y values are missing, the region spans y 0 to 255.
                double pos1Y = regionData.func_74764_b("y1") ? regionData.func_74769_h("y1") : 0;
                double pos2Y = regionData.func_74764_b("y2") ? regionData.func_74769_h("y2") : 255;

                // Colour is restored through setColor, so colorObj is rebuilt; priority stays at
                // its default of 1.
                AGRegion region = new AGRegion(dimResLoc, regionData.func_74779_i("name"), new Vector3d(regionData.func_74769_h("x1"), pos1Y, regionData.func_74769_h("z1")), new Vector3d(regionData.func_74769_h("x2"), pos2Y, regionData.func_74769_h("z2"))).setColor(regionData.func_74762_e("color"));
                CompoundNBT regionProperties = regionData.func_74775_l("properties");
                // Stored flags overwrite the defaults from the constructor, and any property
                // without a stored entry keeps its default.
                for(String key : regionProperties.func_150296_c())
                    region.setProperty(key, regionProperties.func_74767_n(key));

                regions.add(region);
            }
        }

        return regions;
    }

    public void clearFire(World world) {
        // Minimum and maximum are taken for each axis, so the sweep works whichever corner is
        // larger.
        double x1 = pos1.func_82615_a() < pos2.func_82615_a() ? pos1.func_82615_a() : pos2.func_82615_a();
        double x2 = pos1.func_82615_a() > pos2.func_82615_a() ? pos1.func_82615_a() : pos2.func_82615_a();
        double z1 = pos1.func_82616_c() < pos2.func_82616_c() ? pos1.func_82616_c() : pos2.func_82616_c();
        double z2 = pos1.func_82616_c() > pos2.func_82616_c() ? pos1.func_82616_c() : pos2.func_82616_c();
        for(double x = x1; x <= x2; x++) {
            // Every layer from y 0 up to the height the world reports is scanned, whatever the
            // region's own y bounds are.
            for (int y = 0; y < world.func_217301_I(); y++) {
                // Steps of 1.0 from the lower bound, inclusive; for example, a range from 2.0 to
                // 4.0 visits 2, 3 and 4, and BlockPos truncates fractional values.
                for (double z = z1; z <= z2; z++) {
                    // Each block of type Blocks.field_150480_ab is replaced with the default state
                    // of Blocks.field_150350_a.
                    if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c().equals(Blocks.field_150480_ab)) {
                        world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150350_a.func_176223_P());
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash depends only on dimension and name, so changing bounds, colour or flags does
        // not move a region within a HashSet.
        return (getDimResLoc().toString() + getName()).hashCode();
    }

    @Override
    public AGRegion expand(double expandAmount) {
        return expand(expandAmount, expandAmount, expandAmount);
    }

    @Override
    public AGRegion expand(double expandAmountX, double expandAmountY, double expandAmountZ) {
        // Each amount is applied to both sides of its axis.
        return expand(expandAmountX, expandAmountX, expandAmountY, expandAmountY, expandAmountZ, expandAmountZ);
    }

    @Override
    public AGRegion expand(double west, double east, double down, double up, double south, double north) {
        // The new region keeps the name and a copy of the flags, but starts with the default
        // colour and priority 1.
        return new AGRegion(super.expand(west, east, down, up, south, north), name).setPropertyString(properties);
    }

    @Override
    public int compareTo(AGRegion o) {
        return Integer.compare(getPriority(), o.getPriority());
    }
}
