/*
 * Holds one wave's spawn tags, the length of its spawn window and its spawn radius.
 */
package com.evravan.nightmarecraft.game_maker;

import java.util.List;

import net.minecraft.nbt.CompoundNBT;

public class SpawnDef {
    public List<CompoundNBT> spawns;
    public Integer spawnTime;
    public Integer radius;
}
