/*
 * Attaches one lazily created InteractionsCapability to a player and hands it out only for
 * ModCapabilities.INTERACTIONS. Saving and loading go to that same instance, so data read from
 * disk is what later lookups see.
 */
package com.evravan.nightmarecraft.capabilities.vendor_interactions;

import com.evravan.nightmarecraft.init.ModCapabilities;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class InteractionsProvider implements ICapabilitySerializable<CompoundNBT> {
    private PlayerEntity player;

    public InteractionsProvider(PlayerEntity player) {
        this.player = player;
    }

    private InteractionsCapability value;

    private InteractionsCapability getCachedValue() {
        // Built on first use, whichever of getCapability, serializeNBT or deserializeNBT comes
        // first.
        if (value == null) {
            value = new InteractionsCapability(player);
        }

        return value;
    }

    /**
     * This initialiser runs before the constructor sets player, but LazyOptional.of only keeps the
     * supplier, so getCachedValue runs later with player set.
     */
    private LazyOptional<InteractionsCapability> lazyValue = LazyOptional.of(this::getCachedValue);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap == ModCapabilities.INTERACTIONS) {
            // The same LazyOptional is returned for every request of this capability; the side
            // argument is not used.
            return (LazyOptional<T>) lazyValue;
        }

        return LazyOptional.empty();
    }

    @Override
    public CompoundNBT serializeNBT() {
        return getCachedValue().serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        getCachedValue().deserializeNBT(nbt);
    }
}
