/*
 * Tracks a player's ammo count per AmmoType. The counts are capped at each type's normal maximum
 * and never pushed below zero by removal. Every real change passes through updateAmmo, which edits
 * the map and, for server-side players, sends a one-type UpdateAmmoPacket. sendDataToClient sends
 * the whole map instead, for a full sync. Counts are saved as a list of type-ordinal and amount
 * entries. Loading replaces the map wholesale, without clamping or notifying the client.
 */
package com.evravan.nightmarecraft.capabilities.ammo;

import com.evravan.nightmarecraft.capabilities.CapabilityBase;
import com.evravan.nightmarecraft.capabilities.CapabilityNBTBase;
import com.evravan.nightmarecraft.capabilities.SimpleCapabilityProvider;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.UpdateAmmoPacket;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.network.PacketDistributor;

public interface AmmoCapability extends CapabilityBase, CapabilityNBTBase
{
    ResourceLocation RL = new ResourceLocation("nightmarecraft", "ammo");

    /**
     * Each provider's Impl is bound to the given player, so later changes are sent to that player.
     */
    static ICapabilityProvider createProvider(PlayerEntity player)
    {
        return new SimpleCapabilityProvider<>(() -> ModCapabilities.AMMO, () -> new Impl(player));
    }

    Map<AmmoType, Integer> getAmmo();

    int getAmmo(AmmoType ammoType);

    /**
     * Sets any ammo over the maximum to the maximum.
     *
     * Returns the new amount of ammo for the ammo type.
     */
    int setAmmo(AmmoType ammoType, int amount);

    /**
     * Adds the given {@literal amount} to current ammo for the ammo type, up to the maximum of this ammo type.
     *
     * Returns the <strong>difference</strong> in ammo from the current amount and new amount, that is, the amount added of the ammo.
     */
    int addAmmo(AmmoType ammoType, int amount);

    /**
     * Removes the given {@literal amount} from the current ammo for the given ammo type.
     *
     * Returns the <strong>difference</strong> in ammo from the current amount and new amount, that is, the amount removed of the ammo.
     */
    int removeAmmo(AmmoType ammoType, int amount);

    boolean isAmmoFull(AmmoType ammoType);

    class Impl implements AmmoCapability
    {
        /**
         * The map holds only positive amounts, because updateAmmo removes any type that drops to
         * zero or below.
         */
        private final Map<AmmoType, Integer> ammoMap = new EnumMap<>(AmmoType.class);
        /**
         * This stays null when the no-arg constructor is used, and notifyClient then sends
         * nothing.
         */
        private PlayerEntity player = null;

        public Impl()
        {
        }

        public Impl(PlayerEntity player)
        {
            setPlayer(player);
        }

        private void setPlayer(PlayerEntity player)
        {
            this.player = player;
        }

        /**
         * Only normalMax is consulted. For EMPTY this is -1, so isAmmoFull(EMPTY) is true even at
         * zero ammo.
         */
        private int getMax(AmmoType ammoType)
        {
            return ammoType.normalMax;
        }

        @Override
        public Map<AmmoType, Integer> getAmmo()
        {
            // A copy is returned, so callers cannot alter the stored counts through it.
            return new EnumMap<>(ammoMap);
        }

        @Override
        public int getAmmo(AmmoType ammoType)
        {
            // A type with no entry reads as 0.
            return ammoMap.getOrDefault(ammoType, 0);
        }

        @Override
        public int setAmmo(AmmoType ammoType, int amount)
        {
            // There is an upper clamp but no lower one. setAmmo(SNIPER, 1500) stores and returns
            // 1200. setAmmo(PISTOL, -3) removes the entry but still returns -3.
            int actualAmount = Math.min(amount, getMax(ammoType));
            if (getAmmo(ammoType) != actualAmount)
            {
                updateAmmo(ammoType, actualAmount);
            }
            return actualAmount;
        }

        @Override
        public int addAmmo(AmmoType ammoType, int amount)
        {
            int current = getAmmo(ammoType);
            // With PISTOL at 4990, adding 20 gives min(5010, 5000) = 5000, and 10 is returned. A
            // negative amount lowers the count with no floor here.
            int newAmount = Math.min(current + amount, getMax(ammoType));
            if (newAmount != current)
            {
                updateAmmo(ammoType, newAmount);
            }
            return newAmount - current;
        }

        @Override
        public int removeAmmo(AmmoType ammoType, int amount)
        {
            int current = getAmmo(ammoType);
            // With 30 in stock, removing 50 gives 0, and 30 is returned as the amount actually
            // removed.
            int newAmount = Math.max(current - amount, 0); // clamp to minimum of zero so it's not negative.
            if (newAmount != current)
            {
                updateAmmo(ammoType, newAmount);
            }
            return current - newAmount;
        }

        private void updateAmmo(AmmoType ammoType, int amount)
        {
            // Dropping the entry rather than storing zero keeps empty types out of saves and
            // full-map packets. The client is still sent the raw amount.
            if (amount <= 0)
            {
                ammoMap.remove(ammoType);
            }
            else
            {
                ammoMap.put(ammoType, amount);
            }
            notifyClient(ammoType, amount);
        }

        @Override
        public boolean isAmmoFull(AmmoType ammoType)
        {
            return getAmmo(ammoType) >= getMax(ammoType);
        }

        private void notifyClient(AmmoType ammoType, int amount)
        {
            // Client-side instances and a null player fail this check, so only a server player
            // triggers a packet.
            if (player instanceof ServerPlayerEntity)
            {
                PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity)this.player),
                        new UpdateAmmoPacket(ammoType, amount));
            }
        }

        @Override
        public void sendDataToClient(ServerPlayerEntity player)
        {
            // This uses the player passed in, not the stored one, and sends every stored type at
            // once.
            PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new UpdateAmmoPacket(this.ammoMap));
        }

        @Override
        public CompoundNBT serializeNBT()
        {
            CompoundNBT nbt = new CompoundNBT();
            ListNBT list = new ListNBT();
            // Types are written by ordinal, so reordering the AmmoType constants changes which
            // type saved data loads as.
            ammoMap.forEach((ammoType, amount) -> {
                CompoundNBT entry = new CompoundNBT();
                entry.func_74768_a("type", ammoType.ordinal());
                entry.func_74768_a("amount", amount);
                list.add(entry);
            });
            nbt.func_218657_a("ammo", list);
            return nbt;
        }

        @Override
        public void deserializeNBT(CompoundNBT nbt)
        {
            // Clearing first makes any type absent from the tag read as zero afterwards.
            ammoMap.clear();
            ListNBT list = nbt.func_150295_c("ammo", Constants.NBT.TAG_COMPOUND);
            list.forEach((entry) -> {
                CompoundNBT entryNbt = (CompoundNBT)entry;
                // An ordinal outside AmmoType.values() throws ArrayIndexOutOfBoundsException.
                // Stored amounts are not checked against the maximum.
                ammoMap.put(AmmoType.values()[entryNbt.func_74762_e("type")], entryNbt.func_74762_e("amount"));
            });
        }
    }
}
