/*
 * Exposes one ICoins instance under the injected COINS_CAPABILITY and answers no other capability.
 * Saving and loading go through that capability's registered storage rather than calling the
 * instance directly. The default constructor supplies a fresh Coins.
 */
package com.evravan.nightmarecraft.capabilities.coins;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class CoinsProvider implements ICapabilitySerializable<CompoundNBT>
{
    /**
     * Forge fills this field when ICoins is registered; until then it is null, and serializeNBT
     * and deserializeNBT would fail.
     */
    @CapabilityInject(ICoins.class)
    public static final Capability<ICoins> COINS_CAPABILITY = null;
    
    public static ResourceLocation RL = new ResourceLocation("nightmarecraft", "coins");
    
    private final ICoins coins;
	private final LazyOptional<ICoins> coinsStorage;
	
	public CoinsProvider()
	{
		this(new Coins());
	}
	
	public CoinsProvider(ICoins coins)
	{
		this.coins = coins;
		// The optional always yields the same coins instance that the storage reads and writes.
		this.coinsStorage = LazyOptional.of(() -> coins);
	}
	
	@Nonnull
	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
	{
		// The cast changes only the type parameter; the stored instance is unchanged.
		return cap == COINS_CAPABILITY ? coinsStorage.cast() : LazyOptional.empty();
	}

	@Override
	public CompoundNBT serializeNBT()
	{
		// The storage must return a CompoundNBT, or this cast throws.
		return (CompoundNBT) COINS_CAPABILITY.getStorage().writeNBT(COINS_CAPABILITY, coins, null);
	}

	@Override
	public void deserializeNBT(CompoundNBT nbt)
	{
		COINS_CAPABILITY.getStorage().readNBT(COINS_CAPABILITY, coins, null, nbt);
	}
}
