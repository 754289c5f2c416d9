/*
 * Attaches one CoinCapability to a player and answers only for ModCapabilities.COIN. The wallet is
 * created on first use, whether that is a capability lookup, a save or a load. All three paths
 * share the same instance.
 */
package com.evravan.nightmarecraft.capabilities.coin_system;

import com.evravan.nightmarecraft.init.ModCapabilities;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class CoinProvider implements ICapabilitySerializable<CompoundNBT> {

    private PlayerEntity player;
    private CoinCapability wallet;

    public CoinProvider(PlayerEntity player) {
        this.player = player;
    }

    private CoinCapability getCachedWallet() {
        // Created lazily so a load that runs before any lookup fills the same wallet that lookups
        // later return.
        if (wallet == null) {
            wallet = new CoinCapability(player);
        }

        return wallet;
    }

    /**
     * The supplier defers creation until the optional is resolved, and its result is the cached
     * wallet.
     */
    private LazyOptional<CoinCapability> lazyWallet = LazyOptional.of(this::getCachedWallet);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The side argument is not consulted.
        if (cap == ModCapabilities.COIN) {
            return (LazyOptional<T>) this.lazyWallet;
        } else {
            return LazyOptional.empty();
        }
    }

    @Override
    public CompoundNBT serializeNBT() {
        return this.getCachedWallet().serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        this.getCachedWallet().deserializeNBT(nbt);
    }

}
