/*
 * Declares the zone state an object carries: a reward, a block list used as the zone id, item
 * drops, a previous rotation and a lock flag.
 */
package com.evravan.nightmarecraft.game_maker.capabilities;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

public interface IZoneEntity {
    void setReward(int reward);

    int getReward();

    void setZoneId(List<Block> zoneId);

    List<Block> getZoneId();

    void setDrops(List<ItemStack> drops);

    List<ItemStack> getDrops();

    void setPrevRotation(double prevRotation);

    double getPrevRotation();

    void setUnlocked();

    void resetLock();

    boolean isLocked();
}
