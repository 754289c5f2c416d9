/*
 * Holds the two corners a player has picked, each with its dimension, and builds a Region3d from
 * them once both are set and share a dimension. Setting either corner recomputes the
 * same-dimension flag and then tries to rebuild the region. The class also offers a check for
 * whether a player holds the region wand in either hand.
 */
package com.evravan.nightmarecraft.anti_grief_regions;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.regions.Region3d;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

public class AntiGriefDisplayInfo
{
    private boolean sameDim = false;
    private ResourceLocation pos1dim, pos2dim;
    private Vector3d pos1, pos2;
    private Region3d region;

    public Vector3d getPos1() {
        return pos1;
    }

    public ResourceLocation getPos1dim() {
        return pos1dim;
    }

    public ResourceLocation getPos2dim() {
        return pos2dim;
    }

    public boolean isSameDimension() {
        return sameDim;
    }

    /**
     * The int getters cast, which truncates toward zero; for example, -2.7 becomes -2.
     */
    public int getX1() {
        return (int) pos1.func_82615_a();
    }
    public int getZ1() {
        return (int) pos1.func_82616_c();
    }
    public int getX2() {
        return (int) pos2.func_82615_a();
    }
    public int getZ2() {
        return (int) pos2.func_82616_c();
    }

    public void setPos1(ResourceLocation dimResLoc, Vector3d pos1) {
        this.pos1dim = dimResLoc;
        this.pos1 = pos1;

        // The flag is only recomputed once the other corner's dimension is known.
        if(pos2dim != null)
            sameDim = pos1dim.equals(pos2dim);

        updateRegion();
    }

    public Vector3d getPos2() {
        return pos2;
    }

    public void setPos2(ResourceLocation dimResLoc, Vector3d pos2) {
        this.pos2dim = dimResLoc;
        this.pos2 = pos2;

        if(pos1dim != null)
            sameDim = pos1dim.equals(pos2dim);

        updateRegion();
    }

    public void updateRegion()
    {
        // If the condition fails, the previously built region is left in place rather than
        // cleared.
        if(pos1 != null && pos2 != null && sameDim)
            region = new Region3d(pos1dim, pos1, pos2);
    }

    public Region3d getRegion() {
        return region;
    }

    public static boolean isPlayerHoldingRegionWand(PlayerEntity player)
    {
        return (    player.func_184614_ca().func_77973_b().equals(ModItems.ANTI_GRIEF_REGION_WAND.get())) ||
               (    player.func_184592_cb().func_77973_b().equals(ModItems.ANTI_GRIEF_REGION_WAND.get()));
    }
}
