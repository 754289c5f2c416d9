/*
 * Attaches a 27-slot item store and a bought flag to each player entity. One class serves both as
 * provider and as the IDepositBox data. The provider's lazyOptional builds a separate inner
 * DepositBoxCapability, and that inner object is what getCapability exposes and what gets saved.
 * Saving and loading are delegated to DepositBoxStorage through the injected capability, so that
 * field must be set before serializeNBT or deserializeNBT runs.
 */
package com.evravan.nightmarecraft.capabilities.bank;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemStackHandler;

@Mod.EventBusSubscriber
public class DepositBoxCapability implements ICapabilitySerializable<CompoundNBT>, IDepositBox
{
    /**
     * Forge fills this in by injection. Until then it is null, which makes getCapability return
     * empty and the NBT methods throw NullPointerException.
     */
    @CapabilityInject(IDepositBox.class)
    public static Capability<IDepositBox> DEPOSIT_BOX_CAPABILITY = null;

    /**
     * The inner instance is created on first resolution. Its own lazyOptional is never resolved on
     * this path, so construction does not chain.
     */
    private final LazyOptional<IDepositBox> lazyOptional = LazyOptional.of(DepositBoxCapability::new);

    protected ItemStackHandler items = new ItemStackHandler(27);
    public boolean bought = false;

    public static final ResourceLocation PLAYER_DEPOSIT_BOX = new ResourceLocation("nightmarecraft", "player_deposit_box");

    @SubscribeEvent
    public static void attachEntityCapability(AttachCapabilitiesEvent<Entity> event)
    {
        if (event.getObject() instanceof PlayerEntity)
        {
            // The key check stops the capability from being attached twice under the same key.
            if (!event.getCapabilities().containsKey(PLAYER_DEPOSIT_BOX))
            {
                event.addCapability(PLAYER_DEPOSIT_BOX, new DepositBoxCapability());
            }
        }
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
    {
        return cap == DEPOSIT_BOX_CAPABILITY ? lazyOptional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundNBT serializeNBT()
    {
        // orElseThrow fails only if the optional has been invalidated. The storage writes the
        // inner instance, not this object.
        return (CompoundNBT)DEPOSIT_BOX_CAPABILITY.getStorage().writeNBT(DEPOSIT_BOX_CAPABILITY,
                lazyOptional.orElseThrow(NullPointerException::new), null);
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt)
    {
        DEPOSIT_BOX_CAPABILITY.getStorage().readNBT(DEPOSIT_BOX_CAPABILITY,
                lazyOptional.orElseThrow(NullPointerException::new), null, nbt);
    }

    @Override
    public ItemStackHandler getItems()
    {
        return this.items;
    }

    @Override
    public boolean bought()
    {
        return this.bought;
    }

    @Override
    public void setBought(boolean bought)
    {
        this.bought = bought;
    }

    @Override
    public void buy()
    {
        setBought(true);
    }

    /**
     * Data is stored under "inventory" (the item handler's own tag) and "bought". The side
     * argument is ignored in both directions.
     */
    public static class DepositBoxStorage implements Capability.IStorage<IDepositBox>
    {
        @Nullable
        @Override
        public INBT writeNBT(Capability<IDepositBox> capability, IDepositBox instance, Direction side)
        {
            CompoundNBT compound = new CompoundNBT();
            compound.func_218657_a("inventory", instance.getItems().serializeNBT());
            compound.func_74757_a("bought", instance.bought());
            return compound;
        }

        @Override
        public void readNBT(Capability<IDepositBox> capability, IDepositBox instance, Direction side, INBT nbt)
        {
            // A tag that is not a CompoundNBT throws ClassCastException here.
            CompoundNBT compound = (CompoundNBT)nbt;
            instance.getItems().deserializeNBT(compound.func_74775_l("inventory"));
            instance.setBought(compound.func_74767_n("bought"));
        }
    }
}
