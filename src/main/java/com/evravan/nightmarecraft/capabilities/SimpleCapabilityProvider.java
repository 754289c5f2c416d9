/*
 * Exposes one lazily created capability instance and routes the provider's NBT calls straight to
 * it. The capability supplier is read once, on the first getCapability call, and cached; the
 * instance is built by its supplier only when the LazyOptional is first resolved. Saving and
 * loading both go to that same instance.
 */
package com.evravan.nightmarecraft.capabilities;

import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.util.NonNullSupplier;

public class SimpleCapabilityProvider<C extends INBTSerializable<CompoundNBT>> implements ICapabilitySerializable<CompoundNBT>
{
    private final Lazy<Capability<C>> capability;
    private final LazyOptional<C> instance;

    public SimpleCapabilityProvider(Supplier<Capability<C>> capSupplier, NonNullSupplier<C> capInstanceSupplier)
    {
        capability = Lazy.of(capSupplier);
        instance = LazyOptional.of(capInstanceSupplier);
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
    {
        // orEmpty hands back the instance only when the requested capability is the supplied one,
        // and an empty optional for any other capability.
        return capability.get().orEmpty(cap, instance);
    }

    @Override
    public CompoundNBT serializeNBT()
    {
        // An empty compound stands in when no instance is present, so callers always receive a
        // tag.
        return instance.map(INBTSerializable::serializeNBT).orElse(new CompoundNBT());
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt)
    {
        instance.ifPresent(h -> h.deserializeNBT(nbt));
    }
}
