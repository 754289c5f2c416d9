package com.evravan.nightmarecraft.capabilities;

import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Implementations override serializeNBTForCopy when copied data should differ from saved data.
 */
public interface CapabilityNBTBase extends INBTSerializable<CompoundNBT>
{
    /**
     * Serializes this capability's data for copying; defaults to the regular serialization
     */
    default CompoundNBT serializeNBTForCopy()
    {
        return serializeNBT();
    }
}
